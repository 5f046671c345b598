/*
 * Implements an ice punch ability that coats the user's arm with a limb overlay while the punch is
 * held, and adds frostbite to each target it hits. The continuity inherited from the punch base is
 * hooked so that its start event shows the overlay and its end event hides it. The base punch flow
 * reads the damage, hold time and cooldown through the overridden getters, and the activation
 * predicate requires an empty hand together with an active continuity.
 */
package net.talsario.cartaddon.abilities.hieextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class GlacialCoatingAbility extends PunchAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi",
            "glacial_coating",
            ImmutablePair.of("The user coats their arm with ice.", null)
    );

    /**
     * Hold time for the punch; the same value feeds the continuity tooltip and the overridden
     * hold-time getter, so changing it changes both.
     */
    private static final float THRESHOLD = 600F;
    /**
     * Kept as a float because it is returned from the float cooldown getter and passed to the
     * tooltip.
     */
    private static final float COOLDOWN = 200F;

    public static final AbilityCore<GlacialCoatingAbility> INSTANCE = new AbilityCore.Builder<>(
            "Glacial Coating",
            AbilityCategory.DEVIL_FRUITS,
            GlacialCoatingAbility::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(18F),
                    ContinuousComponent.getTooltip(THRESHOLD),
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.FIST)
            .setSourceElement(SourceElement.ICE)
            .build();

    private final SkinOverlayComponent skinOverlayComponent;

    public GlacialCoatingAbility(AbilityCore<GlacialCoatingAbility> core) {
        super(core);
        this.isNew = true;
        // Adds to the event chains of the inherited continuity component, which is assumed to be
        // set up by the superclass constructor before this line runs.
        this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
        this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
        // The overlay component is registered here because the base class does not know about it;
        // without it the show and hide calls would have no registered component behind them.
        this.addComponents(this.skinOverlayComponent);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        this.skinOverlayComponent.showAll(entity);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        this.skinOverlayComponent.hideAll(entity);
    }

    /**
     * A limb-part overlay that uses the glacial coating texture, shown and hidden only by the
     * continuity events above.
     */
    private static final AbilityOverlay OVERLAY= new AbilityOverlay.Builder()
            .setOverlayPart(AbilityOverlay.OverlayPart.LIMB)
            .setTexture(CartResources.GLACIAL_COATING)
            .build();

    @Override
    public float getPunchDamage() {return 18F;}

    @Override
    public float getPunchCooldown() {return COOLDOWN;}

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource damageSource) {
        // Each hit adds 2 frostbite stacks to the target, with the puncher given as the source.
        AbilityHelper.addFrostbiteStacks(target, entity, 2);
        return true;
    }

    @Override
    public float getPunchHoldTime() {return THRESHOLD;}

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Both conditions must hold at once: the main-hand stack must be empty and the continuity
        // must already be running, so activation is refused while an item is held or before the
        // hold has begun.
        return entity -> entity.func_184614_ca().func_190926_b() && this.continuousComponent.isContinuous();
    }

    @Override
    public int getUseLimit() {return -1;}
}
