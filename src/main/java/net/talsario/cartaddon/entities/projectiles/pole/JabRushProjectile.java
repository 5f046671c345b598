/*
 * Projectile for the jab rush ability whose damage comes from the thrower's held item. On hitting
 * a living entity, it briefly dazes the entity and flings it in the direction the thrower faced at
 * launch, using the stored look vector.
 */
package net.talsario.cartaddon.entities.projectiles.pole;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.pole.JabRushAbility;

import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class JabRushProjectile extends AbilityProjectileEntity 
{

	private ItemStack itemStack = ItemStack.field_190927_a;
	private float zRot;
	private Vector3d lookVec;
	
	public JabRushProjectile(EntityType type, World world)
	{
		super(type, world);
		// When created from the entity type alone there is no thrower, so the look vector starts
		// as zero.
		this.lookVec = Vector3d.field_186680_a;
	}

    public JabRushProjectile(World world, LivingEntity thrower) {this(world, thrower, thrower.func_184614_ca().func_77946_l());this.lookVec = thrower.func_70040_Z();}

    public JabRushProjectile(World world, LivingEntity thrower, ItemStack stack) {
    	super(PoleProjectiles.JAB_RUSH.get(), world, thrower, JabRushAbility.INSTANCE);
        this.itemStack = stack;
        this.lookVec = thrower.func_70040_Z();
        float damage = ItemsHelper.getItemDamage(itemStack);
        // Half the item's damage plus 6, so an item worth 8 gives 10 and one worth 7 gives 9.5.
        this.setDamage(damage / 2 + 6);
        this.setMaxLife(13);
        this.setAffectedByImbuing();
        this.setEntityCollisionSize(2, 2, 2);
        this.onEntityImpactEvent = this::onHitEntity;
    }
    
    private void onHitEntity(LivingEntity entity)
    {
    	entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 5));
    	entity.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 5));
    	// The normalized look vector is scaled by 2.5 horizontally and lifted by 0.15, so facing
    	// straight along x gives a velocity of (2.5, 0.15, 0).
    	Vector3d speed = lookVec.func_72432_b().func_216372_d(2.5, 1.0, 2.5).func_72441_c(0, 0.15, 0);
    	entity.func_213317_d(speed);
    }
    
    public ItemStack getItem() {return itemStack;}

    /**
     * The stack is written after the parent's data, so readSpawnData must read it back in this
     * same order.
     */
    @Override public void writeSpawnData(PacketBuffer buffer) {super.writeSpawnData(buffer);buffer.func_150788_a(itemStack);}

    @Override public void readSpawnData(PacketBuffer buffer) {super.readSpawnData(buffer);itemStack = buffer.func_150791_c();}

    public float getRotation() {return zRot;}
}
