/*
 * Implements a charged Weather Egg ability whose effect happens when a 40-unit charge ends,
 * branching on one of three modes. STANDARD spawns a motionless weather cloud 20 blocks above the
 * caster, sized by Heat Ball stacks and lasting longer with Cool Ball stacks, and keeps it in the
 * public cloud field. THUNDERSTORM and THUNDERBOLT strike enemies inside that stored cloud's
 * horizontal radius with lightning whose damage scales with Thunder Ball stacks. The mode is not
 * chosen at use time: the ball abilities call altModeHandler after adding a stack, and it reads
 * the three ball counts and two tempo passives. Each charge end clears all weather stacks.
 */
package net.talsario.cartaddon.abilities.artofweather2;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

import net.talsario.cartaddon.abilities.artofweather2.tempos.NewThunderBoltTempo;
import net.talsario.cartaddon.abilities.artofweather2.tempos.NewThunderStormTempo;
import net.talsario.cartaddon.init.CartQuests;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather.WeatherCloudEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewWeatherEggAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "weather_egg",
            ImmutablePair.of("Instantly creates a Weather Cloud", null)
            );
    /**
     * Used only for the tooltip; endChargeEvent starts cooldowns of 100 or 200.
     */
    private static final float COOLDOWN = 10;
    public static final AbilityCore<NewWeatherEggAbility> INSTANCE = new AbilityCore.Builder<NewWeatherEggAbility>("Weather Egg", AbilityCategory.STYLE, NewWeatherEggAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.AIR)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setUnlockCheck(NewWeatherEggAbility::canUnlock)
            .build();
    /**
     * Static, so one pair is shared by every Weather Egg instance, and each STANDARD charge end
     * overwrites both.
     */
    private static NewCoolBallAbility coolBall;
    private static NewHeatBallAbility heatBall;
    /**
     * Last counts read in STANDARD mode; both stay 0 until the first STANDARD cast.
     */
    private int coolStacks, heatStacks;
    /**
     * Computed at construction while heatStacks is still 0, so it is always 40 by 4.
     * endChargeEvent builds its own size from the current stacks.
     */
    private final EntitySize WEATHER_CLOUD_SIZE = EntitySize.func_220314_b(40F * (heatStacks + 1F), 4F * (heatStacks + 1F));

    private final Interval clearHitsInterval = new Interval(20);
    private final Interval damageInterval = new Interval(20);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AltModeComponent<NewWeatherEggAbility.Mode> altModeComponent;
    /**
     * Charge ticks drive the cloud particles, and the charge end carries out the current mode's
     * effect.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addTickEvent(100, this::duringChargeEvent).addEndEvent(100, this::endChargeEvent);

    private Vector3d pos;


    public NewWeatherEggAbility(AbilityCore<NewWeatherEggAbility> core)
    {
        super(core);
        this.isNew = true;
        // STANDARD is the starting mode, so the ability spawns clouds until altModeHandler
        // switches it.
        this.altModeComponent = new AltModeComponent<>(this, NewWeatherEggAbility.Mode.class, NewWeatherEggAbility.Mode.STANDARD, true);
        this.addComponents(this.altModeComponent, this.dealDamageComponent, this.hitTrackerComponent, this.chargeComponent);
        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Reads the stack counts of the equipped Heat, Thunder and Cool Balls and picks the mode for
     * the next charge end.
     */
    public void altModeHandler(LivingEntity entity)
    {
    	NewHeatBallAbility heatball = (NewHeatBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewHeatBallAbility.INSTANCE);
    	NewThunderBallAbility thunderball = (NewThunderBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewThunderBallAbility.INSTANCE);
    	NewCoolBallAbility coolball = (NewCoolBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewCoolBallAbility.INSTANCE);

    	int thunderStacks = ArtofWeatherHelper.getStacks(entity, thunderball);
    	int coolStacks = ArtofWeatherHelper.getStacks(entity, coolball);
    	int heatStacks = ArtofWeatherHelper.getStacks(entity, heatball);

    	// THUNDERSTORM is tested first, and its stack checks pass for any heatStacks of 0 or more.
    	// So THUNDERBOLT is reached only when the Thunder Storm tempo passive is missing or
    	// heatStacks is negative. Example: thunder 2, cool 0, heat 1 with that passive gives
    	// THUNDERSTORM.
    	if ((thunderStacks >= 0 && coolStacks <= 0 && heatStacks >= 0) && AbilityDataCapability.get(entity).hasPassiveAbility(NewThunderStormTempo.INSTANCE))
		{
			altModeComponent.setMode(entity, NewWeatherEggAbility.Mode.THUNDERSTORM);
		}
		else if ((thunderStacks >= 0 && coolStacks <= 0 && heatStacks <= 0) && AbilityDataCapability.get(entity).hasPassiveAbility(NewThunderBoltTempo.INSTANCE))
		{
			altModeComponent.setMode(entity, NewWeatherEggAbility.Mode.THUNDERBOLT);
		}
		else
		{
			// Any positive cool count fails both tests above, so one Cool Ball stack always leads
			// here.
			altModeComponent.setMode(entity, NewWeatherEggAbility.Mode.STANDARD);
		}

    }

    /**
     * Measures horizontal distance only: the comparison point takes the cloud's x and z with the
     * target's own y. It returns false with no cloud, for example before the first STANDARD cast.
     */
    public boolean isUnderWeatherCloud(WeatherCloudEntity cloud, LivingEntity target)
	{
        if (cloud == null)
            return false;
        Vector3d cloudPos = new Vector3d(cloud.func_226277_ct_(), target.func_226278_cu_(), cloud.func_226281_cx_());
        // func_195048_a gives a squared distance, hence the square root. The result is compared
        // with half the cloud's first size dimension, so a cloud 40 wide covers targets within 20
        // blocks horizontally.
        return Math.sqrt(target.func_195048_a(cloudPos)) < (cloud.func_213305_a(Pose.STANDING).field_220315_a / 2);
	}

    private void useEvent(LivingEntity entity, IAbility ability)
    {
    	// Charges for 40; the tick and end events registered on chargeComponent do the real work.
    	chargeComponent.startCharging(entity, 40);

    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Particles appear only when a cloud exists and the mode is one of the lightning modes;
		// STANDARD charging shows nothing.
		if (cloud != null && (altModeComponent.isMode(Mode.THUNDERSTORM) || altModeComponent.isMode(Mode.THUNDERBOLT)))
			{
			WyHelper.spawnParticleEffect(ModParticleEffects.CHARGED_WEATHER_CLOUD.get(), entity,
					cloud.func_226277_ct_(),
					cloud.func_226278_cu_(),
					cloud.func_226281_cx_());
			}
	}


    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
		if (this.altModeComponent.isMode(Mode.STANDARD))
    	{
	    	coolBall = (NewCoolBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewCoolBallAbility.INSTANCE);
	    	heatBall = (NewHeatBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewHeatBallAbility.INSTANCE);
			coolStacks = ArtofWeatherHelper.getStacks(entity, coolBall);
			heatStacks = ArtofWeatherHelper.getStacks(entity, heatBall);
			// Example: 2 heat stacks give a 120 by 12 cloud, and 1 cool stack gives a life of 400
			// (200 times 2). With no stacks the cloud is 40 by 4 and lasts 200.
			final float width = 40F * (heatStacks + 1F);
			final float height = 4F * (heatStacks + 1F);
	    	WeatherCloudEntity newCloud = new WeatherCloudEntity(entity.field_70170_p);
	    	newCloud.setSize(EntitySize.func_220314_b(width, height));
	    	newCloud.setLife(200 * (coolStacks + 1));
	    	entity.field_70170_p.func_217376_c(newCloud);
	    	// Placed after being added to the world: 20 blocks above the caster with zero
	    	// rotation, then given zero motion.
	    	newCloud.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 20, entity.func_226281_cx_(), 0, 0);
	    	AbilityHelper.setDeltaMovement(newCloud, 0, 0, 0);
	    	newCloud.setThrower(entity);
	    	// Replaces any earlier reference, so later lightning casts and charge particles use
	    	// the newest cloud.
	    	cloud = newCloud;
	    	cooldownComponent.startCooldown(entity, 100);
	    	ArtofWeatherHelper.clearAllStacks(entity);
    	}

    	//Thunderstorm
    	else if (this.altModeComponent.isMode(Mode.THUNDERSTORM))
    	{
			// Collects enemies within 100 of the caster. Shuffling only changes strike order,
			// because every target that qualifies is struck.
			List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, 100D, ModEntityPredicates.getEnemyFactions(entity));
			Collections.shuffle(targets);
		    NewThunderBallAbility thunderBall = (NewThunderBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewThunderBallAbility.INSTANCE);
			int thunderStacks = ArtofWeatherHelper.getStacks(entity, thunderBall);
			for (LivingEntity target : targets)
			{
				if (isUnderWeatherCloud(cloud, target))
				{
                    // The point is offset 14 above the target and measured back to the target, so
                    // distance is always 14 and the bolt length passed below is 15.
                    final double distance = Math.sqrt(
                            target.func_213303_ch()
                            .func_72441_c(0, 14, 0)
                            .func_186679_c(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()));
                    // Targets above the cloud's height, or ones the caster cannot see, are
                    // skipped.
                    if ((target.func_226278_cu_() <= cloud.func_226278_cu_() && entity.func_70685_l(target)))
                    {
                        LightningEntity bolt = new LightningEntity(entity, target.func_226277_ct_(), target.func_226278_cu_() + 14, target.func_226281_cx_(), 0F, 90F, (float) (distance + 1), 5F, INSTANCE);
                    	bolt.setAngle(30);
                    	bolt.setBranches(6);
                    	bolt.setSegments(15);
                    	bolt.setColor(new Color(253, 208, 35, 205));
                    	bolt.setSize(0.05F);
                    	bolt.setExplosion(1);
                    	// 5 damage per Thunder Ball stack: 3 stacks give 15, and 0 stacks give 0.
                    	bolt.setDamage(5 * thunderStacks);
                    	bolt.setMaxLife(20);
                    	entity.field_70170_p.func_217376_c(bolt);
                    }
				}
			}
	    	// The cooldown and stack clearing still happen when nothing was struck, such as when
	    	// cloud is null.
	    	cooldownComponent.startCooldown(entity, 100);
	    	ArtofWeatherHelper.clearAllStacks(entity);
    	}

    	//Thunderbolt
    	else if (this.altModeComponent.isMode(Mode.THUNDERBOLT))
    	{
			// Radius 25. The shuffle decides which single target is hit, because the loop breaks
			// after the first bolt.
			List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, 25D, ModEntityPredicates.getEnemyFactions(entity));
			Collections.shuffle(targets);
		    NewThunderBallAbility thunderBall = (NewThunderBallAbility)AbilityDataCapability.get(entity).getEquippedAbility(NewThunderBallAbility.INSTANCE);
			int thunderStacks = ArtofWeatherHelper.getStacks(entity, thunderBall);
			for (LivingEntity target : targets)
			{
				if (isUnderWeatherCloud(cloud, target))
				{
                    final double distance = Math.sqrt(
                            target.func_213303_ch()
                            .func_72441_c(0, 14, 0)
                            .func_186679_c(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()));
                    // Unlike THUNDERSTORM, height is checked against the caster's y, not the
                    // cloud's.
                    if ((target.func_226278_cu_() <= entity.func_226278_cu_() && entity.func_70685_l(target)))
                    {
                        LightningEntity bolt = new LightningEntity(entity, target.func_226277_ct_(), target.func_226278_cu_() + 14, target.func_226281_cx_(), 0F, 90F, (float) (distance + 1), 5F, INSTANCE);
                    	bolt.setAngle(30);
                    	bolt.setBranches(6);
                    	bolt.setSegments(15);
                    	bolt.setColor(new Color(253, 208, 35, 205));
                    	bolt.setSize(0.035F);
                    	bolt.setExplosion(0, false);
                    	// Double the storm rate per stack: 3 stacks give 30.
                    	bolt.setDamage(10 * thunderStacks);
                    	bolt.setMaxLife(10);
                    	entity.field_70170_p.func_217376_c(bolt);
                    	break;
                    }
				}
			}
	    	// A cooldown of 200 for this single-target strike, against 100 in the other modes.
	    	cooldownComponent.startCooldown(entity, 200);
	    	ArtofWeatherHelper.clearAllStacks(entity);
    	}

    	// Runs after every branch, so stacks are cleared even if no mode branch matched.
    	ArtofWeatherHelper.clearAllStacks(entity);

    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Only players qualify; other entities return false before the PlayerEntity cast.
        if (!(entity instanceof PlayerEntity))
        	return false;

        PlayerEntity player = (PlayerEntity) entity;

        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        // The same requirements as the Thunder Ball: a weather wizard who has finished
        // AOW_TRIAL_02.
        return props.isWeatherWizard() && questProps.hasFinishedQuest(CartQuests.AOW_TRIAL_02);
    }

    /**
     * Null until the first STANDARD charge end. THUNDERSTORM, THUNDERBOLT and the charge particles
     * all depend on it.
     */
    public WeatherCloudEntity cloud;

    /**
     * altModeHandler sets one of these, and endChargeEvent branches on it.
     */
    public enum Mode
    {
        STANDARD,
        THUNDERBOLT,
        THUNDERSTORM
    }

}
