/*
 * Makes an instant spin attack. One use gathers entities within RANGE of the user, starts a
 * 20-tick yaw spin and a spin sound, hurts each gathered entity for DAMAGE and throws each one
 * that was hurt away from the user, then starts COOLDOWN. All the work happens inside useEvent,
 * with no continuous state. Unlocking needs race CartValues.TONTATTA and 750 doriki, and the
 * description also shows the morph requirement tooltip.
 */
package net.talsario.cartaddon.abilities.tontatta;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class TailWhipAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tail_whip",
        new Pair[]{ImmutablePair.of("Spins around hitting all nearby enemies with the user's tail.", null)});
    
    private static final int COOLDOWN = 240;
    private static final float RANGE = 3F;
    private static final float DAMAGE = 20F;
    
    public static final AbilityCore<TailWhipAbility> INSTANCE = 
	    (new AbilityCore.Builder<TailWhipAbility>("Tail Whip", 
	    AbilityCategory.RACIAL, TailWhipAbility::new))
	    .addDescriptionLine(DESCRIPTION)
	    .addDescriptionLine(
		    new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE,
			    RequireMorphComponent.getTooltip() })
	    .addAdvancedDescriptionLine(
		    new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE,
			    CooldownComponent.getTooltip(COOLDOWN), 
			    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), 
			    DealDamageComponent.getTooltip(DAMAGE)})
	    .setSourceHakiNature(SourceHakiNature.HARDENING)
	    .setSourceType(new SourceType[] { SourceType.FIST })
	    .setUnlockCheck(TailWhipAbility::canUnlock).build();
    
    private final AnimationComponent animationComponent;
    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;

    public TailWhipAbility(AbilityCore<TailWhipAbility> core) {
	super(core);
	this.isNew = true;
	this.animationComponent = new AnimationComponent(this);
	this.rangeComponent = new RangeComponent(this);
	this.dealDamageComponent = new DealDamageComponent(this);

	this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);
	this.addUseEvent(this::useEvent);
    }
    
    private void useEvent(LivingEntity entity, IAbility ability) {
	// Targets are gathered before the spin and sound start, so the set is fixed for this use.
	List<LivingEntity>list = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), RANGE);
       	
        this.animationComponent.start(entity, ModAnimations.YAW_SPIN, 20);
        // Pitch is 0.75 plus nextFloat() / 4, so it lies from 0.75 to just under 1.0; volume is 2.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2F,
                0.75F + (entity.func_70681_au().nextFloat() / 4F));
       
        for (LivingEntity target : list) {
           
		// Only targets that hurtTarget reports as hurt are pushed; the others keep their motion.
		if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                // Push the target away from the user
                Vector3d dist = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72441_c(0.0D, -1.0D, 0.0D);
                double speedReduction = 2;
                // The sign flips twice, so the target moves along dist at half its length: a
                // horizontal offset of (4, 2) from the user becomes motion (2, 1), with 0.1 in the
                // middle component.
                double xSpeed = (-dist.field_72450_a / speedReduction);
                double zSpeed = (-dist.field_72449_c / speedReduction);
                AbilityHelper.setDeltaMovement(target, (-xSpeed), 0.1F, (-zSpeed));
                }
            }
        // The cooldown starts after the loop whether or not any target was hit, even when the list
        // is empty.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity) {
	
	IEntityStats props = EntityStatsCapability.get(entity);

	boolean race = props.getRace().equals(CartValues.TONTATTA) ? true : false;

	return race && props.getDoriki() >= 750.0;
    }

}
