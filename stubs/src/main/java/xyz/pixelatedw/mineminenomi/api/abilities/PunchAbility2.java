// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2 (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/**
 * Use arms the punch (continuity for getPunchHoldTime() ticks, for ever when not above 0). While armed and
 * canActivate() holds, each melee hit of the user deals getPunchDamage() through the deal-damage component
 * and runs onHitEffect; after getUseLimit() hits (no limit when not above 0) the punch ends and the
 * cooldown of getPunchCooldown() starts. The hits come through the hit-trigger component.
 */
public class PunchAbility2 extends Ability
{
    protected final ContinuousComponent continuousComponent;
    protected final HitTriggerComponent hitTriggerComponent;
    protected final DealDamageComponent dealDamageComponent;
    private int uses;

    public PunchAbility2(AbilityCore<?> core)
    {
        super(core);
        this.continuousComponent = new ContinuousComponent(this, this.isParallel()).addStartEvent(this::onPunchArmed).addEndEvent(this::onPunchEnd);
        this.hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onPunchHit);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.addComponents(this.continuousComponent, this.hitTriggerComponent, this.dealDamageComponent);
        this.addUseEvent(this::onPunchUse);
    }

    private void onPunchUse(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, this.getContinuityHoldTime());
    }

    private void onPunchArmed(LivingEntity entity, IAbility ability)
    {
        this.uses = 0;
    }

    private void onPunchEnd(LivingEntity entity, IAbility ability)
    {
        this.cooldownComponent.startCooldown(entity, this.getPunchCooldown());
    }

    private boolean onPunchHit(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
    {
        if (!this.continuousComponent.isContinuous() || !this.canActivate().test(entity))
            return true;
        this.dealDamageComponent.hurtTarget(entity, target, this.getPunchDamage(), source);
        boolean result = this.onHitEffect(entity, target, source);
        this.increaseUses();
        int limit = this.getUseLimit();
        if (limit > 0 && this.uses >= limit)
            this.continuousComponent.stopContinuity(entity);
        return result;
    }

    protected void increaseUses()
    {
        this.uses++;
    }

    public int getUses()
    {
        return this.uses;
    }

    @Override
    public Predicate<LivingEntity> canActivate()
    {
        return entity -> true;
    }

    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source)
    {
        return true;
    }

    public float getPunchDamage()
    {
        return 0.0F;
    }

    public float getPunchCooldown()
    {
        return 0.0F;
    }

    public float getPunchHoldTime()
    {
        return -1.0F;
    }

    public float getContinuityHoldTime()
    {
        return this.getPunchHoldTime();
    }

    public int getUseLimit()
    {
        return 1;
    }

    public boolean isParallel()
    {
        return false;
    }
}
