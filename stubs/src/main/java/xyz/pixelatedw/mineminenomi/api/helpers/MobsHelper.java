// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import com.google.common.collect.Lists;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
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

    public static void addBasicNPCGoals(MobEntity entity)
    {
    }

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
