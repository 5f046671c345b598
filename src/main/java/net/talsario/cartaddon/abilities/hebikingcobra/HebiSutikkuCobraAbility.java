/*
 * Performs a spin attack for a user in one of two king cobra morphs. On use it collects living
 * targets within a fixed radius, plays a tail animation and a spin sound, and damages each target.
 * Each target it actually hurts is pushed outward, and then the cooldown starts. The constructor
 * only registers components and the use event, so all the work happens in useEvent. That method
 * uses the range, damage and animation components held here and the cooldown component inherited
 * from Ability.
 */
package net.talsario.cartaddon.abilities.hebikingcobra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class HebiSutikkuCobraAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hebi_sutikku_cobra", ImmutablePair.of( "Spins around hitting all nearby enemies with the user's tail.", null ) );
    /**
     * Cooldown in ticks: 260 ticks is 13 seconds at 20 ticks per second.
     */
    private static final int COOLDOWN = 260;
    /**
     * Radius in blocks, used both in the tooltip and as the search radius around the user's block
     * position.
     */
    private static final float RANGE = 6;
    private static final float DAMAGE = 25;
    public static final AbilityCore<HebiSutikkuCobraAbility> INSTANCE = new AbilityCore.Builder<>("Hebi Sutikku Cobra", AbilityCategory.DEVIL_FRUITS, HebiSutikkuCobraAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(20))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * Either listed morph meets the requirement, so the spin works in both the heavy and the
     * slither form.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.KING_COBRA_HEAVY.get(), CartMorphs.KING_COBRA_SLITHER.get());

	public HebiSutikkuCobraAbility(AbilityCore<HebiSutikkuCobraAbility> core) {
		super(core);
		
		this.isNew = true;
		this.addComponents(this.requireMorphComponent, this.requireMorphComponent, this.animationComponent, this.rangeComponent, this.dealDamageComponent);
		
        this.addUseEvent(this::useEvent);
        
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Targets are gathered around the user's block position rather than its exact position,
		// before the animation and sound start.
		List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), RANGE);
		this.animationComponent.start(entity, CartAnimations.TAIL_JAB, 10);
		// The null player makes the sound play for everyone nearby at volume 2. Pitch is 0.75 plus
		// a random float in [0, 1) divided by 4, so it falls in [0.75, 1.0).
		entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4);
		for(LivingEntity target : list)
		{
			// The push below happens only when hurtTarget reports a hit, so a target the damage
			// component refuses is not moved.
			if(this.dealDamageComponent.hurtTarget(entity, target, 20.0F))
			{
				// Knock the hit target away from the user
				Vector3d dist = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72441_c(0,-1,0);
				double speedReduction = 2D;
				// The negation here and the one in setDeltaMovement cancel, so the target moves
				// along half its horizontal offset from the user. For example, a target 4 blocks
				// along +x and 2 along -z gets motion (2, 0.1, -1). The y offset of -1 is never
				// read, because vertical speed is fixed at 0.1.
				double xSpeed = -dist.field_72450_a / speedReduction;
				double zSpeed = -dist.field_72449_c / speedReduction;
				AbilityHelper.setDeltaMovement(target, -xSpeed, (double) 0.1F, -zSpeed);
			}
		}
		// The cooldown starts once per use whatever the number of targets, including when none
		// were found.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

}
