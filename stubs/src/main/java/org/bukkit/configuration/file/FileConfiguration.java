// Stand-in for the Bukkit API (Minecraft 1.8.8 server): configuration values read by dotted path, with defaults, saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Merges the defaults into the values only in save, and keeps them there afterwards, unlike
 * Bukkit, where copyDefaults also makes saveToString include them.
 */
public abstract class FileConfiguration
{
    protected Map<String, Object> values = new LinkedHashMap<>();
    private final Options options = new Options();
    private FileConfiguration defaults;
    private boolean copyDefaults;

    public class Options
    {
        /** When true, save also writes the default values that are not set. */
        public Options copyDefaults(boolean value)
        {
            copyDefaults = value;
            return this;
        }
    }

    public Options options()
    {
        return options;
    }

    public void setDefaults(FileConfiguration defaultConfiguration)
    {
        // A null default configuration is accepted here, unlike Bukkit, which throws.
        defaults = defaultConfiguration;
    }

    /** The value at a dotted path such as "a.b.c", else the default's, else null. */
    public Object get(String path)
    {
        Object value = values;

        for(String key : path.split("\\."))
        {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }

        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path)
    {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path)
    {
        return Boolean.TRUE.equals(get(path));
    }

    public abstract String saveToString();

    public void save(File file) throws IOException
    {
        if(copyDefaults && defaults != null)
        {
            values = merge(defaults.values, values);
        }

        file.getAbsoluteFile().getParentFile().mkdirs();

        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> defaultValues, Map<String, Object> setValues)
    {
        Map<String, Object> merged = new LinkedHashMap<>(defaultValues);

        for(Map.Entry<String, Object> entry : setValues.entrySet())
        {
            Object defaultValue = merged.get(entry.getKey());
            boolean sections = defaultValue instanceof Map && entry.getValue() instanceof Map;
            merged.put(entry.getKey(), sections ? merge((Map<String, Object>) defaultValue, (Map<String, Object>) entry.getValue()) : entry.getValue());
        }

        return merged;
    }
}
