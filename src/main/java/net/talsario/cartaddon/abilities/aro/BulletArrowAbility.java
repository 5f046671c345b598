/*
 * Defines a devil-fruit ability that, on each use, fires an ArrowProjectile built by
 * createProjectile, plays the AIM_SNIPER animation and starts a cooldown. The projectile and
 * animation components are registered in the constructor before the use event is added, and
 * useEvent drives both. COOLDOWN feeds both the tooltip line on INSTANCE and the cooldown started
 * in useEvent, so the two always match.
 */
package net.talsario.cartaddon.abilities.aro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.aro.ArrowProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class BulletArrowAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bullet_arrow", 
            new Pair[] { 
                (Pair)ImmutablePair.of("The user shoots a small bundle of strings, acting like a bullet", null)
            });
    
    
    /**
     * Used by the tooltip on INSTANCE and by startCooldown in useEvent, so changing it updates
     * both at once.
     */
    private static final float COOLDOWN = 40f;
    
    
    public static final AbilityCore<BulletArrowAbility> INSTANCE = new AbilityCore.Builder("Bullet Arrow", AbilityCategory.DEVIL_FRUITS, BulletArrowAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{ AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN) })
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();

    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;

    public BulletArrowAbility(AbilityCore<BulletArrowAbility> core) {
        super(core);
        this.isNew = true;
        // The factory is a method reference, so createProjectile runs again and builds a new
        // projectile for every shot.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);
        this.addComponents(new AbilityComponent[] {
            this.projectileComponent,
            this.animationComponent
        });
        this.addUseEvent(this::useEvent);
    }
    
    private void useEvent(LivingEntity entity, IAbility ability) {
        // The first argument, 2.5, is the same value FateVectorAbility names PROJECTILE_SPEED;
        // this ability passes 0.5 as the second argument where that one passes 0.
        this.projectileComponent.shoot(entity, 2.5f, 0.5f);
        this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
        // The cast to ServerWorld is only reached when field_72995_K is false; the
        // SAnimateHandPacket with 0 is handed to func_217216_a along with the entity.
        if (!entity.field_70170_p.field_72995_K)
        	((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, (IPacket)new SAnimateHandPacket(entity, 0));

        // useEvent does not check isOnCooldown itself, unlike FateVectorAbility, and always
        // restarts the cooldown after shooting.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    /**
     * Passes this ability instance to the projectile, whereas FateVectorAbility passes its static
     * INSTANCE core.
     */
    private ArrowProjectile createProjectile(LivingEntity entity) {
        return new ArrowProjectile(entity.field_70170_p, entity, this);
    }
    
}
