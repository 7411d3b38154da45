// Stand-in for the Bukkit server: loads one plugin, keeps its commands and the online players,
// and plays the players from lines typed at its console (the README lists them).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final CommandSender console = new CommandSender("console");
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Server() {
        Bukkit.server = this;
    }

    /** Loads the plugin jar named by the first argument, then plays standard input until stop. */
    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]).getAbsoluteFile();
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Server server = new Server();
        JavaPlugin plugin = server.load(loader, jar.getParentFile());
        System.out.println("Type the lines that the README lists; stop ends.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        plugin.onDisable();
    }

    /** Creates the main class that plugin.yml names, with its data folder in pluginsFolder, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
        // A command with no usage in plugin.yml gets the text null as its usage here, whereas
        // Bukkit uses a slash followed by the command name.
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of()))
                .forEach((name, command) -> commands.put(name, new PluginCommand(String.valueOf(command.get("usage")))));
        ((Map<String, Map<String, Object>>) description.getOrDefault("permissions", Map.of()))
                .forEach((name, permission) -> permissionDefaults.put(name, String.valueOf(permission.get("default"))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Finds an online player by name, ignoring case. */
    public Player getPlayer(String name) {
        // This is an exact match only, whereas Bukkit's server also returns the online player
        // whose name best starts with the given text.
        return players.get(name.toLowerCase());
    }

    /** Whether a permission not set for a player is theirs: by its default in plugin.yml, else operators only. */
    public boolean byDefault(String permission, boolean op) {
        String value = permissionDefaults.getOrDefault(permission, "op");
        return value.equals("true") || value.equals("op") && op || value.equals("not op") && !op;
    }

    /** The sender typed "/label args": the command's executor runs, and its usage is sent when it returns false. */
    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.substring(1).split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            // The executor runs without testing the command's plugin.yml permission, which Bukkit
            // checks before calling it.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Plays console lines; a line that cannot be played says why, and the next one goes on. */
    public void run(String... lines) {
        for (String line : lines) {
            try {
                play(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot play '" + line + "': " + e);
            }
        }
    }

    private void play(String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "":
                return;
            case "join":
                players.put(words[1].toLowerCase(), new Player(words[1]));
                System.out.println(words[1] + " joined the game");
                return;
            case "op":
                player(words[1]).setOp(true);
                return;
            case "perm":
                player(words[1]).setPermission(words[2], Boolean.parseBoolean(words[3]));
                return;
            case "tick":
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    scheduler.tick();
                }
                return;
            default:
        }
        if (words[1].startsWith("/")) {
            dispatch(words[0].equals("console") ? console : player(words[0]), line.substring(words[0].length()).trim());
            return;
        }
        Player player = player(words[0]);
        switch (words[1]) {
            case "sneak":
                player.setSneaking(words[2].equals("on"));
                break;
            case "right-click":
                for (EquipmentSlot hand : EquipmentSlot.values()) {
                    pluginManager.callEvent(new PlayerInteractAtEntityEvent(player, player(words[2]), hand));
                }
                break;
            case "click":
                InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory());
                pluginManager.callEvent(click);
                player.show(click.isCancelled() ? "click cancelled" : "click went through");
                break;
            case "close":
                player.closeInventory();
                break;
            default:
                throw new IllegalArgumentException("no action " + words[1]);
        }
    }

    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }
}
