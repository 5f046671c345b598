/*
 * Makes the next punch, while the inherited continuity is active and the held item passes the
 * check, knock the target away and upward. PunchAbility2 supplies continuousComponent, and this
 * class fills in the hooks it overrides. canActivate gates the hit, onHitEffect moves the target,
 * and the getters set damage 15, cooldown 160 and a use limit of 1. INSTANCE repeats these numbers
 * in its tooltip and marks the damage as FIST type with HARDENING haki nature.
 */
package net.talsario.cartaddon.abilities.riki;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RikiPushAbility extends PunchAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "riki_push",
            ImmutablePair.of("The user buffs up their arm for their next hit to deal knockback.", null));
    private static final float COOLDOWN = 160f;
    public RikiPushAbility(AbilityCore<RikiPushAbility> core)
    {
        super(core);
        this.continuousComponent.addStartEvent(100, this::onContinuityStart);
        this.continuousComponent.addEndEvent(100, this::onContinuityEnd);
    }
    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {

    }
    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {

    }
    // Knocks the target away from the user and lifts it off the ground
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source)
    {
        // Gets a push vector from the user with both strength arguments set to 4. Only its x and z
        // parts are used below.
        Vector3d speed = WyHelper.propulsion(entity, 4, 4);
        // Adds the push to the target's current motion instead of replacing it. The upward part is
        // a fixed 0.5, whatever the vector's y is.
        target.func_213317_d((target.func_213322_ci().func_72441_c(speed.field_72450_a, 0.5, speed.field_72449_c)));
        target.func_230245_c_(false);
        return true;
    }
    public Predicate<LivingEntity> canActivate() {
        // Both conditions must hold. The continuity must already be running, and func_190926_b()
        // must be true on what entity.func_184614_ca() returns.
        return entity -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }
    public boolean isParallel()
    {
        return true;
    }
    public float getPunchDamage() {
        return 15.0F;
    }
    public float getPunchCooldown() {
        return COOLDOWN;
    }
    /**
     * A limit of 1 matches the description's single next hit.
     */
    public int getUseLimit() {
        return 1;
    }
    /**
     * The tooltip repeats COOLDOWN and the 15 damage from getPunchDamage as a literal, so a change
     * to the damage must be made in both places.
     */
    public static final AbilityCore<RikiPushAbility> INSTANCE = new AbilityCore.Builder<>(
            "Riki Push", AbilityCategory.DEVIL_FRUITS, RikiPushAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(),
                    ChangeStatsComponent.getTooltip(),
                    DealDamageComponent.getTooltip(15F))
            .setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST)
            .build();
}
