// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2 (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * Use starts the volley: every getTriggerInterval() ticks, getMaxTriggers() times, it shoots a projectile of
 * getProjectileFactory (or runs the custom shoot logic); then the cooldown of getRepeaterCooldown() starts.
 */
public class RepeaterAbility2 extends Ability
{
    protected final ContinuousComponent continuousComponent;
    protected final ProjectileComponent projectileComponent;
    protected final RepeaterComponent repeaterComponent;
    @Nullable
    private IOnTriggerShootEvent customShootLogic;

    public RepeaterAbility2(AbilityCore<?> core)
    {
        super(core);
        this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::onVolleyStart).addEndEvent(this::onVolleyEnd);
        this.projectileComponent = new ProjectileComponent(this, this::getProjectileFactory);
        this.repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::onVolleyTrigger).addStopEvent(this::onVolleyStop);
        this.addComponents(this.continuousComponent, this.projectileComponent, this.repeaterComponent);
        this.addUseEvent(this::onVolleyUse);
    }

    private void onVolleyUse(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity);
    }

    private void onVolleyStart(LivingEntity entity, IAbility ability)
    {
        this.repeaterComponent.start(entity, this.getMaxTriggers(), this.getTriggerInterval());
    }

    private void onVolleyTrigger(LivingEntity entity, IAbility ability)
    {
        if (this.customShootLogic != null)
            this.customShootLogic.customShootLogic(entity);
        else
            this.projectileComponent.shoot(entity, 2.0F, 1.0F);
    }

    private void onVolleyStop(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.stopContinuity(entity);
    }

    private void onVolleyEnd(LivingEntity entity, IAbility ability)
    {
        this.repeaterComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, this.getRepeaterCooldown());
    }

    public void setCustomShootLogic(IOnTriggerShootEvent logic)
    {
        this.customShootLogic = logic;
    }

    @Nullable
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity)
    {
        return null;
    }

    public int getMaxTriggers()
    {
        return 5;
    }

    public int getTriggerInterval()
    {
        return 3;
    }

    public float getRepeaterCooldown()
    {
        return 100.0F;
    }

    @FunctionalInterface
    public interface IOnTriggerShootEvent
    {
        void customShootLogic(LivingEntity entity);
    }
}
