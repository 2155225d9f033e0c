package me.PS.cIP;

import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class cIP extends JavaPlugin {
    static cIPPermissions perms = new cIPPermissions();
    public static Permission maincIP = perms.maincIP;
    public static String cIPversion;
    public static String runCommand;
    public static String[] infoUP = new String[2];

    @Override
    public void onEnable() {
        saveDefaultConfig();
        cIPversion = getDescription().getVersion();
        runCommand = getConfig().getString("runCommand");
    }
}
