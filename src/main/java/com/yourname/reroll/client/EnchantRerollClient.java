/*
 * Client entry point; its initializer currently registers nothing.
 */
package com.yourname.reroll.client;

import net.fabricmc.api.ClientModInitializer;

public class EnchantRerollClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
