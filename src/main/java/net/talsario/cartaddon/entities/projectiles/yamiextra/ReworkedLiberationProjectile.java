/*
 * A projectile that carries a Block chosen by the caller and deals 5 damage. Its block-impact
 * handler is registered but does nothing.
 */
package net.talsario.cartaddon.entities.projectiles.yamiextra;

import java.io.Serializable;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ReworkedLiberationProjectile extends AbilityProjectileEntity
{
   /**
    * Stays null when the entity is built through the type-and-world constructor, because only the
    * ability constructor assigns it.
    */
   public Block block;

   public ReworkedLiberationProjectile(EntityType<?> type, World world)
   {
      // This is an unchecked cast, so the registry must pass an EntityType for this class.
      super((EntityType<? extends AbilityProjectileEntity>)type, world);
   }

   public ReworkedLiberationProjectile(World world, LivingEntity player, Block block, Ability ability)
   {
      super(ReworkedYamiProjectiles.REWORKED_LIBERATION.get(), world, player, ability.getCore());
      this.block = block;
      this.setDamage(5.0F);
      // The cast keeps the handler Serializable, matching the base class's event fields.
      this.onBlockImpactEvent = (IOnBlockImpact & Serializable)this::onBlockImpactEvent;
   }

   public Block getBlock()
   {
      return this.block;
   }

   private void onBlockImpactEvent(BlockPos hit)
   {
   }
}
