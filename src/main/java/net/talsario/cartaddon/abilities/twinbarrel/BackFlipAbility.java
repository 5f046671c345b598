/*
 * Lets a Twin Barrel player do a back flip that launches them up and away from where they look,
 * then avoids most direct hits while it lasts. Using it starts a timed continuous phase. The start
 * event resets the per-flip state and applies the launch, the tick event counts down the
 * protection timer, and the end event sets a cooldown from the hold time and dodge count. The
 * damage hook reads that same state to zero out hits or let them through.
 */
package net.talsario.cartaddon.abilities.twinbarrel;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class BackFlipAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "back_flip", 
			ImmutablePair.of("The user does a back flip and avoids most attacks briefly.", null));
	
	/**
	 * Lengths and cooldown bounds. HOLD_TIME is passed to the continuous phase on use, the two
	 * cooldown values clamp the cooldown worked out at the end, and PROTECTION_TIME is the grace
	 * window after each dodge, counted down once per tick event.
	 */
	private static final float HOLD_TIME = 20;
	private static final float MIN_COOLDOWN = 80;
	private static final float MAX_COOLDOWN = 300;
	private static final float PROTECTION_TIME = 10;
	
	public static final AbilityCore<BackFlipAbility> INSTANCE = new AbilityCore.Builder<BackFlipAbility>("Back Flip", AbilityCategory.STYLE, BackFlipAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
			.setUnlockCheck(BackFlipAbility::canUnlock)
			.build();
	
	private final ContinuousComponent continuousComponent;
	private final PoolComponent poolComponent;
	private final DamageTakenComponent damageTakenComponent;
	private final AnimationComponent animationComponent;
	
	/**
	 * Per-flip state, reset on each start. hitsTaken counts dodges and raises the cooldown,
	 * protTimer is the remaining grace window, and hasFallDamage records that the single absorbed
	 * fall hit has been used.
	 */
	private int hitsTaken;
	private float protTimer;
	private boolean hasFallDamage;
	
	public BackFlipAbility(AbilityCore<BackFlipAbility> core) 
	{
		super(core);
		
		// Start, tick and end events are all registered at the same priority, 100.
		this.continuousComponent = new ContinuousComponent(this).addStartEvent(100, this::onStartContinuityEvent)
				.addTickEvent(100, this::duringContinuityEvent).addEndEvent(100, this::onEndContinuityEvent);
		this.animationComponent = new AnimationComponent(this);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.DODGE_ABILITY, new AbilityPool2[0]);
		this.damageTakenComponent = new DamageTakenComponent(this).addOnAttackEvent(this::onDamageTakenEvent);
		this.hitsTaken = 0;
        this.protTimer = PROTECTION_TIME;
		
		this.isNew = true;
		
		this.addComponents(
				this.animationComponent, 
				this.continuousComponent, 
				this.poolComponent, 
				this.damageTakenComponent);
		
		// Both checks must pass before onUseEvent runs.
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addCanUseCheck(AbilityHelper::requiresFocus);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void onStartContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity, CartAnimations.REVERSE_PITCH_SPIN);
		
		this.hitsTaken = 0;
		// Zeroing the timer means the first hit after the launch goes through the dodge test
		// instead of being silently absorbed; the constructor's starting value is overwritten
		// here.
		this.protTimer = 0;
		
		Vector3d speed = entity.func_70040_Z();
		
		// Launch the user upwards and backwards, opposite to where they are looking
        AbilityHelper.setDeltaMovement(entity, -speed.field_72450_a, 1.05D, -speed.field_72449_c);

        // Cleared on each start so the fall from this flip's launch is absorbed once.
        this.hasFallDamage = false;
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Never goes below 0; reaching 0 ends the grace window.
		if(this.protTimer > 0) this.protTimer--;
	}

	private void onEndContinuityEvent(LivingEntity entity, IAbility ability)
	{		
		this.animationComponent.stop(entity);
		
		// Hold time counts 5 per unit and dodges count 5 * hitsTaken^hitsTaken. With a continue
		// time of 20: no dodges gives 80 + 100 + 5 = 185 (0^0 is 1), two dodges give 80 + 100 + 20
		// = 200, and three give 80 + 100 + 135, clamped to 300.
		float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime() * 5f + 5f * (float)Math.pow(this.hitsTaken, this.hitsTaken);
		cooldown = Math.min(MAX_COOLDOWN, cooldown);
		this.cooldownComponent.startCooldown(entity, cooldown);
	}

	public float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
	{
		// Checked before the active test, so the first fall hit is cancelled even after the
		// continuous phase has ended, as long as the flag is still clear.
		if (!this.hasFallDamage && (damageSource == DamageSource.field_76379_h)) 
		{
			this.hasFallDamage = true;
			return 0;
		}
		// Outside the continuous phase, or while unable to use momentum abilities or while
		// grabbing, damage passes through unchanged.
		if(super.isContinuous() && AbilityHelper.canUseMomentumAbilities(entity) && !AbilityHelper.isGrabbing(entity))
		{
			boolean isDamageTaken = true;
			// Unavoidable mod damage is never dodged.
			boolean isUnavoidable = damageSource instanceof ModDamageSource && ((ModDamageSource)damageSource).isUnavoidable();
			
			ArrayList<String> acceptableInstantSources = new ArrayList<>(Arrays.asList("mob", "player", "ability_projectile", "ability"));
			
			// A hit counts as dodgeable only when its source entity is living or a projectile and
			// its type name is one of the four in the list.
			if(!isUnavoidable && (damageSource.func_76364_f() instanceof LivingEntity || damageSource.func_76364_f() instanceof ProjectileEntity)
					&& acceptableInstantSources.contains(damageSource.func_76355_l()))
			{
				isDamageTaken = false;
			}
			// While the grace window is open, every hit is cancelled with no sound and no extra
			// dodge counted.
			if(this.protTimer <= 0)
			{
				if(!isDamageTaken)
				{
					SoundEvent sfx = ModSounds.DODGE_1.get();
					
					// Picks one of the two dodge sounds at random; the pitch below falls between
					// 0.75 and about 1.08.
					if(entity.func_70681_au().nextBoolean())
						sfx = ModSounds.DODGE_2.get();
					
					entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1F, 0.75F + entity.func_70681_au().nextFloat() / 3F);
					this.hitsTaken++;
					// Each dodge reopens the grace window, so hits arriving within it cost nothing
					// and don't raise the cooldown.
					this.protTimer = PROTECTION_TIME;
				}
                // Hits that fail the dodge test deal full damage.
                return isDamageTaken ? damage : 0;
			}
			else
			{
                return 0;
			}
		}
        return damage;
	}
	
	/**
	 * Only players can unlock it: they need the Twin Barrel fighting style and must have finished
	 * the fifth Twin Barrel trial quest.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.TWIN_BARREL) && questProps.hasFinishedQuest(CartQuests.TWIN_BARREL_TRIAL_05);
    }
	
}
