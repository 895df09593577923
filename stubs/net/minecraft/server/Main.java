// Stand-in for the game server, and the start: LEVELS CLICKS [ITEM].
package net.minecraft.server;

import java.util.Arrays;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;

public class Main {
	/**
	 * Runs no server, unlike the game's: it only clicks button 3 repeatedly.
	 */
	public static void main(String[] args) throws Exception {
		Knot.launch();
		ServerPlayer player = new ServerPlayer();
		player.experienceLevel = Integer.parseInt(args[0]);
		EnchantmentMenu menu = new EnchantmentMenu(new ItemStack(args.length > 2 ? args[2] : null));
		System.out.println("offers " + Arrays.toString(menu.costs));
		for (int i = 0; i < Integer.parseInt(args[1]); i++) {
			System.out.println(menu.clickMenuButton(player, 3) + " " + Arrays.toString(menu.costs) + " levels " + player.experienceLevel);
		}
	}
}
