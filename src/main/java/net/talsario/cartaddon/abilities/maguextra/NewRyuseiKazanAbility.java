/*
 * Repeater ability: the overrides give the base class the shot count, the spacing between shots
 * and the cooldown. Each shot goes through the custom shoot logic set in the constructor, which
 * asks projectileComponent to fire. getProjectileFactory supplies a new NewRyuseiKazanProjectile
 * for each shot, tied to the user and to this ability.
 */
package net.talsario.cartaddon.abilities.maguextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.maguextra.NewRyuseiKazanProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * Repeater that launches TRIGGERS magma fists (NewRyuseiKazanProjectile), one every INTERVAL
 * ticks.
 */
public class NewRyuseiKazanAbility extends RepeaterAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_ryusei_kazan",
            ImmutablePair.of("The user launches a rain of magma fists at the opponent.", null));

    private static final float COOLDOWN = 500.0F;
    /**
     * With 10 shots 3 ticks apart, the first and last shots are 27 ticks apart.
     */
    private static final int TRIGGERS = 10;
    private static final int INTERVAL = 3;

    public static final AbilityCore<NewRyuseiKazanAbility> INSTANCE = new AbilityCore.Builder<NewRyuseiKazanAbility>("Ryusei Kazan", AbilityCategory.DEVIL_FRUITS, NewRyuseiKazanAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    public NewRyuseiKazanAbility(AbilityCore<NewRyuseiKazanAbility> core)
    {
        super(core);
        this.isNew = true;
        // Replaces the default shooting with projectileComponent.shoot, passing 2.5F and 4.0F on
        // every trigger.
        this.setCustomShootLogic(living -> this.projectileComponent.shoot(living, 2.5F, 4.0F));
    }

    @Override
    public int getMaxTriggers()
    {
        return TRIGGERS;
    }

    @Override
    public int getTriggerInterval()
    {
        return INTERVAL;
    }

    @Override
    public float getRepeaterCooldown()
    {
        return COOLDOWN;
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity)
    {
        // Builds a new projectile on each call, holding the world, the shooter and this ability.
        return new NewRyuseiKazanProjectile(entity.field_70170_p, entity, this);
    }
}
