/*
 * Lets a Twin Barrel player charge a rapid pistol barrage that strikes entities in a line ahead of
 * them. Use starts a timed charge. Each charge tick slows the user, hits targets in a race-scaled
 * line when the damage interval allows, spawns impact particles at a random point along the line
 * of fire and plays a shot sound. The end of the charge stops the animation and starts a fixed
 * cooldown.
 */
package net.talsario.cartaddon.abilities.twinbarrel;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BulletBlastBarrageAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bullet_blast_barrage",
			ImmutablePair.of("The user lets out a barrage of blasting bullets.", null));
	
	/**
	 * CHARGE_TIME is how long the barrage fires. RANGE and WIDTH are base line sizes, multiplied
	 * by the user's race scale factors on every tick.
	 */
	private static final float COOLDOWN = 300;
	private static final int CHARGE_TIME = 35;
	private static final float DAMAGE = 14;
	private static final float RANGE = 12f;
	private static final float WIDTH = 4.5f;
	
	/**
	 * Shared across all ticks of a charge, so its count carries over from one charge tick to the
	 * next and gates how often damage lands.
	 */
	private final Interval damageInterval = new Interval(5);

	public static final AbilityCore<BulletBlastBarrageAbility> INSTANCE = new AbilityCore.Builder<BulletBlastBarrageAbility>("Bullet Blast Barrage", AbilityCategory.STYLE, BulletBlastBarrageAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.BULLET)
			.setUnlockCheck(BulletBlastBarrageAbility::canUnlock)
			.build();
	
	private final ChargeComponent chargeComponent;
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final AnimationComponent animationComponent;
	private final HitTrackerComponent hitTrackerComponent;

	public BulletBlastBarrageAbility(AbilityCore<BulletBlastBarrageAbility> core)
	{
		super(core);
		
		this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.hitTrackerComponent = new HitTrackerComponent(this);
		
		this.isNew = true;
		
		this.addComponents(
				this.chargeComponent, 
				this.dealDamageComponent, 
				this.rangeComponent, 
				this.animationComponent,
				this.hitTrackerComponent);
		
		// The only use check; the Twin Barrel condition is checked again on every charge tick.
		this.addCanUseCheck(AbilityLimits::requiresTwinBarrel);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}
	
	private void startChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Clears any hit records left from an earlier barrage before the new one starts.
		this.hitTrackerComponent.clearHits();
		
		this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
	}
	
	private void duringChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Stops the charge as soon as the user can no longer use Twin Barrel; the rest of this
		// tick still runs.
		if(!AbilityLimits.canUseTwinBarrel(entity)) this.chargeComponent.stopCharging(entity);
		
		// A 5-tick, amplifier-1 effect on the user, reapplied every charge tick so it lasts as
		// long as the charge does.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
		
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
		boolean canDamage = this.damageInterval.canTick();
		for(LivingEntity target : targets)
		{
			// canTick is evaluated once per charge tick, so all targets in one tick share the same
			// interval result.
			if(canDamage && this.hitTrackerComponent.canHit(target))
			{
				// The damage result only decides whether particles appear; the movement block
				// below is applied either way.
				boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
				
				// Holds the target in place for 2 ticks, renewed on every hit, so a hit target
				// stays pinned between damage ticks.
				target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
				
				// Particle spawning needs the server world, so it is skipped on the client.
				if(hurt && !entity.field_70170_p.field_72995_K)
				{
					// nextInt(10) < 5 gives an even chance of either particle type at the target's
					// position.
					WyHelper.spawnParticles(entity.func_70681_au().nextInt(10) < 5 ? ParticleTypes.field_197598_I : ParticleTypes.field_197601_L, (ServerWorld) entity.field_70170_p, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
				}
			}
			this.hitTrackerComponent.clearHits();
		}
		
		
		// Random impact particles somewhere along the line of fire
		if(!entity.field_70170_p.field_72995_K)
		{
			// Truncating random * R + 1 gives a whole distance from 1 to R; with R = 12 that is 1
			// to 12 blocks.
			int range = (int) (Math.random() * (RANGE*AbilityLimits.raceScaleRange(entity)) + 1);
			RayTraceResult rayTrace = WyHelper.rayTraceBlocksAndEntities(entity, range);
			// Each coordinate gets its own random offset, spreading the particles around the ray's
			// hit point.
			double x = rayTrace.func_216347_e().field_72450_a + WyHelper.randomDouble();
			double z = rayTrace.func_216347_e().field_72449_c + WyHelper.randomDouble();
			double y = rayTrace.func_216347_e().field_72448_b + WyHelper.randomDouble();
			WyHelper.spawnParticles(entity.func_70681_au().nextInt(10) < 5 ? ParticleTypes.field_197598_I : ParticleTypes.field_197601_L, (ServerWorld) entity.field_70170_p, x, y, z);
		}
		// The shot sound plays on every charge tick at volume 2, with pitch between 0.5 and 0.75.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2, 0.5F + entity.func_70681_au().nextFloat() / 4);
		
	}
	
	private void endChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Clears the hit records so none carry into the next use.
		this.hitTrackerComponent.clearHits();
		
		this.animationComponent.stop(entity);
		// Unlike the back flip, the cooldown here is fixed and does not depend on the result.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Only players can unlock it: they need the Twin Barrel fighting style and must have finished
	 * the first Twin Barrel trial quest.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.TWIN_BARREL) && questProps.hasFinishedQuest(CartQuests.TWIN_BARREL_TRIAL_01);
    }
}
