/*
 * Canister that switches a modified human to stealth_black.
 */
package net.talsario.cartaddon.items.raidsuit;

public class StealthBlackCanisterItem extends AbstractCanisterItem {

	public StealthBlackCanisterItem() {
		super("stealth_black");
	}

}
