// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.google.common.collect.Lists;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class MobsHelper
{
    public static final Comparator<LivingEntity> ENTITY_THREAT = Comparator.comparingDouble(LivingEntity::func_110143_aJ).reversed();

    public static final Color MARINE_BLUE_COLOR = new Color(0x1F3B8A);

    public static final ArrayList<Supplier<? extends Item>> MARINE_SWORDS = Lists.newArrayList(ModWeapons.MARINE_SWORD, ModWeapons.KATANA);
    public static final ArrayList<Supplier<? extends Item>> MARINE_CAPTAIN_SWORDS = Lists.newArrayList(ModWeapons.MARINE_SWORD, ModWeapons.KATANA, ModWeapons.BROADSWORD);
    public static final ArrayList<Supplier<? extends Item>> PIRATE_SWORDS = Lists.newArrayList(ModWeapons.CUTLASS, ModWeapons.PIRATE_CUTLASS, ModWeapons.CLEAVER);
    public static final ArrayList<Supplier<? extends Item>> BANDIT_SWORDS = Lists.newArrayList(ModWeapons.BANDIT_KNIFE, ModWeapons.DAGGER, ModWeapons.CUTLASS);
    public static final ArrayList<Supplier<? extends Item>> BRUTE_SWORDS = Lists.newArrayList(ModWeapons.BROADSWORD, ModWeapons.CLEAVER, ModWeapons.AXE);

    public static final ResourceLocation[] MARINE_CAPTAINS_TEXTURES = new ResourceLocation[] { new ResourceLocation("mineminenomi", "textures/entities/npcs/marine_captain1.png") };
    public static final ResourceLocation[] PIRATE_CAPTAINS_TEXTURES = new ResourceLocation[] { new ResourceLocation("mineminenomi", "textures/entities/npcs/pirate_captain1.png") };
    public static final ResourceLocation[] BANDIT_TEXTURES = new ResourceLocation[] { new ResourceLocation("mineminenomi", "textures/entities/npcs/bandit1.png") };

    private static final Random RANDOM = new Random();

    // Swims, wanders and looks about; fights back whoever hurts it and targets the nearest player or NPC of an enemy faction.
    public static void addBasicNPCGoals(MobEntity entity)
    {
        entity.field_70714_bg.func_75776_a(0, new SwimGoal(entity));
        if (entity instanceof CreatureEntity)
        {
            entity.field_70714_bg.func_75776_a(4, new WaterAvoidingRandomWalkingGoal((CreatureEntity) entity, 1.0D));
            entity.field_70715_bh.func_75776_a(1, new HurtByTargetGoal((CreatureEntity) entity));
        }
        entity.field_70714_bg.func_75776_a(5, new LookAtGoal(entity, PlayerEntity.class, 8.0F));
        entity.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(entity));
        Predicate<Entity> enemies = ModEntityPredicates.getEnemyFactions(entity);
        entity.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(entity, PlayerEntity.class, 10, true, false, enemies::test));
        entity.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(entity, OPEntity.class, 10, true, false, enemies::test));
    }

    /**
     * This method and the three below it have empty bodies in this stub, so the entity gains
     * nothing, whatever the chance or amount.
     */
    public static void addBusoshokuHaki(MobEntity entity, int chance)
    {
    }

    public static void addAdvancedBusoshokuHaki(MobEntity entity, int chance)
    {
    }

    public static void addBrawlerAbilities(MobEntity entity, int amount)
    {
    }

    public static void addSwordsmanAbilities(MobEntity entity, int amount)
    {
    }

    public static Set<Goal> getRandomizedGoals(MobEntity entity, int maxGoals, WeightedList<Supplier<Goal>> goals)
    {
        Set<Goal> picked = new LinkedHashSet<>();
        Set<Supplier<Goal>> used = new LinkedHashSet<>();
        int tries = 0;
        while (picked.size() < maxGoals && used.size() < goals.size() && tries++ < maxGoals * 20)
        {
            Supplier<Goal> supplier = goals.pick(RANDOM);
            if (supplier != null && used.add(supplier))
            {
                picked.add(supplier.get());
            }
        }
        return picked;
    }
}
