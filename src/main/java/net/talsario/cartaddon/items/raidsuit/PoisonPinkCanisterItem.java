/*
 * Canister that switches a modified human to poison_pink.
 */
package net.talsario.cartaddon.items.raidsuit;

public class PoisonPinkCanisterItem extends AbstractCanisterItem {

	public PoisonPinkCanisterItem() {
		super("poison_pink");
	}
	
}
