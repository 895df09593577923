/*
 * Exercises the mod on the stubbed game: config values must come back normalized, a bad number
 * must leave the last good one, and button 3 must reroll offers for costLevels levels, free in
 * creative.
 */
package com.yourname.reroll;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

public class EnchantRerollTest {
	static final Path FILE = Path.of("config/enchant-reroll.properties");

	@BeforeClass
	public static void launch() throws Exception {
		Files.createDirectories(FILE.getParent());
		// Upper-case TRUE and a zero cost give the launch something to normalize, which the first
		// test then checks.
		Files.writeString(FILE, "costEnabled=TRUE\ncostLevels=0");
		Knot.launch();
	}

	@Test
	public void settingsAreNormalizedAndABadNumberIsKept() throws Exception {
		String text = Files.readString(FILE);
		// The leading newlines mean neither key is expected on the first line of the rewritten
		// file.
		assertTrue(text.contains("\ncostEnabled=true") && text.contains("\ncostLevels=1"));
		Files.writeString(FILE, "costLevels=3");
		new EnchantReroll().onInitialize();
		Files.writeString(FILE, "costLevels=abc");
		new EnchantReroll().onInitialize();
		assertEquals(3, EnchantReroll.costLevels);
		assertEquals("costLevels=abc", Files.readString(FILE));
	}

	@Test
	public void rerollFollowsItsRules() {
		// Set here so the outcome does not depend on which test JUnit runs first.
		EnchantReroll.costEnabled = true;
		EnchantReroll.costLevels = 2;
		ServerPlayer player = new ServerPlayer();
		Player client = new Player();
		player.experienceLevel = client.experienceLevel = 3;
		EnchantmentMenu menu = new EnchantmentMenu(new ItemStack("sword"));
		int[] offers = menu.costs.clone();
		// All three calls run, since || only stops at true: a client Player, button 0 and an empty
		// item must each be refused.
		assertFalse(menu.clickMenuButton(client, 3) || menu.clickMenuButton(player, 0)
				|| new EnchantmentMenu(new ItemStack(null)).clickMenuButton(player, 3));
		assertArrayEquals(offers, menu.costs);
		assertEquals(3, client.experienceLevel);
		assertTrue(menu.clickMenuButton(player, 3));
		assertEquals(1, player.experienceLevel);
		assertFalse(Arrays.equals(offers, menu.costs));
		offers = menu.costs.clone();
		// The player now has 1 level, below the cost of 2.
		assertFalse(menu.clickMenuButton(player, 3));
		assertArrayEquals(offers, menu.costs);
		player.creative = true;
		assertTrue(menu.clickMenuButton(player, 3));
		assertEquals(1, player.experienceLevel);
	}
}
