/*
 * Defines an equipment ability for cyborgs who carry the nikyu upgrade item, which fires a
 * paw-shaped shockwave projectile. The constructor registers the projectile and animation
 * components, an upgrade use check, useEvent and a 25-cola check. On use, useEvent starts the
 * aiming animation, plays a sound, shoots a projectile built by createProjectile, starts the
 * 60-tick cooldown and takes 25 cola. canUnlock backs both the use check and the unlock check in
 * INSTANCE.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades.nikyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.nikyu.PadHoProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class ArtificialPadHoAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi",
			"pad_ho", ImmutablePair.of("Launches a paw-shaped shockwave at the opponent", null));

	private static final int COOLDOWN = 60;

	/**
	 * The tooltip shows COOLDOWN, the same 60-tick cooldown that useEvent starts.
	 */
	public static final AbilityCore<ArtificialPadHoAbility> INSTANCE = new AbilityCore.Builder<>("Artificial Pad Ho",
			AbilityCategory.EQUIPMENT, ArtificialPadHoAbility::new).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.SHOCKWAVE)
			.setUnlockCheck(ArtificialPadHoAbility::canUnlock).build();

	/**
	 * createProjectile is the factory this component uses to build what shoot fires.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	private final AnimationComponent animationComponent = new AnimationComponent(this);

	public ArtificialPadHoAbility(AbilityCore<ArtificialPadHoAbility> core) {
		super(core);
		this.isNew = true;
		// The components must be registered here so the ability manages them alongside its own
		// lifecycle.
		this.addComponents(this.projectileComponent, this.animationComponent);
		this.addCanUseCheck(ArtificialPadHoAbility::canUseUpgrade);
		this.addUseEvent(this::useEvent);
		// The 25 checked here matches the 25 that useEvent deducts.
		this.addCanUseCheck(CyborgHelper.hasEnoughCola(25));
	}

	private void useEvent(LivingEntity entity, IAbility ability) 
	{
		// The aim animation is started with a length of 7 ticks.
		this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(),
				ModSounds.PAD_HO_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

		IEntityStats props = EntityStatsCapability.get(entity);

		// The projectile comes from createProjectile through the component.
		this.projectileComponent.shoot(entity, 3.5F, 1.0F);
		// The cooldown is started here with the same COOLDOWN value that the tooltip in INSTANCE
		// shows.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		props.alterCola(-25);
	}

	private PadHoProjectile createProjectile(LivingEntity entity) {
		// Each projectile is built in the user's world and is given both the user and this
		// ability.
		return new PadHoProjectile(entity.field_70170_p, entity, this);
	}

	private static AbilityUseResult canUseUpgrade(LivingEntity user, IAbility ability)
	{
		// Failure carries a null message.
		return canUnlock(user) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
	}

	private static boolean canUnlock(LivingEntity user)
	{	
		IEntityStats props = EntityStatsCapability.get(user);

		// The same rule as in ArtificialHanpatsuAbility: the user must be a cyborg and have the
		// upgrade item in the slot.
		return props.isCyborg() && CartItemsHelper.hasItemInSlot(user,  CartItems.NIKYU_UPGRADE.get());
	}	

}
