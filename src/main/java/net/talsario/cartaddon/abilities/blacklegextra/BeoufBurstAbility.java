/*
 * Implements a charged kick ability. It can start only while an equipped CartDiableJambeAbility
 * reports Ifrit mode and is continuous. Charging holds the user in place for CHARGE_TIME ticks.
 * When the charge ends, a dash distance is worked out, two line-shaped hit passes run from the
 * user's starting spot, and the user is then teleported to the dash end point. The
 * HitTrackerComponent is shared by the charge start and both hit passes, so its clearing order
 * decides who can be hit twice. Unlocking is limited to players who meet a stats check and a quest
 * check.
 */
package net.talsario.cartaddon.abilities.blacklegextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BeoufBurstAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "beouf_burst",
            ImmutablePair.of("The user charges, and delivers a devastating kick into the opponent.", null) );

    /**
     * The tooltip values mirror the constants below: 40 and 95 damage, a 15 tick charge and an 800
     * tick cooldown. These tooltips are only display text; the logic reads the constants, so both
     * must be changed together.
     */
    public static final AbilityCore<BeoufBurstAbility> INSTANCE = new AbilityCore.Builder<BeoufBurstAbility>(
            "Beouf Burst", AbilityCategory.STYLE, BeoufBurstAbility::new).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine( AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(40f, 95f),
                    ChargeComponent.getTooltip(15),
                    CooldownComponent.getTooltip(800),
                    RangeComponent.getTooltip(30, 33.5f, RangeComponent.RangeType.LINE) )
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.FIRE)
            .setUnlockCheck(BeoufBurstAbility::canUnlock)
            .build();

    /**
     * This is 40 seconds at 20 ticks per second, which gives the 800 ticks shown in the tooltip.
     */
    private static final float COOLDOWN = 40 * 20f;
    private static final int CHARGE_TIME = 15;
    private static final float DAMAGE = 95f;
    private static final float ALT_DAMAGE = 40f;
    /**
     * RANGE is the half-width scale used for both hit lines, and it also sets the length of the
     * short second line. MAX_TELEPORT_DISTANCE caps the dash ray trace in blocks.
     */
    private static final float RANGE = 3f;
    private static final float MAX_TELEPORT_DISTANCE = 30f;

    /**
     * Charge start, tick and end are routed to the three event methods below, so the whole attack
     * resolves when the charge completes.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

    /**
     * The three can-use checks are registered before the use event, and any of them can block
     * activation before onUseEvent runs.
     */
    public BeoufBurstAbility(AbilityCore<BeoufBurstAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(poolComponent, chargeComponent, dealDamageComponent, rangeComponent, animationComponent, hitTrackerComponent);

        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * The charge only begins when the Diable Jambe ability is equipped, is in Ifrit mode and is
     * continuous. Otherwise the user gets a chat message and no charge or cooldown starts.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        IAbilityData props = AbilityDataCapability.get(entity);
        CartDiableJambeAbility diableJambeAbility = props.getEquippedAbility(CartDiableJambeAbility.INSTANCE);

        if(diableJambeAbility != null && diableJambeAbility.isIfrit() && diableJambeAbility.isContinuous())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        else
            entity.sendMessage(new StringTextComponent("B\u0153uf Burst requires Ifrit Jambe active!"), entity.getUniqueID());
    }

    /**
     * Clearing hits at charge start means earlier activations never shield a target from this one.
     */
    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.hitTrackerComponent.clearHits();
    }

    /**
     * This runs every charge tick. The 5 tick movement-blocked effect is renewed before it can
     * lapse, and motion is zeroed, so the user hovers in place until the charge ends.
     */
    private void duringChargeEvent(LivingEntity entity, IAbility ability)
    {
        entity.addPotionEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
        AbilityHelper.slowEntityFall(entity);
        AbilityHelper.setDeltaMovement(entity, 0, 0, 0);
        WyHelper.spawnParticleEffect(CartParticleEffects.BEOUF_BURST.get(), entity, entity.getPosX(), entity.getPosY(), entity.getPosZ());
    }

    /**
     * The steps run in a fixed order. First the dash length is found, then the long and short hit
     * lines run from the user's starting position, and only after that does the teleport happen.
     */
    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        // This first trace only sets the full-length end point that the projectile scan
        // interpolates toward.
        BlockPos endPos = WyHelper.rayTraceBlockSafe(entity, MAX_TELEPORT_DISTANCE);
        AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource)this.dealDamageComponent.getDamageSource(entity)).setPhysical();

        Vector3d startPos = entity.getPositionVec();

        // Shorten the dash to the nearest projectile found along the path
        float actualTeleportDistance = MAX_TELEPORT_DISTANCE;
        // Samples are taken at fractions 0, 0.13, 0.26 and so on up to 0.91 along the path, eight
        // points in all, because 1.04 fails the test. At each point the search box is sized to the
        // user's width and height.
        for(double i = 0; i < 1.0; i += 0.13D)
        {
            double x = MathHelper.lerp(i, startPos.getX(), (double)endPos.getX());
            double y = MathHelper.lerp(i, startPos.getY(), (double)endPos.getY());
            double z = MathHelper.lerp(i, startPos.getZ(), (double)endPos.getZ());

            Vector3d pos = new Vector3d(x, y, z);
            List<ProjectileEntity> projs = WyHelper.<ProjectileEntity>getNearbyEntities(pos, entity.world, entity.getWidth(), entity.getHeight(), entity.getWidth(), null,
                    ProjectileEntity.class);
            if(!projs.isEmpty())
            {
                projs.sort(TargetHelper.closestComparator(startPos));
                // The dash length becomes the straight distance from the start to the closest
                // projectile. For example, a projectile 12 blocks away shortens the dash from 30
                // to 12.
                actualTeleportDistance = MathHelper.sqrt(projs.get(0).getDistanceSq(startPos));
                break;
            }
        }
        // The trace is repeated with the possibly shorter distance so that the teleport target
        // stops at the projectile.
        endPos = WyHelper.rayTraceBlockSafe(entity, actualTeleportDistance);

        // The main line runs the full dash length. Its width is scaled by race, so a scale of 2
        // gives a width of 6.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, actualTeleportDistance, RANGE * AbilityLimits.raceScaleWidth(entity));

        for(LivingEntity target : targets)
        {
            if(this.hitTrackerComponent.canHit(target))
            {
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
                // The forward launch is 4 times the look direction horizontally, with a small 0.15
                // upward lift. Fire lasts 5 seconds.
                Vector3d motion = entity.getLookVec().normalize().mul(4, 1, 4).add(0, 0.15, 0);
                target.setFire(5);
                target.setMotion(motion);
            }
        }

        // Resetting the tracker here lets targets already hit by the long line be hit again by the
        // short burst.
        this.hitTrackerComponent.clearHits();

        // The short line is (3 + 0.5) times the race scale long, which is 3.5 blocks at scale 1,
        // measured from the still un-teleported user.
        targets = this.rangeComponent.getTargetsInLine(entity, (RANGE + 0.5f) * AbilityLimits.raceScaleWidth(entity), RANGE * AbilityLimits.raceScaleWidth(entity));

        for(LivingEntity target : targets)
        {
            if(this.hitTrackerComponent.canHit(target))
            {
                boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, ALT_DAMAGE, source);
                // The burst knockback is twice as strong horizontally as in the first pass and
                // lifts much higher, at 0.9 upward.
                Vector3d motion = entity.getLookVec().normalize().mul(8, 1, 8).add(0, 0.9, 0);
                target.setFire(5);
                target.setMotion(motion);
                if(hurt && !entity.world.isRemote)
                {
                }
            }
        }

        // Dismounting first lets the position update move the user rather than a mount.
        entity.stopRiding();
        entity.setPositionAndUpdate(endPos.getX(), endPos.getY(), endPos.getZ());
        // On the server, a main-hand swing animation packet goes to the user and to nearby
        // trackers.
        if(!entity.world.isRemote)
        {
            ((ServerWorld)entity.world).getChunkProvider().sendToTrackingAndSelf(entity, new SAnimateHandPacket(entity, 0));
        }
        // The sound plays at the new position, because getPosition is read after the teleport.
        entity.world.playSound(null, entity.getPosition(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2.0f, 1.25f);

        this.animationComponent.stop(entity);
        // The cooldown starts only here, so a use that was refused in onUseEvent leaves the
        // ability ready.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Only players can unlock the ability. They must both be a black leg user and have finished
     * the sixth black leg trial quest.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if(!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats stats = EntityStatsCapability.get(player);
        IQuestData quests = QuestDataCapability.get(player);
        return stats.isBlackLeg() && quests.hasFinishedQuest(CartQuests.BLACKLEG_TRIAL_06);
    }
}
