// Stand-in for the Bukkit API (Minecraft 1.8.8 server): the Cow mob, which World.spawn makes.
package org.bukkit.entity;

public interface Cow extends Entity
{
}
