/*
 * A faction-specific human NPC whose constructor sets up its stats, equipment and AI goals, and
 * does so only when the world is not client-side. The faction picks a random fighting style.
 * setDetails then applies faction textures and style-specific weapons and ability goals. The
 * flintlock ranged attack tracks the current target so that the first shot at each new target is
 * weakened. Marine and revolutionary ruffians accept commands from senders of the same faction
 * with a high enough rank. A configurable roll gates spawning before the base spawn rules run.
 */
package net.talsario.cartaddon.entities.mobs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.abilities.brawler.BrawlerPassiveBonusesAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.FightingStyleHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ClimbOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.HandleCannonGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.RunAwayFromFearGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.GenkotsuMeteorWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SuplexWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.KaenBoshiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.SakuretsuSabotenBoshiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.TetsuBoshiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.sniper.TokuyoAburaBoshiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.HiryuKaenWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.ShiShishiSonsonWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.YakkodoriWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Works as a melee mob and as a ranged shooter through func_82196_d, and stores the last command
 * issued to it so the command goals can read it back.
 */
public class RuffianEntity extends OPEntity implements IRangedAttackMob, ICommandReceiver {
	
	/**
	 * Each style array is indexed uniformly in the constructor, so a pirate gets swordsman, sniper
	 * or HASSHOKEN with 1 in 3 odds each, and a bandit gets one of two styles with 1 in 2 odds.
	 */
	private static final ResourceLocation[] PIRATE_STYLES = new ResourceLocation[]{ModValues.SWORDSMAN, ModValues.SNIPER, CartValues.HASSHOKEN};
	private static final ResourceLocation[] BANDIT_STYLES = new ResourceLocation[]{ModValues.SWORDSMAN, ModValues.SNIPER};
	private static final ResourceLocation[] REV_STYLES = new ResourceLocation[]{ModValues.SWORDSMAN, ModValues.SNIPER, CartValues.RYUSOKEN};
	private static final ResourceLocation[] MARINE_STYLES = new ResourceLocation[]{ModValues.SWORDSMAN, ModValues.SNIPER, ModValues.BRAWLER};
	
	/**
	 * Maps a faction to the sword list setSwordsmanDetails draws from; revolutionaries share the
	 * marine list.
	 */
	private static final Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> MELEE_FACTION_WEAPONS = createFactionWeaponsMap();
	
	/**
	 * Set by setCurrentCommand: the world time value, the sender and the command last received.
	 */
	private long lastCommandTime;
	private LivingEntity lastCommandSender;
	private NPCCommand currentCommand = NPCCommand.IDLE;
	/**
	 * The ranged attack compares this with the current target to tell when it has switched
	 * targets, which resets firstShot.
	 */
	private LivingEntity lastTarget;
	private boolean firstShot = true;
	
	private static Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> createFactionWeaponsMap() {
		Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> map = new HashMap<>();
		map.put(ModValues.PIRATE, CartMobsHelper.PIRATE_SWORDS2);
		map.put(ModValues.MARINE, CartMobsHelper.MARINE_SWORDS2);
		map.put(ModValues.BANDIT, CartMobsHelper.BANDIT_SWORDS2);
		map.put(ModValues.REVOLUTIONARY, CartMobsHelper.MARINE_SWORDS2);
		return map;
	}

	/**
	 * The parent is given a null texture array; the textures are assigned later by the faction
	 * branches of setDetails.
	 */
	public RuffianEntity(EntityType type, World world, ResourceLocation faction) {
		super(type, world, (ResourceLocation[])null);

        // Stats, equipment and goals are only set up here, so on the client side the entity is
        // constructed with none of them.
        if (world != null && !world.field_72995_K) {
        	
            // The faction must be set before setDetails, because the isPirate, isMarine and
            // similar checks there read it.
            this.getEntityStats().setFaction(faction);
            
            ResourceLocation style;
            if(faction.equals(ModValues.PIRATE)) {
            	style = PIRATE_STYLES[this.func_70681_au().nextInt(PIRATE_STYLES.length)];
            } else if(faction.equals(ModValues.MARINE)) {
            	style = MARINE_STYLES[this.func_70681_au().nextInt(MARINE_STYLES.length)];
            } else if(faction.equals(ModValues.BANDIT)) {
            	style = BANDIT_STYLES[this.func_70681_au().nextInt(BANDIT_STYLES.length)];
            } else if (faction.equals(ModValues.REVOLUTIONARY)) {
            	style = REV_STYLES[this.func_70681_au().nextInt(REV_STYLES.length)];
            } else {
            	// A faction that matches none of the four known ones falls back to the pirate
            	// style list.
            	style = PIRATE_STYLES[this.func_70681_au().nextInt(PIRATE_STYLES.length)];
            }

            this.getEntityStats().setFightingStyle(style);
            this.getEntityStats().setRace(ModValues.HUMAN);
            // The race is set to HUMAN first, so the pirate branch inside setDetails can overwrite
            // it with FISHMAN.
            this.setDetails();
    		boolean isHardDifficulty = this.isAboveNormalDifficulty();
    			
    		// Doriki is 1000 plus randomWithRange(0, 1500), plus a further randomWithRange(0, 500)
    		// on harder difficulty; rolls of 700 and 200 give 1900.
    		this.setDoriki(1000.0 + WyHelper.randomWithRange(0, 1500) + (isHardDifficulty ? WyHelper.randomWithRange(0, 500) : 0.0));
    		this.setBelly(5.0 + WyHelper.randomWithRange(0, 5));
    		
    		this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(60D);
    		
    		// Easier difficulties shrink the follow range
    		if (this.field_70170_p.func_175659_aa().func_151525_a() <= 2) {
                float mod = 1f;
    			// The base value is divided by mod, so the 30 set in createAttributes becomes 15
    			// on EASY and 24 on NORMAL, and stays 30 on HARD. Any other difficulty takes the
    			// default branch and is also left unchanged.
    			switch(this.field_70170_p.func_175659_aa()) {
    			case EASY:
    				mod = 2.0F;
    				break;
    			case NORMAL:
    				mod = 1.25F;
    				break;
    			case HARD:
    			default:
    				mod = 1.0F;
    				break;
    			}
    			ModifiableAttributeInstance attr = this.func_110148_a(Attributes.field_233819_b_);
    			attr.func_111128_a(attr.func_111125_b() / (double)mod);
    		}
    		
    		ItemStack hat = new ItemStack((IItemProvider) ModArmors.FRANKY_GLASSES.get());
    		this.func_184201_a(EquipmentSlotType.HEAD, hat);
    		
    		// Only revolutionaries get the dyed cape; the color is written into the stack's
    		// display tag as an RGB int.
    		if(faction.equals(ModValues.REVOLUTIONARY)) {
    			ItemStack shirt = new ItemStack((IItemProvider) CartArmors.DRIPPY_CAPE.get());
    			shirt.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#44533c").getRGB());
    			this.func_184201_a(EquipmentSlotType.CHEST, shirt);
    		}
    		
    		MobsHelper.addBasicNPCGoals(this);
    		CommandAbility.addCommandGoals(this);
    		
    		// nextInt(10) > 3 passes for 4 to 9, so about 6 in 10 ruffians can climb out of holes.
    		// The fear goal below passes for 0 to 2, about 3 in 10.
    		if(this.func_70681_au().nextInt(10) > 3) {
    			this.field_70714_bg.func_75776_a(0, new ClimbOutOfHoleGoal(this));
    		}
    		
    		if(this.func_70681_au().nextInt(10) < 3) {
    			this.field_70714_bg.func_75776_a(0, new RunAwayFromFearGoal(this, 1.5D, 3D));
    		}
    		
    		this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.15D, true));
    		
    		// Only marines and pirates get the cannon goal; bandits and revolutionaries never do.
    		if(this.getEntityStats().isMarine() || this.getEntityStats().isPirate()) {
    			this.field_70714_bg.func_75776_a(2, new HandleCannonGoal(this));
    		}
        }
	}
	
	/**
	 * Each factory fixes the faction passed to the shared constructor.
	 */
	public static RuffianEntity createMarineChiefPettyOfficer(EntityType type, World world) {
		return new RuffianEntity(type, world, ModValues.MARINE);
	}
	
	public static RuffianEntity createPirateIntelOfficer(EntityType type, World world) {
		return new RuffianEntity(type, world, ModValues.PIRATE);
	}
	
	public static RuffianEntity createBanditRuffian(EntityType type, World world) {
		return new RuffianEntity(type, world, ModValues.BANDIT);
	}
	
	public static RuffianEntity createRevIntelController(EntityType type, World world) {
		return new RuffianEntity(type, world, ModValues.REVOLUTIONARY);
	}
	
	/**
	 * The random ranges are rolled once per call of this method, not per entity, so every ruffian
	 * built from the same attribute map shares those base values.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 30D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3F)
				.func_233815_a_(Attributes.field_233823_f_, WyHelper.randomWithRange(1, 2))
				.func_233815_a_(Attributes.field_233818_a_, WyHelper.randomWithRange(30, 45))
				.func_233815_a_(Attributes.field_233826_i_, WyHelper.randomWithRange(0, 5));
        
	}
	
	/**
	 * Fires only when the main hand holds the flintlock and there is a target. Sniper ruffians are
	 * given that flintlock and a RangedAttackGoal in setSniperDetails.
	 */
	public void func_82196_d(LivingEntity target, float velocity) {
		if(this.func_184614_ca() == null)
			return;
		
		if(!this.func_184614_ca().func_77973_b().equals(ModWeapons.FLINTLOCK.get()))
			return;
		
		if(this.func_70638_az() == null)
			return;
		
		// A new or changed target resets firstShot, so the special first shot happens once per
		// target and not once per entity.
		if(this.lastTarget == null || this.lastTarget != this.func_70638_az()){
			this.lastTarget = this.func_70638_az();
			this.firstShot = true;
		}
			
		// The harder check uses the local difficulty at the mob's position; when it passes, the
		// 4-damage normal bullet is replaced by a 5-damage kairoseki bullet.
		boolean isHardDifficulty = this.field_70170_p.func_175649_E(this.func_233580_cy_()).func_193845_a(Difficulty.NORMAL.ordinal());
		
		AbilityProjectileEntity proj = new NormalBulletProjectile(this.field_70170_p, this);
		proj.setDamage(4);
		
		if (isHardDifficulty) {
			proj = new KairosekiBulletProjectile(this.field_70170_p, this);
			proj.setDamage(5);
		}
		
		// The first shot at a target gets damage -1, whichever bullet type was chosen.
		if(this.firstShot)
			proj.setDamage(-1);
		
		// Spread is 16 minus six times the difficulty value, floored at 0, so values 1, 2 and 3
		// give 10, 4 and 0. The first shot always uses 20.
		float inaccuracy = Math.max(0, 16 - (this.field_70170_p.func_175659_aa().func_151525_a() * 6));
		
		if(this.firstShot)
			inaccuracy = 20;
		
		// The bullet leaves along the mob's current pitch and yaw at speed 3 with the inaccuracy
		// computed above.
		proj.func_234612_a_(this, this.field_70125_A, this.field_70177_z, 0.0F, 3F, inaccuracy);
			
		this.field_70170_p.func_217376_c(proj);
		// Pitch is 0.75 plus a quarter of a float from nextFloat, so it falls between 0.75 and
		// 1.0.
		this.field_70170_p.func_184133_a((PlayerEntity)null, this.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.5F, 0.75F + this.func_70681_au().nextFloat() / 4);

		// Cleared only after a bullet is actually spawned; the early returns above leave it
		// unchanged.
		this.firstShot = false;
		
	}
	
	@Override
	protected boolean func_225511_J_() {
		return true;
	}
	
	/**
	 * The faction branch runs first so textures, and for pirates possibly the race, are in place
	 * before chooseTexture. The style branch then adds weapons and goals. Each chain stops at its
	 * first match.
	 */
	private void setDetails() {
		IEntityStats props = this.getEntityStats();
		
		if (props.isPirate())
			this.setPirateDetails();
		else if (props.isMarine()) 
			this.setMarineDetails();
		else if (props.isBandit()) 
			this.setBanditDetails();
		else if (props.isRevolutionary()) 
			this.setRevDetails();
		
		this.chooseTexture();
		
		// HASSHOKEN and RYUSOKEN are compared by resource location because the stats object has no
		// dedicated checks for them.
		if (props.isSwordsman()) 
			this.setSwordsmanDetails();
		else if (props.isSniper()) 
			this.setSniperDetails();
		else if (props.getFightingStyle().equals(CartValues.HASSHOKEN)) 
			this.setHasshokenDetails();
		else if (props.getFightingStyle().equals(CartValues.RYUSOKEN)) 
			this.setRyusokenDetails();
		else if (props.isBrawler()) 
			this.setBrawlerDetails();
	}
	
	private void setSwordsmanDetails() {
		// The sword comes from the list mapped to the entity's faction in MELEE_FACTION_WEAPONS.
		ItemStack randomSword = this.getRandomSword(MELEE_FACTION_WEAPONS.get(getEntityStats().getFaction()));
		// Only items that are IDyeableArmorItem are tinted, using marine blue or the revolutionary
		// color; other swords keep their default look.
		if (getEntityStats().isMarine() && randomSword.func_77973_b() instanceof IDyeableArmorItem) {
			randomSword.func_190925_c("display").func_74768_a("color", MobsHelper.MARINE_BLUE_COLOR.getRGB());
		}
		else if (getEntityStats().isRevolutionary() && randomSword.func_77973_b() instanceof IDyeableArmorItem) {
			randomSword.func_190925_c("display").func_74768_a("color", CartMobsHelper.REV_COLORS.getRGB());
		}
		this.func_184201_a(EquipmentSlotType.MAINHAND, randomSword);
		boolean isHardDifficulty = this.isAboveNormalDifficulty();
			
		// On harder difficulty one technique goal is drawn from weights 3, 2 and 1, about 3/6, 2/6
		// and 1/6 of the total, and added at priority 2.
		if (isHardDifficulty) {
			WeightedList<Supplier<Goal>> goals = new WeightedList<>();
			goals.addEntry(() -> new HiryuKaenWrapperGoal(this), 3);
			goals.addEntry(() -> new ShiShishiSonsonWrapperGoal(this), 2);
			goals.addEntry(() -> new YakkodoriWrapperGoal(this), 1);

			MobsHelper.getRandomizedGoals(this, 1, goals).forEach((g) ->
			{
				this.field_70714_bg.func_75776_a(2, g);
			});
		}
		
	}
	
	/**
	 * The flintlock equipped here is the item func_82196_d checks for before shooting. The
	 * RangedAttackGoal uses speed 1.0, interval 40 and range 15.
	 */
	private void setSniperDetails() {
		this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack((IItemProvider) ModWeapons.FLINTLOCK.get()));
		this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.0D, 40, 15.0F));
		
	    boolean isHardDifficulty = this.isAboveNormalDifficulty();
		
		// The weights 3, 2, 1 and 1 sum to 7, so KaenBoshi is picked about 3/7 of the time. The
		// numbers passed to some wrappers are constructor arguments of those goals.
		if (isHardDifficulty) {
			WeightedList<Supplier<Goal>> goals = new WeightedList<>();
			goals.addEntry(() -> new KaenBoshiWrapperGoal(this, 50), 3);
			goals.addEntry(() -> new TokuyoAburaBoshiWrapperGoal(this), 2);
			goals.addEntry(() -> new TetsuBoshiWrapperGoal(this, 60), 1);
			goals.addEntry(() -> new SakuretsuSabotenBoshiWrapperGoal(this, 60), 1);

			MobsHelper.getRandomizedGoals(this, 1, goals).forEach((g) ->
			{
				this.field_70714_bg.func_75776_a(2, g);
			});
		}
	}
	
	/**
	 * HASSHOKEN and RYUSOKEN both keep the brawler passive bonuses active through a priority-0
	 * goal and then add their own ability set with 1 passed as the count.
	 */
	private void setHasshokenDetails() {
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
		CartMobsHelper.addHasshokenAbilities(this, 1);
	}
	
	private void setRyusokenDetails() {
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
		CartMobsHelper.addRyusokenAbilities(this, 1);
	}
	
	/**
	 * Brawlers get brawler modifiers, and on harder difficulty one technique goal drawn from
	 * weights 3, 2 and 1.
	 */
	private void setBrawlerDetails() {
		FightingStyleHelper.applyBrawlerModifiers(this);
		boolean isHardDifficulty = this.isAboveNormalDifficulty();
			
		if (isHardDifficulty) {
			WeightedList<Supplier<Goal>> goals = new WeightedList<>();
			goals.addEntry(() -> new GenkotsuMeteorWrapperGoal(this), 3);
			goals.addEntry(() -> new SuplexWrapperGoal(this), 2);
			goals.addEntry(() -> new HakaiHoWrapperGoal(this), 1);

			MobsHelper.getRandomizedGoals(this, 1, goals).forEach((g) ->
			{
				this.field_70714_bg.func_75776_a(2, g);
			});
		}
	}
	
	private void setMarineDetails() {
		this.setTextures(CartMobsHelper.MARINE_RUFFIAN_TEXTURES);
	}
	
	/**
	 * Pirates start with human ruffian textures. With nextInt(10) < 3, about 3 in 10, the race
	 * becomes FISHMAN, a data update is queued and the texture list is swapped to the fishman set.
	 */
	private void setPirateDetails() {
		this.setTextures(CartMobsHelper.PIRATE_RUFFIAN_TEXTURES);
		if (this.field_70170_p.func_201674_k().nextInt(10) < 3) {
			this.getEntityStats().setRace(ModValues.FISHMAN);
			this.queueEntityDataUpdate();
			this.setTextures(CartMobsHelper.PIRATE_FISHMAN_RUFFIAN_TEXTURES);
		}
	}
	
	private void setBanditDetails() {
		this.setTextures(CartMobsHelper.BANDIT_RUFFIAN_TEXTURES);
	}
	
	private void setRevDetails() {
		this.setTextures(CartMobsHelper.REV_RUFFIAN_TEXTURES);
	}
	
	/**
	 * Pirates and bandits never accept commands. A marine needs a marine sender of at least
	 * captain rank, and a revolutionary needs a revolutionary sender of at least commander rank. A
	 * sender from another faction is refused.
	 */
	@Override
	public boolean canReceiveCommandFrom(LivingEntity commandSender) {
		if(!this.getEntityStats().isMarine() && !getEntityStats().isRevolutionary()) {
			return false;
		}
		
		IEntityStats senderProps = EntityStatsCapability.get(commandSender);
		
		if((senderProps.isMarine() && getEntityStats().isMarine())) {
			return senderProps.hasMarineRank(FactionHelper.MarineRank.CAPTAIN);
		}
		if(senderProps.isRevolutionary() && getEntityStats().isRevolutionary()) {
			return senderProps.hasRevolutionaryRank(FactionHelper.RevolutionaryRank.COMMANDER);
		}
		
		return false;
	}

	/**
	 * Records the world time with the command so getLastCommandTime can report when it was issued;
	 * a null sender is stored as given.
	 */
	@Override
	public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
		this.lastCommandTime = this.field_70170_p.func_82737_E();
		this.lastCommandSender = commandSender;
		this.currentCommand = command;
	}

	/**
	 * The command holds when there is no sender, when func_70089_S is false for the sender, or
	 * when the sender is not rogue. It is dropped only while a sender for which func_70089_S is
	 * true is rogue.
	 */
	@Override
	public boolean canMaintainCommand() {
		return this.lastCommandSender == null 
					|| !this.lastCommandSender.func_70089_S() 
					|| !EntityStatsCapability.get(this.lastCommandSender).isRogue();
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
	 * Rolls a value from 0 up to but not including 100 and rejects the spawn when it exceeds the
	 * configured ruffian chance. With a chance of 25, a roll of 30 is rejected and a roll of 10
	 * goes on to the base OPEntity rules.
	 */
	public static boolean checkSpawnRules(EntityType<? extends OPEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
		double chance = (random.nextDouble() * 100);
		if(chance > CartCommonConfig.INSTANCE.getRuffianSpawnChance()) {
			return false;
		}
		return OPEntity.checkSpawnRules(type, world, reason, pos, random);
	}

}
