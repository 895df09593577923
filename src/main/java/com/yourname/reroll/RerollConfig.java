/*
 * Performs the same read, normalize and rewrite of enchant-reroll.properties as the mod
 * initializer, but only when load() is called. Until then, its static fields keep their defaults.
 */
package com.yourname.reroll;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/** Loads reroll settings from config/enchant-reroll.properties. */
public class RerollConfig {
	public static boolean costEnabled = false;
	public static int costLevels = 1;

	/**
	 * Safe to call repeatedly: each call re-reads the file and overwrites both fields.
	 */
	public static void load() {
		Path file = FabricLoader.getInstance().getConfigDir().resolve("enchant-reroll.properties");
		Properties props = new Properties();

		try {
			if (Files.exists(file)) {
				try (InputStream in = Files.newInputStream(file)) {
					props.load(in);
				}
			}
			costEnabled = Boolean.parseBoolean(props.getProperty("costEnabled", "false").trim());
			costLevels = Math.max(1, Integer.parseInt(props.getProperty("costLevels", "1").trim()));

			// Stores the parsed forms, so a file holding costLevels=0 is rewritten as 1.
			props.setProperty("costEnabled", String.valueOf(costEnabled));
			props.setProperty("costLevels", String.valueOf(costLevels));
			try (OutputStream out = Files.newOutputStream(file)) {
				props.store(out, "Enchant Reroll settings. Set costEnabled=true to charge XP levels per reroll.");
			}
		} catch (IOException | NumberFormatException e) {
			// If parsing costLevels fails, costEnabled may already hold the file's value while
			// costLevels keeps its previous value.
			System.err.println("[EnchantReroll] Could not read config, using defaults: " + e);
		}
	}
}
