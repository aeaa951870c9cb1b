// Stand-in for the Bukkit API (Minecraft 1.8.8 server): item materials by id; only the spawn egg is used here.
package org.bukkit;

public enum Material
{
    MONSTER_EGG(383);

    private final int id;

    Material(int id)
    {
        this.id = id;
    }

    public static Material getMaterial(int id)
    {
        for(Material material : values())
        {
            if(material.id == id)
            {
                return material;
            }
        }

        return null;
    }
}
