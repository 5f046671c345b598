/*
 * A melee commander mob with a faction. On the server side, the constructor picks a fighting style
 * at random, sets its faction and race, adds Oni abilities, and then calls setDetails to add
 * texture, equipment and style goals. It also rolls doriki and belly and adds combat goals.
 * Through ICommandReceiver it stores the last command, its sender and a timestamp; only a
 * revolutionary sender with the chief-of-staff rank may issue commands. checkSpawnRules gates
 * spawning on a configured percent chance before deferring to the base rules.
 */
package net.talsario.cartaddon.entities.mobs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.abilities.brawler.BrawlerPassiveBonusesAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.ChargedPunchWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CartCommanderEntity extends OPEntity implements ICommandReceiver {
	
	/**
	 * Candidate styles, drawn uniformly in the constructor; setDetails tests the first through
	 * isBrawler and the rest by equality.
	 */
	private static final ResourceLocation[] STYLES = { ModValues.BRAWLER, CartValues.RYUSOKEN, CartValues.BLUDGEON, CartValues.HASSHOKEN };
	/**
	 * Faction-to-weapon-list table read by setBludgeonDetails; REVOLUTIONARY is its only key.
	 */
	private static final Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> MELEE_FACTION_WEAPONS = createFactionWeaponsMap();
	
	/**
	 * Command state written by setCurrentCommand; currentCommand starts as IDLE until a command
	 * arrives.
	 */
	private long lastCommandTime;
	private LivingEntity lastCommandSender;
	private NPCCommand currentCommand = NPCCommand.IDLE;
	
	
	static Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> createFactionWeaponsMap() {
		Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> map = new HashMap<ResourceLocation, ArrayList<Supplier<? extends Item>>>();
		map.put(ModValues.REVOLUTIONARY, CartMobsHelper.BLUDGEON_WEAPONS);
		
		return map;
	}
	
	public CartCommanderEntity(EntityType type, World world, ResourceLocation faction) {
		super(type, world, null);
		
		// When world is null or its field_72995_K flag is set, setup stops here, so no stats,
		// goals, equipment or doriki are assigned.
		if (world == null || world.field_72995_K)
			return;
		
		ResourceLocation style = STYLES[this.func_70681_au().nextInt(STYLES.length)];
		
		// Faction and style must be stored before setDetails, which branches on both.
		this.getEntityStats().setFaction(faction);
		this.getEntityStats().setFightingStyle(style);
		this.getEntityStats().setRace(CartValues.ONI);
		CartMobsHelper.addOniAbilities(this, 4);
		
		this.setDetails();
		
		boolean isHardDifficulty = this.isAboveNormalDifficulty();
		// The second roll applies only above normal difficulty. For example, rolls of 1200 and 300
		// give 7500 doriki on hard, or 7200 otherwise.
		this.setDoriki(6000 + WyHelper.randomWithRange(0, 2000) + (isHardDifficulty ? WyHelper.randomWithRange(0, 500) : 0));
		// For example, a roll of 15 gives 45 belly.
		this.setBelly(30 + WyHelper.randomWithRange(0, 20));
		
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a((double)6);
		this.func_110148_a(ModAttributes.ATTACK_RANGE.get()).func_111128_a(1.3D);
		this.func_110148_a(ModAttributes.GCD.get()).func_111128_a((double)40);
		
		MobsHelper.addBasicNPCGoals(this);
		CommandAbility.addCommandGoals(this);
		// JumpOutOfHoleGoal and DashDodgeTargetGoal share priority 0, ahead of the melee goal at
		// 1.
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
        this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 200, 3));
		
	   	MobsHelper.addBusoshokuHaki(this, 45);
	}
	
	/**
	 * Factory with the (type, world) shape that fixes the faction to REVOLUTIONARY.
	 */
	public static CartCommanderEntity createRevolutionaryCommader(EntityType type, World world) {
		return new CartCommanderEntity(type, world, ModValues.REVOLUTIONARY);
	}
	
	/**
	 * The random speed, damage, health and armor values are drawn when this method runs, so
	 * everything built from one returned map shares that single roll.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 50.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.45D)
				.func_233815_a_(Attributes.field_233823_f_, (double)WyHelper.randomWithRange(7, 10))
				.func_233815_a_(Attributes.field_233818_a_, (double)WyHelper.randomWithRange(250, 350))
				.func_233815_a_(Attributes.field_233826_i_, (double)WyHelper.randomWithRange(8, 14));
	}
	
	
	@Override
	protected boolean func_225511_J_() {
		return true;
	}
	
	
	/**
	 * Revolutionary texture and cape come first; chooseTexture then runs for every faction, and
	 * exactly one style branch adds that style's goals or weapon.
	 */
	private void setDetails() {
		IEntityStats props = this.getEntityStats();
		if(props.isRevolutionary())
			this.setRevDetails();
		this.chooseTexture();
		
		if(props.isBrawler())
			this.setBrawlerDetails();
		else if(props.getFightingStyle().equals(CartValues.RYUSOKEN))
			this.setRyusokenDetails();
		else if(props.getFightingStyle().equals(CartValues.BLUDGEON))
			this.setBludgeonDetails();
		else if(props.getFightingStyle().equals(CartValues.HASSHOKEN))
			this.setHasshokenDetails();
	}
	
	/**
	 * The brawler, Ryusoken and Hasshoken setups all add the always-active passive bonus goal and
	 * the charged punch goal; they differ only in which ability helper they call and its count.
	 */
	private void setBrawlerDetails() {
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
		MobsHelper.addBrawlerAbilities(this, 3);
    	this.field_70714_bg.func_75776_a(3, new ChargedPunchWrapperGoal(this));
	}
	
	private void setRyusokenDetails() {
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
		CartMobsHelper.addRyusokenAbilities(this, 3);
    	this.field_70714_bg.func_75776_a(3, new ChargedPunchWrapperGoal(this));
	}
	
	private void setBludgeonDetails() {
		// The weapon is drawn from this faction's list. It is dyed only for revolutionaries and
		// only when the item is an IDyeableArmorItem.
		ItemStack blunt = this.getRandomSword(MELEE_FACTION_WEAPONS.get(this.getEntityStats().getFaction()));
		if(this.getEntityStats().isRevolutionary() && blunt.func_77973_b() instanceof IDyeableArmorItem)
		    blunt.func_190925_c("display").func_74768_a("color", CartMobsHelper.REV_COLORS.getRGB());
		this.func_184201_a(EquipmentSlotType.MAINHAND, blunt);
		CartMobsHelper.addBludgeonAbilities(this, 3);
	}
	
	private void setHasshokenDetails() {
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
		CartMobsHelper.addHasshokenAbilities(this, 2);
    	this.field_70714_bg.func_75776_a(3, new ChargedPunchWrapperGoal(this));
	}
	
	/**
	 * Sets the revolutionary textures and puts a cape dyed with REV_COLORS in the chest slot.
	 */
	private void setRevDetails() {
		this.setTextures(CartMobsHelper.REV_COMMADER_TEXTURES);
		ItemStack cape = new ItemStack(ModArmors.PIRATE_CAPTAIN_CAPE.get());
		cape.func_190925_c("display").func_74768_a("color", CartMobsHelper.REV_COLORS.getRGB());
		this.func_184201_a(EquipmentSlotType.CHEST, cape);
	}
	
	/**
	 * Both sides must be revolutionary, and the sender must also hold the chief-of-staff rank;
	 * every other case refuses.
	 */
	@Override
	public boolean canReceiveCommandFrom(LivingEntity commandSender) {
		if (!this.getEntityStats().isRevolutionary())
			return false;
		IEntityStats senderProps = EntityStatsCapability.get(commandSender);
		if (!senderProps.isRevolutionary() )
			return false;
		if (senderProps.hasRevolutionaryRank(FactionHelper.RevolutionaryRank.CHIEF_OF_STAFF))
			return true;
		
		return false;
	}

	@Override
	public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
		// Timestamps the command with the world's func_82737_E value so getLastCommandTime can
		// report when it was given.
		this.lastCommandTime = this.field_70170_p.func_82737_E();
		this.lastCommandSender = commandSender;
		this.currentCommand = command;
	}

	@Override
	public boolean canMaintainCommand() {
		// With no sender recorded, or one failing func_70089_S, the command is kept; otherwise it
		// lasts only while the sender is not rogue.
		if (this.lastCommandSender == null || !this.lastCommandSender.func_70089_S())
			return true;

		IEntityStats props = EntityStatsCapability.get(this.lastCommandSender);
		return !props.isRogue();
	}

	@Override
	public NPCCommand getCurrentCommand() {
		return this.currentCommand;
	}

	@Nullable
	@Override
	public LivingEntity getLastCommandSender() {
		return this.lastCommandSender;
	}

	@Override
	public long getLastCommandTime() {
		return this.lastCommandTime;
	}
	
	/**
	 * The roll is uniform in [0, 100). With a configured chance of 25, a roll of 30 rejects the
	 * spawn, while a roll of 10 passes on to the base OPEntity rules.
	 */
	public static boolean checkSpawnRules(EntityType<? extends OPEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
        double chance = random.nextDouble() * 100.0D;
        if (chance > CartCommonConfig.INSTANCE.getRevCommanderSpawnChance())
            return false;
        return OPEntity.checkSpawnRules(type, world, reason, pos, random);
    }
}
