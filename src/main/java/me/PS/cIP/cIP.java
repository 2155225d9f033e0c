/*
 * Censors chat on a Bukkit server: every address found in a message needs the sender's matching
 * bypass permission, or the message is cancelled. onEnable saves and loads the config, stores
 * runCommand and the version, registers this object for chat and join events, and may start an
 * update check. A blocked message starts taskLogger asynchronously, then taskNotifyAdmin and
 * taskCensorship on the main thread. Players with maincIP get the infoUP lines when they join.
 */
package me.PS.cIP;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.PS.Logger.PSLogger;
import me.PS.Tasker.taskCensorship;
import me.PS.Tasker.taskLogger;
import me.PS.Tasker.taskNotifyAdmin;
import me.PS.updater.Updater;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class cIP extends JavaPlugin implements Listener {
    static cIPPermissions perms = new cIPPermissions();
    public static Permission maincIP = perms.maincIP;
    public static String cIPversion;
    public static String runCommand;
    /**
     * Join notice lines; a null first entry means there is nothing to show.
     */
    public static String[] infoUP = new String[2];
    // group 1: an IP address; group 2: the port of a domain name
    static Pattern address = Pattern.compile("(\\d{1,3}(?:\\.\\d{1,3}){3})|[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{2,}(:\\d+)?");

    @Override
    public void onEnable() {
        saveDefaultConfig();
        cIPversion = getDescription().getVersion();
        runCommand = getConfig().getString("runCommand");
        Bukkit.getPluginManager().registerEvents(this, this);
        if (getConfig().getBoolean("checkUpdates")) {
            new Updater(getConfig().getString("updateURL"), cIPversion).runTaskAsynchronously(this);
        }
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        Matcher m = address.matcher(event.getMessage());
        boolean violation = false;
        while (m.find()) {
            // A match that sets group 1 is an IP, one that sets group 2 is a domain with a port,
            // and any other match is a domain alone. "play.example.com:25565" sets group 2, so it
            // needs bypassDomIP, and every match in the message must pass.
            violation |= !player.hasPermission(m.group(1) != null ? perms.bypassIP : m.group(2) != null ? perms.bypassDomIP : perms.bypassDomIPNP);
        }
        if (violation) {
            event.setCancelled(true);
            new taskLogger(player, event.getMessage()).runTaskAsynchronously(this);
            new taskNotifyAdmin(player).runTask(this);
            new taskCensorship(player).runTask(this);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (infoUP[0] != null && event.getPlayer().hasPermission(maincIP)) {
            PSLogger.player("&f[&acIP&f] " + infoUP[0], event.getPlayer());
            PSLogger.player("&f[&acIP&f] " + infoUP[1], event.getPlayer());
        }
    }
}
