/*
 * Drives the plugin end to end through a server built in a temporary folder, with one player,
 * Steve, added at 0 64 0. Each test starts a fresh server, loads the plugin's compiled classes
 * into it, and then checks four things: what a sender is told, the console output captured from
 * System.out, the config.yml written to disk, and the world's entities after ticks pass. Commands
 * go through dispatchCommand and clicks go through the player's click. Scheduled tasks advance
 * only when a test calls tick, so the order of run, click and tick in each test decides what is
 * seen.
 */
package me.quasavio.advancedpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.quasavio.advancedpets.core.Main;
import me.quasavio.advancedpets.utilities.Wrapper;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Each job of the plugin, loaded from its compiled classes by the stand-in server as a server loads its jar. */
class AdvancedPetsTest
{
    private static final String USAGE = "/advancedpets <help|reload|version|configuration display|open petselector>";
    private static final String[] NAMES = {"Pig", "Sheep", "Cow", "Chicken", "Mooshroom", "Ocelot", "Rabbit"};

    /**
     * JUnit gives each test a new empty folder, so every test starts with no plugins/ data and no
     * saved config.
     */
    @TempDir
    File folder;
    /**
     * Collects everything printed during one test; the enable, disable and updater checks search
     * this text.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Kept from before the swap in start so that stop can put the real stream back.
     */
    private final PrintStream standardOut = System.out;
    private Server server;
    private Player steve;

    @BeforeEach
    void start() throws Exception
    {
        // Autoflush and UTF-8 are used so that the § colour signs read back intact through
        // toString(UTF_8).
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        // The Server constructor registers itself with Bukkit.setServer, so the server started
        // last is the one Bukkit.getServer answers, including for Wrapper.
        server = startServer();
        steve = server.addPlayer("Steve", 0, 64, 0);
    }

    @AfterEach
    void stop()
    {
        System.setOut(standardOut);
    }

    private Server startServer() throws Exception
    {
        Server started = new Server(folder);
        // The file handed over is the classes directory or jar from which Main itself was loaded.
        started.getPluginManager().loadPlugin(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        return started;
    }

    private File configFile()
    {
        return new File(folder, "plugins/AdvancedPets/config.yml");
    }

    /** What the sender is told for one command line. */
    private List<String> run(CommandSender sender, String line)
    {
        // Both sender types keep every message in a list. Clearing it first leaves only this
        // command's replies, and the copy returned is not changed when the list is cleared later.
        List<String> messages = sender instanceof Player ? ((Player) sender).getMessages() : ((ConsoleCommandSender) sender).getMessages();
        messages.clear();
        server.dispatchCommand(sender, line);
        return new ArrayList<>(messages);
    }

    @Test
    void enableWritesEveryBundledKeyAndKeepsTheOwnersValues() throws Exception
    {
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("[AdvancedPets] v0.2 Developed By SampleMaker Has Been Enabled!"));

        try(InputStream bundled = Main.class.getResourceAsStream("/config.yml"))
        {
            Object defaults = new Yaml().load(bundled);
            // The two files are compared as loaded YAML maps, not as text, so key order and
            // formatting in the saved file do not matter.
            assertEquals(defaults, new Yaml().load(Files.readString(configFile().toPath())));
        }

        server.getPluginManager().disablePlugins();
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("[AdvancedPets] v0.2 Developed By SampleMaker Has Been Disabled."));

        // A restart keeps what the owner set and writes back the keys that the owner deleted.
        Files.writeString(configFile().toPath(), "advancedPets:\n  pets:\n    pig:\n      enabled: false\n");
        // A second server over the same folder reads the trimmed file; its return value is not
        // needed because it becomes the current Bukkit server.
        startServer();
        String written = Files.readString(configFile().toPath());
        // The owner's pig value survives because a set value replaces the default. Rabbit returns
        // because the save merges the defaults back in section by section: pets keeps its pig
        // entry and regains the other six from the defaults.
        assertTrue(written.contains("pig:\n      enabled: false"));
        assertTrue(written.contains("rabbit:\n      enabled: true"));
    }

    @Test
    void automaticUpdateDownloadsANewerBuildFromTheFeed() throws Exception
    {
        File feed = new File(folder, "feed.json");
        File build = new File(folder, "AdvancedPets-0.10.jar");
        Files.writeString(build.toPath(), "newer build");
        File update = new File(folder, "plugins/update");
        // The updater reads this JVM property while the plugin enables; finally clears it so later
        // tests run with no feed.
        System.setProperty("updater.feed", feed.toURI().toString());

        try
        {
            // Switched off (the bundled default), the feed is not read: a missing feed gives no warning.
            startServer();
            assertFalse(printed.toString(StandardCharsets.UTF_8).contains("[Updater]"));

            Files.writeString(configFile().toPath(), "advancedPets:\n  settings:\n    automaticallyUpdate: true\n");
            // The updater takes the last entry, and the version is the text after the last 'v' in
            // its name. Both entries download the same build file.
            String files = "[{\"name\": \"AdvancedPets v0.1\", \"downloadUrl\": \"" + build.toURI() + "\"}, {\"name\": \"AdvancedPets v%s\", \"downloadUrl\": \"" + build.toURI() + "\"}]";
            // A feed at 0.2 equals the plugin's own version, so the comparison gives 0 and nothing
            // is downloaded.
            Files.writeString(feed.toPath(), String.format(files, "0.2"));
            startServer();
            assertFalse(update.exists());
            assertTrue(printed.toString(StandardCharsets.UTF_8).contains("[Updater] AdvancedPets v0.2 is up to date."));

            // Compared part by part as numbers, 0.10 against 0.2 gives 0 = 0 and then 10 > 2, so
            // it counts as newer. A plain string comparison would have called it older.
            Files.writeString(feed.toPath(), String.format(files, "0.10"));
            startServer();
            // Only the count and the contents are checked; the file's name comes from the file
            // argument the plugin hands the updater.
            String[] downloaded = update.list();
            assertEquals(1, downloaded.length);
            assertEquals("newer build", Files.readString(new File(update, downloaded[0]).toPath()));
        }
        finally
        {
            System.clearProperty("updater.feed");
        }
    }

    @Test
    void helpNeedsItsNode()
    {
        assertEquals(List.of("§cYou Do Not Have The Permission To Execute That Command!"), run(steve, "advancedpets help"));

        steve.addPermission("advancedpets.command.help");
        // The upper-case HELP is still recognised, so the subcommand is matched without regard to
        // case.
        List<String> help = run(steve, "advancedpets HELP");
        assertEquals(23, help.size());
        assertEquals("§7<*>----<*>----<*> §8AdvancedPets Help §7<*>----<*>----<*>", help.get(1));
        assertTrue(help.contains("§eadvancedpets.command.open.petselector §8- §fAllow Any Specified Player To Use The Command /advancedpets open petselector."));
    }

    @Test
    void reloadReadsTheEditedFile() throws Exception
    {
        steve.setOp(true);
        // The first "enabled: true" in the written file is pig's, since settings holds only
        // automaticallyUpdate and pig is the first pet.
        Files.writeString(configFile().toPath(), Files.readString(configFile().toPath()).replaceFirst("enabled: true", "enabled: false"));
        run(steve, "advancedpets open petselector");
        // Before the reload the plugin still uses the values it loaded at enable, so the pig egg
        // is still in slot 1.
        assertTrue(steve.getOpenInventory().getItem(1) != null);

        assertEquals("§7The AdvancedPets Plugin Configuration File Reloaded!", run(steve, "advancedpets reload").get(0));
        run(steve, "advancedpets open petselector");
        assertNull(steve.getOpenInventory().getItem(1));
        // Sheep stays in slot 2 instead of moving down, so each pet's slot is fixed rather than
        // packed.
        assertTrue(steve.getOpenInventory().getItem(2) != null);
    }

    @Test
    void versionIsShown()
    {
        steve.setOp(true);
        assertEquals(List.of("§7AdvancedPets Version§8: §fAdvancedPets v0.2"), run(steve, "advancedpets version"));
    }

    @Test
    void configurationDisplayShowsEachPetOnceToHoldersOfItsNode()
    {
        steve.addPermission("advancedpets.command.configuration.display");
        List<String> display = run(steve, "advancedpets configuration display");

        assertEquals(List.of("advancedPets:", "  settings:", "    automaticallyUpdate: false", "  pets:"), display.subList(0, 4));
        String[] pets = {"pig", "sheep", "cow", "chicken", "mooshroom", "ocelot", "rabbit"};

        for(int pet = 0; pet < pets.length; pet++)
        {
            List<String> block = display.subList(4 + pet * 8, 12 + pet * 8);
            assertEquals("    " + pets[pet] + ":", block.get(0));
            // The gui name is shown with its & codes untranslated, as it is written in the file.
            assertEquals("        gui: \"&a" + NAMES[pet] + "\"", block.get(3));
            assertTrue(block.get(7).startsWith("        exitPetSelectorText: \"&7") && block.get(7).endsWith(NAMES[pet] + " As Your Pet!\""));
        }

        assertEquals(60, display.size());
    }

    @Test
    void petSelectorHoldsAnEggForEachEnabledPet()
    {
        steve.setOp(true);
        assertEquals(List.of("§7Opening Pet Selector..."), run(steve, "advancedpets open petselector"));

        Inventory selector = steve.getOpenInventory();
        assertEquals("§8Pet Selector", selector.getTitle());
        assertEquals(27, selector.getSize());
        int[] damages = {90, 91, 92, 93, 96, 98, 101};

        for(int slot = 0; slot < 27; slot++)
        {
            ItemStack egg = selector.getItem(slot);
            // With every pet enabled, only slots 1 to 7 hold eggs; slot 0 and slots 8 to 26 stay
            // empty.
            assertEquals(slot >= 1 && slot <= 7, egg != null);

            if(egg != null)
            {
                assertEquals(Material.MONSTER_EGG, egg.getType());
                assertEquals(damages[slot - 1], egg.getData().getData());
                assertEquals("§a" + NAMES[slot - 1], egg.getItemMeta().getDisplayName());
            }
        }
    }

    @Test
    void pickingAnEggSpawnsThatPetNamedAboveThePlayer()
    {
        steve.setOp(true);
        Class<?>[] types = {Pig.class, Sheep.class, Cow.class, Chicken.class, MushroomCow.class, Ocelot.class, Rabbit.class};

        for(int slot = 1; slot <= 7; slot++)
        {
            run(steve, "advancedpets open petselector");
            steve.getMessages().clear();
            // The click returns its event, and a cancelled event shows that the plugin acted on
            // it.
            assertTrue(steve.click(slot).isCancelled());

            // Entities are listed in spawn order and none is removed in this loop, so the pet from
            // the slot-th click is at index slot - 1.
            Entity pet = server.getWorld().getEntities().get(slot - 1);
            assertTrue(types[slot - 1].isInstance(pet));
            assertEquals("§a" + NAMES[slot - 1], pet.getCustomName());
            // The player stands at 0 64 0, so the pet appears one block above them.
            assertEquals("0.0 65.0 0.0", pet.getLocation().toString());
            assertNull(steve.getOpenInventory());
            assertTrue(steve.getMessages().get(0).startsWith("§7You Have Selected A"));
        }

        // An empty slot, the same egg in another window, or a raw slot below the selector's does nothing.
        run(steve, "advancedpets open petselector");
        Inventory selector = steve.getOpenInventory();
        assertFalse(steve.click(0).isCancelled());

        Inventory chest = Bukkit.createInventory(null, 27, "Chest");
        chest.setItem(1, selector.getItem(1));
        steve.openInventory(chest);
        // The same egg in a window other than the selector is ignored, so the item alone does not
        // trigger a spawn.
        assertFalse(steve.click(1).isCancelled());

        // Raw slot 28 lies past the selector's 27 slots, in the part of the view below it.
        InventoryClickEvent below = new InventoryClickEvent(steve, selector, 28, selector.getItem(1));
        server.getPluginManager().callEvent(below);
        assertFalse(below.isCancelled());
        // Only the seven pets from the loop exist, so none of the three clicks spawned anything.
        assertEquals(7, server.getWorld().getEntities().size());
    }

    @Test
    void petFollowsItsOwnerAndLeavesWithThem()
    {
        steve.setOp(true);
        run(steve, "advancedpets open petselector");
        steve.click(1);
        Entity pig = server.getWorld().getEntities().get(0);

        server.tick(1);
        // The follow task has run once on the first tick. It sends the pig to the owner's point
        // plus 1 on x and on z: 0 64 0 becomes 1 64 1.
        assertEquals("1.0 64.0 1.0", pig.getLocation().toString());
        steve.walkTo(steve.getLocation().add(5, 0, 5));
        server.tick(19);
        // Nineteen more ticks leave the pig where it was and the twentieth moves it, so the task
        // repeats every 20 ticks. The owner at 5 64 5 gives a target of 6 64 6.
        assertEquals("1.0 64.0 1.0", pig.getLocation().toString());
        server.tick(1);
        assertEquals("6.0 64.0 6.0", pig.getLocation().toString());

        // Beyond the navigation's reach it is teleported onto the owner, once the owner is on the ground.
        steve.walkTo(steve.getLocation().add(30, 0, 0));
        steve.setOnGround(false);
        server.tick(20);
        // While the owner is off the ground, a full period passes with no teleport.
        assertEquals("6.0 64.0 6.0", pig.getLocation().toString());
        steve.setOnGround(true);
        server.tick(20);
        assertEquals("35.0 64.0 5.0", pig.getLocation().toString());

        // An owner gone to another world has the pet teleported into it.
        steve.teleport(new Location(server.getWorld("world_nether"), 0, 64, 0));
        server.tick(20);
        assertSame(server.getWorld("world_nether"), pig.getWorld());
        // The pet lands on the owner's exact point, 0 64 0, in the nether world.
        assertEquals("0.0 64.0 0.0", pig.getLocation().toString());

        steve.quit();
        server.tick(20);
        // After the owner quits, one period later the pet is no longer valid, and getEntities
        // drops invalid entities, leaving the list empty.
        assertFalse(pig.isValid());
        assertTrue(server.getWorld().getEntities().isEmpty());
    }

    @Test
    void consoleIsRefusedAndWrongArgumentsGetTheUsageLists()
    {
        // The short list puts a blank line after "Usage:" and leaves out open petselector; the
        // full list has both differences reversed.
        String shortUsage = "§cUsage:\n\n/advancedpets help\n/advancedpets reload\n/advancedpets version\n/advancedpets configuration display";
        String fullUsage = "§cUsage:\n/advancedpets help\n/advancedpets reload\n/advancedpets version\n/advancedpets configuration display\n/advancedpets open petselector";

        // The console is refused even for reload, which needs no player.
        assertEquals(List.of("§cThat Command Can Only Be Executed In-Game!"), run(server.getConsoleSender(), "advancedpets reload"));
        assertEquals(List.of(fullUsage), run(steve, "advancedpets"));
        // "pet selector" splits into three arguments, so it does not match open petselector.
        assertEquals(List.of(fullUsage), run(steve, "advancedpets open pet selector"));
        assertEquals(List.of(shortUsage), run(steve, "advancedpets open"));
        assertEquals(List.of(shortUsage), run(steve, "advancedpets configuration show"));
        // Unlike the replies above, this one is the command's declared usage, which
        // Server.dispatchCommand sends when the executor returns false.
        assertEquals(List.of(USAGE), run(steve, "advancedpets open chest"));
        // No command named pets is registered, so the server's own unknown-command reply comes
        // back.
        assertEquals(List.of("Unknown command. Type \"help\" for help."), run(steve, "pets"));
    }

    @Test
    void wrapperFindsPlayersByUuid()
    {
        Wrapper wrapper = new Wrapper();
        // Wrapper looks the UUID up on the running server: an online player is returned as is, and
        // an unknown UUID gives null.
        assertSame(steve, wrapper.getPlayer(steve.getUniqueId()));
        UUID stranger = UUID.randomUUID();
        assertNull(wrapper.getPlayer(stranger));
        assertEquals(stranger, wrapper.getOfflinePlayer(stranger).getUniqueId());

        steve.quit();
        assertNull(wrapper.getPlayer(steve.getUniqueId()));
        // The server keeps players after they quit, so getOfflinePlayer still returns the same
        // Player while getPlayer gives null.
        assertSame(steve, wrapper.getOfflinePlayer(steve.getUniqueId()));
    }
}
