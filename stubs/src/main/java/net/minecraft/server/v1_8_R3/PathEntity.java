// Stand-in for Minecraft 1.8.8's server classes (v1_8_R3): a path that a mob's navigation found.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Location;

public class PathEntity
{
    private final Location end;

    public PathEntity(Location end)
    {
        this.end = end;
    }

    public Location getEnd()
    {
        return end;
    }
}
