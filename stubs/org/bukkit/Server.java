// Stand-in for a Minecraft server running Bukkit and its plugin manager. Console lines: "join NAME IP [PERMISSION...]", "NAME: text".
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    Map<String, Player> players = new LinkedHashMap<>();
    List<Listener> listeners = new ArrayList<>();
    JavaPlugin plugin;

    public Server() { Bukkit.server = this; }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.console(in.nextLine());
        }
    }

    public void load() throws Exception {
        plugin = (JavaPlugin) Class.forName(new FileConfiguration(Server.class.getResourceAsStream("/plugin.yml")).getString("main")).newInstance();
        plugin.onEnable();
    }

    public void console(String line) throws Exception {
        String[] words = line.split(" "), chat = line.split(": ", 2);
        if (words[0].equals("join")) {
            Player player = new Player(words);
            players.put(words[1], player);
            callEvent(new PlayerJoinEvent(player));
        } else if (chat.length > 1 && players.containsKey(chat[0])) {
            // The chat event fires on the calling thread here, while Bukkit fires player chat
            // asynchronously.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(chat[0]), chat[1]);
            callEvent(event);
            if (!event.isCancelled()) {
                Bukkit.broadcastMessage("<" + chat[0] + "> " + chat[1]);
            }
        }
    }

    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in registration order, with no event priorities as in Bukkit.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    /**
     * The plugin argument is ignored here.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public JavaPlugin getPlugin(String name) { return plugin.getName().equals(name) ? plugin : null; }
    public Player[] getOnlinePlayers() { return players.values().toArray(new Player[0]); }
}
