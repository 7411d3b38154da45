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
            Player target = (Player) sender;
            if (args.length == 1) {
                switch (args[0]) {
                    case "accept":
                        AcceptCommand.AcceptFunc(target);
                        break;
                    case "decline":
                        DenyCommand.DenyFunc(target);
                        break;
                    case "reload":
                        ReloadCommand.ReloadFunc(target);
                        break;
                    default:
                        // Any other word is taken as a player name, so players named accept,
                        // decline or reload cannot be requested. With no online match, getPlayer
                        // gives null.
                        Player player = Bukkit.getPlayer(args[0]);
                        if (player == null) {
                            return false;
                        }
                        onInteractListener.sendRequest(target, player);
                        break;
                }
                return true;
            }
        }
        return false;
    }
}
