// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
    private final Map<String, Object> values;

    public PluginDescriptionFile(InputStream stream)
    {
        values = new Yaml().load(stream);
    }

    public String getName()
    {
        return String.valueOf(values.get("name"));
    }

    public String getVersion()
    {
        return String.valueOf(values.get("version"));
    }

    public String getMain()
    {
        return String.valueOf(values.get("main"));
    }

    /** Each command's name with its settings (description, usage). */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands()
    {
        return (Map<String, Map<String, Object>>) values.getOrDefault("commands", Map.of());
    }

    /** Each permission node with its settings (description, children). */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getPermissions()
    {
        return (Map<String, Map<String, Object>>) values.getOrDefault("permissions", Map.of());
    }
}
