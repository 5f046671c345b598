/*
 * A channelled self-heal: using it starts a continuity of up to 400 ticks during which the user
 * cannot move, their other abilities are disabled and heal particles spawn around them. Every 10
 * ticks of continuity it heals up to 3, until 35% of max health has been restored, then it stops
 * itself. Taking attack damage also stops the channel. Ending it resets the heal counter and
 * starts a 3600-tick cooldown.
 */
package net.talsario.cartaddon.abilities.itoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RepairOperationAbility extends Ability 
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
        "mineminenomi",
        "repair_operation",
        Pair.of(
            "The user stands still and mends their body with their strings, healing up to 35% of their max health.",
            null));

	private final HealComponent healComponent = new HealComponent(this);
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
		.addStartEvent(this::startContinuityEvent)
		.addTickEvent(this::tickContinuityEvent)
		.addEndEvent(this::endContinuityEvent);
	
	private static final int COOLDOWN = 3600;
	public static final AbilityCore<RepairOperationAbility> INSTANCE = 
		new AbilityCore.Builder("Repair Operation", 
				AbilityCategory.DEVIL_FRUITS, RepairOperationAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
					CooldownComponent.getTooltip(COOLDOWN))
			.build();
    
    protected final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

	public RepairOperationAbility(AbilityCore<RepairOperationAbility> core) 
	{
		super(core);
		
		super.isNew = true;
		
		super.addComponents(this.healComponent,
							this.continuousComponent,
							this.damageTakenComponent);
		
		super.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity, 400);
	}
	
	/**
	 * Counts the healing granted this channel in steps of 3; it is reset on start and end so each
	 * use begins from zero.
	 */
	private int healed = 0;
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.healed = 0;
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// A 20-tick effect is reapplied every tick, so movement stays blocked while channelling
		// and the block only runs out after the channel ends.
		EffectInstance instance = new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false);
		entity.func_195064_c(instance);

		// Heal every 10 ticks until 35% of max health has been restored
		if(this.continuousComponent.getContinueTime() % 10 == 0)
		{
			// For example, max health 20 gives a limit of 7.0: the steps heal 3, 3, then min(3,
			// 1.0) = 1, healed reaches 9, and the next 10-tick step stops the continuity.
			double limit = entity.func_110138_aP() * 0.35;
			if(this.healed < limit)
			{
				this.healComponent.healTarget(entity, entity, (float) Math.min(3, limit - this.healed));
				// Adds a full 3 even when the last step healed less, so healed can pass the limit;
				// that overshoot is what sends the next step to the stop branch.
				this.healed = this.healed + 3;
			}
			else
			{
				this.continuousComponent.stopContinuity(entity);
			}
		}
		// The predicate spares this ability and any other ability built from the same core.
		AbilityHelper.disableAbilities(entity, 2, abl -> 
	    	!abl.equals(this) &&
	    	!abl.getCore().equals(INSTANCE)
	    );
		WyHelper.spawnParticleEffect(CartParticleEffects.HEAL.get(), entity, 
						entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.healed = 0;
		// The cooldown runs from the end of the channel, whether the heal finished or was cut
		// short.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
    
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
		// Taking damage interrupts the healing
		if (this.continuousComponent.isContinuous())
			this.continuousComponent.stopContinuity(entity);

    	// The damage is passed through unchanged; being hit only ends the channel.
    	return damage;
    }

}
