// Stand-in of the server's BukkitScheduler (not the server's own code): tasks run as the console lets ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
  private final TreeMap<Integer, Task> tasks = new TreeMap<Integer, Task>();
  private int lastId;
  private long now;

  private static class Task {
    final Runnable run;
    final long period;
    long next;

    Task(Runnable run, long next, long period) {
      this.run = run;
      this.next = next;
      this.period = period;
    }
  }

  /** The task first runs delay ticks from now (0: the next tick), then every period ticks. */
  public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
    tasks.put(++lastId, new Task(task, now + Math.max(delay, 1), period));
    return lastId;
  }

  public void cancelTask(int id) {
    tasks.remove(id);
  }

  /** One server tick: each task that is due runs, in the order scheduled. */
  public void tick() {
    now++;
    for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
      Task task = tasks.get(id);
      if (task != null && task.next == now) {
        task.next += task.period;
        Bukkit.getServer().guard(task.run::run);
      }
    }
  }
}
