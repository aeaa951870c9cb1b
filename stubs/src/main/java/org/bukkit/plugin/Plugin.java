// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a loaded plugin as the server sees it.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin
{
    PluginDescriptionFile getDescription();

    File getDataFolder();

    FileConfiguration getConfig();

    void onEnable();

    void onDisable();
}
