// Stand-in for the Bukkit server: the kinds of inventory, each with the title of its view.
package org.bukkit.event.inventory;

public enum InventoryType {
    PLAYER("Player"),
    CRAFTING("Crafting");

    private final String defaultTitle;

    InventoryType(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }
}
