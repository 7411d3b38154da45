/*
 * Lets the player who was asked refuse a pending request: both sides get a message, and the
 * main.players entry is dropped.
 */
package dev.dalritix.invsee.commands;

import dev.dalritix.invsee.ConfigLoader;
import dev.dalritix.invsee.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class DenyCommand {
    public static void DenyFunc(Player target){

        if (target.hasPermission("pinvsee.command")) {
            try {
                Player player = main.players.get(target);
                if (main.players.containsKey(target)) {
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.DenySelf));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.DenyRequest).replace("%player%", target.getName()));
                    // Removing the entry stops the boss bar on its next tick. It also keeps the
                    // 10-second expiry from sending timeout messages.
                    main.players.remove(target);
                }
            }catch (Exception ignored) {

            }
        } else {
            target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.NoPerms));
        }
    }
}
