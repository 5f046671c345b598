/*
 * Defines a three-phase world boss on top of OPBossEntity. initBoss sets its stats, attributes and
 * haki, builds one set of ability wrapper goals, and files those goal instances into three
 * SimplePhase goal lists before starting the first phase. Goals added straight to field_70714_bg
 * or field_70715_bh stay registered whatever the phase, while phase goals change as the phase
 * manager switches phase. Each tick, two revenge meters advance, and while the second phase is
 * active the boss moves to the third once func_110143_aJ drops below 35% of func_110138_aP.
 * createAttributes supplies the attribute defaults the entity type is built with.
 */
package net.talsario.cartaddon.entities.mobs.marines.worldboss;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.abilities.lunarian.FlameOnAbility;
import net.talsario.cartaddon.abilities.oni.SmashingFistAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartAntiMannerKickCourseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartConcasseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartPartyTableKickCourseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.AndonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamesOnWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingTwisterWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.KaryudonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.MeroMeroMellowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.PerfumeFemurWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.PistolKissWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.SlaveArrowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.ssnake.SSnakeWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SuplexWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.ShiganWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class SSnakeWorldBossEntity extends OPBossEntity<SSnakeWorldBossEntity> {
	
	/**
	 * The three phases hold separate goal lists but share many goal instances, so cooldown state
	 * on a shared wrapper carries over when the phase changes.
	 */
	private final NPCPhase<SSnakeWorldBossEntity> firstPhase = new SimplePhase<SSnakeWorldBossEntity>("First Phase", this);
	private final NPCPhase<SSnakeWorldBossEntity> secondPhase = new SimplePhase<SSnakeWorldBossEntity>("Second Phase", this);
	private final NPCPhase<SSnakeWorldBossEntity> thirdPhase = new SimplePhase<SSnakeWorldBossEntity>("Third Phase", this);
	
	/**
	 * These three constants are not read anywhere in this class.
	 */
	private static final int STANDARD_PAIN_THRESHOLD = 100;
	private static final int HARD_PAIN_THRESHOLD = 150;
	private static final int PAIN_GUARD_COOLDOWN = 200;
	
	private static final int KITING_THRESHOLD = 20;
	
	/**
	 * painMeter is exposed through getPainMeter and is fed by the two physical-hit checks added in
	 * initBoss.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	/**
	 * kitingMeter gets the fly-stalling and running-away checks and is only ticked here, with no
	 * getter.
	 */
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);

	/**
	 * Constructor taking an entity type and world; it only delegates to the superclass.
	 */
	public SSnakeWorldBossEntity(EntityType type, World world) {
		super(type, world);
	}
	
	/**
	 * Challenge constructor that always uses the SSNAKE_WORLD_BOSS registry type, whatever type
	 * the caller might expect.
	 */
	public SSnakeWorldBossEntity(InProgressChallenge challenge) {
		super(CartEntities.SSNAKE_WORLD_BOSS.get(), challenge);
	}
	
	/**
	 * Builds the boss's whole setup in one pass. Wrapper goals are created once and the same
	 * instances are added to several phases. The phase is set to firstPhase only after all stats
	 * and attributes are written, and the cooldown bonuses are added after that.
	 */
	public void initBoss() {
		
		// Adds a target goal for TameableEntity at priority 5 to field_70715_bh, outside any
		// phase, so it applies in all three.
		this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));
		
		ExtendedWorldData.get();
		
		this.entityStats.setFaction(ModValues.PIRATE);
	    this.entityStats.setRace(CartValues.LUNARIAN);
	    this.entityStats.setFightingStyle(ModValues.BLACK_LEG);
		
		// Sets the base value of STEP_HEIGHT to 1.0.
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D);
		
		MobsHelper.addBasicNPCGoals(this);
		// ----------------------------------------------------
		
		
		// ----------------------------------------------------
		// All abilities wrappers
		PerfumeFemurWrapperGoal perfumeFemurWrapperGoal = new PerfumeFemurWrapperGoal(this);
		PistolKissWrapperGoal pistolKissWrapperGoal = new PistolKissWrapperGoal(this);
		MeroMeroMellowWrapperGoal meroMeroMellowWrapperGoal = new MeroMeroMellowWrapperGoal(this);
		
		// Long Cooldown
		FlamesOnWrapperGoal flamesOnWrapperGoal = new FlamesOnWrapperGoal(this);
		((FlameOnAbility) flamesOnWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> {
			// Starts Flames On on a 200 cooldown at setup, so it cannot open the fight.
			comp.startCooldown(this, 200.0F);
		});
		
		SlaveArrowWrapperGoal slaveArrowWrapperGoal = new SlaveArrowWrapperGoal(this);
		SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
		FlamingSlashWrapperGoal flamingSlashWrapperGoal = new FlamingSlashWrapperGoal(this);
		
		// One melee goal instance is shared by all three phases at priority 1.
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, (double) 1.0F, true);
		// ----------------------------------------------------
		
		
		// ----------------------------------------------------
		// Pain and kiting meters
		
		painMeter.addCheck(new PhysicalHitRevengeCheck(1));
		// Both pain checks feed the same meter, so hits and the damage they deal add up together.
		painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
		
		kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
		// The running-away check receives 1 and 10.0F; these arguments stay as given.
		kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));
		
		// The phase switcher and the hole-escape goal go on field_70714_bg at priority 0, so they
		// keep running through every phase change.
		this.field_70714_bg.func_75776_a(0, new SSnakeWorldBossPhaseSwitcherGoal(this));
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
		
		// ----------------------------------------------------
		
		// First Phase
		this.firstPhase.addGoal(1, meleeAttackGoal);
		this.firstPhase.addGoal(3, perfumeFemurWrapperGoal);
		this.firstPhase.addGoal(3, flamesOnWrapperGoal);
		this.firstPhase.addGoal(3, soruWrapperGoal);
		this.firstPhase.addGoal(3, geppoWrapperGoal);
		this.firstPhase.addGoal(3, flamingSlashWrapperGoal);
		this.firstPhase.addGoal(3, pistolKissWrapperGoal);
		this.firstPhase.addGoal(3, slaveArrowWrapperGoal);
		this.firstPhase.addGoal(3, meroMeroMellowWrapperGoal);
		
		// Kamie is added at priority 0 in all three phases and is the same instance each time.
		KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
		this.firstPhase.addGoal(0, kamieWrapper);
		
		ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
		((ImprovedChargedPunchAbility) chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> {
			// The charged punch also starts on a 200 cooldown, matching Flames On.
			comp.startCooldown(this, 200.0F);
		});
		
		// Self-heal eating is added to field_70714_bg at priority 4, so it is available in every
		// phase.
		this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
	    
		this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
		// First-phase dodge goals get 400.0F and 2.0F; later phases pass 250.0F with 2.5F and then
		// 3.0F.
		this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400.0F, 2.0F));
	    this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 400.0F, 2.0F));
	    
	    // Second Phase
	    
		this.secondPhase.addGoal(1, meleeAttackGoal);
		
		// The second phase repeats every first-phase ability goal and adds the kick course,
		// concasse and suplex goals below.
		this.secondPhase.addGoal(3, perfumeFemurWrapperGoal);
		this.secondPhase.addGoal(3, flamesOnWrapperGoal);
		this.secondPhase.addGoal(3, soruWrapperGoal);
		this.secondPhase.addGoal(3, geppoWrapperGoal);
		this.secondPhase.addGoal(3, pistolKissWrapperGoal);
		this.secondPhase.addGoal(3, slaveArrowWrapperGoal);
		this.secondPhase.addGoal(3, meroMeroMellowWrapperGoal);
		this.secondPhase.addGoal(3, flamingSlashWrapperGoal);
		
		this.secondPhase.addGoal(0, kamieWrapper);
		
		this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
		
		// These three wrappers are created here and reused in the third phase.
		CartPartyTableKickCourseWrapperGoal kickCourseWrapperGoal = new CartPartyTableKickCourseWrapperGoal(this);
		CartConcasseWrapperGoal concasseWrapperGoal = new CartConcasseWrapperGoal(this);
		SuplexWrapperGoal suplexWrapperGoal = new SuplexWrapperGoal(this);
		
		this.secondPhase.addGoal(3, kickCourseWrapperGoal);
		this.secondPhase.addGoal(3, concasseWrapperGoal);
		this.secondPhase.addGoal(3, suplexWrapperGoal);
		// ----------------------------------------------------
		
		
		// ----------------------------------------------------
		// Stats
		this.entityStats.setDoriki(25000);
		
		// Both haki experience values are set to 300.0F.
		this.hakiCapability.setBusoshokuHakiExp(300.0F);
		this.hakiCapability.setKenbunshokuHakiExp(300.0F);
		// ----------------------------------------------------
		
		
		// ----------------------------------------------------
		// Attributes
		this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0D);
		// Each line sets an attribute's base value on this instance, replacing the default from
		// createAttributes. For field_233818_a_ that means 725 replaces the 650 registered there.
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0D);
		this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(12);
		this.func_110148_a(Attributes.field_233818_a_).func_111128_a(725.0D);
		this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
		this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0D);
		this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0D);
		// ----------------------------------------------------
		
		
		// ----------------------------------------------------
		// Phase Switch Initialization
		this.getPhaseManager().setPhase(firstPhase);
		// ----------------------------------------------------
		
		// A1 Hard Mode Modifiers
		((SmashingFistAbility) perfumeFemurWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> {
			// The Perfume Femur ability is cast to SmashingFistAbility to reach its cooldown
			// component. An ADD bonus of -100 is then registered under HARD_PERFUME_FEMUR_BONUS.
			comp.getBonusManager().addBonus(HARD_PERFUME_FEMUR_BONUS, "Hard Perfume Femur Bonus", BonusOperation.ADD, (float) -100);
		});
				
		((FlameOnAbility) flamesOnWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> {
			// Flames On receives the same -100 ADD cooldown bonus, keyed by
			// HARD_FLAMES_ON_COOLDOWN_BONUS.
			comp.getBonusManager().addBonus(HARD_FLAMES_ON_COOLDOWN_BONUS, "Flames on Cooldown Bonus", BonusOperation.ADD, (float) -100);
		});
		// ----------------------------------------------------
		
		// A1 Busoshoku Haki
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
	    // The internal-destruction and full-body-hardening haki goals go on field_70714_bg, so
	    // they stay registered in every phase.
	    this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
		// ----------------------------------------------------
		
		// A2 Kenbunshoku Haki
		this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		// ----------------------------------------------------
		
		// A3 
		this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250.0F, 2.5F));
		// These second-phase dodge goals are added alongside the first-phase ones built with
		// 400.0F and 2.0F, each phase keeping its own instances.
		this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250.0F, 2.5F));
		
		// The third phase gets fresh future-sight and dodge instances rather than reusing the
		// second phase's.
		this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
	    this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250.0F, 3.0F));
	    this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 250.0F, 3.0F));
	    
	    // ----------------------------------------------------
		// All abilities wrappers
		BackFlipWrapperGoal backFlipWrapperGoal = new BackFlipWrapperGoal(this);
		// These wrappers exist only in the third phase, which therefore holds the largest goal
		// set.
		FlamingTwisterWrapperGoal flamingTwisterWrapperGoal = new FlamingTwisterWrapperGoal(this);
		KaryudonWrapperGoal karyudonWrapperGoal = new KaryudonWrapperGoal(this);
		AndonWrapperGoal andonWrapperGoal = new AndonWrapperGoal(this);
		HakaiHoWrapperGoal hakaiHoWrapperGoal = new HakaiHoWrapperGoal(this);
		CartAntiMannerKickCourseWrapperGoal antiMannerKickCourseWrapperGoal = new CartAntiMannerKickCourseWrapperGoal(this);
		ShiganWrapperGoal shiganWrapperGoal = new ShiganWrapperGoal(this);
		
		
		// The backflip goal is added at priority 0, the same level as Kamie and the dodge goals.
		this.thirdPhase.addGoal(0, backFlipWrapperGoal);
		this.thirdPhase.addGoal(0, kamieWrapper);
		this.thirdPhase.addGoal(1, meleeAttackGoal);
		this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
		this.thirdPhase.addGoal(3, perfumeFemurWrapperGoal);
		this.thirdPhase.addGoal(3, flamesOnWrapperGoal);
		this.thirdPhase.addGoal(3, soruWrapperGoal);
		this.thirdPhase.addGoal(3, geppoWrapperGoal);
		this.thirdPhase.addGoal(3, pistolKissWrapperGoal);
		this.thirdPhase.addGoal(3, slaveArrowWrapperGoal);
		this.thirdPhase.addGoal(3, meroMeroMellowWrapperGoal);
		this.thirdPhase.addGoal(3, flamingSlashWrapperGoal);
		// The kick course, concasse and suplex instances here are the ones created for the second
		// phase.
		this.thirdPhase.addGoal(3, kickCourseWrapperGoal);
		this.thirdPhase.addGoal(3, concasseWrapperGoal);
		this.thirdPhase.addGoal(3, suplexWrapperGoal);
		this.thirdPhase.addGoal(3, flamingTwisterWrapperGoal);
		this.thirdPhase.addGoal(3, karyudonWrapperGoal);
		this.thirdPhase.addGoal(3, andonWrapperGoal);
		this.thirdPhase.addGoal(3, hakaiHoWrapperGoal);
		this.thirdPhase.addGoal(3, antiMannerKickCourseWrapperGoal);
		this.thirdPhase.addGoal(3, shiganWrapperGoal);
	}

	@Override
	public void func_70071_h_() {
		// The superclass tick runs first, before the meters and the phase check.
		super.func_70071_h_();

		// Both meters advance only when field_72995_K is false.
		if (!this.field_70170_p.field_72995_K) {
			this.painMeter.tick();
			this.kitingMeter.tick();
		}
		
		// The phase check is skipped while no phase is set.
		if (this.getPhaseManager().getCurrentPhase() != null) {
			
			// Moving into third phase early
			if (this.getPhaseManager().getCurrentPhase() == secondPhase
					&& this.func_110143_aJ() < this.func_110138_aP() * 0.35F) {
				
				IHakiData hakiProps = HakiDataCapability.get(this);
				// Haki overuse is cleared so the third phase starts with none carried over. This
				// matches startThirdPhase, which is not called here.
				hakiProps.setHakiOveruse(0);
				
				// Example: if func_110138_aP returns 725, the threshold is 725 × 0.35 = 253.75. A
				// value of 253 switches the phase, 254 does not. First-phase health never triggers
				// this path.
				this.getPhaseManager().setPhase(thirdPhase);
			}
			
		}
		
	}
	
	/**
	 * Clears haki overuse and then switches to the second phase. The phase change itself is left
	 * to the phase manager.
	 */
	public void startSecondPhase() {
		
		IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
		
		this.getPhaseManager().setPhase(secondPhase);
	}
	
	/**
	 * Third-phase counterpart of startSecondPhase. It does the same overuse reset as the
	 * health-based jump in the tick method.
	 */
	public void startThirdPhase() {

		IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
		
		this.getPhaseManager().setPhase(thirdPhase);
	}
	
	/**
	 * Each of these three methods asks its phase whether it is active for this entity, rather than
	 * comparing against the manager's current phase.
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
	 * Returns the live meter, so callers share its state with the tick method.
	 */
	public RevengeMeter getPainMeter() {
		return this.painMeter;
	}

	/**
	 * These fixed UUIDs key the two cooldown bonuses added in initBoss.
	 */
	private static final UUID HARD_FLAMES_ON_COOLDOWN_BONUS = UUID.fromString("44d614ca-b2d2-4281-8676-de996ee25341");
	private static final UUID HARD_PERFUME_FEMUR_BONUS = UUID.fromString("6e1bccf4-72de-411e-ae55-4650a79459cf");
	
	/**
	 * GCD_MOD is a -5.0 ADDITION modifier that this class never applies.
	 */
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("74813cb0-1bb1-41a9-b323-1d445e9cefc7"), "GCD Modifier", -5.0D, AttributeModifier.Operation.ADDITION);
	
	/**
	 * Builds on OPEntity's defaults and overrides six attributes with the values listed. initBoss
	 * later rewrites field_233818_a_ and field_233826_i_ on each instance that runs it.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
				// Main Attributes
				.func_233815_a_(Attributes.field_233819_b_, (double) 60)
				.func_233815_a_(Attributes.field_233821_d_, 0.28D)
				.func_233815_a_(Attributes.field_233823_f_, (double) 6)
				.func_233815_a_(Attributes.field_233818_a_, (double) 650)
				.func_233815_a_(Attributes.field_233826_i_, (double) 6)
				.func_233815_a_(Attributes.field_233820_c_, 0.8D);
	}
	
	
}
