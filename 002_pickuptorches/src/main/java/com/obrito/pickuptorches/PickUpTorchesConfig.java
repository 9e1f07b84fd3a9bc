/*
 * Holds the mod's settings in a singleton that is created on first use and backed by a
 * pretty-printed JSON file in the Forge config directory. getConfig builds the instance and loads
 * it. If the file is missing, the defaults are written out so the file exists to be edited. Gson
 * does not serialize static fields, so the file holds only requireEmptyHand.
 */
package com.obrito.pickuptorches;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.loading.FMLPaths;

public class PickUpTorchesConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The path is resolved once, when the class loads.
     */
    private static final String CONFIG_FILE_PATH = FMLPaths.CONFIGDIR.get().resolve("PickUpTorchesConfig.json").toString();

    /**
     * With the default false, a click works whatever the player holds.
     */
    public boolean requireEmptyHand = false;

    private static PickUpTorchesConfig instance;

    public static PickUpTorchesConfig getConfig() {
        // The file is read only on the first call, so later edits take effect only after a
        // restart.
        if (instance == null) {
            instance = new PickUpTorchesConfig();
            instance.loadConfig();
        }
        return instance;
    }

    private void loadConfig() {
        File configFile = new File(CONFIG_FILE_PATH);
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                // Gson returns null for an empty file, and throws for malformed JSON; either way the
                // default value stays.
                PickUpTorchesConfig loadedConfig = GSON.fromJson(reader, PickUpTorchesConfig.class);
                if (loadedConfig != null) {
                    this.requireEmptyHand = loadedConfig.requireEmptyHand;
                }
            } catch (IOException | JsonParseException e) {
                // Read or parse errors are printed and the default is kept instead of stopping
                // startup.
                e.printStackTrace();
            }
        } else {
            // Writes the current default values so a fresh install gets a file to edit.
            saveConfig();
        }
    }

    public void saveConfig() {
        File configFile = new File(CONFIG_FILE_PATH);
        // FileWriter replaces the whole file with the current values.
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
