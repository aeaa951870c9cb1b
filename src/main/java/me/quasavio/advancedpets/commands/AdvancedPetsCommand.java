/*
 * Handles the plugin's main chat command for players. It routes first on how many arguments were
 * given and then on their case-insensitive text. Each subcommand checks its own node from
 * Permissions before acting. The actions are printing help, reloading or dumping configuration
 * values through ConfigurationManager, reporting the version from Main, and opening the pet
 * selector through PetManager. Senders that are not players are refused before any argument is
 * read. Unmatched input gets a usage list, or in one two-argument case a false return so the
 * server sends the usage registered for the command.
 */
package me.quasavio.advancedpets.commands;

import me.quasavio.advancedpets.core.ConfigurationManager;
import me.quasavio.advancedpets.core.Main;
import me.quasavio.advancedpets.core.Permissions;
import me.quasavio.advancedpets.core.PetManager;
import me.quasavio.advancedpets.utilities.Formatter;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Keeps no fields, so every call works only from its sender and arguments and from the static
 * managers it reads; one instance can serve all players.
 */
public class AdvancedPetsCommand implements CommandExecutor
{
    /**
     * Returns false only when two arguments match neither the configuration pair nor open
     * petselector; every other path returns true. The label is never read, so any alias of the
     * command routes the same way.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments)
    {
        // Console and command-block senders stop here with a red message, because the cast to
        // Player below would fail for them; no argument is looked at.
        if (!(sender instanceof Player))
        {
            sender.sendMessage(Formatter.getColorRed() + "That Command Can Only Be Executed In-Game!");
        }
        else
        {
            Player player = (Player)sender;
            // Counts outside one to two skip all routing and get the full usage list, e.g. a bare
            // /advancedpets with zero arguments or a three-word command.
            if (arguments.length >= 1 && arguments.length <= 2)
            {
                // One argument alone picks the subcommand; each match checks its permission first,
                // so a player lacking it sees only the shared no-permission message and nothing is
                // done.
                if (arguments.length == 1)
                {
                    // equalsIgnoreCase lets help, HELP or Help all match; the same holds for every
                    // word compared below.
                    if (arguments[0].equalsIgnoreCase("help"))
                    {
                        // Gates only the help screen; holding this node grants nothing else in
                        // this method.
                        if (!player.hasPermission(Permissions.commandAdvancedPetsHelp))
                        {
                            player.sendMessage(Permissions.noPermissionCommand());
                        }
                        else
                        {
                            // The screen is many separate sendMessage calls, so blank lines and
                            // headings arrive as their own chat lines in this order.
                            player.sendMessage("");
                            player.sendMessage(Formatter.getColorGray() + "<*>----<*>----<*> " + Formatter.getColorDarkGray() + "AdvancedPets Help " + Formatter.getColorGray() + "<*>----<*>----<*>");
                            player.sendMessage("");
                            player.sendMessage(Formatter.getColorGray() + "Commands" + Formatter.getColorDarkGray() + ":");
                            player.sendMessage("");
                            player.sendMessage(Formatter.getColorRed() + "/advancedpets help " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Display A List Of Commands, Permissions, And Other Information Relating To The AdvancedPets Plugin.");
                            player.sendMessage(Formatter.getColorRed() + "/advancedpets reload " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Reload The AdvancedPets Plugin Configuration File.");
                            player.sendMessage(Formatter.getColorRed() + "/advancedpets version " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Check The Version Of AdvancedPets That You Are Using On Your Server.");
                            player.sendMessage(Formatter.getColorRed() + "/advancedpets configuration display " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Display The AdvancedPets Plugin Configuration File And All Of It's Containing Values.");
                            player.sendMessage(Formatter.getColorRed() + "/advancedpets open petselector " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Open A GUI In Contain Of Spawnable Pets.");
                            player.sendMessage("");
                            player.sendMessage(Formatter.getColorGray() + "Permissions" + Formatter.getColorDarkGray() + ":");
                            player.sendMessage("");
                            // The node names printed here are typed literals, not read from
                            // Permissions, so renaming a node there leaves this help text
                            // unchanged until it is edited by hand.
                            player.sendMessage(Formatter.getColorYellow() + "advancedpets.* " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Give Any Specified Player Access To All Of The Permissions Relating To The AdvancedPets Plugin.");
                            player.sendMessage(Formatter.getColorYellow() + "advancedpets.command.help " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Allow Any Specified Player To Use The Command /advancedpets help.");
                            player.sendMessage(Formatter.getColorYellow() + "advancedpets.command.reload " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Allow Any Specified Player To Use The Command /advancedpets reload.");
                            player.sendMessage(Formatter.getColorYellow() + "advancedpets.command.version " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Allow Any Specified Player To Use The Command /advancedpets version.");
                            player.sendMessage(Formatter.getColorYellow() + "advancedpets.command.configuration.display " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Allow Any Specified Player To Use The Command /advancedpets configuration display.");
                            player.sendMessage(Formatter.getColorYellow() + "advancedpets.command.open.petselector " + Formatter.getColorDarkGray() + "- " + Formatter.getColorWhite() + "Allow Any Specified Player To Use The Command /advancedpets open petselector.");
                            player.sendMessage("");
                            player.sendMessage(Formatter.getColorGray() + "Other Information And Help" + Formatter.getColorDarkGray() + ":");
                            player.sendMessage("");
                            // Sent as one long message, so the client wraps it rather than the
                            // code splitting it.
                            player.sendMessage(Formatter.getColorWhite() + "AdvancedPets Is A Convenient Pet Plugin For Public Usage. This Plugin Was Developed By ExampleDeveloper, And Is Very Simple To Use. Simply Type \"/advancedpets open petselector\" In Chat, Select Any Pet Of Your Choice, And Enjoy Your New Pet!");
                        }
                    }
                    else if (arguments[0].equalsIgnoreCase("reload"))
                    {
                        // Reload has its own node, separate from help and version, so it can be
                        // granted alone.
                        if (!player.hasPermission(Permissions.commandAdvancedPetsReload))
                        {
                            player.sendMessage(Permissions.noPermissionCommand());
                        }
                        else
                        {
                            // The confirmation line follows the reload call, so it is sent only
                            // once reloadConfiguration returns without throwing; no result from
                            // the reload is checked.
                            ConfigurationManager.reloadConfiguration();
                            player.sendMessage(Formatter.getColorGray() + "The AdvancedPets Plugin Configuration File Reloaded!");
                        }
                    }
                    else if (arguments[0].equalsIgnoreCase("version"))
                    {
                        if (!player.hasPermission(Permissions.commandAdvancedPetsVersion))
                        {
                            player.sendMessage(Permissions.noPermissionCommand());
                        }
                        else
                        {
                            // The version text is built as a prefix plus Main.getPluginVersion();
                            // e.g. a return of 1.0 prints AdvancedPets v1.0.
                            player.sendMessage(Formatter.getColorGray() + "AdvancedPets Version" + Formatter.getColorDarkGray() + ": " + Formatter.getColorWhite() + "AdvancedPets v" + Main.getPluginVersion());
                        }
                    }
                    else
                    {
                        // Any other single word, e.g. /advancedpets foo, lands here; the embedded
                        // line breaks put a blank line after Usage: and each command on its own
                        // line.
                        player.sendMessage(Formatter.getColorRed() +  "Usage:\n" + "\n" + "/advancedpets help" + "\n" + "/advancedpets reload" + "\n" + "/advancedpets version" + "\n" + "/advancedpets configuration display");
                    }
                }
                else if (arguments.length == 2)
                {
                    // The configuration word is matched on its own first, so its second word is
                    // judged in a nested check and a wrong one gets a usage list instead of the
                    // false return.
                    if (arguments[0].equalsIgnoreCase("configuration"))
                    {
                        if (arguments[1].equalsIgnoreCase("display"))
                        {
                            // The node checked is the display one, not a general configuration
                            // node.
                            if (!player.hasPermission(Permissions.commandAdvancedPetsConfigurationDisplay))
                            {
                                player.sendMessage(Permissions.noPermissionCommand());
                            }
                            else
                            {
                                // Rebuilds the configuration as indented lines, reading each key
                                // fresh through ConfigurationManager.getConfiguration(), so values
                                // changed by a reload show on the next call. getBoolean gives
                                // false for a missing key and getString gives null, which
                                // concatenation prints as the word null; e.g. a missing pig tag
                                // shows as tag: null.
                                player.sendMessage("advancedPets:");
                                player.sendMessage("  settings:");
                                player.sendMessage("    automaticallyUpdate: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.settings.automaticallyUpdate"));
                                player.sendMessage("  pets:");
                                // Each of the seven pet blocks repeats the same five keys under
                                // advancedPets.pets.<pet>. A new pet or key shows up here only if
                                // its lines are added by hand in the same pattern.
                                player.sendMessage("    pig:");
                                player.sendMessage("      enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.pig.enabled"));
                                player.sendMessage("      name:");
                                // Quotes are added literally around gui and exitPetSelectorText
                                // but not around tag, so a missing gui value reads as gui: "null".
                                player.sendMessage("        gui: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.pig.name.gui") + "\"");
                                player.sendMessage("        tag: " + ConfigurationManager.getConfiguration().getString("advancedPets.pets.pig.name.tag"));
                                player.sendMessage("      message:");
                                player.sendMessage("        enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.pig.message.enabled"));
                                player.sendMessage("        exitPetSelectorText: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.pig.message.exitPetSelectorText") + "\"");
                                player.sendMessage("    sheep:");
                                player.sendMessage("      enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.sheep.enabled"));
                                player.sendMessage("      name:");
                                player.sendMessage("        gui: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.sheep.name.gui") + "\"");
                                player.sendMessage("        tag: " + ConfigurationManager.getConfiguration().getString("advancedPets.pets.sheep.name.tag"));
                                player.sendMessage("      message:");
                                player.sendMessage("        enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.sheep.message.enabled"));
                                player.sendMessage("        exitPetSelectorText: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.sheep.message.exitPetSelectorText") + "\"");
                                // Path segments are lowercase pet names; a key spelled differently
                                // in the file reads as missing and prints the false or null
                                // default.
                                player.sendMessage("    cow:");
                                player.sendMessage("      enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.cow.enabled"));
                                player.sendMessage("      name:");
                                player.sendMessage("        gui: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.cow.name.gui") + "\"");
                                player.sendMessage("        tag: " + ConfigurationManager.getConfiguration().getString("advancedPets.pets.cow.name.tag"));
                                player.sendMessage("      message:");
                                player.sendMessage("        enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.cow.message.enabled"));
                                player.sendMessage("        exitPetSelectorText: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.cow.message.exitPetSelectorText") + "\"");
                                player.sendMessage("    chicken:");
                                player.sendMessage("      enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.chicken.enabled"));
                                player.sendMessage("      name:");
                                player.sendMessage("        gui: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.chicken.name.gui") + "\"");
                                player.sendMessage("        tag: " + ConfigurationManager.getConfiguration().getString("advancedPets.pets.chicken.name.tag"));
                                player.sendMessage("      message:");
                                player.sendMessage("        enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.chicken.message.enabled"));
                                player.sendMessage("        exitPetSelectorText: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.chicken.message.exitPetSelectorText") + "\"");
                                player.sendMessage("    mooshroom:");
                                player.sendMessage("      enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.mooshroom.enabled"));
                                player.sendMessage("      name:");
                                player.sendMessage("        gui: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.mooshroom.name.gui") + "\"");
                                player.sendMessage("        tag: " + ConfigurationManager.getConfiguration().getString("advancedPets.pets.mooshroom.name.tag"));
                                player.sendMessage("      message:");
                                player.sendMessage("        enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.mooshroom.message.enabled"));
                                player.sendMessage("        exitPetSelectorText: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.mooshroom.message.exitPetSelectorText") + "\"");
                                player.sendMessage("    ocelot:");
                                player.sendMessage("      enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.ocelot.enabled"));
                                player.sendMessage("      name:");
                                player.sendMessage("        gui: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.ocelot.name.gui") + "\"");
                                player.sendMessage("        tag: " + ConfigurationManager.getConfiguration().getString("advancedPets.pets.ocelot.name.tag"));
                                player.sendMessage("      message:");
                                player.sendMessage("        enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.ocelot.message.enabled"));
                                player.sendMessage("        exitPetSelectorText: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.ocelot.message.exitPetSelectorText") + "\"");
                                // Rabbit is the last block; after it control falls through to the
                                // final true return with nothing else sent.
                                player.sendMessage("    rabbit:");
                                player.sendMessage("      enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.rabbit.enabled"));
                                player.sendMessage("      name:");
                                player.sendMessage("        gui: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.rabbit.name.gui") + "\"");
                                player.sendMessage("        tag: " + ConfigurationManager.getConfiguration().getString("advancedPets.pets.rabbit.name.tag"));
                                player.sendMessage("      message:");
                                player.sendMessage("        enabled: " + ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.rabbit.message.enabled"));
                                player.sendMessage("        exitPetSelectorText: \"" + ConfigurationManager.getConfiguration().getString("advancedPets.pets.rabbit.message.exitPetSelectorText") + "\"");
                            }
                        }
                        else
                        {
                            // A configuration command with any other second word, e.g.
                            // configuration show, lands here and gets the same list as an unknown
                            // single word.
                            player.sendMessage(Formatter.getColorRed() +  "Usage:\n" + "\n" + "/advancedpets help" + "\n" + "/advancedpets reload" + "\n" + "/advancedpets version" + "\n" + "/advancedpets configuration display");
                        }
                    }
                    else if (arguments[0].equalsIgnoreCase("open") && arguments[1].equalsIgnoreCase("petselector"))
                    {
                        // Both words must match to reach this check; open followed by anything
                        // else, or any other first word, falls to the false return below.
                        if (!player.hasPermission(Permissions.commandOpenPetSelector))
                        {
                            player.sendMessage(Permissions.noPermissionCommand());
                        }
                        else
                        {
                            // The selector is opened before the chat line is sent, so the message
                            // arrives only after PetManager.openPetSelector returns.
                            PetManager.openPetSelector(player);
                            player.sendMessage(Formatter.getColorGray() + "Opening Pet Selector...");
                        }
                    }
                    else
                    {
                        // No reply of its own here, so Bukkit sends the registered usage text.
                        return false;
                    }
                }
            }
            else
            {
                // The only usage list in this method that includes open petselector; the
                // one-argument and configuration fallbacks print a shorter list of four commands.
                player.sendMessage(Formatter.getColorRed() +  "Usage:\n/advancedpets help\n/advancedpets reload\n/advancedpets version\n/advancedpets configuration display\n/advancedpets open petselector");
            }
        }
        // Every path that replied ends here, so Bukkit sends no usage text after the reply.
        return true;
    }
}
