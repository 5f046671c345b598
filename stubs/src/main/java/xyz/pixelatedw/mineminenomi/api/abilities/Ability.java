// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.Ability (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.MinecraftForge;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.events.ability.AbilityUseEvent;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class Ability implements IAbility
{
    private final AbilityCore<?> core;
    private final Map<AbilityComponentKey<?>, AbilityComponent<?>> components = new LinkedHashMap<>();
    private final List<AbilityComponent<?>> allComponents = new ArrayList<>();
    private final AbilityComponent.Events<ICanUseEvent<LivingEntity, IAbility>> canUseChecks = new AbilityComponent.Events<>();
    private final AbilityComponent.Events<IOnUse> useEvents = new AbilityComponent.Events<>();
    private final AbilityComponent.Events<IOnTick> tickEvents = new AbilityComponent.Events<>();
    private final AbilityComponent.Events<IOnEquip<?>> equipEvents = new AbilityComponent.Events<>();
    private final AbilityComponent.Events<IOnRemove> removeEvents = new AbilityComponent.Events<>();

    protected final CooldownComponent cooldownComponent;
    protected final Random random = new Random();
    public boolean isNew;

    @Nullable
    private ITextComponent displayName;
    @Nullable
    private ResourceLocation displayIcon;
    @Nullable
    private AbilityCore<?> displayIconCore;
    private long lastUseGametime;
    private long lastTickGametime = Long.MIN_VALUE;
    private boolean lastTickFromData;
    private boolean clientSide;
    private boolean ogcd;

    public Ability(AbilityCore<?> core)
    {
        this.core = core;
        this.cooldownComponent = new CooldownComponent(this);
        this.addComponents(this.cooldownComponent);
    }

    @Override
    public AbilityCore<?> getCore()
    {
        return this.core;
    }

    // Components

    public void addComponents(AbilityComponent<?>... components)
    {
        for (AbilityComponent<?> component : components)
        {
            if (component == null)
                continue;
            this.components.put(component.getKey(), component);
            if (!this.allComponents.contains(component))
                this.allComponents.add(component);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <C> Optional<C> getComponent(AbilityComponentKey<C> key)
    {
        return Optional.ofNullable((C) this.components.get(key));
    }

    @Override
    public boolean hasComponent(AbilityComponentKey<?> key)
    {
        return this.components.containsKey(key);
    }

    /** Every component added, also those whose key another one took over later. */
    public List<AbilityComponent<?>> getComponents()
    {
        return new ArrayList<>(this.allComponents);
    }

    // Events added by the abilities

    @Override
    public void addCanUseCheck(ICanUseEvent<LivingEntity, IAbility> check)
    {
        this.canUseChecks.add(check);
    }

    public void addUseEvent(IOnUse event)
    {
        this.useEvents.add(event);
    }

    public void addUseEvent(int priority, IOnUse event)
    {
        this.useEvents.add(priority, event);
    }

    public void addTickEvent(IOnTick event)
    {
        this.tickEvents.add(event);
    }

    public void addTickEvent(int priority, IOnTick event)
    {
        this.tickEvents.add(priority, event);
    }

    public <A extends IAbility> void addEquipEvent(IOnEquip<A> event)
    {
        this.equipEvents.add(event);
    }

    public <A extends IAbility> void addEquipEvent(int priority, IOnEquip<A> event)
    {
        this.equipEvents.add(priority, event);
    }

    public void addRemoveEvent(IOnRemove event)
    {
        this.removeEvents.add(event);
    }

    public void addRemoveEvent(int priority, IOnRemove event)
    {
        this.removeEvents.add(priority, event);
    }

    // Life cycle

    /** Not on cooldown, every component check passes and every can-use check passes. */
    @Override
    public AbilityUseResult canUse(LivingEntity entity)
    {
        if (this.cooldownComponent.isOnCooldown())
            return AbilityUseResult.fail(null);

        for (AbilityComponent<?> component : this.getComponents())
        {
            AbilityUseResult result = component.canUse(entity);
            if (result.isFail())
                return result;
        }

        for (ICanUseEvent<LivingEntity, IAbility> check : this.canUseChecks.list())
        {
            AbilityUseResult result = check.canUse(entity, this);
            if (result == null || result.isFail())
                return result == null ? AbilityUseResult.fail(null) : result;
        }

        return AbilityUseResult.success();
    }

    /**
     * When canUse succeeds, posts AbilityUseEvent.Pre (a cancelled Pre stops the use), fires the use
     * events in order, then posts AbilityUseEvent.Post and counts the use for the player's quests.
     * When it fails, its message (if any) is sent to the user.
     */
    @Override
    public void use(LivingEntity entity)
    {
        this.updateSide(entity);
        AbilityUseResult result = this.canUse(entity);
        if (result.isFail())
        {
            if (entity != null && result.getMessage() != null)
                entity.func_145747_a(result.getMessage(), Util.field_240973_b_);
            return;
        }

        if (entity != null && MinecraftForge.EVENT_BUS.post(new AbilityUseEvent.Pre(entity, this)))
            return;

        if (entity != null && entity.field_70170_p != null)
            this.lastUseGametime = entity.field_70170_p.func_82737_E();
        this.useEvents.forEach(event -> event.onUse(entity, this));

        if (entity != null)
        {
            MinecraftForge.EVENT_BUS.post(new AbilityUseEvent.Post(entity, this));
            if (entity instanceof PlayerEntity)
            {
                IQuestData questData = QuestDataCapability.get(entity);
                if (questData != null)
                {
                    for (Quest quest : new ArrayList<>(questData.getInProgressQuests()))
                        quest.onAbilityUse((PlayerEntity) entity, this);
                }
            }
        }
    }

    /** Ticks every component (cooldown, continuity, charge, repeater...), then the tick events. */
    @Override
    public void tick(LivingEntity entity)
    {
        this.updateSide(entity);
        this.lastTickGametime = gametime(entity);
        this.lastTickFromData = false;
        for (AbilityComponent<?> component : this.getComponents())
            component.tick(entity);
        this.tickEvents.forEach(event -> event.tick(entity, this));
    }

    /**
     * The tick the ability data gives on each living update. It is skipped when someone else ticked the
     * ability by hand in this game tick or the one before, so an ability is not ticked twice per tick.
     */
    public void tickFromData(LivingEntity entity)
    {
        long now = gametime(entity);
        if (!this.lastTickFromData && this.lastTickGametime != Long.MIN_VALUE && this.lastTickGametime >= now - 1)
            return;
        this.tick(entity);
        this.lastTickFromData = true;
    }

    private static long gametime(LivingEntity entity)
    {
        return entity != null && entity.field_70170_p != null ? entity.field_70170_p.func_82737_E() : 0L;
    }

    /** Called by the ability data when the ability gets equipped. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void handleEquip(LivingEntity entity)
    {
        this.updateSide(entity);
        this.equipEvents.forEach(event -> ((IOnEquip) event).onEquip(entity, this));
    }

    /** Called by the ability data when the ability gets unequipped or removed. */
    public void handleRemove(LivingEntity entity)
    {
        this.updateSide(entity);
        for (AbilityComponent<?> component : this.getComponents())
            component.onRemove(entity);
        this.removeEvents.forEach(event -> event.onRemove(entity, this));
    }

    public void stop(LivingEntity entity, boolean stop)
    {
    }

    /** The condition a triggered ability (e.g. a punch) needs to go off. */
    public Predicate<LivingEntity> canActivate()
    {
        return entity -> true;
    }

    private void updateSide(LivingEntity entity)
    {
        if (entity != null && entity.field_70170_p != null)
            this.clientSide = entity.field_70170_p.field_72995_K;
    }

    public boolean isClientSide()
    {
        return this.clientSide;
    }

    public long getLastUseGametime()
    {
        return this.lastUseGametime;
    }

    public void setOGCD()
    {
        this.ogcd = true;
    }

    public boolean isOGCD()
    {
        return this.ogcd;
    }

    // Shortcuts over the components

    @Override
    public boolean isContinuous()
    {
        return this.getComponent(ModAbilityKeys.CONTINUOUS).map(ContinuousComponent::isContinuous).orElse(false);
    }

    public boolean isCharging()
    {
        return this.getComponent(ModAbilityKeys.CHARGE).map(ChargeComponent::isCharging).orElse(false);
    }

    public boolean isOnCooldown()
    {
        return this.cooldownComponent.isOnCooldown();
    }

    // Display

    @Override
    public ITextComponent getDisplayName()
    {
        return this.displayName != null ? this.displayName : this.core.getLocalizedName();
    }

    public void setDisplayName(ITextComponent name)
    {
        this.displayName = name;
    }

    public void setDisplayIcon(ResourceLocation icon)
    {
        this.displayIcon = icon;
        this.displayIconCore = null;
    }

    public void setDisplayIcon(AbilityCore<?> core)
    {
        this.displayIconCore = core;
        this.displayIcon = null;
    }

    @Nullable
    public ResourceLocation getDisplayIcon()
    {
        return this.displayIcon;
    }

    // Saving

    @Override
    public CompoundNBT save(CompoundNBT nbt)
    {
        for (AbilityComponent<?> component : this.getComponents())
            component.save(nbt);
        return nbt;
    }

    @Override
    public void load(CompoundNBT nbt)
    {
        for (AbilityComponent<?> component : this.getComponents())
            component.load(nbt);
    }

    @FunctionalInterface
    public interface ICanUseEvent<E extends LivingEntity, A extends IAbility>
    {
        AbilityUseResult canUse(E entity, A ability);
    }

    @FunctionalInterface
    public interface IOnUse
    {
        void onUse(LivingEntity entity, IAbility ability);
    }

    @FunctionalInterface
    public interface IOnTick
    {
        void tick(LivingEntity entity, IAbility ability);
    }

    @FunctionalInterface
    public interface IOnEquip<A extends IAbility>
    {
        void onEquip(LivingEntity entity, A ability);
    }

    @FunctionalInterface
    public interface IOnRemove
    {
        void onRemove(LivingEntity entity, IAbility ability);
    }
}
