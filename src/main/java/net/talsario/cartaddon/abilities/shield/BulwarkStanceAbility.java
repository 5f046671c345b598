/*
 * Runs a timed shield stance that turns incoming damage into a projectile. The first use starts a
 * continuous hold, and a second use ends it early; otherwise the hold runs out on its own. While
 * the hold is active, each hit on the user is reduced to zero, and its amount is added to a float
 * kept in the entity's persistent data, up to DAMAGE_CAP. When the hold ends, onEnd reads the
 * total, clears it, passes it through queuedAbsorbed to createProjectile and fires the projectile,
 * then starts the cooldown.
 */
package net.talsario.cartaddon.abilities.shield;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.shield.BulwarkGekishinProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BulwarkStanceAbility extends Ability {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bulwark_stance", new Pair[] {
      (Pair)ImmutablePair.of("Hold a bulwark stance for 10s, absorbing all damage into a Gekishin-like shockwave fired at the end.", (Object)null)
   });

   /**
    * Places the ability in the DODGE_ABILITY pool, with no further pools.
    */
   private final PoolComponent poolComponent = new PoolComponent((IAbility)this, ModAbilityPools.DODGE_ABILITY, new AbilityPool2[0]);
   private static final int HOLD_TIME = 100; // 10s
   private static final int COOLDOWN  = 1500; // 75s
   private static final float ORB_SPEED    = 2.0F;
   private static final float ORB_INACCURACY = 1.0F;
   /**
    * The cap is enforced on each hit, again in onEnd and again in createProjectile, so no
    * projectile is built with more than 200 absorbed damage.
    */
   private static final float DAMAGE_CAP   = 200.0F;
   /**
    * The running total lives under this key in the entity's persistent data, so it belongs to the
    * entity rather than to this ability object.
    */
   public static final String NBT_ABSORBED = "cartaddon_bulwark_absorbed";

   public static final AbilityCore<BulwarkStanceAbility> INSTANCE = (new AbilityCore.Builder(
         "Bulwark Stance", AbilityCategory.STYLE, BulwarkStanceAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
               AbilityDescriptionLine.NEW_LINE,
               CooldownComponent.getTooltip(COOLDOWN),
               ContinuousComponent.getTooltip(HOLD_TIME))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .build();

   private final ContinuousComponent continuousComponent = (new ContinuousComponent(this))
         .addStartEvent(this::onStart)
         .addTickEvent(this::onTick)
         .addEndEvent(this::onEnd);

   private final AnimationComponent animationComponent = new AnimationComponent((IAbility)this);
   private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent((IAbility)this)
         .addOnAttackEvent(this::onDamageTaken);

   // fires the absorbed damage as a shockwave when the stance ends
   private final ProjectileComponent projectileComponent =
         new ProjectileComponent((IAbility)this, this::createProjectile);

   /**
    * Hand-off between onEnd and createProjectile: onEnd sets it just before calling shoot, and
    * createProjectile resets it to 0 after reading it, so a later projectile built without a fresh
    * onEnd carries 0.
    */
   private float queuedAbsorbed = 0f;

   public BulwarkStanceAbility(AbilityCore<BulwarkStanceAbility> core) {
      super(core);
      this.isNew = true;
      this.addComponents(new AbilityComponent[]{
         this.continuousComponent, this.animationComponent, this.damageTakenComponent, this.projectileComponent, this.poolComponent
      });
      // Use is refused unless both AbilityLimits checks pass.
      this.addCanUseCheck(AbilityLimits::requiresShield);
      this.addCanUseCheck(AbilityLimits::fruitless);
      this.addUseEvent(this::useEvent);
   }

   private void useEvent(LivingEntity entity, IAbility ability) {
      // Toggle: using the ability during the hold ends it at once, and onEnd still fires the
      // projectile and starts the cooldown.
      if (this.continuousComponent.isContinuous()) {
         this.continuousComponent.stopContinuity(entity);
      } else {
         this.continuousComponent.triggerContinuity(entity, (float) HOLD_TIME);
      }
   }

   private void onStart(LivingEntity entity, IAbility ability) {
      // Resetting to 0 at the start keeps damage from an earlier stance out of this one's total.
      entity.getPersistentData().func_74776_a(NBT_ABSORBED, 0f);
      this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
   }

   private void onTick(LivingEntity entity, IAbility ability) {
      // The 10-tick effect is reapplied every tick, so it stays on for the whole hold and lapses
      // about 10 ticks after the stance ends.
      entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 1, false, false));
      // every other ability except haki is disabled while holding the stance
      AbilityHelper.disableAbilities(entity, 2, (abl) -> {
         AbilityCore<?> c = abl.getCore();
         return !abl.equals(this) && c.getCategory() != AbilityCategory.HAKI;
      });
      // Particles spawn only on even ticks, halving the count: a full 100-tick hold gives about 50
      // bursts.
      if (entity.field_70173_aa % 2 == 0) {
         WyHelper.spawnParticleEffect(ModParticleEffects.GREAT_STOMP.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
      }
   }

   private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
         // Outside the stance, the hit passes through unchanged.
         if (!this.continuousComponent.isContinuous()) return damage;
         // Zero or negative damage adds nothing to the total but is still returned as 0.
         if (damage > 0f) {
            float current = entity.getPersistentData().func_74760_g(NBT_ABSORBED);
            float newAbsorbed = current + damage;
            // Example: a stored 180 plus a 35 hit gives 215, which is clamped to 200.
            if (newAbsorbed > DAMAGE_CAP) newAbsorbed = DAMAGE_CAP;
            entity.getPersistentData().func_74776_a(NBT_ABSORBED, newAbsorbed);
         }
         // The user takes no damage from any hit during the stance, even once the cap is reached.
         return 0f;
   }

   private void onEnd(LivingEntity entity, IAbility ability) {
      this.animationComponent.stop(entity);

      float absorbed = entity.getPersistentData().func_74760_g(NBT_ABSORBED);
      if (absorbed > DAMAGE_CAP) absorbed = DAMAGE_CAP;

      // Clearing before the shot means the next stance starts from zero, however this one ended.
      entity.getPersistentData().func_74776_a(NBT_ABSORBED, 0f);
      this.queuedAbsorbed = absorbed;

      // Only the server side spawns the projectile.
      if (!entity.field_70170_p.field_72995_K) {
         this.projectileComponent.shoot(entity, ORB_SPEED, ORB_INACCURACY);
      }

      // The cooldown starts whether the hold ran out or was ended by a second use.
      this.cooldownComponent.startCooldown(entity, COOLDOWN);
   }

   private BulwarkGekishinProjectile createProjectile(LivingEntity entity) {
      BulwarkGekishinProjectile proj = new BulwarkGekishinProjectile(entity.field_70170_p, entity, this);
      float absorbed = this.queuedAbsorbed;
      if (absorbed > DAMAGE_CAP) absorbed = DAMAGE_CAP;
      proj.setAbsorbedDamage(absorbed);
      // Reset so each queued total feeds exactly one projectile.
      this.queuedAbsorbed = 0f;
      return proj;
   }
}
