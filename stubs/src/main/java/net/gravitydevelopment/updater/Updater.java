// Stand-in for the update library net.gravitydevelopment.updater: checks a plugin's update feed.
package net.gravitydevelopment.updater;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class Updater
{
    public enum UpdateType
    {
        DEFAULT
    }

    public Updater(Plugin plugin, int projectId, File file, UpdateType type, boolean announce)
    {
    }
}
