/*
 * Defines a three-phase world boss mob built on the Mine Mine no Mi boss base class. initBoss sets
 * stats, equipment and haki, and starts some ability cooldowns early. It then fills three
 * SimplePhase objects, each with its own mix drawn from one shared pool of wrapper-goal instances,
 * and makes the first phase current. On each tick the two revenge meters advance, and the boss
 * moves from the second to the third phase once health falls under 35% of its maximum. Entry into
 * the second phase happens only through startSecondPhase, and every phase change in this class
 * resets haki overuse to zero first.
 */
package net.talsario.cartaddon.entities.mobs.skypiea;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.abilities.goroextra.ReworkedVariAbility;
import net.talsario.cartaddon.abilities.skyfolk.AxeDialAbility;
import net.talsario.cartaddon.abilities.skyfolk.HighAltitudeAcclimatizationAbility;
import net.talsario.cartaddon.abilities.skyfolk.SkyFolkPassiveBonusesAbility;
import net.talsario.cartaddon.abilities.twinbarrel.BackFlipAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.StrikingSwingWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.goro.ElThorWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.goro.EnelSparkStepWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.goro.RaigoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.goro.SangoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.goro.VariWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.pole.JabRushWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.pole.WhirlingStanceWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.skyfolk.AxeDialWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.skyfolk.WarriorsSpiritWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.enel.EnelWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.goro.GoroLogiaAbility;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class EnelWorldBossEntity extends OPBossEntity<EnelWorldBossEntity>
{
	/**
	 * A fixed UUID gives the axe dial cooldown bonus, added near the end of initBoss, the same key
	 * on every boss instance.
	 */
	private static final UUID HARD_AXE_DIAL_BONUS = UUID.fromString("136f3f7c-5ff8-4fc3-8ed1-6eb85d02927f");
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("0c02e8af-a262-4f50-9b85-d54a69b07537"), "GCD Modifier", -5, AttributeModifier.Operation.ADDITION);
	
	private final NPCPhase<EnelWorldBossEntity> firstPhase = new SimplePhase<>("First Phase", this);
	private final NPCPhase<EnelWorldBossEntity> secondPhase = new SimplePhase<>("Second Phase", this);
	private final NPCPhase<EnelWorldBossEntity> thirdPhase = new SimplePhase<>("Third Phase", this);

	private static final int STANDARD_PAIN_THRESHOLD = 100;
	/**
	 * Worked value: 100 + 100 / 2 = 100 + 50 = 150, with integer division.
	 */
	private static final int HARD_PAIN_THRESHOLD = STANDARD_PAIN_THRESHOLD + (STANDARD_PAIN_THRESHOLD / 2);
	private static final int PAIN_GUARD_COOLDOWN = 200;
	
	private static final int KITING_THRESHOLD = 20;
	
	/**
	 * Both meters are ticked in the tick method, and initBoss attaches their checks: physical hits
	 * and damage dealt for the pain meter, target fly-stalling and running away for the kiting
	 * meter. Only the pain meter has a getter.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
	
	/**
	 * Held as fields, unlike the other ability goals, which are locals in initBoss. The El Thor
	 * goal is shared by all three phases, while the Raigo goal is added to the third phase only.
	 */
	private final RaigoWrapperGoal raigoWrapperGoal = new RaigoWrapperGoal(this);
	private final ElThorWrapperGoal elThorWrapperGoal = new ElThorWrapperGoal(this);

	/**
	 * Passes the given type and world unchanged to the boss base class.
	 */
	public EnelWorldBossEntity(EntityType type, World world)
	{
		super(type, world);
	}

	/**
	 * Builds the boss for a running challenge, always with the registered ENEL_WORLD_BOSS type.
	 */
	public EnelWorldBossEntity(InProgressChallenge challenge)
	{
		super(CartEntities.ENEL_WORLD_BOSS.get(), challenge);
	}
	
	/**
	 * Sets everything up in one pass, and the order matters: each phase's list is filled from the
	 * same goal objects, so one cooldown or bonus applies wherever that goal appears. The first
	 * phase is made current only after all of its goals are in.
	 */
	@Override
	public void initBoss()
	{
		 // also target nearby tamed animals
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));
		
		// The colour carries alpha 200, and getRGB packs it with the RGB channels into one ARGB
		// int.
		this.hakiCapability.setHaoshokuHakiColour(new Color(109, 240, 255, 200).getRGB());
		ExtendedWorldData.get();

		this.entityStats.setFaction(ModValues.PIRATE);
		this.entityStats.setRace(CartValues.SKY_FOLK);
		this.entityStats.setFightingStyle(CartValues.BLUDGEON);
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1D);
		
        ItemStack capeStack = new ItemStack(ModArmors.TOMOE_DRUMS.get());
        func_184201_a(EquipmentSlotType.CHEST, capeStack);
        
        this.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.NONOSAMA_STAFF.get().func_190903_i());
        
        // The library's basic NPC goals go in before any of the boss-specific goals below.
        MobsHelper.addBasicNPCGoals(this);
        
		JabRushWrapperGoal jabRushWrapperGoal = new JabRushWrapperGoal(this);
		StrikingSwingWrapperGoal strikingSwingWrapperGoal = new StrikingSwingWrapperGoal(this);
		WhirlingStanceWrapperGoal whirlingStanceWrapperGoal = new WhirlingStanceWrapperGoal(this);
		// Vari starts on a 320 cooldown right away, so the boss does not begin with it ready.
		VariWrapperGoal variWrapperGoal = new VariWrapperGoal(this);
		((ReworkedVariAbility) variWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp ->
        {
        	comp.startCooldown(this, 320F);
        });
		EnelSparkStepWrapperGoal enelSparkStepWrapperGoal = new EnelSparkStepWrapperGoal(this);
		SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
		SangoWrapperGoal sangoWrapperGoal = new SangoWrapperGoal(this);
		AxeDialWrapperGoal axeDialWrapperGoal = new AxeDialWrapperGoal(this);
		
		// One melee goal instance, used at priority 1 in all three phases.
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
		
		this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
		this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
		
		this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
		this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));

		// These goals go straight onto the entity's own selector rather than into a phase list, so
		// no phase change in this class removes them. They cover the phase switcher, the
		// always-active logia and sky folk passives, and escaping holes.
		this.field_70714_bg.func_75776_a(0, new EnelWorldBossPhaseSwitcherGoal(this));
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, GoroLogiaAbility.INSTANCE));
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, HighAltitudeAcclimatizationAbility.INSTANCE));
		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, SkyFolkPassiveBonusesAbility.INSTANCE));
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
		
		// First-phase list; each goal added to it comes before the phase becomes current further
		// down.
		this.firstPhase.addGoal(1, meleeAttackGoal);
		this.firstPhase.addGoal(3, elThorWrapperGoal);
		this.firstPhase.addGoal(3, soruWrapperGoal);
		this.firstPhase.addGoal(3, geppoWrapperGoal);
		this.firstPhase.addGoal(3, sangoWrapperGoal);
		this.firstPhase.addGoal(3, strikingSwingWrapperGoal);
		this.firstPhase.addGoal(3, whirlingStanceWrapperGoal);
		this.firstPhase.addGoal(3, axeDialWrapperGoal);
		// A single Kamie goal, reused at priority 0 in every phase.
		KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
		this.firstPhase.addGoal(0, kamieWrapper);

		// The charged punch and back flip also begin on cooldown, at 100 and 160. Back flip is
		// added only to the second and third phases.
		ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
		((ImprovedChargedPunchAbility) chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN)
                .ifPresent(comp -> comp.startCooldown(this, 100.0F));
		BackFlipWrapperGoal backFlipWrapperGoal = new BackFlipWrapperGoal(this);
		((BackFlipAbility) backFlipWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN)
                .ifPresent(comp -> comp.startCooldown(this, 160.0F));
		
		// Self-heal eating sits on the entity selector at priority 4, so it is present whatever
		// phase is current.
		this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
		this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
		// Across the phases the dodge goals' first argument falls (400, 200, 150) and the
		// second rises (2, 3, 4).
		this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400.0f, 2.0f));
        this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 400.0f, 2.0f));

		// The second phase keeps every first-phase ability goal and adds Jab Rush, Vari, Spark
		// Step and Back Flip. Future sight and stronger dodge goals are appended to it later in
		// this method.
		this.secondPhase.addGoal(1, meleeAttackGoal);
		this.secondPhase.addGoal(3, jabRushWrapperGoal);
		this.secondPhase.addGoal(3, variWrapperGoal);
		this.secondPhase.addGoal(3, soruWrapperGoal);
		this.secondPhase.addGoal(3, geppoWrapperGoal);
		this.secondPhase.addGoal(3, strikingSwingWrapperGoal);
		this.secondPhase.addGoal(0, enelSparkStepWrapperGoal);
		this.secondPhase.addGoal(3, whirlingStanceWrapperGoal);
		this.secondPhase.addGoal(3, sangoWrapperGoal);
		this.secondPhase.addGoal(0, kamieWrapper);
		this.secondPhase.addGoal(0, backFlipWrapperGoal);
		this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
		this.secondPhase.addGoal(3, axeDialWrapperGoal);
		this.secondPhase.addGoal(3, elThorWrapperGoal);
		
		// Doriki and both haki experience values are fixed here rather than scaled.
		this.entityStats.setDoriki(9000);
		this.hakiCapability.setBusoshokuHakiExp(80);
		this.hakiCapability.setKenbunshokuHakiExp(80);
		
		// Base values set after creation: GCD 40, punch damage 7, then vanilla attributes. The 450
		// repeats the createAttributes value, while 20 replaces the 6 registered there for
		// field_233826_i_.
		this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40);
		this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(7D);
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(450D);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(5D);
        this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(12D);
		
		// The first phase becomes current only here, after its list is complete; the second and
		// third phases keep receiving goals below while inactive.
		this.getPhaseManager().setPhase(this.firstPhase);
		
		// Hardening goes on the entity selector and is available in every phase, whereas a
		// separate future sight goal is given only to the second and third phases.
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiHardeningWrapperGoal(this));
		this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		
		this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 200.0f, 3.0f));
        this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 200.0f, 3.0f));
		
        // The third phase has the widest list: every ability goal made above, plus Raigo and a new
        // Warrior's Spirit goal. Spark Step runs here at priority 3 instead of the priority 0 it
        // has in the second phase.
        this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		
		this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 150.0f, 4.0f));
        this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 150.0f, 4.0f));
        this.thirdPhase.addGoal(0, kamieWrapper);
		this.thirdPhase.addGoal(0, backFlipWrapperGoal);
		this.thirdPhase.addGoal(1, meleeAttackGoal);
		this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
		this.thirdPhase.addGoal(3, strikingSwingWrapperGoal);
		this.thirdPhase.addGoal(3, variWrapperGoal);
		this.thirdPhase.addGoal(3, soruWrapperGoal);
		this.thirdPhase.addGoal(3, geppoWrapperGoal);
		this.thirdPhase.addGoal(3, jabRushWrapperGoal);
		((AxeDialAbility) axeDialWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN)
                .ifPresent(comp -> comp.getBonusManager()
                .addBonus(HARD_AXE_DIAL_BONUS, "Axe Dial Cooldown Bonus", BonusOperation.ADD, -100.0F));
		this.thirdPhase.addGoal(3, axeDialWrapperGoal);
		this.thirdPhase.addGoal(3, whirlingStanceWrapperGoal);
		this.thirdPhase.addGoal(3, enelSparkStepWrapperGoal);
		this.thirdPhase.addGoal(3, new WarriorsSpiritWrapperGoal(this));
		this.thirdPhase.addGoal(3, elThorWrapperGoal);
		this.thirdPhase.addGoal(3, sangoWrapperGoal);
		this.thirdPhase.addGoal(3, raigoWrapperGoal);
	}
	
	@Override
	public void func_70071_h_()
	{
		// The base tick runs first, then the meters, then the phase check.
		super.func_70071_h_();
		
		// The meters advance only when the world's field_72995_K flag is false.
		if (!this.field_70170_p.field_72995_K)
		{
			this.painMeter.tick();
			this.kitingMeter.tick();
		}

		// switch from the second to the third phase below 35% health
		if (this.getPhaseManager().getCurrentPhase() != null && 
				this.getPhaseManager().getCurrentPhase() == this.secondPhase && 
				this.func_110143_aJ() < this.func_110138_aP() * 0.35F)
		{
			// The same reset-then-switch steps as startThirdPhase.
			final IHakiData hakiProps = HakiDataCapability.get(this);
			hakiProps.setHakiOveruse(0);
			this.getPhaseManager().setPhase(this.thirdPhase);
		}
	}
	
    /**
     * The only path in this class into the second phase; tick never makes this move.
     */
    public void startSecondPhase() {
    	// reset haki overuse when switching phases
		final IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.secondPhase);
    }
    
    /**
     * Gives outside callers a way into the third phase, alongside the automatic health check in
     * tick.
     */
    public void startThirdPhase() {
    	// reset haki overuse when switching phases
		final IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.thirdPhase);
    }
	
	/**
	 * Each one asks its own phase object whether it is active for this entity.
	 */
	public boolean isFirstPhaseActive() { return this.firstPhase.isActive(this); }
	public boolean isSecondPhaseActive() { return this.secondPhase.isActive(this); }
	public boolean isThirdPhaseActive() { return this.thirdPhase.isActive(this); }
	
	/**
	 * Returns the meter itself, so callers read and change the same instance the tick method
	 * advances.
	 */
	public RevengeMeter getPainMeter()
	{
		return this.painMeter;
	}
	

	/**
	 * Registered attribute defaults, layered on OPEntity's map. initBoss later sets some base
	 * values again, for example 20 in place of the 6 given here for field_233826_i_.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60D)
				.func_233815_a_(Attributes.field_233821_d_, 0.32D).func_233815_a_(Attributes.field_233823_f_, 6.0D)
                .func_233815_a_(Attributes.field_233818_a_, 450D).func_233815_a_(Attributes.field_233826_i_, 6D)
				.func_233815_a_(Attributes.field_233820_c_, 0.8D);
	}

}
