/*
 * Defines a three-phase challenge boss whose setup branches on challenge difficulty. initBoss sets
 * faction, crew, stats and attributes, builds one set of goal instances, shares them across phase
 * objects, then picks the starting phase: the first phase on standard difficulty, the second
 * otherwise. Phase-bound goals live in SimplePhase objects switched through the phase manager,
 * while goals meant for every phase go straight onto the entity's goal selector. Entering the
 * second phase has a callback that, above standard difficulty, adds a fixed modifier to GCD. Two
 * revenge meters advance during the entity's tick, and the pain meter is exposed to outside code.
 */
package net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.goals.abilities.horo.MiniHollowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.horo.NegativeHollowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.horo.TokuHollowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.perona.PeronaPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.abilities.brawler.HakaiHoAbility;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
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

public class PeronaBossEntity extends OPBossEntity<PeronaBossEntity>
{
	/**
	 * The fixed UUID gives the modifier one identity, so it can be checked before being added;
	 * ADDITION with -5 lowers GCD, e.g. the hard-branch base of 20 becomes 15.
	 */
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("8e152b78-7f25-43c0-aec3-f55ddfef6aba"), "GCD Modifier", -5.0, AttributeModifier.Operation.ADDITION);

	/**
	 * Pain thresholds per difficulty: 100 on standard, 150 otherwise; painThreshold holds
	 * whichever one initBoss chooses.
	 */
	private static final int STANDARD_PAIN_THRESHOLD = 100;
	private static final int HARD_PAIN_THRESHOLD = 150;
	private static final int PAIN_GUARD_COOLDOWN = 200;
	private static final int KITING_THRESHOLD = 20;
	
	/**
	 * The second and third phases take a callback by method reference; the first phase has none.
	 */
	private final NPCPhase<PeronaBossEntity> firstPhase = new SimplePhase<>("First Phase", this);
	private final NPCPhase<PeronaBossEntity> secondPhase = new SimplePhase<>("Second Phase", this, this::startSecondPhaseEvent);
	private final NPCPhase<PeronaBossEntity> thirdPhase = new SimplePhase<>("Third Phase", this, this::startThirdPhaseEvent);
	
	/**
	 * The pain meter gets its checks on every difficulty, but the kiting meter gets checks only in
	 * the non-standard branch, so on standard it is ticked with no checks.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
	
	/**
	 * Starts at the standard value and is raised to HARD_PAIN_THRESHOLD only in the non-standard
	 * branch of initBoss.
	 */
	private int painThreshold = STANDARD_PAIN_THRESHOLD;
	
	public PeronaBossEntity(EntityType type, World world)
	{
		super(type, world);
	}

	/**
	 * Builds the boss for a running challenge, taking its entity type from the registered PERONA
	 * entry instead of from the caller.
	 */
	public PeronaBossEntity(InProgressChallenge challenge)
	{
		super(CartEntities.PERONA.get(), challenge);
	}
	
	@Override
	public void initBoss()
	{
		ExtendedWorldData worldData = ExtendedWorldData.get();
		entityStats.setFaction(ModValues.PIRATE);
		// Adds this entity to the Thriller Bark crew group in the shared world data as a temporary
		// member.
		worldData.addTemporaryCrewMember(CartNPCGroups.THRILLER_BARK_PIRATES, this);
		entityStats.setRace(ModValues.HUMAN);
		entityStats.setFightingStyle(ModValues.SWORDSMAN);
		this.devilFruitData.setDevilFruit(ModAbilities.HORO_HORO_NO_MI);
		// These base values hold for every difficulty unless overwritten later, as TOUGHNESS is
		// set to 5 in the non-standard branch.
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(3);
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1);
		
		this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
		this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
		
		// Basic NPC goals come first, then phase switching and hole escape at priority 0 on the
		// selector itself, so they run whatever phase is active.
		MobsHelper.addBasicNPCGoals(this);
		this.field_70714_bg.func_75776_a(0, new PeronaPhaseSwitcherGoal(this));
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
		
		// One instance of each goal is shared between phases, so a phase switch reuses the same
		// goal objects instead of creating new ones.
		MiniHollowWrapperGoal miniHollowWrapper = new MiniHollowWrapperGoal(this);
		NegativeHollowWrapperGoal negativeHollowWrapper = new NegativeHollowWrapperGoal(this);
		TokuHollowWrapperGoal tokuHollowWrapper = new TokuHollowWrapperGoal(this);
		GeppoWrapperGoal geppoWrapper = new GeppoWrapperGoal(this);
		SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		BackFlipWrapperGoal backFlipWrapper = new BackFlipWrapperGoal(this);
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
		// Assigned only in the non-standard branch, which is the only place it is used.
		HakaiHoWrapperGoal hakaiHoWrapper;

		this.firstPhase.addGoal(3, geppoWrapper);
		this.firstPhase.addGoal(3, soruWrapperGoal);
		this.firstPhase.addGoal(3, miniHollowWrapper);
		// Melee sits at priority 1: behind the priority-0 dodge and haki goals and ahead of the
		// priority-3 abilities, since lower numbers take precedence in the goal selector.
		this.firstPhase.addGoal(1, meleeAttackGoal);
		this.firstPhase.addGoal(3, backFlipWrapper);
		
		this.secondPhase.addGoal(3, backFlipWrapper);
		this.secondPhase.addGoal(1, meleeAttackGoal);
		this.secondPhase.addGoal(3, miniHollowWrapper);
		this.secondPhase.addGoal(3, negativeHollowWrapper);
		// Standard difficulty gets lighter stats and dodges built with 300 and 4, and the fight
		// starts in the first phase; the third phase receives no goals on this path.
		if (this.getChallengeInfo().isDifficultyStandard())
		{
			this.entityStats.setDoriki(15000.0D);
			this.hakiCapability.setBusoshokuHakiExp(120.0F);
			this.hakiCapability.setKenbunshokuHakiExp(120.0F);
			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40.0);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(4.0);
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4.0);
			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300.0F, 4.0F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 300.0F, 4.0F));
			this.getPhaseManager().setPhase(this.firstPhase);
		}
		else
		{
			// The harder branch gets higher doriki and haki, half the standard GCD base (20
			// instead of 40) and boosted attributes, and the fight opens in the second phase,
			// skipping the first.
			this.entityStats.setDoriki(21000.0D);
			this.hakiCapability.setBusoshokuHakiExp(190.0F);
			this.hakiCapability.setKenbunshokuHakiExp(190.0F);
			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0);
			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(5.0);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(8.0);
			// Overrides the 325 base this attribute gets in createAttributes with 400.
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(400.0);
			this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0);
			this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0);
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0);
			
			this.painThreshold = HARD_PAIN_THRESHOLD;
			
			this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
			this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));
			
			// Starts the Hakai Ho cooldown at 200 as soon as the wrapper is built, so the ability
			// is unavailable when the fight begins; the cast relies on getAbility returning a
			// HakaiHoAbility.
			hakaiHoWrapper = new HakaiHoWrapperGoal(this);
	        ((HakaiHoAbility)hakaiHoWrapper.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> 
	        	{
	        		comp.startCooldown(this, 200.0F);
	        	});
			KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
			
			// These haki goals go onto the entity's goal selector rather than into a phase, so
			// they stay active in both the second and third phases.
			this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
			this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));

			this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.secondPhase.addGoal(3, miniHollowWrapper);
			this.secondPhase.addGoal(3, negativeHollowWrapper);
			this.secondPhase.addGoal(3, tokuHollowWrapper);
			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250.0F, 4.0F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250.0F, 4.0F));
			this.secondPhase.addGoal(0, kamieWrapper);
			this.secondPhase.addGoal(3, hakaiHoWrapper);
			this.secondPhase.addGoal(3, geppoWrapper);
			this.secondPhase.addGoal(3, soruWrapperGoal);

			this.thirdPhase.addGoal(1, meleeAttackGoal);
			this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			// Third-phase dodges use 220 and 7, where the second phase uses 250 and 4.
			this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 220.0F, 7.0F));
			this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 220.0F, 7.0F));
			this.thirdPhase.addGoal(0, kamieWrapper);
			this.thirdPhase.addGoal(3, hakaiHoWrapper);
			this.thirdPhase.addGoal(3, miniHollowWrapper);
			this.thirdPhase.addGoal(3, tokuHollowWrapper);
			this.thirdPhase.addGoal(3, negativeHollowWrapper);
			this.thirdPhase.addGoal(3, geppoWrapper);
			this.thirdPhase.addGoal(3, soruWrapperGoal);
			this.thirdPhase.addGoal(3, backFlipWrapper);

			this.getPhaseManager().setPhase(this.secondPhase);
		}
	}

	/**
	 * Starts from OPEntity's attribute map and overrides six attributes with boss values; initBoss
	 * may later replace some of these bases depending on difficulty.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 60.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.28F)
				.func_233815_a_(Attributes.field_233823_f_, 4.0D)
				.func_233815_a_(Attributes.field_233818_a_, 325.0D)
				.func_233815_a_(Attributes.field_233826_i_, 2.0D)
				.func_233815_a_(Attributes.field_233820_c_, 0.2D);
	}

	@Override
	public void func_70071_h_()
	{
		// The parent tick runs first; the meters advance only inside the branch guarded by
		// field_72995_K.
		super.func_70071_h_();

		if (!this.field_70170_p.field_72995_K)
		{
			this.painMeter.tick();
			this.kitingMeter.tick();
		}
	}

	/**
	 * Public entry points for changing phase; each hands its stored phase object to the phase
	 * manager.
	 */
	public void startSecondPhase()
	{
		this.getPhaseManager().setPhase(this.secondPhase);
	}

	public void startThirdPhase()
	{
		this.getPhaseManager().setPhase(this.thirdPhase);
	}
	
	/**
	 * Each of these checks asks its own phase object whether it is active for this entity.
	 */
	public boolean isFirstPhaseActive()
	{
		return this.firstPhase.isActive(this);
	}

	public boolean isSecondPhaseActive()
	{
		return this.secondPhase.isActive(this);
	}

	public boolean isThirdPhaseActive()
	{
		return this.thirdPhase.isActive(this);
	}
	
	private void startSecondPhaseEvent(MobEntity entity)
	{
		// Runs only above standard difficulty. The null check covers an entity with no GCD
		// instance, and the func_180374_a test on GCD_MOD skips the add when it returns true, so
		// entering the phase again does not stack the modifier; with the hard base of 20, GCD ends
		// at 15.
		if (this.isDifficultyHardOrAbove())
		{
			ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
			if (attr != null && !attr.func_180374_a(GCD_MOD))
				attr.func_233767_b_(GCD_MOD);
		}
	}
	
	private void startThirdPhaseEvent(MobEntity entity)
	{
	}
	
	/**
	 * Returns the live meter instance rather than a copy, so callers can read and change it.
	 */
	public RevengeMeter getPainMeter()
	{
		return this.painMeter;
	}
}
