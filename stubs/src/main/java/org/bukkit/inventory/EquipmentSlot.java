// Stand-in for the Bukkit server: the hands an interaction can come from.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND,
    OFF_HAND
}
