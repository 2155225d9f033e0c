/*
 * Scheduled task that runs the configured punishment command for one player as the server console.
 * The string in cIP.runCommand may hold several commands separated by ';'. In each command, #PNM
 * is replaced with the player's name and #PIP with the player's IP address before it is
 * dispatched.
 */
package me.PS.Tasker;

import me.PS.Logger.PSLogger;
import me.PS.cIP.cIP;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class taskCensorship extends BukkitRunnable {
    Player player;

    public taskCensorship(Player s) {
        this.player = s;
    }

    @Override
    public void run() {
        PSLogger.info("[cIP] Running punishment command \"" + cIP.runCommand + "\"");
        // Without a ';' the whole string is one command, while "kick #PNM;ban-ip #PIP" becomes two
        // console commands run in that order.
        if (cIP.runCommand.contains(";")) {
            String[] commands = cIP.runCommand.split(";");
            for (int i = 0; i < commands.length; ++i) {
                String command = ChatColor.translateAlternateColorCodes('&', commands[i].replaceAll("#PNM", this.player.getName()));
                // #PIP is substituted on the text already holding the player's name, and the
                // color-code translation runs a second time.
                command = ChatColor.translateAlternateColorCodes('&', command.replaceAll("#PIP",  this.player.getAddress().getAddress().getHostAddress()));
                PSLogger.info("[cIP] Running punishment command \"" + command + "\"");
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
            }
        } else {
            String command = ChatColor.translateAlternateColorCodes('&', cIP.runCommand.replaceAll("#PNM", this.player.getName()));
            command = ChatColor.translateAlternateColorCodes('&', command.replaceAll("#PIP",  this.player.getAddress().getAddress().getHostAddress()));
            PSLogger.info("[cIP] Running punishment command \"" + command + "\"");
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
        }
    }
}
