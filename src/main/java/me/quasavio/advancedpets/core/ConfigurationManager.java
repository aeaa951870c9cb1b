/*
 * Holds the plugin's configuration and its config.yml file in static fields that every caller
 * shares. setup must run first, because saveConfiguration and reloadConfiguration work on the
 * fields it fills. Later readers get the current object through getConfiguration.
 */
package me.quasavio.advancedpets.core;

import java.io.File;

import me.quasavio.advancedpets.utilities.Formatter;
import me.quasavio.advancedpets.utilities.Helper;
import me.quasavio.advancedpets.utilities.HelperType;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigurationManager
{
    private static File configurationFile;
    private static FileConfiguration configuration;

    public static void setup(Plugin plugin)
    {
        configuration = plugin.getConfig();
        // With defaults copied, keys from the plugin's bundled default configuration that are
        // absent on disk get written out on save.
        configuration.options().copyDefaults(true);

        configurationFile = new File(plugin.getDataFolder(), "config.yml");

        saveConfiguration();

        if(!plugin.getDataFolder().exists())
        {
            plugin.getDataFolder().mkdir();
        }

        if(!configurationFile.exists())
        {
            try
            {
                configurationFile.createNewFile();
            }
            catch(Exception exception)
            {
                Helper.printToConsole(Formatter.getColorRed() + "Could Not Create config.yml!", HelperType.ERROR);
            }
        }
    }

    public static FileConfiguration getConfiguration()
    {
        return configuration;
    }

    /**
     * Errors are logged to the console rather than thrown, so callers cannot tell whether the
     * write succeeded.
     */
    public static void saveConfiguration()
    {
        try
        {
            configuration.save(configurationFile);
        }
        catch(Exception exception)
        {
            Helper.printToConsole(Formatter.getColorRed() + "Could Not Save config.yml!", HelperType.ERROR);
        }
    }

    public static void reloadConfiguration()
    {
        // Swaps in a new object read from disk; references obtained earlier keep the old values.
        configuration = YamlConfiguration.loadConfiguration(configurationFile);
    }
}
