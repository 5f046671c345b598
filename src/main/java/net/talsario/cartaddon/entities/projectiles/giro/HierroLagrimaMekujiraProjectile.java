/*
 * Projectile fired by HierroLagrimaMekujiraAbility. It deals 30 damage with 0.5 armor piercing,
 * passes through entities and has a max life of 32. Each entity it hits is made dizzy. The
 * spawning constructor stores the two private handlers in the base class's event fields, which is
 * how impact and per-tick behaviour reach the base projectile logic. On the server, every tick
 * sheds particles around the projectile.
 */
package net.talsario.cartaddon.entities.projectiles.giro;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.giro.HierroLagrimaMekujiraAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HierroLagrimaMekujiraProjectile extends AbilityProjectileEntity
{

  /**
   * Used by the entity type factory in GiroProjectiles. It sets none of the combat stats, which
   * only the spawning constructor below applies.
   */
  public HierroLagrimaMekujiraProjectile(EntityType type, World world)
  {
    super(type, world);
  }

  public HierroLagrimaMekujiraProjectile(World world, LivingEntity player)
  {
    super(GiroProjectiles.HIERRO_LAGRIMA_MEKUJIRA.get(), world, player, HierroLagrimaMekujiraAbility.INSTANCE);

    this.setDamage(30F);
    this.setArmorPiercing(0.5F);
    this.setMaxLife(32);
    this.setPassThroughEntities();
    this.onEntityImpactEvent = this::onEntityImpactEvent;
    this.onTickEvent = this::onTickEvent;
  }

  private void onEntityImpactEvent(LivingEntity target)
  {
    // Duration 60 ticks is three seconds at 20 ticks per second, and amplifier 0 is the first
    // effect level.
    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0));
  }
  
  private void onTickEvent()
  {
      // Only the server side may cast the world to ServerWorld below. On the client this check
      // skips the whole body.
      if (!this.field_70170_p.field_72995_K)
      {
          for (int i = 0; i < 2; i++)
          {
              // Halving the random values narrows the spread of the particles around the
              // projectile's position.
              double offsetX = WyHelper.randomDouble() / 2.0d;
              double offsetY = WyHelper.randomDouble() / 2.0d;
              double offsetZ = WyHelper.randomDouble() / 2.0d;
			  ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197630_w, this.func_226277_ct_() + offsetX,
              this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0, 0, 0, -0.1);
			  ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197612_e, this.func_226277_ct_() + offsetX,
              this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0, 0, 0, 0.1);
          }
      }
  }

}
