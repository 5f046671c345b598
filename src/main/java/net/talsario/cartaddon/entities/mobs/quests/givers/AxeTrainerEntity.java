/*
 * Sets up a quest-giving trainer mob for the double-axe style when it is built with a non-null
 * world whose field_72995_K flag is false. It becomes a civilian human holding a Gaban axe in each
 * hand, rolls doriki and belly, sets toughness, and registers movement, targeting, combat and
 * randomly chosen ability goals. createAttributes gives fixed base values, and getAvailableQuests
 * checks the player's fighting style against the same CartValues.DOUBLE_AXE value the trainer sets
 * on itself to decide whether to offer the axe trials.
 */
package net.talsario.cartaddon.entities.mobs.quests.givers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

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
import net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe.BerserkWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe.FutenrakuWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe.MountainEaterWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe.PredatorsThrowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe.ReversalWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe.SkySplitterWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.doubleaxe.TyrantCleaveWrapperGoal;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity;
import xyz.pixelatedw.mineminenomi.api.enums.HakiType;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AxeTrainerEntity extends TrainerEntity implements IHakiTrainer
{
	/**
	 * Every step after super is inside the world guard, so an instance made with a null world, or
	 * with field_72995_K true, keeps only the texture setup done by super.
	 */
	public AxeTrainerEntity(EntityType type, World world) 
	{
		super(type, world, CartMobsHelper.AXE_TRAINER_TEXTURES);
		
		if (world != null && !world.field_72995_K)
		{
		this.getEntityStats().setFaction(ModValues.CIVILIAN);
		// This is the same constant that getAvailableQuests compares against, so changing one
		// without the other separates the trainer's own style from the players it serves.
		this.getEntityStats().setFightingStyle(CartValues.DOUBLE_AXE);
		this.getEntityStats().setRace(ModValues.HUMAN);
		
		//You are quite planky! Have a big axe, do ya?
		ItemStack Axe = new ItemStack(CartWeapons.GABAN_AXE.get());
		this.func_184201_a(EquipmentSlotType.MAINHAND, Axe);
		// The off hand gets its own copy of the main hand's ItemStack.
		this.func_184201_a(EquipmentSlotType.OFFHAND, Axe.func_77946_l());

		// Doriki is 2000 plus a roll between 0 and 1000, so a roll of 250 gives 2250. Belly is 20
		// plus a roll between 0 and 20.
		this.setDoriki(2000 + WyHelper.randomWithRange(0, 1000));
		this.setBelly(20 + WyHelper.randomWithRange(0, 20));

		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(14);
		
		// Priority numbers rank competing goals, lower first: sprint and dash dodge (0), swim and
		// melee (1), abilities (2), wandering (3) and looking (5).
		this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
		this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
		// Targets are mobs that hurt this trainer and nearby MonsterEntity instances, both at
		// number 2.
		this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<MonsterEntity>(this, MonsterEntity.class, true, true));
		this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal<>(this));
		this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
		this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 160, 3F));

		// All nine entries weigh 3, so no ability is favoured over another. MobsHelper is asked
		// for 9 from these nine, and each goal it returns goes in at priority 2.
		WeightedList<Supplier<Goal>> goals = new WeightedList<>();
		goals.addEntry(() -> new BerserkWrapperGoal(this), 3F);
		goals.addEntry(() -> new FutenrakuWrapperGoal(this), 3F);
		goals.addEntry(() -> new MountainEaterWrapperGoal(this), 3F);
		goals.addEntry(() -> new PredatorsThrowWrapperGoal(this), 3F);
		goals.addEntry(() -> new ReversalWrapperGoal(this), 3F);
		goals.addEntry(() -> new SkySplitterWrapperGoal(this), 3F);
		goals.addEntry(() -> new TyrantCleaveWrapperGoal(this), 3F);
		goals.addEntry(() -> new GeppoWrapperGoal(this), 3F);
		goals.addEntry(() -> new KamieWrapperGoal(this), 3F);
		MobsHelper.getRandomizedGoals(this, 9, goals).forEach(goal -> this.field_70714_bg.func_75776_a(2, goal));
		
		MobsHelper.addBusoshokuHaki(this, 100);
		}
		
	}
	
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		// Uses the same five attribute overrides and values as the advanced swordsman trainer.
		return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60).func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233823_f_, 12.0D).func_233815_a_(Attributes.field_233818_a_, 300D).func_233815_a_(Attributes.field_233826_i_, 18.00);
	}

	@Override
	protected boolean func_225511_J_() 
	{
		return true;
	}
	
	@Override
	public List<QuestId> getAvailableQuests(PlayerEntity player) 
	{
		IEntityStats entityProps = EntityStatsCapability.get(player);
		
		// Each call builds a new list, which comes back empty for any player whose fighting style
		// is not CartValues.DOUBLE_AXE, swordsmen included. AXE_TRIALS is added as it is, without
		// the per-entry cast the Ittoryu trials use.
		List<QuestId> availableQuests = new ArrayList<>();

		if (entityProps.getFightingStyle().equals(CartValues.DOUBLE_AXE))
		{
			availableQuests.addAll(CartQuests.AXE_TRIALS);
		}
		
		return availableQuests;
	}
	
	@Override
	public HakiType getTrainingHaki() 
	{
		// Matches the addBusoshokuHaki call in the constructor, so the haki this trainer teaches
		// is the one it has.
		return HakiType.BUSOSHOKU;
	}
}
