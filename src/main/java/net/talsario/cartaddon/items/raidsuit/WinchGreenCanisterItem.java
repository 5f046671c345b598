/*
 * Canister that switches a modified human to winch_green.
 */
package net.talsario.cartaddon.items.raidsuit;

public class WinchGreenCanisterItem extends AbstractCanisterItem {

	public WinchGreenCanisterItem() {
		super("winch_green");
	}

}
