// Stand-in for Bukkit's FileConfiguration, also serving as plugin.yml's PluginDescriptionFile.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    Map<String, Object> map;

    public FileConfiguration(InputStream in) { map = new Yaml().load(in); }

    /**
     * Only top-level keys are read; Bukkit also follows dotted paths.
     */
    public String getString(String path) { return Objects.toString(map.get(path), null); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(map.get(path)); }
    public String getVersion() { return getString("version"); }
}
