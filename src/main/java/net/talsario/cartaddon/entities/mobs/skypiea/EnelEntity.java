/*
 * Defines the Enel boss: initBoss sets its stats, gear and devil fruit, then builds one set of
 * goal objects and spreads them over three phase objects. The chosen challenge difficulty decides
 * the rest. On standard difficulty the boss starts in the first phase and the third phase gets no
 * goals. On any other difficulty the boss skips the first phase, starts in the second and fills
 * the third. Each server tick feeds two revenge meters, and the public phase methods let other
 * code switch or query the active phase.
 */
package net.talsario.cartaddon.entities.mobs.skypiea;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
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
import net.talsario.cartaddon.entities.mobs.goals.enel.EnelSwitcherGoal;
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
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class EnelEntity extends OPBossEntity<EnelEntity>{

	/**
	 * Fixed key for the Axe Dial cooldown bonus, which is added only in the non-standard branch of
	 * initBoss; being constant, every build of the boss uses the same id.
	 */
	private static final UUID HARD_AXE_DIAL_BONUS = UUID.fromString("6dc41b42-0456-4c34-b928-8e25fb4e14db");
    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("a2f70fcf-04e9-4a34-99ad-8345d2be4d7f"),
            "GCD Modifier", -5, AttributeModifier.Operation.ADDITION);
	
	/**
	 * Goal instances are shared between these phases rather than copied, so one goal object can
	 * belong to two or three of them; thirdPhase is only filled in the non-standard branch of
	 * initBoss.
	 */
	private final NPCPhase<EnelEntity> firstPhase = new SimplePhase<>("First Phase", this);
	private final NPCPhase<EnelEntity> secondPhase = new SimplePhase<>("Second Phase", this);
    private final NPCPhase<EnelEntity> thirdPhase = new SimplePhase<>("Third Phase", this);


    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD     = 150;
    private static final int PAIN_GUARD_COOLDOWN     = 200;
    /**
     * Only used to size kitingMeter: 20 * 5 gives the 100 passed below.
     */
    private static final int KITING_THRESHOLD        = 20;

    /**
     * Fed by the physical hit and physical damage checks registered in initBoss, ticked on the
     * server in func_70071_h_, and handed out live by getPainMeter.
     */
    private final RevengeMeter painMeter   = new RevengeMeter(this, 999,                   0);
    /**
     * Fed by the fly-stalling and running-away checks from initBoss; unlike painMeter it has no
     * getter here.
     */
    private final RevengeMeter kitingMeter = new RevengeMeter(this, KITING_THRESHOLD * 5, 1);

    // ── Wrapper goals fields ──────────────────────────────────────────────────
    private final RaigoWrapperGoal raigoWrapperGoal = new RaigoWrapperGoal(this);
    /**
     * The same instance is added to all three phases; the unqualified elThorWrapperGoal in the
     * second phase list refers to this field.
     */
    private final ElThorWrapperGoal elThorWrapperGoal = new ElThorWrapperGoal(this);

    /**
     * Does not call initBoss itself; all boss setup lives in initBoss.
     */
    public EnelEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Takes its entity type from CartEntities.ENEL instead of a caller-supplied type, so
     * challenge-spawned bosses always use that registration.
     */
    public EnelEntity(InProgressChallenge challenge) {
        super((EntityType)CartEntities.ENEL.get(), challenge);
       
    }

    /**
     * Order matters here: shared setup and goal creation come first, and the difficulty branch
     * runs last so that it can add its own goals and then choose the starting phase.
     */
    @Override
    public void initBoss() {
        this.hakiCapability.setHaoshokuHakiColour(new Color(109, 240, 255, 200).getRGB());
        ExtendedWorldData.get();
        this.entityStats.setFaction(ModValues.PIRATE);
        this.entityStats.setRace(CartValues.SKY_FOLK);
        this.entityStats.setFightingStyle(CartValues.BLUDGEON);
        this.devilFruitData.setDevilFruit(ModAbilities.GORO_GORO_NO_MI);

        // TOUGHNESS and field_233827_j_ get another call with larger values in the non-standard
        // branch (6 and 8, against 3 and 2 here).
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(3D);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(2D);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1D);

        ItemStack capeStack = new ItemStack(ModArmors.TOMOE_DRUMS.get());
        this.func_184201_a(EquipmentSlotType.CHEST, capeStack);
        this.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.NONOSAMA_STAFF.get().func_190903_i());   

        // Runs before any boss-specific goals are added, so those are registered after the basic
        // NPC goals.
        MobsHelper.addBasicNPCGoals(this);     

                // Each wrapper goal is built once here and the same instance is added to every
                // phase that lists it.
                var jabRushWrapperGoal = new JabRushWrapperGoal(this);
        var strikingSwingWrapperGoal = new StrikingSwingWrapperGoal (this);
        var whirlingStanceWrapperGoal = new WhirlingStanceWrapperGoal(this);
        var variWrapperGoal = new VariWrapperGoal(this);
        ((ReworkedVariAbility)variWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 320));
        var enelSparkStepWrapperGoal = new EnelSparkStepWrapperGoal(this);
        var soruWrapperGoal = new SoruWrapperGoal(this);
        var geppoWrapperGoal = new GeppoWrapperGoal(this);
        var sangoWrapperGoal = new SangoWrapperGoal(this);
        var axeDialWrapperGoal = new AxeDialWrapperGoal(this);
        var meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);

        // Both pain checks and both kiting checks are registered once per initBoss call, before
        // any tick can feed the meters.
        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1,10));
                
        // These priority 0 goals go straight onto field_70714_bg instead of a phase, so switching
        // phases does not add or remove them.
        this.field_70714_bg.func_75776_a(0,             new EnelSwitcherGoal(this));
        this.field_70714_bg.func_75776_a(0,             new AlwaysActiveAbilityWrapperGoal(this, GoroLogiaAbility.INSTANCE));
        this.field_70714_bg.func_75776_a(0,             new AlwaysActiveAbilityWrapperGoal(this, HighAltitudeAcclimatizationAbility.INSTANCE));
        this.field_70714_bg.func_75776_a(0,             new AlwaysActiveAbilityWrapperGoal(this, SkyFolkPassiveBonusesAbility.INSTANCE));
        this.field_70714_bg.func_75776_a(0,             new JumpOutOfHoleGoal(this));

        // Melee uses priority 1 and most abilities use priority 3; the defensive and movement
        // goals below use 0.
        this.firstPhase.addGoal(1,  meleeAttackGoal);           
        this.firstPhase.addGoal(3,  this.elThorWrapperGoal);     
        this.firstPhase.addGoal(3,  soruWrapperGoal);        
        this.firstPhase.addGoal(3,  geppoWrapperGoal);         
        this.firstPhase.addGoal(3,  sangoWrapperGoal); 
        this.firstPhase.addGoal(3,  strikingSwingWrapperGoal);
        this.firstPhase.addGoal(3,  whirlingStanceWrapperGoal);
        this.firstPhase.addGoal(3,  axeDialWrapperGoal);

        // Kamie is shared by the first and second phases, and also by the third in the
        // non-standard branch.
        var kamieWrapper = new KamieWrapperGoal(this);
        this.firstPhase.addGoal(0,      kamieWrapper);
        var chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
        ((ImprovedChargedPunchAbility)chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 100));
                var backFlipWrapperGoal = new BackFlipWrapperGoal(this);
        ((BackFlipAbility)backFlipWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 160));
                // Added to field_70714_bg directly, so self-healing is not tied to any phase.
                this.field_70714_bg.func_75776_a(4,  new SelfHealEatGoal(this));
        this.firstPhase.addGoal(3,  chargedPunchWrapperGoal);                

        // The first phase dodges use 400f and 2f; later phases use smaller first and larger second
        // arguments (300/3 standard, 200/3 and 150/4 otherwise).
        this.firstPhase.addGoal(0,  new DashDodgeProjectilesGoal(this, 400f, 2f));
        this.firstPhase.addGoal(0,  new DashDodgeTargetGoal(this, 400f, 2f));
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

        // Fullbody hardening is registered on every difficulty; internal destruction is added only
        // in the non-standard branch.
        this.field_70714_bg.func_75776_a(0,             new BusoshokuHakiFullbodyHardeningWrapperGoal(this));

        // The standard branch gives doriki 14000 and haki exp 180. It adds only the second phase
        // dodge goals, leaves thirdPhase empty and starts the boss in the first phase.
        if(this.getChallengeInfo().isDifficultyStandard()) {


            // ── General Stats ────────────────────────────────────
            this.entityStats.setDoriki(14000);
            this.hakiCapability.setBusoshokuHakiExp ( 180F);           
            this.hakiCapability.setKenbunshokuHakiExp( 180F);        
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40D);
            this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(7D);
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4D);

            // Standard difficulty gets the 300f/3f dodge pair in the second phase; the other
            // branch gives the second phase a 200f/3f pair instead.
            this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300f, 3f));
            this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 300f, 3f));
            // Chosen last, after every goal for this difficulty has been added to its phase.
            this.getPhaseManager().setPhase(this.firstPhase);          
            
           
        } else {
            // ── General Stats ────────────────────────────────────
            this.entityStats.setDoriki(32000);
            this.hakiCapability.setBusoshokuHakiExp(300F);           
            this.hakiCapability.setKenbunshokuHakiExp(300F);             
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20D);
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6D);
            this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(13D);
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(550D);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16D);

            // Added directly to field_70714_bg, so internal destruction stays active in both the
            // second and third phases.
            this.field_70714_bg.func_75776_a(0,             new BusoshokuHakiInternalDestructionWrapperGoal(this));
            this.secondPhase.addGoal(0,      new KenbunshokuHakiFutureSightWrapperGoal(this));
            this.secondPhase.addGoal(0,      new DashDodgeProjectilesGoal(this, 200f, 3f));
            this.secondPhase.addGoal(0,      new DashDodgeTargetGoal(this, 200f, 3f));
                   
            this.thirdPhase.addGoal(0,       new KenbunshokuHakiFutureSightWrapperGoal(this));
            this.thirdPhase.addGoal(0,       new DashDodgeProjectilesGoal(this, 150f, 4f));
            this.thirdPhase.addGoal(0,       new DashDodgeTargetGoal(this, 150f, 4f));
            this.thirdPhase.addGoal(0,       kamieWrapper);
            this.thirdPhase.addGoal(0,       backFlipWrapperGoal);
            this.thirdPhase.addGoal(1,       meleeAttackGoal);
            this.thirdPhase.addGoal(3,      chargedPunchWrapperGoal);
            this.thirdPhase.addGoal(3,       strikingSwingWrapperGoal);
            this.thirdPhase.addGoal(3,       variWrapperGoal);
            this.thirdPhase.addGoal(3,       soruWrapperGoal);
            this.thirdPhase.addGoal(3,       geppoWrapperGoal);  
            this.thirdPhase.addGoal(3,       jabRushWrapperGoal);               
            ((AxeDialAbility)axeDialWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_AXE_DIAL_BONUS, "Axe Dial Cooldown Bonus", BonusOperation.ADD, -100));
            this.thirdPhase.addGoal(3,       axeDialWrapperGoal);  
            this.thirdPhase.addGoal(3,       whirlingStanceWrapperGoal);
            this.thirdPhase.addGoal(3,       enelSparkStepWrapperGoal);
            // Warrior's Spirit is built inline and exists only in the third phase.
            this.thirdPhase.addGoal(3,       new WarriorsSpiritWrapperGoal(this));
            this.thirdPhase.addGoal(3,       elThorWrapperGoal);
            this.thirdPhase.addGoal(3,       sangoWrapperGoal);
            this.thirdPhase.addGoal(3,       raigoWrapperGoal);

            // Starts in the second phase; the third phase is reached only through startThirdPhase.
            this.getPhaseManager().setPhase(this.secondPhase);
  }
    }



    /**
     * Calls super first, then ticks both meters once per call, only when the world's field_72995_K
     * flag is false.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }
    }

    // ── Phase transitions ─────────────────────────────────────────────────────

    public void startSecondPhase() {
        this.getPhaseManager().setPhase(this.secondPhase);
    }

    /**
     * On standard difficulty this selects a third phase with no goals of its own, leaving only the
     * goals registered straight on field_70714_bg.
     */
    public void startThirdPhase() {
    this.getPhaseManager().setPhase(this.thirdPhase);
    }

    /**
     * Each query asks the phase object whether it is active for this entity, instead of keeping a
     * separate flag.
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
     * Returns the live meter, so callers read and change the same object that func_70071_h_ ticks.
     */
    public RevengeMeter getPainMeter() {
        return this.painMeter;
    }

    // ── Attributes ────────────────────────────────────────────────────────────

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60D)
                .func_233815_a_(Attributes.field_233821_d_, 0.32D)
                .func_233815_a_(Attributes.field_233823_f_, 6D)
                .func_233815_a_(Attributes.field_233818_a_, 500D)
                .func_233815_a_(Attributes.field_233826_i_, 6D)
                .func_233815_a_(Attributes.field_233820_c_,  0.8D);
    }
}
