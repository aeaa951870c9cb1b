// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a configuration kept as YAML, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
    /** The file's values with no defaults; empty when the file is missing or not YAML. */
    public static YamlConfiguration loadConfiguration(File file)
    {
        YamlConfiguration configuration = new YamlConfiguration();

        if(file.exists())
        {
            try(InputStream stream = new FileInputStream(file))
            {
                configuration.load(stream);
            }
            catch(IOException | RuntimeException exception)
            {
                System.out.println("Cannot load " + file + ": " + exception.getMessage());
            }
        }

        return configuration;
    }

    @SuppressWarnings("unchecked")
    public void load(InputStream stream)
    {
        Object loaded = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        values = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<>();
    }

    @Override
    public String saveToString()
    {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(values);
    }
}
