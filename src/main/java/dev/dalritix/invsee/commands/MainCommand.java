/*
 * Handles the pinvsee command for players with exactly one argument. The words accept, decline and
 * reload go to their handlers. Any other word is treated as an online player's name and starts a
 * request to that player.
 */
package dev.dalritix.invsee.commands;

import dev.dalritix.invsee.listeners.onInteractListener;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console senders, any argument count but one, and a player name with no online match fall
        // through to false, so Bukkit prints the usage.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 1) {
                // Subcommand words are matched before names, so a player named accept, decline or
                // reload can't be targeted by name.
                switch (args[0]) {
                    case "accept":
                        AcceptCommand.AcceptFunc(player);
                        break;
                    case "decline":
                        DenyCommand.DenyFunc(player);
                        break;
                    case "reload":
                        ReloadCommand.ReloadFunc(player);
                        break;
                    default:
                        // Looks up an online player by the given name. If none is found, false is
                        // returned and Bukkit shows the usage.
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target == null) {
                            return false;
                        }
                        // This goes straight to sendRequest, so the Sneek toggle that gates the
                        // right-click path does not apply here.
                        onInteractListener.sendRequest(player, target);
                        break;
                }
                return true;
            }
        }
        return false;
    }
}
