/*
 * A sword-style leap attack: when it starts, the user is thrown forward and up. After a short
 * rise, each tick drives them down along their look direction, falling faster over time. onLanding
 * then slashes nearby living entities that pass the checks. The continuous component's start, tick
 * and end handlers share the fallSpeed field, and the start and end handlers reset it to 2. The
 * end handler clears recorded hits and starts the cooldown. Only a player with the SABER fighting
 * style who finished a set quest can unlock it.
 */
package net.talsario.cartaddon.abilities.saber;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FinalResortAbility extends DropHitAbility {
    /**
     * Spawned at the user's position by onLanding inside the branch that casts the world to
     * ServerWorld.
     */
    public static final ParticleEffect PARTICLES = (ParticleEffect)(new GroundParticlesEffect(3, 10));
    private static final int COOLDOWN = 280;
    private static final float RANGE = 3.0F;
    private static final float DAMAGE = 45.0F;
    private static final ITextComponent[] DESCRIPTION;
    public static final AbilityCore<FinalResortAbility> INSTANCE;
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * Downward speed used by the tick handler; it is reset on start and end so one use's build-up
     * never carries into the next.
     */
    private float fallSpeed = 2.0F;

    public FinalResortAbility(AbilityCore<FinalResortAbility> core) {
        super(core);
        this.addComponents(new AbilityComponent[]{this.dealDamageComponent, this.rangeComponent});
        // All three handlers are attached to the inherited continuous component, so the leap, the
        // dive and the cleanup happen in that order within one use.
        this.continuousComponent.addStartEvent(100, this::onStartContinuityEvent).addTickEvent(100, this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
    }

    public void onLanding(LivingEntity entity) {
        // The radius grows with the user's width scale, e.g. 3.0 × 1.5 gives 4.5 blocks; the user
        // is removed because the area query can return them.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        targets.remove(entity);
        // One slash-typed source is built once and reused for every target.
        AbilityDamageSource source = (AbilityDamageSource)ModDamageSource.causeAbilityDamage(entity, this.getCore()).setSlash();
        Iterator iterator = targets.iterator();

        while(iterator.hasNext()) {
            LivingEntity target = (LivingEntity)iterator.next();
            // The conditions short-circuit, so hurtTarget only runs for targets the hit tracker
            // still allows and that pass the check against the user; the damage call is kept for
            // its effect.
            if(this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
            }
        }

        if(!entity.field_70170_p.field_72995_K) {
            // The animation packet depends on anyone being in range, not on anyone taking damage.
            if(targets.size() > 0) {
                ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
            }

            PARTICLES.spawn(entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
        }

    }

    private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        this.fallSpeed = 2.0F;
        // Leap forward and up
        Vector3d speed = WyHelper.propulsion(entity, 2.0D, 2.0D);
        // Only the horizontal part of the propulsion is kept; the vertical speed is fixed at 1.45
        // for a consistent jump height.
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.45D, speed.field_72449_c);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // After the leap, drive the user down, falling faster every 10 ticks
        if(this.continuousComponent.getContinueTime() > 13.25F) {
            // The first multiple of 10 above 13.25 is 20, so with fallSpeed 2 at the start it
            // becomes 3 at tick 20 and 4 at tick 30.
            if(this.continuousComponent.getContinueTime() % 10.0F == 0.0F) {
                ++this.fallSpeed;
            }

            // The look vector is stretched by 1.25 sideways and fallSpeed is subtracted from y;
            // looking level with fallSpeed 3 gives a y of -3.
            Vector3d move = entity.func_70040_Z().func_216372_d(1.25D, 1.0D, 1.25D).func_72441_c(0.0D, (double)(-this.fallSpeed), 0.0D);
            AbilityHelper.setDeltaMovement(entity, move);
        }

    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing hits lets the next use strike the same entities again.
        this.hitTrackerComponent.clearHits();
        this.fallSpeed = 2.0F;
        // The cooldown starts only when the continuous phase ends, so the dive itself is not
        // counted.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Non-players can never unlock, since quest and style data are read from a player.
        if(!(entity instanceof PlayerEntity)) {
            return false;
        }
        else {
            PlayerEntity player = (PlayerEntity)entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.SABER) && questProps.hasFinishedQuest(CartQuests.SABER_TRIAL_02);
        }
    }

    static {
        // The description's format argument is a percentage: Math.round turns 19.999998 into 20.
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "final_resort", new Pair[]{ImmutablePair.of("The user leaps into the air and slams into the ground.", new Object[]{"\u00a7a" + Math.round(19.999998F) + "%\u00a7r"})});
        // The tooltip lines read the same DAMAGE, COOLDOWN and RANGE constants the ability uses,
        // so the displayed values track behaviour.
        INSTANCE = (new AbilityCore.Builder("Final Resort", AbilityCategory.STYLE, FinalResortAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)}).setSourceType(new SourceType[]{SourceType.SLASH}).setSourceHakiNature(SourceHakiNature.IMBUING).setUnlockCheck(FinalResortAbility::canUnlock).build();
    }
}
