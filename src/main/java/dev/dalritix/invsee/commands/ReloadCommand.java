package dev.dalritix.invsee.commands;

import dev.dalritix.invsee.ConfigLoader;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class ReloadCommand {

    public static void ReloadFunc(Player target){

        if(target.hasPermission("pinvsee.reload")){
            // The file is re-read first. LoadConfig on its own would copy the old values again.
            ConfigLoader.PreReloadConfig();
            ConfigLoader.LoadConfig();
            target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.Reload));
        }else{
            target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.NoPerms));
        }
    }

}
