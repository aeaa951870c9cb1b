// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a stack of one material with a damage value and item meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack
{
    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount, short damage)
    {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType()
    {
        return type;
    }

    public MaterialData getData()
    {
        return new MaterialData((byte) damage);
    }

    /** A copy: changes count only once setItemMeta takes it back. */
    public ItemMeta getItemMeta()
    {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta)
    {
        meta = itemMeta.clone();
        return true;
    }

    @Override
    public String toString()
    {
        return amount + " " + type + ":" + damage + " '" + meta.getDisplayName() + "'";
    }
}
