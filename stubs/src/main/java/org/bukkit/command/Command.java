// Stand-in for the Bukkit server: a command that a sender can type.
package org.bukkit.command;

public abstract class Command {
    protected final String usage;

    protected Command(String usage) {
        this.usage = usage;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
