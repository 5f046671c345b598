/*
 * Implements a held spin attack gated by a RequireMorphComponent on CartMorphs.TOGE_DOPPING. Using
 * the ability only opens a continuous phase of HOLD_TIME, and the three continuity callbacks do
 * the work. The start callback wears the main-hand item and starts the wide-arm rotation
 * animation. Each tick damages every target in a race-scaled radius, throws it upward and stacks
 * bleeding on it. The end callback stops the animation and starts the 240 cooldown, so the start,
 * tick and end order decides when the animation and cooldown happen.
 */
package net.talsario.cartaddon.abilities.toge;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class StingerFlailAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stinger_flail",
            ImmutablePair.of("The user spins around hitting all nearby enemies with their blunt weapon.",
                    new Object[] { "\u00a7a" + Math.round(20F) + "%\u00a7r" }));

    private static final int HOLD_TIME = 40;
    private static final float COOLDOWN = 240f;
    private static final float DAMAGE = 10F;
    private static final float RANGE = 6.0f;
    /**
     * Each landed hit adds 100 ticks of bleeding and one amplifier level; addCappedBleeding keeps
     * the totals within 400 ticks and amplifier 4.
     */
    private static final int BLEED_ADD_TICKS = 100;
    private static final int MAX_BLEED_TICKS = 400;
    private static final int MAX_BLEED_AMPLIFIER = 4;

    public static final AbilityCore<StingerFlailAbility> INSTANCE = new AbilityCore.Builder("Stinger Flail",
            AbilityCategory.DEVIL_FRUITS, StingerFlailAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
            		DealDamageComponent.getTooltip(DAMAGE),
            		ContinuousComponent.getTooltip(HOLD_TIME),
            		CooldownComponent.getTooltip(COOLDOWN),
            		RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BLUNT)
            .build();
    
    /**
     * All three callbacks share priority 100 and run only after onUseEvent calls
     * triggerContinuity.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(100, this::onStartContinuousEvent)
            .addTickEvent(100, this::onTickContinuousEvent)
            .addEndEvent(100, this::onEndContinuousEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this,
    		ModAbilityPools.TEKKAI_LIKE,
    		ModAbilityPools.GRAB_ABILITY);
    private final RequireMorphComponent requireMorphComponent;
    
    public StingerFlailAbility(AbilityCore<StingerFlailAbility> core) {
        super(core);
        this.isNew = true;
        this.requireMorphComponent = new RequireMorphComponent(
        		this,
        		CartMorphs.TOGE_DOPPING.get()
                );
                        
        this.addComponents(
        		requireMorphComponent,
        		poolComponent,
        		continuousComponent,
        		rangeComponent,
        		dealDamageComponent,
        		animationComponent
        );

        this.addUseEvent(this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The use event applies no effect itself; HOLD_TIME is passed as the duration of the
        // continuous phase that the callbacks below fill in.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }
    
    private void onStartContinuousEvent(LivingEntity entity, IAbility ability) {
        // Each activation costs the held weapon one point of durability.
        ItemStack stack = entity.func_184614_ca();
        // Costs one durability per activation, not per hit or per tick; the callback runs if the
        // stack breaks and sends the main-hand break effect for the user.
        stack.func_222118_a(1, entity, (user) -> user.func_213361_c(EquipmentSlotType.MAINHAND));
        this.animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS);
    }
    
    private void onEndContinuousEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void onTickContinuousEvent(LivingEntity entity, IAbility ability) {
        // The base radius of 6 is multiplied by the race scale, so a scale of 1.5 would give a
        // 9-block area.
        List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleRange(entity));
        
	        for (LivingEntity target : list) {
	        	
	            // Knockback, bleeding and the sound follow only when hurtTarget reports a landed
	            // hit, so a target whose hit fails is neither thrown nor bled.
	            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
	            	Vector3d speed = WyHelper.propulsion(entity, 1.5, 1.5);
	    			addCappedBleeding(target, BLEED_ADD_TICKS);
	    			// Only the x and z of the propulsion vector are used; the vertical push is
	    			// fixed at 1.5, so every struck target is lifted by the same amount.
	    			AbilityHelper.setDeltaMovement(target, speed.field_72450_a, 1.5, speed.field_72449_c);
	    			// Played once per landed target, so hitting three targets in one tick plays
	    			// the sound three times at the user's position.
	    			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 5F, 1.0F);
	            }
	            
	        }

        // Reapplied every tick with a 2-tick duration, so the guard stays active only while ticks
        // keep coming and lapses shortly after the spin ends.
        entity.func_195064_c(new EffectInstance(ModEffects.PHYSICAL_MOVING_GUARD.get(), 2, 1, false, false));
	}
    
    // Repeated stinger hit still gives stacks of bleeding.
    
    private void addCappedBleeding(LivingEntity target, int ticksToAdd) {
        // With no current bleeding the duration starts from 0 and the amplifier from -1, so the
        // first hit produces level 0.
        EffectInstance cur = target.func_70660_b(ModEffects.BLEEDING.get());
        int currentDuration  = cur != null ? cur.func_76459_b()  : 0;
        int currentAmplifier = cur != null ? cur.func_76458_c() : -1;

        // The lower bound of ticksToAdd means a refresh never shortens the effect below one hit's
        // worth. Example: 0 + 100 gives 100; an existing 350 plus 100 gives 450, clamped to 400.
        int newDuration  = MathHelper.func_76125_a(currentDuration  + ticksToAdd, ticksToAdd, MAX_BLEED_TICKS);
        // Each hit raises the level by one until the cap: -1 becomes 0 on the first hit, and an
        // existing 4 plus 1 is clamped back to 4.
        int newAmplifier = MathHelper.func_76125_a(currentAmplifier + 1, 0, MAX_BLEED_AMPLIFIER);

        target.func_195064_c(new EffectInstance(
                ModEffects.BLEEDING.get(),
                newDuration,
                newAmplifier,
                false,
                false
        ));
    }   
}
