// Stand-in for the Bukkit server: runs tasks on the ticks they are due, 20 ticks a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long now;

    public BukkitTask runTask(JavaPlugin plugin, Runnable task) {
        return schedule(task, 1, 0);
    }

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        schedule(task, delay, 0);
    }

    /** A task never runs inside the call that schedules it: a delay below one tick means the next tick. */
    BukkitTask schedule(Runnable runnable, long delay, long period) {
        BukkitTask task = new BukkitTask(runnable, now + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    public void tick() {
        now++;
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (!task.cancelled && task.next <= now) {
                if (task.period > 0) {
                    task.next = now + task.period;
                } else {
                    task.cancel();
                }
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }
}
