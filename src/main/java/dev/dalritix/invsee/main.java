/*
 * The plugin entry point. On enable, it stores the instance for the static getPlugin lookup,
 * creates and reads config.yml, and then registers the three listeners and the pinvsee executor.
 * Config is read before handlers are registered, so they find the message fields already filled.
 */
package dev.dalritix.invsee;

import dev.dalritix.invsee.commands.MainCommand;
import dev.dalritix.invsee.listeners.InvClickListener;
import dev.dalritix.invsee.listeners.InvCloseListener;
import dev.dalritix.invsee.listeners.onInteractListener;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    /**
     * Pending requests, mapping each player asked to the requester. sendRequest adds entries, and
     * accept, decline and the 10-second expiry remove them.
     */
    public static HashMap<Player, Player> players = new HashMap<Player, Player>();

    public static main instance;

    @Override
    public void onEnable() {
        //Plugin Startup logic
        instance = this;

        // instance must already be set here, because ConfigLoader finds the data folder through
        // getPlugin.
        ConfigLoader.createCustomConfig();
        ConfigLoader.LoadConfig();

        LoadListeners();
        LoadCommands();

        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Phantom Invsee Enabled!");
    }

    @Override
    public void onDisable() {
        //Plugin shutdown logic
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Phantom Invsee Disabled.");
    }

    private void LoadCommands(){
        // getCommand finds pinvsee only if the command is declared in the plugin description.
        getCommand("pinvsee").setExecutor(new MainCommand());
    }

    private void LoadListeners(){
        getServer().getPluginManager().registerEvents(new onInteractListener(), this);
        getServer().getPluginManager().registerEvents(new InvClickListener(), this);
        getServer().getPluginManager().registerEvents(new InvCloseListener(), this);
    }

    public static main getPlugin() {
        return instance;
    }
}
