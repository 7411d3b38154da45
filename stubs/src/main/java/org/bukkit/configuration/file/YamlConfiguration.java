// Stand-in for the Bukkit server: settings read from YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        try {
            Object loaded = new Yaml().load(contents);
            values = loaded == null ? new HashMap<>() : (Map<?, ?>) loaded;
        } catch (YAMLException | ClassCastException e) {
            throw new InvalidConfigurationException("not a map of keys to values: " + e.getMessage());
        }
    }

    /** Reads the file; one that cannot be read is reported and gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            System.out.println("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
