/*
 * Toggles Misery, an entity that fuses the player's Sun and Cloud Homies, as a continuous ability
 * held in the misery field. The first use starts continuity for up to HOLD_TIME, and the start
 * event spawns the entity at the caster. Each tick re-seals the Sun and Cloud Homie abilities
 * while the entity lives, and stops continuity once it is gone. A second use while active removes
 * the entity and stops continuity. The end event removes any live entity and sets a cooldown of
 * half the time held, clamped to 200–1200. getHealth reports the entity's health as a percentage.
 */
package net.talsario.cartaddon.abilities.soru;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.mobs.ability.MiseryEntity;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class MiseryAbility extends Ability
{
	/**
	 * 12000 ticks, which is ten minutes at 20 ticks a second.
	 */
	private static final int HOLD_TIME = 60 * 20 * 10;
	
	private static final int MIN_COOLDOWN = 200;
	private static final int MAX_COOLDOWN = 1200;
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "misery",
			Pair.of("Fuses your Sun and Cloud Homies into Misery. Only one Misery can exist at a time and your Homie abilities are sealed while she is active.", null));
	
	public static final AbilityCore<MiseryAbility> INSTANCE = new AbilityCore.Builder<MiseryAbility>("Misery", AbilityCategory.DEVIL_FRUITS, MiseryAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(), CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN))
			.build();
	
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startMisery).addTickEvent(this::tickMisery).addEndEvent(this::endMisery);
	
	/**
	 * Only one entity is tracked per ability instance; it is assigned and cleared only when
	 * field_72995_K is false.
	 */
	private MiseryEntity misery = null;
	
	public MiseryAbility(AbilityCore<MiseryAbility> core)
	{
		super(core);
		
		this.isNew = true;
		
		this.addComponents(this.continuousComponent);
		this.addCanUseCheck(SoulHelper::canUseMisery);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		if (!(entity instanceof PlayerEntity)) 
		{
			return;
		}
		PlayerEntity player = (PlayerEntity) entity;
		
		// All three conditions must hold to count as a dismissal. If the entity is already dead,
		// this branch is skipped and the use triggers continuity instead.
		if (this.continuousComponent.isContinuous() && this.misery != null && this.misery.func_70089_S())
		{
			if (!player.field_70170_p.field_72995_K)
			{
				// Nulling after removal means that, if the end event runs on stop, it finds
				// nothing left to remove.
				this.misery.func_70106_y();
				this.misery = null;
					
				player.func_145747_a(new StringTextComponent("Misery backs off!"), entity.func_110124_au());
			}

			// Runs whatever the value of field_72995_K, while the removal and message above happen
			// only when it is false.
			this.continuousComponent.stopContinuity(entity);
		}
		else
		{
			this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
		}
	}
	
	private void startMisery(LivingEntity entity, IAbility ability)
	{
		if (!entity.field_70170_p.field_72995_K)
		{
			this.misery = new MiseryEntity(entity.field_70170_p, entity);
			this.misery.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
			entity.field_70170_p.func_217376_c(this.misery);
		}
	}
	
	private void tickMisery(LivingEntity entity, IAbility ability)
	{
		if (!entity.field_70170_p.field_72995_K)
		{
			if (this.misery != null && this.misery.func_70089_S())
			{
				// The seal lasts 40 and is applied again each tick, so the homie abilities stay
				// blocked for as long as Misery lives.
				AbilityHelper.disableAbilities(entity, 40, (abl) ->
				{
					return abl != null && (abl.getCore() == SpecialHomieSunAbility.INSTANCE || abl.getCore() == SpecialHomieCloudAbility.INSTANCE);
				});
			}
			else
			{
				// If Misery dies or was never spawned, continuity ends on its own, which frees the
				// homie abilities again.
				this.continuousComponent.stopContinuity(entity);
			}
		}
	}
		
	private void endMisery(LivingEntity entity, IAbility ability)
	{	
		if (!entity.field_70170_p.field_72995_K)
		{
			if(this.misery != null && this.misery.func_70089_S()) 
			{
				misery.func_70106_y();
			}
			misery = null;
		}
		// For example, 1000 ticks held gives 500, within range; 300 gives 150, clamped up to 200;
		// the full 12000 gives 6000, clamped down to 1200.
		float cooldown = MathHelper.func_76131_a(this.continuousComponent.getContinueTime() / 2.0F, MIN_COOLDOWN, MAX_COOLDOWN);
		this.cooldownComponent.startCooldown(entity, cooldown);
	}
	
	public double getHealth()
	{
		// Returns 0 with no entity or no owner.
		if(misery == null || misery.getOwner() == null)
			return 0;
		// At 10000 doriki or more, the result is current health over the entity's own max health,
		// times 100.
		if(EntityStatsCapability.get(misery.getOwner()).getDoriki() >= 10000)
		{
			return (misery.func_110143_aJ() / misery.func_110138_aP()) * 100;
		}
		else
		{
			// Below 10000 doriki, the divisor is 250 plus doriki/25. For example, at 5000 doriki
			// the divisor is 250 + 200 = 450, so 225 health reports 50.
			return (misery.func_110143_aJ() / (250.0D + (EntityStatsCapability.get(misery.getOwner()).getDoriki() / 25))) * 100;
		}
	}
}
