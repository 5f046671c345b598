/*
 * Runs the Seiryu flight passive on top of the inherited propelled-flight behaviour and makes it
 * depend on a morph. The constructor attaches the morph component and registers onDuringPassive.
 * For players, that handler forces the flight flag on and lifts them off the ground while
 * SeiryuFlyPointAbility is equipped and continuous. The overridden speed, acceleration and height
 * methods read the entity's ability data on each call. They choose their numbers from whichever of
 * KaenDaikoAbility or SeiryuFlyPointAbility is continuous, checking KaenDaikoAbility first.
 */
package net.talsario.cartaddon.abilities.uoseriyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class SeiryuFlightPassiveAbility extends PropelledFlightAbility
{

	public SeiryuFlightPassiveAbility(AbilityCore<SeiryuFlightPassiveAbility> core)
	{
		super(core);
        // requireMorphComponent is set by a field initialiser, which has already run once
        // super(core) returns, so it is non-null here even though it is declared at the bottom of
        // the class.
        this.addComponents(this.requireMorphComponent);
        this.addDuringPassiveEvent(this::onDuringPassive);
	}
    /**
     * Only players are handled. Flight counts as active only when SeiryuFlyPointAbility is
     * equipped and continuous, so a continuous KaenDaikoAbility on its own does not start the lift
     * here.
     */
    private void onDuringPassive(LivingEntity entity) 
    {
        if (entity instanceof PlayerEntity) 
        {
            PlayerEntity player = (PlayerEntity)entity;
            IAbilityData abilityDataProps = AbilityDataCapability.get(player);
            SeiryuFlyPointAbility seiryuFlyPointAbility = abilityDataProps.getEquippedAbility(SeiryuFlyPointAbility.INSTANCE);
            double difference = DevilFruitHelper.getDifferenceToFloor(player);
            boolean isFlightActive = seiryuFlyPointAbility != null && (seiryuFlyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS)).get().isContinuous();
        
            if (isFlightActive) 
            {
                // The flag is only switched on, when the custom-flight capability is present and
                // the flag is not already set; this handler never clears it.
                if (((IPlayerAbilities) player.field_71075_bZ).hasCustomFlight() && !player.field_71075_bZ.field_75100_b) 
                {
                    player.field_71075_bZ.field_75100_b = true;
                }
        
                // Push the player upward while close to the ground
                if (difference < 1.0)    
                {
                    // The vertical velocity gets 1.0 added and is then scaled to 35%, while the
                    // horizontal parts are multiplied by 1.0. From rest, the vertical velocity
                    // becomes 0.35, and this repeats on every event while the floor is less than
                    // 1.0 away.
                    player.func_213317_d(player.func_213322_ci().func_72441_c(0.0D, 1.0D, 0.0D).func_216372_d(1.0D, 0.35D, 1.0D));
                }
            }
        }
    } 
	/**
	 * Returns 0 when neither ability is continuous. KaenDaikoAbility is tested first, so if both
	 * are continuous and func_70051_ag is true, the result is 0.95, not 1.05.
	 */
	@Override
	public float getMaxSpeed(LivingEntity entity) 
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		SeiryuFlyPointAbility seiryuFlyPointAbility = abilityDataProps.getEquippedAbility(SeiryuFlyPointAbility.INSTANCE);
		KaenDaikoAbility DaikoAbility = abilityDataProps.getEquippedAbility(KaenDaikoAbility.INSTANCE);
		if (DaikoAbility != null && (DaikoAbility.getComponent(ModAbilityKeys.CONTINUOUS)).get().isContinuous())
			return entity.func_70051_ag() ? 0.95f : 0.55f;
		if (seiryuFlyPointAbility != null && (seiryuFlyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS)).get().isContinuous())
			return entity.func_70051_ag() ? 1.05f : 0.7f;
		else
			return 0f;
	}
    /**
     * Uses the same order as getMaxSpeed: KaenDaikoAbility gives 0.0065 or 0.0033 and
     * SeiryuFlyPointAbility gives 0.0085 or 0.0035, depending on func_70051_ag; otherwise the
     * result is 0.
     */
    @Override
    protected float getAcceleration(LivingEntity entity) 
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		SeiryuFlyPointAbility seiryuFlyPointAbility = abilityDataProps.getEquippedAbility(SeiryuFlyPointAbility.INSTANCE);
		KaenDaikoAbility DaikoAbility = abilityDataProps.getEquippedAbility(KaenDaikoAbility.INSTANCE);
		if (DaikoAbility != null && (DaikoAbility.getComponent(ModAbilityKeys.CONTINUOUS)).get().isContinuous())
			return entity.func_70051_ag() ? 0.0065f : 0.0033f;
		if (seiryuFlyPointAbility != null && (seiryuFlyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS)).get().isContinuous())
			return entity.func_70051_ag() ? 0.0085f : 0.0035f;
		else
			return 0f;
	}
	/**
	 * A base of 75 plus whatever AbilityLimits.nonCombatFlightBonus returns for this entity.
	 */
	@Override
	protected int getHeightDifference(LivingEntity entity) 
	{
		return 75 + AbilityLimits.nonCombatFlightBonus(entity);
	}
	/**
	 * While SeiryuChompAbility is equipped and continuous, this sets entity.field_191988_bg to
	 * 0.85 and adds 1 to the inherited speed field. The addition is stored in the field, so each
	 * such call raises the returned value by another 1.
	 */
	@Override
	public float getSpeed(LivingEntity entity)
	{
		IAbilityData properties = AbilityDataCapability.get(entity);
		SeiryuChompAbility chomp = properties.getEquippedAbility(SeiryuChompAbility.INSTANCE);
		if(chomp != null && chomp.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous())
		{
            entity.field_191988_bg = 0.85f;
			speed += 1F;
		}
		return speed;
	}
	public static final AbilityCore<SeiryuFlightPassiveAbility> INSTANCE = new AbilityCore.Builder<SeiryuFlightPassiveAbility>("Seiryu Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, SeiryuFlightPassiveAbility::new)
				.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
				.build();
	/**
	 * Built with both CartMorphs.SEIRYU_FLY and CartMorphs.KAEN_DAIKO, which matches the two
	 * abilities whose continuous state the speed and acceleration methods check.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_FLY.get(), CartMorphs.KAEN_DAIKO.get());
}
