/*
 * Loads config.yml from the plugin's data folder and copies its message texts and the sneak toggle
 * into public static fields that the commands and listeners read directly. createCustomConfig must
 * run before LoadConfig, because LoadConfig reads through getCustomConfig. A reload calls
 * PreReloadConfig and then LoadConfig, which reads the file from disk again and refreshes every
 * field.
 */
package dev.dalritix.invsee;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigLoader {
    private static File customConfigFile;
    private static FileConfiguration customConfig;

    public static String HoverAccept, HoverDecline, RequestSelf, Request, DenySelf, DenyRequest,
    NoPerms, SneekDisabled, Accept, Stop, Reload, TimesOut, TimesOutSelf, BossBarMessage, AcceptButton, DenyButton;

    public static boolean sneek;

    public static void createCustomConfig() {
        customConfigFile = new File(main.getPlugin().getDataFolder(), "config.yml");
        // When the file is missing, the data folder is created and the bundled default is copied
        // in. Passing false to saveResource means an existing file is never overwritten.
        if (!customConfigFile.exists()) {
            customConfigFile.getParentFile().mkdirs();
            main.getPlugin().saveResource("config.yml", false);
        }

        customConfig = new YamlConfiguration();
        // On a read or parse error the stack trace is printed and customConfig keeps whatever the
        // failed load left. Keys it lacks then read as null in LoadConfig.
        try {
            customConfig.load(customConfigFile);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public static FileConfiguration getCustomConfig() {
        return customConfig;
    }


    public static void LoadConfig() { // Reads all messages and settings from the loaded config
        HoverAccept = getCustomConfig().getString("HoverAccept");
        HoverDecline = getCustomConfig().getString("HoverDecline");
        RequestSelf = getCustomConfig().getString("RequestSelf");
        Request = getCustomConfig().getString("Request");
        DenySelf = getCustomConfig().getString("DenySelf");
        DenyRequest = getCustomConfig().getString("DenyRequest");
        SneekDisabled = getCustomConfig().getString("SneekDisabled");
        NoPerms = getCustomConfig().getString("NoPerms");
        Accept = getCustomConfig().getString("Accept");
        Stop = getCustomConfig().getString("Stop");
        Reload = getCustomConfig().getString("Reload");
        TimesOut = getCustomConfig().getString("TimesOut");
        TimesOutSelf = getCustomConfig().getString("TimesOutSelf");
        BossBarMessage = getCustomConfig().getString("BossBarMessage");
        AcceptButton = getCustomConfig().getString("AcceptButton");
        DenyButton = getCustomConfig().getString("DenyButton");
        // A missing Sneek key reads as false, which turns off the sneak right-click request
        // trigger.
        sneek = getCustomConfig().getBoolean("Sneek");
    }


    /**
     * This relies on createCustomConfig having already set customConfigFile. It replaces the
     * in-memory configuration but not the static fields, so LoadConfig must follow.
     */
    public static void PreReloadConfig() { //Just to initiate reload process...
        customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
    }

}
