/*
 * Spawns light clones of the user when the ability is used, with more clones as the user's doriki
 * rises, then starts the ability's cooldown. INSTANCE registers the ability with its description
 * and a cooldown tooltip built from the same COOLDOWN constant.
 */
package net.talsario.cartaddon.abilities.pikaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.mobs.ability.PikaCloneEntity;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class PikaClonesAbility extends Ability {
	/**
	 * One description line, keyed "pika_clones" under the "mineminenomi" namespace, whose pair has
	 * a null second element.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "pika_clones",
			new Pair[]{(Pair) ImmutablePair.of("The user summons images of light that mimic them.", null)});
	private static final float COOLDOWN = 500.0F;

	
    public PikaClonesAbility(AbilityCore<PikaClonesAbility> core) {
        super(core);
        this.isNew = true;
        // Routes each use of the ability to useEvent.
        this.addUseEvent(this::useEvent);
    }
    
   
    private void useEvent(LivingEntity entity, IAbility ability) {
    	IEntityStats props = EntityStatsCapability.get(entity);
		// Starts at 3 clones and adds one per full 2000 doriki, capped at 7 above 8000. Example:
		// doriki 5000 gives 3 + 2 = 5 clones; 8000 gives 3 + 4 = 7, matching the cap.
		int maxCount = 3;
		if(props.getDoriki() > 8000) maxCount = 7;
		else maxCount += (int)(props.getDoriki() / 2000);
		
		for(int i = 0; i < maxCount; i++) {
			PikaCloneEntity pikaClone = new PikaCloneEntity(entity.field_70170_p, entity);
			
			// copy the user's main hand item
			ItemStack stack = entity.func_184614_ca();
			// The clone holds the user's current main-hand stack, so it shows the same item.
			pikaClone.func_184611_a(Hand.MAIN_HAND, stack);
			
			// copy the user's location + rotation
			pikaClone.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
			//sets the clone's owner (ie the entity that spawned it)
			pikaClone.setOwner(entity);
			
			// spawn
			entity.field_70170_p.func_217376_c(pikaClone);
		}
		
		// The cooldown starts only after every clone has been spawned.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		
    }
 
    /**
     * The tooltip reads COOLDOWN, so changing that constant changes both the real cooldown and the
     * displayed one.
     */
    public static final AbilityCore<PikaClonesAbility> INSTANCE = new AbilityCore.Builder<>("Pika Clones",
            AbilityCategory.DEVIL_FRUITS, PikaClonesAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .build();
    
}
