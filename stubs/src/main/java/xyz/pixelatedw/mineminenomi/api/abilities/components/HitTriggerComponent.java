// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class HitTriggerComponent extends AbilityComponent<IAbility>
{
    private final Events<ITryHitEvent> tryHitEvents = new Events<>();
    private final Events<IOnHitEvent> onHitEvents = new Events<>();
    private boolean bypassSameGroupProtection;

    public HitTriggerComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.HIT_TRIGGER);
    }

    public HitTriggerComponent addTryHitEvent(ITryHitEvent event)
    {
        this.tryHitEvents.add(event);
        return this;
    }

    public HitTriggerComponent addTryHitEvent(int priority, ITryHitEvent event)
    {
        this.tryHitEvents.add(priority, event);
        return this;
    }

    public HitTriggerComponent addOnHitEvent(IOnHitEvent event)
    {
        this.onHitEvents.add(event);
        return this;
    }

    public HitTriggerComponent addOnHitEvent(int priority, IOnHitEvent event)
    {
        this.onHitEvents.add(priority, event);
        return this;
    }

    public void setBypassSameGroupProtection()
    {
        this.bypassSameGroupProtection = true;
    }

    public boolean canBypassSameGroupProtection()
    {
        return this.bypassSameGroupProtection;
    }

    /**
     * Called when the user lands a melee hit on the target: the try-hit events decide (the first
     * that does not PASS wins), then on a hit the on-hit events run. True when the hit went through.
     */
    public boolean onUserHit(LivingEntity entity, LivingEntity target, ModDamageSource source)
    {
        HitResult result = HitResult.PASS;
        for (ITryHitEvent event : this.tryHitEvents.list())
        {
            result = event.tryHit(entity, target, source, this.getAbility());
            if (result != HitResult.PASS)
                break;
        }
        if (result == HitResult.FAIL)
            return false;
        boolean hit = true;
        for (IOnHitEvent event : this.onHitEvents.list())
            hit &= event.onHit(entity, target, source, this.getAbility());
        return hit;
    }

    @FunctionalInterface
    public interface ITryHitEvent
    {
        HitResult tryHit(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability);
    }

    @FunctionalInterface
    public interface IOnHitEvent
    {
        boolean onHit(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability);
    }

    public enum HitResult
    {
        PASS,
        HIT,
        FAIL
    }
}
