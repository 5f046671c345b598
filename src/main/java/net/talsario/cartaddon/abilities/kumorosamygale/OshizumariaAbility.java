/*
 * Fires one OshizumariaProjectile per use and starts a 320 cooldown in the same handler, with no
 * continuity or charge phase. ProjectileComponent builds each projectile through createProjectile.
 * RequireMorphComponent ties use to the ROSAMYGALE_LEG or ROSAMYGALE_WALK morph.
 */
package net.talsario.cartaddon.abilities.kumorosamygale;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.kumorosamygale.OshizumariaProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class OshizumariaAbility extends Ability
{

	/**
	 * A float constant that feeds both the tooltip and startCooldown, keeping the displayed and
	 * applied cooldown equal.
	 */
	private static final float COOLDOWN = 320F;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "oshizumaria", new Pair[] { (Pair) ImmutablePair.of((Object) "Encases and suffocates the opponent in a box made of shadows.", (Object) null), });

    /**
     * The advanced tooltip gets the cooldown, the projectile component's stock lines and the morph
     * requirement. The haki nature is set to SPECIAL.
     */
    public static final AbilityCore<OshizumariaAbility> INSTANCE = new AbilityCore.Builder<OshizumariaAbility>("Oshizumaria", AbilityCategory.DEVIL_FRUITS, (abilityCore) -> new OshizumariaAbility(abilityCore))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final ProjectileComponent projectileComponent;
    private final RequireMorphComponent requireMorphComponent;


    public OshizumariaAbility(AbilityCore<OshizumariaAbility> core)
    {
        super(core);

        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ROSAMYGALE_LEG.get(), CartMorphs.ROSAMYGALE_WALK.get());

        this.isNew = true;

        // Only the projectile and morph components are added here. The cooldown comes from the
        // base class's cooldownComponent, used in onUseEvent.
        this.addComponents(this.projectileComponent, this.requireMorphComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
    
    	// The floats 2 and 0.5 go straight to the component's shoot. Shooting precedes
    	// startCooldown, so each accepted use fires once before the ability locks.
    	this.projectileComponent.shoot(entity, 2F, 0.5F);
    	this.cooldownComponent.startCooldown(entity, COOLDOWN);

    }

    private OshizumariaProjectile createProjectile(LivingEntity entity)
    {
        // A new projectile per shot, built from the user's field_70170_p, the user and this
        // ability.
        return new OshizumariaProjectile(entity.field_70170_p, entity, this);
    }

}
