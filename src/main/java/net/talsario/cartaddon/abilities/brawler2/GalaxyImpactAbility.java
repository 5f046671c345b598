/*
 * Defines a brawler charged punch that fires one of two projectiles, chosen by an alt-mode
 * component. A use starts the charge. The start event blocks movement for the charge length and
 * starts the charge-punch animation; the end event fires, stops the animation and starts the
 * cooldown. createProjectile reads the mode only when the shot is made, so the mode held at the
 * end of the charge decides which projectile flies. Mode changes also swap the hotbar name and
 * icon.
 */
package net.talsario.cartaddon.abilities.brawler2;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.entities.projectiles.brawlerextra.GalaxyDivideProjectile;
import net.talsario.cartaddon.entities.projectiles.brawlerextra.GalaxyImpactProjectile;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Two-mode charged punch. IMPACT throws the huge Galaxy Impact sphere that blasts the area where
 * it lands; DIVIDE throws the narrower Galaxy Divide that explodes where it hits a block. Both
 * projectiles name this ability as their parent.
 */
public class GalaxyImpactAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "galaxy_impact",
			ImmutablePair.of("The user charges a punch of immense power that devastates everything where it lands.", null));

	/**
	 * Garp's hard mode takes 500 off this cooldown.
	 */
	private static final float COOLDOWN = 1200;
	/**
	 * CHARGE_TIME is also the length of the movement block applied when charging starts; cast to
	 * int, it stays 40.
	 */
	private static final float CHARGE_TIME = 40;

	/**
	 * Tagged as a fist shockwave with imbuing haki; unlocking goes through canUnlock below.
	 */
	public static final AbilityCore<GalaxyImpactAbility> INSTANCE = new AbilityCore.Builder<GalaxyImpactAbility>(
			"Galaxy Impact", AbilityCategory.STYLE, GalaxyImpactAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceType(SourceType.FIST)
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceElement(SourceElement.SHOCKWAVE)
			.setUnlockCheck(GalaxyImpactAbility::canUnlock)
			.build();

	/**
	 * Only start and end events are wired, so nothing happens on the charge ticks in between.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addEndEvent(this::stopChargeEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	/**
	 * Starts in IMPACT. The change event is forwarded to onAltModeChange, so the display always
	 * follows the mode.
	 */
	private final AltModeComponent<Mode> altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.IMPACT, true)
			.addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, mode));

	public GalaxyImpactAbility(AbilityCore<GalaxyImpactAbility> core)
	{
		super(core);
		this.isNew = true;

		this.addComponents(this.chargeComponent, this.animationComponent, this.projectileComponent, this.altModeComponent);

		// The brawler use check comes from AbilityHelper; unlike Genkotsu Meteor, no item is
		// needed.
		this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	/**
	 * Effect arguments: duration 40 from CHARGE_TIME, amplifier 0, then two false flags, so the
	 * effect is not ambient and shows no particles.
	 */
	private void startChargeEvent(LivingEntity entity, IAbility ability)
	{
		// The user stands still for the whole charge.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), (int) CHARGE_TIME, 0, false, false));
		this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
	}

	private void stopChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Fired with 2.0 and 0.0 before the animation stops; the cooldown is started only here.
		this.projectileComponent.shoot(entity, 2.0F, 0.0F);
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private AbilityProjectileEntity createProjectile(LivingEntity entity)
	{
		// Any mode other than DIVIDE, which here can only be IMPACT, yields the Galaxy Impact
		// sphere.
		if (this.altModeComponent.getCurrentMode() == Mode.DIVIDE)
			return new GalaxyDivideProjectile(entity.field_70170_p, entity);
		return new GalaxyImpactProjectile(entity.field_70170_p, entity);
	}

	/**
	 * Swaps name and icon so the hotbar shows the active mode.
	 */
	private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode)
	{
		// Translation keys and texture paths sit in the cartaddon namespace; DIVIDE takes the else
		// branch.
		if (mode == Mode.IMPACT)
		{
			this.setDisplayName(new TranslationTextComponent("ability.cartaddon.galaxy_impact"));
			this.setDisplayIcon(new ResourceLocation("cartaddon", "textures/abilities/galaxy_impact.png"));
		}
		else
		{
			this.setDisplayName(new TranslationTextComponent("ability.cartaddon.galaxy_divide"));
			this.setDisplayIcon(new ResourceLocation("cartaddon", "textures/abilities/galaxy_divide.png"));
		}
	}

	/**
	 * The enum class is handed to AltModeComponent, with IMPACT as the starting value.
	 */
	public enum Mode
	{
		IMPACT,
		DIVIDE
	}

	/**
	 * Only players can unlock this. They need the brawler stat and a finished BRAWLER_TRIAL_08,
	 * which gives this ability.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		if (!(entity instanceof PlayerEntity))
			return false;
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.isBrawler() && questProps.hasFinishedQuest(CartQuests.BRAWLER_TRIAL_08);
	}
}
