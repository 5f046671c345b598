/*
 * Defines a devil-fruit ability that, when used, fires a slash projectile, plays an arm animation
 * matched to the user's main hand, has the server broadcast an arm swing, then starts its
 * cooldown. The constructor wires in the projectile and animation components and two use checks,
 * and both checks must pass before the use event runs. The static core reuses the same cooldown
 * constant for its tooltip, so the shown and applied cooldowns stay equal. The projectile
 * component calls createProjectile each time it shoots.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.HandSide;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.opeextra.ReworkedSpatialSlashProjectile;
import net.talsario.cartaddon.init.CartAnimations;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class ReworkedAmputateAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi", "amputate",
            Pair.of("The user launches a slash within their room, which stun targets. Increased effects when your haki is stronger.", null));
    
    /**
     * Read both by the advanced tooltip and by startCooldown, so changing it here updates both
     * together.
     */
    private static final float COOLDOWN = 240;
    
    public static final AbilityCore<ReworkedAmputateAbility> INSTANCE = new AbilityCore.Builder<ReworkedAmputateAbility>(
            "Amputate", AbilityCategory.DEVIL_FRUITS, ReworkedAmputateAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();
    
    /**
     * The method reference makes this component build a fresh projectile on every shot instead of
     * reusing one.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    
    
    public ReworkedAmputateAbility(AbilityCore<ReworkedAmputateAbility> core)
    {
        super(core);
        
        this.isNew = true;

        this.addComponents(this.projectileComponent, this.animationComponent);
        
        // Use is refused unless the user currently has a room active, matching the description's
        // "within their room".
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::useEvent);
    }
    
    private void useEvent(LivingEntity entity, IAbility iability)
    {  
        this.projectileComponent.shoot(entity, 6, 1.2f);
        
        // Only LEFT selects the left-hand animation; any other value falls back to the right-hand
        // one, each started with a duration of 7.
        if(entity.func_184591_cq() == HandSide.LEFT)
        	this.animationComponent.start(entity, CartAnimations.DIVINE_DEPARTURE_LEFT, 7);
        else this.animationComponent.start(entity, CartAnimations.DESTROYER_OF_DEATH_RIGHT, 7);
        
        // Show the arm swing to players tracking this entity
        if(!entity.field_70170_p.field_72995_K)
            ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));


        // Runs last, so the cooldown only begins after the shot and animation have been started.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    private ReworkedSpatialSlashProjectile createProjectile(LivingEntity entity)
    {
    	// The slash spawns in the user's own world with the user as its owner.
    	return new ReworkedSpatialSlashProjectile(entity.field_70170_p, entity);
    }
}
