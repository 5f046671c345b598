/*
 * A cyborg equipment ability that fires a mero-mero mellow projectile in one step, with no charge
 * phase. The use event plays the sniper-aim animation, then shoots a projectile built by
 * createProjectile. It then starts the cooldown and subtracts the cola cost. Use requires 70 cola
 * and, like unlocking, cyborg status plus the mero upgrade item.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades.mero;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.mero.MeroMeroMellowProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class ArtificialMeroMeroMellowAbility extends Ability
{
	/**
	 * The description is registered under the "mineminenomi" namespace and the mero_mero_mellow
	 * key, not under "cartaddon" like the punch ability.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "mero_mero_mellow", ImmutablePair.of("Fires a heart-shaped beam, turning every enemy in its path into stone.", null));
	/**
	 * Used both in the tooltip and in startCooldown, so the displayed and actual cooldowns match.
	 */
	private static final int COOLDOWN = 400;
	
    public static final AbilityCore<ArtificialMeroMeroMellowAbility> INSTANCE = new AbilityCore.Builder<ArtificialMeroMeroMellowAbility>("Artificial Mero Mero Mellow", AbilityCategory.EQUIPMENT, ArtificialMeroMeroMellowAbility::new)
    		.addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
    		.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
    		.setSourceHakiNature(SourceHakiNature.IMBUING)
    		.setUnlockCheck(ArtificialMeroMeroMellowAbility::canUnlock)
            .build();

    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;
    
    public ArtificialMeroMeroMellowAbility(AbilityCore<ArtificialMeroMeroMellowAbility> core) 
    {
        super(core);
        this.isNew = true;
        
        // createProjectile is given to the component as the factory it uses to build each fired
        // projectile.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);
        
        this.addComponents(this.projectileComponent, this.animationComponent);
        
        this.addUseEvent(this::useEvent);
        // The literal 70 here must match the cola subtracted in useEvent, or the check and the
        // cost disagree.
        this.addCanUseCheck(CyborgHelper.hasEnoughCola(70));
        this.addCanUseCheck(ArtificialMeroMeroMellowAbility::canUseUpgrade);
    }

	/**
	 * Cooldown and cola cost are both applied in the same call that fires, right after shooting.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) 
	{
		IEntityStats props = EntityStatsCapability.get(entity);
		
		// Starts the aim animation with 7 as its third argument.
		this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
		// Fires through the projectile component with the arguments 2.0F and 1.0F.
		this.projectileComponent.shoot(entity, 2.0F, 1.0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
        props.alterCola(-70);
	}

	private MeroMeroMellowProjectile createProjectile(LivingEntity entity)
	{
		// The projectile is created in the user's world, with the user and this ability passed to
		// its constructor.
		return new MeroMeroMellowProjectile(entity.field_70170_p, entity, this);
	}
	
    private static AbilityUseResult canUseUpgrade(LivingEntity user, IAbility ability)
    {
    	// Turns the unlock predicate into a can-use result, failing with a null message.
    	return canUnlock(user) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }
    
    private static boolean canUnlock(LivingEntity user)
    {
    	// The same test decides both unlocking and each use: the user must be a cyborg and hold
    	// MERO_UPGRADE in the slot CartItemsHelper checks.
    	IEntityStats props = EntityStatsCapability.get(user);
        return props.isCyborg() && CartItemsHelper.hasItemInSlot(user, CartItems.MERO_UPGRADE.get());
    }
}
