// Stand-in for the Bukkit API (Minecraft 1.8.8 server): the server console, a sender that is not a Player.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender
{
    private final List<String> messages = new ArrayList<>();

    @Override
    public String getName()
    {
        return "CONSOLE";
    }

    @Override
    public void sendMessage(String message)
    {
        messages.add(message);
        System.out.println("[to CONSOLE] " + message);
    }

    public List<String> getMessages()
    {
        return messages;
    }
}
