package me.PS.cIP;

import org.bukkit.permissions.Permission;

public class cIPPermissions {
    // plugin permission
    public Permission maincIP = new Permission("cIP.main");

    // Bypass permissions...
    public Permission bypasscIPa = new Permission("cIP.bypass.IP");
    public Permission bypasscIPb = new Permission("cIP.bypass.DomIP");
    public Permission bypasscIPc = new Permission("cIP.bypass.DomIPNP");
}
