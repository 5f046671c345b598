/*
 * A hidden racial passive that keeps reapplying a short hunger effect to ONI entities. The effect
 * is lifted while they are drunk at a high enough level or while Oni Awakening is running. The
 * during-passive hook registered in the constructor does all the work, and the core's unlock check
 * gates the passive on race.
 */
package net.talsario.cartaddon.abilities.oni;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartRaces;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class OniDebuffPassiveAbility extends PassiveAbility2
{
	/**
	 * The extra argument rounds 19.999998 to 20 and formats it as a coloured 20%.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "oni_debuff_passive", 
            new Pair[]{ ImmutablePair.of("The user gets hungrier due to their physique. (Canceled out by being drunk or using §aOni Awakening§r)", new Object[] { "§a" + Math.round(19.999998F) + "%§r" }) });
	
	public OniDebuffPassiveAbility(AbilityCore<OniDebuffPassiveAbility> ability)
	{
		super(ability);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}
	
	public void duringPassiveEvent(LivingEntity entity)
	{
        // Nothing happens while the world's field_72995_K flag is set. Otherwise the penalty
        // applies unless DRUNK is active with a value of 2 or more, so an entity at a lower drunk
        // value is still penalised.
        if (!entity.field_70170_p.field_72995_K && (!entity.func_70644_a(ModEffects.DRUNK.get()) 
        		|| entity.func_70660_b(ModEffects.DRUNK.get()).func_76458_c() < 2)) 
        {
        		// A hunger effect lasting 10 is renewed on each passive call, so it stays on
        		// steadily and wears off shortly after Awakening becomes continuous.
        		if (!OniHelper.hasAwakeningActive(entity))
        			entity.func_195064_c(new EffectInstance(Effects.field_76438_s, 10, 0, false, false));
	    }
	}
	
    private static boolean canUnlock(LivingEntity entity)
    {
    	IEntityStats props = EntityStatsCapability.get(entity);
    	boolean race = props.getRace().equals(CartRaces.ONI);
    	// Any doriki of zero or more passes this test, so in practice only the race decides.
    	boolean doriki = props.getDoriki() >= 0;
    	return race && doriki;
    }
    
    public static final AbilityCore<OniDebuffPassiveAbility> INSTANCE = 
			(new AbilityCore.Builder<>("Oni Debuff Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, OniDebuffPassiveAbility::new))
			.setIcon(CartResources.PENALTY)
			.addDescriptionLine(DESCRIPTION)
			.setHidden()
			.setUnlockCheck(OniDebuffPassiveAbility::canUnlock)
			.build();
}
