/*
 * Canister that switches a modified human to electric_shock_blue.
 */
package net.talsario.cartaddon.items.raidsuit;

public class ElectricShockBlueCanisterItem extends AbstractCanisterItem {

	public ElectricShockBlueCanisterItem() {
		super("electric_shock_blue");
	}
	
}
