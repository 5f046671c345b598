/*
 * Implements a short-range melee strike for users who carry a gun. Use is allowed only when
 * AbilityLimits.requiresGun passes. When used, useEvent collects the living entities in a short
 * line in front of the user and checks each one separately. A target is knocked back and made
 * dizzy only if it passes the func_70685_l check and the hit lands. The hand swing is then
 * broadcast and the cooldown starts. canUnlock gates the ability on fighting style and quest
 * progress.
 */
package net.talsario.cartaddon.abilities.sniperextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class GunBashAbility extends Ability {

	/**
	 * The text is registered under the "cartaddon" and "gun_bash" keys, and the INSTANCE builder
	 * below attaches it as the basic description line.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gun_bash",
			new Pair[] {
					ImmutablePair.of("The user swings their ranged weapon at their opponent, knocking them back.", null)
			});

	private static final int COOLDOWN = 120;
	private static final float RANGE = 2;

	/**
	 * The tooltip values are written out separately from the code that uses them. The damage of 25
	 * must match the 25 passed to hurtTarget in useEvent, and RANGE + 1 (2 + 1 = 3) must match the
	 * line length passed to getTargetsInLine.
	 */
	public static final AbilityCore<GunBashAbility> INSTANCE = new AbilityCore.Builder<GunBashAbility>("Gun Bash", AbilityCategory.STYLE, GunBashAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(25.0F),
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE + 1, RangeComponent.RangeType.LINE))
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.BLUNT)
			.setUnlockCheck(GunBashAbility::canUnlock)
			.build();

	private final RangeComponent rangeComponent;
	private final DealDamageComponent dealDamageComponent;

	/**
	 * The range and damage components are registered through addComponents so the base Ability
	 * manages them. cooldownComponent is not created here and comes from the parent class.
	 */
	public GunBashAbility(AbilityCore<GunBashAbility> core) {
		super(core);
		this.isNew = true;

		this.rangeComponent = new RangeComponent(this);
		this.dealDamageComponent = new DealDamageComponent(this);

		this.addComponents(this.rangeComponent, this.dealDamageComponent);

		// Adding this check in the constructor makes it apply to every activation, so useEvent
		// itself never checks for a gun.
		this.addCanUseCheck(AbilityLimits::requiresGun);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// The line length is RANGE + 1 = 3, the same value the tooltip shows. The last argument of
		// 2 is passed as given.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE + 1, 2);
		for(LivingEntity target : targets) {

			// A damage source is fetched for each target inside the loop.
			AbilityDamageSource source = this.dealDamageComponent.getDamageSource(entity);

			// Because of the && short-circuit, a target that fails the func_70685_l check is never
			// hurt. Knockback and dizziness apply only when hurtTarget returns true.
			if (entity.func_70685_l(target) && this.dealDamageComponent.hurtTarget(entity, target, 25, source)) {
				Vector3d diff = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b().func_186678_a(3.5);
				// Only two fields of the computed vector are used, and the middle argument is
				// fixed at 0.2, so each target gets the same small lift.
				AbilityHelper.setDeltaMovement(target, diff.field_72450_a, 0.2, diff.field_72449_c);

				// DIZZY is given a duration of 10.
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 10));
			}
		}

		// The cast to ServerWorld is made only behind this flag check. The swing is sent as
		// animation id 0.
		if(!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

		// The cooldown starts after the loop whether or not anything was hit, so a swing at empty
		// air still costs the full 120.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Returns false for any entity that is not a player. A player needs both the TWIN_BARREL
	 * fighting style and the finished TWIN_BARREL_TRIAL_01 quest.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity)) {
			return false;
		}
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.getFightingStyle().equals(CartValues.TWIN_BARREL) && questProps.hasFinishedQuest(CartQuests.TWIN_BARREL_TRIAL_01);
	}
}
