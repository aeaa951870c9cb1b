// Stand-in for the Bukkit API (Minecraft 1.8.8 server): the Pig mob, which World.spawn makes.
package org.bukkit.entity;

public interface Pig extends Entity
{
}
