/*
 * A spore projectile that passes through entities and blocks and applies paralysis and spore toxin
 * on contact. As it flies, it plants one of two blocks on the ground beneath it. Each tick, the
 * tick hook scans below the projectile's block position for the first block whose material passes
 * func_76220_a. When field_72995_K is false, it places a block above that ground and spawns a
 * particle burst.
 */
package net.talsario.cartaddon.entities.projectiles.noko;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.noko.RunHyphaAbility;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RunHyphaProjectile extends AbilityProjectileEntity {

	public RunHyphaProjectile(EntityType type, World world) {
		super(type, world);
	}

	public RunHyphaProjectile(World world, LivingEntity player) {
		super(NokoProjectiles.RUN_HYPHA.get(), world, player, RunHyphaAbility.INSTANCE);
		
		setDamage(10.0F);
		setMaxLife(45);
		setPassThroughEntities();
		setPassThroughBlocks();
		// The supplier builds new effect instances on each call: paralysis for 80 at amplifier 1
		// and spore toxin for 40 at amplifier 1.
		withEffects = () -> new EffectInstance[] {
			new EffectInstance(ModEffects.PARALYSIS.get(), 80, 1),
			new EffectInstance(CartEffects.SPORE_TOXIN.get(), 40, 1)
		};
		initialY = player.func_226278_cu_();
		setEntityCollisionSize(2.0D);

		onTickEvent = () -> this.onTickEvent();
	}
	
	private static final BlockProtectionRule GRIEF_RULE = (new BlockProtectionRule.Builder(CoreBlockProtectionRule.INSTANCE)).build();

	private double initialY;

	/**
	 * This runs every tick, so a projectile crossing open ground can place many blocks along its
	 * path.
	 */
	private void onTickEvent() {
		// Look a few blocks down for solid ground, then grow a mushroom on top of it
		BlockPos groundPos = null;
		// depth runs from 1 to 6. The block 6 below is still checked before depth > 5 ends the
		// search, so ground deeper than that is ignored.
		int depth = 1;
		while (groundPos == null) {
			// Example: if depths 1 and 2 fail the material check and depth 3 passes, groundPos is
			// three blocks below and the loop stops there.
			BlockPos checkPos = func_233580_cy_().func_177979_c(depth);
			BlockState state = field_70170_p.func_180495_p(checkPos);
			if (state.func_185904_a().func_76220_a()) {
				groundPos = checkPos;
				break;
			}
			if (depth > 5) {
				break;
			}
			depth++;
		}

		if (groundPos != null) {
			if (!this.field_70170_p.field_72995_K) {
				BlockPos placePos = groundPos.func_177984_a();

				if (this.field_70170_p.func_175623_d(placePos)) {
					// A coin flip picks which of the two blocks is placed, and both calls pass the
					// same flag 3.
					if (field_70146_Z.nextBoolean()) {
						this.field_70170_p.func_180501_a(placePos, Blocks.field_150337_Q.func_176223_P(), 3);
					} else {
						this.field_70170_p.func_180501_a(placePos, Blocks.field_150338_P.func_176223_P(), 3);
					}
					// The particles are offset to the centre of the placed block, and they appear
					// only when a block was actually placed.
					WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), this, placePos.func_177958_n() + 0.5D, placePos.func_177956_o() + 0.1D, placePos.func_177952_p() + 0.5D);
				}
				
			}
		}
	}

}
