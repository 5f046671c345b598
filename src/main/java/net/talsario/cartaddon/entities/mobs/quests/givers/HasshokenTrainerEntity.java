/*
 * Builds a quest-giving trainer mob for the Hasshoken fighting style. When constructed with a
 * world whose field_72995_K flag is false, the constructor sets faction, style, race, doriki,
 * belly and toughness. It also registers fixed movement and targeting goals and a randomized set
 * requested with a count of 10 from nine weighted ability suppliers, then grants advanced
 * Busoshoku haki; no equipment is set. createAttributes supplies the base stats,
 * getAvailableQuests offers the Hasshoken trials only to players already using that style, and
 * getTrainingHaki names Busoshoku.
 */
package net.talsario.cartaddon.entities.mobs.quests.givers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.goals.abilities.hasshoken.ButoKaitenWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.hasshoken.ButoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.hasshoken.MukiryuMukirikugiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.rokushiki.RokuganWrapperGoal;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity;
import xyz.pixelatedw.mineminenomi.api.enums.HakiType;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.ChargedCleaveWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.ShiganWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.YakkodoriWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HasshokenTrainerEntity extends TrainerEntity implements IHakiTrainer
{

    public HasshokenTrainerEntity(EntityType type, World world)
    {
        // The two-argument TrainerEntity constructor is used, so no texture set is passed here.
        super(type, world);
        // With a null world or a true field_72995_K flag, none of the stats, goals or haki below
        // are applied.
        if (world != null && !world.field_72995_K)
        {
            this.getEntityStats().setFaction(ModValues.CIVILIAN);
            this.getEntityStats().setFightingStyle(CartValues.HASSHOKEN);
            this.getEntityStats().setRace(ModValues.HUMAN);
            // Doriki lands at 2000 plus a WyHelper.randomWithRange(0, 1000) roll, so a roll of 640
            // gives 2640; belly adds a 0 to 20 roll to a base of 20.
            this.setDoriki(2000D + WyHelper.randomWithRange(0, 1000));
            this.setBelly(20D + WyHelper.randomWithRange(0, 20));
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(16D);
            this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
            this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
            this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
            this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
            // Both target goals share priority 2: one answers whatever hurt the mob, the other
            // seeks the nearest MonsterEntity; the empty Class array gives HurtByTargetGoal no
            // extra classes.
            this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this, new Class[0]));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MonsterEntity.class, true, true));
            // Lower priority numbers win in the goal selector. Sprinting toward and dash-dodging
            // the target (0) take precedence over swimming and melee (1), the ability goals (2),
            // wandering (3) and looking around (5).
            this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
            this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
            this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 200.0F, 2.5F));

            // Entries are Suppliers, so no ability goal object exists until one is called. The
            // weights sum to 26: Rokugan has 2 and each of the other eight has 3. The list mixes
            // Hasshoken, Rokushiki and swordsman abilities.
            WeightedList<Supplier<Goal>> goals = new WeightedList<>();
            goals.addEntry(() -> new ButoWrapperGoal(this), 3F);
            goals.addEntry(() -> new ButoKaitenWrapperGoal(this), 3F);
            goals.addEntry(() -> new MukiryuMukirikugiWrapperGoal(this), 3F);
            goals.addEntry(() -> new ChargedCleaveWrapperGoal(this), 3F);
            goals.addEntry(() -> new YakkodoriWrapperGoal(this), 3F);
            goals.addEntry(() -> new ShiganWrapperGoal(this), 3F);
            goals.addEntry(() -> new RokuganWrapperGoal(this), 2F);
            goals.addEntry(() -> new GeppoWrapperGoal(this), 3F);
            goals.addEntry(() -> new SoruWrapperGoal(this), 3F);
            

            // The nine weighted suppliers go to MobsHelper.getRandomizedGoals with a count of 10,
            // and each goal it returns is added to the goal selector at priority 2.
            MobsHelper.getRandomizedGoals(this, 10, goals).forEach(goal -> 
            {
                this.field_70714_bg.func_75776_a(2, goal);
                
            });
            
            // Uses the advanced Busoshoku helper with the value 100, matching the Busoshoku type
            // that getTrainingHaki reports.
            MobsHelper.addAdvancedBusoshokuHaki(this, 100);
        }
    }

    /**
     * Extends OPEntity's attribute map with fixed base values. 0.30000001192092896 is the float
     * 0.3f widened to double, while the other four values are exact.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0D)
        		.func_233815_a_(Attributes.field_233821_d_, 0.30000001192092896)
        		.func_233815_a_(Attributes.field_233823_f_, 9.0)
        		.func_233815_a_(Attributes.field_233818_a_, 325.0)
        		.func_233815_a_(Attributes.field_233826_i_, 21D);    
        }
    
    /**
     * Overrides a base-class boolean hook so that it returns true with no condition.
     */
    @Override
    protected boolean func_225511_J_()
    {
        return true;
    }

    @Override
    public List<QuestId> getAvailableQuests(PlayerEntity player)
    {
        IEntityStats entityProps = EntityStatsCapability.get(player);
        QuestDataCapability.get(player);

        // A fresh list is built per call, so callers can change it without affecting
        // CartQuests.HASSHOKEN_TRIALS.
        List<QuestId> availableQuests = new ArrayList<QuestId>();

        /** Script: Check for Hasshoken Fighting Style needed for quest access */ 
        boolean hasStyle = entityProps.getFightingStyle().equals(CartValues.HASSHOKEN);
        // Any style other than CartValues.HASSHOKEN yields an empty list rather than null.
        if(hasStyle)
        {
            // Every HASSHOKEN_TRIALS entry is cast to QuestId and appended in list order.
            availableQuests.addAll(CartQuests.HASSHOKEN_TRIALS.stream().map(reg -> (QuestId) reg).collect(Collectors.toList()));
        }
        return availableQuests;
    }

    @Override
    public HakiType getTrainingHaki() 
    {
        return HakiType.BUSOSHOKU;
    }

}
