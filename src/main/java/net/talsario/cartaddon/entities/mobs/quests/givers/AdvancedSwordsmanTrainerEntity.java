/*
 * Sets up a quest-giving trainer mob as a civilian human swordsman, but only when it is built with
 * a non-null world whose field_72995_K flag is false. In that case it equips Ryuma armor and a
 * sword from SWORDS, rolls doriki and belly, sets toughness, and registers movement, targeting,
 * combat and randomly chosen ability goals. createAttributes supplies fixed base values, while the
 * constructor's rolls vary per instance. getAvailableQuests offers the Ittoryu trials only to
 * swordsmen, and getTrainingHaki names the Busoshoku haki that the constructor also grants.
 */
package net.talsario.cartaddon.entities.mobs.quests.givers;

import java.util.ArrayList;
import java.util.Arrays;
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
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.entities.mobs.goals.abilities.swordmanextra.SteelResovlveWrapperGoal;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartQuests;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.HiryuKaenWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.OTatsumakiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.SanbyakurokujuPoundHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.ShiShishiSonsonWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.YakkodoriWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AdvancedSwordsmanTrainerEntity extends TrainerEntity implements IHakiTrainer 
{
	/**
	 * Every step after super sits inside the guard, so an instance built with a null world, or
	 * with field_72995_K true, keeps only what super sets up from the texture list.
	 */
	public AdvancedSwordsmanTrainerEntity(EntityType type, World world) 
	{
		super(type, world, CartMobsHelper.A_SWORDSMAN_TRAINER_TEXTURES);
		
		if (world != null && !world.field_72995_K)
		{
		this.getEntityStats().setFaction(ModValues.CIVILIAN);
		this.getEntityStats().setFightingStyle(ModValues.SWORDSMAN);
		this.getEntityStats().setRace(ModValues.HUMAN);

		ItemStack hat = new ItemStack(CartArmors.RYUMA_HAT.get());
		this.func_184201_a(EquipmentSlotType.HEAD, hat);
		
		ItemStack shirt = new ItemStack(CartArmors.RYUMA_CHEST.get());
		this.func_184201_a(EquipmentSlotType.CHEST, shirt);

		this.func_184201_a(EquipmentSlotType.FEET, CartArmors.RYUMA_FEET.get().func_190903_i());
		
		// SWORDS has three entries, so nextInt(3) picks index 0, 1 or 2, and all three are
		// ModWeapons.SHUSUI, so any roll gives the same item. The stack then gets the boolean tag
		// isClone set to true before it is equipped.
		ItemStack randomSword = new ItemStack(SWORDS.get(this.field_70146_Z.nextInt(SWORDS.size())).get());
		randomSword.func_196082_o().func_74757_a("isClone", true);
		this.func_184201_a(EquipmentSlotType.MAINHAND, randomSword);

		// A WyHelper roll between 0 and 1000 is added to 2000, so a roll of 500 gives 2500 doriki.
		// Belly likewise becomes 20 plus a roll between 0 and 20, such as 20 + 7 = 27.
		this.setDoriki(2000 + WyHelper.randomWithRange(0, 1000));
		this.setBelly(20 + WyHelper.randomWithRange(0, 20));

		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(14);
		
		// The number given with each goal is its Minecraft priority, and lower numbers win when
		// goals compete. Sprinting and dash dodging (0) come before swimming and melee (1),
		// ability goals (2), wandering (3) and looking around (5).
		this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
		this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
		// Both target goals share number 2: attackers of this mob and nearby MonsterEntity
		// instances, so players become targets only by hurting it.
		this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<MonsterEntity>(this, MonsterEntity.class, true, true));
		this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal<>(this));
		this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
		this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 160, 3F));

		// The three swordsman techniques weigh 3 and the other six weigh 2. The suppliers mean
		// that only the goals MobsHelper picks are ever built. It is asked for 9 from these nine
		// entries, and each goal it returns is added at priority 2.
		WeightedList<Supplier<Goal>> goals = new WeightedList<>();
		goals.addEntry(() -> new ShiShishiSonsonWrapperGoal(this), 3F);
		goals.addEntry(() -> new SanbyakurokujuPoundHoWrapperGoal(this), 3F);
		goals.addEntry(() -> new HiryuKaenWrapperGoal(this), 3F);
		goals.addEntry(() -> new OTatsumakiWrapperGoal(this), 2F);
		goals.addEntry(() -> new YakkodoriWrapperGoal(this), 2F);
		goals.addEntry(() -> new SoruWrapperGoal(this), 2F);
		goals.addEntry(() -> new KamieWrapperGoal(this), 2F);
		goals.addEntry(() -> new GeppoWrapperGoal(this), 2F);
		goals.addEntry(() -> new SteelResovlveWrapperGoal(this), 2F);
		MobsHelper.getRandomizedGoals(this, 9, goals).forEach(goal -> this.field_70714_bg.func_75776_a(2, goal));
		
		MobsHelper.addBusoshokuHaki(this, 100);
		}
	}
	
	/**
	 * Starts from OPEntity's attribute set and overrides five attributes with fixed numbers shared
	 * by every trainer of this type.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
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
		QuestDataCapability.get(player);
		
		// Each call builds a new list, which a non-swordsman gets back empty; each ITTORYU_TRIALS
		// entry is cast to QuestId before it is added.
		List<QuestId> availableQuests = new ArrayList<>();

		if (entityProps.isSwordsman())
		{
			availableQuests.addAll(CartQuests.ITTORYU_TRIALS.stream().map(reg -> (QuestId) reg).collect(Collectors.toList()));
		}
		
		return availableQuests;
	}
	
	@Override
	public HakiType getTrainingHaki() 
	{
		return HakiType.BUSOSHOKU;
	}

	/**
	 * Being static, the list is filled before any constructor runs, so the constructor can index
	 * it even though it is declared last.
	 */
	protected static final List<Supplier<? extends Item>> SWORDS = Arrays.asList(ModWeapons.SHUSUI, ModWeapons.SHUSUI, ModWeapons.SHUSUI);
}
