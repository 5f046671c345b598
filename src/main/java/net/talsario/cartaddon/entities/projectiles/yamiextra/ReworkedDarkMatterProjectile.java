/*
 * A projectile that deals 30 damage and expires after 60 ticks. When it strikes a block, it calls
 * AbilityHelper.createSphere at the hit position with the Darkness block.
 */
package net.talsario.cartaddon.entities.projectiles.yamiextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;

/**
 * The ball of darkness thrown by ReworkedDarkMatterAbility. Where it lands a hollow sphere of
 * Darkness is made.
 */
public class ReworkedDarkMatterProjectile extends AbilityProjectileEntity
{
   /**
    * Factory constructor that takes its type from the caller; it sets no damage, life or impact
    * handler.
    */
   public ReworkedDarkMatterProjectile(EntityType type, World world)
   {
      super(type, world);
   }

   /**
    * Throw constructor; it calls ability.getCore(), so a null ability fails here.
    */
   public ReworkedDarkMatterProjectile(World world, LivingEntity player, Ability ability)
   {
      super(ReworkedYamiProjectiles.REWORKED_DARK_MATTER.get(), world, player, ability.getCore());
      this.setDamage(30.0F);
      this.setMaxLife(60);
      // The intersection cast makes the method reference Serializable.
      this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
   }

   private void onBlockImpactEvent(BlockPos hit)
   {
      // CORE_FOLIAGE_ORE is passed as the protection rules for this placement.
      AbilityHelper.createSphere(this.field_70170_p, hit, 5, 5, true, ModBlocks.DARKNESS.get(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE);
   }
}
