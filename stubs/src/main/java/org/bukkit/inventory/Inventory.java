// Stand-in for the Bukkit server: an inventory of some type, held by its holder.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final InventoryHolder holder;

    public Inventory(InventoryType type, InventoryHolder holder) {
        this.type = type;
        this.holder = holder;
    }

    public InventoryType getType() {
        return type;
    }

    public InventoryHolder getHolder() {
        return holder;
    }
}
