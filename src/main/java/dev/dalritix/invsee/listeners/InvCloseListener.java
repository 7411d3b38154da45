/*
 * When a player closes a view onto another player's inventory, the owner is sent the Stop message
 * naming the viewer. If the viewer holds pinvsee.edit, the owner's inventory is resent.
 */
package dev.dalritix.invsee.listeners;

import dev.dalritix.invsee.ConfigLoader;
import dev.dalritix.invsee.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryHolder;

public class InvCloseListener implements Listener {

    @EventHandler
    private void onInvClose(InventoryCloseEvent event) {

        // The checks and messages run in a task scheduled for a later server tick instead of
        // inside the close event. The task reads the captured event.
        main.getPlugin().getServer().getScheduler().runTask(main.getPlugin(), new Runnable() {
            @Override
            public void run() {
                try {
                    Player player = (Player) event.getPlayer();
                    InventoryHolder invHolder = event.getView().getTopInventory().getHolder();
                    // A PLAYER-type inventory held by a human entity is what AcceptCommand opens.
                    // Its holder is the owner who was being viewed.
                    if (event.getInventory().getType() == InventoryType.PLAYER && invHolder instanceof HumanEntity) {
                        Player target = (Player) invHolder;
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.Stop).replace("%player%", player.getName()));
                        if(player.hasPermission("pinvsee.edit")) {
                            try {
                                target.updateInventory();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
