// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a window of item slots with a title.
package org.bukkit.inventory;

public class Inventory
{
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title)
    {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public int getSize()
    {
        return items.length;
    }

    public ItemStack getItem(int slot)
    {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item)
    {
        items[slot] = item;
    }
}
