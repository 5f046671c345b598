/*
 * Sets up a challenge boss that fights with the Moku Moku no Mi plus Rokushiki and Haki moves,
 * split into up to three phases that each hold their own set of AI goals. initBoss assigns stats,
 * gear and the devil fruit, then builds one instance of each ability wrapper goal and adds the
 * same instances to whichever phases should use them. The challenge difficulty decides the stat
 * values, which extra goals are added and which phase the fight opens in. Each server-side update
 * advances two revenge meters. Public methods let other code switch to the later phases, ask which
 * phase is active and read the pain meter.
 */
package net.talsario.cartaddon.entities.mobs.marines;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedWhiteBlowRushAbility;
import net.talsario.cartaddon.abilities.mokuextra.WorldOfSmokeAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.SmokeBlastWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WhiteBlowRushWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WhiteBlowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WhiteLauncherWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WhiteOutWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WhitePullWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WorldOfSmokeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.smoker.SmokerSwitcherGoal;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.moku.MokuLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.RankyakuAbility;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.RankyakuWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Boss entity whose fight is run by phases; goals that should work in every phase go straight onto
 * field_70714_bg, and the rest go into the phase objects below.
 */
public class SmokerEntity extends OPBossEntity<SmokerEntity> 
{

    private static final UUID HARD_WHITE_SNAKE_COOLDOWN_BONUS = UUID.fromString("d902cdbc-0f95-41f5-9ad0-4804c07ecd6b");
    /**
     * Fixed id for the cooldown bonus that hard difficulty puts on World of Smoke, so the bonus is
     * added under one stable key.
     */
    private static final UUID HARD_WORLD_OF_SMOKE_COOLDOWN_BONUS = UUID.fromString("29af9723-439d-4673-8aa6-43d054299f81");
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("69314cf0-fbcf-4878-bd15-4e2f82b44307"), "GCD Modifier", -5.0D, AttributeModifier.Operation.ADDITION);
	/**
	 * Each phase is a SimplePhase bound to this entity, and holds only the goals added to it in
	 * initBoss.
	 */
	private final NPCPhase<SmokerEntity> firstPhase = new SimplePhase("First Phase", this);
	private final NPCPhase<SmokerEntity> secondPhase = new SimplePhase("Second Phase", this);
    private final NPCPhase<SmokerEntity> thirdPhase = new SimplePhase("Third Phase", this);

    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;
    private static final int KITING_THRESHOLD = 20;
    /**
     * Fed by the physical hit and damage-dealt checks added in initBoss, ticked in func_70071_h_
     * and exposed through getPainMeter.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    /**
     * Fed by the fly-stalling and running-away checks added in initBoss; it is ticked alongside
     * painMeter.
     */
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
	
	/**
	 * Constructor taking an entity type and world, as used when the entity type itself creates the
	 * mob.
	 */
	public SmokerEntity(EntityType type, World world) 
	{
		super(type, world);
	}
	
	/**
	 * Builds the boss for a running challenge, with its type fixed to CartEntities.SMOKER.
	 */
	public SmokerEntity(InProgressChallenge challenge) 
	{
		super(CartEntities.SMOKER.get(), challenge);
	}
	
	/**
	 * Runs the whole setup. Shared stats and goals come first, then the difficulty branch adds to
	 * or overrides them.
	 */
	@Override
	public void initBoss() 
	{
		ExtendedWorldData.get();
		this.entityStats.setFaction(ModValues.MARINE);
		this.entityStats.setRace(ModValues.HUMAN);
		this.entityStats.setFightingStyle(CartValues.BLUDGEON);
		this.devilFruitData.setDevilFruit(ModAbilities.MOKU_MOKU_NO_MI);
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(3.0F);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(2.0F);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0F);
		ItemStack equipment = new ItemStack(CartArmors.R_MARINE_CAPTAIN_CAPE.get());
		// Writes a "color" integer under the cape stack's "display" tag, taken from the RGB value
		// that WyHelper.hexToRGB parses from the hex string.
		equipment.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#4a583c").getRGB());
		this.func_184201_a(EquipmentSlotType.CHEST, equipment);
        this.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.JITTE.get().func_190903_i());
        this.func_184201_a(EquipmentSlotType.HEAD, ModItems.THREE_CIGARS.get().func_190903_i());

		MobsHelper.addBasicNPCGoals(this);
		WhiteBlowWrapperGoal whiteBlowWrapperGoal = new WhiteBlowWrapperGoal(this);
		WhiteOutWrapperGoal whiteOutWrapperGoal = new WhiteOutWrapperGoal(this);
		WorldOfSmokeWrapperGoal worldOfSmokeWrapperGoal = new WorldOfSmokeWrapperGoal(this);
		// The cooldown is started on the ability held by this one goal instance, and that instance
		// is added to every phase below, so the delay holds whichever phase is active when the
		// fight begins.
		WhiteBlowRushWrapperGoal whiteBlowRushWrapperGoal = new WhiteBlowRushWrapperGoal(this);
		((ReworkedWhiteBlowRushAbility) whiteBlowRushWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200));
		WhitePullWrapperGoal whitePullWrapperGoal = new WhitePullWrapperGoal(this);
		WhiteLauncherWrapperGoal whiteLauncherWrapperGoal = new WhiteLauncherWrapperGoal(this);
		SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
		// Rankyaku gets the same head-start cooldown, with 160 instead of 200.
		RankyakuWrapperGoal rankyakuWrapperGoal = new RankyakuWrapperGoal(this);
		((RankyakuAbility) rankyakuWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 160));
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);

        // Priority 0 on field_70714_bg keeps the logia ability and the hole-escape goal running
        // independently of the phase manager.
        this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, MokuLogiaAbility.INSTANCE));
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
		// The same meleeAttackGoal object is reused in the second and third phases. Goal state is
		// therefore shared, not copied per phase.
		this.firstPhase.addGoal(1, meleeAttackGoal);
		this.firstPhase.addGoal(3, whiteBlowWrapperGoal);
		this.firstPhase.addGoal(3, whiteBlowRushWrapperGoal);
		this.firstPhase.addGoal(3, soruWrapperGoal);
		this.firstPhase.addGoal(3, geppoWrapperGoal);
		this.firstPhase.addGoal(3, rankyakuWrapperGoal);
		KamieWrapperGoal kamieWrapperGoal = new KamieWrapperGoal(this);
		this.firstPhase.addGoal(0, kamieWrapperGoal);
		// The charged punch also starts on a 200 cooldown. It is not added to the first phase
		// until further down, after the meters and the switcher goal are set up.
		ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
		((ImprovedChargedPunchAbility) chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200));
        // Pain builds from the boss's physical hits and damage dealt. Kiting builds when the
        // target stalls in the air or runs away.
        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));
		// SmokerSwitcherGoal receives this entity and sits on field_70714_bg rather than in a
		// phase, so it stays registered across phase changes.
		this.field_70714_bg.func_75776_a(0, new SmokerSwitcherGoal(this));
		this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));

		this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
		// First-phase dodges use 400 and 2.0F. The difficulty branch later gives the second and
		// third phases smaller first and larger second arguments.
		this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400, 2.0F));
		this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 400, 2.0F));
		// Second phase is a superset of the first: it adds White Out, White Pull and White
		// Launcher to the same shared goal instances.
		this.secondPhase.addGoal(1, meleeAttackGoal);
		this.secondPhase.addGoal(3, whiteBlowWrapperGoal);
		this.secondPhase.addGoal(3, whiteOutWrapperGoal);
		this.secondPhase.addGoal(3, whiteBlowRushWrapperGoal);
		this.secondPhase.addGoal(3, whitePullWrapperGoal);
		this.secondPhase.addGoal(3, whiteLauncherWrapperGoal);
		this.secondPhase.addGoal(3, soruWrapperGoal);
		this.secondPhase.addGoal(3, geppoWrapperGoal);
		this.secondPhase.addGoal(3, rankyakuWrapperGoal);
		this.secondPhase.addGoal(0, kamieWrapperGoal);
		this.secondPhase.addGoal(3, chargedPunchWrapperGoal);

		// Fullbody hardening goes on field_70714_bg for every difficulty. Internal destruction is
		// added only in the hard branch.
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
		// Standard difficulty opens in the first phase with lower Doriki, Haki and attribute
		// values. Every other difficulty opens directly in the second phase and is the only case
		// that fills the third phase.
		if(this.getChallengeInfo().isDifficultyStandard())
		{
			this.entityStats.setDoriki(15000);
            this.hakiCapability.setBusoshokuHakiExp(120);
            this.hakiCapability.setKenbunshokuHakiExp(120);
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40.0D);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(6.0F);
    	    this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4.0F);
			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300, 2.5F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 300, 2.5F));
			this.getPhaseManager().setPhase(this.firstPhase);
		}
		else
		{
			this.entityStats.setDoriki(21000);
            this.hakiCapability.setBusoshokuHakiExp(190);
            this.hakiCapability.setKenbunshokuHakiExp(190);
			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0D);
            // This runs after the shared TOUGHNESS call with 3.0F, so on this branch the 6.0F call
            // is the one made last.
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0F);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(10.0F);
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(500.0D);
			this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0F);
			this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0F);
			// Adds a -100 ADD bonus to World of Smoke's cooldown under
			// HARD_WORLD_OF_SMOKE_COOLDOWN_BONUS. That goal is only added to the third phase.
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0F);
			((WorldOfSmokeAbility) worldOfSmokeWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_WORLD_OF_SMOKE_COOLDOWN_BONUS, "Hard World of Smoke Cooldown Bonus", BonusOperation.ADD, -100));

			this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));

			this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250F, 2.5F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250F, 2.5F));

			// Third phase reuses every shared goal except White Pull, adds World of Smoke and
			// Smoke Blast, and dodges with 250 and 3.0F.
			this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250F, 3.0F));
			this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 250F, 3.0F));
			this.thirdPhase.addGoal(0, kamieWrapperGoal);
			this.thirdPhase.addGoal(1, meleeAttackGoal);
			this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
			this.thirdPhase.addGoal(3, whiteBlowWrapperGoal);
			this.thirdPhase.addGoal(3, whiteOutWrapperGoal);
			this.thirdPhase.addGoal(3, whiteBlowRushWrapperGoal);
			this.thirdPhase.addGoal(3, worldOfSmokeWrapperGoal);
			this.thirdPhase.addGoal(3, whiteLauncherWrapperGoal);
			this.thirdPhase.addGoal(3, soruWrapperGoal);
			this.thirdPhase.addGoal(3, geppoWrapperGoal);
			this.thirdPhase.addGoal(3, rankyakuWrapperGoal);
			this.thirdPhase.addGoal(3, new SmokeBlastWrapperGoal(this));
			// Hard runs skip the first phase, so the first-phase goals and its 400/2.0F dodges are
			// never active unless something later sets that phase.
			this.getPhaseManager().setPhase(this.secondPhase);
		}
	}
	
	/**
	 * Starts from OPEntity's attribute map and chains six base values onto it. Hard difficulty
	 * later calls field_233818_a_ again in initBoss with 500.0 in place of the 450.0 here.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() 
	{
		return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0D).func_233815_a_(Attributes.field_233821_d_, (double) 0.28F).func_233815_a_(Attributes.field_233823_f_, 6.0D).func_233815_a_(Attributes.field_233818_a_, 450.0D).func_233815_a_(Attributes.field_233826_i_, 6.0D).func_233815_a_(Attributes.field_233820_c_, 0.5D);
	}
	
    /**
     * The parent update runs first. Both meters then advance once per call, only when
     * field_72995_K on field_70170_p is false.
     */
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K)
        {
            painMeter.tick();
            kitingMeter.tick();
        }
    }

	/**
	 * Replaces the active phase through the phase manager. startThirdPhase does the same, and
	 * neither checks which phase was active before.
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
	 * Each isXActive query asks its own phase object whether it is active for this entity.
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

	/**
	 * Returns the live meter instance, so callers see and affect the same state that func_70071_h_
	 * ticks.
	 */
	public RevengeMeter getPainMeter()
	{
		return painMeter;
	}
}
