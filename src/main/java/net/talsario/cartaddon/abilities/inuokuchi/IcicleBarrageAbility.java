/*
 * Defines a repeating ice projectile attack. On each trigger the repeater runs the custom shoot
 * logic, which launches a batch of projectiles made by getProjectileFactory. The trigger count,
 * spacing and cooldown are stored in three fields and handed to the repeater base through the
 * getter overrides. A continuous component ticks during use and starts the cooldown either when
 * the brawler cancel check fires or when continuity ends.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.inuokuchi.IcicleBarrageProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * Repeater ability: 3 triggers 10 apart, each firing 7 icicles, so 21 projectiles per use,
 * followed by a 400 cooldown. It needs one of the two morphs and must pass the brawler check.
 */
public class IcicleBarrageAbility extends RepeaterAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "icicle_barrage", ImmutablePair.of("The user produces and launches a barrage of icicles at their opponent.", null));

	/**
	 * The tooltip cooldown is a literal 400 and is not read from the cooldown field.
	 */
	public static final AbilityCore<IcicleBarrageAbility> INSTANCE = new AbilityCore.Builder<IcicleBarrageAbility>("Icicle Barrage", AbilityCategory.DEVIL_FRUITS, IcicleBarrageAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(400F))
			.setSourceElement(SourceElement.ICE)
			.build();

	/**
	 * The morph requirement and this component are registered together in the constructor. Its
	 * tick and end events are what start the cooldown.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);
	private final RequireMorphComponent requireMorphComponent;
	
	/**
	 * Changing this value alone leaves the 400 shown in the INSTANCE tooltip unchanged. The field
	 * is read both by getRepeaterCooldown and by both cooldown starts in the event handlers.
	 */
	private float cooldown = 400F;
	private int triggers = 3;
	private int interval = 10;

	public IcicleBarrageAbility(AbilityCore<IcicleBarrageAbility> core) {
		super(core);
		this.isNew = true;
		
		this.requireMorphComponent = new RequireMorphComponent(this,
				CartMorphs.OKUCHI_HEAVY.get(),
				CartMorphs.OKUCHI_WALK.get());
		
		this.addComponents(this.continuousComponent, this.requireMorphComponent);
		
		this.setCustomShootLogic(entity -> {
			// All 7 are fired at once on each trigger.
			int numOfProj = 7;
			for(int i = 0; i < numOfProj; i++)
				this.projectileComponent.shootWithSpread(entity, 1.5F, 0.010F, 1);
		});

		this.continuousComponent.addTickEvent(this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);
		
		// This check runs before use begins. tickContinuityEvent then repeats the brawler check on
		// every tick while the ability is running.
		this.addCanUseCheck(AbilityLimits::usingBrawler);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		if (AbilityLimits.cancelBrawler(entity)) {
			// The cooldown starts as soon as cancelBrawler reports true during continuity. The end
			// event also starts it.
			this.cooldownComponent.startCooldown(entity, cooldown);
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.cooldownComponent.startCooldown(entity, cooldown);
	}

	@Override
	public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
		AbilityProjectileEntity projectileEntity = new IcicleBarrageProjectile(entity.field_70170_p, entity);
		// The damage is set to the value the projectile already has, so damage stays as the
		// projectile class defines it. Only the lifetime is changed here.
		projectileEntity.setDamage(projectileEntity.getDamage());
		// The lifetime is cut to 90% and truncated, so a max life of 25 becomes 22.
		projectileEntity.setMaxLife((int) (projectileEntity.getMaxLife() * 0.9D));
		
		return projectileEntity;
	}

	@Override
	public int getMaxTriggers() {
		// With 3 triggers and 7 shots per trigger, one use fires 21 projectiles. Changing this
		// value changes that total.
		return this.triggers;
	}

	@Override
	public int getTriggerInterval() {
		return this.interval;
	}

	@Override
	public float getRepeaterCooldown() {
		return this.cooldown;
	}

}
