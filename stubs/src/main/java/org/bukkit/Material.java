// Stand-in for the Bukkit API (Minecraft 1.8.8 server): item materials; only the spawn egg is used here.
package org.bukkit;

public enum Material
{
    MONSTER_EGG;
}
