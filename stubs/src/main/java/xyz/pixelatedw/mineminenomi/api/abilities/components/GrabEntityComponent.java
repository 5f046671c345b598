// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class GrabEntityComponent extends AbilityComponent<IAbility>
{
    private final Events<IGrabEvent> pullStartEvents = new Events<>();
    private final Events<IGrabEvent> pullEndEvents = new Events<>();
    private final boolean canThrow;
    private final boolean canPull;
    private final boolean holdInFront;
    private final float range;
    @Nullable
    private LivingEntity grabbed;
    private GrabState state = GrabState.IDLE;

    public GrabEntityComponent(IAbility ability, boolean canThrow, boolean canPull, float range)
    {
        this(ability, canThrow, canPull, true, range);
    }

    public GrabEntityComponent(IAbility ability, boolean canThrow, boolean canPull, boolean holdInFront, float range)
    {
        super(ability, ModAbilityKeys.GRAB);
        this.canThrow = canThrow;
        this.canPull = canPull;
        this.holdInFront = holdInFront;
        this.range = range;
    }

    public GrabEntityComponent addPullStartEvent(IGrabEvent event)
    {
        this.pullStartEvents.add(event);
        return this;
    }

    public GrabEntityComponent addPullEndEvent(IGrabEvent event)
    {
        this.pullEndEvents.add(event);
        return this;
    }

    /** Grabs the nearest living entity within the component's range. */
    public boolean grabNearest(LivingEntity entity, boolean pull)
    {
        return this.grabNearest(entity, this.range, this.range, pull);
    }

    /** Grabs the nearest living entity within distance (and width of the look line); true when one was grabbed. */
    public boolean grabNearest(LivingEntity entity, float distance, float width, boolean pull)
    {
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        double reach = Math.max(distance, width);
        for (LivingEntity target : new RangeComponent(this.getAbility()).getTargetsInArea(entity, (float) reach))
        {
            double distSq = target.func_70068_e(entity);
            if (distSq < best)
            {
                best = distSq;
                nearest = target;
            }
        }
        if (nearest == null)
            return false;
        this.grabManually(entity, nearest);
        if (pull)
            this.startPulling(entity);
        return true;
    }

    public boolean grabManually(LivingEntity entity, LivingEntity target)
    {
        if (target == null || target == entity)
            return false;
        this.grabbed = target;
        this.state = GrabState.GRABBED;
        return true;
    }

    public void startPulling(LivingEntity entity)
    {
        if (this.grabbed == null)
            return;
        this.state = GrabState.PULLING;
        this.pullStartEvents.forEach(event -> event.onGrab(entity, this.getAbility()));
    }

    public void triggerPulling(LivingEntity entity)
    {
        if (this.state == GrabState.PULLING)
            this.endPulling(entity);
        else
            this.startPulling(entity);
    }

    private void endPulling(LivingEntity entity)
    {
        this.state = this.grabbed != null ? GrabState.GRABBED : GrabState.IDLE;
        this.pullEndEvents.forEach(event -> event.onGrab(entity, this.getAbility()));
    }

    /** Throws the grabbed entity along the user's look and lets it go. */
    public void throwTarget(LivingEntity entity, double power, double upward)
    {
        if (this.grabbed == null)
            return;
        Vector3d look = entity.func_70040_Z();
        this.grabbed.func_213293_j(look.field_72450_a * power, look.field_72448_b * power + upward, look.field_72449_c * power);
        this.grabbed = null;
        this.state = GrabState.THROWN;
    }

    public void release(LivingEntity entity)
    {
        if (this.state == GrabState.PULLING)
            this.endPulling(entity);
        this.grabbed = null;
        this.state = GrabState.IDLE;
    }

    public boolean canContinueGrab(LivingEntity entity)
    {
        return this.grabbed != null && this.grabbed.func_70089_S() && entity != null && entity.func_70089_S()
                && (this.state == GrabState.GRABBED || this.state == GrabState.PULLING);
    }

    @Nullable
    public LivingEntity getGrabbedEntity()
    {
        return this.grabbed;
    }

    public boolean hasGrabbedEntity()
    {
        return this.grabbed != null;
    }

    public GrabState getState()
    {
        return this.state;
    }

    /** Keeps a held target in front of the user; a pulled target comes closer until it is there. */
    @Override
    public void tick(LivingEntity entity)
    {
        if (this.grabbed == null || !this.holdInFront)
            return;
        if (this.state != GrabState.GRABBED && this.state != GrabState.PULLING)
            return;
        Vector3d look = entity.func_70040_Z();
        double x = entity.func_226277_ct_() + look.field_72450_a * 1.5D;
        double y = entity.func_226278_cu_() + look.field_72448_b * 1.5D;
        double z = entity.func_226281_cx_() + look.field_72449_c * 1.5D;
        if (this.state == GrabState.PULLING && this.canPull)
        {
            double dx = x - this.grabbed.func_226277_ct_(), dy = y - this.grabbed.func_226278_cu_(), dz = z - this.grabbed.func_226281_cx_();
            if (dx * dx + dy * dy + dz * dz > 1.0D)
            {
                this.grabbed.func_70107_b(this.grabbed.func_226277_ct_() + dx * 0.3D, this.grabbed.func_226278_cu_() + dy * 0.3D, this.grabbed.func_226281_cx_() + dz * 0.3D);
                return;
            }
            this.endPulling(entity);
        }
        this.grabbed.func_70107_b(x, y, z);
    }

    @Override
    public void onRemove(LivingEntity entity)
    {
        this.release(entity);
    }

    @FunctionalInterface
    public interface IGrabEvent
    {
        void onGrab(LivingEntity entity, IAbility ability);
    }

    public enum GrabState
    {
        IDLE,
        GRABBED,
        PULLING,
        THROWN
    }
}
