/*
 * Defines a slash projectile that passes through entities. When it hits a block, it sets off an
 * explosion that breaks blocks and damages entities but spares its owner. The caller supplies the
 * linked ability, unlike GClefProjectile, whose ability is fixed.
 */
package net.talsario.cartaddon.entities.projectiles.yoru;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class BlackBladeWildSlashProjectile extends AbilityProjectileEntity
{
   public BlackBladeWildSlashProjectile(EntityType type, World world)
   {
      super(type, world);
   }
   
   public BlackBladeWildSlashProjectile(World world, LivingEntity player, Ability ability)
   {
      super(YoruProjectiles.BLACK_BLADE_WILD_SLASH.get(), world, player, ability);
      this.setDamage(30);
      this.setMaxLife(40);
      this.setBlocksAffectedLimit(218);
      this.setPassThroughEntities();
      // Marks the projectile's own damage source as slash and sets it back, so damage from entity
      // hits counts as slash damage.
      this.setDamageSource(getDamageSource().setSlash());
      this.onBlockImpactEvent = this::onBlockImpactEvent;
   }
   
   private void onBlockImpactEvent(BlockPos hit)
   {
      ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2);
      explosion.setStaticDamage(10);
      explosion.setExplosionSound(true);
      // Only the owner is spared. Other entities take the static 10 damage, blocks in range are
      // destroyed and no fire is left afterwards.
      explosion.setDamageOwner(false);
      explosion.setDestroyBlocks(true);
      explosion.setFireAfterExplosion(false);
      explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
      explosion.setDamageEntities(true);
      explosion.doExplosion();
   }
   
}
