package me.quasavio.advancedpets.core;

import me.quasavio.advancedpets.utilities.Formatter;

import net.minecraft.server.v1_8_R3.EntityInsentient;
import net.minecraft.server.v1_8_R3.PathEntity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Builds the pet selector window and drives pets that follow their owner.
 */
public class PetManager
{
    /**
     * 27 slots make three rows of nine. Each species keeps a fixed slot from 1 to 7 in the top
     * row, and a disabled species leaves its slot empty.
     */
    public static void openPetSelector(Player player)
    {
        // InventoryClickListener matches this exact title, colour prefix included. If the two
        // differ, clicks in the selector are ignored.
        Inventory petSelector = Bukkit.createInventory(null, 27, Formatter.getColorDarkGray() + "Pet Selector");

        // The damage value of a spawn egg selects the mob type
        ItemStack pig = new ItemStack(Material.MONSTER_EGG, 1, (short) 90);
        // Each damage value must equal the one InventoryClickListener tests for the same species.
        ItemStack sheep = new ItemStack(Material.MONSTER_EGG, 1, (short) 91);
        ItemStack cow = new ItemStack(Material.MONSTER_EGG, 1, (short) 92);
        ItemStack chicken = new ItemStack(Material.MONSTER_EGG, 1, (short) 93);
        ItemStack mooshroom = new ItemStack(Material.MONSTER_EGG, 1, (short) 96);
        ItemStack ocelot = new ItemStack(Material.MONSTER_EGG, 1, (short) 98);
        ItemStack rabbit = new ItemStack(Material.MONSTER_EGG, 1, (short) 101);

        ItemMeta pigMeta = pig.getItemMeta();
        ItemMeta sheepMeta = sheep.getItemMeta();
        ItemMeta cowMeta = cow.getItemMeta();
        ItemMeta chickenMeta = chicken.getItemMeta();
        ItemMeta mooshroomMeta = mooshroom.getItemMeta();
        ItemMeta ocelotMeta = ocelot.getItemMeta();
        ItemMeta rabbitMeta = rabbit.getItemMeta();

        // Every name.gui key must be present in config.yml when the selector opens.
        String pigName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.pig.name.gui");
        String sheepName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.sheep.name.gui");
        String cowName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.cow.name.gui");
        String chickenName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.chicken.name.gui");
        String mooshroomName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.mooshroom.name.gui");
        String ocelotName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.ocelot.name.gui");
        String rabbitName = ConfigurationManager.getConfiguration().getString("advancedPets.pets.rabbit.name.gui");

        // The "&" has no special meaning in the regex, so every ampersand becomes a colour-code
        // prefix. For example, "&aPig" becomes "§aPig".
        pigName = pigName.replaceAll("&", "§");
        sheepName = sheepName.replaceAll("&", "§");
        cowName = cowName.replaceAll("&", "§");
        chickenName = chickenName.replaceAll("&", "§");
        mooshroomName = mooshroomName.replaceAll("&", "§");
        ocelotName = ocelotName.replaceAll("&", "§");
        rabbitName = rabbitName.replaceAll("&", "§");

        pigMeta.setDisplayName(pigName);
        sheepMeta.setDisplayName(sheepName);
        cowMeta.setDisplayName(cowName);
        chickenMeta.setDisplayName(chickenName);
        mooshroomMeta.setDisplayName(mooshroomName);
        ocelotMeta.setDisplayName(ocelotName);
        rabbitMeta.setDisplayName(rabbitName);

        pig.setItemMeta(pigMeta);
        sheep.setItemMeta(sheepMeta);
        cow.setItemMeta(cowMeta);
        chicken.setItemMeta(chickenMeta);
        mooshroom.setItemMeta(mooshroomMeta);
        ocelot.setItemMeta(ocelotMeta);
        rabbit.setItemMeta(rabbitMeta);

        // A missing enabled key reads as false, which hides that pet.
        if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.pig.enabled") == true)
        {
            petSelector.setItem(1, pig);
        }

        if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.sheep.enabled") == true)
        {
            petSelector.setItem(2, sheep);
        }

        if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.cow.enabled") == true)
        {
            petSelector.setItem(3, cow);
        }

        if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.chicken.enabled") == true)
        {
            petSelector.setItem(4, chicken);
        }

        if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.mooshroom.enabled") == true)
        {
            petSelector.setItem(5, mooshroom);
        }

        if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.ocelot.enabled") == true)
        {
            petSelector.setItem(6, ocelot);
        }

        if(ConfigurationManager.getConfiguration().getBoolean("advancedPets.pets.rabbit.enabled") == true)
        {
            petSelector.setItem(7, rabbit);
        }

        player.openInventory(petSelector);
    }

    /**
     * Runs every 20 ticks with no initial delay until the pet is gone or the owner is offline.
     * Each call starts its own task, so calling this twice for one pet moves it twice per second.
     */
    public static void follow(final Player player, final Entity pet)
    {
        new BukkitRunnable()
        {
            public void run()
            {
                // An invalid pet is dropped without being touched.
                if(!pet.isValid())
                {
                    this.cancel();

                    return;
                }

                // When the owner leaves, the pet is removed along with the task, so it is not left
                // behind.
                if (!player.isOnline())
                {
                    this.cancel();
                    pet.remove();

                    return;
                }

                // Walk the pet towards a spot just beside the player. This cast requires the pet to
                // be a mob on the v1_8_R3 server.
                EntityInsentient petHandle = (EntityInsentient) ((CraftEntity) pet).getHandle();
                Location location = player.getLocation();
                // The target is one block off on X and Z, so the pet stops beside the player
                // rather than inside them. A null path leaves only the teleport below to move it.
                PathEntity path = petHandle.getNavigation().a(location.getX() + 1, location.getY(), location.getZ() + 1);

                if (path != null)
                {
                    petHandle.getNavigation().a(path, 1);
                    petHandle.getNavigation().a(2);
                }

                // The distance is truncated, so 10.9 becomes 10 and does not teleport; only 11
                // blocks or more does. Teleporting also waits until the owner stands on the
                // ground, and it places the pet exactly on the owner. An owner in another world is
                // always far enough, so the pet is teleported into that world.
                int distance = location.getWorld().equals(pet.getWorld()) ? (int) location.distance(pet.getLocation()) : Integer.MAX_VALUE;

                // Teleport the pet back once it has fallen too far behind
                if (distance > 10 && !pet.isDead() && player.isOnGround())
                {
                    pet.teleport(location);
                }
            }
        }.runTaskTimer(Main.getInstance(), 0, 20);
    }
}
