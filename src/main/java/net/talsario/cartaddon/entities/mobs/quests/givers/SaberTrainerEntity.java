/*
 * Sets up a civilian human trainer mob for the Saber fighting style and decides which quests it
 * offers a player. When it gets a world whose field_72995_K flag is false, the constructor does
 * all the setup in one pass, in this order: stats with doriki and belly rolls, the fixed behaviour
 * and targeting goals, the Roger armor and weapon, a randomized set of ability goals drawn from a
 * weighted list, and Busoshoku haki. createAttributes builds static base attribute values on top
 * of those from OPEntity. getAvailableQuests returns the Saber trials only to Saber users, and
 * getTrainingHaki reports the same haki type that the constructor grants.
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
import net.talsario.cartaddon.entities.mobs.goals.abilities.saber.CircleParryWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.saber.DawnbreakerDashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.saber.FinalResortWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.saber.SpiderLilySliceWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.saber.WildFuryWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.saber.WildGambitWrapperGoal;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity;
import xyz.pixelatedw.mineminenomi.api.enums.HakiType;
import xyz.pixelatedw.mineminenomi.api.helpers.FightingStyleHelper;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Trainer for the Saber fighting style, offering the Saber trials to Saber users.
 * 
 * */
public class SaberTrainerEntity extends TrainerEntity implements IHakiTrainer 
{

	/**
	 * The superclass gets the Saber textures on every construction. Everything else sits behind
	 * the guard below, so an instance built with a null world, or with field_72995_K true, gets no
	 * stats, goals, equipment or haki from this constructor.
	 */
	public SaberTrainerEntity(EntityType type, World world) 
	{
		super(type, world, CartMobsHelper.SABER_TRAINER_TEXTURES);

		// Both checks are needed: the null check comes first, so field_72995_K is never read on a
		// null world.
		if (world != null && !world.field_72995_K) 
		{
			this.getEntityStats().setFaction(ModValues.CIVILIAN);
			this.getEntityStats().setFightingStyle(CartValues.SABER);
			this.getEntityStats().setRace(ModValues.HUMAN);
			// Doriki is 2000 plus WyHelper.randomWithRange(0, 1000), so a roll of 437 gives 2437.
			// Belly follows the same pattern with 20 plus randomWithRange(0, 20), so a roll of 5
			// gives 25.
			this.setDoriki(2000 + WyHelper.randomWithRange(0, 1000));
			this.setBelly(20 + WyHelper.randomWithRange(0, 20));
			// The Shield trainer calls this as well, but the Santoryu trainer does not.
			FightingStyleHelper.applyBrawlerModifiers(this);
			// Sets the Toughness base value of the Saber Trainer to 12.
			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(12D);

			// Fixed behaviour goals. The number passed with each goal is its priority.
			// SprintTowardsTargetGoal and DashDodgeTargetGoal share 0, and the randomized ability
			// goals added later all use 2, which sits between the melee goal's 1 and the walking
			// goal's 3.
			this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
	        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
	        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
	        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
	        // Targeting goals go on field_70715_bh instead of field_70714_bg. The trainer strikes
	        // back at whatever hurt it and seeks the nearest MonsterEntity, and both goals use the
	        // same number, 2.
	        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
	        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, MonsterEntity.class, true, true));
	        this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
	        this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
	        this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 160.0F, 3.0F));
	        

			// Apply Armor to the Saber Trainer
			ItemStack chest = new ItemStack(CartArmors.ROGER_CAPE.get());
			ItemStack hat = new ItemStack(CartArmors.ROGER_HAT.get());
			this.func_184201_a(EquipmentSlotType.CHEST, chest);
			this.func_184201_a(EquipmentSlotType.HEAD, hat);

			// Apply Ace to the Saber Trainer
			ItemStack ace = new ItemStack(CartWeapons.ROGERS_ACE.get());
			this.func_184201_a(EquipmentSlotType.MAINHAND, ace);

			// Apply moves to the Saber Trainer
            WeightedList<Supplier<Goal>> goals = new WeightedList<Supplier<Goal>>();
            // Each entry is a Supplier, so a goal object is built only when its get is called, and
            // each call builds a new goal bound to this trainer. The Saber abilities carry the
            // weights 3, 3, 3, 2, 2 and 1.
            goals.addEntry(() -> new SpiderLilySliceWrapperGoal(this), 3.0F);
            goals.addEntry(() -> new WildFuryWrapperGoal(this), 3.0F);
            goals.addEntry(() -> new WildGambitWrapperGoal(this), 3.0F);
            goals.addEntry(() -> new CircleParryWrapperGoal(this), 2.0F);
            goals.addEntry(() -> new FinalResortWrapperGoal(this), 2.0F);
            goals.addEntry(() -> new DawnbreakerDashWrapperGoal(this), 1.0F);

            
            // Three Rokushiki abilities from the base mod join the pool at weight 2 each. This
            // brings the list to nine entries, with weights totalling 3+3+3+2+2+1+2+2+2 = 20.
            goals.addEntry(() -> new SoruWrapperGoal(this), 2.0F);
            goals.addEntry(() -> new KamieWrapperGoal(this), 2.0F);
            goals.addEntry(() -> new GeppoWrapperGoal(this), 2.0F);
            // The count of 9 passed here equals the number of entries in the list. Each goal that
            // comes back is registered on field_70714_bg at number 2.
            MobsHelper.getRandomizedGoals(this, 9, goals).forEach(goal -> {
                this.field_70714_bg.func_75776_a(2, goal);
            });
            
            // Busoshoku haki is added with the value 100; this is the same haki type that
            // getTrainingHaki reports.
            MobsHelper.addBusoshokuHaki(this, 100);
		}
	}

	/**
	 * Starts from OPEntity.createAttributes and overrides five base attribute values. The Santoryu
	 * and Shield trainers use the same five values.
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
     * Builds a fresh list on each call. It holds all of CartQuests.SABER_TRIALS when the player's
     * fighting style, read through EntityStatsCapability, equals CartValues.SABER, and it is empty
     * for any other style.
     */
    public List<QuestId> getAvailableQuests(PlayerEntity player) 
    {
        IEntityStats entityProps = EntityStatsCapability.get(player);
        List<QuestId> availableQuests = new ArrayList<>();
        if(entityProps.getFightingStyle().equals(CartValues.SABER)) 
        {
            availableQuests.addAll(CartQuests.SABER_TRIALS);
        }
        return availableQuests;
    }

	/**
	 * Gives IHakiTrainer a constant answer that matches the Busoshoku haki granted in the
	 * constructor.
	 */
	public HakiType getTrainingHaki() 
	{
		return HakiType.BUSOSHOKU;
	}

}
