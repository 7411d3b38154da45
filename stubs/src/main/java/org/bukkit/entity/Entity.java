// Stand-in for the Bukkit server: something in the world.
package org.bukkit.entity;

public interface Entity {
    EntityType getType();
}
