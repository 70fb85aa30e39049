// Stand-in for Bukkit's scheduler: runs delayed tasks on the server's thread as ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<Map.Entry<Long, Runnable>>();
	private long tick;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(Map.entry(tick + delay, task));
	}

	public void tick() {
		tick++;
		for (Map.Entry<Long, Runnable> task : List.copyOf(tasks)) {
			if (task.getKey() <= tick) {
				tasks.remove(task);
				task.getValue().run();
			}
		}
	}
}
