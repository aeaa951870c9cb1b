// Stand-in for the Bukkit API (Minecraft 1.8.8 server): an item's display name.
package org.bukkit.inventory.meta;

public class ItemMeta
{
    private String displayName;

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String name)
    {
        displayName = name;
    }

    @Override
    public ItemMeta clone()
    {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        return copy;
    }
}
