package net.talsario.cartaddon.abilities.swordsmanextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Instant rising slash in front of the user. Everything hit is lifted off the ground.
 */
public class CrescentSlashAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "crescent_slash",
			ImmutablePair.of("The user cuts in a crescent upwards, slashing and lifting every enemy in front of them", null));

	private static final float COOLDOWN = 120;
	private static final float RANGE = 5.0F;
	private static final float WIDTH = 4.0F;
	private static final float DAMAGE = 20;

	public static final AbilityCore<CrescentSlashAbility> INSTANCE = new AbilityCore.Builder<>("Crescent Slash", AbilityCategory.STYLE, CrescentSlashAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
					DealDamageComponent.getTooltip(DAMAGE)
			)
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.build();

	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	public CrescentSlashAbility(AbilityCore<CrescentSlashAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);

		this.addUseEvent(this::onUseEvent);
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
	}

	/**
	 * The animation, sound and cooldown happen even when nobody is in range.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.UPPER_SLASH, 10);
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
		// The query can return the user, who must not hit themself.
		targets.remove(entity);
		// A null player lets every nearby player, the user included, hear it.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
		for (LivingEntity target : targets) {
			if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
				AbilityHelper.setDeltaMovement(target, target.func_213322_ci().field_72450_a, 0.6D, target.func_213322_ci().field_72449_c);
			}
		}
		// The swing is only sent from the server, to players tracking the entity.
		if (!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
