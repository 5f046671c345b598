/*
 * Equipment ability built around the Yoru weapon. Use sends a chat message and stops unless the
 * checked item is Yoru; otherwise it starts a charge of CHARGE_TIME. Every charge tick slows the
 * user and plays swing, particles and sound, and when damageInterval allows, it damages entities
 * in a race-scaled line ahead. When the charge ends, it plays an animation, fires a
 * BlackBladeWildSlashProjectile, clears hit history and starts the cooldown. Equipping also starts
 * the cooldown, and unlocking needs a Yoru anywhere in the user's inventory.
 */
package net.talsario.cartaddon.abilities.yoru;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.yoru.BlackBladeWildSlashProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BlackBladeWildSlashAbility extends Ability
{
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "black_blade_wild_slash",
			ImmutablePair.of("The user slashes the air rapidly, dealing damage to targets in front of them." +
			" At the end of this ability, the user fires a slash at their target.", null));
	
	/**
	 * COOLDOWN feeds both the tooltip and startCooldown. DAMAGE applies per line hit, RANGE sets
	 * the line length and WIDTH its width, each scaled by a separate race factor.
	 */
	private static final float COOLDOWN = 300.0F, DAMAGE = 5.0F,
			RANGE = 6.0F, WIDTH = 4.0F;
	private static final int CHARGE_TIME = 30;
	/**
	 * One Interval per ability object, consulted only in duringChargeEvent to decide which charge
	 * ticks deal line damage.
	 */
	private final Interval damageInterval = new Interval(5);
	/**
	 * Registry entry in the equipment category. The tooltips show damage over the charge time,
	 * charge, cooldown, line width and projectile details. Unlocking goes through canUnlock.
	 */
	public static final AbilityCore<BlackBladeWildSlashAbility> INSTANCE = new AbilityCore.Builder<BlackBladeWildSlashAbility>("Black Blade: Wild Slash",
			AbilityCategory.EQUIPMENT, BlackBladeWildSlashAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE, CHARGE_TIME),
					ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(WIDTH, RangeComponent.RangeType.LINE))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.setUnlockCheck(BlackBladeWildSlashAbility::canUnlock)
			.build();

	private final ChargeComponent chargeComponent;
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final AnimationComponent animationComponent;
	private final HitTrackerComponent hitTrackerComponent;
	private final ProjectileComponent projectileComponent;
	
	public BlackBladeWildSlashAbility(AbilityCore<BlackBladeWildSlashAbility> core)
	{
		super(core);
		this.isNew = true;

		// The charge drives the whole ability: its start clears hits, each tick runs the line
		// attack and effects, and its end fires the projectile and starts the cooldown.
		this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.hitTrackerComponent = new HitTrackerComponent(this);
		// shoot in endChargeEvent gets its projectile from createProjectile.
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

		// Every component must be registered with the ability here for it to take part.
		this.addComponents(this.projectileComponent, this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.hitTrackerComponent);
		this.addUseEvent(this::onUseEvent);
		// Equipping starts the cooldown, so the ability cannot be cast right after it is slotted.
		super.addEquipEvent(this::equipEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Compared by identity with the registered Yoru item. Any other item sends the message and
		// returns before charging, so no cooldown starts either.
		if (!entity.func_184614_ca().func_77973_b().equals(ModWeapons.YORU.get()))
		{
			entity.func_145747_a(new StringTextComponent("You must be holding Yoru to use this move!"), entity.func_110124_au());
			return;
		}
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}
	
	
	/**
	 * Starts the cooldown when the ability is equipped, so it can't be cast right away.
	 */
	public void equipEvent(LivingEntity entity, Ability ability)
	{
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	
	private void startChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Clear hits so that it can start off
		this.hitTrackerComponent.clearHits();
	}
	
	private void duringChargeEvent(LivingEntity entity, IAbility ability)
	{
		//keep the user in place while charging
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
		//damage targets in front of the user on every interval tick
		if (this.damageInterval.canTick())
        {
			// Length and width scale separately. With a range scale of 1.5 and a width scale of 1,
			// the line is 9 long and 4 wide.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
			for (LivingEntity target : targets)
	    	{
				// Anti-knockback is applied for 10 ticks to every entity in the line, whether or
				// not it takes damage.
				target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 10, 0, false, false));
				// hurtTarget runs only when canHit passes, because the && short-circuits.
				if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
				{
					//targets that took damage are briefly unable to move
					target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
				}
					
				this.hitTrackerComponent.clearHits();
			}
        }
		//spawn the slash particles three times around the point the user is looking at
		RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 4.0F * AbilityLimits.raceScaleRange(entity));
        // A single point from the ray-trace hit location plus a random offset on each axis. All
        // three spawns below use this same point.
        double x = mop.func_216347_e().field_72450_a + WyHelper.randomDouble();
        double z = mop.func_216347_e().field_72449_c + WyHelper.randomDouble();
        double y = mop.func_216347_e().field_72448_b + WyHelper.randomDouble();
        WyHelper.spawnParticleEffect(CartParticleEffects.BLACK_BLADE_WILD_SLASH.get(), entity, x, y, z);
        WyHelper.spawnParticleEffect(CartParticleEffects.BLACK_BLADE_WILD_SLASH.get(), entity, x, y, z);
        WyHelper.spawnParticleEffect(CartParticleEffects.BLACK_BLADE_WILD_SLASH.get(), entity, x, y, z);
        
        //play the swing animation
        if (!entity.field_70170_p.field_72995_K)
		{
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		}
        // Played every charge tick at volume 3 and pitch 1.25, on client and server alike, since
        // it sits outside the world check.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 3, 1.25F);
	}
	
	private void endChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Cannon-slash animation with argument 7, then the projectile is shot with arguments 3.5
		// and 1.0.
		this.animationComponent.start(entity, ModAnimations.CANNON_SLASH, 7);
		this.projectileComponent.shoot(entity, 3.5F, 1.0F);
		if (!entity.field_70170_p.field_72995_K)
		{
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		}
		//reset the hits for the next use
		this.hitTrackerComponent.clearHits();
		// Besides equipping, this is the only place the cooldown starts. A use refused for the
		// wrong item never reaches it.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private BlackBladeWildSlashProjectile createProjectile(LivingEntity entity)
	{
		// The projectile is built in the user's world and given both the user and this ability.
		return new BlackBladeWildSlashProjectile(entity.field_70170_p, entity, this);
	}
	
	private static boolean canUnlock(LivingEntity entity)
	{
		return hasItem(entity);
	}
	
	/**
	 * Walks every stack from ItemsHelper.getAllInventoryItems and returns true on the first Yoru.
	 * An inventory with no Yoru, or an empty one, yields false.
	 */
	private static boolean hasItem(LivingEntity entity)
	{
		for (ItemStack itemStack : ItemsHelper.getAllInventoryItems(entity))
		{
			if (itemStack.func_77973_b().equals(ModWeapons.YORU.get()))
				return true;
		}
		return false;
	}

}
