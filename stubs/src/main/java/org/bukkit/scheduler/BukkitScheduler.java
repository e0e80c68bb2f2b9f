// Stand-in of the Bukkit API (stubs/): a plain in-memory replacement, not Bukkit itself.
package org.bukkit.scheduler;

import java.util.Comparator;
import java.util.PriorityQueue;

import org.bukkit.plugin.Plugin;

// tasks run on the server's ticks, the next one at the soonest; the server moves the clock on
public class BukkitScheduler {
	private static class Task {
		long due;
		final int id;
		final long period;
		final Runnable runnable;

		Task(long due, int id, long period, Runnable runnable) {
			this.due = due;
			this.id = id;
			this.period = period;
			this.runnable = runnable;
		}
	}

	private final PriorityQueue<Task> queue = new PriorityQueue<>(Comparator.<Task>comparingLong(t -> t.due).thenComparingInt(t -> t.id));
	private long currentTick;
	private int nextId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return scheduleSyncRepeatingTask(plugin, task, delay, 0); }

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		queue.add(new Task(currentTick + Math.max(delay, 1), nextId, period, task));
		return nextId++;
	}

	// one tick: every task that is due runs, in the order it was scheduled; one that throws is reported
	public void tick() {
		currentTick++;
		while (!queue.isEmpty() && queue.peek().due <= currentTick) {
			Task t = queue.poll();
			try {
				t.runnable.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			if (t.period > 0) {
				t.due += t.period;
				queue.add(t);
			}
		}
	}
}
