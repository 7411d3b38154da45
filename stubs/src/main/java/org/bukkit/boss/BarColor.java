// Stand-in for the Bukkit server: a boss bar's colour.
package org.bukkit.boss;

public enum BarColor {
    YELLOW
}
