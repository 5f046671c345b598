/*
 * Builds a three-phase brawler boss for a challenge. initBoss sets faction, gear, stats and
 * attributes, then fills each phase with ability goals, reusing the same goal objects across
 * phases so an ability's cooldown state follows it from one phase to the next. Goals added
 * straight to field_70714_bg run whatever the phase, while phase goals only take effect through
 * the phase manager. startSecondPhase and startThirdPhase switch phases on request, and the
 * per-tick method moves the second phase into the third below 35 percent health; each of these
 * switches first resets haki overuse to zero. Two revenge meters, fed by hit, damage and kiting
 * checks, are advanced each tick while field_72995_K is false.
 */
package net.talsario.cartaddon.entities.mobs.marines.worldboss;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.brawler2.BlueHoleAbility;
import net.talsario.cartaddon.abilities.brawler2.FistsOfLoveBarrageAbility;
import net.talsario.cartaddon.abilities.brawler2.GalaxyImpactAbility;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.BlueHoleWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.FistsOfLoveBarrageWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.GalaxyImpactWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.ReworkedGenkotsuMeteorWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.haki.TrueHaoHakiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.PerceptionBlitzWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.rokushiki.RokuganWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.garp.GarpWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.abilities.brawler.BrawlerPassiveBonusesAbility;
import xyz.pixelatedw.mineminenomi.abilities.brawler.HakaiHoAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.RankyakuAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.RokuoganAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhase;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.PhysicalDamageDealtRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.PhysicalHitRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.RevengeMeter;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.TargetFlyStallingRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.TargetRunningAwayRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeProjectilesGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SelfHealEatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.JishinHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SpinningBrawlWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SuplexWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.HaoshokuHakiInfusionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.RankyakuWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The type argument is the class itself, so the NPCPhase fields below are typed to this boss and
 * its phase manager works with GarpWorldBossEntity goals.
 */
public class GarpWorldBossEntity extends OPBossEntity<GarpWorldBossEntity> {
	/**
	 * Fixed keys under which initBoss registers the Galaxy Impact and Blue Hole cooldown bonuses,
	 * so each bonus always carries the same identity.
	 */
	private static final UUID HARD_BLUE_HOLE_COOLDOWN_BONUS = UUID.fromString("9edabccb-9279-4a43-8fc3-2560ba4d2f65");
	private static final UUID HARD_GALAXY_IMPACT_COOLDOWN_BONUS = UUID.fromString("2e4d3700-58bf-4c68-8378-3a30ffc58bad");
	/**
	 * A flat additive -5 modifier for the GCD attribute; being static, a single instance is shared
	 * by every boss.
	 */
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("817f4cce-4c2d-4b2d-86aa-b0494f457344"), "GCD Modifier", (double)-5, AttributeModifier.Operation.ADDITION);
	/**
	 * Each phase is a SimplePhase bound to this entity; initBoss fills them with goals and the
	 * phase manager tracks which one is current.
	 */
	private final NPCPhase<GarpWorldBossEntity> firstPhase = new SimplePhase("First Phase", this);
	private final NPCPhase<GarpWorldBossEntity> secondPhase = new SimplePhase("Second Phase", this);
	private final NPCPhase<GarpWorldBossEntity> thirdPhase = new SimplePhase("Third Phase", this);
	private static final int STANDARD_PAIN_THRESHOLD = 100;
	private static final int HARD_PAIN_THRESHOLD = 150;
	private static final int PAIN_GUARD_COOLDOWN = 200;
	private static final int KITING_THRESHOLD = 20;
	/**
	 * painMeter and kitingMeter get their checks in initBoss and are ticked in func_70071_h_; only
	 * painMeter has a getter.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
    
    /**
     * Takes the entity type explicitly; the challenge constructor below instead passes the
     * registered GARP_WORLD_BOSS type.
     */
    public GarpWorldBossEntity(EntityType type, World world) {
        super(type, world);
    }
    
    public GarpWorldBossEntity(InProgressChallenge challenge) {
        super(CartEntities.GARP_WORLD_BOSS.get(), challenge);
    }
    
    /**
     * Must run before the boss fights: it creates all goals, sets the first phase and overrides
     * attribute base values set by createAttributes.
     */
    @Override
	public void initBoss() {
    	
    	// Adds a target goal on field_70715_bh at priority 5 so the boss also picks up
    	// TameableEntity instances as targets.
    	this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<TameableEntity>(this, TameableEntity.class, true));
    	
    	ExtendedWorldData.get();
    	this.entityStats.setFaction(ModValues.PIRATE);
        this.entityStats.setRace(ModValues.HUMAN);
        this.entityStats.setFightingStyle(ModValues.BRAWLER);
        // Sets the STEP_HEIGHT base value to 1.0 so the boss can step up a full block.
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0f);
        
        ItemStack chest = new ItemStack(CartArmors.R_MARINE_CAPTAIN_CAPE.get());
    	// Dyes the cape by writing the RGB int of the hex colour into the stack's "display"
    	// compound under "color" before equipping it.
    	chest.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#ab336b").getRGB());	
    	this.func_184201_a(EquipmentSlotType.CHEST, chest);
    	
    	ItemStack leg = new ItemStack(CartArmors.GARP_LEGS.get());
    	ItemStack boot = new ItemStack(CartArmors.GARP_FEET.get());
    	this.func_184201_a(EquipmentSlotType.CHEST, chest);
    	this.func_184201_a(EquipmentSlotType.LEGS, leg);
    	this.func_184201_a(EquipmentSlotType.FEET, boot);
    	
    	// Shared NPC goals from MobsHelper are added before the boss-specific ones below.
    	MobsHelper.addBasicNPCGoals(this);
    	
    	SpinningBrawlWrapperGoal spinningBrawlWrapperGoal = new SpinningBrawlWrapperGoal(this);
    	SuplexWrapperGoal suplexWrapperGoal = new SuplexWrapperGoal(this);
    	//galaxy impact
    	GalaxyImpactWrapperGoal galaxyImpactWrapperGoal = new GalaxyImpactWrapperGoal(this);
    	// Hakai Ho gets an initial 120 cooldown just after creation; since this one goal object is
    	// added to all three phases, that cooldown holds whichever phase is current.
    	HakaiHoWrapperGoal hakaiHoWrapperGoal = new HakaiHoWrapperGoal(this);
    	((HakaiHoAbility) hakaiHoWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 120));
    	//jishin
    	JishinHoWrapperGoal jishinHoWrapperGoal = new JishinHoWrapperGoal(this);
    	//blue hole
    	BlueHoleWrapperGoal blueHoleWrapperGoal = new BlueHoleWrapperGoal(this);
		
    	//rokushiki moves
		SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
		// Rankyaku is likewise started on a 120 cooldown, and Fists of Love Barrage below on 180.
		RankyakuWrapperGoal rankyakuWrapperGoal = new RankyakuWrapperGoal(this);
		((RankyakuAbility) rankyakuWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 120));
		
		//fists of love barrage
		FistsOfLoveBarrageWrapperGoal fistsOfLoveBarrageWrapperGoal = new FistsOfLoveBarrageWrapperGoal(this);
		((FistsOfLoveBarrageAbility) fistsOfLoveBarrageWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 180));
		
		// A single melee goal instance is placed at priority 1 in every phase, ranking behind the
		// priority 0 dodges and Kamie added to each phase.
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
		// Goals added to field_70714_bg directly, unlike phase goals, stay active through every
		// phase: passive brawler bonuses, hole escape, the phase switcher, self-heal and the haki
		// goals further down.
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
		
		//phase 1
		this.firstPhase.addGoal(1, meleeAttackGoal);
		// The first phase holds the basic kit: melee, Spinning Brawl, Hakai Ho, the Rokushiki
		// moves, Fists of Love Barrage, Kamie, the charged punch and the dodges.
		this.firstPhase.addGoal(3, spinningBrawlWrapperGoal);
		this.firstPhase.addGoal(3, hakaiHoWrapperGoal);
		this.firstPhase.addGoal(3, soruWrapperGoal);
		this.firstPhase.addGoal(3, geppoWrapperGoal);
		this.firstPhase.addGoal(3, rankyakuWrapperGoal);
		this.firstPhase.addGoal(3, fistsOfLoveBarrageWrapperGoal);
		KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
		// Kamie sits at priority 0 here and in the other two phases through the same kamieWrapper
		// object.
		this.firstPhase.addGoal(0, kamieWrapper);
		// The charged punch is started on a 140 cooldown right away but only added to the first
		// phase further down, after the meter checks.
		ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
		((ImprovedChargedPunchAbility) chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 140));
		
		//pain checks
    	this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
    	// The pain meter counts physical hits (weight 1) and physical damage dealt; the kiting
    	// meter below reacts to a target stalling in the air or running away.
    	this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
    	//kiting checks
    	this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
    	this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));
    	
		// The phase switcher runs at priority 0 beside the phase goals, so it is checked
		// regardless of the current phase.
		this.field_70714_bg.func_75776_a(0, new GarpWorldBossPhaseSwitcherGoal(this));
		this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
		
		this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
		// Later phases use shorter dodge cooldowns and longer dashes. The first phase uses 240 and
		// 2.5, the second 220 and 4, and the third 180 and 6.
		this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 240, 2.5F));
		this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 240, 2.5F));
		
		//phase 2
		ReworkedGenkotsuMeteorWrapperGoal genkotsuMeteorWrapperGoal = new ReworkedGenkotsuMeteorWrapperGoal(this);
		// Genkotsu Meteor and True Hao Haki are created once and shared by the second and third
		// phases only.
		TrueHaoHakiWrapperGoal haoHakiWrapperGoal = new TrueHaoHakiWrapperGoal(this);
		
		// The second phase keeps the whole first-phase kit and adds Suplex, Jishin Ho, Blue Hole,
		// Genkotsu Meteor, True Hao Haki and Future Sight.
		this.secondPhase.addGoal(1, meleeAttackGoal);
		this.secondPhase.addGoal(3, spinningBrawlWrapperGoal);
		this.secondPhase.addGoal(3, suplexWrapperGoal);
		this.secondPhase.addGoal(3, hakaiHoWrapperGoal);
		this.secondPhase.addGoal(3, jishinHoWrapperGoal);
		this.secondPhase.addGoal(3, blueHoleWrapperGoal);
		this.secondPhase.addGoal(3, soruWrapperGoal);
		this.secondPhase.addGoal(3, geppoWrapperGoal);
		this.secondPhase.addGoal(3, rankyakuWrapperGoal);
		this.secondPhase.addGoal(0, kamieWrapper);
		this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
		this.secondPhase.addGoal(3, fistsOfLoveBarrageWrapperGoal);
		this.secondPhase.addGoal(3, genkotsuMeteorWrapperGoal);
		this.secondPhase.addGoal(3, haoHakiWrapperGoal);
		
		// Internal destruction, full-body hardening and Haoshoku infusion go on field_70714_bg, so
		// they are not limited to any phase.
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
		
    	this.field_70714_bg.func_75776_a(0, new HaoshokuHakiInfusionWrapperGoal(this));
    	// The Haoshoku colour is stored as a packed ARGB int with alpha 200 out of 255.
    	this.hakiCapability.setHaoshokuHakiColour(new Color(52, 139, 255, 200).getRGB());
		
		//set the starting phase
    	this.getPhaseManager().setPhase(this.firstPhase);

		//prepare stats and cooldowns
    	this.entityStats.setDoriki(50000.0D);
    	// Busoshoku and Kenbunshoku experience are both fixed at 600, next to a Doriki of 50000.
    	this.hakiCapability.setBusoshokuHakiExp(600.0F);
    	this.hakiCapability.setKenbunshokuHakiExp(600.0F);

    	// GCD base is set to 20, TOUGHNESS to 6 and PUNCH_DAMAGE to 13.
    	this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0D);
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0D);
		this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(13.0D);

		// These base values override createAttributes: field_233818_a_ goes from 725 to 800 and
		// field_233826_i_ from 6 to 20.
		this.func_110148_a((Attribute) Attributes.field_233818_a_).func_111128_a(800.0D);
		this.func_110148_a((Attribute) Attributes.field_233826_i_).func_111128_a(20.0D);
		this.func_110148_a((Attribute) Attributes.field_233827_j_).func_111128_a(8.0D);
		this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0D);
		
		((GalaxyImpactAbility) galaxyImpactWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_GALAXY_IMPACT_COOLDOWN_BONUS, "Hard Galaxy Impact Cooldown Bonus", BonusOperation.ADD, -500.0F));
		((BlueHoleAbility) blueHoleWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_BLUE_HOLE_COOLDOWN_BONUS, "Hard Blue Hole Cooldown Bonus", BonusOperation.ADD, -200.0F));

		// The Galaxy Impact and Blue Hole cooldown components get flat ADD bonuses of -500 and
		// -200 above; Galaxy Impact appears only in the third phase, Blue Hole in the second and
		// third.
		this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		// Second-phase dodges use a 220 cooldown and a 4 dash, up from the first phase's 240 and
		// 2.5.
		this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 220, 4));
		this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 220, 4));
		
		//phase 3
		this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 180, 6));
		this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 180, 6));
		// The third phase gets its own Future Sight instance, separate from the second phase's
		// one.
		this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		this.thirdPhase.addGoal(0, kamieWrapper);
		this.thirdPhase.addGoal(1, meleeAttackGoal);
		this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
		this.thirdPhase.addGoal(3, spinningBrawlWrapperGoal);
		this.thirdPhase.addGoal(3, suplexWrapperGoal);
		this.thirdPhase.addGoal(3, hakaiHoWrapperGoal);
		this.thirdPhase.addGoal(3, galaxyImpactWrapperGoal);
		this.thirdPhase.addGoal(3, blueHoleWrapperGoal);
		this.thirdPhase.addGoal(3, soruWrapperGoal);
		this.thirdPhase.addGoal(3, geppoWrapperGoal);
		this.thirdPhase.addGoal(3, rankyakuWrapperGoal);
		this.thirdPhase.addGoal(3, jishinHoWrapperGoal);
		// Perception Blitz and, below, Rokugan appear only in the third phase.
		this.thirdPhase.addGoal(3, new PerceptionBlitzWrapperGoal(this));
		this.thirdPhase.addGoal(3, fistsOfLoveBarrageWrapperGoal);
		this.thirdPhase.addGoal(3, genkotsuMeteorWrapperGoal);
		this.thirdPhase.addGoal(3, haoHakiWrapperGoal);
		// Rokugan starts on a 400 cooldown, the longest initial cooldown set in initBoss.
		RokuganWrapperGoal rokuganWrapperGoal = new RokuganWrapperGoal(this);
		((RokuoganAbility) rokuganWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 400));
		this.thirdPhase.addGoal(3, rokuganWrapperGoal);

		
	}//end of init
    
    /**
     * Base values for registration, extending OPEntity.createAttributes; initBoss later overrides
     * two of them per instance.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 60.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.31D)
				.func_233815_a_(Attributes.field_233823_f_, 6.0D)
				.func_233815_a_(Attributes.field_233818_a_, 725.0D)
				.func_233815_a_(Attributes.field_233826_i_, 6.0D)
				.func_233815_a_(Attributes.field_233820_c_, 0.5D);
	}
    
    /**
     * Calls the superclass first, then ticks the meters and checks for the switch into the third
     * phase.
     */
    @Override
	public void func_70071_h_() {
    	super.func_70071_h_();
    	
    	// The meters only advance when field_72995_K is false; the phase check below is not gated
    	// by this test.
    	if (!this.field_70170_p.field_72995_K) {
    		this.painMeter.tick();
    		this.kitingMeter.tick();
    	}
    	
    	//drop into the third phase once the second phase falls below 35% health
    	if (this.getPhaseManager().getCurrentPhase() != null) {
				// Only fires from the second phase: if func_110138_aP returns 800, any value of
				// func_110143_aJ below 280 triggers the switch, and the first phase never jumps
				// straight to the third here.
				if (this.getPhaseManager().getCurrentPhase() == this.secondPhase
						&& this.func_110143_aJ() < (this.func_110138_aP() * 0.35F)) {
		        	// Haki overuse is reset before the switch, as in startSecondPhase and
		        	// startThirdPhase.
		        	IHakiData hakiProps = HakiDataCapability.get(this);
		    		hakiProps.setHakiOveruse(0);
					this.getPhaseManager().setPhase(this.thirdPhase);
				}
			}
	}
    
    /**
     * Switches to the second phase with haki overuse cleared; calling it again while in that phase
     * just sets the same phase again.
     */
    public void startSecondPhase() {
    	IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
    	this.getPhaseManager().setPhase(this.secondPhase);
    }
    
    /**
     * Same as startSecondPhase but for the third phase, and it also works from the first phase,
     * skipping the second.
     */
    public void startThirdPhase() {
    	IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
    	this.getPhaseManager().setPhase(this.thirdPhase);
    }
    
    /**
     * Each of these checks defers to the phase's own isActive for this entity rather than
     * comparing against the phase manager's current phase.
     */
    public boolean isFirstPhaseActive() {
    	return this.firstPhase.isActive(this);
    }
    
    public boolean isSecondPhaseActive() {
    	return this.secondPhase.isActive(this);
    }
    
    public boolean isThirdPhaseActive() {
    	return this.thirdPhase.isActive(this);
    }
    
	/**
	 * Returns the live meter rather than a copy, so checks or ticks done by the caller change this
	 * boss's pain state.
	 */
	public RevengeMeter getPainMeter() {
		return this.painMeter;
	}
}
