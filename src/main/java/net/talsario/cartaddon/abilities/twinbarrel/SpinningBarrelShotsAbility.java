/*
 * Implements a held area attack for the twin-barrel style: using the ability starts a continuous
 * phase of 60, and while it lasts, damage is dealt to every target within 9 whenever the five-step
 * interval allows. The use event only triggers the continuous component, and that component then
 * runs the start, tick and end handlers in that order. All three handlers share the damage
 * interval and the animation component. Ending the phase stops the animation and starts a cooldown
 * of 240. Only a player with the twin-barrel fighting style who has finished the second trial
 * quest can unlock it.
 */
package net.talsario.cartaddon.abilities.twinbarrel;

import java.util.Iterator;
import java.util.List;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.mobs.quests.givers.TwinBarrelTrainerEntity;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpinningBarrelShotsAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION;
    private static final int HOLD_TIME = 60;
    private static final float COOLDOWN = 240.0F;
    private static final float DAMAGE = 9.0F;
    private static final float RANGE = 9.0F;
    /**
     * Shared by the start and tick handlers; it sets how often a damage burst fires, separately
     * from the per-tick sound and particles.
     */
    private final Interval damageInterval;
    public static final AbilityCore<SpinningBarrelShotsAbility> INSTANCE;
    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;

    public SpinningBarrelShotsAbility(AbilityCore<SpinningBarrelShotsAbility> core) {
        super(core);
        this.damageInterval = new Interval(5);
        // All three handlers use priority 100, and the component calls them in start, tick, end
        // order for each activation.
        this.continuousComponent = (new ContinuousComponent(this)).addStartEvent(100, this::startContinuousEvent).addTickEvent(100, this::tickContinuousEvent).addEndEvent(100, this::endContinuousEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent});
        // If the user lacks twin barrels, the use event never runs, so no continuous phase begins.
        this.addCanUseCheck(AbilityLimits::requiresTwinBarrel);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The duration of 60 matches the tooltip value given in the static block.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuousEvent(LivingEntity entity, IAbility ability) {
        // Only the trainer entity gets this extra effect, lasting 200 at amplifier 3; players
        // never receive it.
        if (entity instanceof TwinBarrelTrainerEntity) {
            entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 3));
        }

        // Each hand's item loses one point of durability per activation, not per tick, and the
        // callback fires the break event for the matching slot if the item breaks.
        ItemStack stack = entity.func_184614_ca();
        stack.func_222118_a(1, entity, (user) -> {
            user.func_213361_c(EquipmentSlotType.MAINHAND);
        });
        stack = entity.func_184592_cb();
        stack.func_222118_a(1, entity, (user) -> {
            user.func_213361_c(EquipmentSlotType.OFFHAND);
        });
        // Restarting at activation start keeps leftover progress from an earlier use from shifting
        // when the first burst lands.
        this.damageInterval.restartIntervalToZero();
        this.animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS);
        // A null player makes the sound audible to everyone nearby, and the pitch falls between
        // 0.75 and about 1.08.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 3.0F);
    }

    private void tickContinuousEvent(LivingEntity entity, IAbility ability) {
        // Stopping continuity here does not return early, so the rest of this tick still runs once
        // after the twin barrels become unusable.
        if (!AbilityLimits.canUseTwinBarrel(entity)) {
            this.continuousComponent.stopContinuity(entity);
        }

        if (this.damageInterval.canTick()) {
            List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE);
            // One blunt damage source is built per burst and reused for every target in the list;
            // an empty list simply deals no damage.
            AbilityDamageSource source = (AbilityDamageSource)((ModDamageSource)this.dealDamageComponent.getDamageSource(entity)).setBlunt();
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                LivingEntity target = (LivingEntity)iterator.next();
                // Each target in range takes the full 9 damage; there is no falloff by distance or
                // by the number of targets.
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
            }
        }

        // Reapplying a 5-long effect every tick keeps it active only while the ability runs, and
        // it fades shortly after the phase ends; its particles and icon are hidden.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
        // Particles and sounds are spawned from the server side only, so clients do not duplicate
        // them.
        if (!entity.field_70170_p.field_72995_K) {
            WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.SPINNING_BARREL_SHOTS.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            // The sound plays only when the continue time is an exact multiple of 3, for example
            // at 0, 3 and 6, giving roughly one shot every three ticks.
            if (this.continuousComponent.getContinueTime() % 3.0F == 0.0F) {
                entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 3.0F);
            }
        }

    }

    private void endContinuousEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The cooldown starts only when continuity ends, so the whole held phase runs before the
        // 240 countdown begins.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Returns false for non-players; a player needs both the twin-barrel fighting style and the
     * finished second trial quest.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity player = (PlayerEntity)entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.TWIN_BARREL) && questProps.hasFinishedQuest(CartQuests.TWIN_BARREL_TRIAL_02);
        }
    }

    static {
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spinning_barrel_shots", ImmutablePair.of("The user spins in circles, firing shots.", null));
        // The tooltip numbers repeat the damage, hold, cooldown and range constants as literals,
        // so changing a constant leaves the tooltip showing the old value.
        INSTANCE = (new AbilityCore.Builder("Spinning Barrel Shots", AbilityCategory.STYLE, SpinningBarrelShotsAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(9.0F), ContinuousComponent.getTooltip(60.0F), CooldownComponent.getTooltip(240.0F), RangeComponent.getTooltip(9.0F, RangeComponent.RangeType.AOE)}).setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(new SourceType[]{SourceType.BULLET}).setUnlockCheck(SpinningBarrelShotsAbility::canUnlock).build();
    }
}
