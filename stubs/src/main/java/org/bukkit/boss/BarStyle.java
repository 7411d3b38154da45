// Stand-in for the Bukkit server: how a boss bar is divided.
package org.bukkit.boss;

public enum BarStyle {
    SEGMENTED_10
}
