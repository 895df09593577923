/*
 * Reads enchant-reroll.properties from the loader's config directory once at mod start and parses
 * two cost settings into static fields. It then writes the normalized values back, which creates
 * the file on first run. The enchanting menu's button 3 handler reads these fields.
 */
package com.yourname.reroll;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class EnchantReroll implements ModInitializer {
	public static boolean costEnabled = false;
	public static int costLevels = 1;

	@Override
	public void onInitialize() {
		Path file = FabricLoader.getInstance().getConfigDir().resolve("enchant-reroll.properties");
		Properties props = new Properties();

		try {
			if (Files.exists(file)) {
				try (InputStream in = Files.newInputStream(file)) {
					props.load(in);
				}
			}
			// Any value other than "true" (in any letter case) gives false.
			costEnabled = Boolean.parseBoolean(props.getProperty("costEnabled", "false").trim());
			// Clamped to at least 1, so 0 or -5 become 1; non-numeric text throws, which skips the
			// rewrite below.
			costLevels = Math.max(1, Integer.parseInt(props.getProperty("costLevels", "1").trim()));

			props.setProperty("costEnabled", String.valueOf(costEnabled));
			props.setProperty("costLevels", String.valueOf(costLevels));
			try (OutputStream out = Files.newOutputStream(file)) {
				props.store(out, "Enchant Reroll settings. Set costEnabled=true to charge XP levels per reroll.");
			}
		} catch (IOException | NumberFormatException e) {
			System.err.println("[EnchantReroll] Could not read config, using defaults: " + e);
		}
	}
}
