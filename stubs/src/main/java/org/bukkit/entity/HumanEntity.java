// Stand-in for the Bukkit server: an entity that holds an inventory of its own.
package org.bukkit.entity;

import org.bukkit.inventory.InventoryHolder;

public interface HumanEntity extends Entity, InventoryHolder {
}
