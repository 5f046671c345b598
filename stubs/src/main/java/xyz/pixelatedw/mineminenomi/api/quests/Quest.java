// Stand-in for xyz.pixelatedw.mineminenomi.api.quests.Quest (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.quests;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.ISurviveObjective;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.quests.objectives.HitEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.UseAbilityObjective;

/**
 * A quest a player is doing: its objectives count progress from the player's kills, hits and ticks
 * (watched on the event bus once this class is loaded) and, once all are complete, the quest's
 * complete event (usually the reward) runs and the quest moves to the player's finished quests.
 */
public class Quest
{
    static
    {
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingDeathEvent.class, Quest::onLivingDeath);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, Quest::onLivingHurt);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingEvent.LivingUpdateEvent.class, Quest::onLivingUpdate);
    }

    private final QuestId core;
    private final List<Objective> objectives = new ArrayList<>();
    protected ICompleting onCompleteEvent = player -> true;

    public Quest(QuestId core)
    {
        this.core = core;
    }

    public QuestId getCore()
    {
        return this.core;
    }

    public void addObjectives(Objective... objectives)
    {
        this.objectives.addAll(Arrays.asList(objectives));
    }

    public List<Objective> getObjectives()
    {
        return this.objectives;
    }

    public boolean isComplete()
    {
        for (Objective objective : this.objectives)
        {
            if (!objective.isComplete())
                return false;
        }
        return true;
    }

    /**
     * The player killed target: every kill objective of this quest checks it.
     */
    public void onKill(PlayerEntity player, LivingEntity target, DamageSource source)
    {
        for (Objective objective : this.objectives)
        {
            if (objective instanceof KillEntityObjective)
                ((KillEntityObjective) objective).checkKill(player, target, source);
        }
    }

    /**
     * The player hurt target: every hit objective of this quest checks it.
     */
    public void onHit(PlayerEntity player, LivingEntity target, DamageSource source, float amount)
    {
        for (Objective objective : this.objectives)
        {
            if (objective instanceof HitEntityObjective)
                ((HitEntityObjective) objective).checkHit(player, target, source, amount);
        }
    }

    /**
     * The player used ability: every ability use objective of this quest checks it.
     */
    public void onAbilityUse(PlayerEntity player, IAbility ability)
    {
        for (Objective objective : this.objectives)
        {
            if (objective instanceof UseAbilityObjective)
                ((UseAbilityObjective) objective).checkAbilityUse(player, ability);
        }
    }

    /**
     * Once per player tick: item objectives recount the inventory and survival objectives count a
     * step when their check passes.
     */
    public void tick(PlayerEntity player)
    {
        for (Objective objective : this.objectives)
        {
            if (objective.isLocked() || objective.isComplete())
                continue;
            if (objective instanceof ObtainItemObjective)
                ((ObtainItemObjective) objective).checkItems(player);
            if (objective instanceof ISurviveObjective && ((ISurviveObjective) objective).checkTime(player))
                objective.alterProgress(player, 1);
        }
    }

    /**
     * Runs the complete event if every objective is complete; true when the quest is done.
     */
    public boolean triggerCompleteEvent(PlayerEntity player)
    {
        return this.isComplete() && (this.onCompleteEvent == null || this.onCompleteEvent.check(player));
    }

    /**
     * Takes amount of the item from the player's inventory; false, taking nothing, if there are not
     * enough.
     */
    public boolean removeQuestItem(PlayerEntity player, Item item, int amount)
    {
        int size = player.field_71071_by.func_70302_i_();
        int found = 0;
        for (int i = 0; i < size; i++)
        {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b() && stack.func_77973_b() == item)
                found += stack.func_190916_E();
        }
        if (found < amount)
            return false;
        int left = amount;
        for (int i = 0; i < size && left > 0; i++)
        {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b() && stack.func_77973_b() == item)
            {
                int taken = Math.min(left, stack.func_190916_E());
                stack.func_190918_g(taken);
                left -= taken;
            }
        }
        return true;
    }

    /**
     * A player killed something: the kill objectives of the player's quests check it.
     */
    private static void onLivingDeath(LivingDeathEvent event)
    {
        DamageSource source = event.getSource();
        Entity killer = source == null ? null : source.func_76346_g();
        if (!(killer instanceof PlayerEntity) || killer.field_70170_p.field_72995_K)
            return;
        PlayerEntity player = (PlayerEntity) killer;
        for (Quest quest : new ArrayList<>(QuestDataCapability.get(player).getInProgressQuests()))
            quest.onKill(player, event.getEntityLiving(), source);
    }

    /**
     * A player hurt something: the hit objectives of the player's quests check it.
     */
    private static void onLivingHurt(LivingHurtEvent event)
    {
        DamageSource source = event.getSource();
        Entity attacker = source == null ? null : source.func_76346_g();
        if (!(attacker instanceof PlayerEntity) || attacker.field_70170_p.field_72995_K)
            return;
        PlayerEntity player = (PlayerEntity) attacker;
        for (Quest quest : new ArrayList<>(QuestDataCapability.get(player).getInProgressQuests()))
            quest.onHit(player, event.getEntityLiving(), source, event.getAmount());
    }

    /**
     * Each player tick: the player's quests count their item and survival objectives, and a quest
     * whose objectives are all complete gives its reward and moves to the finished quests.
     */
    private static void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
    {
        if (!(event.getEntityLiving() instanceof PlayerEntity) || event.getEntityLiving().field_70170_p.field_72995_K)
            return;
        PlayerEntity player = (PlayerEntity) event.getEntityLiving();
        IQuestData data = QuestDataCapability.get(player);
        for (Quest quest : new ArrayList<>(data.getInProgressQuests()))
        {
            quest.tick(player);
            if (quest.triggerCompleteEvent(player))
            {
                data.removeInProgressQuest(quest);
                data.addFinishedQuest(quest.getCore());
            }
        }
    }

    @FunctionalInterface
    public interface ICompleting
    {
        boolean check(PlayerEntity player);
    }
}
