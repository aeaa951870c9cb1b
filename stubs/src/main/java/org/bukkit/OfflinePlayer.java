// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a player known by UUID, online or not.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer
{
    UUID getUniqueId();
}
