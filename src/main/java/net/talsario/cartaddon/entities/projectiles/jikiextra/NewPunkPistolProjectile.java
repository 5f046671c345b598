/*
 * Defines a punk pistol projectile that deals 10 damage, steers toward assigned enemies while its
 * owner's punk clash is active, and drops the magnetic items it carries where it hits a block. On
 * each server tick it checks the owner and the clash state, keeps its target if that target is
 * still valid or else asks JikiAssignHelper for a random one, and then blends its motion toward
 * the target.
 */
package net.talsario.cartaddon.entities.projectiles.jikiextra;

import java.io.Serializable;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.jikiextra.JikiAssignHelper;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedPunkPistolsAbility;

import xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.jiki.JikiProjectiles;

public class NewPunkPistolProjectile extends AbilityProjectileEntity
{
	/**
	 * HOMING_RADIUS limits both target picking and target validity, HOMING_SPEED caps the motion
	 * length after steering, and TURN_STRENGTH is the share of the desired direction that is mixed
	 * in each tick.
	 */
	private static final double HOMING_RADIUS = 80.0D;
    private static final double HOMING_SPEED = 2.65D;
    private static final double TURN_STRENGTH = 0.32D;
	private List<ItemStack> magneticItems;
	private LivingEntity homingTarget;
	
    public NewPunkPistolProjectile(EntityType type, World world) 
    {
        super(type, world);
    }
    
    public NewPunkPistolProjectile(World world, LivingEntity player, List<ItemStack> magneticItems) 
    {
        super((EntityType) JikiProjectiles.PUNK_PISTOL.get(), world, player, ReworkedPunkPistolsAbility.INSTANCE);
        this.setDamage(10F);
        this.magneticItems = magneticItems;
        
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
        this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
        
    }
    
    private void onTickEvent()
    {
    	if (field_70170_p.field_72995_K)
    		return;
    	
    	Entity throwerEntity = getThrower();
    	if (!(throwerEntity instanceof LivingEntity))
    		return;
    	LivingEntity owner = (LivingEntity)throwerEntity;
    	
    	if (!JikiAssignHelper.isPunkClashActive(owner))
    		return;
    	
    	// A target is replaced only when it fails validation, so a valid target is kept across
    	// ticks. The second check covers a lookup that finds nothing suitable, and in that case
    	// the tick ends without steering.
    	if (!isValidHomingTarget(owner, homingTarget))
    	{
    		homingTarget = JikiAssignHelper.getRandomAssignedTarget(owner, HOMING_RADIUS);
    	}
    	
    	if (!isValidHomingTarget(owner, homingTarget))
    		return;
    	
    	homeToward(homingTarget);
    }
    
    private boolean isValidHomingTarget(LivingEntity owner, LivingEntity target)
    {
    	if (owner == null || target == null)
    		return false;
    	
    	if (!target.func_70089_S())
    		return false;
    	
    	if (!JikiAssignHelper.isAssignedBy(target, owner))
    		return false;
    	
    	// The comparison is done in squared form against 80 squared, which is 6400.
    	return func_70068_e(target) <= (HOMING_RADIUS * HOMING_RADIUS);
    }
    
    private void homeToward(LivingEntity target)
    {
    	net.minecraft.util.math.vector.Vector3d targetPos = 
    		target.func_174824_e(1.0F).func_178788_d(func_213303_ch());
    	
    	// An offset this small gives no dependable direction to normalize, so steering is skipped.
    	if (targetPos.func_189985_c() < 0.05D)
    		return;
    	
    	net.minecraft.util.math.vector.Vector3d desiredMotion = targetPos.func_72432_b().func_186678_a(HOMING_SPEED);
    	net.minecraft.util.math.vector.Vector3d currentMotion = func_213322_ci();
    	
    	// A nearly stopped projectile takes the desired motion directly, so the blend starts from
    	// full speed.
    	if (currentMotion.func_189985_c() < 0.05D)
    		currentMotion = desiredMotion;
    	
    	// Blend the current motion towards the target direction, capped at the homing speed
    	net.minecraft.util.math.vector.Vector3d newMotion = currentMotion.func_186678_a(1.0D - TURN_STRENGTH)
    			.func_178787_e(desiredMotion.func_186678_a(TURN_STRENGTH));
    	
    	// Example: a current motion of 2.65 along x and a desired motion of 2.65 along z blend to
    	// 1.802 x and 0.848 z, a length of about 1.99, which is under the cap of 2.65 squared,
    	// 7.0225.
    	if (newMotion.func_189985_c() > HOMING_SPEED * HOMING_SPEED)
    		newMotion = newMotion.func_72432_b().func_186678_a(HOMING_SPEED);
    	
    	func_213317_d(newMotion);
    	field_70160_al = true;
    	
    	// The two angle fields are recomputed from the new motion with atan2 and converted to
    	// degrees.
    	double horizontal = Math.sqrt(newMotion.field_72450_a * newMotion.field_72450_a
                + newMotion.field_72449_c * newMotion.field_72449_c);
    	field_70177_z = (float)(Math.atan2(newMotion.field_72450_a, newMotion.field_72449_c) * 180D / Math.PI);
    	field_70125_A = (float)-(Math.atan2(newMotion.field_72448_b, horizontal) * 180D / Math.PI);
    }
    
    private void onBlockImpactEvent(BlockPos hit)
    {
    	// Drops happen only for a PlayerEntity thrower, which is the type that dropComponentItems
    	// takes.
    	if (getThrower() == null || !(getThrower() instanceof PlayerEntity))
    		return;
    	
    	JikiHelper.dropComponentItems((PlayerEntity) getThrower(), hit, magneticItems);
    }
}
