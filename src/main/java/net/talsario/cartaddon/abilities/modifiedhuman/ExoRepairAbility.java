/*
 * Defines a racial self-repair ability that runs an open-ended continuity. Every 10 ticks it
 * raises one entity value by 3, up to a cap. On every tick it also blocks the user's other
 * abilities, spawns heal particles and renews an effect. The run stops when the value reaches the
 * cap or when the user takes damage, and its end starts a cooldown between 100 and 900 based on
 * the elapsed time. INSTANCE is built in the static block, which runs after DESCRIPTION has been
 * set.
 */
package net.talsario.cartaddon.abilities.modifiedhuman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ExoRepairAbility extends Ability {
   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "exo_repair", 
		 Pair.of("", (ITextComponent)null));
   private final ContinuousComponent continuousComponent;
   public static final AbilityCore<ExoRepairAbility> INSTANCE;
   /**
    * Calls onDamageTaken for the ATTACK damage state, so incoming damage can interrupt the repair.
    */
   protected final DamageTakenComponent damageTakenComponent;
   
   public ExoRepairAbility(AbilityCore<ExoRepairAbility> core) {
      super(core);
      this.continuousComponent = (new ContinuousComponent(this)).addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
      this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
      super.isNew = true;
      super.addComponents(this.continuousComponent, this.damageTakenComponent);
      super.addUseEvent(this::onUseEvent);
   }
   
   private void onUseEvent(LivingEntity entity, IAbility ability) {
      // Passes -1 instead of a tick limit. Within this class, the run is ended only by
      // tickContinuityEvent or onDamageTaken.
      this.continuousComponent.triggerContinuity(entity, -1.0F);
   }
   
   private void startContinuityEvent(LivingEntity entity, IAbility ability) {
   }
   
   private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
      // Heals every 10 ticks and stops once health is full
      if (this.continuousComponent.getContinueTime() % 10.0F == 0.0F) {
         if (entity.func_110143_aJ() != entity.func_110138_aP()) {
            // Example with a cap of 20: a value of 10 rises to 13, while 18 would overshoot and is
            // set straight to 20.
            if (entity.func_110143_aJ() + 3.0F < entity.func_110138_aP()) {
               entity.func_70606_j(entity.func_110143_aJ() + 3.0F);
            } else {
               entity.func_70606_j(entity.func_110138_aP());
            }
         } else {
           this.continuousComponent.stopContinuity(entity);
         }
      }
      
      // The filter excludes this instance and any ability built from INSTANCE, so only the user's
      // other abilities are disabled.
      AbilityHelper.disableAbilities(entity, 2, (abl) -> {
    	  return !((Object)abl).equals(this) && !abl.getCore().equals(INSTANCE);
      });
      WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.HEAL.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
      // Giving a 10-tick effect at amplifier 2 on every tick keeps it renewed for as long as the
      // continuity lasts.
      entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 2));
   }
   
   private void endContinuityEvent(LivingEntity entity, IAbility ability) {
      // Cooldown is half the elapsed time plus 100, replaced by 900 once that half exceeds 800.
      // For example, 400 ticks gives 300 and 1600 ticks gives 900, and any longer run stays at
      // 900, matching the 100 to 900 tooltip.
      float cooldown = this.continuousComponent.getContinueTime() / 2.0F > 800.0F ? 900.0F : 100.0F + this.continuousComponent.getContinueTime() / 2.0F;
      this.cooldownComponent.startCooldown(entity, cooldown);
   }
   
   /**
    * Damage passes through unchanged; this handler only ends an active repair.
    */
   private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
      if (this.continuousComponent.isContinuous()) {
         this.continuousComponent.stopContinuity(entity);
      }
      
      return damage;
   }
   
   /**
    * Requires the modified human race and a doriki of at least zero.
    */
   private static boolean canUnlock(LivingEntity entity) {
      IEntityStats props = (IEntityStats)EntityStatsCapability.get(entity);
      boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
      return race && props.getDoriki() >= 0.0D;
   }
   
   static {
      // Registers canUnlock as the unlock check, and shows in the tooltip the same 100 and 900
      // bounds that endContinuityEvent can produce.
      INSTANCE = (new AbilityCore.Builder("Exo Repair", AbilityCategory.RACIAL, ExoRepairAbility::new))
    		  .addDescriptionLine(DESCRIPTION)
    		  .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
    				  AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100.0F, 900.0F)}) 
    		  .setUnlockCheck(ExoRepairAbility::canUnlock)
    		  .build();
   }
}
