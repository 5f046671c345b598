/*
 * Canister that switches a modified human to sparkling_red.
 */
package net.talsario.cartaddon.items.raidsuit;

public class SparklingRedCanisterItem extends AbstractCanisterItem {

	public SparklingRedCanisterItem() {
		super("sparkling_red");
	}
	
}
