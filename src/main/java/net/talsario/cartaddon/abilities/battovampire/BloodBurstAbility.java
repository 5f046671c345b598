/*
 * Gives the user a Blood Burst devil-fruit ability: each use fires one BloodBurstProjectile and
 * then puts the ability on cooldown. The static block registers the ability core with its
 * description, its cooldown and projectile tooltips, imbuing haki nature and water element. The
 * constructor wires a ProjectileComponent to createProjectile, so every shoot call builds a fresh
 * projectile for the user who fired it.
 */
package net.talsario.cartaddon.abilities.battovampire;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.battovampire.BloodBurstProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class BloodBurstAbility extends Ability 
{
    /**
     * Registers the one-line description under the "cartaddon" namespace with the key
     * "blood_burst"; the pair's second value is left null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "blood_burst", 
		new Pair[] {
			(Pair)ImmutablePair.of("The user fires a burst of blood that inflicts bleeding.", null) }); 
    private static final float COOLDOWN = 240.0f;
    public static final AbilityCore<BloodBurstAbility> INSTANCE;
    private final ProjectileComponent projectileComponent;
    
    static 
    {
        INSTANCE = new AbilityCore.Builder("Blood Burst", AbilityCategory.DEVIL_FRUITS, BloodBurstAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(280.0f) })
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.WATER)
            .build();
    }
    
    public BloodBurstAbility(final AbilityCore<BloodBurstAbility> core) 
    {
        super(core);
        // The method reference is the factory the component calls each time it shoots, so no
        // projectile is built until the ability is used.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.isNew = true;
        this.addComponents(new AbilityComponent[] { this.projectileComponent });
        this.addUseEvent(this::useEvent);
    }
    
    private void useEvent(final LivingEntity entity, final IAbility ability) 
    {
        this.projectileComponent.shoot(entity, 4.0f, 1.2f);
        // The cooldown starts only after the shot is fired, with the 280 the tooltip shows.
        this.cooldownComponent.startCooldown(entity, 280.0f);
    }
    
    private BloodBurstProjectile createProjectile(final LivingEntity entity) 
    {
        // The projectile receives the user's field_70170_p and the user itself.
        return new BloodBurstProjectile(entity.field_70170_p, entity);
    }
}
