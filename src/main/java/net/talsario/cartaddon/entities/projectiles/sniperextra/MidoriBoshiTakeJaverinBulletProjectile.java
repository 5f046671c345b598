/*
 * Defines a bullet for MidoriBoshiTakeJavreinAbility that deals 8 damage. When it hits a block, it
 * spawns 55 MidoriBoshiTakeJaverinProjectile pillars around its own position. Each pillar is
 * created underground and aimed upward, and the pillar class then holds itself still and times
 * itself out.
 */
package net.talsario.cartaddon.entities.projectiles.sniperextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.sniperextra.MidoriBoshiTakeJavreinAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MidoriBoshiTakeJaverinBulletProjectile extends AbilityProjectileEntity {
	
	/**
	 * The type-only constructor sets neither damage nor the block handler.
	 */
	public MidoriBoshiTakeJaverinBulletProjectile(EntityType type, World world) {
		super(type, world);
	}
	
	public MidoriBoshiTakeJaverinBulletProjectile(World world, LivingEntity player) {
		
		super((EntityType) SniperExtraProjectiles.TAKE_JAVE_RIN_BULLET.get(), world, player, MidoriBoshiTakeJavreinAbility.INSTANCE);
		
		this.setDamage(8.0F);
    	
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
        
    }
	
	private void onBlockImpactEvent(BlockPos hit) {
        // Spawns a field of pillars rising from below the impact point
        for (int i = 0; i < 55; i++) {
            // A random whole-number range plus a random fraction scatters each pillar on x and z
            // around the bullet.
            double offsetX = WyHelper.randomWithRange(-5, 5) + WyHelper.randomDouble();
            double offsetZ = WyHelper.randomWithRange(-5, 5) + WyHelper.randomDouble();

            MidoriBoshiTakeJaverinProjectile pillar = new MidoriBoshiTakeJaverinProjectile(this.field_70170_p, this.getThrower());
            // Pillars start 6 blocks plus a random fraction below the bullet's position, not the
            // hit block's, with zero yaw and pitch.
            pillar.func_70012_b(this.func_226277_ct_() + offsetX, this.func_226278_cu_() - 6.0D - WyHelper.randomDouble(), this.func_226281_cx_() + offsetZ, 0.0F, 0.0F);
            // Aimed straight up at speed 1.5 with no spread. The tiny y component only sets the
            // direction.
            pillar.func_70186_c(0.0D, 0.001D, 0.0D, 1.5F, 0.0F);

            this.field_70170_p.func_217376_c(pillar);
        }
    }
	
}
