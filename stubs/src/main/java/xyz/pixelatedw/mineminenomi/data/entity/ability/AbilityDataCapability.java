// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.ability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;

public class AbilityDataCapability implements IAbilityData
{
    /**
     * Ability data lives only in this weak map, so it is never saved with the entity or synced to
     * clients, unlike the host mod's Forge capability, which is attached to the entity and
     * persisted.
     */
    private static final Map<LivingEntity, AbilityDataCapability> DATA = Collections.synchronizedMap(new WeakHashMap<>());

    static
    {
        // The living update, attack and hurt paths drive the abilities of the entities that have ability data.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingEvent.LivingUpdateEvent.class, AbilityDataCapability::onLivingUpdate);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingAttackEvent.class, AbilityDataCapability::onLivingAttack);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, AbilityDataCapability::onLivingHurt);
    }

    /** The one ability data of the entity, made on first use. */
    public static AbilityDataCapability get(LivingEntity entity)
    {
        return DATA.computeIfAbsent(entity, AbilityDataCapability::new);
    }

    /** Ticks the equipped and passive abilities of an entity that has ability data. */
    private static void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
    {
        AbilityDataCapability data = DATA.get(event.getEntityLiving());
        if (data != null)
            data.tick();
    }

    /**
     * A melee hit (the attacker is the direct source) runs the hit triggers of the attacker's abilities;
     * the target's damage-taken components see the attack. A trigger that fails the hit cancels it.
     */
    private static void onLivingAttack(LivingAttackEvent event)
    {
        LivingEntity target = event.getEntityLiving();
        DamageSource source = event.getSource();
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity && attacker == source.func_76364_f() && !(source instanceof AbilityDamageSource))
        {
            AbilityDataCapability data = DATA.get(attacker);
            if (data != null)
            {
                for (IAbility ability : data.getEquippedAbilities())
                {
                    if (!(ability instanceof Ability))
                        continue;
                    for (AbilityComponent<?> component : ((Ability) ability).getComponents())
                    {
                        if (component instanceof HitTriggerComponent && !((HitTriggerComponent) component).onUserHit((LivingEntity) attacker, target, new AbilityDamageSource(attacker, ability.getCore())))
                            event.setCanceled(true);
                    }
                }
            }
        }
        float damage = runDamageTaken(target, source, event.getAmount(), DamageTakenComponent.DamageState.ATTACK);
        if (damage <= 0.0F && event.getAmount() > 0.0F)
            event.setCanceled(true);
    }

    /** The target's damage-taken components may change the damage. */
    private static void onLivingHurt(LivingHurtEvent event)
    {
        event.setAmount(runDamageTaken(event.getEntityLiving(), event.getSource(), event.getAmount(), DamageTakenComponent.DamageState.HURT));
    }

    private static float runDamageTaken(LivingEntity entity, DamageSource source, float damage, DamageTakenComponent.DamageState state)
    {
        AbilityDataCapability data = DATA.get(entity);
        if (data == null)
            return damage;
        float result = damage;
        List<IAbility> abilities = data.getEquippedAbilities();
        abilities.addAll(data.getPassiveAbilities(ability -> !abilities.contains(ability)));
        for (IAbility ability : abilities)
        {
            if (!(ability instanceof Ability))
                continue;
            for (AbilityComponent<?> component : ((Ability) ability).getComponents())
            {
                if (component instanceof DamageTakenComponent)
                    result = ((DamageTakenComponent) component).checkDamageTaken(entity, source, result, state);
            }
        }
        return result;
    }

    private static final int MAX_EQUIPPED = 80;

    private final LivingEntity owner;
    private final Set<AbilityCore<?>> unlocked = new LinkedHashSet<>();
    private final List<IAbility> equipped = new ArrayList<>();
    private final List<IAbility> passives = new ArrayList<>();

    private AbilityDataCapability(LivingEntity owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean addUnlockedAbility(AbilityCore<?> core, AbilityUnlock unlock)
    {
        if (core == null || !this.unlocked.add(core))
            return false;
        if (core.getType() == AbilityType.PASSIVE && this.getPassiveAbility(core) == null)
        {
            IAbility ability = core.createAbility();
            this.passives.add(ability);
            if (ability instanceof Ability)
                ((Ability) ability).handleEquip(this.owner);
        }
        return true;
    }

    @Override
    public boolean removeUnlockedAbility(AbilityCore<?> core)
    {
        boolean removed = this.unlocked.remove(core);
        this.removeWhere(this.passives, ability -> ability.getCore() == core);
        this.removeWhere(this.equipped, ability -> ability.getCore() == core);
        return removed;
    }

    @Override
    public boolean hasUnlockedAbility(AbilityCore<?> core)
    {
        return this.unlocked.contains(core);
    }

    @Override
    public List<AbilityCore<?>> getUnlockedAbilities()
    {
        return new ArrayList<>(this.unlocked);
    }

    @Override
    public void clearUnlockedAbilities(Predicate<AbilityCore<?>> check)
    {
        for (AbilityCore<?> core : new ArrayList<>(this.unlocked))
        {
            if (check == null || check.test(core))
                this.removeUnlockedAbility(core);
        }
    }

    @Override
    public boolean addEquippedAbility(IAbility ability)
    {
        if (ability == null || this.equipped.contains(ability) || this.equipped.size() >= MAX_EQUIPPED)
            return false;
        this.equipped.add(ability);
        if (ability instanceof Ability)
            ((Ability) ability).handleEquip(this.owner);
        return true;
    }

    @Override
    public boolean removeEquippedAbility(IAbility ability)
    {
        return this.removeWhere(this.equipped, equippedAbility -> equippedAbility == ability);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IAbility> T getEquippedAbility(AbilityCore<T> core)
    {
        for (IAbility ability : this.equipped)
        {
            if (ability != null && ability.getCore() == core)
                return (T) ability;
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IAbility> T getEquippedAbility(T ability)
    {
        return ability == null ? null : (T) this.getEquippedAbility(ability.getCore());
    }

    @Override
    public boolean hasEquippedAbility(AbilityCore<?> core)
    {
        return this.getEquippedAbility(core) != null;
    }

    @Override
    public List<IAbility> getEquippedAbilities()
    {
        return new ArrayList<>(this.equipped);
    }

    @Override
    public List<IAbility> getEquippedAbilitiesWith(AbilityComponentKey<?>... keys)
    {
        List<IAbility> out = new ArrayList<>();
        for (IAbility ability : this.equipped)
        {
            boolean hasAll = ability != null;
            for (AbilityComponentKey<?> key : keys)
                hasAll &= ability != null && ability.hasComponent(key);
            if (hasAll)
                out.add(ability);
        }
        return out;
    }

    @Override
    public void clearEquippedAbilities(Predicate<IAbility> check)
    {
        this.removeWhere(this.equipped, ability -> check == null || check.test(ability));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IAbility> T getPassiveAbility(AbilityCore<T> core)
    {
        for (IAbility ability : this.passives)
        {
            if (ability != null && ability.getCore() == core)
                return (T) ability;
        }
        return null;
    }

    @Override
    public boolean hasPassiveAbility(AbilityCore<?> core)
    {
        return this.getPassiveAbility(core) != null;
    }

    @Override
    public List<IAbility> getPassiveAbilities(Predicate<IAbility> check)
    {
        List<IAbility> out = new ArrayList<>();
        for (IAbility ability : this.passives)
        {
            if (check == null || check.test(ability))
                out.add(ability);
        }
        return out;
    }

    @Override
    public void clearPassiveAbilities(Predicate<IAbility> check)
    {
        this.removeWhere(this.passives, ability -> check == null || check.test(ability));
    }

    @Override
    public <T extends IAbility> T getEquippedOrPassiveAbility(AbilityCore<T> core)
    {
        T ability = this.getEquippedAbility(core);
        return ability != null ? ability : this.getPassiveAbility(core);
    }

    @Override
    public void tick()
    {
        List<IAbility> abilities = new ArrayList<>(this.equipped);
        for (IAbility ability : this.passives)
        {
            if (!abilities.contains(ability))
                abilities.add(ability);
        }
        for (IAbility ability : abilities)
        {
            if (ability instanceof Ability)
                ((Ability) ability).tickFromData(this.owner);
            else
                ability.tick(this.owner);
        }
    }

    /** Removes the matching abilities, firing their remove events. */
    private boolean removeWhere(List<IAbility> list, Predicate<IAbility> check)
    {
        boolean removed = false;
        for (IAbility ability : new ArrayList<>(list))
        {
            if (ability != null && check.test(ability))
            {
                list.remove(ability);
                removed = true;
                if (ability instanceof Ability && !this.equipped.contains(ability) && !this.passives.contains(ability))
                    ((Ability) ability).handleRemove(this.owner);
            }
        }
        return removed;
    }
}
