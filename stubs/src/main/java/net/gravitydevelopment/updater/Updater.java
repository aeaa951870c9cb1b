// Stand-in for the update library net.gravitydevelopment.updater: reads an update feed on this machine, named by the
// JVM property updater.feed, and downloads a newer build of the plugin into plugins/update/ for the next start.
package net.gravitydevelopment.updater;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class Updater
{
    public enum UpdateType
    {
        DEFAULT
    }

    /** Checks the feed and downloads now, while the plugin enables; a failure is only a warning. */
    public Updater(Plugin plugin, int projectId, File file, UpdateType type, boolean announce)
    {
        String feed = System.getProperty("updater.feed");

        if(feed == null)
        {
            System.out.println("[Updater] No update feed is set (JVM property updater.feed), so project " + projectId + " is not checked.");
            return;
        }

        String result;

        try
        {
            result = update(plugin, feed, file);
        }
        catch(RuntimeException exception)
        {
            result = "(WARNING) Cannot update from " + feed + ": " + exception;
        }

        if(announce)
        {
            System.out.println("[Updater] " + result);
        }
    }

    /** The feed is a JSON list of the project's files, newest last, each with a name ending in v and its version, and a downloadUrl. */
    private static String update(Plugin plugin, String feed, File file)
    {
        List<?> files;

        try(InputStream stream = URI.create(feed).toURL().openStream())
        {
            files = (List<?>) new Yaml().load(stream);
        }
        catch(IOException | RuntimeException exception)
        {
            return "(WARNING) Cannot read the update feed " + feed + ": " + exception;
        }

        if(files == null || files.isEmpty())
        {
            return "(WARNING) The update feed " + feed + " lists no files.";
        }

        Map<?, ?> newest = (Map<?, ?>) files.get(files.size() - 1);
        String name = String.valueOf(newest.get("name"));
        String version = name.substring(name.lastIndexOf('v') + 1);
        String current = plugin.getDescription().getVersion();

        if(compare(version, current) <= 0)
        {
            return plugin.getDescription().getName() + " v" + current + " is up to date.";
        }

        File target = new File(new File(plugin.getDataFolder().getParentFile(), "update"), file.getName());

        try(InputStream download = URI.create(String.valueOf(newest.get("downloadUrl"))).toURL().openStream())
        {
            target.getParentFile().mkdirs();
            Files.copy(download, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch(IOException | RuntimeException exception)
        {
            return "(WARNING) Cannot download v" + version + ": " + exception;
        }

        return "Downloaded v" + version + " to " + target + "; the server installs it at its next start.";
    }

    /** Compares two versions part by part as numbers, so 0.10 is newer than 0.9. */
    private static int compare(String version, String other)
    {
        String[] parts = version.split("\\.");
        String[] otherParts = other.split("\\.");

        for(int index = 0; index < Math.max(parts.length, otherParts.length); index++)
        {
            int difference = Integer.compare(number(parts, index), number(otherParts, index));

            if(difference != 0)
            {
                return difference;
            }
        }

        return 0;
    }

    private static int number(String[] parts, int index)
    {
        String digits = index < parts.length ? parts[index].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
