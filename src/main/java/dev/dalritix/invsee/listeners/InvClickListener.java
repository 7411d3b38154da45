/*
 * Handles clicks in inventory views whose title contains "Player" and whose inventory is a player
 * inventory. Clicks by viewers without pinvsee.edit are cancelled. Clicks by editors go through,
 * and the owner's client is sent a refresh.
 */
package dev.dalritix.invsee.listeners;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryHolder;

public class InvClickListener implements Listener {

    @EventHandler
    private void onInvClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // Views whose title lacks "Player" are left untouched, whatever their type.
        if (e.getView().getTitle().contains("Player")) {
            if (e.getInventory().getType().equals(InventoryType.PLAYER)) {
                if(p.hasPermission("pinvsee.edit")) {
                    InventoryHolder invHolder = e.getView().getTopInventory().getHolder();
                    if(e.getInventory().getType() == InventoryType.PLAYER && invHolder instanceof HumanEntity) {
                        Player target = (Player) invHolder;
                        // Resends the owner's inventory to their client so their own view matches
                        // the edit.
                        target.updateInventory();
                    }
                }else {
                    e.setCancelled(true);
                }
            }
        }
    }
}
