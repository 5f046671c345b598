/*
 * Defines a charged fire ability that needs both the player's Sun and Cloud Homies nearby before
 * it starts. The use event checks for the homies, starts charging and syncs each homie to the
 * caster's location. The charge start event plays the crossed-arms animation. The charge end event
 * spawns particles, stops the animation, fires a HeavenlyFireBlitzProjectile built by
 * createProjectile and starts the cooldown. The cooldown is set only in the charge end event, so a
 * use refused by the homie check costs no cooldown.
 */
package net.talsario.cartaddon.abilities.soru;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.entities.projectiles.soru.HeavenlyFireBlitzProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HeavenlyFireBlitzAbility extends Ability 
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "heavenly_fire_blitz",
			Pair.of("Launches a giant bubble, dealing massive damage and exploding on contact.", null));
	
	/**
	 * Cooldown and charge length in ticks: 400 is twenty seconds and 20 is one second at 20 ticks
	 * a second; the same constants feed the tooltip lines below.
	 */
	private static final int COOLDOWN = 400;
	private static final int CHARGE_TIME = 20;
	
	/**
	 * Reach used for both homie queries in useEvent.
	 */
	private static final double DETECTION_RADIUS = 20;
	
	public static final AbilityCore<HeavenlyFireBlitzAbility> INSTANCE = new AbilityCore.Builder<HeavenlyFireBlitzAbility>("Heavenly Fire Blitz", AbilityCategory.DEVIL_FRUITS, HeavenlyFireBlitzAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.FIRE)
			.build();
	
	/**
	 * Both charge events are registered with the value 100; the end event is where the shot and
	 * cooldown happen.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::startChargeEvent).addEndEvent(100, this::endChargeEvent);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final AnimationComponent animationComponent = new AnimationComponent(this);

	public HeavenlyFireBlitzAbility(AbilityCore<HeavenlyFireBlitzAbility> core) 
	{
		super(core);
		
		this.isNew = true;

		this.addComponents(this.chargeComponent, this.projectileComponent, this.animationComponent);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Only players can cast this; any other living entity returns with nothing charged or
		// moved.
		if (!(entity instanceof PlayerEntity)) 
		{
			return;
		}
		PlayerEntity player = (PlayerEntity) entity;
		//Check for Sun and Cloud Homies and store them
	    World world = player.field_70170_p;
		// Each query keeps only homies whose owner is non-null and equals this player, so other
		// players' homies inside the radius are ignored.
		List<SpecialHomieSunEntity> nearbySuns = world.func_175647_a(SpecialHomieSunEntity.class, player.func_174813_aQ().func_186662_g(DETECTION_RADIUS),
	    		(sun1) -> (sun1.getOwner() != null && sun1.getOwner().equals(player)));
		List<SpecialHomieCloudEntity> nearbyClouds = world.func_175647_a(SpecialHomieCloudEntity.class, player.func_174813_aQ().func_186662_g(DETECTION_RADIUS),
	    		(cloud1) -> (cloud1.getOwner() != null && cloud1.getOwner().equals(player)));
		// Needs at least one of each kind; if either list is empty the player gets a chat message
		// and the method returns before charging starts.
		if (nearbySuns.isEmpty() || nearbyClouds.isEmpty()) 
		{
		   player.func_145747_a(new StringTextComponent("Both your Sun and Cloud Homies must be nearby to use Heavenly Fire Blitz!"), player.func_110124_au());
		   return;
		}
		
		// Charging begins before the homies are moved, and they are moved only once, here, not
		// again during the charge.
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
		// Every matching sun is moved, not only the first, so several owned suns all end up at the
		// caster.
		for(SpecialHomieSunEntity sun : nearbySuns)
		{
			sun.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		}
		for(SpecialHomieCloudEntity cloud : nearbyClouds)
		{
			cloud.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		}
	}
	
	private void startChargeEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
	}
	
	private void endChargeEvent(LivingEntity entity, IAbility ability)
	{
		
		// Both particle effects are spawned 1.5 blocks above the caster's feet, at the moment the
		// charge completes.
		WyHelper.spawnParticleEffect(CartParticleEffects.NUE_FLAMES_CHARGING.get(), entity, entity.func_226277_ct_(), 1.5 + entity.func_226278_cu_(), entity.func_226281_cx_());
		WyHelper.spawnParticleEffect(CartParticleEffects.ONI_AWAKENING.get(), entity, entity.func_226277_ct_(), 1.5 + entity.func_226278_cu_(), entity.func_226281_cx_());
		
		// The animation is stopped before the projectile is fired.
		this.animationComponent.stop(entity);
		this.projectileComponent.shoot(entity, 2, 0);
		
		// Ends the cycle; without this call the ability could be charged again right away.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	/**
	 * Factory handed to projectileComponent; it builds the projectile in the caster's world with
	 * the caster as its thrower.
	 */
	private HeavenlyFireBlitzProjectile createProjectile(LivingEntity entity)
	{
		return new HeavenlyFireBlitzProjectile(entity.field_70170_p, entity);
	}	
	
}
