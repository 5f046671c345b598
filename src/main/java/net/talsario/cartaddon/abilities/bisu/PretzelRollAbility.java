/*
 * Performs a short sword dash that damages, roots and debuffs what it strikes. After the momentum
 * and swordsman can-use checks pass, a use triggers continuity. The start event clears the hit
 * tracker and starts the POINT_WEAPON animation. Each tick moves the user along its look
 * direction, strikes every new target in a small area and repositions all tracked hits in front of
 * the user. The end event stops the animation and starts the fixed cooldown, while damage and
 * dizziness grow when the user's BisuArmorAbility is equipped and continuous.
 */
package net.talsario.cartaddon.abilities.bisu;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class PretzelRollAbility extends Ability
{
    /**
     * The extra argument is rounded from (1.0 - 0.8) * 100, giving the text §a20%§r.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pretzel_roll", 
			Pair.of("The user thrusts their sword into an opponent, stunning them, applying dizziness and bleeding. (Increases damage and applies longer dizzy with §aBisu Armor§r)", 
					new Object[] { "§a" + Math.round((1.0F - 0.8F) * 100F) + "%§r" }));
	private static final int HOLD_TIME = 6;
	private static final int COOLDOWN = 200;
	private static final float RANGE = 1.6F;
	private static final float DAMAGE = 45F;
    public static final AbilityCore<PretzelRollAbility> INSTANCE = new AbilityCore.Builder<PretzelRollAbility>
			("Pretzel Roll", AbilityCategory.DEVIL_FRUITS, PretzelRollAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(DAMAGE, DAMAGE + 10), CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(1F, RangeComponent.RangeType.AOE))
			.setSourceType(SourceType.SLASH)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	
    private final ContinuousComponent continuousComponent;
    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final AnimationComponent animationComponent;
    private final HitTrackerComponent hitTrackerComponent;
    
	
	public PretzelRollAbility(AbilityCore<PretzelRollAbility> core)
	{
		super(core);
		
		this.isNew = true;
		this.continuousComponent = new ContinuousComponent(this, true);
		this.continuousComponent.addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
		this.rangeComponent = new RangeComponent(this);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.hitTrackerComponent = new HitTrackerComponent(this);		
		
        this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.animationComponent, this.hitTrackerComponent);
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{	
		this.continuousComponent.triggerContinuity(entity, 8F);
	}
	
	
//  Controls
//-----------------------------------------------------------------------------------------------------------------------
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Clearing at each start lets targets struck in an earlier activation be struck again,
		// while canHit gates repeat hits within one activation.
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(entity, ModAnimations.POINT_WEAPON);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The whole tick body runs only while func_70089_S holds for the user.
		if (entity.func_70089_S())
		{
			IAbilityData abilityProps = AbilityDataCapability.get(entity);
			BisuArmorAbility bisuArmorAbility = abilityProps.getEquippedAbility(BisuArmorAbility.INSTANCE);
			// The armor must be both equipped and continuous, and a null lookup counts as not
			// equipped.
			boolean bisuActive = bisuArmorAbility != null && bisuArmorAbility.isContinuous();

			Vector3d look = entity.func_70040_Z();
			// The look vector with factors 1.6, 0 and 1.6 becomes the per-tick movement passed
			// with MoverType.SELF, so the dash follows where the user faces.
			Vector3d speed = look.func_216372_d(1.6, 0, 1.6);
			
			entity.func_213315_a(MoverType.SELF, speed);
			
			// Targets are gathered fresh each tick from an area of size 1 around the user, so
			// anyone the dash reaches partway through can still be struck.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 1F);
			for (LivingEntity target : targets)
			{
				if (this.hitTrackerComponent.canHit(target))
				{
					// Damage is 45 normally and 55 with Bisu Armor active.
					float damage = DAMAGE;
					if (bisuActive)
					{
						damage += 10;
					}
					this.dealDamageComponent.hurtTarget(entity, target, damage);

					// Durations are in ticks: movement block and anti-knockback last 20 and
					// bleeding lasts 100, all at amplifier 0 with the two false flags.
					target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
					target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 20, 0, false, false));
					target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0, false, false));
					// Dizziness lasts 60 ticks, doubled to 120 with Bisu Armor.
					if (!bisuActive)
					{
						target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
					}
					else
					{
						target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 120, 0, false, false));
					}
				}
			}
			
			// Runs over every tracked hit, including those struck on earlier ticks. Each one is
			// placed at the user's coordinates shifted by the look vector's field_72450_a and
			// field_72449_c components, so it stays just ahead of the moving user.
			for (Entity target : this.hitTrackerComponent.getHits())
			{
				target.func_70634_a(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_() + look.field_72449_c);
			}
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.stop(entity);

		// The cooldown is always COOLDOWN, 200 ticks, however long the dash lasted, unlike the
		// time-scaled cooldown of the steed ability.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

}
