/*
 * Builds a rifle-armed human NPC for one of four factions, rolling its stats, hat and attack goals
 * in the constructor and spawn rules in a static check. The constructor makes two phases, fills
 * the entity stats and then calls setDetails, which picks textures and wires a style-switch goal
 * whose callback swaps the phase manager between melee and range phases. Each AI tick advances the
 * phase manager, and the ranged-attack callback fires bullets. The command methods store and
 * expose the last order given by a qualified marine sender.
 */
package net.talsario.cartaddon.entities.mobs;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhase;
import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhaseManager;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ClimbOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.MeleeRangedStyleSwitchGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RifleEntity extends OPEntity implements IRangedAttackMob, ICommandReceiver {
    /**
     * Has a single entry, so the random pick in the constructor always yields ModValues.SNIPER.
     */
    private static final ResourceLocation[] STYLES = new ResourceLocation[] { ModValues.SNIPER };

    /**
     * Owns the active phase; only goals added to the current phase run through it, so meleePhase
     * and rangePhase must be set before anything calls setPhase.
     */
    private final NPCPhaseManager phaseManager = new NPCPhaseManager(this);

    private NPCPhase<RifleEntity> meleePhase;
    private NPCPhase<RifleEntity> rangePhase;

    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand = NPCCommand.IDLE;

    /**
     * Remembered so the ranged attack can tell when the attack target changes and reset firstShot.
     */
    private LivingEntity lastTarget;
    private boolean firstShot = true;

    public RifleEntity(EntityType type, World world, ResourceLocation faction) {
	super(type, world, null);
	ResourceLocation style = STYLES[this.func_70681_au().nextInt(STYLES.length)];

	// All setup, phases included, happens only when a world is given and its field_72995_K flag is
	// false; otherwise both phase fields stay null.
	if (world != null && !world.field_72995_K) {
	    this.meleePhase = (NPCPhase) new SimplePhase("Melee Phase", this);
	    this.rangePhase = (NPCPhase) new SimplePhase("Range Phase", this);

	    IEntityStats entityStats = this.getEntityStats();
	    entityStats.setFaction(faction);
	    entityStats.setFightingStyle(style);
	    entityStats.setRace(ModValues.HUMAN);

	    // Must follow the phase creation above, because setDetails ends in setSniperDetails, which
	    // adds a goal to rangePhase.
	    this.setDetails();

	    if (faction.equals(ModValues.MARINE)) {
		// The marine head is rolled first at 1 in 10; only if that fails is the officer hat rolled
		// at 3 in 10, so about 0.9 × 0.3 = 27% of marines get it.
		if(world.func_201674_k().nextInt(10) < 1) {
		    ItemStack hat = new ItemStack(ModArmors.MARINE_HEAD.get());
		    this.func_184201_a(EquipmentSlotType.HEAD, hat);
		}
		else if(world.func_201674_k().nextInt(10) < 3) {
		    ItemStack hat = new ItemStack(CartArmors.OFFICER_HAT.get());
		    this.func_184201_a(EquipmentSlotType.HEAD, hat);
		}
	    } else if (faction.equals(ModValues.PIRATE)) {
		// Pirates get a bandana 3 times in 10, recoloured by writing an RGB int under
		// display/color.
		if(world.func_201674_k().nextInt(10) < 3) {
		    ItemStack hat = new ItemStack(ModArmors.BANDANA.get());
		    hat.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#f30000").getRGB());
		    this.func_184201_a(EquipmentSlotType.HEAD, hat);
		}
	    }

	    boolean isHardDifficulty = this.isAboveNormalDifficulty();
	    // Doriki is 500 plus a random amount from randomWithRange(0, 1000), plus a further
	    // randomWithRange(0, 500) only above normal difficulty.
	    this.setDoriki(500 + WyHelper.randomWithRange(0, 1000) + (isHardDifficulty ? WyHelper.randomWithRange(0, 500) : 0));
	    this.setBelly(5 + WyHelper.randomWithRange(0, 5));
	    this.func_110148_a((Attribute) (Object) ModAttributes.GCD.get()).func_111128_a(60.0D);

	    // Lowers the field_233819_b_ attribute on easier difficulties by dividing its base value:
	    // with the base of 50 from createAttributes, EASY gives 50 / 2 = 25, NORMAL gives 50 /
	    // 1.25 = 40, and any other case keeps mod 1.
	    if (this.field_70170_p.func_175659_aa().func_151525_a() <= 2) {
		float mod = 1;
		switch (this.field_70170_p.func_175659_aa()) {
		case EASY:
		    mod = 2f;
		    break;
		case NORMAL:
		    mod = 1.25F;
		    break;
		default:
		    break;
		}
		ModifiableAttributeInstance attr = this.func_110148_a(Attributes.field_233819_b_);
		attr.func_111128_a(attr.func_111125_b() / (double) mod);
	    }
	    
            MobsHelper.addBasicNPCGoals(this);
	    CommandAbility.addCommandGoals(this);

	    this.field_70714_bg.func_75776_a(0, new ClimbOutOfHoleGoal(this));
	    this.meleePhase.addGoal(1, new ImprovedMeleeAttackGoal(this, 1.0D, true));
	    MobsHelper.addBusoshokuHaki(this, 15);
	    // Starts in the range phase; the style-switch goal later moves it to melee through
	    // onStyleSwitched.
	    this.phaseManager.setPhase(this.rangePhase);   
	}
    }
    
    public static RifleEntity createMarine(EntityType type, World world) {
	return new RifleEntity(type, world, ModValues.MARINE);
    }
    
    public static RifleEntity createMarine(World world) {
	return new RifleEntity((EntityType<?>) CartEntities.MARINE_RIFLEMAN.get(), world, ModValues.MARINE);
    }
    
    public static RifleEntity createPirate(EntityType type, World world) {
	return new RifleEntity(type, world, ModValues.PIRATE);
    }
    
    public static RifleEntity createPirate(World world) {
	return new RifleEntity((EntityType<?>) CartEntities.PIRATE_RIFLEMAN.get(), world, ModValues.PIRATE);
    }
    
    public static RifleEntity createBandit(EntityType type, World world) {
	return new RifleEntity(type, world, ModValues.BANDIT);
    }
    
    public static RifleEntity createBandit(World world) {
	return new RifleEntity((EntityType<?>) ModEntities.BANDIT_SNIPER.get(), world, ModValues.BANDIT);
    }
    
    public static RifleEntity createRev(EntityType type, World world) {
	return new RifleEntity(type, world, ModValues.REVOLUTIONARY);
    }
    
    public static RifleEntity createRev(World world) {
	return new RifleEntity((EntityType<?>) ModEntities.BANDIT_SNIPER.get(), world, ModValues.REVOLUTIONARY);
    }

    /**
     * The random values are rolled once per call, so every entity built from the same returned map
     * shares them.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
	return OPEntity.createAttributes()
		.func_233815_a_(Attributes.field_233819_b_, 50.0D)
		.func_233815_a_(Attributes.field_233821_d_, 0.32D)
		.func_233815_a_(Attributes.field_233823_f_, WyHelper.randomWithRange(2, 4))
		.func_233815_a_(Attributes.field_233818_a_, WyHelper.randomWithRange(20, 25))
		.func_233815_a_(Attributes.field_233826_i_, WyHelper.randomWithRange(0, 2));
    }

    /**
     * Registered by setSniperDetails as the style-switch event; a ranged style selects rangePhase
     * and anything else selects meleePhase.
     */
    private void onStyleSwitched(LivingEntity entity, boolean isRanged) {
	if (isRanged) {
	    this.phaseManager.setPhase(this.rangePhase);
	} else {
	    this.phaseManager.setPhase(this.meleePhase);
	}
    }

    /**
     * Drives the phase-based goals by ticking the phase manager each AI update.
     */
    public void func_70619_bc() {
	this.phaseManager.tick();
    }

    /**
     * Does nothing unless the main-hand item is the mod's rifle, and it aims from the entity's own
     * rotation at func_70638_az() rather than using the target argument.
     */
    public void func_82196_d(LivingEntity target, float velocity) {
	if (this.func_184614_ca() == null || !this.func_184614_ca().func_77973_b().equals(CartWeapons.RIFLE.get()))
	    return;

	if (this.func_70638_az() != null) {
	    // A change of target, or the first target ever, re-arms the warning shot, so each new
	    // target gets one.
	    if (this.lastTarget == null || this.lastTarget != this.func_70638_az()) {
		this.lastTarget = this.func_70638_az();
		this.firstShot = true;
	    }

	    AbilityProjectileEntity proj = new NormalBulletProjectile(this.field_70170_p, this);
	    // Base damage is 4; the warning shot below overrides it with -1.
	    proj.setDamage(4);

	    // The first shot at a new target is a harmless, inaccurate warning shot
	    if (this.firstShot)
		proj.setDamage(-1.0F);

	    // Spread shrinks with the difficulty value: 1 gives 6 − 2.5 = 3.5, 2 gives 1.0, and 3
	    // would give −1.5, which the max clamps to 0.
	    float inaccuracy = Math.max(0.0F, 6 - this.field_70170_p.func_175659_aa().func_151525_a() * 2.5F);
	    if (this.firstShot)
		inaccuracy = 20.0F;

	    // Fired at speed 3.5 with the chosen spread, then the sound plays at volume 3 with a pitch
	    // between 1.0 and 1.25.
	    proj.func_234612_a_(this, this.field_70125_A, this.field_70177_z, 0.0F, 3.5F, inaccuracy);
	    this.field_70170_p.func_217376_c(proj);
	    this.field_70170_p.func_184133_a(null, func_233580_cy_(),
		    (SoundEvent) (Object) ModSounds.SNIPER_SHOOT.get(), SoundCategory.PLAYERS, 3.0F,
		    1 + this.func_70681_au().nextFloat() / 4.0F);

	    // Cleared only after a shot is actually fired, so a call with no target leaves the warning
	    // shot pending.
	    this.firstShot = false;
	}
    }

    protected boolean func_225511_J_() {
	return true;
    }

    /**
     * Picks the faction texture set by checking pirate, marine, bandit and revolutionary in that
     * order; a faction matching none of them gets no setTextures call before chooseTexture.
     */
    private void setDetails() {
	IEntityStats props = this.getEntityStats();

	if (props.isPirate()) {
	    this.setPirateDetails();
	} else if (props.isMarine()) {
	    this.setMarineDetails();
	} else if (props.isBandit()) {
	    this.setBanditDetails();
	} else if(props.isRevolutionary()) {
		this.setRevDetails();
	}
	//make all these entities have variants
	this.chooseTexture();
	if (props.isSniper())
	    this.setSniperDetails();
    }

    /**
     * Equips the rifle the ranged attack requires, adds a style-switch goal that forces melee when
     * empty-handed and reports switches to onStyleSwitched, and gives rangePhase a ranged attack
     * goal at speed 1.0, interval 45 and range 50.
     */
    private void setSniperDetails() {
	this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(CartWeapons.RIFLE.get()));

	this.field_70714_bg.func_75776_a(0,
		(new MeleeRangedStyleSwitchGoal(this)).forceMeleeEmptyHanded().addStyleSwitchEvent(100,
			this::onStyleSwitched));
	this.rangePhase.addGoal(1, new RangedAttackGoal(this, 1.0D, 45, 50.0F));
    }

    private void setMarineDetails() {
	this.setTextures(CartMobsHelper.MARINE_RIFLEMAN_TEXTURES);
    }

    private void setPirateDetails() {
	this.setTextures(CartMobsHelper.PIRATE_RIFLEMAN_TEXTURES);
    }

    private void setBanditDetails() {
	this.setTextures(MobsHelper.BANDIT_TEXTURES);
    }
    
    private void setRevDetails() {
    	this.setTextures(CartMobsHelper.REV_TEXTURES);
        }

    /**
     * Orders are accepted only when both this entity and the sender are marines and the sender
     * holds the vice admiral rank.
     */
    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
	IEntityStats entityStats = this.getEntityStats();
	if (!entityStats.isMarine()) {
	    return false;
	}

	IEntityStats senderProps = (IEntityStats) EntityStatsCapability.get(commandSender);
	if (!senderProps.isMarine()) {
	    return false;
	}

	return senderProps.hasMarineRank(FactionHelper.MarineRank.VICE_ADMIRAL);
    }

    /**
     * Stamps the order with the current world time; a null sender is allowed and stored as is.
     */
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
	this.lastCommandTime = this.field_70170_p.func_82737_E();
	this.lastCommandSender = commandSender;
	this.currentCommand = command;
    }

    /**
     * An order lasts while its sender is missing or func_70089_S() is false, and otherwise only
     * while the sender is not rogue.
     */
    public boolean canMaintainCommand() {
	if (this.lastCommandSender == null || !this.lastCommandSender.func_70089_S()) {
	    return true;
	}
	return !((IEntityStats) EntityStatsCapability.get(this.lastCommandSender)).isRogue();
    }

    public NPCCommand getCurrentCommand() {
	return this.currentCommand;
    }

    @Nullable
    public LivingEntity getLastCommandSender() {
	return this.lastCommandSender;
    }

    public long getLastCommandTime() {
	return this.lastCommandTime;
    }

    public static boolean checkSpawnRules(EntityType<? extends OPEntity> type,
	    IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
	// Spawns other than from a spawner are refused when func_218141_a places the position within
	// 256 blocks of the world spawn point.
	if (reason != SpawnReason.SPAWNER) {
	    BlockPos worldSpawn = new BlockPos(world.func_72912_H().func_76079_c(), world.func_72912_H().func_76075_d(),
		    world.func_72912_H().func_76074_e());
	    if (pos.func_218141_a(worldSpawn, 256.0D)) {
		return false;
	    }
	}

	// Rolls 0 to 100 against the configured percentage: with a config value of 20, a roll of 35
	// fails and 12 passes, about a 20% pass rate.
	double chance = random.nextDouble() * 100.0D;
	if (chance > CartCommonConfig.INSTANCE.getRiflemanSpawnChance()) {
	    return false;
	}

	// Reached only after both checks pass, so the base spawn rules apply on top of them.
	return OPEntity.checkSpawnRules(type, world, reason, pos, random);
    }
}
