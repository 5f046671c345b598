/*
 * Defines a mink NPC officer whose constructor, when world is non-null and field_72995_K is false,
 * rolls one of three fighting styles, stores faction, race and sub-race, runs the style setup,
 * then sets doriki, belly and attributes and adds melee, movement and ability goals. setDetails
 * equips a dyed cape only for revolutionaries and applies one style setup. Each style setup adds
 * the same passive and punch goals and differs only in which helper adds abilities. The command
 * methods store the last sender, time and command and accept orders only from revolutionary
 * commanders. checkSpawnRules adds a configured percentage roll in front of the shared spawn
 * rules.
 */
package net.talsario.cartaddon.entities.mobs;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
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

public class CartOfficerEntity extends OPEntity implements ICommandReceiver {

    /**
     * The constructor picks one entry by index from nextInt(STYLES.length); setDetails matches
     * RYUSOKEN and HASSHOKEN by equals on the stored style.
     */
    private static final ResourceLocation[] STYLES = new ResourceLocation[]
    { ModValues.BRAWLER, CartValues.RYUSOKEN, CartValues.HASSHOKEN };
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand = NPCCommand.IDLE;

    /**
     * Faction, style, race and sub-race are stored before setDetails reads them. All setup runs
     * only when world is non-null and field_72995_K is false.
     */
    public CartOfficerEntity(EntityType type, World world, ResourceLocation faction) {
        super(type, world, (ResourceLocation[]) null);
        if (world != null && !world.field_72995_K) {
            ResourceLocation style = STYLES[this.func_70681_au().nextInt(STYLES.length)];
            this.getEntityStats().setFaction(faction);
            this.getEntityStats().setFightingStyle(style);
            this.getEntityStats().setRace(ModValues.MINK);
            this.getEntityStats().setSubRace("mink_bunny");
            this.setDetails();
            boolean isHardDifficulty = this.isAboveNormalDifficulty();
            // Doriki is 4500 plus randomWithRange(0, 2000), plus randomWithRange(0, 500) above
            // normal difficulty. With every draw at its upper bound that is 4500 + 2000 + 500 =
            // 7000.
            this.setDoriki(4500 + WyHelper.randomWithRange(0, 2000) + (isHardDifficulty ? WyHelper.randomWithRange(0, 500) : 0));
            this.setBelly(10 + WyHelper.randomWithRange(0, 20));
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(60);
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(4.0);
            this.func_110148_a(ModAttributes.ATTACK_RANGE.get()).func_111128_a(1.3);
            MobsHelper.addBasicNPCGoals(this);
            CommandAbility.addCommandGoals(this);
            // JumpOutOfHoleGoal and DashDodgeTargetGoal share priority 0 with the style's
            // passive-bonus goal, ahead of melee at priority 1.
            this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
            this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.0D, true));
            this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 200, 3));
            // Every officer also gets electro abilities (argument 4) and Busoshoku Haki (argument
            // 25), whatever its style.
            CartMobsHelper.addElectroAbilities(this, 4);
            MobsHelper.addBusoshokuHaki(this, 25);
        }
    }

    public static CartOfficerEntity createRevolutionaryOfficer(EntityType type, World world)
    { return new CartOfficerEntity(type, world, ModValues.REVOLUTIONARY); }

    /**
     * The randomWithRange arguments are evaluated when this method runs, not once per constructed
     * entity.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
            .func_233815_a_(Attributes.field_233819_b_, 40D)
            .func_233815_a_(Attributes.field_233821_d_, 0.4D)
            .func_233815_a_(Attributes.field_233823_f_, WyHelper.randomWithRange(3, 4))
            .func_233815_a_(Attributes.field_233818_a_, WyHelper.randomWithRange(150, 250))
            .func_233815_a_(Attributes.field_233826_i_, WyHelper.randomWithRange(4, 8)); }

    @Override
    protected boolean func_225511_J_() {
        return true;
    }

    /**
     * setRevDetails runs before chooseTexture, so REV_OFFICER_TEXTURES are in place when a texture
     * is chosen. Only the first matching style branch runs.
     */
    private void setDetails() {
        IEntityStats props = this.getEntityStats();
        if (props.isRevolutionary()) {
            this.setRevDetails();
        }
        this.chooseTexture();
        if (props.isBrawler()) {
            this.setBrawlerDetails();
        } else if (props.getFightingStyle().equals(CartValues.RYUSOKEN)) {
            this.setRyusokenDetails();
        } else if (props.getFightingStyle().equals(CartValues.HASSHOKEN)) {
        	this.setHasshokenDetails();
        }
    }
    
    /**
     * This setup and the two below all add the always-active brawler passive goal at priority 0
     * and ChargedPunch at priority 3. They differ only in which helper adds abilities, each called
     * with argument 3.
     */
    private void setBrawlerDetails() {
    	this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
    	CartMobsHelper.addBrawlerAbilities(this, 3);
        this.field_70714_bg.func_75776_a(3, new ChargedPunchWrapperGoal(this));
    }
    
    private void setRyusokenDetails() {
    	this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
    	CartMobsHelper.addRyusokenAbilities(this, 3);
        this.field_70714_bg.func_75776_a(3, new ChargedPunchWrapperGoal(this));
    }
    
    private void setHasshokenDetails() {
    	this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
    	CartMobsHelper.addHasshokenAbilities(this, 3);
        this.field_70714_bg.func_75776_a(3, new ChargedPunchWrapperGoal(this));
    }

    /**
     * Only revolutionary officers get this cape, dyed with the revolutionary RGB under the display
     * tag's color key and placed in the chest slot.
     */
    private void setRevDetails() {
    	this.setTextures(CartMobsHelper.REV_OFFICER_TEXTURES);
    	ItemStack cape = new ItemStack(ModArmors.PIRATE_CAPTAIN_CAPE.get());
		CompoundNBT tag = cape.func_190925_c("display");
		tag.func_74768_a("color", CartMobsHelper.REV_COLORS.getRGB());
    	this.func_184201_a(EquipmentSlotType.CHEST, cape);
    }
    
    /**
     * Returns true only when this officer is revolutionary and the sender is revolutionary and
     * passes hasRevolutionaryRank for COMMANDER, a stricter rank than the grunt's OFFICER check.
     */
    @Override
    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        if (!this.getEntityStats().isRevolutionary()) {
            return false;
        } else {
            IEntityStats senderProps = EntityStatsCapability.get(commandSender);
            if (!senderProps.isRevolutionary()) {
                return false; 
            } else return senderProps.hasRevolutionaryRank(FactionHelper.RevolutionaryRank.COMMANDER);
    } }

    /**
     * Records the time from func_82737_E, the possibly null sender and the command, which the
     * getters below return unchanged.
     */
    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        this.lastCommandTime = this.field_70170_p.func_82737_E();
        this.lastCommandSender = commandSender;
        this.currentCommand = command; }

    /**
     * Returns false only when a recorded sender has func_70089_S true and its stats mark it rogue.
     * A null sender always keeps the command.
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
	 * Spawn conditions for Rev Officers, gated by the configured spawn chance
	 */
	public static boolean checkSpawnRules(EntityType<? extends OPEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
		// chance lies in [0, 100). With a configured 10, a roll of 12.5 rejects the spawn, and a
		// roll of 7 goes on to OPEntity.checkSpawnRules.
		double chance = random.nextDouble() * 100;
		if(chance > CartCommonConfig.INSTANCE.getRevOfficerSpawnChance())
			return false;
		else return OPEntity.checkSpawnRules(type, world, reason, pos, random);
	}
}
