// Stand-in for a Bukkit player; messages to it are printed.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Player implements CommandSender {
    String name;
    InetSocketAddress address;
    List<String> permissions;

    public Player(String... join) {
        name = join[1];
        address = new InetSocketAddress(join[2], 0);
        permissions = Arrays.asList(join).subList(3, join.length);
    }

    public String getName() { return name; }
    public InetSocketAddress getAddress() { return address; }
    /**
     * Only names given at join count; Bukkit also applies permission defaults, ops and child
     * permissions.
     */
    public boolean hasPermission(Permission perm) { return permissions.contains(perm.getName()); }
    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
