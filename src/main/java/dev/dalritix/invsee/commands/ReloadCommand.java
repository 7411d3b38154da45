/*
 * Rereads config.yml from disk for players with pinvsee.reload and refreshes every cached message,
 * then confirms with the newly loaded Reload text.
 */
package dev.dalritix.invsee.commands;

import dev.dalritix.invsee.ConfigLoader;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class ReloadCommand {

    public static void ReloadFunc(Player player){

        if(player.hasPermission("pinvsee.reload")){
            // PreReloadConfig must come first, otherwise LoadConfig would copy from the old
            // in-memory configuration.
            ConfigLoader.PreReloadConfig();
            ConfigLoader.LoadConfig();
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.Reload));
        }else{
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.NoPerms));
        }
    }

}
