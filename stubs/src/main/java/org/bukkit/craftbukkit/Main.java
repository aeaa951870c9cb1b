// Stand-in for the Minecraft 1.8.8 server's start: loads the jars in plugins/, lets the player Steve join, and takes console lines.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Main
{
    private static final String HELP = "Lines: /<command> (Steve types it), <command> (the console types it), click SLOT, move X Y Z, world NAME, tick N, op, deop, perm NODE, quit, stop";

    public static void main(String[] arguments) throws IOException
    {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server(new File("").getAbsoluteFile());
        File[] listed = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        File[] jars = listed == null ? new File[0] : listed;
        Arrays.sort(jars);

        for(File jar : jars)
        {
            try
            {
                server.getPluginManager().loadPlugin(jar);
            }
            catch(IOException | ReflectiveOperationException | RuntimeException exception)
            {
                System.out.println("Could not load " + jar + ": " + exception);
            }
        }

        // CraftBukkit's Main starts a networked server, but here no one logs in: the console loop
        // acts for this one player, who starts as an op.
        Player steve = server.addPlayer("Steve", 0, 64, 0);
        steve.setOp(true);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));

        for(String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine())
        {
            try
            {
                run(server, steve, line.trim());
            }
            catch(RuntimeException exception)
            {
                System.out.println("Cannot run '" + line + "': " + exception);
            }
        }

        // Plugins are disabled in load order here, while Bukkit's PluginManager disables them in
        // reverse order.
        server.getPluginManager().disablePlugins();
    }

    private static void run(Server server, Player steve, String line)
    {
        String[] words = line.split(" +");

        if(line.startsWith("/"))
        {
            server.dispatchCommand(steve, line.substring(1));
        }
        else if(words[0].equals("click") && words.length == 2)
        {
            if(steve.getOpenInventory() == null)
            {
                System.out.println("Steve has no window open");
                return;
            }

            steve.click(Integer.parseInt(words[1]));
        }
        else if(words[0].equals("move") && words.length == 4)
        {
            steve.walkTo(new Location(steve.getWorld(), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
            steve.setOnGround(true);
        }
        else if(words[0].equals("world") && words.length == 2)
        {
            steve.teleport(new Location(server.getWorld(words[1]), 0, 64, 0));
            steve.setOnGround(true);
        }
        else if(words[0].equals("tick") && words.length == 2)
        {
            server.tick(Integer.parseInt(words[1]));
        }
        else if((words[0].equals("op") || words[0].equals("deop")) && words.length == 1)
        {
            steve.setOp(words[0].equals("op"));
            System.out.println(words[0].equals("op") ? "Steve is an op" : "Steve is no longer an op");
        }
        else if(words[0].equals("perm") && words.length == 2)
        {
            steve.addPermission(words[1]);
            System.out.println("Steve holds " + words[1]);
        }
        else if(line.equals("quit"))
        {
            steve.quit();
        }
        else if(server.getCommand(words[0]) != null)
        {
            server.dispatchCommand(server.getConsoleSender(), line);
        }
        else if(!line.isEmpty())
        {
            System.out.println(HELP);
        }
    }
}
