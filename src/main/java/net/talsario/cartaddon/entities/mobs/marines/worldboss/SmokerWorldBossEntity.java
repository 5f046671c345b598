/*
 * Defines a challenge boss that fights in three phases, each a SimplePhase holding its own goals,
 * while the moku logia, hole escape, phase switcher, self heal and both Busoshoku haki goals are
 * placed straight on field_70714_bg and tied to no phase. initBoss builds every goal once and
 * reuses the same instances across phases, so each ability keeps a single cooldown through phase
 * changes, then sets stats and starts the first phase. On each tick the two revenge meters
 * advance, and while the second phase is active the boss moves to the third once health falls
 * under 35% of maximum. startSecondPhase and startThirdPhase switch phases from outside, each
 * clearing haki overuse first.
 */
package net.talsario.cartaddon.entities.mobs.marines.worldboss;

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
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.SmokeBlastWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WhiteBlowRushWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WhiteBlowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WhiteLauncherWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WhiteOutWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WhitePullWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.moku.WorldOfSmokeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.smoker.SmokerWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.moku.MokuLogiaAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.RankyakuWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SmokerWorldBossEntity extends OPBossEntity<SmokerWorldBossEntity> {
	
	private static final UUID HARD_WHITE_SNAKE_COOLDOWN_BONUS = UUID.fromString("32f866c3-c9d3-40a2-ad6d-d3f2ebb93f2a");
	private static final UUID HARD_WORLD_OF_SMOKE_COOLDOWN_BONUS = UUID.fromString("df9a7beb-0ccd-4781-bbb5-4b35a3c396a2");

    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("f2e6aac9-9196-45c7-a958-7215f7837071"), "GCD Modifier", -5.0D, AttributeModifier.Operation.ADDITION);
	
	/**
	 * Each phase is filled with goals in initBoss, and func_70071_h_ compares the current phase to
	 * these fields by identity, so they must stay the same objects.
	 */
	private final NPCPhase<SmokerWorldBossEntity> firstPhase = new SimplePhase("First Phase", this);
	private final NPCPhase<SmokerWorldBossEntity> secondPhase = new SimplePhase("Second Phase", this);
	private final NPCPhase<SmokerWorldBossEntity> thirdPhase = new SimplePhase("Third Phase", this);

	private static final int STANDARD_PAIN_THRESHOLD = 100;
	private static final int HARD_PAIN_THRESHOLD = 150;
	private static final int PAIN_GUARD_COOLDOWN = 200;
	private static final int KITING_THRESHOLD = 20;
	
    /**
     * Fed by the physical-hit and physical-damage checks added in initBoss and ticked in
     * func_70071_h_; it is the only meter handed out, through getPainMeter.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    /**
     * Fed by the target fly-stalling and running-away checks; it ticks alongside the pain meter
     * but has no accessor in this class.
     */
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
    
	/**
	 * Passes type and world straight to the superclass; no goals or stats are set here.
	 */
	public SmokerWorldBossEntity(EntityType type, World world) {
		super(type, world);
	}

	/**
	 * Builds the boss for a running challenge with the type fixed to
	 * CartEntities.SMOKER_WORLD_BOSS.
	 */
	public SmokerWorldBossEntity(InProgressChallenge challenge) {
		super(CartEntities.SMOKER_WORLD_BOSS.get(), challenge);
	}

	/**
	 * Does all setup in one pass: targeting, equipment, goals for every phase, stats and cooldown
	 * tweaks. Because goal objects are shared, an ability on cooldown when the phase changes is
	 * still on cooldown in the new phase.
	 */
	@Override
	public void initBoss() {
		// Extra targeting goal aimed at TameableEntity on field_70715_bh, added before the shared
		// NPC goals from MobsHelper.
		this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, TameableEntity.class, true));
		hakiCapability.setHaoshokuHakiColour(new Color(197, 197, 197, 200).getRGB());
        ExtendedWorldData.get();

        this.entityStats.setFaction(ModValues.PIRATE);
		this.entityStats.setRace(ModValues.HUMAN);
		this.entityStats.setFightingStyle(CartValues.BLUDGEON);
		
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D);

		ItemStack capeStack = new ItemStack(CartArmors.R_MARINE_CAPTAIN_CAPE.get());
		// Tints the cape by writing an RGB int under display/color in the stack's tag before
		// equipping it, so the colour travels with the item.
		capeStack.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#4a583c").getRGB());
		this.func_184201_a(EquipmentSlotType.CHEST, capeStack);
		this.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.JITTE.get().func_190903_i());
		this.func_184201_a(EquipmentSlotType.HEAD, ModItems.THREE_CIGARS.get().func_190903_i());
		
		MobsHelper.addBasicNPCGoals(this);
		
		// ABILITIES

        WhiteBlowWrapperGoal whiteBlowWrapperGoal = new WhiteBlowWrapperGoal(this);
        WhiteOutWrapperGoal whiteOutWrapperGoal = new WhiteOutWrapperGoal(this);
        WorldOfSmokeWrapperGoal worldOfSmokeWrapperGoal = new WorldOfSmokeWrapperGoal(this);

        WhiteBlowRushWrapperGoal whiteBlowRushWrapperGoal = new WhiteBlowRushWrapperGoal(this);
        // Starting the cooldown now keeps White Blow Rush from firing as the fight opens; the
        // charged punch below gets the same 200, while Rankyaku gets 160 and so may become usable
        // first.
        whiteBlowRushWrapperGoal.getAbility().<CooldownComponent>getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> comp.startCooldown(this, 200));

        WhitePullWrapperGoal whitePullWrapperGoal = new WhitePullWrapperGoal(this);

        WhiteLauncherWrapperGoal whiteLauncherWrapperGoal = new WhiteLauncherWrapperGoal(this);

        SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);

        GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);

        RankyakuWrapperGoal rankyakuWrapperGoal = new RankyakuWrapperGoal(this);
        rankyakuWrapperGoal.getAbility().<CooldownComponent>getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> comp.startCooldown(this, 160));

        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1, true);

		// ALWAYS ACTIVE ABILITIES

		this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, MokuLogiaAbility.INSTANCE));
		// Registered beside the moku logia goal on field_70714_bg rather than in a phase.
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));

		// --- First Phase ---

		firstPhase.addGoal(1, meleeAttackGoal);
		firstPhase.addGoal(3, whiteBlowWrapperGoal);
		firstPhase.addGoal(3, whiteBlowRushWrapperGoal);
		firstPhase.addGoal(3, soruWrapperGoal);
		firstPhase.addGoal(3, geppoWrapperGoal);
		firstPhase.addGoal(3, rankyakuWrapperGoal);

		// Rokushiki
        KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
        // The same Kamie instance is added at 0 again in the second and third phases.
        firstPhase.addGoal(0, kamieWrapper);

        // Generic
        ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
        chargedPunchWrapperGoal.getAbility().<CooldownComponent>getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> comp.startCooldown(this, 200));

        // One check reacts to each physical hit, the other to physical damage dealt; together they
        // drive the pain meter.
        painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
        
        kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));
        
        // Goals
        this.field_70714_bg.func_75776_a(0, new SmokerWorldBossPhaseSwitcherGoal(this));

        this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));

        firstPhase.addGoal(3, chargedPunchWrapperGoal);
        // First-phase dodges are built with 400 and 2F; the later phases pass 250 with 2.5F and 3,
        // so these settings change on every phase switch.
        firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400, 2F));
        firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 400, 2F));

        // --- Second Phase ---

        // Generic Goals

		secondPhase.addGoal(1, meleeAttackGoal);
		// The second phase keeps every first-phase ability and adds White Out, White Pull and
		// White Launcher.
		secondPhase.addGoal(3, whiteBlowWrapperGoal);
		secondPhase.addGoal(3, whiteOutWrapperGoal);
		secondPhase.addGoal(3, whiteBlowRushWrapperGoal);
		secondPhase.addGoal(3, whitePullWrapperGoal);
		secondPhase.addGoal(3, whiteLauncherWrapperGoal);
		secondPhase.addGoal(3, soruWrapperGoal);
		secondPhase.addGoal(3, geppoWrapperGoal);
		secondPhase.addGoal(3, rankyakuWrapperGoal);

		secondPhase.addGoal(0, kamieWrapper);
		
        secondPhase.addGoal(3, chargedPunchWrapperGoal);
		
		// The first phase is set once its goals are complete; goals for the second and third
		// phases are still being added after this call.
		getPhaseManager().setPhase(firstPhase);

		// Stats
		this.entityStats.setDoriki(12000);
		this.hakiCapability.setBusoshokuHakiExp(110F);
		this.hakiCapability.setKenbunshokuHakiExp(110F);
		// Attribute values applied after the phases are set; field_233818_a_ receives 425 here,
		// the same figure createAttributes registers.
		this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20D);
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(5D);
		this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(12D);
		this.func_110148_a(Attributes.field_233818_a_).func_111128_a(425D);
		this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20D);
		this.func_110148_a(Attributes.field_233827_j_).func_111128_a(7D);
		this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(12.0D);

        // World of Smoke appears only in the third phase; this ADD bonus of -100 lowers its
        // cooldown, so a base of 300 would become 200.
        worldOfSmokeWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> {
            comp.getBonusManager().addBonus(HARD_WORLD_OF_SMOKE_COOLDOWN_BONUS, "Hard World of Smoke Cooldown Bonus", BonusOperation.ADD, -100F);
        });

        // Both Busoshoku goals sit outside the phases, unlike Future Sight, which the second and
        // third phases each add as a separate instance.
        field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
        
        secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        // Second-phase dodges use a fresh pair of goals rather than the first-phase ones.
        secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250, 2.5F));
        secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250, 2.5F));
        
        // --- Third Phase ---
        thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250, 3));
        thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 250, 3));

        thirdPhase.addGoal(0, kamieWrapper);

        thirdPhase.addGoal(1, meleeAttackGoal);

        thirdPhase.addGoal(3, chargedPunchWrapperGoal);

        thirdPhase.addGoal(3, whiteBlowWrapperGoal);
        thirdPhase.addGoal(3, whiteOutWrapperGoal);
        thirdPhase.addGoal(3, whiteBlowRushWrapperGoal);
        // World of Smoke is added only here, and White Pull is left out of this phase; Smoke Blast
        // below is likewise third-phase only.
        thirdPhase.addGoal(3, worldOfSmokeWrapperGoal);
        thirdPhase.addGoal(3, whiteLauncherWrapperGoal);

        thirdPhase.addGoal(3, soruWrapperGoal);
        thirdPhase.addGoal(3, geppoWrapperGoal);
        thirdPhase.addGoal(3, rankyakuWrapperGoal);

        thirdPhase.addGoal(3, new SmokeBlastWrapperGoal(this));

	}
	
	/**
	 * Static attribute table for the entity type, extending OPEntity.createAttributes with six
	 * values; the 425 for field_233818_a_ is also re-applied in initBoss.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
        		.func_233815_a_(Attributes.field_233819_b_, 60.0F)
        		.func_233815_a_(Attributes.field_233821_d_, (double)0.28F)
        		.func_233815_a_(Attributes.field_233823_f_, 6.0D)
        		.func_233815_a_(Attributes.field_233818_a_, 425D)
        		.func_233815_a_(Attributes.field_233826_i_, 6D)
        		.func_233815_a_(Attributes.field_233820_c_, 0.5D);
	}

	/**
	 * Runs the superclass first, advances both meters when field_72995_K is false, then handles
	 * the automatic second-to-third phase move.
	 */
	@Override
	public void func_70071_h_() {
	    super.func_70071_h_();
	    if(!this.field_70170_p.field_72995_K) {
	    	this.painMeter.tick();
	    	this.kitingMeter.tick();
	    }
	    
	    // Returns early until the phase manager holds a phase, so the check below never runs
	    // against an empty phase.
	    if(getPhaseManager().getCurrentPhase() == null) return;
	    
		// Enter the third phase once health drops below 35% during the second phase
		if(getPhaseManager().getCurrentPhase() == secondPhase) {
	    	// Example: with func_110138_aP at 400 the limit is 140, so func_110143_aJ at 139
	    	// triggers the third phase and 140 does not. Only the second phase is checked, so the
	    	// first phase never jumps straight to the third here.
	    	if(this.func_110143_aJ() < this.func_110138_aP()*0.35F) {
	    		// Zeroing haki overuse before the switch matches startThirdPhase, so both routes
	    		// into the third phase leave the same state.
	    		IHakiData hakiProps = HakiDataCapability.get(this);
	    		hakiProps.setHakiOveruse(0);
	    		getPhaseManager().setPhase(thirdPhase);
	    	}
	    }
	}
	
	/**
	 * Nothing here checks the current phase, so calling this while in the third phase moves the
	 * boss back to the second.
	 */
	public void startSecondPhase() {
		IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
		getPhaseManager().setPhase(secondPhase);
	}
	
	/**
	 * Same steps as the automatic switch in func_70071_h_, but without the health check.
	 */
	public void startThirdPhase() {
		IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
		getPhaseManager().setPhase(thirdPhase);
	}
	
	/**
	 * Asks the phase itself whether it is active for this entity, rather than comparing to the
	 * manager's current phase as func_70071_h_ does.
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
	 * Returns the live meter object, so callers see its running state and any checks they add
	 * apply to it.
	 */
	public RevengeMeter getPainMeter() {
		return this.painMeter;
	}

}
