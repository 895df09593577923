// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import java.util.Random;

public class Player {
	public int experienceLevel;
	public boolean creative;

	public boolean isCreative() {
		return creative;
	}

	/**
	 * Unlike the game, never clamps levels at zero.
	 */
	public void giveExperienceLevels(int levels) {
		experienceLevel += levels;
	}

	public Random getRandom() {
		return new Random();
	}
}
