// Stand-in for the Bukkit server: an online player, played from the server's console.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends CommandSender implements HumanEntity {
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final Inventory inventory = new Inventory(InventoryType.PLAYER, this);
    private boolean op;
    private boolean sneaking;
    private InventoryView view;

    public Player(String name) {
        super(name);
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void setPermission(String permission, boolean value) {
        permissions.put(permission, value);
    }

    /** A value set for this player wins, else the permission's default in plugin.yml. */
    public boolean hasPermission(String permission) {
        Boolean value = permissions.get(permission);
        return value != null ? value : Bukkit.getServer().byDefault(permission, op);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(this, inventory);
        // The cast means only an inventory held by a Player can be opened here, whereas Bukkit
        // opens an inventory with any holder.
        show("view opened: " + view.getTitle() + ", " + ((Player) inventory.getHolder()).getName() + "'s inventory");
        return view;
    }

    /** The open view, or with none open the player's own inventory, whose top is the crafting grid. */
    public InventoryView getOpenInventory() {
        return view != null ? view : new InventoryView(this, new Inventory(InventoryType.CRAFTING, this));
    }

    public void closeInventory() {
        InventoryView closed = getOpenInventory();
        view = null;
        show("view closed");
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(closed));
    }

    public void updateInventory() {
        show("inventory resent");
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /** Shows the components' text, each click command behind the part that runs it. */
        public void sendMessage(BaseComponent... components) {
            StringBuilder text = new StringBuilder();
            for (BaseComponent component : components) {
                append(text, component);
            }
            show(text.toString());
        }

        private void append(StringBuilder text, BaseComponent component) {
            if (component instanceof TextComponent) {
                text.append(((TextComponent) component).getText());
            }
            if (component.getClickEvent() != null) {
                text.append(" <").append(component.getClickEvent().getValue()).append(">");
            }
            if (component.getExtra() != null) {
                for (BaseComponent extra : component.getExtra()) {
                    append(text, extra);
                }
            }
        }
    }
}
