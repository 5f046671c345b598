/*
 * Performs an instant tail-spin attack for the Spinosaurus morphs. On use, it collects living
 * targets within 5 of the user's block position, starts a short yaw-spin animation and plays a
 * spin sound with slightly random pitch. It then damages each target, and pushes away only those
 * the damage call reports as hurt. The cooldown starts at the end of every use, even one that hits
 * nothing.
 */
package net.talsario.cartaddon.abilities.ryuspinosaurus;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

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
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class FrilledTailSpinAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "frilled_tail_spin", new Pair[]{ImmutablePair.of("Spins around hitting all nearby enemies with the user's tail.", null)});
	/**
	 * The cooldown length, passed both to startCooldown at the end of useEvent and to the cooldown
	 * tooltip.
	 */
	private static final int COOLDOWN = 220;
	private static final float RANGE = 5;
	private static final float DAMAGE = 20;
	
    public static final AbilityCore<FrilledTailSpinAbility> INSTANCE = new AbilityCore.Builder<FrilledTailSpinAbility>("Frilled Tail Spin", AbilityCategory.DEVIL_FRUITS, FrilledTailSpinAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
            		CooldownComponent.getTooltip(COOLDOWN), 
            		RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
            		DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * Either the walking or the heavy Spinosaurus morph meets this requirement.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SPINOSAURUS_WALK.get(), CartMorphs.SPINOSAURUS_HEAVY.get());
	
	public FrilledTailSpinAbility(AbilityCore<FrilledTailSpinAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent, this.requireMorphComponent);
        this.addUseEvent(this::useEvent);
	}
	
    private void useEvent(LivingEntity entity, IAbility ability) {
        // The area centers on the user's block position, not the exact entity position, and its
        // radius is the literal 5.
        List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), 5);
        this.animationComponent.start(entity, ModAnimations.YAW_SPIN, 10);
        // Pitch is 0.75 plus a random float divided by 4, so it falls between 0.75 and 1.0.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        for (LivingEntity target : list) {
            // A target whose damage call returns false is left where it is, with no push.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
            	
                // Points from the user to the target; the -1 on y has no effect, because only x
                // and z are used below.
                Vector3d dist = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72441_c(0, -1, 0);

                double speedReduction = 2;
                // Negating here and again in setDeltaMovement gives half the offset, pointing away
                // from the user. For a target offset by (4, _, -2): xSpeed = -2 and zSpeed = 1, so
                // the target moves by (2, 0.1, -1).
                double xSpeed = -dist.field_72450_a / speedReduction;
                double zSpeed = -dist.field_72449_c / speedReduction;
                
                // Push the target away from the user
                AbilityHelper.setDeltaMovement(target, -xSpeed, 0.1F, -zSpeed);
            }
        }
        // Runs whether or not any target was found or hurt.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
