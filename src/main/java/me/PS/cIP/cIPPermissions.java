/*
 * Holds the permission nodes the plugin checks: one main node and three bypass nodes, created anew
 * for each instance of this class.
 */
package me.PS.cIP;

import org.bukkit.permissions.Permission;

public class cIPPermissions {
    // plugin permission
    public Permission maincIP = new Permission("cIP.main");

    // Bypass permissions...
    public Permission bypassIP = new Permission("cIP.bypass.IP");
    public Permission bypassDomIP = new Permission("cIP.bypass.DomIP");
    public Permission bypassDomIPNP = new Permission("cIP.bypass.DomIPNP");
}
