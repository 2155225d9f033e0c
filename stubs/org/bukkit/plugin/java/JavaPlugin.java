// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    FileConfiguration description = new FileConfiguration(getClass().getResourceAsStream("/plugin.yml"));
    File dataFolder = new File("plugins", getName());
    File configFile = new File(dataFolder, "config.yml");
    FileConfiguration config;

    public void onEnable() {}
    public String getName() { return description.getString("name"); }
    public FileConfiguration getDescription() { return description; }
    public File getDataFolder() { return dataFolder; }

    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try {
            Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        } catch (IOException e) {
            // config.yml is there already
        }
    }

    public FileConfiguration getConfig() {
        try {
            if (config == null) {
                // Unlike Bukkit, no defaults from the jar's config.yml are set, and a missing file
                // throws instead of giving an empty configuration.
                config = new FileConfiguration(new FileInputStream(configFile));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return config;
    }
}
