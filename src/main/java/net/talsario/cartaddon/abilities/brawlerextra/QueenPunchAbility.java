/*
 * Defines a charged punch ability that fires a projectile whose damage, life and cooldown depend
 * on how long it was charged. Using the ability starts a 100-tick charge. On each tick the user is
 * held in place and particles are spawned. If the user is hurt, the charge is interrupted. When
 * the charge ends without interruption, a QueenPunchProjectile is spawned and launched from the
 * user's facing, and a cooldown is started. The cancelled flag carries the interruption from the
 * tick handler to the end handler.
 */
package net.talsario.cartaddon.abilities.brawlerextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.brawlerextra.QueenPunchProjectile;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.brawler.KingPunchChargeParticleEffect;

/**
 * Unlocks only for brawler players who have finished the sixth brawler trial quest, and each use
 * also has to pass the shared brawler-ability check.
 */
public class QueenPunchAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "queen_punch",
            new Pair<?, ?>[] {
                    ImmutablePair.of("A punch of exceptionally concentrated strength, capable of releasing an immense amount of air pressure, but needs time to fully charge.", null)
    });
    /**
     * Shared by every instance and spawned from the tick handler on every even charge tick.
     */
    private static final KingPunchChargeParticleEffect PARTICLES = new KingPunchChargeParticleEffect();

    private static final int CHARGE_TIME = 100;

    /**
     * MIN_COOLDOWN is also the base of the real cooldown formula, while MAX_COOLDOWN and the two
     * damage bounds here feed the tooltip as well.
     */
    private static final float MIN_COOLDOWN = 300.0F;
    private static final float MAX_COOLDOWN = 700.0F;
    private static final float MIN_DAMAGE = 50.0F;
    private static final float MAX_DAMAGE = 100.0F;

    public static final AbilityCore<QueenPunchAbility> INSTANCE = new AbilityCore.Builder<>("Queen Punch", AbilityCategory.STYLE, QueenPunchAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(MIN_DAMAGE, MAX_DAMAGE),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN)
            )
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .setUnlockCheck(QueenPunchAbility::canUnlock)
            .build();

    /**
     * The predicate holds once at least a quarter of the charge is done, which is 25 of the 100
     * ticks. At that point the raw damage would be 25, so the 50 floor applies.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this, comp -> comp.getChargePercentage() >= 0.25F)
            .addStartEvent(CHARGE_TIME, this::startChargingEvent)
            .addTickEvent(CHARGE_TIME, this::duringChargingEvent)
            .addEndEvent(CHARGE_TIME, this::endChargingEvent);

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    /**
     * Reset at charge start, set when the user is hurt mid-charge, and read by the end handler so
     * that an interrupted punch fires nothing and starts no cooldown.
     */
    private boolean cancelled = false;

    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public QueenPunchAbility(AbilityCore<QueenPunchAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(
                this.animationComponent,
                this.poolComponent,
                this.chargeComponent,
                this.dealDamageComponent
        );

        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Using the ability does nothing except begin the charge; all effects come from the charge
     * events.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    /**
     * Clearing the flag here keeps an earlier interruption from suppressing this charge's punch.
     */
    private void startChargingEvent(LivingEntity entity, IAbility ability) {
        this.cancelled = false;
        this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
    }

    private void duringChargingEvent(LivingEntity entity, IAbility ability) {
        // Taking damage while charging interrupts the punch
        if (entity.field_70172_ad > 0) {
            // The flag is set before stopping the charge so that the end handler, which runs on
            // stop, already sees the interruption.
            this.cancelled = true;
            this.chargeComponent.stopCharging(entity);
        } else {
            // The effect lasts only 5 ticks but is reapplied on every uninterrupted tick, so the
            // user stays rooted for the whole charge and is freed shortly after it ends.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1));
            // Spawns particles on every other tick, for example at charge times 0, 2, 4 and so on.
            if (this.chargeComponent.getChargeTime() % 2F == 0F) {
                PARTICLES.spawn(entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 0D, 0D, 0D);
            }
        }
    }

    /**
     * The animation is stopped in both branches, so an interrupted charge also leaves no punch
     * pose behind.
     */
    private void endChargingEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        if (!this.cancelled) {
            float chargeTime;
            // The arm-swing packet is sent only on the server side, where the world can be cast to
            // ServerWorld.
            if (!entity.field_70170_p.field_72995_K) {
                ((ServerWorld) entity.field_70170_p).func_72863_F()
                        .func_217216_a(entity, new SAnimateHandPacket(entity, 0));
            }
            chargeTime = this.chargeComponent.getChargeTime();

            AbilityProjectileEntity proj = new QueenPunchProjectile(entity.field_70170_p, entity);
            // Damage scales linearly with charge: a full charge deals 100 (MAX_DAMAGE), and it
            // never drops below 50 (MIN_DAMAGE).
            proj.setDamage(Math.max(MIN_DAMAGE, MAX_DAMAGE * this.chargeComponent.getChargePercentage()));
            // The int cast applies before the division, so this is integer division: 100 damage
            // gives a life of 70, and 50 damage gives 25 + 20 = 45.
            proj.setLife((int) proj.getDamage() / 2 + 20);
            // The projectile is added to the world before it is launched, using the user's pitch
            // and yaw, a speed of 1.5 and a spread of 1.0.
            entity.field_70170_p.func_217376_c(proj);
            proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 1.5F, 1.0F);
            // A race factor other than 1 replaces the damage-based life. For example, a factor of
            // 0.5 on a life of 70 gives 35.
            if (AbilityLimits.raceScaleProjectileLife(entity) != 1F) {
                proj.setLife((int) (proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
            }

            // A full 100-tick charge gives 100 × 4 + 300 = 700, which equals MAX_COOLDOWN, and a
            // 25-tick charge gives 400.
            this.cooldownComponent.startCooldown(entity, chargeTime * 4 + MIN_COOLDOWN);
        }
    }

    /**
     * Non-player entities can never unlock the ability, because the stats and quest data are read
     * through player capabilities.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        }
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.isBrawler() && questProps.hasFinishedQuest(CartQuests.BRAWLER_TRIAL_06);
    }
}
