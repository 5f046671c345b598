/*
 * Defines a human NPC grunt whose constructor, when world is non-null and field_72995_K is false,
 * rolls one of four fighting styles, sets faction, race, doriki, belly and GCD, adds goals and
 * equips a dyed cape. setDetails sends the rolled style to one setup method that equips a weapon
 * or applies modifiers and adds goals, with an extra weighted ability goal only above normal
 * difficulty. Snipers get a RangedAttackGoal that drives func_82196_d, which fires a bullet only
 * while a flintlock is held. The command methods accept orders from revolutionary officers and
 * store the last sender, time and command. checkSpawnRules adds a configured percentage roll in
 * front of the shared spawn rules.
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
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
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
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CartGruntEntity extends OPEntity implements IRangedAttackMob, ICommandReceiver {

    /**
     * The constructor picks one entry by index from nextInt(STYLES.length), so each of the four
     * styles has equal odds.
     */
    private static final ResourceLocation[] STYLES = new ResourceLocation[]
    { ModValues.BRAWLER, CartValues.RYUSOKEN, ModValues.SNIPER, ModValues.SWORDSMAN };
    /**
     * Built once when the class loads, and only the revolutionary faction has an entry, so
     * setSwordsmanDetails looks its sword list up under the faction the constructor stored.
     */
    private static final Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> MELEE_FACTION_WEAPONS = createFactionWeaponsMap();
    /**
     * These three fields are written together by setCurrentCommand. currentCommand stays IDLE
     * until the first command arrives.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand = NPCCommand.IDLE;

    static Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> createFactionWeaponsMap() {
    	Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> map = new HashMap<>();
    	map.put(ModValues.REVOLUTIONARY, MobsHelper.MARINE_SWORDS);
    	return map;
    }
    
    /**
     * The superclass gets a null texture array; textures come later from setRevDetails and
     * chooseTexture. Faction, style and race must be stored before setDetails, because setDetails
     * reads them to pick textures, weapons and goals.
     */
    public CartGruntEntity(EntityType type, World world, ResourceLocation faction) {
        super(type, world, (ResourceLocation[]) null);
        // All setup below, including equipment and goals, runs only when world is non-null and
        // field_72995_K is false; otherwise the entity keeps only what the superclass set.
        if (world != null && !world.field_72995_K) {
            ResourceLocation style = STYLES[this.func_70681_au().nextInt(STYLES.length)];
            this.getEntityStats().setFaction(faction);
            this.getEntityStats().setFightingStyle(style);
            this.getEntityStats().setRace(ModValues.HUMAN);
            this.setDetails();
            boolean isHardDifficulty = this.isAboveNormalDifficulty();
            // Doriki is 500 plus randomWithRange(0, 1000), plus randomWithRange(0, 500) more above
            // normal difficulty. With every draw at its upper bound that is 500 + 1000 + 500 =
            // 2000.
            this.setDoriki(500 + WyHelper.randomWithRange(0, 1000) + (isHardDifficulty ? WyHelper.randomWithRange(0, 500) : 0));
            this.setBelly(5 + WyHelper.randomWithRange(0, 5));
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(60);
            // The basic and command goals are added after setDetails has already registered the
            // style goals.
            MobsHelper.addBasicNPCGoals(this);
            CommandAbility.addCommandGoals(this);
            this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.0D, true));
            
            // Every grunt gets this cape in the revolutionary colour, whatever its faction. The
            // RGB is written under the color key of the stack's display tag, and the cape fills
            // the chest slot.
            ItemStack cape = new ItemStack(CartArmors.DRIPPY_CAPE.get());
     		CompoundNBT tag = cape.func_190925_c("display");
     		tag.func_74768_a("color", CartMobsHelper.REV_COLORS.getRGB());
            	this.func_184201_a(EquipmentSlotType.CHEST, cape);
        }
    }

    public static CartGruntEntity createRevolutionaryGrunt(EntityType type, World world)
    { return new CartGruntEntity(type, world, ModValues.REVOLUTIONARY); }

    /**
     * The randomWithRange arguments are evaluated when this method runs, not once per constructed
     * entity.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
        	.func_233815_a_(Attributes.field_233819_b_, 30D)
            .func_233815_a_(Attributes.field_233821_d_, 0.32D)
            .func_233815_a_(Attributes.field_233823_f_, WyHelper.randomWithRange(2, 3))
            .func_233815_a_(Attributes.field_233818_a_, WyHelper.randomWithRange(20, 30))
            .func_233815_a_(Attributes.field_233826_i_, WyHelper.randomWithRange(2, 6)); }
    
    /**
     * Shoots only when the held item is the flintlock and func_70638_az is non-null; the velocity
     * argument is not used. A normal bullet with damage 4 is built first, and when the difficulty
     * check passes it is replaced by a kairoseki bullet with damage 5 before anything is spawned.
     */
    @Override
    public void func_82196_d(LivingEntity target, float velocity) {

		if (func_184614_ca() != null) {
			if (func_184614_ca().func_77973_b().equals(ModWeapons.FLINTLOCK.get()) && func_70638_az() != null) {
			    boolean isHardDifficulty = this.field_70170_p.func_175649_E(this.func_233580_cy_()).func_193845_a(Difficulty.NORMAL.ordinal());
			    
			    AbilityProjectileEntity proj = new NormalBulletProjectile(field_70170_p, this);
			    proj.setDamage(4);
			    if (isHardDifficulty) {
			    	proj = new KairosekiBulletProjectile(field_70170_p, this);
			    	proj.setDamage(5);
			    }
			    
			    // Inaccuracy drops by 6 per step of func_151525_a and is clamped at zero. For
			    // example, 1 gives 10, 2 gives 4, and 3 gives 16 - 18 = -2, which is raised to 0.
			    float inaccuracy = Math.max(0, 16 - field_70170_p.func_175659_aa().func_151525_a() * 6);
			    // Aims from the entity's own field_70125_A and field_70177_z values, not from the
			    // target's coordinates, at speed 3.0.
			    proj.func_234612_a_(this, this.field_70125_A, this.field_70177_z, 0.0F, 3.0F, inaccuracy);
			    this.field_70170_p.func_217376_c(proj);
			    
			    // Volume is 2.5, and the pitch is 0.75 plus nextFloat()/4, which keeps it in
			    // [0.75, 1.0).
			    this.field_70170_p.func_184133_a((PlayerEntity) null,
	                this.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(),
	                SoundCategory.PLAYERS, 2.5F, 0.75F + (this.func_70681_au().nextFloat()
	                / 4));
			}
	    }
	}
    
    protected boolean func_225511_J_() {
        return true;
    }

    /**
     * setRevDetails runs before chooseTexture, so the revolutionary texture set is installed
     * before a texture is chosen. Only the first matching branch runs, checked in this order:
     * swordsman, sniper, brawler, then the RYUSOKEN id.
     */
    private void setDetails() {
        IEntityStats props = this.getEntityStats();
        if (props.isRevolutionary())
            this.setRevDetails();
        this.chooseTexture();
        if (props.isSwordsman()) {
            this.setSwordsmanDetails();
        } else if (props.isSniper()) {
            this.setSniperDetails();
        } else if (props.isBrawler()) {
            this.setBrawlerDetails();
        } else if (props.getFightingStyle().equals(CartValues.RYUSOKEN)) {
            this.setRyusokenDetails();
        }
    }

    /**
     * The sword comes from the faction's list in MELEE_FACTION_WEAPONS. It is dyed in
     * revolutionary colours only when the grunt is revolutionary and the item is dyeable.
     */
    private void setSwordsmanDetails() {
        ItemStack randomSword = getRandomSword(MELEE_FACTION_WEAPONS.get(this.getEntityStats().getFaction()));
        if (this.getEntityStats().isRevolutionary() && randomSword.func_77973_b() instanceof IDyeableArmorItem) {
			CompoundNBT compoundnbt = randomSword.func_190925_c("display");
			compoundnbt.func_74768_a("color", CartMobsHelper.REV_COLORS.getRGB());
        }
        this.func_184201_a(EquipmentSlotType.MAINHAND, randomSword);
        // Above normal difficulty, one extra goal is drawn at priority 2 from weights 3, 2 and 1
        // (total 6), so HiryuKaen carries three times Yakkodori's weight.
        if (this.isAboveNormalDifficulty()) {
            WeightedList<Supplier<Goal>> goals = new WeightedList<>();
            goals.addEntry(() -> new HiryuKaenWrapperGoal(this), 3);
            goals.addEntry(() -> new ShiShishiSonsonWrapperGoal(this), 2);
            goals.addEntry(() -> new YakkodoriWrapperGoal(this), 1);
            MobsHelper.getRandomizedGoals(this, 1, goals).forEach(goal -> this.field_70714_bg.func_75776_a(2, goal));
        }
    }

    /**
     * func_82196_d needs the flintlock in the main hand before it shoots. The vanilla
     * RangedAttackGoal at priority 1 (speed 1.0, attack interval 40, range 15) is what calls it.
     */
    private void setSniperDetails() {
        this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModWeapons.FLINTLOCK.get()));
        this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.0D, 40, 15.0F));
        // Above normal difficulty, one ability goal is drawn from weights 3, 2, 1 and 1 (total 7).
        if (this.isAboveNormalDifficulty()) {
            WeightedList<Supplier<Goal>> goals = new WeightedList<>();
            goals.addEntry(() -> new KaenBoshiWrapperGoal(this, 50), 3);
            goals.addEntry(() -> new TokuyoAburaBoshiWrapperGoal(this), 2);
            goals.addEntry(() -> new TetsuBoshiWrapperGoal(this, 60), 1);
            goals.addEntry(() -> new SakuretsuSabotenBoshiWrapperGoal(this, 60), 1);
            MobsHelper.getRandomizedGoals(this, 1, goals).forEach((goal) -> this.field_70714_bg.func_75776_a(2, goal));
        }

    }

    /**
     * Brawler modifiers apply at every difficulty. The weighted draw of one goal (weights 3, 2, 1)
     * happens only above normal difficulty.
     */
    private void setBrawlerDetails() {
        FightingStyleHelper.applyBrawlerModifiers(this);
        if (this.isAboveNormalDifficulty()) {
            WeightedList<Supplier<Goal>> goals = new WeightedList<>();
            goals.addEntry(() -> new GenkotsuMeteorWrapperGoal(this), 3);
            goals.addEntry(() -> new SuplexWrapperGoal(this), 2);
            goals.addEntry(() -> new HakaiHoWrapperGoal(this), 1);
            MobsHelper.getRandomizedGoals(this, 1, goals).forEach((goal) -> this.field_70714_bg.func_75776_a(2, goal));
        }
    }

    /**
     * At every difficulty, Ryusoken grunts keep the brawler passive bonuses active through a
     * priority-0 goal and get Ryusoken abilities with argument 1.
     */
    private void setRyusokenDetails() {
    	this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
    	CartMobsHelper.addRyusokenAbilities(this, 1);
    }
    
    private void setRevDetails() {
		// Revolutionaries get their own textures
		this.setTextures(CartMobsHelper.REV_TEXTURES);
	}
    
    /**
     * Returns true only when this grunt is revolutionary and the sender is revolutionary and
     * passes hasRevolutionaryRank for OFFICER. The officer class asks for COMMANDER instead.
     */
    @Override
    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        if (!this.getEntityStats().isRevolutionary()) {
            return false;
    } else {
        IEntityStats senderProps = EntityStatsCapability.get(commandSender);
        if (!senderProps.isRevolutionary()) {
            return false;
        } else {
            return senderProps.hasRevolutionaryRank(FactionHelper.RevolutionaryRank.OFFICER);
    }
    } }

    /**
     * Records the time from func_82737_E, the sender (which may be null) and the command, which
     * the three getters below return.
     */
    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        this.lastCommandTime = this.field_70170_p.func_82737_E();
        this.lastCommandSender = commandSender;
        this.currentCommand = command; }

    /**
     * Returns false only when a sender is recorded, func_70089_S is true for it, and its stats
     * mark it rogue. With no sender recorded, the command is always kept.
     */
    @Override
    public boolean canMaintainCommand() {
        return this.lastCommandSender == null || 
        	!this.lastCommandSender.func_70089_S() || 
        	!EntityStatsCapability.get(this.lastCommandSender).isRogue(); }

    @Override
    public NPCCommand getCurrentCommand()
    { return this.currentCommand; }

    @Override
    @Nullable
    public LivingEntity getLastCommandSender()
    { return this.lastCommandSender; }

    @Override
    public long getLastCommandTime()
    { return this.lastCommandTime; }
    
    /**
	 * Spawn conditions for Rev Grunts, gated by the configured spawn chance
	 */
	public static boolean checkSpawnRules(EntityType<? extends OPEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
		// chance lies in [0, 100), and a roll above the configured percentage rejects the spawn.
		// With a setting of 25, a roll of 30 is rejected and a roll of 20 goes on to
		// OPEntity.checkSpawnRules.
		double chance = random.nextDouble() * 100;
		// Extra chance check on top of OPEntity.checkSpawnRules(...)
		if(chance > CartCommonConfig.INSTANCE.getRevGruntSpawnChance())
			return false;
		else return OPEntity.checkSpawnRules(type, world, reason, pos, random);
	}
}
