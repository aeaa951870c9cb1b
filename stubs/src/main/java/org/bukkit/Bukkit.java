// Stand-in for the Bukkit API (Minecraft 1.8.8 server): static access to the running server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit
{
    private static Server server;

    public static Server getServer()
    {
        return server;
    }

    public static void setServer(Server running)
    {
        server = running;
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title)
    {
        return new Inventory(size, title);
    }
}
