// Stand-in for the Bukkit API (Minecraft 1.8.8 server): runs a plugin command; false makes the host send its usage.
package org.bukkit.command;

public interface CommandExecutor
{
    boolean onCommand(CommandSender sender, Command command, String label, String[] arguments);
}
