/*
 * A sniper style ability that fires a burst of plant shurikens after it is armed and the user then
 * shoots a bow. The first use starts continuity, which arms the bow trigger. The next bow shot,
 * while continuity is on, starts the repeater instead of a normal shot, and each repeat fires one
 * shuriken. When the repeater stops, either by running out or by a second use, continuity ends and
 * the cooldown starts.
 */
package net.talsario.cartaddon.abilities.sniperextra;

import net.talsario.cartaddon.entities.projectiles.sniperextra.PlantusShurikenProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

public class MidoriBoshiPlantusShurikenAbility extends Ability
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "midori_boshi_plantus_shuriken", ImmutablePair.of("The user fires two sharp plant shurikens that cause bleeding.", null));
	private static final float COOLDOWN = 140.0F;
	/**
	 * Registers the ability with its shown name, the STYLE category and this constructor; the
	 * advanced tooltip shows a cooldown of 180, the same value stopRepeaterEvent passes, and
	 * damage is tagged as imbuing haki with both bullet and slash source types.
	 */
	public static final AbilityCore<MidoriBoshiPlantusShurikenAbility> INSTANCE = new AbilityCore.Builder<MidoriBoshiPlantusShurikenAbility>(
			"Midori Boshi: Plantus Shuriken", AbilityCategory.STYLE,
			MidoriBoshiPlantusShurikenAbility::new)
					.addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(180), ContinuousComponent.getTooltip())
					.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
					.setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.BULLET, SourceType.SLASH).setUnlockCheck(MidoriBoshiPlantusShurikenAbility::canUnlock)
					.build();

	private final ContinuousComponent continuousComponent;
	private final BowTriggerComponent bowTriggerComponent;
	private final ProjectileComponent projectileComponent;
	private final RepeaterComponent repeaterComponent;

	public MidoriBoshiPlantusShurikenAbility(AbilityCore<MidoriBoshiPlantusShurikenAbility> core)
	{
		super(core);

		this.continuousComponent = new ContinuousComponent(this);
		this.bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		// The repeater does the firing: triggerRepeaterEvent runs once per repeat and
		// stopRepeaterEvent closes the ability, so all per-shot and end-of-burst logic lives in
		// these two callbacks.
		this.repeaterComponent = new RepeaterComponent(this).addTriggerEvent(100, this::triggerRepeaterEvent).addStopEvent(100, this::stopRepeaterEvent);

		// isNew is an inherited flag and is set before the components are registered.
		isNew = true;

		this.addComponents(continuousComponent, bowTriggerComponent, projectileComponent, repeaterComponent);

		this.addUseEvent(this::onUseEvent);
	}

	/**
	 * Acts as a toggle: when inactive it only arms the ability, and when already active it stops
	 * the repeater, which leads to stopRepeaterEvent and so still costs the full cooldown.
	 */
	public void onUseEvent(LivingEntity entity, IAbility ability)
	{
		if (continuousComponent.isContinuous())
		{
			repeaterComponent.stop(entity);
		}
		else
		{
			continuousComponent.triggerContinuity(entity);
		}
	}

	/**
	 * Called on a bow shot and returns whether this ability took the shot; it does nothing and
	 * returns false unless continuity was first turned on by onUseEvent.
	 */
	public boolean shoot(LivingEntity entity, IAbility ability)
	{
		if (continuousComponent.isContinuous())
		{
			// Starts the burst with the values 2 and 8, and continuity stays on until the
			// repeater's stop event ends it.
			repeaterComponent.start(entity, 2, 8);
			return true;
		}

		return false;
	}

	private void triggerRepeaterEvent(LivingEntity entity, IAbility ability)
	{
		// Hit-scan is checked again on every repeat, so a change in the shooter's state mid-burst
		// affects only the remaining shurikens.
		boolean isHitScan = ReworkedHissatsuAbility.checkHitScan(entity);
		projectileComponent.setHitScan(isHitScan);
		// Each shuriken is fired with the arguments 4.0 and 1.0.
		projectileComponent.shoot(entity, 4.0F, 1.0F);
	}

	private void stopRepeaterEvent(LivingEntity entity, IAbility ability)
	{
		continuousComponent.stopContinuity(entity);
		// The cooldown starts here rather than in shoot, so it counts from the end of the burst,
		// not from the bow shot.
		cooldownComponent.startCooldown(entity, 180.0F);
	}

	public PlantusShurikenProjectile createProjectile(LivingEntity entity)
	{
		return new PlantusShurikenProjectile(entity.field_70170_p, entity);
	}

	/**
	 * Only players can unlock this ability: any other entity returns false, and a player also
	 * needs the sniper flag and the finished SNIPER_TRIAL_05 quest.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		if (!(entity instanceof PlayerEntity))
		{
			return false;
		}

		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.isSniper() && questProps.hasFinishedQuest(CartQuests.SNIPER_TRIAL_05);
	}
}
