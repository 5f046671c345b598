/*
 * Defines a devil fruit punch ability. While the user holds it active, they are morphed, punches
 * deal fixed damage and stack a bleeding effect on the target, and the punch cooldown grows with
 * how long the hold lasted. The static builder registers the description and tooltips from the
 * same constants that the runtime methods read. The constructor ties the morph to the start and
 * end of the inherited continuous component, and canActivate lets punches through only during that
 * continuous phase.
 */
package net.talsario.cartaddon.abilities.toge;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class TogeTogeDopingAbility extends PunchAbility2{
    /**
     * Built once when the class loads and passed to the builder as the short description.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "toge_toge_doping", 
        ImmutablePair.of("Turns the undersides of the user's fingers into blades to slash opponents with", null));

    /**
     * Shared by the tooltip and getPunchHoldTime, so both always show the same hold length.
     */
    private static final float HOLD_TIME = 1000F;
    private static final float MIN_COOLDOWN = 20F;
    /**
     * Equals MIN_COOLDOWN plus HOLD_TIME, matching the highest value getPunchCooldown reaches
     * after a full hold. It is only read by the tooltip, so changing HOLD_TIME without it makes
     * the tooltip disagree with the real cooldown.
     */
    private static final float MAX_COOLDOWN = 1020F;
    private static final int BASE_BLEED_TICKS = 40;
    private static final int ADD_PER_HIT_TICKS = 20;
    private static final int LEVEL_STEP_TICKS = 100;
    private static final int MAX_BLEED_LEVEL = 4;
    /**
     * At the 600-tick cap, (600-1)/100 is 5, which the amplifier clamp cuts to MAX_BLEED_LEVEL 4.
     * The top level is already reached at 401 ticks, since (401-1)/100 is 4.
     */
    private static final int MAX_BLEED_TICKS = 600;


    /**
     * The builder takes the constructor reference, so each AbilityCore-created instance gets its
     * own morph component.
     */
    public static final AbilityCore<TogeTogeDopingAbility> INSTANCE = new AbilityCore.Builder<TogeTogeDopingAbility>(
        "Toge Toge Doping", 
        AbilityCategory.DEVIL_FRUITS, 
        TogeTogeDopingAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
            AbilityDescriptionLine.NEW_LINE, 
            CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), 
            ContinuousComponent.getTooltip(HOLD_TIME), 
            ChangeStatsComponent.getTooltip())
        .setSourceHakiNature(SourceHakiNature.HARDENING)
        .setSourceType(SourceType.FIST)
        .build();
    
    /**
     * Created in the constructor and registered with addComponents, so the base ability manages it
     * alongside its other components.
     */
    private final MorphComponent morphComponent;

    public TogeTogeDopingAbility(AbilityCore<TogeTogeDopingAbility> core) {
        super(core);

        this.morphComponent = new MorphComponent(this);

        addComponents(this.morphComponent);
        // Both hooks are registered with the same value 100. Starting the hold morphs the user,
        // and ending it removes the morph.
        this.continuousComponent
            .addStartEvent(100, this::continuousStartEvent)
            .addEndEvent(100, this::continuousStopEvent);

    }

    /**
     * The morph is started and stopped only on the server side.
     */
    private void continuousStartEvent(LivingEntity entity, IAbility ability){
        if(!entity.field_70170_p.field_72995_K)
            this.morphComponent.startMorph(entity, CartMorphs.TOGE_DOPPING.get());
    }

    /**
     * Mirrors the start event's side check, so the stop happens on the same side that started the
     * morph.
     */
    private void continuousStopEvent(LivingEntity entity, IAbility ability){
        if(!entity.field_70170_p.field_72995_K)
            this.morphComponent.stopMorph(entity);
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        // Each side runs its own main-hand call, while the bleed logic below runs only on the
        // server branch.
        if (entity.field_70170_p.field_72995_K) {
            entity.func_184609_a(Hand.MAIN_HAND);
        }
        else {
            entity.func_226292_a_(Hand.MAIN_HAND, true);
        }

        if (!entity.field_70170_p.field_72995_K){
            // The existing bleed is read before the new effect is applied, so its remaining time
            // becomes the base for the new duration.
            EffectInstance currentEffect = target.func_70660_b(ModEffects.BLEEDING.get());
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
            // First hit: 40 ticks, amplifier (40-1)/100 = 0. Each later hit adds 20 to the time
            // left. For example, 190 left gives 210 and amplifier 2.
            int newDuration = BASE_BLEED_TICKS;
            if (currentEffect != null){
                newDuration = currentEffect.func_76459_b() + ADD_PER_HIT_TICKS;
            }
            // The lower bound means a nearly expired bleed is raised back to 40 ticks instead of
            // becoming 35.
            newDuration = MathHelper.func_76125_a(newDuration, BASE_BLEED_TICKS, MAX_BLEED_TICKS);
            // The level goes up by one for every 100 ticks of duration: 100 gives 0, 101 gives 1.
            int amplifier = MathHelper.func_76125_a((newDuration-1)/LEVEL_STEP_TICKS, 0, MAX_BLEED_LEVEL);
            // The effect is rebuilt from the clamped duration and amplifier, so every hit both
            // extends and re-levels the bleed.
            target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), newDuration, amplifier, false, true));
        }
        
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Punches are allowed only while the ability is held active and the main hand is empty.
        return (entity) -> 
            super.continuousComponent.isContinuous()
            && entity.func_184614_ca().func_190926_b();
    }
    
    /**
     * Returning 0 is the value PunchAbility2 reads as this ability's use limit.
     */
    @Override
    public int getUseLimit() {
        return 0;
    }

    /**
     * Returns true for the base class's parallel check, with no conditions.
     */
    @Override
    public boolean isParallel() {
        return true;
    }

    @Override
    public float getPunchHoldTime() {
        return HOLD_TIME;
    }

    /**
     * The damage is a flat 7 and does not depend on the hold time or the bleed level.
     */
    @Override
    public float getPunchDamage(){
        return 7F;
    }

    @Override
    public float getPunchCooldown(){
        // The cooldown grows with how long the ability was held. Hold time 0 gives 20, and the
        // full 1000 gives 1020, the tooltip range.
        return MIN_COOLDOWN + super.continuousComponent.getContinueTime();
    }

    
}
