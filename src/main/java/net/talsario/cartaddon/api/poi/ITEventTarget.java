/*
 * A POI event target bound to a tracked NPC record. When triggered, it makes that record spawn its
 * mob at the POI's position. Saving writes the record's id, and loading looks the id up in the NPC
 * world data to restore the link.
 */
package net.talsario.cartaddon.api.poi;

import java.util.Optional;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.data.world.CartNPCWorldData;

import xyz.pixelatedw.mineminenomi.api.poi.POIEventTarget;

public class ITEventTarget extends POIEventTarget {
	
	private CartTrackedNPC tracked;
	/**
	 * Holds the id read on load, so save can write it back even when the lookup found no record.
	 */
	private long trackedId;
	
	public ITEventTarget() {
		super();
	}
	
	public ITEventTarget(ServerWorld world, Vector3d pos, long openTime, CartTrackedNPC tracked) {
		super(world, pos, openTime);
		setTracked(tracked);
	}
	
	private void setTracked(CartTrackedNPC tracked) {
		this.tracked = tracked;
		
		// The action reads this.tracked when it fires, not when it is created, so it follows the
		// most recent setTracked call.
		setTriggerAction((world, poi) -> this.tracked.spawnTrackedMob(world, poi.getPosition()));
	}
	
	@Override
	public CompoundNBT save() {
		CompoundNBT tag = super.save();
		tag.func_74772_a("cartTrackedId", tracked != null ? tracked.getId() : trackedId);
		return tag;
	}
	
	@Override
	public void load(CompoundNBT tag) {
		super.load(tag);
		long id = tag.func_74763_f("cartTrackedId");
		trackedId = id;
		
		// When no record matches, tracked keeps its earlier value and this class installs no
		// trigger action.
		Optional<CartTrackedNPC> tracked = CartNPCWorldData.get().getTrackedMob(id);
		if(tracked.isPresent())
			setTracked(tracked.get());
	}
	
	public CartTrackedNPC getTrackedNPC() {
		return tracked;
	}
}
