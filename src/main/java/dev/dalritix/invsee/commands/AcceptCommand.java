/*
 * Lets the player who was asked grant a pending request: the stored requester opens the asker's
 * live inventory, the asker is told who is looking, and the pending entry is dropped.
 */
package dev.dalritix.invsee.commands;

import dev.dalritix.invsee.ConfigLoader;
import dev.dalritix.invsee.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class AcceptCommand {

    public static void AcceptFunc(Player target){

        if (target.hasPermission("pinvsee.command")) {
            try {
                Player player = main.players.get(target);
                // The map is keyed by the player being asked, so only that player can accept. With
                // no pending entry, nothing happens and no message is sent.
                if (main.players.containsKey(target)) {
                    player.openInventory(target.getInventory());
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.Accept).replace("%player%", player.getName()));
                    main.players.remove(target);
                }
            }catch (Exception ignored) {

            }
        } else {
            target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.NoPerms));
        }
    }

}
