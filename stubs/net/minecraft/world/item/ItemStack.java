// Stand-in for the game's item stack; null names the empty stack.
package net.minecraft.world.item;

public class ItemStack {
	private final String item;

	public ItemStack(String item) {
		this.item = item;
	}

	public boolean isEmpty() {
		return item == null;
	}
}
