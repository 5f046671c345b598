/*
 * Defines a heavy soot projectile that flies through both entities and blocks for 45 ticks,
 * dealing 30 damage and a 200-tick soot effect. It carves a trench in the ground beneath its path.
 * On each tick the hook searches downward for the first solid block, clears two stacked spheres of
 * air there under a shared block-protection rule, and emits particles at that spot.
 */
package net.talsario.cartaddon.entities.projectiles.susu;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.susu.ShokuroAbility;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShokuroProjectile extends AbilityProjectileEntity
{
	/**
	 * Built once and shared by every instance. It wraps the core protection rule and decides which
	 * blocks the carving spheres may replace.
	 */
	private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(CoreBlockProtectionRule.INSTANCE).build();
	private double initialY;
	
	public ShokuroProjectile(EntityType<? extends ShokuroProjectile> type, World world)
	{
		super(type, world);
	}

	public ShokuroProjectile(World world, LivingEntity player)
	{
		super(SusuProjectiles.SHOKURO.get(), world, player, ShokuroAbility.INSTANCE);
		this.setDamage(30F);
        this.setMaxLife(45);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        this.withEffects = () ->
        {
        	return new EffectInstance[]
            { 
        			new EffectInstance(CartEffects.SOOT.get(), 200, 1)
        	};
        };
        this.initialY = player.func_226278_cu_();
        this.setEntityCollisionSize(2.0D);
        this.onTickEvent = this::onTickEvent;
	}
	
	private void onTickEvent()
	{
		// Look up to a few blocks below for solid ground and carve it out
		BlockPos pos = null;
		// The search starts one block below and moves down. Because the j > 5 test comes after the
		// check, j runs from 1 to 6. Example: at y=70 with stone at y=66, j=4 finds it. If y=69
		// down to y=64 are all non-solid, pos stays null and nothing is dug on that tick.
		for (int j = 1; pos == null; ++j) {
			BlockState state = this.field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(j));
			if (state.func_185904_a().func_76220_a()) {
				pos = this.func_233580_cy_().func_177979_c(j);
				break;
			}
			if (j > 5)
			{
				break;
			}
		}
		// Clearing a second sphere one block below pos makes the hole deeper than one sphere
		// would.
		if (pos != null) {
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 2,Blocks.field_150350_a, GRIEF_RULE);
			AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p(), 2,Blocks.field_150350_a, GRIEF_RULE);
			WyHelper.spawnParticleEffect(CartParticleEffects.SHOKURO.get(), this, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
	}
}
