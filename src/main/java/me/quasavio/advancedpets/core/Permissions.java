/*
 * Defines the permission nodes checked for the plugin's commands and the red chat messages sent
 * when a sender lacks one. The nodes are public static fields, so every class shares the same
 * Permission objects.
 */
package me.quasavio.advancedpets.core;

import me.quasavio.advancedpets.utilities.Formatter;

import org.bukkit.permissions.Permission;

public class Permissions
{
    public static Permission commandAdvancedPetsHelp = new Permission("advancedpets.command.help");
    public static Permission commandAdvancedPetsReload = new Permission("advancedpets.command.reload");
    public static Permission commandAdvancedPetsVersion = new Permission("advancedpets.command.version");
    public static Permission commandAdvancedPetsConfigurationDisplay = new Permission("advancedpets.command.configuration.display");
    public static Permission commandOpenPetSelector = new Permission("advancedpets.command.open.petselector");

    /**
     * Each call builds a new string with the red colour prefix in front.
     */
    public static String noPermissionCommand()
    {
        return Formatter.getColorRed() + "You Do Not Have The Permission To Execute That Command!";
    }

    public static String noPermissionAction()
    {
        return Formatter.getColorRed() + "You Do Not Have The Permission To Perform That Action!";
    }
}
