/*
 * Fires a beam that deals no damage, explodes at each block it strikes, trails frost particles and
 * removes itself once it drifts too far from its thrower. The constructor wires onTickEvent and
 * onHitBlock as the per-tick and block-impact callbacks. The range field, which setRange may
 * change, sets how far the beam may go before removal.
 */
package net.talsario.cartaddon.entities.projectiles.kagero;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.uoseiryu.SeiryuProjectiles;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FrostBeamProjectile extends AbilityProjectileEntity {
	
	/**
	 * Default 10; the tick check removes the beam at range + 5, so at 15 blocks from the thrower
	 * unless setRange changes it.
	 */
	double range = 10;
	
	public FrostBeamProjectile(EntityType type, World world) {
        super(type, world);
    }

    public FrostBeamProjectile(World world, LivingEntity player) {
        super(SeiryuProjectiles.BOLO_BREATH.get(), world, player);
        this.setDamage(0);
        this.setArmorPiercing(0);
        this.setPassThroughEntities();
        this.setBlocksAffectedLimit(2000);
        this.setMaxLife(40);
        this.onTickEvent = this::onTickEvent;
        this.onBlockImpactEvent = this::onHitBlock;
    }

    private void onHitBlock(BlockPos blockPos) {
        // Each block impact gets its own explosion of size 5.5, centred on the struck block's
        // integer coordinates.
        ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), 5.5F);

        explosion.doExplosion();
    }

    private void onTickEvent() {
    	
    	if(!this.field_70170_p.field_72995_K) {
    		// Remove the beam once it is too far from its thrower
    		if(this.getThrower() != null && this.getThrower().func_70089_S()) {
    			// Takes the square root of the squared distance between block positions, so the
    			// comparison below is in blocks.
    			double distance = Math.sqrt(this.getThrower().func_233580_cy_().func_177951_i(this.func_233580_cy_()));
    			
    			if(distance >= this.range + 5)
    				this.func_70106_y();
    		}
    		
	        for (int i = 0; i < 5; i++) {
	        	
	        	 double offsetX = WyHelper.randomDouble() * 3;
	             double offsetY = WyHelper.randomDouble() * 3;
	             double offsetZ = WyHelper.randomDouble() * 3;
	             
	             SimpleParticleData data = new SimpleParticleData(ModParticleTypes.YUKI.get());
	             
	             // Per particle, 40% stay YUKI and the other 60% split evenly on the nextInt(20)
	             // roll, giving 30% YUKI2 and 30% YUKI3.
	             if (super.field_70170_p.field_73012_v.nextInt(100) < 60) {                
	                 data = new SimpleParticleData(super.field_70170_p.field_73012_v.nextInt(20) < 10 ? ModParticleTypes.YUKI2.get() : ModParticleTypes.YUKI3.get());
	             }
	             
	             // One tolerance value feeds all three colour channels, so every particle is a
	             // shade of grey at alpha 0.35.
	             float c = WyHelper.colorTolerance(0.65F);
	             data.setColor(c, c, c, 0.35F);
	             data.setLife(30);
	             data.setSize(15.0F);
	             
	             WyHelper.spawnParticles(data, (ServerWorld) super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() + offsetY, super.func_226281_cx_() + offsetZ);
	
	         }
    	}
    }
    
    public void setRange(double dist) {
    	this.range = dist;
    }
}
