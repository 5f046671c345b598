/*
 * A piercing projectile that passes through blocks and entities, deals 30 damage plus dizziness,
 * and digs a trench under its path as it flies. Each tick it scans downward for the nearest solid
 * block and, if it finds one, carves two stacked air spheres there, filtered by a block protection
 * rule, with breaking-block particles.
 */
package net.talsario.cartaddon.entities.projectiles.hasshoken;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.hasshoken.KiryuKirikugiAbility;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KiryuKirikugiProjectile extends AbilityProjectileEntity 
{    
	/**
	 * Factory constructor; no tick handler is set, so factory-built instances do not dig.
	 */
	public KiryuKirikugiProjectile(EntityType type, World world) 
    {
        super(type, world);
	}

    public KiryuKirikugiProjectile(World world, LivingEntity player) 
    {
		super(HasshokenProjectiles.KIRYU_KIRIKUGI.get(), world, player, KiryuKirikugiAbility.INSTANCE);
        this.setDamage(30.0F);
        this.setMaxLife(45);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        // Dizziness lasts 80 ticks at amplifier 1, which is level II.
        this.withEffects = () -> { return new EffectInstance[] 
        { new EffectInstance(ModEffects.DIZZY.get(), 80, 1) }; };
        this.initialY = player.func_226278_cu_();
        // Widens entity hits to a collision size of 2.0, beyond the 3.0 by 3.0 registered hitbox
        // alone.
        this.setEntityCollisionSize(2.0D);

        this.onTickEvent = this::onTickEvent;
	}    
    
	private void onTickEvent()
	{
        // Look for the first solid block a few blocks below the projectile and dig it out
        BlockPos pos = null;
        // Offsets run from 1 upward: blocks 1 through 6 below are checked, and the loop stops
        // after testing offset 6, since 6 > 5.
        int offset = 1;
        while(pos == null)
        {
            BlockState state = this.field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(offset));
            // The test uses the block's material solidity, so air and non-solid materials are
            // skipped.
            if(state.func_185904_a().func_76220_a())
            {
                pos = this.func_233580_cy_().func_177979_c(offset);
                break;
            }
            if(offset > 5) break;
            offset++;
        }

        // With no solid block in those six, nothing is dug on this tick.
        if(pos!=null)
        {
            // Radius-2 air spheres at the found block and one block lower deepen the cut;
            // GRIEF_RULE decides which blocks may be replaced.
            AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);
            AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o() - 1, pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);

            // Particles mark the found block rather than the projectile.
            WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), this, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
	}

    private double initialY;
    /**
     * Built only from the core protection rule and shared by every instance, since it is static.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(new BlockProtectionRule[] { CoreBlockProtectionRule.INSTANCE }).build();
}
