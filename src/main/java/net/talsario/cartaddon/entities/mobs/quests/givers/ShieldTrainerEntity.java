/*
 * Sets up a civilian human trainer mob for the Shield fighting style and decides which quests it
 * offers a player. When it gets a world whose field_72995_K flag is false, the constructor sets
 * stats with doriki and belly rolls, applies brawler modifiers and toughness 12, and registers the
 * fixed behaviour and targeting goals. It then puts CartWeapons.BROGY_SHIELD in the main hand and
 * grants Busoshoku haki. Unlike the Saber and Santoryu trainers, it adds no randomized ability
 * goals. getAvailableQuests gives the Shield trials only to players whose fighting style is
 * Shield.
 */
package net.talsario.cartaddon.entities.mobs.quests.givers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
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
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity;
import xyz.pixelatedw.mineminenomi.api.enums.HakiType;
import xyz.pixelatedw.mineminenomi.api.helpers.FightingStyleHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Trainer for the Shield fighting style, offering the Shield trials to Shield users.
 * 
 * */
public class ShieldTrainerEntity extends TrainerEntity implements IHakiTrainer 
{

	/**
	 * Everything beyond the superclass call runs only past the guard below. With a null world, or
	 * with field_72995_K true, the trainer gets no stats, goals, shield or haki.
	 */
	public ShieldTrainerEntity(EntityType type, World world) 
	{
		super(type, world, CartMobsHelper.SABER_TRAINER_TEXTURES);

		if (world != null && !world.field_72995_K) 
		{
			this.getEntityStats().setFaction(ModValues.CIVILIAN);
			this.getEntityStats().setFightingStyle(CartValues.SHIELD);
			this.getEntityStats().setRace(ModValues.HUMAN);
			// Doriki is 2000 plus randomWithRange(0, 1000), so a roll of 250 gives 2250. Belly is
			// 20 plus randomWithRange(0, 20), so a roll of 0 gives 20.
			this.setDoriki(2000 + WyHelper.randomWithRange(0, 1000));
			this.setBelly(20 + WyHelper.randomWithRange(0, 20));
			// Same brawler modifiers and toughness base of 12 as the Saber trainer.
			FightingStyleHelper.applyBrawlerModifiers(this);
			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(12D);

			// Same fixed goals and numbers as the other trainers. Because no ability goals follow,
			// nothing is registered at number 2 on field_70714_bg.
			this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
	        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
	        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
	        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
	        // The trainer targets whatever hurt it and the nearest MonsterEntity, and both goals
	        // sit at number 2 on field_70715_bh.
	        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
	        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, MonsterEntity.class, true, true));
	        this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
	        this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
	        this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 160.0F, 3.0F));
	        
			// Apply Shield to the Shield Trainer
			ItemStack ace = new ItemStack(CartWeapons.BROGY_SHIELD.get());

			// The stack held in the variable ace is the shield, and it goes to MAINHAND. No item
			// is put in the off hand, chest or head here.
			this.func_184201_a(EquipmentSlotType.MAINHAND, ace);
			// Busoshoku haki is added with the value 100, the same type that getTrainingHaki
			// returns.
			MobsHelper.addBusoshokuHaki(this, 100);
		}
	}

	/**
	 * Same five base attribute overrides on top of OPEntity.createAttributes as the Saber and
	 * Santoryu trainers.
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
     * Returns a new list on each call. It holds all of CartQuests.SHIELD_TRIALS when the player's
     * fighting style, read through EntityStatsCapability, equals CartValues.SHIELD, and it is
     * empty for any other style.
     */
    public List<QuestId> getAvailableQuests(PlayerEntity player) 
    {
        IEntityStats entityProps = EntityStatsCapability.get(player);
        List<QuestId> availableQuests = new ArrayList<>();
        if(entityProps.getFightingStyle().equals(CartValues.SHIELD)) 
        {
            availableQuests.addAll(CartQuests.SHIELD_TRIALS);
        }
        return availableQuests;
    }

	/**
	 * Gives IHakiTrainer a constant answer that matches the haki granted in the constructor.
	 */
	public HakiType getTrainingHaki() 
	{
		return HakiType.BUSOSHOKU;
	}

}
