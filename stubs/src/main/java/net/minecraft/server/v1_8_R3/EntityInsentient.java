// Stand-in for Minecraft 1.8.8's server classes (v1_8_R3): a mob that can find its way with its navigation.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;

public class EntityInsentient
{
    private final CraftEntity bukkitEntity;
    private final Navigation navigation = new Navigation(this);

    public EntityInsentient(CraftEntity bukkitEntity)
    {
        this.bukkitEntity = bukkitEntity;
    }

    public CraftEntity getBukkitEntity()
    {
        return bukkitEntity;
    }

    public Navigation getNavigation()
    {
        return navigation;
    }
}
