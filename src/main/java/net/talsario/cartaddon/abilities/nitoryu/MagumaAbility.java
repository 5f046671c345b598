/*
 * Implements a two-sword leap attack on top of DropHitAbility. Starting continuity plays the
 * MAGUMA animation, clears the hit tracker and launches the user. Each continuity tick re-checks
 * that the user may still use the style and stops continuity if not, and ending continuity stops
 * the animation and starts the cooldown. onLanding, the base class's landing hook, hits two rings
 * around the user: a wide ring takes light damage, and a narrow ring takes heavy damage plus
 * bleeding, dizzy and a block on TEKKAI_LIKE abilities. Unlocking needs the NITORYU style and a
 * finished quest.
 */
package net.talsario.cartaddon.abilities.nitoryu;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MagumaAbility extends DropHitAbility {

    private static final int COOLDOWN = 200;

    /**
     * These are the inner and outer radii before scaling by AbilityLimits.raceScaleWidth: at a
     * scale of 1.0 the rings reach 3.5 and 7.0, and at 2.0 they reach 7.0 and 14.0.
     */
    private static final float MIN_RANGE = 3.5F;
    private static final float MAX_RANGE = 7.0F;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "maguma",
            Pair.of("The user leaps into the air, deals damage to those below them, applying dizzy and bleeding to those close to them.", null));

    /**
     * The shared core ties the name, the STYLE category, the description and the tooltip lines to
     * the constructor, and marks hits as imbuing, slash-type damage; canUnlock decides whether a
     * player gets the ability.
     */
    public static final AbilityCore<MagumaAbility> INSTANCE = (new AbilityCore.Builder<MagumaAbility>("Maguma", AbilityCategory.STYLE, MagumaAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(15, 50), RangeComponent.getTooltip(MIN_RANGE, 7.5F, RangeComponent.RangeType.AOE), CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).setUnlockCheck(MagumaAbility::canUnlock).build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public MagumaAbility(AbilityCore<MagumaAbility> core) {
        super(core);
        // The swordsman check is a can-use gate here, and it is tested again inside the start and
        // tick events, so a loss after activation is also caught.
        this.addComponents(animationComponent, dealDamageComponent, rangeComponent);
        // continuousComponent comes from DropHitAbility, and hooking these three events here
        // drives the launch, the per-tick style check and the cleanup.
        this.continuousComponent.addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
    }

    @Override
    public void onLanding(LivingEntity entity) {
        // Only players have both held stacks handled: each stack gets the same call with 1 and its
        // own slot, once per landing, before any targets are gathered.
        if (entity instanceof PlayerEntity) {
            ItemStack stack = entity.func_184614_ca();
            stack.func_222118_a(1, entity, p -> p.func_213361_c(EquipmentSlotType.MAINHAND));
            stack = entity.func_184592_cb();
            stack.func_222118_a(1, entity, p -> p.func_213361_c(EquipmentSlotType.OFFHAND));
        }

        // Outer ring takes light damage, inner ring takes heavy damage plus effects
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, MAX_RANGE * AbilityLimits.raceScaleWidth(entity));
        // The height check uses the target's distance to the floor: an airborne target is
        // dropped when it is more than 7 blocks above the floor.
        targets.removeIf(e -> !e.func_233570_aj_() && DevilFruitHelper.getDifferenceToFloor(e) > 7);

        // The inner list is gathered and filtered the same way, with half the radius and a 3.5
        // height limit, so an entity in it also meets the outer list's wider radius and looser
        // limit and is handled by both loops.
        List<LivingEntity> targets2 = this.rangeComponent.getTargetsInArea(entity, MIN_RANGE * AbilityLimits.raceScaleWidth(entity));
        targets2.removeIf(e -> !e.func_233570_aj_() && DevilFruitHelper.getDifferenceToFloor(e) > 3.5);

        // The user is removed from both lists in case the area search returned it; List.remove
        // simply returns false when the user is absent.
        targets.remove(entity);
        targets2.remove(entity);

        // One slash-marked damage source is built per landing and shared by both passes.
        AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setSlash();

        for(LivingEntity target : targets) {
            // The && chain short-circuits, so hurtTarget runs only for targets that pass canHit
            // and the check against the user; particles appear only when hurtTarget returns true,
            // and an outer target takes 15.
            if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target) && this.dealDamageComponent.hurtTarget(entity, target, 15, source)) {
                WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
            }
          }
        // Clearing the tracker between the passes lets inner targets that the first loop recorded
        // pass canHit again, so a target inside the inner radius can take 15 and then 45 in one
        // landing.
        this.hitTrackerComponent.clearHits();

         for(LivingEntity target : targets2) {
             // Inner hits deal 45, and only on success do they add bleeding with duration 60 and
             // dizzy with duration 30, both with amplifier 1 and both flags false, plus particles.
             if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target) && this.dealDamageComponent.hurtTarget(entity, target, 45, source)) {
        		 target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 1, false, false));
        		 target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 1, false, false));
        		 WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + (double)target.func_70047_e(), target.func_226281_cx_());
                 // For a duration of 100, the target loses only those abilities that have a POOL
                 // component whose pools include TEKKAI_LIKE; get() is reached only after
                 // hasComponent is true.
                 AbilityHelper.disableAbilities(target, 100, (abl) -> {
                     return abl.hasComponent(ModAbilityKeys.POOL) && ((PoolComponent)abl.getComponent(ModAbilityKeys.POOL).get()).containsPool(ModAbilityPools.TEKKAI_LIKE);
                 });
             }
         }

        // The packet is sent when the outer list is non-empty after filtering and after removing
        // the user, whether or not any hit landed; the world is cast to ServerWorld only inside
        // this check.
        if (!entity.field_70170_p.field_72995_K && targets.size() > 0) {
            ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // The condition passes for non-players, or for players for whom canUseNitoryu is true, and
        // it also needs canUseSwordsmanAbilities; on failure only a chat message is sent, with no
        // launch, and the tick event's matching check then stops continuity.
        if (!(entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity)entity)) && AbilityHelper.canUseSwordsmanAbilities(entity)) {
            this.animationComponent.start(entity, CartAnimations.MAGUMA);
            this.hitTrackerComponent.clearHits();
            // Horizontal motion takes the x and z of the propulsion vector, while the vertical
            // part is fixed at 1.25 whatever the look direction.
            Vector3d speed = WyHelper.propulsion(entity, 1, 1);
            entity.func_213293_j(speed.field_72450_a, 1.25, speed.field_72449_c);
        } else {
            entity.func_145747_a(new StringTextComponent("You must be holding a sword in both hands to use this move!"), entity.func_110124_au());
        }

    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Because && binds tighter than ||, this reads as (a player without nitoryu) or (no
        // swordsman ability), which is the exact negation of the start condition.
        if (entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity)entity) || !AbilityHelper.canUseSwordsmanAbilities(entity)) {
            this.continuousComponent.stopContinuity(entity);
        }

    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The cooldown starts however continuity ends, including through the tick check's
        // stopContinuity, and the value passed is 300.
        this.cooldownComponent.startCooldown(entity, 300);
    }

    /**
     * Non-players never unlock; a player needs NITORYU as their fighting style and a finished
     * NITORYU_TRIAL_02 quest, both read from their capabilities.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity player = (PlayerEntity)entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.NITORYU) && questProps.hasFinishedQuest(CartQuests.NITORYU_TRIAL_02);
        }
    }

}
