/*
 * Scheduled task that tells every online player holding the cIP.maincIP permission that the given
 * player has been flagged by the censorship system.
 */
package me.PS.Tasker;

import me.PS.Logger.PSLogger;
import me.PS.cIP.cIP;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class taskNotifyAdmin extends BukkitRunnable {
    Player player;

    public taskNotifyAdmin(Player s) {
        this.player = s;
    }

    public void run() {
        // getOnlinePlayers returns an array here, so an empty server skips the loop entirely.
        if (Bukkit.getOnlinePlayers().length != 0) {
            Player[] onPlayers = Bukkit.getServer().getOnlinePlayers();
            for (int i = 0; i < onPlayers.length; ++i) {
                if (onPlayers[i].hasPermission(cIP.maincIP)) {
                    PSLogger.player("&f[&acIP&f] &cAuto censorship system (cIP) has detected violation by player \""
                            + this.player.getName() + "\"", onPlayers[i]);
                }
            }
        }
    }
}
