// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a task that the server runs on its ticks until it is cancelled.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable
{
    private boolean cancelled;

    /** Runs first after delay ticks (0: the next tick), then every period ticks. */
    public void runTaskTimer(Plugin plugin, long delay, long period)
    {
        Bukkit.getServer().scheduleTimer(this, delay, period);
    }

    public void cancel()
    {
        cancelled = true;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }
}
