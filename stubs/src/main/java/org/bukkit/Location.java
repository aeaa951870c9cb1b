// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a point in a world.
package org.bukkit;

import java.util.Locale;

public class Location
{
    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld()
    {
        return world;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getZ()
    {
        return z;
    }

    /** Moves this location and returns it, not a copy. */
    public Location add(double x, double y, double z)
    {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    /** Only within one world: between two worlds it throws. */
    public double distance(Location other)
    {
        if(world != other.world)
        {
            throw new IllegalArgumentException("Cannot measure distance between " + world.getName() + " and " + other.world.getName());
        }

        return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
    }

    @Override
    public Location clone()
    {
        return new Location(world, x, y, z);
    }

    @Override
    public String toString()
    {
        return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
    }
}
