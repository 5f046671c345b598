/*
 * Runs a toggled barrage: continuity pushes the user forward every tick while a repeater spawns
 * short-lived projectiles that stack bleeding on the entities they hit. The first use starts
 * continuity, and its server-side start handler starts the animation and the repeater. A second
 * use stops the repeater. Its stop handler ends the animation and continuity and starts the
 * cooldown, which makes it the only place the cooldown begins. The impact callback feeds
 * addCappedBleeding, which raises bleeding duration and level up to fixed caps.
 */
package net.talsario.cartaddon.abilities.toge;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.toge.DoubleStringerProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DoubleStingerAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "double_stinger", ImmutablePair.of("Launches a rapid barrage of kicks.", null));
    private static final float COOLDOWN = 240F;
    private static final float DAMAGE = 15F;
    /**
     * The duration added per hit, and also the minimum duration after any hit.
     */
    private static final int BLEED_ADD_TICKS = 100;
    /**
     * The upper limit on total bleeding duration.
     */
    private static final int MAX_BLEED_TICKS = 400;
    /**
     * With the amplifier starting at 0 on the first hit, the fifth hit on one target reaches this
     * cap.
     */
    private static final int MAX_BLEED_AMPLIFIER = 4;

    /**
     * The hardening haki nature and fist source type are set on the core for every projectile
     * damage this ability deals.
     */
    public static final AbilityCore<DoubleStingerAbility> INSTANCE =
            new AbilityCore.Builder<DoubleStingerAbility>("Double Stinger", AbilityCategory.DEVIL_FRUITS, DoubleStingerAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN)
                    )
                    .setSourceHakiNature(SourceHakiNature.HARDENING)
                    .setSourceType(SourceType.FIST)
                    .build();

    private final ContinuousComponent continuousComponent;
    private final RepeaterComponent repeaterComponent;
    private final AnimationComponent animationComponent;

    public DoubleStingerAbility(AbilityCore<DoubleStingerAbility> core)
    {
        super(core);

        // Start/stop control
        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::onContinuityStart)
                .addTickEvent(this::onContinuityTick);

        // Actual firing cadence
        this.repeaterComponent = new RepeaterComponent(this)
                .addTriggerEvent(this::onRepeaterTrigger)
                .addStopEvent(this::onRepeaterStop);

        this.animationComponent = new AnimationComponent(this);

        this.isNew = true;

        this.addComponents(this.continuousComponent, this.repeaterComponent, this.animationComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Toggle behavior using ContinuousComponent
        if (this.continuousComponent.isContinuous())
        {
            // Stopping the repeater instead of continuity routes through onRepeaterStop, so a
            // manual stop still starts the cooldown.
            this.repeaterComponent.stop(entity);
        }
        else
        {
            this.continuousComponent.triggerContinuity(entity);
        }
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
            // Server-side only
            this.repeaterComponent.start(entity, 30, 1);
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
    	// The Y component is zeroed, so movement is horizontal only. For example, a look vector of
    	// (1, 0, 0) moves the user 0.35 blocks per tick, and looking straight up moves the user
    	// almost nowhere.
    	if (entity.func_70089_S()) 
        {
            Vector3d look = entity.func_70040_Z();
            Vector3d speed = look.func_216372_d(0.35, 0.0, 0.35);
            entity.func_213315_a(MoverType.SELF, speed);
        }
    }

    private void onRepeaterTrigger(LivingEntity entity, IAbility ability)
    {
    	// Cast to int, both 0.5 and -0.5 become 0, so each randomWithRange call gets (0, 0) and
    	// the spread comes from the randomDouble terms.
    	float projectileSpace = 0.5F;
        float speed = 0.5F;
        Vector3d pos = new Vector3d(
                entity.func_226277_ct_() + WyHelper.randomWithRange((int) -projectileSpace, (int) projectileSpace) + WyHelper.randomDouble(),
                entity.func_226278_cu_() + 1.5D + WyHelper.randomWithRange(0, (int) projectileSpace) + WyHelper.randomDouble(),
                entity.func_226281_cx_() + WyHelper.randomWithRange((int) -projectileSpace, (int) projectileSpace) + WyHelper.randomDouble());
        AbilityProjectileEntity proj = new DoubleStringerProjectile(entity.field_70170_p, entity, this);
        proj.func_70012_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 0, 0);
        proj.setMaxLife(3);
    	proj.setDamage(DAMAGE);
    	// The callback captures the user, so the hit sound plays at the user's position, not the
    	// target's.
    	proj.onEntityImpactEvent = target ->
        {
            // Dead or missing targets get no bleeding and no sound.
            if (target == null || !target.func_70089_S())
            {
            	return;
            }
            this.addCappedBleeding(target, BLEED_ADD_TICKS);
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
        };
    	
    	// The projectile is added to the world first, then launched along the user's rotation
    	// fields at speed 0.5 with inaccuracy 0.75.
    	entity.field_70170_p.func_217376_c(proj);
    	proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, speed, 0.75F);
    	
    	// Mirror vanilla "swing hand" behavior (client)
        if (!entity.field_70170_p.field_72995_K)
        {
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
    }

    private void addCappedBleeding(LivingEntity target, int ticksToAdd)
    {
    	// Reads the existing effect so stacking builds on it; a missing effect counts as duration
    	// 0 and amplifier -1.
    	EffectInstance cur = target.func_70660_b(ModEffects.BLEEDING.get());
        int currentDuration = cur != null ? cur.func_76459_b() : 0;
        int currentAmplifier = cur != null ? cur.func_76458_c() : -1;
        // Clamping between ticksToAdd and the cap works out as follows: with no effect, min(0 +
        // 100, 400) gives 100 at amplifier 0; with 350 ticks at amplifier 2, the total is capped
        // from 450 to 400 at amplifier 3.
        int newDuration = MathHelper.func_76125_a(currentDuration + ticksToAdd, ticksToAdd, MAX_BLEED_TICKS);
        int newAmplifier = MathHelper.func_76125_a(currentAmplifier + 1, 0, MAX_BLEED_AMPLIFIER);
        // This replaces the existing instance with the computed values, and particles stay hidden.
        target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), newDuration, newAmplifier, false, false));
    }

    private void onRepeaterStop(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
