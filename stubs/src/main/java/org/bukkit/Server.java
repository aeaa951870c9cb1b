// Stand-in for the Minecraft 1.8.8 server behind the Bukkit API: its folder, plugins, commands, players, worlds and ticks.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server
{
    private final PluginManager pluginManager;
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<UUID, Player> players = new HashMap<>();
    /** Each timer's next tick and period. */
    private final Map<BukkitRunnable, long[]> timers = new LinkedHashMap<>();
    private long currentTick;

    /** A server in the folder, whose plugins/ holds the plugins; it becomes the one Bukkit.getServer() answers. */
    public Server(File folder)
    {
        pluginManager = new PluginManager(this, new File(folder, "plugins"));
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender()
    {
        return console;
    }

    /** The main world, "world". */
    public World getWorld()
    {
        return getWorld("world");
    }

    /** The world of that name, made when first asked for. */
    public World getWorld(String name)
    {
        return worlds.computeIfAbsent(name, World::new);
    }

    public Player addPlayer(String name, double x, double y, double z)
    {
        Player player = new Player(name, new Location(getWorld(), x, y, z));
        players.put(player.getUniqueId(), player);
        System.out.println(name + " joined the game");
        return player;
    }

    /** Online players only, else null. */
    public Player getPlayer(UUID id)
    {
        Player player = players.get(id);
        return player != null && player.isOnline() ? player : null;
    }

    /** Any UUID: a player who has joined, or one who never did. */
    public OfflinePlayer getOfflinePlayer(UUID id)
    {
        Player player = players.get(id);
        return player != null ? player : () -> id;
    }

    public void registerCommand(Command command)
    {
        commands.put(command.getName().toLowerCase(), command);
    }

    public Command getCommand(String name)
    {
        return commands.get(name.toLowerCase());
    }

    /** Runs a command line without its slash; when its executor returns false, the sender also gets its usage. */
    public void dispatchCommand(CommandSender sender, String line)
    {
        String[] words = line.trim().split(" +");
        Command command = getCommand(words[0]);

        if(command == null)
        {
            sender.sendMessage("Unknown command. Type \"help\" for help.");
        }
        else if(!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)))
        {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }

    public void scheduleTimer(BukkitRunnable task, long delay, long period)
    {
        timers.put(task, new long[] {currentTick + Math.max(1, delay), period});
    }

    /** Lets ticks pass, running each timer that is due. */
    public void tick(int count)
    {
        for(int i = 0; i < count; i++)
        {
            currentTick++;

            for(Map.Entry<BukkitRunnable, long[]> timer : new ArrayList<>(timers.entrySet()))
            {
                if(!timer.getKey().isCancelled() && timer.getValue()[0] == currentTick)
                {
                    try
                    {
                        timer.getKey().run();
                    }
                    catch(RuntimeException exception)
                    {
                        // As on a server, a task that throws is reported and runs again at its next period.
                        System.out.println("A scheduled task threw " + exception);
                    }

                    timer.getValue()[0] += timer.getValue()[1];
                }
            }

            timers.keySet().removeIf(BukkitRunnable::isCancelled);
        }
    }
}
