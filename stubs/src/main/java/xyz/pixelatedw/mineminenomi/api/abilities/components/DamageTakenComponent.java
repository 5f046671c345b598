// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class DamageTakenComponent extends AbilityComponent<IAbility>
{
    private final Map<DamageState, Events<IOnDamageTaken>> events = new EnumMap<>(DamageState.class);

    public DamageTakenComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.DAMAGE_TAKEN);
        for (DamageState state : DamageState.values())
            this.events.put(state, new Events<>());
    }

    /** The callback runs when the user is hurt (HURT) and/or attacked (ATTACK); with no state given, on HURT. */
    public DamageTakenComponent(IAbility ability, IOnDamageTaken event, DamageState... states)
    {
        this(ability);
        if (states == null || states.length == 0)
            this.events.get(DamageState.HURT).add(event);
        else
        {
            for (DamageState state : states)
                this.events.get(state).add(event);
        }
    }

    public DamageTakenComponent addOnAttackEvent(IOnDamageTaken event)
    {
        this.events.get(DamageState.ATTACK).add(event);
        return this;
    }

    public DamageTakenComponent addOnAttackEvent(int priority, IOnDamageTaken event)
    {
        this.events.get(DamageState.ATTACK).add(priority, event);
        return this;
    }

    public DamageTakenComponent addOnDamageEvent(IOnDamageTaken event)
    {
        this.events.get(DamageState.HURT).add(event);
        return this;
    }

    public DamageTakenComponent addOnDamageEvent(int priority, IOnDamageTaken event)
    {
        this.events.get(DamageState.HURT).add(priority, event);
        return this;
    }

    /** Runs the callbacks of the state in order, each getting the damage the previous one gave back. */
    public float checkDamageTaken(LivingEntity entity, DamageSource source, float damage, DamageState state)
    {
        float[] result = { damage };
        this.events.get(state).forEach(event -> result[0] = event.onDamageTaken(entity, this.getAbility(), source, result[0]));
        return result[0];
    }

    @FunctionalInterface
    public interface IOnDamageTaken
    {
        float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage);
    }

    public enum DamageState
    {
        ATTACK,
        HURT
    }
}
