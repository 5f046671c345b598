package net.talsario.cartaddon.api.helpers;

import java.util.Collection;

import net.minecraft.util.math.BlockPos;

import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;

/**
 * Structure helpers of the addon.
 */
public class CartStructuresHelper {
	/**
	 * The positions of the structures spawned so far. The addon's structures record themselves in
	 * the host's collection, so this is that same shared collection, not a copy.
	 */
	public static final Collection<BlockPos> SPAWNED_STRUCTURES = StructuresHelper.SPAWNED_STRUCTURES;
}
