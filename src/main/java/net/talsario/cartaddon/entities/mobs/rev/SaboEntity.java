/*
 * Defines a boss mob that fights in up to three phases, each a separate list of melee, dodge, fire
 * and claw ability goals. initBoss sets its faction, race, style and fruit, and registers goals
 * that belong to no phase on the main goal selector. It then fills the phase lists, often reusing
 * the same goal objects, and tunes stats by challenge difficulty. Standard difficulty starts in
 * the first phase with the third left empty; any other difficulty fills the third and starts in
 * the second. Each server tick advances two revenge meters, and the public phase methods let other
 * code switch or query the active phase.
 */
package net.talsario.cartaddon.entities.mobs.rev;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.WorldBossUnconsciousImmunityAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mera.DaiEnkaiEnteiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mera.HeatDashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mera.HiganWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mera.HikenWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.DancingDragonSlamWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.DragonsLawnmowerWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.DragonsWrathWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.PenetratingClawsWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.PreciseClawStrikesWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.RyuNoIbukiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.RyuNoKagizumeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.TalonRushWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.sabo.SaboSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraLogiaAbility;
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
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeProjectilesGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SelfHealEatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class SaboEntity extends OPBossEntity<SaboEntity> {
	/**
	 * Fixed ids that key the hard-mode cooldown bonuses inside each ability's bonus manager, so
	 * each bonus is always added under the same id.
	 */
	private static final UUID HARD_TALON_RUSH_BONUS 	= UUID.fromString("1ad3f4f9-2478-4a21-8f79-ae08a95416df");
	private static final UUID HARD_HIKEN_BONUS 			= UUID.fromString("a14179fb-44d6-4bca-b5d0-f93963d8c683");
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("80854d55-3a10-473d-9db2-64ad88d7a634"), "GCD Modifier", -5.0, AttributeModifier.Operation.ADDITION);

	/**
	 * All three phases are bound to this entity; initBoss fills their goal lists and the phase
	 * manager decides which list is live.
	 */
	private final NPCPhase<SaboEntity> firstPhase = new SimplePhase<>("First Phase", this);
	private final NPCPhase<SaboEntity> secondPhase = new SimplePhase<>("Second Phase", this);
	private final NPCPhase<SaboEntity> thirdPhase = new SimplePhase<>("Third Phase", this);

	private static final int STANDARD_PAIN_THRESHOLD = 100;
	private static final int HARD_PAIN_THRESHOLD = 150;
	private static final int PAIN_GUARD_COOLDOWN = 200;
	/**
	 * Built with 999 and 0; initBoss adds a physical-hit check and a damage-dealt check, the
	 * server tick advances it, and getPainMeter hands it out.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	
	private static final int KITING_THRESHOLD = 20;
	/**
	 * Built with 100 and 1; it watches the target fly-stalling and running away, and is ticked
	 * together with the pain meter.
	 */
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);

	/**
	 * Constructor that takes an entity type and world and passes them straight to the boss
	 * superclass.
	 */
	public SaboEntity(EntityType type, World world) {
		super(type, world);
	}

	/**
	 * Challenge constructor; it always uses the registered SABO entity type, whatever the
	 * challenge.
	 */
	public SaboEntity(InProgressChallenge challenge) {
		super(CartEntities.SABO.get(), challenge);
	}

	@Override
	public void initBoss() {
		ExtendedWorldData.get();

		this.entityStats.setFaction(ModValues.REVOLUTIONARY);
		this.entityStats.setRace(ModValues.HUMAN);
		this.entityStats.setFightingStyle(CartValues.BLUDGEON);
		this.devilFruitData.setDevilFruit(ModAbilities.MERA_MERA_NO_MI);
		// These values are set for both difficulties before the branch; the hard branch later
		// calls the same routine on TOUGHNESS with 6.0 and on field_233827_j_ with 8.
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(3.0D);
		this.func_110148_a(Attributes.field_233827_j_).func_111128_a(2.0D);
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D); 

		// Goals added straight to field_70714_bg are not tied to any phase list, so the
		// unconscious-immunity ability stays registered however the phase changes.
		MobsHelper.addBasicNPCGoals(this);
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal<>(this, WorldBossUnconsciousImmunityAbility.INSTANCE));	
		
		/** Extra */
		HikenWrapperGoal hikenWrapperGoal = new HikenWrapperGoal(this);
		HiganWrapperGoal higanWrapperGoal = new HiganWrapperGoal(this);
		HeatDashWrapperGoal heatDashWrapperGoal = new HeatDashWrapperGoal(this);
		
		/** Ryu No Ken */
		PenetratingClawsWrapperGoal penetratingClawsWrapperGoal = new PenetratingClawsWrapperGoal(this);
		// The cooldown starts at 200 when the goal is built, so this attack is held back at the
		// start of the fight. The same goal object sits in every phase, so that one cooldown
		// carries across phases.
		penetratingClawsWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200.0F));
		PreciseClawStrikesWrapperGoal preciseClawStrikesWrapperGoal = new PreciseClawStrikesWrapperGoal(this);
		SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
		RyuNoKagizumeWrapperGoal ryuNoKagizumeWrapperGoal = new RyuNoKagizumeWrapperGoal(this);
		
		/** Generic */
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
		
		/** Revenge */
		painMeter.addCheck(new PhysicalHitRevengeCheck(1)); 
		painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
		
		kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
		kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));
		
		/** Custom/Modified Goals */
		this.field_70714_bg.func_75776_a(0, new SaboSwitcherGoal(this));
		
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal<>(this, MeraLogiaAbility.INSTANCE));	
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));

		/* First Phase */
		this.firstPhase.addGoal(1, meleeAttackGoal);
		this.firstPhase.addGoal(3, hikenWrapperGoal);
		this.firstPhase.addGoal(3, penetratingClawsWrapperGoal);
		this.firstPhase.addGoal(3, soruWrapperGoal);
		this.firstPhase.addGoal(3, geppoWrapperGoal);
		this.firstPhase.addGoal(3, ryuNoKagizumeWrapperGoal);
		this.firstPhase.addGoal(3, higanWrapperGoal);
		this.firstPhase.addGoal(3, preciseClawStrikesWrapperGoal);
		this.firstPhase.addGoal(3, heatDashWrapperGoal);
		
		// One Kamie goal object is shared by the first, second and, on hard, third phase.
		KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
		this.firstPhase.addGoal(0, kamieWrapper);
		
		ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
		// The charged punch also starts on a cooldown, here 100, which is half the
		// penetrating-claws value above.
		chargedPunchWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 100));
		// Self-heal eating sits on the main selector at priority 4, so it is present in every
		// phase.
		this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal<>(this));
		this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
		
		// The first phase dodges with 400F and 2.0F; the second phase gets 300F and 3.0F, and on
		// hard a further 250F and 2.5F pair.
		this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal<>(this, 400F, 2.0F));
		this.firstPhase.addGoal(0, new DashDodgeTargetGoal<>(this, 400F, 2.0F));

		/* Second Phase */
		this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal<>(this, 300F, 3.0F));
		this.secondPhase.addGoal(0, new DashDodgeTargetGoal<>(this, 300F, 3.0F));

		this.secondPhase.addGoal(1, meleeAttackGoal);
		this.secondPhase.addGoal(3, hikenWrapperGoal);
		this.secondPhase.addGoal(3, penetratingClawsWrapperGoal);
		this.secondPhase.addGoal(3, soruWrapperGoal);
		this.secondPhase.addGoal(3, geppoWrapperGoal);
		this.secondPhase.addGoal(3, higanWrapperGoal);
		this.secondPhase.addGoal(3, preciseClawStrikesWrapperGoal);
		this.secondPhase.addGoal(3, heatDashWrapperGoal);
		this.secondPhase.addGoal(3, ryuNoKagizumeWrapperGoal);
		this.secondPhase.addGoal(0, kamieWrapper);
		
		this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
		// These two goals are new objects here; the third phase builds its own, so their ability
		// state is not shared between the two phases.
		this.secondPhase.addGoal(3, new DancingDragonSlamWrapperGoal(this));
		this.secondPhase.addGoal(3, new RyuNoIbukiWrapperGoal(this));

		// Built before the difficulty branch so the hard branch can give it a cooldown bonus and
		// place it in the third phase.
		TalonRushWrapperGoal talonRushWrapperGoal = new TalonRushWrapperGoal(this);
		// Full-body hardening is registered on the main selector for both difficulties; internal
		// destruction is added only on hard.
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
		
		// Standard: doriki 14000, both haki at 180, GCD 40, and the fight opens in the first
		// phase.
		if (getChallengeInfo().isDifficultyStandard()) {
			this.entityStats.setDoriki(14000.0D);
			this.hakiCapability.setBusoshokuHakiExp(180F);
			this.hakiCapability.setKenbunshokuHakiExp(180F);
			
			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40D);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(7.0D);
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4.0D);
		
			getPhaseManager().setPhase(firstPhase);
		}
		/* Hard */
		else {
			// Hard: doriki 32000, both haki at 300, GCD 20 instead of 40, with higher punch damage
			// and faux protection (13 and 16 against 7 and 4).
			this.entityStats.setDoriki(32000.0D);
			this.hakiCapability.setBusoshokuHakiExp(300F);
			this.hakiCapability.setKenbunshokuHakiExp(300F);
			
			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0D);
			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0D);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(13.0D);
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(675.0D);
			this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
			this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0D);
		
			// Each bonus adds -100 to the ability's cooldown through its bonus manager, under the
			// fixed ids declared at the top.
			hikenWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_HIKEN_BONUS, "Hard Hiken Bonus", BonusOperation.ADD, -100.0F));
			talonRushWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_TALON_RUSH_BONUS, "Talon Rush Cooldown Bonus", BonusOperation.ADD, -100.0F));

			this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
		
			// On hard the second phase keeps the earlier 300F dodge pair and gains future sight
			// plus this 250F pair, so it holds two goals of each dodge type.
			this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal<>(this, 250F, 2.5F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal<>(this, 250F, 2.5F));
		
			/* Hardest */
			this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal<>(this, 250F, 3.0F));
			this.thirdPhase.addGoal(0, new DashDodgeTargetGoal<>(this, 250F, 3.0F));
			
			this.thirdPhase.addGoal(0, kamieWrapper);
			
			this.thirdPhase.addGoal(1, meleeAttackGoal);
			this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
			this.thirdPhase.addGoal(3, higanWrapperGoal);
			this.thirdPhase.addGoal(3, penetratingClawsWrapperGoal);
			this.thirdPhase.addGoal(3, soruWrapperGoal);
			this.thirdPhase.addGoal(3, geppoWrapperGoal);
			this.thirdPhase.addGoal(3, preciseClawStrikesWrapperGoal);
			this.thirdPhase.addGoal(3, heatDashWrapperGoal);
			this.thirdPhase.addGoal(3, ryuNoKagizumeWrapperGoal);
			this.thirdPhase.addGoal(3, talonRushWrapperGoal);
			this.thirdPhase.addGoal(3, hikenWrapperGoal);
			
			this.thirdPhase.addGoal(3, new RyuNoIbukiWrapperGoal(this));
			this.thirdPhase.addGoal(3, new DancingDragonSlamWrapperGoal(this));
			this.thirdPhase.addGoal(3, new DragonsWrathWrapperGoal(this));
			this.thirdPhase.addGoal(3, new DragonsLawnmowerWrapperGoal(this));
			this.thirdPhase.addGoal(3, new DaiEnkaiEnteiWrapperGoal(this));
			
			// Hard skips the first phase and opens straight in the second.
			getPhaseManager().setPhase(secondPhase);
		}
	}

	@Override
	public void func_70071_h_() {
		// The superclass tick runs first; the meters then advance once per call only while the
		// field_72995_K flag of field_70170_p is false.
		super.func_70071_h_();

		if (!this.field_70170_p.field_72995_K) {
			this.painMeter.tick();
			this.kitingMeter.tick();
		}
	}
	
	/**
	 * Public switches used to move the fight between phases; each one passes the chosen phase to
	 * the phase manager.
	 */
	public void startSecondPhase() {
		getPhaseManager().setPhase(secondPhase);
	}

	public void startThirdPhase() {
		getPhaseManager().setPhase(thirdPhase);
	}

	/**
	 * Each query asks its own phase whether it is active for this entity.
	 */
	public boolean isFirstPhaseActive() {
		return firstPhase.isActive(this);
	}

	public boolean isSecondPhaseActive() {
		return secondPhase.isActive(this);
	}

	public boolean isThirdPhaseActive() {
		return thirdPhase.isActive(this);
	}

	/**
	 * Returns the live meter object rather than a copy.
	 */
	public RevengeMeter getPainMeter() {
		return this.painMeter;
	}
	
	/**
	 * Base attribute values chained onto the shared OPEntity set; on hard, initBoss passes 675 and
	 * 20 for field_233818_a_ and field_233826_i_, against the 600 and 6.0 given here.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
				.func_233815_a_(net.minecraft.entity.ai.attributes.Attributes.field_233819_b_, 60)
				.func_233815_a_(net.minecraft.entity.ai.attributes.Attributes.field_233821_d_, 0.28)
				.func_233815_a_(net.minecraft.entity.ai.attributes.Attributes.field_233823_f_, 6)
				.func_233815_a_(net.minecraft.entity.ai.attributes.Attributes.field_233818_a_, 600.0D)
				.func_233815_a_(net.minecraft.entity.ai.attributes.Attributes.field_233826_i_, 6.0D)
				.func_233815_a_(net.minecraft.entity.ai.attributes.Attributes.field_233820_c_, 0.8D);
	}
}
