// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.OutOfBodyAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

/**
 * Use toggles leaving the body for getHoldTime() ticks: the user's place is kept as the pivot point and the
 * body entity (setOriginalBody) is kept; at the end the body is removed and the cooldown starts.
 */
public class OutOfBodyAbility<T extends Entity> extends Ability
{
    protected final ContinuousComponent continuousComponent;
    @Nullable
    private T originalBody;
    @Nullable
    private BlockPos pivotPoint;

    public OutOfBodyAbility(AbilityCore<?> core)
    {
        super(core);
        this.continuousComponent = new ContinuousComponent(this).addStartEvent(this::onOutStart).addEndEvent(this::onOutEnd);
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onOutUse);
    }

    private void onOutUse(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, this.getHoldTime());
    }

    private void onOutStart(LivingEntity entity, IAbility ability)
    {
        this.pivotPoint = entity.func_233580_cy_();
    }

    private void onOutEnd(LivingEntity entity, IAbility ability)
    {
        if (this.originalBody != null)
            this.originalBody.func_70106_y();
        this.originalBody = null;
        this.pivotPoint = null;
        this.cooldownComponent.startCooldown(entity, 20.0F);
    }

    public boolean isActive()
    {
        return this.continuousComponent.isContinuous();
    }

    public void setOriginalBody(@Nullable T body)
    {
        this.originalBody = body;
    }

    @Nullable
    public T getOriginalBody()
    {
        return this.originalBody;
    }

    @Nullable
    public BlockPos getPivotPoint()
    {
        return this.pivotPoint;
    }

    public int getHoldTime()
    {
        return -1;
    }

    public float getMaxRange()
    {
        return 50.0F;
    }

    public boolean isPhysical()
    {
        return false;
    }
}
