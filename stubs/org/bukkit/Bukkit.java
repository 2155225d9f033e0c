// Stand-in for Bukkit's static facade; the console is standard output.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static Server getPluginManager() { return server; }
    public static CommandSender getConsoleSender() { return System.out::println; }
    public static Player[] getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static int broadcastMessage(String message) {
        System.out.println(message);
        return server.getOnlinePlayers().length;
    }

    /**
     * Prints the command instead of running it and always returns true, unlike Bukkit.
     */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("[console] /" + commandLine);
        return true;
    }
}
