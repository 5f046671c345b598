/*
 * A two-stage weather ability. The first use spends one heat ball stack and one cool ball stack to
 * mark a cloud where the player's look ray hits a block, up to 80 blocks away, and holds it open
 * through a continuous component for up to 600 ticks. A second use during that hold spends three
 * lightning ball stacks and sends a bolt from above the cloud to the player. The fields cloudPos
 * and fired carry state between onUse and the hold callbacks: onUse sets them, the start and tick
 * callbacks draw particles around cloudPos, and onHoldEnd clears both. onHoldEnd starts the
 * 400-tick cooldown only when a bolt was fired.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities.tempos;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkEvents;
import net.talsario.cartaddon.abilities.aowrework.abilities.CoolBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.HeatBallReworkAbility;
import net.talsario.cartaddon.abilities.aowrework.abilities.LightningBallReworkAbility;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ThunderLanceAbility extends Ability
{

    private static final ITextComponent[] description = AbilityHelper.registerDescriptionText("cartaddon", "thunder_lance_tempo", (new Pair[] { ImmutablePair.of("Place a thunder cloud where you look. Use again to call the bolt from that cloud to you.", (String)null) }));
    
    public static final AbilityCore<ThunderLanceAbility> INSTANCE;
    
    private static final int requiredHeatBalls = 1;
    private static final int requiredCoolBalls = 1;
    private static final int requiredLightningBalls = 3;
    
    private static final int holdTicks = 600;
    private static final int cooldownTicks = 400;
    private static final float boltDamage = 60.0F;
    private static final float boltWidth = 5.0F;
    
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::onHoldStart)
            .addTickEvent(this::onHoldTick)
            .addEndEvent(this::onHoldEnd);
    
    private final Interval particleInterval = new Interval(2);
    
    private Vector3d cloudPos;
    private boolean fired;
    
    private final ICanUseEvent<LivingEntity, IAbility> placeCheck = AOWReworkEvents.requiresStacks(requiredHeatBalls, requiredCoolBalls, 0);
    private final ICanUseEvent<LivingEntity, IAbility> fireCheck = AOWReworkEvents.requiresStacks(0, 0, requiredLightningBalls);
    /**
     * Picks the stack requirement for the stage the next use will run: lightning stacks while the
     * cloud hold is active, heat and cool stacks otherwise. This keeps the generic can-use gate in
     * step with what onUse actually drains.
     */
    private final ICanUseEvent<LivingEntity, IAbility> stagedBallCheck = (entity, ability) ->
    {
        if(this.continuousComponent.isContinuous())
            return this.fireCheck.canUse(entity, ability);
        return this.placeCheck.canUse(entity, ability);
    };

    public ThunderLanceAbility(AbilityCore<ThunderLanceAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);

        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
        this.addCanUseCheck(this.stagedBallCheck);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability)
    {
        if(entity.level.isClientSide)
            return;
        if(!(entity instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) entity;
        // The cooldown is started only by onHoldEnd after a bolt, so this blocks placing a new
        // cloud until 400 ticks after a shot.
        if(this.cooldownComponent.isOnCooldown())
            return;

        // Stage 1: place the cloud. Heat and cool stacks are checked before the hold starts.
        if(!this.continuousComponent.isContinuous())
        {
            // Checked again right before draining, because the drain calls below run without
            // checking anything themselves.
            AbilityUseResult placeResult = this.placeCheck.canUse(player, this);
            if(!placeResult.isSuccess())
                return;

            // If the look ray finds nothing, the method returns before anything is drained, so a
            // miss costs no stacks.
            Vector3d lookPos = getLookPos(player, 80.0);
            if(lookPos == null)
                return;

            this.cloudPos = lookPos;
            // Cleared so that a leftover true from an earlier hold cannot start a cooldown when
            // this hold ends.
            this.fired = false;
            AOWReworkEvents.drainStacksSafe(player, HeatBallReworkAbility.INSTANCE, requiredHeatBalls);
            AOWReworkEvents.drainStacksSafe(player, CoolBallReworkAbility.INSTANCE, requiredCoolBalls);
            // cloudPos must already be set here, because onHoldStart returns without drawing
            // anything when it is null.
            this.continuousComponent.startContinuity(player, holdTicks);
            return;
        }

        // Stage 2: fire. Cloud must still be active and 3 lightning balls present.
        if(this.cloudPos == null)
        {
            // A hold that is running without a cloud is simply ended; no lightning stacks are
            // drained on this path.
            this.continuousComponent.stopContinuity(player);
            return;
        }

        AbilityUseResult fireResult = this.fireCheck.canUse(player, this);
        if(!fireResult.isSuccess())
            return;

        AOWReworkEvents.drainStacksSafe(player, LightningBallReworkAbility.INSTANCE, requiredLightningBalls);
        spawnBoltToUser(player, this.cloudPos);
        // Set before stopContinuity so that onHoldEnd, this component's end event, sees it and
        // starts the cooldown before resetting it to false.
        this.fired = true;
        this.continuousComponent.stopContinuity(player);
    }

    private void onHoldStart(LivingEntity entity, IAbility ability)
    {
        if(entity.level.isClientSide)
            return;
        if(!(entity.level instanceof ServerWorld))
            return;
        if(this.cloudPos == null)
            return;

        // Initial cloud particle burst
        for(int i = 0; i < 10; i++)
        {
            // The offsets span ±0.2 horizontally and ±0.05 vertically, giving a flat puff centred
            // on the cloud.
            double ox = (entity.getRandom().nextDouble() - 0.5D) * 0.4D;
            double oy = (entity.getRandom().nextDouble() - 0.5D) * 0.1D;
            double oz = (entity.getRandom().nextDouble() - 0.5D) * 0.4D;
            WyHelper.spawnParticleEffect(ModParticleEffects.WEATHER_CLOUD.get(), entity,
                    this.cloudPos.x + ox, this.cloudPos.y + oy, this.cloudPos.z + oz);
        }

        // Larger thunder particle halo at cloud position
        for(int i = 0; i < 22; i++)
        {
            // The wider spread, ±0.525 horizontally and ±0.175 vertically, places these particles
            // around the cloud puff.
            double ox = (entity.getRandom().nextDouble() - 0.5D) * 1.05D;
            double oy = (entity.getRandom().nextDouble() - 0.5D) * 0.35D;
            double oz = (entity.getRandom().nextDouble() - 0.5D) * 1.05D;
            WyHelper.spawnParticleEffect(ModParticleEffects.GORO_LOGIA.get(), entity,
                    this.cloudPos.x + ox, this.cloudPos.y + oy, this.cloudPos.z + oz);
        }
    }

    private void onHoldTick(LivingEntity entity, IAbility ability)
    {
        if(entity.level.isClientSide)
            return;
        if(!(entity.level instanceof ServerWorld))
            return;
        if(this.cloudPos == null)
            return;
        // Particles are drawn only on ticks that particleInterval allows, not on every hold tick.
        if(!this.particleInterval.canTick())
            return;

        // Continuous cloud wisps
        for(int i = 0; i < 4; i++)
        {
            double ox = (entity.getRandom().nextDouble() - 0.5D) * 0.3D;
            double oy = (entity.getRandom().nextDouble() - 0.5D) * 0.05D;
            double oz = (entity.getRandom().nextDouble() - 0.5D) * 0.3D;
            WyHelper.spawnParticleEffect(ModParticleEffects.WEATHER_CLOUD.get(), entity,
                    this.cloudPos.x + ox, this.cloudPos.y + oy, this.cloudPos.z + oz);
        }
        // Periodic thunder jolts crackling on the cloud surface
        for(int i = 0; i < 10; i++)
        {
            // The spread is ±0.925 horizontally and ±0.65 vertically, so these particles reach
            // well beyond the ±0.15 wisps above.
            double ox = (entity.getRandom().nextDouble() - 0.5D) * 1.85D;
            double oy = (entity.getRandom().nextDouble() - 0.5D) * 1.3D;
            double oz = (entity.getRandom().nextDouble() - 0.5D) * 1.85D;
            WyHelper.spawnParticleEffect(ModParticleEffects.GORO_LOGIA.get(), entity,
                    this.cloudPos.x + ox, this.cloudPos.y + oy, this.cloudPos.z + oz);
        }
    }

    private void onHoldEnd(LivingEntity entity, IAbility ability)
    {
        if(entity.level.isClientSide)
            return;

        // If the hold ran out or was stopped without firing, no cooldown is applied, but the heat
        // and cool stacks spent at placement stay spent.
        if(this.fired)
            this.cooldownComponent.startCooldown(entity, cooldownTicks);

        this.cloudPos = null;
        this.fired = false;
    }

    private void spawnBoltToUser(LivingEntity entity, Vector3d cloudPos)
    {
        // The bolt starts 6 blocks above the marked hit point and aims at the middle of the user's
        // bounding box.
        Vector3d start = new Vector3d(cloudPos.x, cloudPos.y + 6.0D, cloudPos.z);
        Vector3d target = entity.position().add(0.0D, entity.getBbHeight() * 0.5D, 0.0D);
        Vector3d delta = target.subtract(start);

        double dx = delta.x;
        double dy = delta.y;
        double dz = delta.z;

        double horiz = Math.sqrt(dx * dx + dz * dz);
        // Worked example: start (0,70,0) and target (3,60.9,4) give delta (3,-9.1,4) and horiz 5.
        // The yaw is atan2(4,3) = 53.13° minus 90, which is -36.87°. The pitch is -atan2(-9.1,5),
        // about 61.2°, so the bolt is aimed downward toward the user.
        float yaw = (float)(MathHelper.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float pitch = (float)-(MathHelper.atan2(dy, horiz) * (180.0D / Math.PI));

        // The extra block lets the bolt run slightly past the target point. In the example above,
        // the length is sqrt(107.81) ≈ 10.38 + 1 = 11.38.
        float length = (float) delta.length() + 1.0F;

        LightningEntity bolt = new LightningEntity(entity,
                start.x, start.y, start.z,
                yaw, pitch, length, boltWidth, this.getCore());

        bolt.setAngle(30);
        bolt.setBranches(6);
        bolt.setSegments(15);
        bolt.setColor(new Color(253, 208, 35, 205));
        bolt.setSize(0.05F);
        bolt.setDamage(boltDamage);
        bolt.setMaxLife(20);
        bolt.setExplosion(1);

        entity.level.addFreshEntity(bolt);
    }

    private static Vector3d getLookPos(LivingEntity entity, double distance)
    {
        // A null trace result is passed on as null, and onUse treats that as no placement.
        RayTraceResult mop = WyHelper.rayTraceBlocks(entity, distance);
        if(mop == null)
            return null;
        return mop.getLocation();
    }

    static
    {
        INSTANCE = new AbilityCore.Builder<ThunderLanceAbility>("Thunder Lance Tempo",
                AbilityCategory.STYLE,
                ThunderLanceAbility::new)
                .addDescriptionLine(description)
                .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                        CooldownComponent.getTooltip(cooldownTicks))
                .setSourceHakiNature(SourceHakiNature.IMBUING)
                .build();
    }
}
