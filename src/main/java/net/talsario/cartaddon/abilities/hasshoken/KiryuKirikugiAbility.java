/*
 * A two-mode leaping attack that needs advanced Busoshoku Haki for players, driven by a continuous
 * component whose start, tick and end events share the flags hasLanded, hasFallDamage,
 * startsInLiquid and lastMode. Using it toggles continuity. The start event launches the user
 * upward in NORMAL mode or forward in ALTERNATE mode and records the mode. Each tick checks for a
 * landing, from the ground or from water, and calls onLanding, which in NORMAL mode damages, stuns
 * and weakens nearby targets and fires a projectile. In ALTERNATE mode each tick strikes and
 * pushes targets close by. The damage-taken hook absorbs one fall-damage hit while the leap is
 * armed.
 */
package net.talsario.cartaddon.abilities.hasshoken;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.hasshoken.KiryuKirikugiProjectile;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KiryuKirikugiAbility extends Ability {

	/**
	 * One shared effect instance, spawned at the user's position on every NORMAL landing.
	 */
	private static final GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kiryu_kirikugi", Pair.of("The user leaps into the air, and delivers a devastating crash to those below them. (Stuns for a brief moment, and applies dizzy)", null));
    /**
     * The tooltip figures of 50 damage, 400 cooldown and 7 AOE range match the NORMAL landing in
     * onLanding. ALTERNATE uses a 200 cooldown and a 1.8 radius instead.
     */
    public static final AbilityCore<KiryuKirikugiAbility> INSTANCE = new AbilityCore.Builder<KiryuKirikugiAbility>("Kiryu Kirikugi", AbilityCategory.STYLE, KiryuKirikugiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,	DealDamageComponent.getTooltip(50F),	CooldownComponent.getTooltip(400F),	RangeComponent.getTooltip(7F, RangeComponent.RangeType.AOE))
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setUnlockCheck(KiryuKirikugiAbility::canUnlock)
            .build();
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final ProjectileComponent projectileComponent;
    private final AltModeComponent<Mode> altModeComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final ContinuousComponent continuousComponent;
    protected final DamageTakenComponent damageTakenComponent;
    /**
     * hasLanded is cleared at launch and set once a landing is detected. While hasFallDamage is
     * false, the next fall-damage hit is absorbed. startsInLiquid selects which water rule in the
     * tick counts as a landing.
     */
    private boolean hasLanded, hasFallDamage, startsInLiquid;
    /**
     * Holds 0 for NORMAL and 1 for ALTERNATE, captured at launch, so the tick and end events
     * follow the mode the leap began with even if the mode is switched mid-flight.
     */
    private int lastMode;

    public KiryuKirikugiAbility(AbilityCore<KiryuKirikugiAbility> core) {
        super(core);

        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        // NORMAL is the starting mode; every mode change goes through onAltModeChange to swap the
        // name and icon.
        this.altModeComponent = new AltModeComponent(this, Mode.class, Mode.NORMAL, true).addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, (Mode) mode));
        this.hitTrackerComponent = new HitTrackerComponent(this);
        // The start, tick and end callbacks together run the leap; they communicate only through
        // the instance flags.
        this.continuousComponent = (new ContinuousComponent(this)).addStartEvent(100, this::startContinuityEvent).addEndEvent(100, this::endContinuityEvent).addTickEvent(100, this::tickContinuityEvent);
        this.damageTakenComponent = (new DamageTakenComponent(this)).addOnAttackEvent(this::onDamageTaken);
        this.hasLanded = true;
        this.hasFallDamage = true;
        this.startsInLiquid = false;
        this.lastMode = 0;
        this.isNew = true;

        // Components must be registered here for the ability framework to drive them.
        this.addComponents(this.continuousComponent, this.damageTakenComponent, this.projectileComponent, this.animationComponent, this.dealDamageComponent, this.rangeComponent, this.altModeComponent, this.hitTrackerComponent);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Players without advanced Buso only get a chat message and nothing starts; non-players skip
     * this check. Otherwise a second use while airborne stops continuity early, which runs
     * endContinuityEvent with hasLanded still false.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!HakiHelper.hasAdvancedBusoActive(entity) && entity instanceof PlayerEntity) {
            entity.func_145747_a(new StringTextComponent("You need to activate Internal Destruction to use this move!"), entity.func_110124_au());
        }
        else 
        if (this.continuousComponent.isContinuous())
            this.continuousComponent.stopContinuity(entity);
        else
            this.continuousComponent.triggerContinuity(entity);
    }

    /**
     * Does work only when the leap began in NORMAL mode; for ALTERNATE the caller just stops
     * continuity.
     */
    public void onLanding(LivingEntity entity) {
        if (this.lastMode == 0) {
            this.animationComponent.stop(entity);
            this.cooldownComponent.startCooldown(entity, 400.0F);
            // The radius scales with race width, so a width scale of 1.5 gives 7 × 1.5 = 10.5
            // blocks.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 7.0F * AbilityLimits.raceScaleWidth(entity));
            // The area query can include the user, who must never hit themselves.
            targets.remove(entity);
            AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage().setPiercing(1.0F);
            Iterator targetIterator = targets.iterator();

            while (targetIterator.hasNext()) {
                LivingEntity target = (LivingEntity) targetIterator.next();
                // Checks run in order: the hit tracker, then line of sight, then damage. Status
                // effects follow only when hurtTarget reports that the damage went through.
                if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target) && this.dealDamageComponent.hurtTarget(entity, target, 50F, source)) { 
                	// In ticks: dizzy and anti-knockback for 60 (3 seconds), unconscious for 20 (1
                	// second).
                	target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60));
                	target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));
                	target.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 20));
                    // For 100 ticks this blocks any of the target's abilities whose pool component
                    // contains the TEKKAI_LIKE pool.
                    AbilityHelper.disableAbilities(target, 100, abl -> abl.hasComponent(ModAbilityKeys.POOL) && ((PoolComponent) abl.getComponent(ModAbilityKeys.POOL).get()).containsPool(ModAbilityPools.TEKKAI_LIKE));
                }
            }
            // Fired once per landing whether or not any target was hit.
            this.projectileComponent.shoot(entity, 2.0F, 1.0F);
            // World changes, packets, particles and sounds happen on the server only.
            if (!entity.field_70170_p.field_72995_K) {
                // The swing packet is sent when anyone other than the user was in range, even if
                // every hit failed.
                if (!targets.isEmpty()) {
                    ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
                }

                PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 60.0D, -90.0F, 0.0F);
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
            }
        }

    }

    /**
     * Repeats the Haki gate; on failure it returns before any flag is reset or the user is moved.
     */
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        if (!HakiHelper.hasAdvancedBusoActive(entity) && entity instanceof PlayerEntity) {
            return;
        } else {

            this.hasLanded = false;
            // Arms fall-damage absorption for this leap.
            this.hasFallDamage = false;
            // Captured once at launch so the tick can tell a water start from flying into water.
            this.startsInLiquid = entity.func_70090_H();
            if (this.altModeComponent.getCurrentMode() == Mode.NORMAL) {
                // Horizontal push comes from the user's facing, with a fixed 3.0 upward velocity
                // so the user rises before the slam.
                Vector3d speed = WyHelper.propulsion(entity, 1.0D, 1.0D);
                AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 3.0D, speed.field_72449_c);
                this.animationComponent.start(entity, CartAnimations.HASSHOKEN_DRILL);
                this.lastMode = 0;
            } else if (this.altModeComponent.getCurrentMode() == Mode.ALTERNATE) {
                this.animationComponent.start(entity, ModAnimations.PHOENIX_KICK);
                // The look vector's vertical part is zeroed, so the dash stays level apart from
                // the small 0.3 lift.
                Vector3d speed = entity.func_70040_Z().func_216372_d(3.0D, 0.0D, 3.0D);
                AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 0.3D, speed.field_72449_c);
                this.lastMode = 1;
            }
        }
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // After 10 game ticks past the last use, touching ground on the server disarms absorption
        // so later falls hurt as normal.
        if (!entity.field_70170_p.field_72995_K && !this.hasFallDamage && entity.func_233570_aj_() && entity.field_70170_p.func_82737_E() > this.getLastUseGametime() + 10L) {
            this.hasFallDamage = true;
        }

        // A leap started on dry land ends on first contact with water.
        if (!this.startsInLiquid && entity.func_70090_H() && !this.hasLanded) {
            this.hasLanded = true;
        }

        // A leap started in water ends once the user is in water and no longer rising, so the
        // upward launch itself does not count.
        if (this.startsInLiquid && entity.func_70090_H() && entity.func_213322_ci().field_72448_b <= 0.0D) {
            this.hasLanded = true;
        }

        // Requiring more than 10 ticks of continuity keeps the ground contact at take-off from
        // counting as a landing.
        if (entity.func_233570_aj_() && this.continuousComponent.getContinueTime() > 10.0F && !this.hasLanded) {
            this.hasLanded = true;
        }

        // Because hasLanded stays true, the end event skips NORMAL's cleanup, so the cooldown is
        // not started twice. The mode block below still runs on this tick.
        if (this.hasLanded) {
            this.onLanding(entity);
            this.continuousComponent.stopContinuity(entity);
        }
        if (this.lastMode == 0) {
            // From tick 10 the rise turns into the slam: each tick sets a steep -7 vertical speed
            // plus a 1.25-scaled horizontal drift along the look direction.
            if (this.continuousComponent.getContinueTime() >= 10.0F) {
                Vector3d speed = entity.func_70040_Z().func_216372_d(1.25D, 0.0D, 1.25D);
                AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -7.0D, speed.field_72449_c);
            }
        } else if (this.lastMode == 1) {
            // During the dash, targets within 1.8 blocks, scaled by race width, are checked on
            // every tick.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 1.8F * AbilityLimits.raceScaleWidth(entity));
            targets.remove(entity);
            Vector3d pushSpeed = entity.func_70040_Z().func_216372_d(2.0D, 0.0D, 2.0D);
            AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage().setSourceElement(SourceElement.SHOCKWAVE).setPiercing(1.0F);
            Iterator targetIterator = targets.iterator();

            while (targetIterator.hasNext()) {
                LivingEntity target = (LivingEntity) targetIterator.next();
                // Unlike the landing blast, there is no line-of-sight check here.
                if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, 50.0F, source)) {
                	target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60));
                	target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));
                	target.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 20));
                    AbilityHelper.disableAbilities(target, 100, abl -> abl.hasComponent(ModAbilityKeys.POOL) && ((PoolComponent) abl.getComponent(ModAbilityKeys.POOL).get()).containsPool(ModAbilityPools.TEKKAI_LIKE));
                    // Hit targets are shoved along the user's facing at twice its horizontal
                    // components, with a 0.2 lift.
                    AbilityHelper.setDeltaMovement(target, pushSpeed.field_72450_a, 0.2D, pushSpeed.field_72449_c);
                }
            }
        }
    }

    /**
     * NORMAL's cleanup and cooldown happen in onLanding, so NORMAL is handled here only when it
     * ends before landing.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing hits lets the next use strike the same targets again.
        this.hitTrackerComponent.clearHits();
        // The ALTERNATE dash always passes through here, with half the NORMAL cooldown.
        if (this.lastMode == 1) {
            this.animationComponent.stop(entity);
            this.cooldownComponent.startCooldown(entity, 200.0F);
        } else if (this.lastMode == 0 && !this.hasLanded) {
            // Reached when a NORMAL leap is stopped mid-air, for example by a second use.
            this.animationComponent.stop(entity);
            this.cooldownComponent.startCooldown(entity, 400.0F);
        }
    }

    /**
     * Only the first fall-damage hit while armed is reduced to zero, and it disarms the flag. All
     * other damage passes through unchanged.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h) {
            this.hasFallDamage = true;
            return 0.0F;
        } else {
            return damage;
        }
    }

    /**
     * Public, so code outside this class can read or force the landing state.
     */
    public boolean hasLanded() {
        return this.hasLanded;
    }

    public void setLanded(boolean landed) {
        this.hasLanded = landed;
    }

    /**
     * hasFallDamage is the only one of the flags written, so the absorb state survives a save
     * during a leap.
     */
    public CompoundNBT save(CompoundNBT nbt) {
        nbt = super.save(nbt);
        nbt.func_74757_a("hasFallDamage", this.hasFallDamage);
        return nbt;
    }

    public void load(CompoundNBT nbt) {
        super.load(nbt);
        // A missing key reads as false, which leaves absorption armed.
        this.hasFallDamage = nbt.func_74767_n("hasFallDamage");
    }

    /**
     * Max life stays 30, while current life is scaled by race. For example, a scale of 0.5 gives
     * (int)(30 × 0.5) = 15 ticks.
     */
    private KiryuKirikugiProjectile createProjectile(LivingEntity entity) {
        KiryuKirikugiProjectile proj = new KiryuKirikugiProjectile(entity.field_70170_p, entity);
        proj.setMaxLife(30);
        if (AbilityLimits.raceScaleProjectileLife(entity) != 1.0F) {
            proj.setLife((int) ((float) proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
        }

        return proj;
    }

    /**
     * Only the displayed name and icon change; launch behaviour is chosen from the current mode in
     * startContinuityEvent.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        if (mode == Mode.NORMAL) {
            this.setDisplayName(new TranslationTextComponent("ability.cartaddon.kiryu_kirikugi"));
            this.setDisplayIcon(new ResourceLocation("cartaddon", "textures/abilities/kiryu_kirikugi.png"));
        } else if (mode == Mode.ALTERNATE) {
            this.setDisplayName(new TranslationTextComponent("ability.cartaddon.kiryu_kirikugi_alt"));
            this.setDisplayIcon(new ResourceLocation("cartaddon", "textures/abilities/kiryu_kirikugi_alt.png"));
        }
    }
    
    /**
     * Unlocks only for players with the HASSHOKEN fighting style who have finished the seventh
     * Hasshoken trial quest.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity player = (PlayerEntity) entity;
            IEntityStats props = (IEntityStats) EntityStatsCapability.get(player);
            IQuestData questProps = (IQuestData) QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.HASSHOKEN) && questProps.hasFinishedQuest(CartQuests.HASSHOKEN_TRIAL_07);
        }
    }

    /**
     * Declaration order matches the lastMode values: NORMAL is 0 and ALTERNATE is 1.
     */
    public static enum Mode {
        NORMAL, ALTERNATE
    }
}
