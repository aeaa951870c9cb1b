// Stand-in for the Bukkit API (Minecraft 1.8.8 server): whoever sends a command, a player or the console.
package org.bukkit.command;

public interface CommandSender
{
    String getName();

    void sendMessage(String message);
}
