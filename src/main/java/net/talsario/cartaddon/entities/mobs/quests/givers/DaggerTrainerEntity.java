/*
 * Defines a Dagger trainer mob with human race. When built with a non-null world whose
 * field_72995_K flag is false, it sets its stats, a dagger from DAGGER, a coloured bicorne and
 * pirate captain cape, and rolled doriki and belly. It also registers movement, targeting, melee,
 * nine weighted ability goals and Busoshoku Haki. createAttributes gives its base attributes.
 * getAvailableQuests offers CartQuests.DAGGER_TRIALS only to players whose fighting style is
 * CartValues.DAGGER, and getTrainingHaki reports Busoshoku.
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
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dagger.BackstabWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dagger.BlinkWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dagger.BlinkstepCounterWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dagger.DanceOfDeathWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dagger.QuickstabWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dagger.VenomNeedleWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.dagger.WhirlingFangWrapperGoal;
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
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DaggerTrainerEntity extends TrainerEntity implements IHakiTrainer
{
	/**
	 * All setup after super is skipped when world is null or its field_72995_K flag is true,
	 * leaving only the texture set from CartMobsHelper.A_DAGGER_TRAINER_TEXTURES.
	 */
	public DaggerTrainerEntity(EntityType type, World world)
	{
		super(type, world, CartMobsHelper.A_DAGGER_TRAINER_TEXTURES);

		if(world != null && !world.field_72995_K)
		{
			this.getEntityStats().setFaction(ModValues.CIVILIAN);
			this.getEntityStats().setFightingStyle(CartValues.DAGGER);
			this.getEntityStats().setRace(ModValues.HUMAN);

			// Adds a fancy weapon to the Buggy trainer
			ItemStack randomDagger = new ItemStack(DAGGER.get(this.field_70146_Z.nextInt(DAGGER.size())).get());
			// DAGGER holds three entries that all supply CartWeapons.BUGGY_DAGGER, so whichever
			// index nextInt(3) returns, the main hand gets the same item. That item is tagged
			// "isClone" true.
			randomDagger.func_196082_o().func_74757_a("isClone", true);
			this.func_184201_a(EquipmentSlotType.MAINHAND, randomDagger);   
			
			// Sets the correct values for the trainer
			this.setDoriki(2_000D + WyHelper.randomWithRange(0, 1000));
			// Doriki above is 2000 plus a 0 to 1000 roll, and belly is 20 plus a 0 to 20 roll. For
			// example, rolls of 750 and 12 give 2750 and 32.
			this.setBelly(20D + WyHelper.randomWithRange(0, 20));
			// Toughness is 14 here, two below the bludgeon trainer's 16.
			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(14.0D);

	        // Adds a fancy armor to the Buggy trainer
	        ItemStack capeStack = new ItemStack(ModArmors.PIRATE_CAPTAIN_CAPE.get());
	        // The cape's "display" compound gets an integer "color" entry. stackNBT is then
	        // reassigned to the bicorne's compound, so the cape's value must be written first.
	        CompoundNBT stackNBT = capeStack.func_190925_c("display");
	        stackNBT.func_74768_a("color", 16146690);
	        
	        ItemStack bicorneStack = ModArmors.BICORNE.get().func_190903_i();
	        stackNBT = bicorneStack.func_190925_c("display");
	        stackNBT.func_74768_a("color", 13459968);
	               
	        // Head receives the bicorne and chest the cape, each already carrying its own "color"
	        // value, so the outfit is fixed when the trainer is constructed.
	        this.func_184201_a(EquipmentSlotType.HEAD, bicorneStack);
	        this.func_184201_a(EquipmentSlotType.CHEST, capeStack);

			// Basic AI
			this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
			this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
			this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
			
			// Targeting AI
			this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, MonsterEntity.class, true, true));

			// Combat AI
			this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
			this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
			// Dodge arguments are 160 and 3.0 here, against 200 and 2.5 for the bludgeon trainer.
			this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 160.0f, 3.0f));
	
	        // Fighting AI
	        WeightedList <Supplier<Goal>> goals = new WeightedList<>();
	        // Three entries weigh 3 and six weigh 2, for a total weight of 21. Kamie and Geppo
	        // come from the base rokushiki goals, and the rest from the dagger package.
	        goals.addEntry(() -> new BackstabWrapperGoal(this), 3);
	        goals.addEntry(() -> new BlinkWrapperGoal(this), 3);
	        goals.addEntry(() -> new BlinkstepCounterWrapperGoal(this), 3);
	        goals.addEntry(() -> new DanceOfDeathWrapperGoal(this), 2);
	        goals.addEntry(() -> new QuickstabWrapperGoal(this), 2);
	        goals.addEntry(() -> new KamieWrapperGoal(this), 2);
	        goals.addEntry(() -> new GeppoWrapperGoal(this), 2);
	        goals.addEntry(() -> new VenomNeedleWrapperGoal(this), 2);
	        goals.addEntry(() -> new WhirlingFangWrapperGoal(this), 2);

	        // The count 9 matches the nine entries. Each returned goal is registered at priority
	        // 2, alongside no other movement goal at that priority.
	        MobsHelper.getRandomizedGoals(this, 9, goals).forEach(goal -> this.field_70714_bg.func_75776_a(2, goal));

	        // Plain Busoshoku Haki at 100, unlike the bludgeon trainer's advanced variant.
	        MobsHelper.addBusoshokuHaki(this, 100);
		}
	}
	
	/**
	 * Not called in this class. It starts from OPEntity.createAttributes and overrides five
	 * values, for example 300 for field_233818_a_, 12 for field_233823_f_ and 18 for
	 * field_233826_i_.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 60D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3D)
				.func_233815_a_(Attributes.field_233823_f_, 12D)
				.func_233815_a_(Attributes.field_233818_a_, 300D)
				.func_233815_a_(Attributes.field_233826_i_, 18D);
	}
	
	@Override
	protected boolean func_225511_J_() 
    {
        return true;
    }

	@Override
	public List<QuestId> getAvailableQuests(PlayerEntity player) 
	{
		// The result depends only on the fighting style: DAGGER players get all DAGGER_TRIALS ids,
		// and anyone else gets an empty list.
		IEntityStats entityProps = EntityStatsCapability.get(player);
		QuestDataCapability.get(player);
		
		List<QuestId> availableQuests = new ArrayList<QuestId>();
		
		// If the player has the Dagger Fighting Style, then we'll add the Dagger Trials
		if(entityProps.getFightingStyle().equals(CartValues.DAGGER))
		{
			// The identity map and collect produce a copy, which is appended to a list created per
			// call, so changing the returned list leaves CartQuests.DAGGER_TRIALS untouched.
			availableQuests.addAll(CartQuests.DAGGER_TRIALS.stream().map(reg -> reg).collect(Collectors.toList()));
		}		
		// We return all available quests for that player
		return availableQuests;
	}

	@Override
	public HakiType getTrainingHaki() 
	{
		// Dagger trainer trains Busoshoku Haki
		return HakiType.BUSOSHOKU;
	}

	/**
	 * Static and initialised before any constructor reads it. Its three suppliers, two direct and
	 * one lambda, all resolve to CartWeapons.BUGGY_DAGGER, and its size of 3 bounds the nextInt
	 * roll.
	 */
	protected static final List<Supplier<? extends Item>> DAGGER = Arrays.asList(CartWeapons.BUGGY_DAGGER, CartWeapons.BUGGY_DAGGER, () -> CartWeapons.BUGGY_DAGGER.get());

}
