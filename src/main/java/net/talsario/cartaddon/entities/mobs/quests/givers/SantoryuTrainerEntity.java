/*
 * Sets up a civilian human trainer mob for the Santoryu fighting style and decides which quests it
 * offers a player. When it gets a world whose field_72995_K flag is false, the constructor sets
 * stats, gives the trainer two katana stacks tagged isClone, registers the fixed behaviour and
 * targeting goals, asks MobsHelper for seven ability goals from a weighted list, and grants
 * Busoshoku haki. Unlike the Saber and Shield trainers, it skips
 * FightingStyleHelper.applyBrawlerModifiers and sets toughness to 14. getAvailableQuests hands out
 * the Santoryu trials only to players whose fighting style is Santoryu.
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
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu.AshuraBakkeiMojanoTawamureWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu.GazamiDoriWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu.HyakuhachiPoundHoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu.KarasumaGariWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu.OniGiriWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.santoryu.ToraGariWrapperGoal;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.OTatsumakiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Trainer for the Santoryu fighting style, offering the Santoryu trials to Santoryu users.
 * 
 * */
public class SantoryuTrainerEntity extends TrainerEntity implements IHakiTrainer 
{

	/**
	 * The superclass gets the Santoryu textures on every construction. The rest applies only past
	 * the guard below, so a null world or a true field_72995_K leaves the trainer without stats,
	 * swords, goals or haki.
	 */
	public SantoryuTrainerEntity(EntityType type, World world) 
	{
		super(type, world, CartMobsHelper.SANTORYU_TRAINER_TEXTURES);

		if (world != null && !world.field_72995_K) 
		{
			this.getEntityStats().setFaction(ModValues.CIVILIAN);
			this.getEntityStats().setFightingStyle(CartValues.SANTORYU);
			this.getEntityStats().setRace(ModValues.HUMAN);
            // One KATANA stack, tagged with isClone set to true, goes to the main hand and a copy of it
            // to the off hand before stats and goals are set.
            ItemStack randomSword = new ItemStack(ModWeapons.KATANA.get());
            // The isClone flag is written before func_77946_l is called for the off hand, so both
            // stacks carry it. Setting the flag after the copy would tag only the main-hand stack.
            randomSword.func_196082_o().func_74757_a("isClone", true);
            this.func_184201_a(EquipmentSlotType.MAINHAND, randomSword);
            this.func_184201_a(EquipmentSlotType.OFFHAND, randomSword.func_77946_l());            
			// Doriki is 2000 plus randomWithRange(0, 1000), so a roll of 812 gives 2812. Belly is
			// 20 plus randomWithRange(0, 20), so a roll of 13 gives 33.
			this.setDoriki(2000 + WyHelper.randomWithRange(0, 1000));
			this.setBelly(20 + WyHelper.randomWithRange(0, 20));
			// The toughness base here is 14, two more than in the Saber and Shield trainers, and
			// no brawler modifiers are applied before it.
			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(14D);

			// Same fixed goals and numbers as the Saber trainer. The sprint and dash-dodge goals
			// sit at 0, melee at 1, and the ability goals added below at 2.
			this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
	        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
	        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
	        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
	        // The targeting goals on field_70715_bh make the trainer answer whatever hurt it and
	        // go after the nearest MonsterEntity.
	        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
	        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, MonsterEntity.class, true, true));
	        this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
	        this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
	        this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 160.0F, 3.0F));

            WeightedList<Supplier<Goal>> goals = new WeightedList<Supplier<Goal>>();
            
            // The three Santoryu abilities in this group carry weight 3 each, which adds 9 to the
            // total.
            goals.addEntry(() -> new OniGiriWrapperGoal(this), 3.0F);
            goals.addEntry(() -> new HyakuhachiPoundHoWrapperGoal(this), 3.0F);
            goals.addEntry(() -> new ToraGariWrapperGoal(this), 3.0F);

            // OTatsumakiWrapperGoal comes from the base mod's swordsman goals rather than the
            // santoryu package. Together with the three entries below it, the weight-2 group
            // totals 8, which brings the whole list to 17.
            goals.addEntry(() -> new OTatsumakiWrapperGoal(this), 2.0F);
            goals.addEntry(() -> new KarasumaGariWrapperGoal(this), 2.0F);
            goals.addEntry(()-> new GazamiDoriWrapperGoal(this), 2.0F);
            goals.addEntry(() -> new AshuraBakkeiMojanoTawamureWrapperGoal(this), 2.0F);
            
            
            // The count of 7 passed here matches the seven entries in the list. Each goal that
            // comes back is registered at number 2.
            MobsHelper.getRandomizedGoals(this, 7, goals).forEach(goal -> {
                this.field_70714_bg.func_75776_a(2, goal);
            });
            // Busoshoku haki is added with the value 100, which matches what getTrainingHaki
            // reports.
            MobsHelper.addBusoshokuHaki(this, 100);
		}
	}

	/**
	 * Identical to the other trainers: OPEntity.createAttributes with the same five base values
	 * overridden.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() 
	{
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 60.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3D)
				.func_233815_a_(Attributes.field_233823_f_, 12D)
				.func_233815_a_(Attributes.field_233818_a_, 300.0D)
				.func_233815_a_(Attributes.field_233826_i_, 18D);
	}

	/**
	 * Returns true for every instance, whatever its state.
	 */
	protected boolean func_225511_J_() 
	{
		return true;
	}

    /**
     * Returns a new list on each call. It holds all the entries of CartQuests.SANTORYU_TRIALS when
     * the player's fighting style equals CartValues.SANTORYU, and it is empty otherwise.
     */
    public List<QuestId> getAvailableQuests(PlayerEntity player) 
    {
        IEntityStats entityProps = EntityStatsCapability.get(player);
        QuestDataCapability.get(player);

        List<QuestId> availableQuests = new ArrayList<>();
        if (entityProps.getFightingStyle().equals(CartValues.SANTORYU)) 
        {
            // The stream maps each entry to itself and collects into a new list, so the entries
            // added are those of SANTORYU_TRIALS, in stream order.
            availableQuests.addAll(CartQuests.SANTORYU_TRIALS
            		.stream().map(reg -> reg)
            		.collect(Collectors.toList()));
        }
        return availableQuests;
    }

	/**
	 * Gives IHakiTrainer a constant answer that matches the Busoshoku haki set up in the
	 * constructor.
	 */
	public HakiType getTrainingHaki() 
	{
		return HakiType.BUSOSHOKU;
	}


}
