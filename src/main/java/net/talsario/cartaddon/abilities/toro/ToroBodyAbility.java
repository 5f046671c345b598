/*
 * Grants a timed defensive state that cancels physical damage while it lasts. A use starts
 * continuity for HOLD_TIME. The start event shows a body skin overlay, and the end event hides it
 * and starts a cooldown that grows with how long the state ran. Meanwhile the damage-taken hook
 * checks each incoming hit and returns zero for direct entity hits, physical ability projectiles
 * and listed source types. The continuous component, overlay component and damage hook share one
 * continuity state, and the damage check only blocks while it is active.
 */
package net.talsario.cartaddon.abilities.toro;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.events.FactionEvents;

public class ToroBodyAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "toro_body", ImmutablePair.of("Temporarily makes the user immune to physical attacks, either by weapon or by hand to hand combat, as those attacks would just slip off their body.", null));
    /**
     * Compared exactly against the string each damage source returns, so any other spelling or
     * casing passes through unblocked.
     */
    private static final List<String> BLOCK_SOURCES = Arrays.asList("mob", "player", "arrow", "sting", "trident", "thrown", "sweetBerryBush", "cactus");
    private static final int HOLD_TIME = 60;
    private static final int MIN_COOLDOWN = 400;
    private static final int MAX_COOLDOWN = 300;

    /**
     * Tooltip values come from MIN_COOLDOWN: 400 / 5 = 80 and 400 * 0.6 = 240, shown beside a
     * fixed 200.
     */
    public static final AbilityCore<ToroBodyAbility> INSTANCE = (new AbilityCore.Builder<ToroBodyAbility>("Toro Body", AbilityCategory.DEVIL_FRUITS, ToroBodyAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN / 5f, 200f),
                    ContinuousComponent.getTooltip(MIN_COOLDOWN * 0.6f)).build();

    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this)).addEndEvent(this::endContinuityEvent).addStartEvent(this::startContinuityEvent);
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::damageTakenEvent);
    private final SkinOverlayComponent skinOverlayComponent;

    public ToroBodyAbility(AbilityCore<ToroBodyAbility> core) {
        super(core);
        super.isNew = true;

        // Built in the constructor from the static OVERLAY, which exists by then because static
        // fields initialise at class load, before any instance.
        skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);

        super.addComponents(skinOverlayComponent, continuousComponent, damageTakenComponent);

        super.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Continuity runs for at most HOLD_TIME, and endContinuityEvent is its single place for
        // teardown and cooldown.
        continuousComponent.triggerContinuity(entity, (float)HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        skinOverlayComponent.showAll(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        skinOverlayComponent.hideAll(entity);
        // The cooldown grows with how long the state lasted, for example 60 of continue time gives
        // 400 + 60 / 1.5 = 440.
        float cooldown = MIN_COOLDOWN + (continuousComponent.getContinueTime() / 1.5f);
        cooldownComponent.startCooldown(entity, cooldown);
    }

    /**
     * Returns the damage to apply: zero cancels the hit, and the original amount lets it through;
     * checks run in order and the first match wins.
     */
    private float damageTakenEvent(LivingEntity user, IAbility ability, DamageSource damageSource, float damage) {
        if (!this.isContinuous())
            return damage;

        // Cancels the attack if this is a direct hit from another entity
        if (FactionEvents.isDirectHit(damageSource)) {
            return 0;
        }

        // Blocks physical ability projectiles
        if (damageSource.func_76364_f() instanceof AbilityProjectileEntity && ((AbilityProjectileEntity) damageSource.func_76364_f()).isPhysical()) {
            return 0;
        }

        if (BLOCK_SOURCES.contains(damageSource.func_76355_l()))
            return 0f;

        return damage;
    }
    /**
     * White tint at alpha 165 of 255, so the texture is partly see-through over the body.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder().setOverlayPart(AbilityOverlay.OverlayPart.BODY).setTexture(CartResources.TORO_BODY).setColor(new Color(255, 255, 255, 165)).build();
}
