package net.talsario.cartaddon.api.helpers;

import net.talsario.cartaddon.cartapi.CartRegistry;

/**
 * Records translation lines for keys that no registry helper covers, e.g. attribute names.
 */
public class LangHelper {
	/**
	 * Adds the line to the lang map: key to English text.
	 */
	public static void registerLine(String key, String text) {
		CartRegistry.registerName(key, text);
	}
}
