/*
 * Dragon's roar projectile whose size can be set, reusing the DRAGONS_ROAR entity type from
 * GoeProjectiles. Size lives in a synced data parameter clamped to 1 to 50, so both sides can read
 * it through IFlexibleSizeProjectile. The parameter is defined in func_70088_a, which the entity
 * base constructor runs before this constructor body calls setSize. On hitting a block it explodes
 * with a radius of half its size.
 */
package net.talsario.cartaddon.entities.projectiles.goeextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goe.GoeProjectiles;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class ReworkedDragonsRoarProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile
{

	public ReworkedDragonsRoarProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	/**
	 * The size argument drives the stored size and the horizontal collision extent. For example,
	 * size 10 gives a collision box of 5 by 3 by 5.
	 */
	public ReworkedDragonsRoarProjectile(World world, LivingEntity player, float size, Ability ability)
	{
		super(GoeProjectiles.DRAGONS_ROAR.get(), world, player, ability);
		this.setDamage(8F);
		this.setMaxLife(30);
		this.setPassThroughEntities();
		this.setArmorPiercing(1.0F);
		this.setUnavoidable();
		this.setSize(size);
		// This uses the raw argument, not the clamped value. Size 60 stores 50 but still gives a
		// horizontal extent of 30.
		this.setEntityCollisionSize(size / 2f, 3.0D, size / 2F);
		this.onBlockImpactEvent = this::onBlockImpactEvent;
	}
	
	private void onBlockImpactEvent(BlockPos hit)
	{
		// The explosion is centred on the projectile, not on the hit block. A stored size of 10
		// gives radius 5.
		ExplosionAbility expl = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.getSize() / 2f);
        expl.setHeightDifference(45);
		expl.setStaticBlockResistance(1.35F);
        expl.setProtectOwnerFromFalling(true);
        expl.setExplosionSound(true);
        // The smoke effect gets the size truncated to an int, so 7.9 becomes 7.
        expl.setSmokeParticles(new CommonExplosionParticleEffect((int)this.getSize()));
		expl.setDamageSource(bypassingSource);
		expl.setStaticDamage(0F);
		expl.doExplosion();
	}
	
    /**
     * Float key registered against this class. It must be defined in func_70088_a before any get
     * or set on the data manager.
     */
    private static final DataParameter<Float> SIZE = EntityDataManager.func_187226_a(ReworkedDragonsRoarProjectile.class, DataSerializers.field_187193_c);

    @Override
    public void func_70088_a()
    {
        super.func_70088_a();
        // The default of 1.0 equals the lower clamp bound, so an unset projectile reads as the
        // smallest size.
        this.func_184212_Q().func_187214_a(SIZE, 1.0F);
    }

    public void setSize(float size)
    {
        // Values are clamped before they are stored and synced: 0.5 becomes 1.0 and 80 becomes 50.
        this.func_184212_Q().func_187227_b(SIZE, MathHelper.func_76131_a(size, 1.0F, 50.0F));
    }

    @Override
    public float getSize()
    {
        return this.func_184212_Q().func_187225_a(SIZE);
    }
	
	
}
