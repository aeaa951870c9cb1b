/*
 * Turns a click on a spawn egg in the pet selector menu into a named pet mob at the player. The
 * handler first filters out empty slots, other inventories and slots outside the menu. It then
 * matches the egg's data value against the values PetManager.openPetSelector uses to lay out the
 * menu. The matching branch cancels the click, spawns the mob, names it from the configuration,
 * optionally hands it to PetManager.follow, closes the menu and optionally sends a message. All
 * settings are read from ConfigurationManager at click time, so a reload takes effect on the next
 * click.
 */
package me.quasavio.advancedpets.listeners;

import me.quasavio.advancedpets.core.ConfigurationManager;
import me.quasavio.advancedpets.core.PetManager;
import me.quasavio.advancedpets.utilities.Formatter;

import org.bukkit.Material;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClickListener implements Listener
{
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event)
    {
        // getWhoClicked returns a HumanEntity, which the cast narrows to Player.
        Player player = (Player) event.getWhoClicked();
        ItemStack currentItem = event.getCurrentItem();

        // Clicking an empty slot can give a null item, which has no type to test, so the handler
        // stops here.
        if(currentItem == null)
        {
            return;
        }

        // The menu is recognised only by its title. The title, colour prefix included, must equal
        // the one given in PetManager.openPetSelector; changing one without the other stops every
        // spawn.
        if(event.getInventory() == null || !(Formatter.getColorDarkGray() + "Pet Selector").equals(event.getInventory().getTitle()))
        {
            return;
        }

        // Raw slots from 0 to size minus one belong to the menu. For the 27-slot selector, raw
        // slot 27 and above are the player's own inventory, and a click outside the window is
        // negative. Those clicks return before anything is cancelled, so the player can still move
        // their own items.
        if(event.getRawSlot() < 0 || event.getRawSlot() >= event.getInventory().getSize())
        {
            return;
        }
        
        //If The Pet Is A Pig
        if(currentItem.getType() == Material.MONSTER_EGG && currentItem.getData().getData() == 90)
        {
            // Cancelling keeps the egg in the menu instead of letting the player pick it up;
            // clicks on an item that matches no branch are left uncancelled.
            event.setCancelled(true);

            // The tag name shown above the mob is a separate key from the name.gui key used for
            // the menu item. The key must exist, because getString gives null for a missing key
            // and replaceAll needs a string.
            String pigName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.pig.name.tag");
            // replaceAll treats the ampersand as a plain regex character, so every one becomes the
            // section sign: "&6Pig" becomes "§6Pig", which the client reads as a formatting code.
            pigName = pigName.replaceAll("&", "§");

            // getLocation returns a fresh Location, so add moves only this copy: a player standing
            // at y 64 gets the pig spawned at y 65.
            Pig pig = player.getWorld().spawn(player.getLocation().add(0, 1, 0), Pig.class);
            pig.setCustomNameVisible(true);
            pig.setCustomName(pigName);

            // Without followPlayer the pig stays where it spawned and nothing tracks it. With it,
            // PetManager.follow repeats its check every 20 ticks until the pig is no longer valid
            // or the player goes offline, in which case the pig is removed.
            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.pig.followPlayer") == true)
            {
                PetManager.follow(player, pig);
            }

            // The menu closes whether or not a message is configured; the optional message is sent
            // after closing.
            player.closeInventory();

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.pig.message.enabled") == true)
            {
                // The message key must be present whenever message.enabled is true, for the same
                // null reason as the name.
                String exitPetSelectorMessage = ConfigurationManager.getConfiguration().getString("advancedPets.pets.pig.message.exitPetSelectorText");
                exitPetSelectorMessage = exitPetSelectorMessage.replaceAll("&", "§");
                player.sendMessage(exitPetSelectorMessage);
            }
        }
        //If The Pet Is A Sheep
        else if(currentItem.getType() == Material.MONSTER_EGG && currentItem.getData().getData() == 91)
        {
            // Data value 91 must match the sheep egg placed in slot 2 of the selector; this branch
            // repeats the pig steps with the sheep keys.
            event.setCancelled(true);

            String sheepName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.sheep.name.tag");
            sheepName = sheepName.replaceAll("&", "§");

            Sheep sheep = player.getWorld().spawn(player.getLocation().add(0, 1, 0), Sheep.class);
            sheep.setCustomNameVisible(true);
            sheep.setCustomName(sheepName);

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.sheep.followPlayer") == true)
            {
                PetManager.follow(player, sheep);
            }

            player.closeInventory();

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.sheep.message.enabled") == true)
            {
                String exitPetSelectorMessage = ConfigurationManager.getConfiguration().getString("advancedPets.pets.sheep.message.exitPetSelectorText");
                exitPetSelectorMessage = exitPetSelectorMessage.replaceAll("&", "§");
                player.sendMessage(exitPetSelectorMessage);
            }
        }
        //If The Pet Is A Cow
        else if(currentItem.getType() == Material.MONSTER_EGG && currentItem.getData().getData() == 92)
        {
            // Cow branch, data value 92, slot 3; only the first branch whose value matches runs,
            // since the tests form an else-if chain.
            event.setCancelled(true);

            String cowName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.cow.name.tag");
            cowName = cowName.replaceAll("&", "§");

            Cow cow = player.getWorld().spawn(player.getLocation().add(0, 1, 0), Cow.class);
            cow.setCustomNameVisible(true);
            cow.setCustomName(cowName);

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.cow.followPlayer") ==  true)
            {
                PetManager.follow(player, cow);
            }

            player.closeInventory();

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.cow.message.enabled") == true)
            {
                String exitPetSelectorMessage = ConfigurationManager.getConfiguration().getString("advancedPets.pets.cow.message.exitPetSelectorText");
                exitPetSelectorMessage = exitPetSelectorMessage.replaceAll("&", "§");
                player.sendMessage(exitPetSelectorMessage);
            }
        }
        //If The Pet Is A Chicken
        else if(currentItem.getType() == Material.MONSTER_EGG && currentItem.getData().getData() == 93)
        {
            // Chicken branch for data value 93, shown in slot 4.
            event.setCancelled(true);

            String chickenName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.chicken.name.tag");
            chickenName = chickenName.replaceAll("&", "§");

            Chicken chicken = player.getWorld().spawn(player.getLocation().add(0, 1, 0), Chicken.class);
            chicken.setCustomNameVisible(true);
            chicken.setCustomName(chickenName);

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.chicken.followPlayer") ==  true)
            {
                PetManager.follow(player, chicken);
            }

            player.closeInventory();

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.chicken.message.enabled") == true)
            {
                String exitPetSelectorMessage = ConfigurationManager.getConfiguration().getString("advancedPets.pets.chicken.message.exitPetSelectorText");
                exitPetSelectorMessage = exitPetSelectorMessage.replaceAll("&", "§");
                player.sendMessage(exitPetSelectorMessage);
            }
        }
        //If The Pet Is A Mooshroom
        else if(currentItem.getType() == Material.MONSTER_EGG && currentItem.getData().getData() == 96)
        {
            // Data value 96 pairs with the MushroomCow class and the configuration section named
            // mooshroom.
            event.setCancelled(true);

            String mooshroomName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.mooshroom.name.tag");
            mooshroomName = mooshroomName.replaceAll("&", "§");

            MushroomCow mooshroom = player.getWorld().spawn(player.getLocation().add(0, 1, 0), MushroomCow.class);
            mooshroom.setCustomNameVisible(true);
            mooshroom.setCustomName(mooshroomName);

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.mooshroom.followPlayer") ==  true)
            {
                PetManager.follow(player, mooshroom);
            }

            player.closeInventory();

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.mooshroom.message.enabled") == true)
            {
                String exitPetSelectorMessage = ConfigurationManager.getConfiguration().getString("advancedPets.pets.mooshroom.message.exitPetSelectorText");
                exitPetSelectorMessage = exitPetSelectorMessage.replaceAll("&", "§");
                player.sendMessage(exitPetSelectorMessage);
            }
        }
        //If The Pet Is An Ocelot
        else if(currentItem.getType() == Material.MONSTER_EGG && currentItem.getData().getData() == 98)
        {
            // Ocelot branch for data value 98; the ocelot is only named here and, if set, made to
            // follow.
            event.setCancelled(true);

            String ocelotName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.ocelot.name.tag");
            ocelotName = ocelotName.replaceAll("&", "§");

            Ocelot ocelot = player.getWorld().spawn(player.getLocation().add(0, 1, 0), Ocelot.class);
            ocelot.setCustomNameVisible(true);
            ocelot.setCustomName(ocelotName);

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.ocelot.followPlayer") ==  true)
            {
                PetManager.follow(player, ocelot);
            }

            player.closeInventory();

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.ocelot.message.enabled") == true)
            {
                String exitPetSelectorMessage = ConfigurationManager.getConfiguration().getString("advancedPets.pets.ocelot.message.exitPetSelectorText");
                exitPetSelectorMessage = exitPetSelectorMessage.replaceAll("&", "§");
                player.sendMessage(exitPetSelectorMessage);
            }
        }
        //If The Pet Is A Rabbit
        else if(currentItem.getType() == Material.MONSTER_EGG && currentItem.getData().getData() == 101)
        {
            // Rabbit branch for data value 101, slot 7; an egg with any other data value matches
            // no branch and the click goes through uncancelled.
            event.setCancelled(true);

            String rabbitName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.rabbit.name.tag");
            rabbitName = rabbitName.replaceAll("&", "§");

            Rabbit rabbit = player.getWorld().spawn(player.getLocation().add(0, 1, 0), Rabbit.class);
            rabbit.setCustomNameVisible(true);
            rabbit.setCustomName(rabbitName);

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.rabbit.followPlayer") ==  true)
            {
                PetManager.follow(player, rabbit);
            }

            player.closeInventory();

            if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.rabbit.message.enabled") == true)
            {
                String exitPetSelectorMessage = ConfigurationManager.getConfiguration().getString("advancedPets.pets.rabbit.message.exitPetSelectorText");
                exitPetSelectorMessage = exitPetSelectorMessage.replaceAll("&", "§");
                player.sendMessage(exitPetSelectorMessage);
            }
        }
    }
}
