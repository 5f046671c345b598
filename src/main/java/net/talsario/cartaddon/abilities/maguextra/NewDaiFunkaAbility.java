/*
 * Single-shot projectile ability. Each use plays a 10-tick pointing animation, fires one
 * projectile through projectileComponent, plays a sound at the user's block position, and starts a
 * fixed 300-tick cooldown. createProjectile is the factory given to projectileComponent, so every
 * shot is a new DaiFunkaProjectile of the NEW_DAI_FUNKA entity type carrying DAMAGE and an
 * armor-piercing value.
 */
package net.talsario.cartaddon.abilities.maguextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.maguextra.NewMaguProjectiles;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.magu.DaiFunkaProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Launches one giant magma fist on the NEW_DAI_FUNKA entity type, which is drawn larger than the
 * base one.
 */
public class NewDaiFunkaAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_dai_funka",
            ImmutablePair.of("The user transforms their fist into a huge mass of magma and launches it at the opponent.", null));

    private static final float COOLDOWN = 300.0F;
    /**
     * Used only on the projectile through setDamage; no damage tooltip in the builder reads it.
     */
    private static final float DAMAGE = 50.0F;

    public static final AbilityCore<NewDaiFunkaAbility> INSTANCE = new AbilityCore.Builder<NewDaiFunkaAbility>("Dai Funka", AbilityCategory.DEVIL_FRUITS, NewDaiFunkaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * The component calls createProjectile for each shot it fires.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public NewDaiFunkaAbility(AbilityCore<NewDaiFunkaAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.projectileComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 10);
        // The shot, sound and cooldown all happen in this one call, so there is no delay between
        // use and launch.
        this.projectileComponent.shoot(entity, 2.0F, 1.0F);
        // Played with a null first argument at the user's block position, with volume 2.0 and
        // pitch 0.5.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.MERA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.5F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Built on the NEW_DAI_FUNKA type, so the shooter is set here.
     */
    private DaiFunkaProjectile createProjectile(LivingEntity entity)
    {
        DaiFunkaProjectile proj = new DaiFunkaProjectile(NewMaguProjectiles.NEW_DAI_FUNKA.get(), entity.field_70170_p);
        proj.func_212361_a(entity);
        // The projectile starts at the user's x and z and 0.1 below func_226280_cw_, taking
        // field_70177_z and field_70125_A from the user as its rotation.
        proj.func_70012_b(entity.func_226277_ct_(), entity.func_226280_cw_() - 0.1D, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
        proj.setDamage(DAMAGE);
        // 0.5 is the armor-piercing share set on this projectile, alongside DAMAGE 50.
        proj.setArmorPiercing(0.5F);
        return proj;
    }
}
