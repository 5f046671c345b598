/*
 * Defines a hidden passive that, on each passive tick, directly lowers the value read by
 * func_110143_aJ through func_70606_j when func_70027_ad or func_180799_ab holds and that value
 * exceeds 20. The loss starts at 1 and shrinks by doriki/1000 down to a floor. It is halved while
 * KinnikuMoriMoriAbility is continuous and skipped while BokarinAbility is continuous. Two static
 * helpers look up those equipped abilities from the entity's ability data.
 */
package net.talsario.cartaddon.abilities.mori;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class MoriFireWeakness extends PassiveAbility2
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mori_fire_weakness",
			(Pair) ImmutablePair.of(
					"The user takes extra damage from fire sources.", null));

    public MoriFireWeakness(AbilityCore core)
    {
    	super(core);
		addDuringPassiveEvent(this::duringPassiveEvent);
    }
    
    public void duringPassiveEvent(LivingEntity entity)
    {
        if(!entity.func_70089_S() || entity.func_70644_a(Effects.field_76426_n))
            return;
        
        if((entity.func_70027_ad() || entity.func_180799_ab()) && entity.func_110143_aJ() > 20.0F)
        {
        	// Worked values: doriki 300 gives 1 - 0.3 = 0.7, and doriki 900 gives 0.1, which is
        	// raised to 0.2; with Kinniku active these become 0.35 and 0.1.
        	float dmg = 1.0F;
        	double doriki = 0;
        	IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        	
        	// While Bokarin is continuous no loss is applied, and doriki is never read.
        	if(!(hasBokarinAbilityActive(abilityDataProps)))
        	{
            	doriki = EntityStatsCapability.get(entity).getDoriki();
            	// higher doriki lowers the extra damage, down to a minimum of 0.2
            	if (dmg - (float)doriki /  1000.0f < 0.2)
            		dmg = 0.2f;
            	else
            		dmg -= (float)doriki / 1000.0f;
            	// The reduced value is written straight back with func_70606_j, with no damage
            	// source involved.
            	if(!(hasKinnikuAbilityActive(abilityDataProps)))
            		entity.func_70606_j(entity.func_110143_aJ() - dmg);  
            	else
            		entity.func_70606_j(entity.func_110143_aJ() - dmg / 2);
        	}
        }
    }
    
	public static boolean hasBokarinAbilityActive(IAbilityData props) 
	{
		// A null lookup counts as inactive; otherwise the result depends on whether the equipped
		// instance is continuous.
		Ability ability = (Ability) props.getEquippedAbility(BokarinAbility.INSTANCE);
		return ability != null && ability.isContinuous();
	}
    
	public static boolean hasKinnikuAbilityActive(IAbilityData props) 
	{
		Ability ability = (Ability) props.getEquippedAbility(KinnikuMoriMoriAbility.INSTANCE);
		return ability != null && ability.isContinuous();
	}
	
	/**
	 * Registered as hidden, with the single description line.
	 */
	public static final AbilityCore<MoriLogiaAbility> INSTANCE = new AbilityCore.Builder("Mori Fire Weakness",
			AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MoriFireWeakness::new)
			.addDescriptionLine(DESCRIPTION)
			
			.setHidden().build();
	
}
