/*
 * Raises the damage taken by entities whose race is CartValues.TONTATTA, as a hidden passive. The
 * constructor wires a DamageTakenComponent at the HURT state to damageTakenEvent, which scales
 * each incoming amount. getCheck hands PassiveStatBonusAbility the TONTATTA_CHECK predicate, and
 * unlocking uses the same race and doriki test.
 */
package net.talsario.cartaddon.abilities.tontatta;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class TontattaDamageTakenPassiveAbility extends PassiveStatBonusAbility {
    
    /**
     * Matches race CartValues.TONTATTA with doriki of at least 0, the same test canUnlock makes.
     */
    private static final Predicate<LivingEntity> TONTATTA_CHECK = (entity) -> {
	
        IEntityStats props = EntityStatsCapability.get(entity);

        boolean race = props.getRace().equals(CartValues.TONTATTA) ? true : false;

        return race && props.getDoriki() >= 0.0;
    };

    public static final AbilityCore<TontattaPassiveAbility> INSTANCE = 
	    (new AbilityCore.Builder("Tontatta Damage Taken Passive", 
	            AbilityCategory.RACIAL, AbilityType.PASSIVE, TontattaDamageTakenPassiveAbility::new))
	    .setIcon(ModResources.PERK_ICON)
	    .addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
		ChangeStatsComponent.getTooltip()})
	    .setUnlockCheck(TontattaDamageTakenPassiveAbility::canUnlock)
	    .setHidden().build();
    
    private final DamageTakenComponent damageTakenComponent;

    public TontattaDamageTakenPassiveAbility(AbilityCore<TontattaPassiveAbility> core) {
	super(core);
	// The component calls damageTakenEvent when damage is in the HURT state, and its return value
	// becomes the amount taken.
	this.damageTakenComponent = (new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT));
	this.addComponents(this.damageTakenComponent);
	this.addDuringPassiveEvent(this::duringPassiveEvent);
	
    }

    /**
     * Registered with an empty body, so it contributes nothing on each pass.
     */
    private void duringPassiveEvent(LivingEntity entity) {
    }

    @Override
    public Predicate<LivingEntity> getCheck() {
	return TONTATTA_CHECK;
    }
    
    private static boolean canUnlock(LivingEntity entity) {
	
	IEntityStats props = EntityStatsCapability.get(entity);

	boolean race = props.getRace().equals(CartValues.TONTATTA) ? true : false;

	return race && props.getDoriki() >= 0.0;
    }
    
    // Tontattas take 50% more damage unless dodging
    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
	
	// A dodging entity takes damage unchanged; otherwise 10 becomes 15, 4 becomes 6, and 0 stays
	// 0.
	if(AbilityHelper.isDodging(entity)) {
	      return damage;
	}		
	else return damage*1.5f;

    }
}
