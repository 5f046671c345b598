package net.talsario.cartaddon.abilities.sniperextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

/**
 * The sniper's focus: while it is held, every sniper shot (and the gun shots the gun mixin
 * handles) travels as a hit-scan shot that lands at once. The other sniper abilities ask
 * checkHitScan before each shot.
 */
public class ReworkedHissatsuAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hissatsu",
			Pair.of("The user focuses on their aim, so their shots hit their mark at once.", null));

	private static final float HOLD_TIME = 200;
	private static final float MIN_COOLDOWN = 100;

	public static final AbilityCore<ReworkedHissatsuAbility> INSTANCE = new AbilityCore.Builder<ReworkedHissatsuAbility>(
			"Hissatsu", AbilityCategory.STYLE, ReworkedHissatsuAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME),
					ContinuousComponent.getTooltip(HOLD_TIME))
			.setUnlockCheck(ReworkedHissatsuAbility::canUnlock)
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addEndEvent(this::endContinuityEvent);

	public ReworkedHissatsuAbility(AbilityCore<ReworkedHissatsuAbility> core)
	{
		super(core);
		this.isNew = true;

		this.addComponents(this.continuousComponent);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// A second use ends the focus early.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Each tick held adds one tick of cooldown on top of the minimum.
		this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
	}

	/**
	 * True while the entity has this ability equipped and its focus is running.
	 */
	public static boolean checkHitScan(LivingEntity entity)
	{
		if (entity == null)
			return false;
		IAbilityData props = AbilityDataCapability.get(entity);
		if (props == null)
			return false;
		ReworkedHissatsuAbility ability = props.getEquippedAbility(INSTANCE);
		return ability != null && ability.isContinuous();
	}

	/**
	 * Only players can unlock this. They need the sniper flag and a finished SNIPER_TRIAL_03,
	 * which gives this ability.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		if (!(entity instanceof PlayerEntity))
			return false;
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.isSniper() && questProps.hasFinishedQuest(CartQuests.SNIPER_TRIAL_03);
	}
}
