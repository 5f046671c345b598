/*
 * Swaps three trainer entity types for this addon's trainers while TrainerSpawner.spawn runs, so
 * the spawner creates the addon's trainers instead.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.EntityType;
import net.talsario.cartaddon.init.CartEntities;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.world.spawners.TrainerSpawner;

@Mixin(TrainerSpawner.class)
public abstract class TrainerSpawningMixin {

	/**
	 * Runs each time spawn stores a value into its EntityType local, and whatever this returns is
	 * stored in its place.
	 */
	@ModifyVariable(method = "spawn", at = @At(value = "STORE"), remap = false)
	private EntityType<?> modifyEntityType(EntityType<?> entityType) {
		if(ModEntities.BRAWLER_TRAINER.get().equals(entityType))
			return CartEntities.A_BRAWLER_TRAINER.get();
		
		if(ModEntities.SWORDSMAN_TRAINER.get().equals(entityType))
			return CartEntities.A_SWORDSMAN_TRAINER.get();
		
		if(ModEntities.BLACK_LEG_TRAINER.get().equals(entityType))
			return CartEntities.A_BLACKLEG_TRAINER.get();
		// Any other type, including the addon's own trainers, passes through unchanged.
		return entityType;
	}
}
