// Stand-in for the Bukkit API (Minecraft 1.8.8 server): an item's data value, the damage as a byte.
package org.bukkit.material;

public class MaterialData
{
    private final byte data;

    public MaterialData(byte data)
    {
        this.data = data;
    }

    public byte getData()
    {
        return data;
    }
}
