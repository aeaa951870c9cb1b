// Stand-in for the Bukkit API (Minecraft 1.8.8 server): an entity in a world; CraftEntity does the work.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity
{
    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    boolean isValid();

    boolean isDead();

    void remove();

    String getCustomName();

    void setCustomName(String name);

    void setCustomNameVisible(boolean visible);
}
