/*
 * Static helpers that turn any object into text with msg+"" and translate '&' color codes before
 * sending it to the console, to every online player, or to one sender or player.
 */
package me.PS.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PSLogger {
	public static void info(Object msg){
		System.out.println(ChatColor.translateAlternateColorCodes('&', msg+""));
	}
	public static void broadcast(Object msg){
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg+""));
	}
	/**
	 * Prints to the console first and then broadcasts, translating the text separately for each
	 * destination.
	 */
	public static void both(Object msg){
		System.out.println(ChatColor.translateAlternateColorCodes('&', msg+""));
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg+""));
	}
	public static void sender(Object msg, CommandSender sender){
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg+""));
	}
	public static void player(Object msg, Player player){
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg+""));
	}
}
