/*
 * Gives a devil-fruit morph ability an elastic body that cuts incoming damage and bounces the user
 * upward after long falls. The inherited continuous component drives the transformation: its start
 * and end events reset the bounce state, and its tick event watches field_70143_R to arm a bounce
 * and launch the user on landing. A damage-taken component changes damage only while that
 * continuous phase is active. getTransformation, getContinuityHoldTime and getCooldownTicks supply
 * the morph, the hold time and the cooldown.
 */
package net.talsario.cartaddon.abilities.ami;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class NoShockTaimoAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "no_shock_taimo",
        new Pair[] { (Pair) ImmutablePair.of("The user expands into a giant elastic net-bodied form. Bullets are completely absorbed, blunt and fist attacks are greatly weakened, and hard landings cause the user's body to bounce back upward.", null) });

    private static final float HOLD_TIME = 1200.0f;
    private static final float COOLDOWN = 400.0f;
    private static final float BLUNT_DAMAGE_MULTIPLIER = 0.5f;

    public static final AbilityCore<NoShockTaimoAbility> INSTANCE = new AbilityCore.Builder<NoShockTaimoAbility>("No Shock Taimo",
            AbilityCategory.DEVIL_FRUITS, NoShockTaimoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN))
            .build();

    /**
     * True means no fall is being tracked; the tick handler sets it false once field_70143_R
     * passes 12, and back to true when it applies a bounce.
     */
    private boolean touchedGround = true;
    /**
     * Last nonzero field_70143_R seen while a fall is tracked; it sets how strong the next bounce
     * is.
     */
    private float bounceValue = 0;

    private final DamageTakenComponent damageTakenComponent;

    public NoShockTaimoAbility(AbilityCore<NoShockTaimoAbility> core) {
        super(core);
        this.isNew = true;

        // Adds the hook that lets onDamageTaken replace the damage amount for each hit.
        this.damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTaken);

        this.continuousComponent.addStartEvent(this::onTransformationStart)
                .addTickEvent(this::onTransformationTick)
                .addEndEvent(this::onTransformationEnd);

        this.addComponents(this.damageTakenComponent);
    }

    /**
     * Clears leftover fall data so a new transformation does not bounce from an earlier fall.
     */
    private void onTransformationStart(LivingEntity entity, IAbility ability) {
        this.touchedGround = true;
        this.bounceValue = 0;
    }

    private void onTransformationTick(LivingEntity entity, IAbility ability) {
        // Tracking starts only when field_70143_R goes above 12. Once touchedGround is false, this
        // check no longer returns, so later ticks keep updating bounceValue until the landing.
        if (entity.field_70143_R <= 12.0f && this.touchedGround) {
            return;
        }

        this.touchedGround = false;

        if (entity.field_70143_R != 0) {
            this.bounceValue = entity.field_70143_R;
        }

        // On landing, bounce upward proportionally to the recorded fall distance
        if (entity.func_233570_aj_() && (this.bounceValue / 30.0f) > 0) {
            this.touchedGround = true;
            Vector3d motion = entity.func_213322_ci();
            // Keeps horizontal motion and sets vertical motion to bounceValue / 30; a value of 18
            // gives 0.6, and 30 gives 1.0.
            AbilityHelper.setDeltaMovement(entity, motion.field_72450_a, this.bounceValue / 30.0, motion.field_72449_c);
        }
    }

    /**
     * Resets the same state as the start event so nothing carries over after the morph ends.
     */
    private void onTransformationEnd(LivingEntity entity, IAbility ability) {
        this.touchedGround = true;
        this.bounceValue = 0;
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Outside the active transformation, damage passes through unchanged.
        if (!this.continuousComponent.isContinuous()) {
            return damage;
        }

        if (damageSource == DamageSource.field_76379_h || damageSource == DamageSource.field_188406_j) {
            return 0.0f;
        }

        if (damageSource instanceof ModDamageSource) {
            ModDamageSource source = (ModDamageSource) damageSource;
            // The bullet check comes first, so a source that is both a bullet and blunt deals
            // nothing instead of half.
            if (source.hasType(SourceType.BULLET)) {
                return 0.0f;
            }
            if (source.isBlunt() || source.isFistDamage()) {
                // Halves blunt and fist damage, so 8 becomes 4.
                return damage * BLUNT_DAMAGE_MULTIPLIER;
            }
        }

        return damage;
    }

    public MorphInfo getTransformation() {
        return CartMorphs.NO_SHOCK_TAIMO.get();
    }

    public float getContinuityHoldTime() {
        return HOLD_TIME;
    }

    /**
     * Returns the same 400 that the builder shows in the cooldown tooltip, so the two always
     * match.
     */
    @Override
    public float getCooldownTicks() {
        return COOLDOWN;
    }
}
