/*
 * A punch ability that can only be used in the PUNK_ROTTEN morph, which the constructor enforces
 * by attaching a RequireMorphComponent. Activation depends on the inherited continuous component
 * being active, checked in canActivate. When a hit lands in that state, onHitEffect turns the
 * damage into metal fist damage and applies a short movement-blocking effect. The sound in
 * onHitEffect plays on every hit. The static block builds INSTANCE, whose tooltip lists damage,
 * cooldown and the morph requirement.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class PunkViseAbility extends PunchAbility2 {
    /**
     * Registers the short description under the "mineminenomi" namespace with the key "punk_vise";
     * the single line has a null second element.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "punk_vise", new Pair[] {ImmutablePair.of("The user crushes their opponent with their next attack.", (Object) null)});
    /**
     * Used by both getPunchCooldown and the static tooltip, so these two always show the same
     * value, unlike the damage figure.
     */
    private static final float COOLDOWN = 200f;
    public static final AbilityCore<PunkViseAbility> INSTANCE;
    private final RequireMorphComponent requireMorphComponent;

    public PunkViseAbility(AbilityCore<PunkViseAbility> core) {
        super(core);
        // The empty MorphInfo array adds no morphs beyond PUNK_ROTTEN.
        requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PUNK_ROTTEN.get(), new MorphInfo[0]);

        // Without this call the component built above is never attached to the ability.
        this.addComponents(new AbilityComponent[] {this.requireMorphComponent});
    }

    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource damageSource) {
        // The element change and the effect apply only while the continuous state is on; the sound
        // below plays either way.
        if (this.continuousComponent.isContinuous()) {
            damageSource.setSourceElement(SourceElement.METAL).setFistDamage();
            // Lasts 15 ticks at amplifier 0, with both boolean flags of EffectInstance set to
            // false.
            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 15, 0, false, false));
        }
        // Plays at volume 4.0 and pitch 0.5 in the PLAYERS category, positioned at the target.
        entity.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187680_c, SoundCategory.PLAYERS, 4.0F, 0.5F);
        // Always returns true, whatever the continuous state.
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        return (entity) -> {
            // Both conditions must hold: the continuous state and a second check on the entity
            // itself.
            return this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
        };
    }

    public int getUseLimit() {
        return 1;
    }

    public boolean isParallel() {
        return true;
    }

    @Override
    public float getPunchDamage() {
        return 50f;
    }

    @Override
    public float getPunchCooldown() {
        // Returns the shared constant, so the real cooldown and the tooltip (200) stay in step.
        return PunkViseAbility.COOLDOWN;
    }

    static {
        // The tooltip repeats 50 as a literal rather than reading getPunchDamage(), so changing
        // that value here means changing it in the tooltip too.
        INSTANCE = new AbilityCore.Builder("Punk Vise", AbilityCategory.DEVIL_FRUITS, PunkViseAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(50.0F), CooldownComponent.getTooltip(COOLDOWN)}).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{RequireMorphComponent.getTooltip()}).setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(new SourceType[]{SourceType.FIST}).setSourceElement(SourceElement.METAL).build();
    }
}
