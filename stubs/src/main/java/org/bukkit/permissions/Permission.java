// Stand-in for the Bukkit API (Minecraft 1.8.8 server): a permission node by name.
package org.bukkit.permissions;

public class Permission
{
    private final String name;

    public Permission(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
