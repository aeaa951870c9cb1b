// Stand-in for CraftBukkit v1_8_R3 (Minecraft 1.8.8 server): the server's entity behind the Bukkit Entity, with its mob handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.server.v1_8_R3.EntityInsentient;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;

public class CraftEntity implements Entity
{
    private static final Map<Class<?>, Function<Location, CraftEntity>> KINDS = Map.of(
            Pig.class, CraftPig::new, Sheep.class, CraftSheep::new, Cow.class, CraftCow::new, Chicken.class, CraftChicken::new,
            MushroomCow.class, CraftMushroomCow::new, Ocelot.class, CraftOcelot::new, Rabbit.class, CraftRabbit::new);
    private static int lastId;

    private final int id = ++lastId;
    /**
     * Every kind gets the same EntityInsentient handle here, whereas CraftBukkit's getHandle gives
     * each mob its own server class.
     */
    private final EntityInsentient handle = new EntityInsentient(this);
    private Location location;
    private String customName;
    private boolean customNameVisible;
    private boolean removed;

    protected CraftEntity(Location location)
    {
        this.location = location.clone();
    }

    public static CraftEntity create(Class<?> type, Location location)
    {
        return KINDS.get(type).apply(location);
    }

    public EntityInsentient getHandle()
    {
        return handle;
    }

    @Override
    public World getWorld()
    {
        return location.getWorld();
    }

    /** A copy: changing it does not move the entity. */
    @Override
    public Location getLocation()
    {
        return location.clone();
    }

    @Override
    public boolean teleport(Location target)
    {
        // Teleport always succeeds here, even after remove(), while CraftBukkit refuses a dead
        // entity or one carrying a passenger.
        location = target.clone();
        System.out.println(this + " teleported to " + location + " in " + location.getWorld().getName());
        return true;
    }

    /** Where the mob's walk along a path ends. */
    public void walkTo(Location target)
    {
        location = target.clone();
        System.out.println(this + " walks to " + location);
    }

    @Override
    public boolean isValid()
    {
        // Only remove() makes an entity invalid or dead here, since nothing has health and no
        // chunk unloads.
        return !removed;
    }

    @Override
    public boolean isDead()
    {
        return removed;
    }

    @Override
    public void remove()
    {
        removed = true;
        System.out.println(this + " removed");
    }

    @Override
    public String getCustomName()
    {
        return customName;
    }

    @Override
    public void setCustomName(String name)
    {
        customName = name;
        System.out.println(this + " named '" + name + "'" + (customNameVisible ? ", shown" : ""));
    }

    @Override
    public void setCustomNameVisible(boolean visible)
    {
        customNameVisible = visible;
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName().replace("Craft", "") + " #" + id;
    }

    private static class CraftPig extends CraftEntity implements Pig
    {
        CraftPig(Location location)
        {
            super(location);
        }
    }

    private static class CraftSheep extends CraftEntity implements Sheep
    {
        CraftSheep(Location location)
        {
            super(location);
        }
    }

    private static class CraftCow extends CraftEntity implements Cow
    {
        CraftCow(Location location)
        {
            super(location);
        }
    }

    private static class CraftChicken extends CraftEntity implements Chicken
    {
        CraftChicken(Location location)
        {
            super(location);
        }
    }

    private static class CraftMushroomCow extends CraftEntity implements MushroomCow
    {
        CraftMushroomCow(Location location)
        {
            super(location);
        }
    }

    private static class CraftOcelot extends CraftEntity implements Ocelot
    {
        CraftOcelot(Location location)
        {
            super(location);
        }
    }

    private static class CraftRabbit extends CraftEntity implements Rabbit
    {
        CraftRabbit(Location location)
        {
            super(location);
        }
    }
}
