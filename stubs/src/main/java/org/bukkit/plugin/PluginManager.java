// Stand-in for the Bukkit API (Minecraft 1.8.8 server): loads plugins through plugin.yml, enables them, and calls their event handlers.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private final Server server;
    private final File pluginsFolder;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public PluginManager(Server server, File pluginsFolder)
    {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    /**
     * Loads a plugin from a jar or a folder of classes: reads its plugin.yml, creates its main class
     * through a class loader of its own, registers the commands it declares and enables it.
     */
    public Plugin loadPlugin(File file) throws IOException, ReflectiveOperationException
    {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        URL descriptionUrl = loader.findResource("plugin.yml");

        if(descriptionUrl == null)
        {
            throw new IOException(file + " holds no plugin.yml");
        }

        PluginDescriptionFile description;

        try(InputStream stream = descriptionUrl.openStream())
        {
            description = new PluginDescriptionFile(stream);
        }

        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.initialize(description, new File(pluginsFolder, description.getName()), file, loader);

        for(Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet())
        {
            String usage = String.valueOf(command.getValue() == null ? "" : command.getValue().getOrDefault("usage", ""));
            server.registerCommand(new Command(command.getKey(), usage, plugin));
        }

        plugins.add(plugin);
        // Bukkit's loadPlugin only loads the plugin and calls onLoad, while here loading also
        // enables it straight away.
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugins()
    {
        for(Plugin plugin : plugins)
        {
            plugin.onDisable();
        }
    }

    /** The child nodes that a loaded plugin's plugin.yml grants with this node. */
    public Set<String> getChildren(String node)
    {
        Set<String> children = new HashSet<>();

        for(Plugin plugin : plugins)
        {
            Map<String, Object> permission = plugin.getDescription().getPermissions().get(node);
            Object declared = permission == null ? null : permission.get("children");

            if(declared instanceof Map)
            {
                ((Map<?, ?>) declared).forEach((child, value) -> { if(Boolean.TRUE.equals(value)) children.add(child.toString()); });
            }
        }

        return children;
    }

    public void registerEvents(Listener listener, Plugin plugin)
    {
        // Only public methods are found here, while Bukkit also registers a listener's non-public
        // handlers.
        for(Method method : listener.getClass().getMethods())
        {
            if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
            {
                // The plugin argument is dropped and handlers keep no priority, so events reach
                // them in registration order.
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** Passes the event to every registered handler that takes its type. */
    public void callEvent(Object event)
    {
        for(Object[] handler : handlers)
        {
            Method method = (Method) handler[1];

            if(method.getParameterTypes()[0].isInstance(event))
            {
                try
                {
                    method.invoke(handler[0], event);
                }
                catch(ReflectiveOperationException exception)
                {
                    System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName());
                    exception.printStackTrace(System.out);
                }
            }
        }
    }
}
