// A stand-in for Bukkit's BukkitRunnable: not Bukkit. A task runs when the stand-in server's clock reaches it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	private static long tick;
	private long due;

	/**
	 * Returns no task and allows scheduling twice, unlike Bukkit.
	 */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		due = tick + delay;
		tasks.add(this);
	}

	/** Lets the ticks pass, running the tasks that fall due in the order they do. */
	public static void pass(long ticks) {
		long end = tick + ticks;
		for (BukkitRunnable next = null;; next = null) {
			for (BukkitRunnable task : tasks) {
				if (task.due <= end && (next == null || task.due < next.due)) {
					next = task;
				}
			}
			if (next == null) {
				break;
			}
			tasks.remove(next);
			tick = next.due;
			next.run();
		}
		tick = end;
	}
}
