/*
 * Abstract ability that shoots one AmiNetProjectile per use, with net type, speed, inaccuracy and
 * cooldown fixed by the subclass through the constructor. The use event asks the projectile
 * component to shoot, which builds the net through createProjectile, and then starts the cooldown.
 */
package net.talsario.cartaddon.entities.projectiles.ami;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;

@SuppressWarnings("null")
public abstract class AmiNetShotProjectile extends Ability {

    private final AmiNetType netType;
    private final float speed;
    private final float inaccuracy;
    private final float cooldown;
    /**
     * Initialised before the constructor body sets netType, which is fine because createProjectile
     * runs only when shoot is called.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    protected AmiNetShotProjectile(AbilityCore<?> core, AmiNetType netType, float speed, float inaccuracy, float cooldown) {
        super(core);
        this.netType = netType;
        this.speed = speed;
        this.inaccuracy = inaccuracy;
        this.cooldown = cooldown;
        // Sets the inherited isNew flag to true on every instance.
        this.isNew = true;
        this.addComponents(new AbilityComponent[] { this.projectileComponent });
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.projectileComponent.shoot(entity, this.speed, this.inaccuracy);
        // The cooldown starts after the shot, using the value given at construction.
        this.cooldownComponent.startCooldown(entity, this.cooldown);
    }

    private AmiNetProjectile createProjectile(LivingEntity entity) {
        AmiNetProjectile projectile = new AmiNetProjectile(entity.field_70170_p, entity, this.getCore(), this.netType);
        // Raises the new net 0.15 above wherever the projectile constructor placed it.
        projectile.func_70107_b(projectile.func_226277_ct_(), projectile.func_226278_cu_() + 0.15D, projectile.func_226281_cx_());
        return projectile;
    }
}
