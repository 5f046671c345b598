/*
 * Defines a visual projectile whose size is held in the entity data manager and clamped to 1
 * through 50. The ability constructor sets a life of 20, passes through entities, turns off block
 * collision and stores the requested size. func_70088_a adds SIZE with a default of 1F, which must
 * happen before setSize can write it. getSize exposes the value through IFlexibleSizeProjectile.
 */
package net.talsario.cartaddon.entities.projectiles.santoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;

public class MerciesVisualProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile
{

	public MerciesVisualProjectile(EntityType type, World world)
	{
		super(type, world);
    }

    public MerciesVisualProjectile(World world, LivingEntity player, Ability ability, float size)
    {
		super(SantoryuProjectiles.MERCIES_VISUAL.get(), world, player, ability.getCore());
		
		this.setMaxLife(20);
		this.setPassThroughEntities();
		this.setNoVelocityRotation();
		this.setSize(size);
		this.setCollideWithBlocks(false);
		this.func_189654_d(true);

    }

    @Override
    public void func_70071_h_()
    {
        // The empty body means the superclass's func_70071_h_ never runs for this entity.
        return;
    }

    @Override
	public void func_70088_a()
	{
		super.func_70088_a();
		this.func_184212_Q().func_187214_a(SIZE, 1F);
	}

    public void setSize(float size)
    {
		// func_76131_a bounds size to 1 through 50, so 0.5 is stored as 1 and 80 as 50.
		this.func_184212_Q().func_187227_b(SIZE, MathHelper.func_76131_a(size, 1, 50F));
    }

    @Override
    public float getSize()
    {
        return this.func_184212_Q().func_187225_a(SIZE);
    }

	/**
	 * Being static final, SIZE exists from class load, before any instance's func_70088_a adds it.
	 */
	private static final DataParameter<Float> SIZE = EntityDataManager.func_187226_a(MerciesVisualProjectile.class, DataSerializers.field_187193_c);
}
