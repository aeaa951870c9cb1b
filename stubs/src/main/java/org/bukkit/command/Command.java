// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a command that a plugin declares in plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/**
 * Without an executor, execute gives false here; Bukkit's PluginCommand uses its owning plugin
 * instead.
 */
public class Command
{
    private final String name;
    private final String usage;
    private final Plugin plugin;
    private CommandExecutor executor;

    public Command(String name, String usage, Plugin plugin)
    {
        this.name = name;
        this.usage = usage;
        this.plugin = plugin;
    }

    public String getName()
    {
        return name;
    }

    public String getUsage()
    {
        return usage;
    }

    public Plugin getPlugin()
    {
        return plugin;
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] arguments)
    {
        return executor != null && executor.onCommand(sender, this, label, arguments);
    }
}
