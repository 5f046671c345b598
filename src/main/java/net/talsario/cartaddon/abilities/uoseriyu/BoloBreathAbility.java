package net.talsario.cartaddon.abilities.uoseriyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.uoseiryu.BoloBreathProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Charged breath of the Seiryu dragon. The user charges while the BOLO_BREATH particles gather at
 * the mouth, then fires one BoloBreathProjectile, which burns and explodes where it meets blocks.
 * The dragon model opens its jaw while this ability is charging.
 */
public class BoloBreathAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bolo_breath",
		new Pair[]{ ImmutablePair.of("The user breathes out a massive ball of flames that explodes on contact with the ground.", null) });

	private static final int CHARGE_TIME = 40;
	private static final int COOLDOWN = 600;

	public static final AbilityCore<BoloBreathAbility> INSTANCE = new AbilityCore.Builder<BoloBreathAbility>("Bolo Breath", AbilityCategory.DEVIL_FRUITS, BoloBreathAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
		.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
		.setSourceElement(SourceElement.FIRE)
		.setSourceHakiNature(SourceHakiNature.SPECIAL)
		.build();

	private final ChargeComponent chargeComponent = new ChargeComponent(this)
		.addTickEvent(this::duringChargeEvent)
		.addEndEvent(this::endChargeEvent);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	/**
	 * The breath comes from the full dragon, so only SEIRYU_FLY is accepted.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_FLY.get(), new MorphInfo[0]);

	public BoloBreathAbility(AbilityCore<BoloBreathAbility> core) {
		super(core);

		this.isNew = true;

		this.addComponents(this.chargeComponent, this.projectileComponent, this.requireMorphComponent);
		// Both checks must pass, as for Kaifu.
		this.addCanUseCheck(UoSeiryuHelper::usingKaenDaiko);
		this.addCanUseCheck(AbilityLimits::usingBrawler);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void duringChargeEvent(LivingEntity entity, IAbility ability) {
		// Slows the user for as long as the charge lasts; the 2-tick effect lapses right after.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));

		if (!entity.field_70170_p.field_72995_K) {
			WyHelper.spawnParticleEffect(CartParticleEffects.BOLO_BREATH.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
	}

	/**
	 * The breath is fired once, when the charge ends, and the cooldown starts with it.
	 */
	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		this.projectileComponent.shoot(entity, 2.0F, 1.0F);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private BoloBreathProjectile createProjectile(LivingEntity entity) {
		return new BoloBreathProjectile(entity.field_70170_p, entity);
	}
}
