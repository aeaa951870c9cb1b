// Stand-in for the Bukkit API (Minecraft 1.8.8 server): the base of a plugin's main class, given its folder, file and config.yml by the loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{
    private PluginDescriptionFile description;
    private File dataFolder;
    private File file;
    private URLClassLoader classLoader;
    private FileConfiguration config;

    /** Called by the loader before onEnable. */
    public void initialize(PluginDescriptionFile description, File dataFolder, File file, URLClassLoader classLoader)
    {
        this.description = description;
        this.dataFolder = dataFolder;
        this.file = file;
        this.classLoader = classLoader;
    }

    @Override
    public void onEnable()
    {
    }

    @Override
    public void onDisable()
    {
    }

    @Override
    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    @Override
    public File getDataFolder()
    {
        return dataFolder;
    }

    protected File getFile()
    {
        return file;
    }

    /** The data folder's config.yml, with the config.yml inside the plugin's file as its defaults. */
    @Override
    public FileConfiguration getConfig()
    {
        if(config == null)
        {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            URL defaults = classLoader.findResource("config.yml");

            if(defaults != null)
            {
                try(InputStream stream = defaults.openStream())
                {
                    YamlConfiguration defaultConfig = new YamlConfiguration();
                    defaultConfig.load(stream);
                    config.setDefaults(defaultConfig);
                }
                catch(IOException exception)
                {
                    System.out.println("Cannot read the default config.yml of " + description.getName() + ": " + exception);
                }
            }
        }

        return config;
    }

    /** A command that this plugin's plugin.yml declares, else null. */
    public Command getCommand(String name)
    {
        Command command = Bukkit.getServer().getCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }
}
