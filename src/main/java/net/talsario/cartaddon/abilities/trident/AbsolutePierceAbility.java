/*
 * Turns a use of the ability into a delayed spear projectile. Using it starts ChargeComponent for
 * CHARGE_TIME. The charge's start event plays the weapon-pointing animation. Its end event stops
 * that animation, swings, fires the projectile built by createProjectile, plays the swoosh and
 * only then starts the cooldown. The ability needs a spear, through AbilityLimits, and unlocks for
 * players with the spear fighting style who finished SPEAR_07.
 */
package net.talsario.cartaddon.abilities.trident;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.trident.AbsolutePierceProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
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

/**
 * Focuses for CHARGE_TIME, then thrusts an AbsolutePierceProjectile: a short, fast strike that
 * leaves its target bleeding.
 */
public class AbsolutePierceAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "absolute_pierce",
            ImmutablePair.of("The user focuses all their strength into one thrust, launching a piercing strike that leaves the target bleeding", null));

    /**
     * CHARGE_TIME and COOLDOWN drive both the behaviour below and the tooltip built in INSTANCE,
     * so changing one of them keeps the text and the effect in step.
     */
    private static final float CHARGE_TIME = 30;
    private static final float COOLDOWN = 500;

    /**
     * The builder adds the tooltip lines, marks the damage as imbuing slash and points the unlock
     * check at canUnlock. The constructor reference is how new instances of the ability are made
     * from this core.
     */
    public static final AbilityCore<AbsolutePierceAbility> INSTANCE = new AbilityCore.Builder<>("Absolute Pierce", AbilityCategory.STYLE, AbsolutePierceAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(AbsolutePierceAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * The component is given createProjectile as its factory; endChargeEvent relies on this
     * factory when it calls shoot.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /**
     * The start and end events are chained onto the charge, so the animation and the shot follow
     * the charge's timing rather than the use event itself.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);

    public AbsolutePierceAbility(AbilityCore<AbsolutePierceAbility> core)
    {
        super(core);
        this.isNew = true;

        // All three component fields are registered here. The cooldown component is used without
        // being declared in this class, so it is inherited from Ability.
        this.addComponents(this.animationComponent, this.projectileComponent, this.chargeComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityLimits::requiresSpear);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Use only begins the charge and fires nothing. The projectile, the sound and the cooldown
        // all wait for endChargeEvent.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.POINT_WEAPON);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        // The shot comes after the pointing animation is stopped and after the swing, so it is the
        // last visible step of the charge.
        this.projectileComponent.shoot(entity, 4.0F, 1F);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        // Because the cooldown starts here, the full COOLDOWN of 500 runs after the 30-long charge
        // rather than overlapping it.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private AbsolutePierceProjectile createProjectile(LivingEntity entity)
    {
        // Builds the projectile in the user's own world, with the user passed as the second
        // argument.
        return new AbsolutePierceProjectile(entity.field_70170_p, entity);
    }

    /**
     * Any entity that is not a player gets false before any capability is read. A player needs
     * both the CartValues.SPEAR fighting style and a finished SPEAR_07 quest; the && skips the
     * quest check when the style does not match.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // SPEAR_07 is the quest that grants Absolute Pierce.
        return props.getFightingStyle().equals(CartValues.SPEAR) && questProps.hasFinishedQuest(CartQuests.SPEAR_07);
    }
}
