/*
 * Gives fruitless players of the Ryusoken style a charged air shot. Using it only starts a 60-tick
 * charge, and the charge component drives the rest. When the charge starts, the animation plays.
 * On each charge tick, an effect is reapplied. When the charge ends, the animation stops, one
 * projectile built by createProjectile is fired and the cooldown begins. Unlocking is a separate
 * static check on the player's fighting style and finished quest.
 */
package net.talsario.cartaddon.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.ryusoken.DragonsWrathProjectile;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;

/**
 * A charged air projectile for fruitless users. A 60-tick charge plays the animation, then fires
 * and starts an 800-tick cooldown.
 */
public class DragonsWrathAbility extends Ability {
    /**
     * The builder below reads this array, so it must stay declared above INSTANCE. Static fields
     * initialise in text order, so a later declaration would still be null when build runs.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "dragons_wrath", new Pair<?, ?>[] {
                    ImmutablePair.of("The user charges and shoots a giant ball of compressed air at their opponents. (Fruitless)", null) });
    /**
     * The same constant feeds both the tooltip and startCooldown, so the shown cooldown and the
     * real one cannot drift apart.
     */
    private static final float COOLDOWN = 800.0F;
    public static final AbilityCore<DragonsWrathAbility> INSTANCE = new AbilityCore.Builder<>("Dragons Wrath",
            AbilityCategory.STYLE, DragonsWrathAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(60.0F),
                            CooldownComponent.getTooltip(COOLDOWN))
                    .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
                    .setSourceHakiNature(SourceHakiNature.HARDENING)
                    .setSourceElement(SourceElement.AIR)
                    .setUnlockCheck(DragonsWrathAbility::canUnlock)
                    .build();
    /**
     * Only the factory is stored here. A projectile is created when shoot runs at the end of the
     * charge, one for each shot.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /**
     * These three events carry the ability from use to the shot, since useEvent does nothing but
     * start the charge.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(100, this::startChargingEvent)
            .addTickEvent(100, this::tickChargingEvent)
            .addEndEvent(100, this::endChargingEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY,
            new AbilityPool2[] {});

    public DragonsWrathAbility(AbilityCore<DragonsWrathAbility> core) {
        super(core);
        this.isNew = true;
        // Every component that the event methods below call is added here.
        this.addComponents(new AbilityComponent[] { this.poolComponent, this.animationComponent,
                this.projectileComponent, this.chargeComponent });
        // Both checks are added, so a user must pass the fruitless limit and the brawler check
        // before useEvent runs.
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A second use while already charging is ignored instead of restarting the charge.
        if (!this.chargeComponent.isCharging()) {
            // The 60 ticks here match the ChargeComponent tooltip in INSTANCE, which has no shared
            // constant, so the two values must change together.
            this.chargeComponent.startCharging(entity, 60.0F);
        }

    }

    private void startChargingEvent(LivingEntity entity, IAbility ability) {
        // The animation starts here and stops in endChargingEvent, so each charge plays it once.
        this.animationComponent.start(entity, CartAnimations.DRAGONS_WRATH);
    }

    private void tickChargingEvent(LivingEntity entity, IAbility ability) {
        // Duration 2 with amplifier 2 is reapplied on every charge tick, so the effect outlasts
        // the charge by only about two ticks.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 2, false, false));
    }

    private void endChargingEvent(LivingEntity entity, IAbility ability) {
        // The animation stops before the shot. The cooldown starts only after the projectile is
        // fired, so it counts from release rather than from use.
        this.animationComponent.stop(entity);
        this.projectileComponent.shoot(entity, 3.0F, 0.5F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Called by projectileComponent for each shot. Each projectile is built from the user's world,
     * the user and this ability.
     */
    private DragonsWrathProjectile createProjectile(LivingEntity entity) {
        // The projectile takes the user's world, so it appears in the same world as the user, and
        // it also receives this ability instance.
        return new DragonsWrathProjectile(entity.field_70170_p, entity, this);
    }

    /**
     * Same gate as DragonsLawnMowerAbility, except the quest needed is RYUSOKEN_TRIAL_08.
     */
    private static boolean canUnlock(LivingEntity entity) {
        // Non-players fail at once, so the capability lookups below only ever run on a player.
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity player = (PlayerEntity) entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            // Both conditions are needed, so a player with the Ryusoken style who has not finished
            // RYUSOKEN_TRIAL_08 still cannot unlock this.
            return props.getFightingStyle().equals(CartValues.RYUSOKEN)
                    && questProps.hasFinishedQuest(CartQuests.RYUSOKEN_TRIAL_08);
        }
    }
}
