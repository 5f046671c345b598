/*
 * Defines a Bludgeon trainer mob. When built with a non-null world whose field_72995_K flag is
 * false, it sets its faction, fighting style and Oni race, and equips a random weapon from BLUNT.
 * It also rolls its doriki and belly, and registers movement, targeting, melee and randomly chosen
 * ability goals plus advanced Busoshoku Haki. createAttributes supplies its base attribute values.
 * Players whose fighting style is CartValues.BLUDGEON get CartQuests.BLUDGEON_TRIALS from
 * getAvailableQuests, and getTrainingHaki reports Busoshoku.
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
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.ConquerorOfThreeWorldsRagnarakuWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.DestroyerOfDeathThunderBaguaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.KundaliDragonSwarmWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.StrikingSwingWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.ThunderBaguaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.WhirlingMaceWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.OniAwakeningWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.PerceptionBlitzWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.ViciousRoarWrapperGoal;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BludgeonTrainerEntity extends TrainerEntity implements IHakiTrainer
{
	/**
	 * Everything after super runs only when world is non-null and its field_72995_K flag is false.
	 * Otherwise only the texture set passed to super applies, and no stats, equipment or goals are
	 * added.
	 */
	public BludgeonTrainerEntity(EntityType type, World world)
	{
		super(type, world, CartMobsHelper.BLUDGEON_TRAINER_TEXTURES);

		if(world != null && !world.field_72995_K)
		{
			this.getEntityStats().setFaction(ModValues.CIVILIAN);
			this.getEntityStats().setFightingStyle(CartValues.BLUDGEON);
			this.getEntityStats().setRace(CartValues.ONI);
			
			// Adds a fancy weapon to the Mace trainer
			ItemStack randonWeapon = new ItemStack(BLUNT.get(this.field_70146_Z.nextInt(BLUNT.size())).get());
			// The stack above comes from BLUNT via nextInt over its size: index 0 gives the MACE
			// and index 1 the HASSAIKAI. It is tagged with an "isClone" entry set to true before
			// going into the main hand.
			randonWeapon.func_196082_o().func_74757_a("isClone", true);
			this.func_184201_a(EquipmentSlotType.MAINHAND, randonWeapon);
			
			// Sets the correct values for the trainer
			this.setDoriki(2_000D + WyHelper.randomWithRange(0, 1000));
			// Doriki above is 2000 plus WyHelper.randomWithRange(0, 1000), and belly is 20 plus a
			// roll over 0 to 20. For example, rolls of 400 and 5 give 2400 doriki and 25 belly.
			this.setBelly(20D + WyHelper.randomWithRange(0, 20));
			// Toughness is set to 16 here rather than in createAttributes, so it only applies on
			// this guarded path.
			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(16.0D);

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
			this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 200F, 2.5F));
	
			// Fighting AI
	        WeightedList <Supplier<Goal>> goals = new WeightedList<>();
	        // Entries are suppliers, so each pick builds a new goal bound to this trainer. Eight
	        // of the nine entries weigh 3 and ConquerorOfThreeWorldsRagnarakuWrapperGoal weighs 2,
	        // for a total weight of 26.
	        goals.addEntry(() -> new ViciousRoarWrapperGoal(this), 3);
	        goals.addEntry(() -> new OniAwakeningWrapperGoal(this), 3);
	        goals.addEntry(() -> new ThunderBaguaWrapperGoal(this), 3);
	        goals.addEntry(() -> new StrikingSwingWrapperGoal(this), 3);
	        goals.addEntry(() -> new KundaliDragonSwarmWrapperGoal(this), 3);
	        goals.addEntry(() -> new WhirlingMaceWrapperGoal(this), 3);
	        goals.addEntry(() -> new ConquerorOfThreeWorldsRagnarakuWrapperGoal(this), 2);
	        goals.addEntry(() -> new DestroyerOfDeathThunderBaguaWrapperGoal(this), 3);
	        goals.addEntry(() -> new PerceptionBlitzWrapperGoal(this), 3);
	        
	        // getRandomizedGoals is asked for 10 against nine weighted entries. Every goal it
	        // returns is registered at priority 2, between the melee goal at 1 and the wander goal
	        // at 3.
	        MobsHelper.getRandomizedGoals(this, 10, goals).forEach(goal -> this.field_70714_bg.func_75776_a(2, goal));
	        
	        // Uses the advanced Busoshoku call with 100, whereas the dagger trainer uses plain
	        // addBusoshokuHaki.
	        MobsHelper.addAdvancedBusoshokuHaki(this, 100);
		}
	}
	
	/**
	 * Not called within this class. It starts from OPEntity.createAttributes and overrides five
	 * attributes, for example 325 for field_233818_a_ and 9 for field_233823_f_.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 60D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3F)
				.func_233815_a_(Attributes.field_233823_f_, 9D)
				.func_233815_a_(Attributes.field_233818_a_, 325D)
				.func_233815_a_(Attributes.field_233826_i_, 21D);
	}
    
	@Override
	protected boolean func_225511_J_() 
    {
        return true;
    }
	
	@Override
	public List<QuestId> getAvailableQuests(PlayerEntity player) 
	{
		// Only the player's fighting style decides the result: BLUDGEON players get every
		// BLUDGEON_TRIALS id, and anyone else gets an empty list rather than null.
		IEntityStats entityProps = EntityStatsCapability.get(player);
		QuestDataCapability.get(player);
		
		List<QuestId> availableQuests = new ArrayList<QuestId>();
		
		// If the player has the Bludgeon Fighting Style, then we'll add the Bludgeon Trials
		if(entityProps.getFightingStyle().equals(CartValues.BLUDGEON))
		{
			// map(reg -> reg) leaves each id unchanged. The ids land in a list built fresh on each
			// call, so callers can change it without touching CartQuests.BLUDGEON_TRIALS.
			availableQuests.addAll(CartQuests.BLUDGEON_TRIALS.stream().map(reg -> reg).collect(Collectors.toList()));
		}		
		// We return all available quests for that player
		return availableQuests;
	}

	@Override
	public HakiType getTrainingHaki() 
	{
		// Bludgeon trainer trains Busoshoku Haki
		return HakiType.BUSOSHOKU;
	}
	
	/**
	 * Static, so it is initialised before any constructor indexes it. Its two suppliers yield MACE
	 * and HASSAIKAI, and its size bounds the nextInt roll.
	 */
	protected static final List<Supplier<? extends Item>> BLUNT = Arrays.asList(ModWeapons.MACE, () -> ModWeapons.HASSAIKAI.get());
}
