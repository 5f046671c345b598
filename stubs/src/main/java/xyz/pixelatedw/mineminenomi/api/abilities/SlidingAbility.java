// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.SlidingAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

/** Use toggles sliding: while continuous the user is pushed along its look by getSlidingPower, up to getMaxSpeed. */
public class SlidingAbility extends Ability
{
    protected final ContinuousComponent continuousComponent;

    public SlidingAbility(AbilityCore<?> core)
    {
        super(core);
        this.continuousComponent = new ContinuousComponent(this).addTickEvent(this::onSlideTick).addEndEvent(this::onSlideEnd);
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onSlideUse);
    }

    private void onSlideUse(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity);
    }

    private void onSlideTick(LivingEntity entity, IAbility ability)
    {
        Vector3d look = entity.func_70040_Z();
        Vector3d motion = entity.func_213322_ci();
        double x = motion.field_72450_a + look.field_72450_a * this.getSlidingPower();
        double z = motion.field_72449_c + look.field_72449_c * this.getSlidingPower();
        double speed = Math.sqrt(x * x + z * z);
        double max = this.getMaxSpeed();
        if (speed > max && speed > 0.0D)
        {
            x = x / speed * max;
            z = z / speed * max;
        }
        entity.func_213293_j(x, motion.field_72448_b, z);
    }

    private void onSlideEnd(LivingEntity entity, IAbility ability)
    {
        this.cooldownComponent.startCooldown(entity, 10.0F);
    }

    public double getSlidingPower()
    {
        return 0.1D;
    }

    public double getMaxSpeed()
    {
        return 1.0D;
    }
}
