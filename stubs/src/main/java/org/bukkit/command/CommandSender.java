// Stand-in for the Bukkit server: the console or a player; prints and keeps what it is shown.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

public class CommandSender {
    public final List<String> shown = new ArrayList<>();
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        show(message);
    }

    public void show(String text) {
        text = ChatColor.stripColor(text);
        shown.add(text);
        System.out.println("[" + name + "] " + text);
    }
}
