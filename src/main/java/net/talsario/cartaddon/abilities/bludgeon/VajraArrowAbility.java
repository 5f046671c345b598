/*
 * Defines a Bludgeon style ability that charges and then fires a projectile. A use starts the
 * charge component. Its start event begins the point-weapon animation, and each charge tick on the
 * client draws the shared ring at the user's position. Its end event stops the animation, fires
 * the VajraArrowProjectile built by createProjectile, plays a swoosh and starts the cooldown. Use
 * is gated by the blunt-weapon check. Unlocking needs the Bludgeon fighting style and a finished
 * trial quest.
 */
package net.talsario.cartaddon.abilities.bludgeon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.bludgeon.VajraArrowProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.bludgeon.VajraArrowChargingEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * Gathers power for CHARGE_TIME, drawing the Vajra ring in front of the user, then fires a
 * VajraArrowProjectile that passes through entities and explodes on the block it sticks in.
 */
public class VajraArrowAbility extends Ability
{
    /**
     * Text is registered under the cartaddon namespace with the key vajra_arrow, and the array
     * becomes the core's description line below.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "vajra_arrow",
            ImmutablePair.of("The user gathers power at the tip of their mace and fires it as a piercing arrow that explodes where it lands", null));

    /**
     * The charge length goes both to the tooltip and to startCharging, so what is shown and what
     * runs stay the same; COOLDOWN likewise feeds both its tooltip and startCooldown.
     */
    private static final float CHARGE_TIME = 30;
    private static final float COOLDOWN = 360;

    /**
     * One shared core builds each instance through the constructor reference. It takes its tooltip
     * lines from the same constants the components use, tags damage as blunt with imbuing haki,
     * and asks canUnlock before granting the ability.
     */
    public static final AbilityCore<VajraArrowAbility> INSTANCE = new AbilityCore.Builder<>("Vajra Arrow", AbilityCategory.STYLE, VajraArrowAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BLUNT)
            .setUnlockCheck(VajraArrowAbility::canUnlock)
            .build();

    /**
     * The components are fields so that the event handlers can reach them; the charge component
     * gets its three handlers here, before the constructor registers it.
     */
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /**
     * For one charge, start, tick and end run in that order, and only the end event fires the
     * arrow.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent);

    /**
     * Client-side ring drawn while charging; it is not a registered effect, so it is spawned
     * directly on the client copy of the ability.
     */
    private static final VajraArrowChargingEffect CHARGING_PARTICLES = new VajraArrowChargingEffect();

    /**
     * Registers the three components and adds requiresBlunt as a can-use check next to the use
     * event.
     */
    public VajraArrowAbility(AbilityCore<VajraArrowAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.projectileComponent, this.chargeComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(VajraArrowAbility::requiresBlunt);
    }

    /**
     * A use only begins charging; nothing is fired until the charge component reaches its end
     * event.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.POINT_WEAPON);
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability)
    {
        // The negated form of this flag guards ServerWorld casts in the brawler abilities, so the
        // true branch is the client; the ring is drawn only there, at the user's current x, y and
        // z on every charge tick.
        if (entity.field_70170_p.field_72995_K)
            CHARGING_PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), ParticleEffect.NO_DETAILS);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        // Order here: the animation stops, the main hand swings, the arrow leaves, then the sound
        // plays and the cooldown starts, so the cooldown is started from this end event alone.
        this.animationComponent.stop(entity);
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        // The shot uses 3.0 and 1. The sound that follows has volume 2 and pitch 0.75 plus a
        // quarter of a random float, so the pitch lies in [0.75, 1.0); a roll of 0.4 gives 0.85.
        this.projectileComponent.shoot(entity, 3.0F, 1F);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Factory handed to the projectile component; each arrow is made in the user's world with the
     * user passed in.
     */
    private VajraArrowProjectile createProjectile(LivingEntity entity)
    {
        return new VajraArrowProjectile(entity.field_70170_p, entity);
    }

    /**
     * Non-players never unlock. A player needs both the Bludgeon fighting style and the finished
     * trial quest, each read from its own capability.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // BLUDGEON_TRIAL_05 is the quest that grants Vajra Arrow.
        return props.getFightingStyle().equals(CartValues.BLUDGEON) && questProps.hasFinishedQuest(CartQuests.BLUDGEON_TRIAL_05);
    }

    /**
     * Every Bludgeon move needs a blunt weapon in the main hand.
     */
    private static AbilityUseResult requiresBlunt(LivingEntity entity, IAbility ability)
    {
        // Failure carries a literal message, not a translation key; success lets the use go on.
        if (!AbilityLimits.canUseBlunt(entity))
            return AbilityUseResult.fail(new StringTextComponent("You must be holding a blunt weapon to use this ability!"));
        return AbilityUseResult.success();
    }
}
