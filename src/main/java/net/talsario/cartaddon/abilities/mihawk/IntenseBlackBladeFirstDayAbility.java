/*
 * Defines a charged swing ability. Using it plays a swing animation that matches the user's hand
 * and starts a 9-tick charge. When the charge ends, every living entity gathered in a line of
 * length 5 in front of the user, except the user, takes 50 damage and gets HEAVYBLEEDING for 100
 * ticks. The static INSTANCE core builds the tooltip from the same DAMAGE, RANGE and COOLDOWN
 * constants used at run time, so changing a constant changes both. The ChargeComponent calls back
 * into this object at charge start, on each tick and at the end. Only the end callback does work,
 * and it also starts the 300-tick cooldown.
 */
package net.talsario.cartaddon.abilities.mihawk;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.HandSide;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class IntenseBlackBladeFirstDayAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "striking_swing", new Pair[]{ImmutablePair.of("The user charges and swings their weapon, doing heavy bleeding.", null)});
    private static final float COOLDOWN = 300;
    private static final float DAMAGE = 50F;
    private static final float RANGE = 5F;
    /**
     * The tooltip charge time of 9 matches the 9.0F passed to startCharging in onUseEvent. The
     * source settings tag the damage as slash, shockwave element and imbuing haki nature.
     */
    public static final AbilityCore<IntenseBlackBladeFirstDayAbility> INSTANCE = (new AbilityCore.Builder<IntenseBlackBladeFirstDayAbility>("Intense Black Blade: First Day", AbilityCategory.STYLE, IntenseBlackBladeFirstDayAbility::new)).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(9), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)}).setSourceType(new SourceType[]{SourceType.SLASH}).setSourceElement(SourceElement.SHOCKWAVE).setSourceHakiNature(SourceHakiNature.IMBUING).build();
    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final AnimationComponent animationComponent;
    private final RangeComponent rangeComponent;
    private final ChargeComponent chargeComponent;
	
	public IntenseBlackBladeFirstDayAbility(AbilityCore<IntenseBlackBladeFirstDayAbility> core) {
		super(core);
		
		this.isNew = true;
		this.continuousComponent = new ContinuousComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.rangeComponent = new RangeComponent(this);
        // The hit happens in endChargeEvent, so nothing is damaged until the charge has run to its
        // end.
        this.chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
		this.addComponents(new AbilityComponent[]{this.chargeComponent, this.animationComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent});
		
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
    {
    	// Ignoring a use while a charge is running keeps a second press from restarting the
    	// animation and the charge partway through.
    	if(!this.chargeComponent.isCharging())
    	{
    		// Pick the swing animation matching the user's main hand
    		if(entity.func_184591_cq() == HandSide.RIGHT)
            	this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_RIGHT, 10);
    		if(entity.func_184591_cq() == HandSide.LEFT)
            	this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_LEFT, 10);
    		
            // The animation runs 10 ticks, one longer than the 9-tick charge, so if both start on
            // the same tick the swing is still playing when the hit lands.
            this.chargeComponent.startCharging(entity, 9.0F);
    	}
    }
    
    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
    	
    }
    
    private void tickChargeEvent(LivingEntity entity, IAbility ability)
    {
		
    }
    
    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
    	ItemStack stack = entity.func_184614_ca();
		
	    // The held stack receives an amount of 1 and a callback that passes the MAINHAND slot to
	    // the user, so this step is written for the main-hand item.
	    stack.func_222118_a(1, entity, user -> ((LivingEntity) user).func_213361_c(EquipmentSlotType.MAINHAND));
	    
	    // The packet goes out only when field_72995_K is false, because the world is cast to
	    // ServerWorld to send it.
	    if(!entity.field_70170_p.field_72995_K)
	    {
	    	((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
	    }
    	
		// Targets are gathered from the user's block position along a line of length RANGE, which
		// is 5, with 3.0 as the other extent.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, entity.func_233580_cy_(), 3.0F, RANGE);
    	// Removing the user means the loop below never damages or bleeds the caster, even if the
    	// line query returns it.
    	targets.remove(entity);
    	for(LivingEntity target : targets)
    	{
    		this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
    		// Bleeding is applied whatever hurtTarget returns: HEAVYBLEEDING for 100 ticks at
    		// amplifier 0, with the ambient and particle flags off.
    		target.func_195064_c(new EffectInstance(CartEffects.HEAVYBLEEDING.get(), 100, 0, false, false));
    		
    	}
    	
    	
    	// The cooldown starts only here, so it runs from the end of the charge, not from the
    	// moment of use.
    	this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    
}
