// Stand-in for the enchanting table menu; offer costs come from the seed.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class EnchantmentMenu {
	private final DataSlot enchantmentSeed = new DataSlot();
	private final Container enchantSlots;
	public final int[] costs = new int[3];

	public EnchantmentMenu(ItemStack item) {
		enchantSlots = slot -> item;
		slotsChanged(enchantSlots);
	}

	public void slotsChanged(Container inventory) {
		for (int i = 0; i < 3; i++) {
			costs[i] = inventory.getItem(0).isEmpty() ? 0 : 1 + Math.floorMod(enchantmentSeed.get() >> 5 * i, 30);
		}
	}

	public boolean clickMenuButton(Player player, int id) {
		// Always false, while the game's menu enchants for buttons 0 to 2.
		return false;
	}
}
