/*
 * Defines a two-step Black Leg attack. A press launches the user up and forward, a continuous
 * phase then watches for the landing, and the end of that phase deals area damage around the user.
 * Control runs from onUseEvent through triggerContinuity to the start event (the launch), then to
 * the tick event (the landing check) and finally to the end event (the hit and the cooldown).
 * Diable Jambe is looked up only when the phase ends, so switching it mid-air changes the landing
 * hit. The damage-taken hook reads the same continuity state to decide about fall damage.
 */
package net.talsario.cartaddon.abilities.blacklegextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Black Leg heel drop: the user leaps up and forward, and on landing kicks down on everything
 * around the landing spot. Diable Jambe adds damage and fire, Ifrit more of both.
 */
public class CartConcasseAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "concasse",
            ImmutablePair.of("The user leaps into the air and comes down with a heel kick on the opponents below.", null));

    /**
     * Passed to startCooldown from endContinuityEvent, not from the use event.
     */
    private static final float COOLDOWN = 200;
    /**
     * Time limit handed to triggerContinuity for the leap phase; the phase can also stop early
     * when the tick event sees a landing.
     */
    private static final float MAX_AIR_TIME = 60;
    /**
     * Base radius of the landing area before race scaling.
     */
    private static final float RANGE = 3;
    /**
     * Damage per tier; the tooltip shows only the 30 and 40 ends.
     */
    private static final float DAMAGE = 30;
    private static final float DIABLE_DAMAGE = 35;
    private static final float IFRIT_DAMAGE = 40;

    public static final AbilityCore<CartConcasseAbility> INSTANCE = new AbilityCore.Builder<CartConcasseAbility>(
            "Concasse", AbilityCategory.STYLE, CartConcasseAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    DealDamageComponent.getTooltip(DAMAGE, IFRIT_DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.PHYSICAL)
            .setUnlockCheck(CartConcasseAbility::canUnlock)
            .build();

    /**
     * The start, tick and end events split the leap into launch, landing watch and impact.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * Routes incoming damage through onDamageTaken while this ability is attached, so fall damage
     * during the leap can be cancelled.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public CartConcasseAbility(AbilityCore<CartConcasseAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.damageTakenComponent);

        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        // The leap can only start from the ground, which is why the tick event waits a few ticks
        // before treating ground contact as a landing.
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // No cooldown is started here; it begins in endContinuityEvent after the landing hit.
        this.continuousComponent.triggerContinuity(entity, MAX_AIR_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Up and forward along the horizontal look direction.
        Vector3d look = entity.func_70040_Z();
        // The look's Y is ignored and Y is fixed at 1.4. For example, a look of (0.8, -0.6, 0)
        // gives a velocity of (0.96, 1.4, 0). Looking steeply down or up shortens the forward
        // push, because the horizontal part of the look vector shrinks.
        AbilityHelper.setDeltaMovement(entity, look.field_72450_a * 1.2, 1.4, look.field_72449_c * 1.2);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The first ticks still touch the ground at the take-off spot, so landing is only checked
        // after them.
        if (this.continuousComponent.getContinueTime() > 5 && entity.func_233570_aj_())
            this.continuousComponent.stopContinuity(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        CartDiableJambeAbility diableJambeAbility = AbilityDataCapability.get(entity).getEquippedAbility(CartDiableJambeAbility.INSTANCE);
        // Diable needs the ability equipped and continuous; a null or idle Diable Jambe gives the
        // base 30 damage with no fire.
        boolean diable = diableJambeAbility != null && diableJambeAbility.isContinuous();
        // Ifrit counts only with Diable active. For example, Diable without Ifrit gives 35 damage
        // and 4 seconds of fire.
        boolean ifrit = diable && diableJambeAbility.isIfrit();
        float damage = ifrit ? IFRIT_DAMAGE : diable ? DIABLE_DAMAGE : DAMAGE;

        // The radius is multiplied by the race width factor; with a factor of 2 the area reaches 6
        // blocks around the user.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        for (LivingEntity target : targets)
        {
            // Fire is added only to targets the hit landed on, and only in Diable: 8 seconds in
            // Ifrit, 4 otherwise.
            if (this.dealDamageComponent.hurtTarget(entity, target, damage) && diable)
                AbilityHelper.setSecondsOnFireBy(target, ifrit ? 8 : 4, entity);
        }

        // Only Ifrit spawns a particle effect at the landing spot.
        if (ifrit)
            WyHelper.spawnParticleEffect(CartParticleEffects.CONCASSE_IFRIT.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        // The cooldown starts at the end of the phase even when no target was in range.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * The landing itself does not hurt the user while the leap is running.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // The damage source is compared by reference to the vanilla fall source, so only that
        // source is zeroed. Other damage passes through unchanged, and so does a fall once the
        // phase has ended.
        if (this.continuousComponent.isContinuous() && damageSource == DamageSource.field_76379_h)
            return 0;
        return damage;
    }

    /**
     * Only players can unlock this. They need the Black Leg style and a finished BLACKLEG_TRIAL_01
     * quest, which gives this ability.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        // This early return makes the PlayerEntity cast below valid.
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.isBlackLeg() && questProps.hasFinishedQuest(CartQuests.BLACKLEG_TRIAL_01);
    }
}
