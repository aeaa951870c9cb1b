// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a player on the server, who sends commands, clicks windows and gets messages.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;

public class Player extends CraftEntity implements CommandSender, OfflinePlayer
{
    private final String name;
    private final UUID uniqueId;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private boolean online = true;
    private boolean onGround = true;
    private boolean op;
    private Inventory openInventory;

    public Player(String name, Location location)
    {
        super(location);
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public UUID getUniqueId()
    {
        return uniqueId;
    }

    public boolean isOnline()
    {
        return online;
    }

    /** The player leaves the server. */
    public void quit()
    {
        online = false;
        System.out.println(name + " left the game");
    }

    public boolean isOnGround()
    {
        return onGround;
    }

    public void setOnGround(boolean onGround)
    {
        this.onGround = onGround;
    }

    public void setOp(boolean op)
    {
        this.op = op;
    }

    /** Grants the node, and the children that a loaded plugin's plugin.yml gives it. */
    public void addPermission(String node)
    {
        permissions.add(node);
        permissions.addAll(Bukkit.getServer().getPluginManager().getChildren(node));
    }

    public boolean hasPermission(Permission permission)
    {
        // Being an op grants every node here, while Bukkit goes by each permission's default, so
        // there an op lacks a node whose default is false.
        return op || permissions.contains(permission.getName());
    }

    @Override
    public void sendMessage(String message)
    {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public List<String> getMessages()
    {
        return messages;
    }

    public void openInventory(Inventory inventory)
    {
        openInventory = inventory;
        System.out.println(name + " opened window '" + inventory.getTitle() + "' (" + inventory.getSize() + " slots)");

        for(int slot = 0; slot < inventory.getSize(); slot++)
        {
            if(inventory.getItem(slot) != null)
            {
                System.out.println("  slot " + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    public void closeInventory()
    {
        System.out.println(name + " closed window '" + openInventory.getTitle() + "'");
        openInventory = null;
    }

    /**
     * This gives null when no window is open, while Bukkit's getOpenInventory returns an
     * InventoryView, showing the player's own crafting view at such times.
     */
    public Inventory getOpenInventory()
    {
        return openInventory;
    }

    /** Clicks a raw slot of the open window; slots past its size are the player's own, which holds nothing here. */
    public InventoryClickEvent click(int rawSlot)
    {
        ItemStack item = rawSlot >= 0 && rawSlot < openInventory.getSize() ? openInventory.getItem(rawSlot) : null;
        InventoryClickEvent event = new InventoryClickEvent(this, openInventory, rawSlot, item);
        Bukkit.getServer().getPluginManager().callEvent(event);
        return event;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
