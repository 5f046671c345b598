/*
 * Runs a timed flurry of projectiles. Using the ability starts a continuous phase of HOLD_TIME.
 * Its start event plays the punch-rush animation, and its tick event fires one projectile with a
 * hand swing and a sound on every INTERVAL-th tick. Its end event stops the animation and starts
 * the cooldown. Use needs a blunt weapon, and unlocking needs the Bludgeon style plus a finished
 * quest.
 */
package net.talsario.cartaddon.abilities.bludgeon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.bludgeon.KundaliDragonSwarmProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Swings for HOLD_TIME, releasing a short-lived KundaliDragonSwarmProjectile every INTERVAL ticks.
 * Each one copies the held weapon and pushes the entity it hits along the launch direction.
 */
public class KundaliDragonSwarmAbility extends Ability
{
    /**
     * Registered under the cartaddon namespace with the key kundali_dragon_swarm, and the pair's
     * second element is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kundali_dragon_swarm",
            ImmutablePair.of("The user swings their mace in a frenzy, unleashing a swarm of dragon-shaped shockwaves", null));

    /**
     * HOLD_TIME feeds both the continuity tooltip and triggerContinuity, so the shown duration and
     * the real one stay equal.
     */
    private static final float HOLD_TIME = 30;
    /**
     * With 30 and 3, the modulo check below passes only at continue times 0, 3, 6 and so on, which
     * gives about ten shots per use.
     */
    private static final float INTERVAL = 3;
    private static final float COOLDOWN = 300;

    /**
     * The core links the constructor to the builder and shows the same constants in the advanced
     * tooltip. It tags the damage source as shockwave, imbuing and blunt, and lets canUnlock
     * decide who may learn the ability.
     */
    public static final AbilityCore<KundaliDragonSwarmAbility> INSTANCE = new AbilityCore.Builder<>("Kundali Dragon Swarm", AbilityCategory.STYLE, KundaliDragonSwarmAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BLUNT)
            .setUnlockCheck(KundaliDragonSwarmAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Only the start, tick and end events are hooked, so everything the ability does after use
     * happens through them.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    /**
     * createProjectile is the factory the component calls each time shoot is invoked in the tick
     * event.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public KundaliDragonSwarmAbility(AbilityCore<KundaliDragonSwarmAbility> core)
    {
        super(core);
        this.isNew = true;

        // cooldownComponent, which the end event uses, is inherited from the base ability rather
        // than one of the components added here.
        this.addComponents(this.animationComponent, this.continuousComponent, this.projectileComponent);

        this.addUseEvent(this::onUseEvent);
        // A failing check refuses the use with the message built in requiresBlunt.
        this.addCanUseCheck(KundaliDragonSwarmAbility::requiresBlunt);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Starts the HOLD_TIME phase, and the start event registered above then plays the
        // animation.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // One strike every INTERVAL ticks: HOLD_TIME / INTERVAL strikes over a full use.
        if (this.continuousComponent.getContinueTime() % INTERVAL != 0)
            return;

        // Picks the main or off hand at random from the entity's own random source, so the
        // swinging arm varies from strike to strike.
        entity.func_226292_a_(entity.func_70681_au().nextBoolean() ? Hand.MAIN_HAND : Hand.OFF_HAND, true);
        this.projectileComponent.shoot(entity, 2.0F, 6F);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        // The cooldown starts only when the swarm ends, so the hold itself is not counted in it.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private KundaliDragonSwarmProjectile createProjectile(LivingEntity entity)
    {
        // Built in the user's world, with the user passed in.
        return new KundaliDragonSwarmProjectile(entity.field_70170_p, entity);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Non-players can never unlock it, and the cast below relies on this check.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // BLUDGEON_TRIAL_04 is the quest that grants Kundali Dragon Swarm.
        return props.getFightingStyle().equals(CartValues.BLUDGEON) && questProps.hasFinishedQuest(CartQuests.BLUDGEON_TRIAL_04);
    }

    /**
     * Every Bludgeon move needs a blunt weapon in the main hand.
     */
    private static AbilityUseResult requiresBlunt(LivingEntity entity, IAbility ability)
    {
        // Any false result from canUseBlunt refuses the use with the message below.
        if (!AbilityLimits.canUseBlunt(entity))
            return AbilityUseResult.fail(new StringTextComponent("You must be holding a blunt weapon to use this ability!"));
        return AbilityUseResult.success();
    }
}
