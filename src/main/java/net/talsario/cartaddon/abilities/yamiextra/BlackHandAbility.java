/*
 * Defines a punch ability that coats the user's arm with a limb skin overlay while the ability is
 * held continuously. The continuous component's start and end events show and hide that overlay. A
 * landed punch deals 15 damage and has about a 15 percent chance to disable the target's
 * devil-fruit abilities, with particles at the target. The static INSTANCE core wires in the
 * description, the tooltips, the haki nature and the fist source type.
 */
package net.talsario.cartaddon.abilities.yamiextra;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlackHandAbility extends PunchAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "black_hand", ImmutablePair.of("The user coats their arm with magma", (String)null));
    /**
     * Returned as the punch hold time and also passed to the continuous-component tooltip, so both
     * show the same number.
     */
    private static final float THRESHOLD = 600f;
    /**
     * Shared by getPunchCooldown and the cooldown tooltip, so one edit updates both.
     */
    private static final float COOLDOWN = 300f;

    public BlackHandAbility(AbilityCore<BlackHandAbility> abilityCore) {
        super(abilityCore);
        super.isNew = true;
        // Hooking start and end makes the overlay's visibility follow the continuity state rather
        // than single hits.
        super.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);

        // The skin overlay field is already set here, because instance field initializers run
        // after super() returns and before this body.
        super.addComponents(this.skinOverlayComponent);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        this.skinOverlayComponent.showAll(entity);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        this.skinOverlayComponent.hideAll(entity);
    }

    @Override
    public float getPunchDamage() {
        return 15f;
    }

    @Override
    public float getPunchCooldown() {
        return COOLDOWN;
    }

    @Override
    public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource dmgSource) {
            // Math.random gives values in [0, 1), so ran lies in [0, 100); for example, 0.12 gives
            // 12, which passes the check below.
            double ran = Math.random()*100;
        if (ran <= 15) {
            // Only abilities whose core category is DEVIL_FRUITS match the predicate, and 100 is
            // the duration argument.
            AbilityHelper.disableAbilities(target, 100, (a) -> a.getCore().getCategory() == AbilityCategory.DEVIL_FRUITS);

            // Particles use coordinates read from the target, with the vertical one raised by a
            // value taken from the player.
            WyHelper.spawnParticleEffect(ModParticleEffects.KUROUZU.get(), player, target.func_226277_ct_(), target.func_226278_cu_() + (double)player.func_70047_e(), target.func_226281_cx_());
        }

        // Returns true whether or not the random effect fired.
        return true;
    }

    @Override
    public float getPunchHoldTime() {
        return THRESHOLD;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // The lambda checks continuity when called, so activation also depends on a condition on
        // the entity.
        return (entity) -> super.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    @Override
    public int getUseLimit() {
        return -1;
    }

    /**
     * The cooldown tooltip uses COOLDOWN. The damage tooltip uses its own
     * literal rather than getPunchDamage.
     */
    public static final AbilityCore<BlackHandAbility> INSTANCE = new AbilityCore.Builder("Black Hand", AbilityCategory.DEVIL_FRUITS, BlackHandAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(15), ContinuousComponent.getTooltip(THRESHOLD), CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.FIST)
            .build();

    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setOverlayPart(AbilityOverlay.OverlayPart.LIMB)
            .setTexture(CartResources.BLACK_HAND)
            .build();
}
