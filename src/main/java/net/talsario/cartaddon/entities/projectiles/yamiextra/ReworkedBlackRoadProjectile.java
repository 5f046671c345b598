/*
 * Turns ground ahead of a moving projectile into the mod's darkness block, running once per server
 * tick through onTickEvent. Each tick needs a living owner that holds
 * ReworkedAbsorbedBlocksAbility, and a non-zero horizontal velocity. The code walks seven steps
 * along that heading, and the disk it covers widens from radius 1 to 4. In every column of each
 * disk it converts at most one exposed block, and it records that block's prior state in the
 * owner's absorbed-blocks passive.
 */
package net.talsario.cartaddon.entities.projectiles.yamiextra;

import java.io.Serializable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.yamiextra.ReworkedAbsorbedBlocksAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedBlackRoadProjectile extends AbilityProjectileEntity
{
   public ReworkedBlackRoadProjectile(EntityType<Entity> type, World world)
   {
      super(type, world);
   }

   public ReworkedBlackRoadProjectile(World world, LivingEntity player, Ability ability)
   {
      super(ReworkedYamiProjectiles.REWORKED_BLACK_ROAD.get(), world, player, ability.getCore());
      // The projectile lives 20 ticks and passes through both entities and blocks, so the tick
      // handler does all of its work.
      this.setMaxLife(20);
      this.setDamage(10.0F);
      this.setPassThroughEntities();
      this.setPassThroughBlocks();
      // The cast to an intersection type makes the method reference Serializable as well as an
      // IOnTick.
      this.onTickEvent = (IOnTick & Serializable)this::onTickEvent;
   }

   private void onTickEvent()
   {
      // Block changes happen only on the logical server; on the client the tick does nothing.
      if(this.field_70170_p.field_72995_K)
      {
         return;
      }
      
      LivingEntity owner = this.func_234616_v_() instanceof LivingEntity ? (LivingEntity)this.func_234616_v_() : null;
      if(owner == null)
      {
         return;
      }

      IAbilityData data = AbilityDataCapability.get(owner);
      ReworkedAbsorbedBlocksAbility absorbed = data.getPassiveAbility(ReworkedAbsorbedBlocksAbility.INSTANCE);
      if(absorbed == null)
      {
         return;
      }

      BlockPos origin = this.func_233580_cy_();
      double dirX = this.func_213322_ci().field_72450_a;
      double dirZ = this.func_213322_ci().field_72449_c;
      double length = Math.sqrt(dirX * dirX + dirZ * dirZ);
      // With no horizontal motion there is no heading, and dividing by zero below would give NaN
      // coordinates.
      if(length == 0.0)
      {
         return;
      }

      dirX /= length;
      dirZ /= length;

      int maxDistance = 6;
      int maxRadius = 4;

      for(int i = 0; i <= maxDistance; i++)
      {
         // Truncation makes the radius per step 1,1,1,2,2,3,4 for i = 0..6, because for example
         // i=4 gives (4/6)*4 = 2.67, which becomes 2.
         int radius = Math.max(1, (int)((float)i / (float)maxDistance * maxRadius));
         // The int cast truncates toward zero, so a centre of -3.7 becomes -3.
         int centerX = (int)(origin.func_177958_n() + dirX * i);
         int centerZ = (int)(origin.func_177952_p() + dirZ * i);

         // Each column is scanned from up to 6 blocks above the origin, capped below the world
         // height, down to just above minY, so minY itself is never examined.
         int startY = Math.min(this.field_70170_p.func_217301_I() - 1, origin.func_177956_o() + 6);
         int minY = Math.max(1, origin.func_177956_o() - 6);

         for(int dx = -radius; dx <= radius; dx++)
         {
            for(int dz = -radius; dz <= radius; dz++)
            {
               // This skips corners of the square so that only cells inside the circle of this
               // radius are visited.
               if((dx * dx + dz * dz) > radius * radius)
               {
                  continue;
               }

               // Scan the column downwards and turn the first exposed solid block into darkness
               BlockPos.Mutable scan = new BlockPos.Mutable(centerX + dx, startY, centerZ + dz);

               while(scan.func_177956_o() > minY)
               {
                  BlockState state = this.field_70170_p.func_180495_p(scan);

                  // An existing darkness block ends the column, so ground that has already been
                  // converted is not dug deeper.
                  if(state.func_177230_c() == ModBlocks.DARKNESS.get())
                  {
                     break;
                  }

                  if(state.func_185904_a().func_76218_k() && this.isExposedToAir(this.field_70170_p, scan))
                  {
                     // An immutable copy is taken because scan keeps moving, and the position
                     // handed to the passive must stay fixed.
                     BlockPos pos = scan.func_185334_h();
                     BlockState originalState = this.field_70170_p.func_180495_p(pos);

                     // The passive records a block only when protection rules allowed the
                     // placement.
                     if(AbilityHelper.placeBlockIfAllowed(owner, pos, ModBlocks.DARKNESS.get().func_176223_P(), 3, DefaultProtectionRules.CORE_FOLIAGE_ORE))
                     {
                        WyHelper.spawnParticleEffect(ModParticleEffects.DARK_MATTER_CHARGING.get(), this, pos.func_177958_n(), pos.func_177956_o() + 0.5F, pos.func_177952_p());
                        absorbed.addAbsorbedBlock(originalState, pos, pos);
                     }
                     // The loop breaks whether or not placement succeeded, so each column is
                     // changed at most once per tick.
                     break;
                  }

                  scan.func_189536_c(Direction.DOWN);
               }
            }
         }
      }
   }

   /**
    * Returns true as soon as any of the six neighbouring positions is air.
    */
   private boolean isExposedToAir(World world, BlockPos pos)
   {
      for(Direction dir : Direction.values())
      {
         BlockPos neighbour = pos.func_177972_a(dir);
         if(world.func_180495_p(neighbour).isAir(world, neighbour))
         {
            return true;
         }
      }
      return false;
   }

}
