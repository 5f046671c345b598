/*
 * Builds a three-phase challenge boss: initBoss sets race, fighting style, targets and faction,
 * creates one instance of each ability wrapper goal, and registers those instances into
 * firstPhase, secondPhase and thirdPhase at priorities 0, 1 or 3. A few goals go straight onto
 * field_70714_bg, so they are not tied to any phase. The first phase is made current inside
 * initBoss; later phases are entered through startSecondPhase, startThirdPhase, or the check in
 * func_70071_h_ that moves the second phase to the third. Each of those three paths clears haki
 * overuse before switching. Two RevengeMeter instances are filled with checks in initBoss and then
 * ticked each tick.
 */
package net.talsario.cartaddon.entities.mobs.marines.worldboss;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.fishmankarateextra.ReworkedKachiageHaisokuAbility;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.abilities.lunarian.FlameOnAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartConcasseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedKachiageHaisokuWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedKarakusagawaraSeikenWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedMizuShuryudanWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedSamehadaShoteiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedUchimizuWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.generic.ImprovedBellyFlopWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.AndonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamesOnWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingTwisterWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.KaryudonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.rokushiki.RokuganWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.sshark.SSharkWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SpinningBrawlWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SuplexWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.fishman.MizuTaihoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.fishman.MurasameWrapperGoal;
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

/**
 * Boss entity whose whole setup lives in initBoss; the protected hooks addTargetsAndFaction,
 * createPhaseSwitcherGoal and setBossStats let a subclass swap targets, switching logic or stat
 * numbers without rewriting the goal lists.
 */
public class SSharkWorldBossEntity extends OPBossEntity<SSharkWorldBossEntity> {

    /**
     * Fixed UUID that keys the Flames On cooldown bonus added in setBossStats, so the same bonus
     * entry is always addressed by one stable id.
     */
    private static final UUID HARD_FLAMES_ON_COOLDOWN_BONUS = UUID.fromString("48d055c2-7e02-4993-b0bb-364559878982");

    /**
     * Fixed UUID that keys the Kachiage Haisoku cooldown bonus added in setBossStats.
     */
    private static final UUID HARD_KACHIAGE_HAISOKU_COOLDOWN_BONUS = UUID.fromString("b850a311-3198-4f6b-8e50-6f5527a6f684");

    private static final AttributeModifier GCD_MOD = new AttributeModifier(
        UUID.fromString("4db9b175-e5f2-4788-bbf4-17b153656710"),
        "GCD Modifier",
        -5,
        AttributeModifier.Operation.ADDITION);

    /**
     * Each boss instance owns its own three phase objects, all built with this as owner; the phase
     * manager holds at most one of them as current.
     */
    private final NPCPhase<SSharkWorldBossEntity> firstPhase = (NPCPhase<SSharkWorldBossEntity>)new SimplePhase("First Phase", this);
    private final NPCPhase<SSharkWorldBossEntity> secondPhase = (NPCPhase<SSharkWorldBossEntity>)new SimplePhase("Second Phase", this);
    private final NPCPhase<SSharkWorldBossEntity> thirdPhase = (NPCPhase<SSharkWorldBossEntity>)new SimplePhase("Third Phase", this);

    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;
    private static final int KITING_THRESHOLD = 20;
    
    /**
     * Pain meter, handed out through getPainMeter; it only gains its checks in initBoss, so it has
     * none before that runs.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    /**
     * Kiting meter, fed by the flying and running-away checks added in initBoss; unlike painMeter
     * it is not exposed by any getter here.
     */
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
    

    /**
     * Constructor taking an explicit EntityType and World, passed straight to the superclass.
     */
    public SSharkWorldBossEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Constructor for a challenge, which fixes the type to the registered
     * CartEntities.SSHARK_WORLD_BOSS.
     */
    public SSharkWorldBossEntity(InProgressChallenge challenge) {
        super(CartEntities.SSHARK_WORLD_BOSS.get(), challenge);
    }

    /**
     * Lets a subclass reuse this boss with its own registered type inside a challenge.
     */
    protected SSharkWorldBossEntity(EntityType type, InProgressChallenge challenge) {
        super(type, challenge);
    }

    /**
     * Wires the boss in a fixed order: identity and base goals, shared goal instances, meter
     * checks, phase goal lists, the initial phase, stats, and finally the extra haki, dodge and
     * third-phase goals. Goals added to a phase after setPhase(firstPhase) still belong to that
     * phase's list.
     */
    public void initBoss() {
        this.addTargetsAndFaction();
        this.entityStats.setRace(CartValues.LUNARIAN);
        this.entityStats.setFightingStyle(ModValues.BRAWLER);
        // Gives the STEP_HEIGHT attribute a value of 1.0 through func_111128_a.
        func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D);
        MobsHelper.addBasicNPCGoals(this);

        // Every wrapper goal built here is a single instance that is added to several phases, so
        // whatever state that instance holds is the one each phase sees.
        ReworkedUchimizuWrapperGoal uchimizuWrapperGoal = new ReworkedUchimizuWrapperGoal(this);
        // The Flames On goal starts its cooldown with PAIN_GUARD_COOLDOWN (200) right at creation,
        // so it is not usable the moment the fight begins; ifPresent makes this a no-op if the
        // ability has no cooldown component.
        FlamesOnWrapperGoal flamesOnWrapperGoal = new FlamesOnWrapperGoal(this);
        ((FlameOnAbility) flamesOnWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, PAIN_GUARD_COOLDOWN));
        ReworkedKachiageHaisokuWrapperGoal kachiageHaisokuWrapperGoal = new ReworkedKachiageHaisokuWrapperGoal(this);
        SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
        GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
        FlamingSlashWrapperGoal flamingSlashWrapperGoal = new FlamingSlashWrapperGoal(this);
        MurasameWrapperGoal murasameWrapperGoal = new MurasameWrapperGoal(this);
        // Melee attack goal built with 1.0D and true, shared by all three phases at priority 1.
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);

        // Pain meter checks: one driven by physical hits with 1 as its argument, one by physical
        // damage dealt.
        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());        
        // Kiting meter checks: target flying or stalling, and target running away, the latter with
        // 1 and 10.0F as arguments.
        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));        

        // Phase switcher and hole-escape goals sit on field_70714_bg at priority 0, so they stay
        // registered whichever phase is current.
        this.field_70714_bg.func_75776_a(0, this.createPhaseSwitcherGoal());
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));

        // First phase list: melee and Samehada Shotei at 1, Kamie and the dodge goals at 0, the
        // remaining abilities at 3.
        this.firstPhase.addGoal(1, meleeAttackGoal);
        this.firstPhase.addGoal(3, uchimizuWrapperGoal);
        this.firstPhase.addGoal(3, flamesOnWrapperGoal);
        this.firstPhase.addGoal(3, soruWrapperGoal);
        this.firstPhase.addGoal(3, geppoWrapperGoal);
        this.firstPhase.addGoal(3, flamingSlashWrapperGoal);     
        this.firstPhase.addGoal(3, kachiageHaisokuWrapperGoal);     
        KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
        this.firstPhase.addGoal(0, kamieWrapper);
        // Charged punch likewise begins on a 200-tick cooldown as soon as it is created, the same
        // delay given to Flames On.
        ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
        ((ImprovedChargedPunchAbility) chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, PAIN_GUARD_COOLDOWN));
        ReworkedSamehadaShoteiWrapperGoal samehadaShoteiWrapperGoal = new ReworkedSamehadaShoteiWrapperGoal(this);
        // SelfHealEatGoal goes on field_70714_bg at priority 4, outside every phase, so it remains
        // available through all three.
        this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
        this.firstPhase.addGoal(1, samehadaShoteiWrapperGoal);
        this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
        // First-phase dodge goals use 400F and 2F; the second and third phases register their own
        // instances with 320F/3F and 300F/5F.
        this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400F, 2F));
        this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 400F, 2F));
        // Second phase repeats the first phase's shared instances and adds belly flop, Concasse,
        // spinning brawl, Murasame, Karakusagawara Seiken and Mizu Shuryudan; Murasame was built
        // earlier but is first registered here.
        this.secondPhase.addGoal(1, meleeAttackGoal);
        this.secondPhase.addGoal(3, flamesOnWrapperGoal);
        this.secondPhase.addGoal(3, soruWrapperGoal);
        this.secondPhase.addGoal(3, geppoWrapperGoal);
        this.secondPhase.addGoal(3, uchimizuWrapperGoal);
        this.secondPhase.addGoal(3, kachiageHaisokuWrapperGoal);
        this.secondPhase.addGoal(3, flamingSlashWrapperGoal);    
        this.secondPhase.addGoal(0, kamieWrapper);
        this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
        ImprovedBellyFlopWrapperGoal bellyFlopWrapperGoal = new ImprovedBellyFlopWrapperGoal(this);
        CartConcasseWrapperGoal concasseWrapperGoal = new CartConcasseWrapperGoal(this);
        SpinningBrawlWrapperGoal spinningBrawlWrapperGoal = new SpinningBrawlWrapperGoal(this);
        this.secondPhase.addGoal(3, bellyFlopWrapperGoal);
        this.secondPhase.addGoal(3, concasseWrapperGoal);
        this.secondPhase.addGoal(3, spinningBrawlWrapperGoal);
        this.secondPhase.addGoal(3, murasameWrapperGoal);
        ReworkedKarakusagawaraSeikenWrapperGoal karakusagawaraSeikenWrapperGoal = new ReworkedKarakusagawaraSeikenWrapperGoal(this);
        this.secondPhase.addGoal(3, karakusagawaraSeikenWrapperGoal);
        ReworkedMizuShuryudanWrapperGoal mizuShuryudanWrapperGoal = new ReworkedMizuShuryudanWrapperGoal(this);
        this.secondPhase.addGoal(3, mizuShuryudanWrapperGoal);
        this.secondPhase.addGoal(1, samehadaShoteiWrapperGoal);

        // The first phase becomes current here, before setBossStats and before the remaining
        // second- and third-phase goals are registered.
        getPhaseManager().setPhase(this.firstPhase);

        // The two goals are passed in so setBossStats can attach cooldown bonuses to those exact
        // instances.
        this.setBossStats(kachiageHaisokuWrapperGoal, flamesOnWrapperGoal);

        // Both Busoshoku haki goals are attached to field_70714_bg rather than a phase, so they
        // persist across phase changes.
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
        // Future sight exists only in the second and third phases, each with its own instance.
        this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 320F, 3F));
        this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 320F, 3F));
        this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300F, 5F));
        this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 300F, 5F));  
        // Back flip is registered only in the third phase.
        BackFlipWrapperGoal backFlipWrapperGoal = new BackFlipWrapperGoal(this);
        this.thirdPhase.addGoal(0, backFlipWrapperGoal);           
        this.thirdPhase.addGoal(0, kamieWrapper);
        this.thirdPhase.addGoal(1, meleeAttackGoal);
        this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
        this.thirdPhase.addGoal(3, uchimizuWrapperGoal);
        this.thirdPhase.addGoal(3, flamesOnWrapperGoal);
        this.thirdPhase.addGoal(3, soruWrapperGoal);
        this.thirdPhase.addGoal(3, geppoWrapperGoal);
        this.thirdPhase.addGoal(3, kachiageHaisokuWrapperGoal);
        this.thirdPhase.addGoal(3, flamingSlashWrapperGoal);
        this.thirdPhase.addGoal(3, bellyFlopWrapperGoal);
        this.thirdPhase.addGoal(3, concasseWrapperGoal);
        this.thirdPhase.addGoal(3, spinningBrawlWrapperGoal);
        this.thirdPhase.addGoal(3, murasameWrapperGoal);
        this.thirdPhase.addGoal(3, karakusagawaraSeikenWrapperGoal);
        this.thirdPhase.addGoal(3, mizuShuryudanWrapperGoal);
        this.thirdPhase.addGoal(1, samehadaShoteiWrapperGoal);        
        // Abilities from here on are unique to the third phase; each is constructed inline and
        // used nowhere else.
        this.thirdPhase.addGoal(1, new SuplexWrapperGoal(this));
        this.thirdPhase.addGoal(3, new FlamingTwisterWrapperGoal(this));
        this.thirdPhase.addGoal(3, new KaryudonWrapperGoal(this));
        this.thirdPhase.addGoal(3, new AndonWrapperGoal(this));
        this.thirdPhase.addGoal(3, new HakaiHoWrapperGoal(this));
        this.thirdPhase.addGoal(3, new MizuTaihoWrapperGoal(this));        
        this.thirdPhase.addGoal(3, new ShiganWrapperGoal(this));
        // Rokugan begins on a 440F cooldown at creation, and that cooldown starts during initBoss,
        // not when the third phase is entered.
        RokuganWrapperGoal rokuganWrapperGoal = new RokuganWrapperGoal(this);
        ((RokuoganAbility) rokuganWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 440F));
        this.thirdPhase.addGoal(3, rokuganWrapperGoal);
    }

    /**
     * Adds a target goal at priority 5 on field_70715_bh for TameableEntity with true, then sets
     * the faction to PIRATE; the value of ExtendedWorldData.get() is not used.
     */
    protected void addTargetsAndFaction() {
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, TameableEntity.class, true));
        ExtendedWorldData.get();
        this.entityStats.setFaction(ModValues.PIRATE);
    }

    /**
     * Factory hook for the phase switcher goal, overridable so a subclass can supply different
     * switching logic.
     */
    protected Goal createPhaseSwitcherGoal() {
        return new SSharkWorldBossPhaseSwitcherGoal(this);
    }

    /**
     * Applies fixed stat numbers: doriki 25000, both haki exp values 330, then attribute values
     * via func_111128_a. Kachiage Haisoku's cooldown then gets an ADD bonus of -40F and Flames
     * On's an ADD bonus of -100F, each keyed by its UUID constant; either is skipped if the
     * ability has no cooldown component.
     */
    protected void setBossStats(ReworkedKachiageHaisokuWrapperGoal kachiageHaisokuWrapperGoal, FlamesOnWrapperGoal flamesOnWrapperGoal) {
        this.entityStats.setDoriki(25000D);
        this.hakiCapability.setBusoshokuHakiExp(330F);
        this.hakiCapability.setKenbunshokuHakiExp(330F);
        func_110148_a(ModAttributes.GCD.get()).func_111128_a(20);    
        func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.5D);
        func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(12.0D);   
        // field_233818_a_ and field_233826_i_ were given 650 and 6 in createAttributes; here the
        // live entity passes 750 and 20 for the same attributes to func_111128_a.
        func_110148_a(Attributes.field_233818_a_).func_111128_a(750.0D);
        func_110148_a(Attributes.field_233826_i_).func_111128_a(20D);
        func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);           
        func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16);  
        ((ReworkedKachiageHaisokuAbility) kachiageHaisokuWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_KACHIAGE_HAISOKU_COOLDOWN_BONUS, "Hard Kachiage Haisoku Bonus", BonusOperation.ADD, -40F));
        ((FlameOnAbility) flamesOnWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_FLAMES_ON_COOLDOWN_BONUS, "Flames on Cooldown Bonus", BonusOperation.ADD, -100F));
    }

    /**
     * Static attribute builder: starts from OPEntity.createAttributes and chains func_233815_a_
     * for six attributes, with field_233818_a_ at 650.0D and field_233820_c_ at 0.8D.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0D).func_233815_a_(Attributes.field_233821_d_, 0.24D).func_233815_a_(Attributes.field_233823_f_, 6.0D).func_233815_a_(Attributes.field_233818_a_, 650.0D).func_233815_a_(Attributes.field_233826_i_, 6D).func_233815_a_((Attribute)Attributes.field_233820_c_, 0.8D);
    }
 
    /**
     * Runs the superclass logic first, then ticks both meters and checks for the second-to-third
     * phase change.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        
        // Both meters are ticked only when field_72995_K on field_70170_p is false.
        if (!this.field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }
        // The null guard covers a tick that runs before any phase has been set.
        if (getPhaseManager().getCurrentPhase() != null) {
            if (getPhaseManager().getCurrentPhase() == this.secondPhase) {
                // Switches only while the second phase is current. If func_110138_aP() returns
                // 750, the cut-off is 750 * 0.35 = 262.5, so a value of 262 triggers the third
                // phase and 263 does not; once thirdPhase is current this block no longer matches.
                if (func_110143_aJ() < func_110138_aP() * 0.35F) {
                    IHakiData hakiProps = (IHakiData)HakiDataCapability.get(this);
                    hakiProps.setHakiOveruse(0);
                    getPhaseManager().setPhase(this.thirdPhase);
                }
            }
        }
    }

    /**
     * Clears haki overuse to 0 and then makes the second phase current; the same reset happens on
     * every phase change in this class.
     */
    public void startSecondPhase() {
        IHakiData hakiProps = (IHakiData)HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        getPhaseManager().setPhase(this.secondPhase);
    }

    /**
     * Same reset-then-switch as startSecondPhase, targeting the third phase; it enters the third
     * phase directly, without the 35% check that func_70071_h_ applies.
     */
    public void startThirdPhase() {
        IHakiData hakiProps = (IHakiData)HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        getPhaseManager().setPhase(this.thirdPhase);
    }
   
    /**
     * Reports whether the first phase is active for this entity, as judged by the phase object
     * itself.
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
     * Exposes the pain meter so code outside this class can read or feed the same instance the
     * boss ticks.
     */
    public RevengeMeter getPainMeter() {
        return this.painMeter;
    }

}
