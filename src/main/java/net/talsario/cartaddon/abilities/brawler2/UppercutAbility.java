/*
 * Implements a melee style ability that charges briefly and then strikes everything in a short
 * line in front of the user. Using it only starts the charge; the charge component's end event
 * does the work: it gathers targets in a race-scaled line, sends the swing animation, damages each
 * target, launches those hit upward with a brief dizzy effect, and starts the cooldown. Players
 * may only unlock it as brawlers who have finished a set quest.
 */
package net.talsario.cartaddon.abilities.brawler2;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
* Specialized from the Brawler Class in Addon Package
*/

/**
* Inherits from: Ability
*/

public class UppercutAbility extends Ability
{
	private static final float COOLDOWN = 240;
	private static final float CHARGE_TIME = 7;
	/**
	 * Base hit damage is 8 × 5 = 40 before any brawler amplification.
	 */
	private static final float DAMAGE = 8.0F * 5.0F;
	private static final float RANGE = 3.5F;
	private static final float WIDTH = 2.25F;
	
	/**
	 * The percentage shown in the description is Math.round(8 × 2.5) = 20, wrapped in formatting
	 * codes; it is computed separately from DAMAGE.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "uppercut", new Pair[]{
			ImmutablePair.of("The user punches up all opponents in front of them.", new Object[] { "\u00a7a" + Math.round(8.0F * 2.5F) + "%\u00a7r" })});
	
	/**
	 * The advanced tooltip lines are built from the same constants the ability uses, so changing a
	 * constant updates both its behaviour and its tooltip.
	 */
	public static final AbilityCore<UppercutAbility> INSTANCE = new AbilityCore.Builder<UppercutAbility>("Uppercut", AbilityCategory.STYLE, UppercutAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
					RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceType(SourceType.FIST)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setUnlockCheck(UppercutAbility::canUnlock)
			.build();
	
	private final ChargeComponent chargeComponent;
	private final AnimationComponent animationComponent;
	private final DealDamageComponent damageComponent;
	private final RangeComponent rangeComponent;

	public UppercutAbility(AbilityCore<UppercutAbility> core)
	{
		super(core);
		this.isNew = true;
		
		this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addEndEvent(this::stopChargeEvent);
		this.animationComponent = new AnimationComponent(this);
		this.damageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		
		// Registering the components hands them to the ability framework; a component created but
		// not added here is not driven by it.
		this.addComponents(this.chargeComponent, this.animationComponent, this.damageComponent, this.rangeComponent);
		
		this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Charging for CHARGE_TIME leads to stopChargeEvent when the charge ends, so the strike
		// happens only then.
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}
	
	private void startChargeEvent(LivingEntity entity, IAbility ability)
	{
		
	}

	private void stopChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Both dimensions scale with the user's race; with scale factors of 1 the line is 3.5 long
		// and 2.25 wide, and with a range factor of 2 it would reach 7.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
		
		// Broadcast the main hand swing animation to nearby clients
		if(!entity.field_70170_p.field_72995_K)
		{
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		}
		
		for(LivingEntity target : targets)
		{
			// When the brawler passive conversion succeeds, the 40 base damage is multiplied by
			// its amplifier; otherwise it stays at 40.
			boolean valid = this.damageComponent.hurtTarget(entity, target, BrawlerPassiveHelper.tryConversion(entity) ? (DAMAGE * BrawlerPassiveHelper.getDmgAMP()) : DAMAGE);
			
			// Knockback and dizziness apply only to targets the damage call reports as validly
			// hurt.
			if(valid)
			{
				// Adds 1.21 to the target's vertical velocity and keeps its horizontal motion.
				AbilityHelper.setDeltaMovement(target, target.func_213322_ci().func_72441_c(0, 1.21, 0));
				// Dizzy for 5 ticks at amplifier 0, with the ambient and visible flags both false.
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 5, 0, false, false));
			}
		}
		// The user rises by 1.11 whenever anyone was in the line, even if no hit counted as valid.
		if(!targets.isEmpty())
		{
			AbilityHelper.setDeltaMovement(entity, entity.func_213322_ci().func_72441_c(0, 1.11, 0));
		}
		this.animationComponent.stop(entity);
		// The cooldown component is inherited from Ability rather than created in this class.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private static boolean canUnlock(LivingEntity entity)
	{
		// Non-player entities can never unlock this ability.
		if (!(entity instanceof PlayerEntity))
		{
			return false;
		}
		else
		{
			PlayerEntity player = (PlayerEntity) entity;
			IEntityStats props = EntityStatsCapability.get(player);
			IQuestData questProps = QuestDataCapability.get(player);
			// Both conditions are required: the brawler flag and completion of the second brawler
			// trial quest.
			return (props.isBrawler() && questProps.hasFinishedQuest(CartQuests.BRAWLER_TRIAL_02));
		}
	}

}
