/*
 * A projectile that passes through entities and blocks, and whose tick hook cuts a column through
 * the ground beneath it. On each call it looks for the first solid block a short way under its
 * current position. It then fills eleven stacked spheres with Blocks.field_150350_a, centred from
 * five above to five below that block, and spawns a particle effect there. Every sphere is
 * filtered through the shared GRIEF_RULE. The player constructor sets damage, armour piercing,
 * life and an on-hit status effect, and registers onTickEvent as the tick hook.
 */
package net.talsario.cartaddon.entities.projectiles.pikaclone;

import java.io.Serializable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DivineCutProjectile extends AbilityProjectileEntity {

	/**
	 * Sets none of the stats, effects or tick hook that the player constructor applies.
	 */
	public DivineCutProjectile(EntityType type, World world) {
		super(type, world);
	}

	public DivineCutProjectile(World world, LivingEntity player) {
		super((EntityType) (Object) PikaExtraProjectiles.DIVINE_CUT.get(), world, player);
		this.setDamage(80.0f);
		this.setArmorPiercing(0.65F);
		this.setMaxLife(45);
		this.setPassThroughEntities();
		this.setPassThroughBlocks();
        // Applies effect field_76440_q for 30 ticks at amplifier 0; the intersection cast makes
        // the lambda Serializable.
        this.withEffects = (IWithEffects & Serializable) () -> {
			return new EffectInstance[]{new EffectInstance(Effects.field_76440_q, 30, 0)};
        };
        // Records the thrower's func_226278_cu_ value once, at launch.
        this.initialY = player.func_226278_cu_();
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}
	
	private void onTickEvent() {
		// A null pos marks that no solid block was found, which the check after the loop relies
		// on.
		BlockPos pos = null;
		int j = 1;

		// Look up to a few blocks below for the first solid block
		while (pos == null) {
			// Offsets checked run from 1 through 6: at j = 6 the block is tested, then j > 5 ends
			// the loop.
			BlockState state = this.field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(j));
			if (state.func_185904_a().func_76220_a()) {
				pos = this.func_233580_cy_().func_177979_c(j);
				break;
			}
			// Without this cap the loop would never end above open space, since pos would stay
			// null.
			if (j > 5)
				break;
			j++;
		}

		// When no solid block lies within six offsets, this tick places no spheres and no
		// particles.
		if (pos != null) {
			
			// Centres step from pos y + 5 down to y - 5, all with radius argument 2 and the same x
			// and z; for pos at y 64 they run from 69 to 59.
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() + 5, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() + 4, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);			
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() + 3, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);				
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() + 2, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);				
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);			
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);	
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);	
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() - 2, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);	
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() - 3, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);	
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() - 4, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);	
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() - 5, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);

			// Shown once per tick that finds ground, at the solid block itself rather than at the
			// projectile.
			WyHelper.spawnParticleEffect((ParticleEffect) (Object) CartParticleEffects.DIVINE_CUT_PROJECTILE.get(), this, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			
		}
		
	}
	
    /**
     * Holds only CoreBlockProtectionRule.INSTANCE and is shared by every instance; static
     * initialisation finishes before any tick can use it.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(new BlockProtectionRule[] { CoreBlockProtectionRule.INSTANCE }).build();
	private double initialY;

}
