// Stand-in for the Bukkit server: a boss bar, shown to its players as lines of what changes.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BossBar {
    private final List<Player> players = new ArrayList<>();
    private String title;
    private boolean visible = true;

    public BossBar(String title, BarColor color, BarStyle style) {
        this.title = title;
    }

    /**
     * There is no range check here, whereas Bukkit throws for a progress outside 0.0 to 1.0.
     */
    public void setProgress(double progress) {
        show("progress: " + progress);
    }

    public void setTitle(String title) {
        this.title = title;
        show("title: " + title);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void addPlayer(Player player) {
        players.add(player);
        if (visible) {
            player.show("boss bar shown: " + title);
        }
    }

    public void removeAll() {
        show("removed");
        players.clear();
    }

    private void show(String change) {
        if (visible) {
            for (Player player : players) {
                player.show("boss bar " + change);
            }
        }
    }
}
