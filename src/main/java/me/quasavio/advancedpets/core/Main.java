/*
 * Serves as the plugin's entry point. Enabling logs a startup line, stores the running instance
 * for static access, prepares the configuration, optionally starts the updater, and registers the
 * command executor and the inventory click listener. The configuration has to be set up before the
 * update check and before any listener reads settings. Disabling logs a line and clears the stored
 * instance.
 */
package me.quasavio.advancedpets.core;

import me.quasavio.advancedpets.commands.AdvancedPetsCommand;
import me.quasavio.advancedpets.listeners.InventoryClickListener;
import me.quasavio.advancedpets.utilities.Helper;
import me.quasavio.advancedpets.utilities.HelperType;

import net.gravitydevelopment.updater.Updater;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    /**
     * Set on enable and cleared on disable, so getInstance returns null while the plugin is
     * disabled; tasks scheduled through it need an enabled plugin.
     */
    private static Main instance;
    private static String pluginName = "AdvancedPets";
    private static double pluginVersion = 0.2;
    private static String pluginAuthor = "SampleMaker";
    private static String pluginDescription = "AdvancedPets Is A Pets Plugin Developed By SampleMaker For Public Usage.";

    private Updater updater;

    @Override
    public void onEnable()
    {
        // Runs before the setters below, which only give each field the value it already holds, so
        // the message uses the field initialisers, printing for example "v0.2 Developed By ...".
        Helper.printToConsole("v" + getPluginVersion() + " Developed By " + getPluginAuthor() + " Has Been Enabled!", HelperType.NORMAL);

        setInstance(this);
        setPluginName(pluginName);
        setPluginVersion(pluginVersion);
        setPluginAuthor(pluginAuthor);
        setPluginDescription(pluginDescription);

        ConfigurationManager.setup(this);

        // The updater is created only when this setting is true; a missing key reads as false, so
        // no update check runs.
        if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.settings.automaticallyUpdate") == true)
        {
            updater = new Updater(this, 93722, this.getFile(), Updater.UpdateType.DEFAULT, true);
        }

        registerCommands();
        registerListeners();
    }

    @Override
    public void onDisable()
    {
        Helper.printToConsole("v" + getPluginVersion() + " Developed By " + getPluginAuthor() + " Has Been Disabled.", HelperType.NORMAL);

        setInstance(null);
    }

    public static Main getInstance()
    {
        return instance;
    }

    public static String getPluginName()
    {
        return pluginName;
    }

    public static double getPluginVersion()
    {
        return pluginVersion;
    }

    public static String getPluginAuthor()
    {
        return pluginAuthor;
    }

    public static String getPluginDescription()
    {
        return pluginDescription;
    }

    public static void setInstance(Main plugin)
    {
        instance = plugin;
    }

    public static void setPluginName(String name)
    {
        pluginName = name;
    }

    public static void setPluginVersion(double version)
    {
        pluginVersion = version;
    }

    public static void setPluginAuthor(String author)
    {
        pluginAuthor = author;
    }

    public static void setPluginDescription(String description)
    {
        pluginDescription = description;
    }

    private PluginManager getPluginManager()
    {
        return Bukkit.getServer().getPluginManager();
    }

    private void registerCommands()
    {
        // The command must be declared in the plugin's descriptor, otherwise getCommand returns
        // null.
        getCommand("advancedpets").setExecutor(new AdvancedPetsCommand());
    }

    private void registerListeners()
    {
        getPluginManager().registerEvents(new InventoryClickListener(), this);
    }
}
