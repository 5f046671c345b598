/*
 * Implements a rolling dash. A use turns fall damage off, clears the hit tracker and opens a
 * continuous phase of up to 100 ticks. While the user is alive and keeps Armament Haki on, each
 * tick pushes the user forward, hurts and dizzies nearby entities and drags every entity hit so
 * far; otherwise the phase is stopped. The end hook turns fall damage back on, removes the morph
 * and stat modifiers and starts a cooldown that grows with time spent rolling. The fall-damage
 * flag is shared by the use, end and damage hooks and is saved with the ability's data.
 */
package net.talsario.cartaddon.abilities.mochi2;

import java.util.List;

import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RollingMochiAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "rolling_mochi",
            ImmutablePair.of(
                    "Transforms the user into a donut that rolls with immense speed. When colliding with a target, that target is also dragged with them.",
                    null));
    /**
     * The tooltip cooldown range of 500 to 800 matches getCooldownTicks for continue times from 0
     * to 100.
     */
    public static final AbilityCore<RollingMochiAbility> INSTANCE = new AbilityCore.Builder<>("Rolling Mochi", AbilityCategory.DEVIL_FRUITS, RollingMochiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(500, 800), ChangeStatsComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * Adds -0.9 to attack speed while the modifiers are applied.
     */
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Rolling Mochi Attack Speed Modifier", -0.90, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 15 to the step height attribute while rolling.
     */
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Rolling Mochi Step Assist Modifier", 15, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_BASE with -1 adds base × -1; for example, a base mining speed of 1 gets -1 added,
     * leaving 0.
     */
    private static final AbilityAttributeModifier MINING_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MINING_SPEED_UUID, INSTANCE, "Rolling Mochi Mining Speed Modifier", -1, AttributeModifier.Operation.MULTIPLY_BASE);

    protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::onConinuityTick)
            .addEndEvent(this::stopContinuityEvent);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final DamageTakenComponent damageTakenComponent;
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);
    
    /**
     * Stored as instance floats; HOLD_TIME is passed to triggerContinuity as the phase length.
     */
    private final float MIN_COOLDOWN = 500;
    private final float MAX_COOLDOWN = 800;
    private final float HOLD_TIME = 100;
    
    //Fall damage is disabled while the ability is in use.
    private boolean hasFallDamage;

    public RollingMochiAbility(AbilityCore<RollingMochiAbility> core) {
        super(core);
        
        this.isNew = true;

        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.MINING_SPEED, MINING_MODIFIER);
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
        
        this.addComponents(this.poolComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent, this.damageTakenComponent, this.continuousComponent, this.statsComponent, this.morphComponent);
        
        // Starts true, so fall damage applies normally until the first use.
        hasFallDamage = true;
        
        this.addCanUseCheck(MochiHelper::hasHaki);
        this.addUseEvent(this::useEvent);
    }
    private void useEvent(LivingEntity entity, IAbility ability){
    	// The flag is cleared at use time rather than in the start hook, and it stays cleared
    	// until the end hook sets it again.
    	hasFallDamage = false;
    	// Clearing the tracker lets each use hurt and drag a fresh set of targets.
    	hitTrackerComponent.clearHits();
    	continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.morphComponent.startMorph(entity, CartMorphs.ROLLING_MOCHI.get());
        // The modifiers applied here are removed again in the end hook.
        this.statsComponent.applyModifiers(entity);
    }

    private void onConinuityTick(LivingEntity entity, IAbility ability) {
        // If the user dies or Armament Haki is off, the else branch stops the phase.
        if (entity.func_70089_S() && MochiHelper.hasArmamentOn(entity)) {
            WyHelper.spawnParticleEffect(CartParticleEffects.MOCHI_LOGIA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            
            Vector3d look = entity.func_70040_Z();
            // Horizontal push of 1.5 times the look vector with no vertical part; for example, a
            // level look along x moves 1.5 blocks per tick.
            Vector3d speed = look.func_216372_d(1.5, 0, 1.5);
            
            entity.func_213315_a(MoverType.SELF, speed);
            
            // Searches within 1.25 of the user after the move.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 1.25f);
            for(LivingEntity target : targets){
            	//Hit the enemy & stun them
            	if(this.hitTrackerComponent.canHit(target)){
            		// The 10-damage hit goes only to targets the tracker allows.
            		this.dealDamageComponent.hurtTarget(entity, target, 10);
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));
            	}
            	// Every entity in range also takes 1 damage on ticks where the continue time is a
            	// multiple of 20. Each also has its 100-tick dizziness renewed every tick, whether
            	// or not it was hit before.
            	if(continuousComponent.getContinueTime() % 20 == 0) this.dealDamageComponent.hurtTarget(entity, target, 1);
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));
            }
            
        	//Drag the enemies along
            for(Entity target : this.hitTrackerComponent.getHits()){
            	//That target shall be dragged :)
            	target.func_70634_a(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_() + look.field_72449_c);
            }
        } else {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
    	hasFallDamage = true;
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
        // The cooldown length depends on how long the phase ran, read before anything resets it.
        this.cooldownComponent.startCooldown(entity, getCooldownTicks());
    }
    
    /**
     * Adds 3 ticks per tick of continue time to the 500-tick base; for example, 40 ticks of
     * rolling gives 620 and the full 100 gives 800.
     */
    public float getCooldownTicks(){
    	//Continue time lies in [0-HOLD_TIME]
    	return MIN_COOLDOWN + continuousComponent.getContinueTime() * 3;
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Only fall damage taken while the flag is false drops to zero. Every other source, and
        // any fall outside the phase, keeps its full damage.
        if (hasFallDamage || damageSource != DamageSource.field_76379_h) {
            return damage;
        }

        return 0F;
    }
    
    @Override
    public CompoundNBT save(CompoundNBT nbt) {
        nbt = super.save(nbt);
        // Saving the flag keeps fall immunity in step if the data is saved mid-roll and loaded
        // again.
        nbt.func_74757_a("hasFallDamage", this.hasFallDamage);
        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt) {
        super.load(nbt);
        // Restores the flag written by save after the base data is loaded.
        this.hasFallDamage = nbt.func_74767_n("hasFallDamage");
    }
}
