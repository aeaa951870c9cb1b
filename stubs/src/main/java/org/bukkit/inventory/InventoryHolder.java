// Stand-in for the Bukkit API (Minecraft 1.8.8 server): what owns a window; the plugin passes none.
package org.bukkit.inventory;

public interface InventoryHolder
{
}
