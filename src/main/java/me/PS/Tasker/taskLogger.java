/*
 * Scheduled task that appends one timestamped line, holding the player's name and the given
 * message, to a log file in the plugin's data folder whose name includes cIP.cIPversion. If the
 * file is missing, it is created and a header line is written before the entry. Each failure is
 * reported to the console through PSLogger.info, and the entry is then dropped.
 */
package me.PS.Tasker;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.PS.Logger.PSLogger;
import me.PS.cIP.cIP;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class taskLogger extends BukkitRunnable {
    Player player;
    String message;

    public taskLogger(Player p, String s) {
        this.player = p;
        this.message = s;
    }

    @Override
    public void run() {
        File filePath = new File(Bukkit.getPluginManager().getPlugin("cIP").getDataFolder().getAbsolutePath() + "/censored-" + cIP.cIPversion + ".log");
        Date dNow = new Date();
        // Time of day, weekday, then day, month and year; the stamp is wrapped in brackets and
        // followed by a space.
        SimpleDateFormat ft = new SimpleDateFormat("HH:mm:ss E dd.MM. yyyy");
        String timeStamp = "[" + ft.format(dNow) + "] ";
        if (filePath.exists() && filePath.isFile()) {
            if (filePath.canWrite() && filePath.canRead()) {
                try (RandomAccessFile raf = new RandomAccessFile(filePath, "rw")) {
                    // Seeking to the current length makes the write append rather than overwrite
                    // from offset zero.
                    raf.seek(raf.length());
                    // The entry is encoded as UTF-8 and ends with CRLF.
                    raf.write((timeStamp + "[Player \"" + this.player.getName() + "\"] " + this.message + "\r\n").getBytes("UTF-8"));
                } catch (IOException e) {
                    PSLogger.info("[cIP] Plugin is not able to write to file \"censored.log\" ! Error: " + e.getMessage());
                }
            } else {
                PSLogger.info("[cIP] Plugin is not able to write or read to/from file \"censored.log\" !");
            }
        } else {
            try {
                // The boolean result of createNewFile is not used; the exists/isFile and
                // permission checks below decide whether writing goes ahead.
                filePath.createNewFile();
                if (filePath.exists() && filePath.isFile()) {
                    if (filePath.canWrite() && filePath.canRead()) {
                        try (RandomAccessFile raf = new RandomAccessFile(filePath, "rw")) {
                            raf.seek(raf.length());
                            // writeBytes keeps only the low byte of each char, unlike the UTF-8
                            // entry line written after it.
                            raf.writeBytes("#### cIP v. " + cIP.cIPversion + " - log of censored messages ####" + "\r\n");
                            raf.write((timeStamp + "[Player \"" + this.player.getName() + "\"] " + this.message + "\r\n").getBytes("UTF-8"));
                        } catch (IOException e) {
                            PSLogger.info("[cIP] Plugin is not able to write to file \"censored.log\" ! Error: " + e.getMessage());
                        }
                    } else {
                        PSLogger.info("[cIP] Plugin is not able to write or read to/from file \"censored.log\" !");
                    }
                } else {
                    PSLogger.info("[cIP] Plugin is not able to create file \"censored.log\" !");
                }
            } catch (IOException e) {
                PSLogger.info("[cIP] Plugin is not able to create file \"censored.log\" ! Error: " + e.getMessage());
            }
        }
    }
}
