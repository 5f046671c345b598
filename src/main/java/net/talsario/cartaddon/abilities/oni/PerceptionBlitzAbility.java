/*
 * A racial dash ability with two charges. Each use launches the entity along its look direction,
 * adds a short effect and a sound, then spends one stack. The stack-change hook starts a short
 * cooldown between charges and a long one once both are spent. Oni Awakening, checked through
 * OniHelper, lengthens and lifts the dash and trims the long cooldown. Equipping the ability
 * starts a 280 cooldown, and ONI entities with 1500 doriki can unlock it.
 */
package net.talsario.cartaddon.abilities.oni;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class PerceptionBlitzAbility extends Ability
{
	/**
	 * Math.round(19.999998F) yields 20 for the formatted argument.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "perception_blitz", 
            new Pair[]{ ImmutablePair.of("The user dashes forward with immense speed. (Decreased cooldown and increased dash range with §aOni Awakening§r)", new Object[] { "§a" + Math.round(19.999998F) + "%§r" }) });
	
	/**
	 * LONG_COOLDOWN follows emptying the stacks and SHORT_COOLDOWN follows every other use, and
	 * both values also feed the tooltip stat.
	 */
	private final static float LONG_COOLDOWN = 140.0F;
	private final static float SHORT_COOLDOWN = 25.0F;
	
    /**
     * STACKS is declared below but is a compile-time constant, so this qualified forward reference
     * compiles and reads 2.
     */
    public static final AbilityCore<PerceptionBlitzAbility> INSTANCE =
   			((new AbilityCore.Builder<PerceptionBlitzAbility>("Perception Blitz", AbilityCategory.RACIAL, PerceptionBlitzAbility::new))
    		.addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
    				StackComponent.getTooltip(PerceptionBlitzAbility.STACKS),
    				AbilityHelper.createShortLongCooldownStat(SHORT_COOLDOWN, LONG_COOLDOWN))
    		.setUnlockCheck(PerceptionBlitzAbility::canUnlock)
    		).build();
    
    private static final int STACKS = 2;
    /**
     * Every change to the stack count calls onStacksChange, which is the only place cooldowns
     * start after a use.
     */
    private final StackComponent stackComponent = new StackComponent(this, STACKS).addStackChangeEvent(this::onStacksChange);

	public PerceptionBlitzAbility(AbilityCore<PerceptionBlitzAbility> core) 
	{
		super(core);
		this.isNew = true;
		
		this.addComponents(this.stackComponent);
		this.setOGCD();
		// Use is refused whenever AbilityHelper.canUseMomentumAbilities rejects the entity.
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
        this.addEquipEvent(this::equipEvent);
	}
	
	public void equipEvent(LivingEntity entity, Ability ability) 
	{
		// A freshly equipped blitz stays unusable until this 280 cooldown runs out.
		this.cooldownComponent.startCooldown(entity, 280);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// The look vector is scaled per axis, with x multiplied by 2.3 and z by 2.25. The vertical
		// part is multiplied by 0 when it is zero or positive and by 0.6 when it is negative, so
		// only a downward look keeps any height change. With Awakening active, the factors become
		// 2.5 horizontally, 0.4 for an upward look and 0.6 for a downward one.
		Vector3d look = entity.func_70040_Z().func_216372_d(2.3D, entity.func_70040_Z().field_72448_b >= 0 ? 0.0D : 0.6D, 2.25D);
		if (OniHelper.hasAwakeningActive(entity))
			look = entity.func_70040_Z().func_216372_d(2.5D, entity.func_70040_Z().field_72448_b >= 0 ? 0.4D : 0.6D, 2.5D);
		
		// A negative field_191988_bg flips x and z, sending the dash the opposite way while
		// keeping the vertical part.
		if (entity.field_191988_bg < 0)
			look = look.func_216372_d(-1D, 1D, -1D);
		
		// When func_70090_H is true, every axis drops to a fifth, so an x of 2.3 becomes 0.46.
		if (entity.func_70090_H())
			look = look.func_216372_d(0.2D, 0.2D, 0.2D);
		
		AbilityHelper.setDeltaMovement(entity, look);
		entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 30, 3, false, false));
		
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);

		// Spending the stack after the movement fires onStacksChange. From 2 stacks, the first use
		// leaves 1 and starts the 25 cooldown.
		stackComponent.addStacks(entity, this, -1);
	}
	
	private void onStacksChange(LivingEntity entity, IAbility ability, int stacks)
	{
		// The stacks refill to STACKS and the long cooldown starts, 120 with Oni Awakening active
		// and 140 without; every other use starts the short one.
		if (stacks <= 0) 
		{
			stackComponent.revertStacksToDefault(entity, this);
			if (OniHelper.hasAwakeningActive(entity))
				super.cooldownComponent.startCooldown(entity, LONG_COOLDOWN - 20);
			else
				super.cooldownComponent.startCooldown(entity, LONG_COOLDOWN);
		}
		else
			super.cooldownComponent.startCooldown(entity, SHORT_COOLDOWN);
	}
    
	private static boolean canUnlock(LivingEntity entity) 
	{
    	IEntityStats props = EntityStatsCapability.get(entity);
    	boolean race = props.getRace().equals(CartValues.ONI);
    	// Unlocking needs 1500 doriki on top of the ONI race.
    	boolean doriki = props.getDoriki() >= 1500;
    	return race && doriki;
	}


}
