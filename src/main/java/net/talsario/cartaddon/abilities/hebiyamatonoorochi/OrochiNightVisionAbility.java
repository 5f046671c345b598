/*
 * Gives an entity in the OROCHI_HEAVY or OROCHI_SLITHER morph a constantly renewed
 * Effects.field_76439_r effect. The morph requirement is the only component, and the passive
 * callback does all the work by topping up the effect whenever it is missing or running low.
 */
package net.talsario.cartaddon.abilities.hebiyamatonoorochi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class OrochiNightVisionAbility extends PassiveAbility2 {
	
	   public static final AbilityCore<OrochiNightVisionAbility> INSTANCE;
	    private static final ITextComponent[] DESCRIPTION;
	    private final RequireMorphComponent requireMorphComponent;

	    public OrochiNightVisionAbility(AbilityCore<OrochiNightVisionAbility> ability) {
	        super(ability);
	        this.requireMorphComponent = new RequireMorphComponent(this, 
	        		(CartMorphs.OROCHI_HEAVY.get()), new MorphInfo[] {(CartMorphs.OROCHI_SLITHER.get())});
	        this.addComponents(new AbilityComponent[] { this.requireMorphComponent});
	        this.addDuringPassiveEvent(this::duringPassiveEvent);
	    }

	    // Refreshes night vision on the server once it drops to 250 ticks or less
	    public void duringPassiveEvent(LivingEntity entity) {
	        // Reapplying at the 250 threshold with a 500-tick duration keeps the remaining time
	        // between about 250 and 500. The effect never lapses while the passive runs, and a new
	        // instance is not created on every call.
	        if (!entity.field_70170_p.field_72995_K && (!entity.func_70644_a(Effects.field_76439_r) || entity.func_70660_b(Effects.field_76439_r).func_76459_b() <= 250)) {
	            // Amplifier 0, with the ambient flag set and the visible flag cleared.
	            entity.func_195064_c(new EffectInstance(Effects.field_76439_r, 500, 0, true, false));
	        }

	    }

	    static {
	        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "orochi_night_vision", new Pair[]{(Pair) ImmutablePair.of("The user gains passive night vision.", (String) null)});
	        INSTANCE = new AbilityCore.Builder("Orochi Night Vision", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, OrochiNightVisionAbility::new).addDescriptionLine(DESCRIPTION).build();
	    }

}
