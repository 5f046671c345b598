// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;

/**
 * Use leaps the user up and forward; when it is back on the ground onLanding runs, the leap ends and the
 * cooldown starts. The leap also ends after getContinueTime ticks.
 */
public class DropHitAbility extends Ability
{
    protected final ContinuousComponent continuousComponent;
    protected final HitTrackerComponent hitTrackerComponent;
    private boolean landed = true;

    public DropHitAbility(AbilityCore<?> core)
    {
        super(core);
        this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::onLeapStart).addTickEvent(this::onLeapTick).addEndEvent(this::onLeapEnd);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.addComponents(this.continuousComponent, this.hitTrackerComponent);
        this.addUseEvent(this::onLeapUse);
    }

    private void onLeapUse(LivingEntity entity, IAbility ability)
    {
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.startContinuity(entity, this.getContinueTime(entity));
    }

    private void onLeapStart(LivingEntity entity, IAbility ability)
    {
        this.landed = false;
        this.hitTrackerComponent.clearHits();
        Vector3d look = entity.func_70040_Z();
        entity.func_213293_j(look.field_72450_a * 1.5D, 1.2D, look.field_72449_c * 1.5D);
        entity.field_70133_I = true;
    }

    private void onLeapTick(LivingEntity entity, IAbility ability)
    {
        if (!this.landed && this.continuousComponent.getContinueTime() > 5.0F && entity.func_233570_aj_())
        {
            this.landed = true;
            this.onLanding(entity);
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void onLeapEnd(LivingEntity entity, IAbility ability)
    {
        this.landed = true;
        this.cooldownComponent.startCooldown(entity, 100.0F);
    }

    public boolean hasLanded()
    {
        return this.landed;
    }

    public void onLanding(LivingEntity entity)
    {
    }

    public float getContinueTime(LivingEntity entity)
    {
        return 100.0F;
    }
}
