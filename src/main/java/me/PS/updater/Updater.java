/*
 * Task that fetches a version string with getText.fromURL and compares it, ignoring case, with the
 * running version. When they differ, the shared array cIP.infoUP receives two notice lines;
 * otherwise both of its slots are set to null. A mismatch is also logged to the console and sent
 * to online players who hold the cIP.maincIP permission.
 */
package me.PS.updater;

import me.PS.Logger.PSLogger;
import me.PS.WebGetter.getText;
import me.PS.cIP.cIP;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Updater extends BukkitRunnable
{
	String url;
	String actVer;
	
	public Updater(String urlPar, String version)
	{
		url = urlPar;
		actVer = version;
	}
	
	public void run() 
	{
		String text = getText.fromURL(url);
		// The literal "Error" is treated as the fetch-failure marker, so a server that really
		// returns that text also counts as a failure.
		if (text.equalsIgnoreCase("Error"))
		{
			PSLogger.info("------------------------------------------------------------------");
			PSLogger.info("[cIP]   >- Could not check plugin version ...");
			PSLogger.info("[cIP]Update checker can be disabled in config file ...");
			PSLogger.info("------------------------------------------------------------------");
			// Both slots set to null means no update notice is pending.
			cIP.infoUP[0] = null;
			cIP.infoUP[1] = null;
		}
		else
		{
			// Any difference counts as an update, not just a newer server version: "1.2" against
			// "1.1" and "1.1" against "1.2" both take the else branch.
			if (actVer.equalsIgnoreCase(text))
			{
				PSLogger.info("------------------------------------------------------------------");
				PSLogger.info("[cIP]   |- Your version of cIP is same as update server version ...");
				PSLogger.info("[cIP]   |- Update checker can be disabled in config file ...");
				PSLogger.info("------------------------------------------------------------------");
				cIP.infoUP[0] = null;
				cIP.infoUP[1] = null;
			}
			else
			{
				PSLogger.info("------------------------------------------------------------------");
				PSLogger.info("[cIP]   >- Your version of cIP is not same as update server version ... &fGet it > http://dev.bukkit.org/bukkit-plugins/censorship-ip/");
				PSLogger.info("[cIP]   >- Your version is " + actVer + " and update server version is " + text + " ...");
				PSLogger.info("------------------------------------------------------------------");
				cIP.infoUP[0] = "&aYour version of cIP is not same as update server version ... &fGet it > http://dev.bukkit.org/bukkit-plugins/censorship-ip/";
				cIP.infoUP[1] = "&aYour version is " + actVer + " and update server version is " + text + " ...";
				// Only players online when this task runs are messaged; infoUP keeps the two lines
				// after the task ends.
				if (Bukkit.getOnlinePlayers().length != 0)
				{
					Player[] onPlayers = Bukkit.getServer().getOnlinePlayers();
					for (int i = 0; i < onPlayers.length; i++)
					{
						if (onPlayers[i].hasPermission(cIP.maincIP))
						{
							PSLogger.player("&f[&acIP&f] &aYour version of cIP is not same as update server version ... &fGet it > http://dev.bukkit.org/bukkit-plugins/censorship-ip/", onPlayers[i]);
							PSLogger.player("&f[&acIP&f] &aYour version is " + actVer + " and update server version is " + text + " ...", onPlayers[i]);	
						}
					}
				}
			}
		}
	}
}
