// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a named world that holds the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class World
{
    private final String name;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type)
    {
        T entity = type.cast(CraftEntity.create(type, location));
        entities.add(entity);
        System.out.println(entity + " spawned at " + location);
        return entity;
    }

    /** The entities spawned here that are not removed. */
    public List<Entity> getEntities()
    {
        entities.removeIf(entity -> !entity.isValid());
        return entities;
    }
}
