// Stand-in for Minecraft 1.8.8's server classes (v1_8_R3): a mob's path finding, over open ground within 16 blocks.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Location;

public class Navigation
{
    private static final double RANGE = 16;

    private final EntityInsentient mob;
    private double speed;

    public Navigation(EntityInsentient mob)
    {
        this.mob = mob;
    }

    /** A path to the point, or null when it lies beyond the range. */
    public PathEntity a(double x, double y, double z)
    {
        Location from = mob.getBukkitEntity().getLocation();
        Location to = new Location(from.getWorld(), x, y, z);
        return from.distance(to) <= RANGE ? new PathEntity(to) : null;
    }

    /** Walks the mob along the path to its end. */
    public boolean a(PathEntity path, double speed)
    {
        this.speed = speed;
        mob.getBukkitEntity().walkTo(path.getEnd());
        return true;
    }

    public void a(double speed)
    {
        this.speed = speed;
    }
}
