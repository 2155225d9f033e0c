// Stand-in for Bukkit's BukkitRunnable: the stand-in scheduler runs each task at once.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    public void runTask(JavaPlugin plugin) { run(); }
    public void runTaskAsynchronously(JavaPlugin plugin) { run(); }
}
