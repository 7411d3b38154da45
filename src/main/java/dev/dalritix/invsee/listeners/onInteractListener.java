/*
 * Creates and times inventory-view requests. Two paths call sendRequest: a sneaking main-hand
 * right-click on another player, and the command with a player name. sendRequest records the pair
 * in main.players, keyed by the player asked, and sends that player clickable accept and decline
 * buttons that run the pinvsee subcommands. It also schedules a 10-second expiry. Each request
 * gets a fresh instance, stored in requests under the player asked, whose own repeating task
 * drives a boss bar countdown.
 */
package dev.dalritix.invsee.listeners;

import dev.dalritix.invsee.ConfigLoader;
import dev.dalritix.invsee.main;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class onInteractListener implements Listener {


    /**
     * Countdown timer for this request. The null check in sendBossBar means each instance starts
     * at most one timer.
     */
    private BukkitTask task;

    /** The latest request to each target, so the timer and bar of an earlier one leave it alone. */
    private static final HashMap<Player, onInteractListener> requests = new HashMap<>();

    @EventHandler
    private void onInteractEvent(PlayerInteractAtEntityEvent e) {
        Player player = e.getPlayer();
        // Only the main-hand firing of the event is handled.
        if (e.getRightClicked().getType().equals(EntityType.PLAYER) && e.getHand() == EquipmentSlot.HAND) {
            if (player.isSneaking()) {
                // With Sneek false, a sneaking right-click only gets the SneekDisabled notice.
                // Right-clicks without sneaking are ignored silently.
                if (!ConfigLoader.sneek) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.SneekDisabled));
                } else {
                    Entity en = e.getRightClicked();
                    if (en.getType().equals(EntityType.PLAYER)) {
                        Player target = (Player) en;
                        sendRequest(player, target);
                    }
                }
            }
        }
    }

    /**
     * Returns early when the player asked already has a pending request, so each player has at
     * most one incoming request. One requester can still have several outgoing ones.
     */
    public static void sendRequest(Player player, Player target) {
        try {
            if (main.players.containsKey(target)) {
                return;
            }
            TextComponent acceptMsg = new TextComponent(ChatColor.translateAlternateColorCodes('&', ConfigLoader.AcceptButton));
            acceptMsg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(
                    ChatColor.translateAlternateColorCodes('&', ConfigLoader.HoverAccept))
                    .create()));
            // Clicking a button makes the player who was asked run the subcommand, which lands in
            // MainCommand's switch.
            acceptMsg.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/pinvsee accept"));

            TextComponent rejectMsg = new TextComponent(ChatColor.translateAlternateColorCodes('&', ConfigLoader.DenyButton));
            rejectMsg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(
                    ChatColor.translateAlternateColorCodes('&', ConfigLoader.HoverDecline))
                    .create()));
            rejectMsg.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/pinvsee decline"));

            TextComponent colon = new TextComponent(" : ");
            colon.setColor(ChatColor.GRAY);
            colon.setBold(true);

            // Appending the colon and the decline button as extras of the accept button sends all
            // three as one chat line.
            acceptMsg.addExtra(colon);

            acceptMsg.addExtra(rejectMsg);
            target.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', ConfigLoader.Request).replace("%player%", player.getName())));
            target.spigot().sendMessage(acceptMsg);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.RequestSelf).replace("%player%", target.getName()));
            // The entry is written only after every message is sent, so if building them throws,
            // the catch leaves no pending entry behind.
            main.players.put(target, player);

            // A fresh instance gives this request its own timer, plus an identity that the timer
            // and the expiry compare against requests.get(target).
            onInteractListener request = new onInteractListener();
            requests.put(target, request);
            request.sendBossBar(target);
            // The request expires after 10 seconds
            Bukkit.getScheduler().scheduleSyncDelayedTask(main.getPlugin(), new Runnable() {
                public void run() {
                    // Expires the request only if this same request is still pending. An
                    // accepted, declined or later request is left alone.
                    if (main.players.get(target) == player && requests.get(target) == request) {
                        main.players.remove(target);
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.TimesOutSelf));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigLoader.TimesOut).replace("%player%", target.getName()));
                    }
                    // Two-argument remove drops the entry only if it still maps to this request.
                    // Example: request A at 0s is accepted at 3s, and request B is sent at 5s. At
                    // 10s, A's task sees B in requests, so it expires nothing and leaves B's entry
                    // in place.
                    requests.remove(target, request);
                }
            }, 200L);
        }catch (Exception ignored) {

        }
    }

    /**
     * Shows the countdown bar only to the player asked and ticks it once a second from the first
     * tick. The first run sets seconds to 9 and progress to 0.9, and the ninth run lists 1 and
     * 0.1. The tenth run, at tick 180, reaches 0 and removes the bar, 20 ticks before the 200-tick
     * expiry.
     */
    private void sendBossBar(Player target) {
        BossBar bossBar = Bukkit.createBossBar(
                ChatColor.translateAlternateColorCodes('&', ConfigLoader.BossBarMessage.replace("%seconds%", "10")),
                BarColor.YELLOW,
                BarStyle.SEGMENTED_10);
        if(task == null){
            task = new BukkitRunnable(){
                int seconds = 10;
                @Override
                public void run() {
                    seconds--;
                    if(seconds == 0){
                        task.cancel();
                        bossBar.removeAll();
                        return;
                    }else{
                        // The bar keeps counting only while the entry exists and this instance is
                        // still the current request. Accepting, declining or a newer request hides
                        // it on the next tick.
                        if(main.players.containsKey(target) && requests.get(target) == onInteractListener.this) {
                            // Dividing by 10.0 keeps the progress fractional. Integer division
                            // would give 0 for every count from 9 down to 1.
                            bossBar.setProgress(seconds/10.0);
                            bossBar.setTitle(ChatColor.translateAlternateColorCodes('&', ConfigLoader.BossBarMessage.replace("%seconds%", String.valueOf(seconds))));

                        }else{
                            task.cancel();
                            bossBar.removeAll();
                            return;
                        }
                    }
                }
            }.runTaskTimer(main.getPlugin(), 0l, 20l);
        }
        bossBar.setVisible(true);
        bossBar.addPlayer(target);
    }

}
