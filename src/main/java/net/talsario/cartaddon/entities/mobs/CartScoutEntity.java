/*
 * Builds a human NPC on OPEntity whose faction is fixed by one of four static factories and whose
 * fighting style is rolled in the constructor. When a world is given and its field_72995_K is
 * false, the constructor stores faction, style and race, then calls setDetails, which dresses the
 * mob by faction (textures, capes) before arming it by style (swords, dual wield, abilities). It
 * then rolls doriki and belly, adjusts attributes and registers AI goals. func_82196_d fires
 * exploding cannonballs when a bazooka is held, and the command methods let marine or
 * revolutionary scouts store orders from high-ranked members of their own faction.
 */
package net.talsario.cartaddon.entities.mobs;

import java.io.Serializable;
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
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.abilities.brawler.BrawlerPassiveBonusesAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.PersonalSpaceTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.GapCloserGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.KnifeThrowingGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.ChargedPunchWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.CannonBallProjectile;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CartScoutEntity extends OPEntity implements IRangedAttackMob, ICommandReceiver {
	/**
	 * Styles are picked uniformly by index, so each of the three has a one-in-three chance.
	 */
	private static final ResourceLocation[] STYLES = new ResourceLocation[]{ModValues.SWORDSMAN, ModValues.BRAWLER, CartValues.NITORYU};
    /**
     * Built once at class load; the revolutionary faction reuses the marine captain sword list,
     * and lookups are keyed by the faction stored in the entity stats.
     */
    private static final Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> MELEE_FACTION_WEAPONS = createFactionWeaponsMap();
    /**
     * The three command fields are written together only by setCurrentCommand and start as zero,
     * null and IDLE.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand;
	
    public CartScoutEntity(EntityType type, World world, ResourceLocation faction) {
        // Null is passed as the faction here; the real faction is written into the entity stats
        // further down.
        super(type, world, null);
        this.currentCommand = NPCCommand.IDLE;
        // The style is rolled before the world check, so it draws from func_70681_au() even when
        // the rest of the setup is skipped.
        ResourceLocation style = STYLES[this.func_70681_au().nextInt(STYLES.length)];
        if (world != null && !world.field_72995_K) {
        	this.getEntityStats().setFaction(faction);
        	this.getEntityStats().setFightingStyle(style);
        	this.getEntityStats().setRace(ModValues.HUMAN);
        	// setDetails runs after faction and style are stored, because both of its branch
        	// chains read them back from the stats.
        	this.setDetails();
        	boolean isHardDifficulty = isAboveNormalDifficulty();
        	// Doriki is 3000 plus randomWithRange(0, 1500), plus randomWithRange(0, 500) more when
        	// isAboveNormalDifficulty is true; rolls of 700 and 200 give 3900 on hard and 3700
        	// otherwise.
        	this.setDoriki(3000.0D + WyHelper.randomWithRange(0, 1500) + (isHardDifficulty ? WyHelper.randomWithRange(0, 500) : 0D));
        	this.setBelly(30D + WyHelper.randomWithRange(0, 20));
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(5.0D);
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40.0D);
            // When func_151525_a() is at most 2, the base of the attribute that createAttributes
            // sets to 35 is divided by mod: EASY uses 2.0 (35 becomes 17.5), NORMAL uses 1.25 (35
            // becomes 28), and any other value keeps 1.0.
            if (this.field_70170_p.func_175659_aa().func_151525_a() <= 2) {
                float mod = 1.0F;
                switch (field_70170_p.func_175659_aa()) {
                    case EASY:
                        mod = 2.0F;
                        break;
                    case NORMAL:
                        mod = 1.25F;
                }
                ModifiableAttributeInstance attr = this.func_110148_a(Attributes.field_233819_b_);
                attr.func_111128_a(attr.func_111125_b() / (double) mod);
            }
            MobsHelper.addBasicNPCGoals(this);
            CommandAbility.addCommandGoals(this);
            this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
            this.field_70714_bg.func_75776_a(0, new GapCloserGoal(this));
            // Only about 60% of scouts get the sprint goal, since nextFloat must fall below 0.6.
            if (this.field_70146_Z.nextFloat() < 0.6F) {
                this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
            }
            this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.0D, true));
            // Only bandit scouts throw knives, three per use, at goal priority 2 below the melee
            // goal.
            if (this.getEntityStats().isBandit()) {
                this.field_70714_bg.func_75776_a(2, new KnifeThrowingGoal(this).setAmount(3));
            }
            this.field_70715_bh.func_75776_a(1, new PersonalSpaceTargetGoal(this));
            MobsHelper.addBusoshokuHaki(this, 30);
        }
    }

    public static CartScoutEntity createMarineLieutenant(EntityType type, World world) {
        return new CartScoutEntity(type, world, ModValues.MARINE);
    }

    public static CartScoutEntity createPirateRookie(EntityType type, World world) {
        return new CartScoutEntity(type, world, ModValues.PIRATE);
    }

    public static CartScoutEntity createBanditScout(EntityType type, World world) {
        return new CartScoutEntity(type, world, ModValues.BANDIT);
    }

    public static CartScoutEntity createRevScout(EntityType type, World world) {
        return new CartScoutEntity(type, world, ModValues.REVOLUTIONARY);
    }

    /**
     * A faction missing from this map makes get return null, so new factions need an entry here
     * before setSwordsmanDetails or setNitoryuDetails can look up their swords.
     */
    private static Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> createFactionWeaponsMap() {
        Map<ResourceLocation, ArrayList<Supplier<? extends Item>>> map = new HashMap();
        map.put(ModValues.PIRATE, MobsHelper.PIRATE_SWORDS);
        map.put(ModValues.MARINE, MobsHelper.MARINE_CAPTAIN_SWORDS);
        map.put(ModValues.BANDIT, MobsHelper.BANDIT_SWORDS);
        map.put(ModValues.REVOLUTIONARY, MobsHelper.MARINE_CAPTAIN_SWORDS);
        return map;
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // The randomWithRange values for the 2 to 5, 75 to 100 and 6 to 10 ranges are rolled when
        // this method runs, not in the constructor.
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 35.0D).func_233815_a_(Attributes.field_233821_d_, 0.32D).func_233815_a_(Attributes.field_233823_f_, (double) WyHelper.randomWithRange(2, 5)).func_233815_a_(Attributes.field_233818_a_, (double) WyHelper.randomWithRange(75, 100)).func_233815_a_(Attributes.field_233826_i_, (double) WyHelper.randomWithRange(6, 10));
    }

    public void func_82196_d(LivingEntity target, float velocity) {
        // Nothing happens unless the item in func_184614_ca() equals the bazooka weapon, so scouts
        // armed with swords never fire.
        if (this.func_184614_ca() != null && this.func_184614_ca().func_77973_b().equals(ModWeapons.BAZOOKA.get())) {
            AbilityProjectileEntity proj = new CannonBallProjectile(this.field_70170_p, this);
            proj.setDamage(3.0F);
            proj.onBlockImpactEvent = (AbilityProjectileEntity.IOnBlockImpact & Serializable) (hit) -> {
                // The impact handler explodes only once field_70173_aa has reached 2; the blast
                // deals a static 5 damage and is set not to destroy blocks.
                if (this.field_70173_aa >= 2) {
                    ExplosionAbility explosion = AbilityHelper.newExplosion(proj, this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2.0F);
                    explosion.setStaticDamage(5.0F);
                    explosion.setDestroyBlocks(false);
                    explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
                    explosion.doExplosion();
                }

            };
            // The aim vector runs from this entity to the target on X and Z, and on Y from the
            // projectile to the target's bounding box field_72338_b.
            double velX = target.func_226277_ct_() - this.func_226277_ct_();
            double velY = target.func_174813_aQ().field_72338_b - proj.func_226278_cu_();
            double velZ = target.func_226281_cx_() - this.func_226281_cx_();
            // Adding a tenth of the horizontal distance to the vertical aim lifts the shot, so a
            // target 20 blocks away gets 2 extra.
            double horizontalDistance = MathHelper.func_76133_a(velX * velX + velZ * velZ);
            // The last argument is 12 minus four times func_151525_a(), clamped to 0..100, so a
            // value of 1 gives 8 and a value of 3 gives 0.
            proj.func_70186_c(velX, velY + horizontalDistance * 0.10000000149011612D, velZ, 2.0F, MathHelper.func_76125_a((int) ((double) (12 - this.field_70170_p.func_175659_aa().func_151525_a() * 4)), 0, 100));
            this.field_70170_p.func_217376_c(proj);
        }
    }

    protected boolean func_225511_J_() {
        return true;
    }

    /**
     * Faction branches run first because they call setTextures, and chooseTexture comes after
     * them; a faction outside the four checked leaves the textures unset before chooseTexture.
     */
    private void setDetails() {
        IEntityStats props = this.getEntityStats();
        if (props.isPirate()) {
            this.setPirateDetails();
        } else if (props.isMarine()) {
            this.setMarineDetails();
        } else if (props.isBandit()) {
            this.setBanditDetails();
        } else if (props.isRevolutionary()) {
            this.setRevDetails();
        }

        this.chooseTexture();
        if (props.isSwordsman()) {
            this.setSwordsmanDetails();
        } else if (props.isBrawler()) {
            this.setBrawlerDetails();
        } else if (this.getEntityStats().getFightingStyle().equals(CartValues.NITORYU)) {
        	this.setNitoryuDetails();
        }
    }

    private void setSwordsmanDetails() {
        ItemStack randomSword = getRandomSword(MELEE_FACTION_WEAPONS.get(this.getEntityStats().getFaction()));
        this.func_184201_a(EquipmentSlotType.MAINHAND, randomSword);
        // Pirates get a second stack from func_77946_l() in the off hand 40% of the time, other
        // factions 20%.
        float dualWeildChance = this.getEntityStats().isPirate() ? 0.4F : 0.2F;
        if (this.field_70146_Z.nextFloat() < dualWeildChance) {
            this.func_184201_a(EquipmentSlotType.OFFHAND, randomSword.func_77946_l());
        }
        // Bandit swordsmen receive three swordsman abilities, every other faction two.
        int swordsmanAbilities = this.getEntityStats().isBandit() ? 3 : 2;
        MobsHelper.addSwordsmanAbilities(this, swordsmanAbilities);
    }

    private void setBrawlerDetails() {
        this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
        // Both branches yield 3, so brawlers of every faction get three abilities, alongside the
        // passive bonus goal and the charged punch goal at priority 3.
        int brawlerAbilities = this.getEntityStats().isBandit() ? 3 : 3;
        MobsHelper.addBrawlerAbilities(this, brawlerAbilities);
        this.field_70714_bg.func_75776_a(3, new ChargedPunchWrapperGoal(this));
    }
    
    /**
     * Unlike plain swordsmen, Nitoryu scouts always hold a sword in both hands and get two
     * abilities from CartMobsHelper.
     */
    private void setNitoryuDetails() {
    	ItemStack randomSword = getRandomSword(MELEE_FACTION_WEAPONS.get(this.getEntityStats().getFaction()));
    	this.func_184201_a(EquipmentSlotType.MAINHAND, randomSword);
    	this.func_184201_a(EquipmentSlotType.OFFHAND, randomSword.func_77946_l());
    	CartMobsHelper.addNitoryuAbilities(this, 2);
    }

    private void setMarineDetails() {
        this.setTextures(MobsHelper.MARINE_CAPTAINS_TEXTURES);
        ItemStack marineCapeStack = (new ItemStack((IItemProvider) ModArmors.MARINE_CAPTAIN_CAPE.get()));
        // The cape colour is written as an RGB int under the "color" key of the stack's "display"
        // tag.
        marineCapeStack.func_190925_c("display").func_74768_a("color", MobsHelper.MARINE_BLUE_COLOR.getRGB());
        this.func_184201_a(EquipmentSlotType.CHEST, marineCapeStack);
    }

    private void setPirateDetails() {
        this.setTextures(MobsHelper.PIRATE_CAPTAINS_TEXTURES);
        // Only half of pirate scouts wear a cape, and it is left untinted.
        if (this.field_70146_Z.nextFloat() < 0.5F) {
            ItemStack pirateCapeStack = new ItemStack((IItemProvider) ModArmors.PIRATE_CAPTAIN_CAPE.get());
            this.func_184201_a(EquipmentSlotType.CHEST, pirateCapeStack);
        }
    }

    private void setBanditDetails() {
        this.setTextures(MobsHelper.BANDIT_TEXTURES);
    }

    private void setRevDetails() {
        this.setTextures(CartMobsHelper.REV_TEXTURES);
        // Revolutionaries reuse the pirate captain cape, tinted with the REV_COLORS value in the
        // same "display" tag key as the marine cape.
        ItemStack cape = new ItemStack((IItemProvider) ModArmors.PIRATE_CAPTAIN_CAPE.get());
        cape.func_190925_c("display").func_74768_a("color", CartMobsHelper.REV_COLORS.getRGB());
        this.func_184201_a(EquipmentSlotType.CHEST, cape);
    }

    /**
     * Only marine or revolutionary scouts accept commands, and only from a sender of the same
     * faction whose stats pass hasMarineRank with VICE_ADMIRAL or hasRevolutionaryRank with
     * CHIEF_OF_STAFF; every other pairing returns false.
     */
    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        if (!this.getEntityStats().isMarine() && !this.getEntityStats().isRevolutionary()) {
            return false;
        } else {
            IEntityStats senderProps = EntityStatsCapability.get(commandSender);
            if (senderProps.isMarine() && this.getEntityStats().isMarine()) {
                return senderProps.hasMarineRank(FactionHelper.MarineRank.VICE_ADMIRAL);
            } else if (senderProps.isRevolutionary() && this.getEntityStats().isRevolutionary()) {
                return senderProps.hasRevolutionaryRank(FactionHelper.RevolutionaryRank.CHIEF_OF_STAFF);
            } else {
                return false;
            }
        }
    }

    /**
     * The sender may be null; time, sender and command are always overwritten together, so getters
     * never mix values from different orders.
     */
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        this.lastCommandTime = this.field_70170_p.func_82737_E();
        this.lastCommandSender = commandSender;
        this.currentCommand = command;
    }

    public boolean canMaintainCommand() {
        // Returns false only when a sender is recorded, func_70089_S() is true for it, and its
        // stats report isRogue; a null sender keeps the command.
        return this.lastCommandSender == null || !this.lastCommandSender.func_70089_S() || !EntityStatsCapability.get(this.lastCommandSender).isRogue();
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
    
    public static boolean checkSpawnRules(EntityType<? extends OPEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
        // Spawner placements skip the distance check, but every other reason is refused when
        // pos.func_218141_a holds against the point built from func_72912_H()'s coordinates with
        // 512.0.
        if (reason != SpawnReason.SPAWNER) {
            BlockPos worldSpawn = new BlockPos(world.func_72912_H().func_76079_c(), world.func_72912_H().func_76075_d(), world.func_72912_H().func_76074_e());
            if (pos.func_218141_a(worldSpawn, 512.0D)) {
                return false;
            }
        }
        // The roll is in 0..100 and compared with the configured percentage; with a setting of 25,
        // a roll of 30 is refused and a roll of 10 goes on to the OPEntity rules.
        double chance = random.nextDouble() * 100.0D;
        if (chance > CartCommonConfig.INSTANCE.getScoutSpawnChance()) {
        	return false;
        }
    	return OPEntity.checkSpawnRules(type, world, reason, pos, random);
    }
}
