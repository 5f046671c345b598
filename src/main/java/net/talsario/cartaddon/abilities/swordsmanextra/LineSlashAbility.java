package net.talsario.cartaddon.abilities.swordsmanextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Swordsman's instant slash: every enemy in a line in front of the user is cut once.
 */
public abstract class LineSlashAbility extends Ability {
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final AnimationId<?> animation;
	private final float cooldown;
	private final float range;
	private final float width;
	private final float damage;

	protected LineSlashAbility(AbilityCore<?> core, AnimationId<?> animation, float cooldown, float range, float width, float damage) {
		super(core);
		this.isNew = true;
		this.animation = animation;
		this.cooldown = cooldown;
		this.range = range;
		this.width = width;
		this.damage = damage;

		this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);

		this.addUseEvent(this::onUseEvent);
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
	}

	/**
	 * The core of such a slash: its description, its cooldown, line range and damage tooltips, imbuing haki and a
	 * slash source.
	 */
	protected static <A extends LineSlashAbility> AbilityCore.Builder<A> lineSlash(AbilityCore.Builder<A> builder, ITextComponent[] description, float cooldown, float range, float damage) {
		return builder
				.addDescriptionLine(description)
				.addAdvancedDescriptionLine(
						AbilityDescriptionLine.NEW_LINE,
						CooldownComponent.getTooltip(cooldown),
						RangeComponent.getTooltip(range, RangeComponent.RangeType.LINE),
						DealDamageComponent.getTooltip(damage)
				)
				.setSourceHakiNature(SourceHakiNature.IMBUING)
				.setSourceType(SourceType.SLASH);
	}

	/**
	 * Called for each target the slash hurts.
	 */
	protected void onHit(LivingEntity entity, LivingEntity target) {
	}

	/**
	 * The animation, sound and cooldown happen even when nobody is in range.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, this.animation, 10);
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, this.range * AbilityLimits.raceScaleRange(entity), this.width * AbilityLimits.raceScaleWidth(entity));
		// The query can return the user, who must not hit themself.
		targets.remove(entity);
		// A null player lets every nearby player, the user included, hear it.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
		for (LivingEntity target : targets) {
			if (this.dealDamageComponent.hurtTarget(entity, target, this.damage))
				this.onHit(entity, target);
		}
		// The swing is only sent from the server, to players tracking the entity.
		if (!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		this.cooldownComponent.startCooldown(entity, this.cooldown);
	}
}
