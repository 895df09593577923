package com.yourname.reroll.mixin;

import com.yourname.reroll.EnchantReroll;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.EnchantmentMenu;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Handles menu button 3 of the enchanting table as a reroll: it picks a new
 * enchantment seed and recomputes the offered enchantments, optionally
 * charging XP levels.
 */
@Mixin(EnchantmentMenu.class)
public abstract class EnchantmentMenuMixin {
	@Shadow @Final private DataSlot enchantmentSeed;
	@Shadow @Final private Container enchantSlots;

	@Shadow public abstract void slotsChanged(Container inventory);

	@Inject(method = "clickMenuButton", at = @At("HEAD"), cancellable = true)
	private void reroll$onButton(Player player, int id, CallbackInfoReturnable<Boolean> cir) {
		if (id != 3) return; // all other buttons stay vanilla
		// Client side reports false without touching seed or XP, so both change only on the
		// server.
		if (!(player instanceof ServerPlayer)) {
			cir.setReturnValue(false);
			return;
		}
		// Must have an item in the item slot to reroll enchantments on it.
		if (enchantSlots.getItem(0).isEmpty()) {
			cir.setReturnValue(false);
			return;
		}

		// Creative players are never charged.
		boolean charge = (EnchantReroll.costEnabled && !player.isCreative());
		// Checked before deducting, so a reroll never drives levels below zero; costLevels 3 at
		// level 2 is refused.
		if (charge && player.experienceLevel < EnchantReroll.costLevels) {
			cir.setReturnValue(false);
			return;
		}
		if (charge) player.giveExperienceLevels(-EnchantReroll.costLevels);

		// Change the seed (changes enchantment offers), then recompute the
		// offers for the current item.
		enchantmentSeed.set(player.getRandom().nextInt());
		slotsChanged(enchantSlots);
		// Cancelling at HEAD skips vanilla handling of button 3.
		cir.setReturnValue(true);
	}
}
