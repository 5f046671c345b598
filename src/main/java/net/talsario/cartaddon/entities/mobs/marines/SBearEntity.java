/*
 * Builds a challenge boss whose fighting behaviour is split into three goal sets, called phases,
 * with one set current at a time. initBoss gives it a fixed faction, race, fighting style and
 * devil fruit, and fills the phases with ability goals, many of them shared between phases by
 * reference. It then picks stats and a starting phase by difficulty: standard starts in the first
 * phase, and hard starts in the second and is the only mode that fills the third. Two revenge
 * meters get their checks in initBoss and advance on each update of the entity. The public phase
 * switchers, phase queries and getPainMeter let other code move the boss on and read its state.
 */
package net.talsario.cartaddon.entities.mobs.marines;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.abilities.lunarian.FlameOnAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartAntiMannerKickCourseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartConcasseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.generic.ImprovedBellyFlopWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.AndonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamesOnWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingTwisterWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.KaryudonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu.PadHoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu.PuniWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu.TsuppariPadHoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu.UrsusShockWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.sbear.SBearSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.nikyu.TsuppariPadHoAbility;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SpinningBrawlWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.ShiganWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * Extends OPBossEntity parameterised with itself, so the phases and goals below are typed to
 * SBearEntity.
 */
public class SBearEntity extends OPBossEntity<SBearEntity> {

    /**
     * Takes the entity type and world as given. The constructor below builds the boss from a
     * running challenge instead.
     */
    public SBearEntity(EntityType type, World world) {
        super(type, world);
    }
    /**
     * Always uses the CartEntities.SBEAR type, whatever challenge is passed.
     */
    public SBearEntity(InProgressChallenge challenge) {
        super(CartEntities.SBEAR.get(), challenge);
    }
    
    /**
     * Fixed UUIDs, so each hard-mode cooldown bonus is always keyed by the same id.
     */
    private static final UUID HARD_FLAMES_ON_COOLDOWN_BONUS = UUID.fromString("eb7c1a82-e78a-4e7b-8a59-fb77982356be");
    private static final UUID HARD_TSUPPARI_PAD_HO_COOLDOWN_BONUS = UUID.fromString("76f5d8e6-5a17-4661-b0a3-7a3ad7552282");
    
    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("0313316b-0ad5-4faf-973d-645275d06ed0"), "GCD Modifier", -5D, AttributeModifier.Operation.ADDITION);
    
    /**
     * Each phase holds its own goal set. Only one is current at a time, chosen through
     * getPhaseManager().
     */
    private final NPCPhase<SBearEntity> firstPhase = new SimplePhase<>("First Phase", this);
    private final NPCPhase<SBearEntity> secondPhase = new SimplePhase<>("Second Phase", this);
    private final NPCPhase<SBearEntity> thirdPhase = new SimplePhase<>("Third Phase", this);
    
    /**
     * Order matters here: common stats and shared goal instances come first, then the difficulty
     * branch overwrites some common values, and a phase is chosen only at the very end of each
     * branch.
     */
    @Override
    public void initBoss() {
        ExtendedWorldData.get();
        // Faction, race, style and devil fruit are the same for both difficulties.
        this.entityStats.setFaction(ModValues.MARINE);
        this.entityStats.setRace(CartValues.LUNARIAN);
        this.entityStats.setFightingStyle(ModValues.BRAWLER);
        this.devilFruitData.setDevilFruit(ModAbilities.NIKYU_NIKYU_NO_MI);
        // Values common to both modes. Standard leaves TOUGHNESS and field_233827_j_ at 3, while
        // the hard branch later raises them to 6.5 and 8.
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(3D);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(3D);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1D);
        
        // Basic NPC goals go in first. Everything after is layered on top of them.
        MobsHelper.addBasicNPCGoals(this);
        
        PadHoWrapperGoal padHoWrapperGoal = new PadHoWrapperGoal(this);
        PuniWrapperGoal puniWrapperGoal = new PuniWrapperGoal(this);
        // Flame On starts on a cooldown of 200 as soon as the boss is set up. ifPresent means
        // nothing happens if the ability has no cooldown component.
        FlamesOnWrapperGoal flamesOnWrapperGoal = new FlamesOnWrapperGoal(this);
        ((FlameOnAbility)flamesOnWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(cd -> cd.startCooldown(this, 200f));
        TsuppariPadHoWrapperGoal tsuppariPadHoWrapperGoal = new TsuppariPadHoWrapperGoal(this);
        SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
        GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
        FlamingSlashWrapperGoal flamingSlashWrapperGoal = new FlamingSlashWrapperGoal(this);
        
        // Built here with the other shared goals, but it is only added to the second and third
        // phases.
        CartAntiMannerKickCourseWrapperGoal antiMannerKickCourseWrapperGoal = new CartAntiMannerKickCourseWrapperGoal(this);
        
        // One melee goal instance is shared by all three phases, always at priority 1.
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1D, true);
        
        // Pain checks react to physical hits and to physical damage dealt, and kiting checks react
        // to a target flying or running away. The meter setup is the same for both difficulties.
        painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
        
        kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));

        // Goals added straight to the entity's selector, not to a phase, stay registered whatever
        // phase is current.
        this.field_70714_bg.func_75776_a(0, new SBearSwitcherGoal(this));
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
//        Base Phase
        this.firstPhase.addGoal(1, meleeAttackGoal);
        // The same goal instances are added to several phases. An ability's state, such as its
        // cooldown, therefore carries over when the phase switches.
        this.firstPhase.addGoal(3, padHoWrapperGoal);
        this.firstPhase.addGoal(3, flamesOnWrapperGoal);
        this.firstPhase.addGoal(3, soruWrapperGoal);
        this.firstPhase.addGoal(3, geppoWrapperGoal);
        this.firstPhase.addGoal(3, flamingSlashWrapperGoal);
        this.firstPhase.addGoal(3, tsuppariPadHoWrapperGoal);
        this.firstPhase.addGoal(3, puniWrapperGoal);
        // Created here, after the other abilities, but added at priority 0 so it outranks them.
        KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
        this.firstPhase.addGoal(0, kamieWrapper);
        
        // Same pattern as Flame On: the charged punch starts on a cooldown of 200 before it joins
        // any phase.
        ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
        ((ImprovedChargedPunchAbility)chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(cd -> cd.startCooldown(this, 200f));
        // Healing by eating sits at 4, below every phase goal, and is shared by all phases.
        this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
        this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
        // Unlike the ability goals, the dodge goals get a new instance in each phase. Phase one
        // uses 400 and 2, and phases two and three use 300 and 3.
        this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400F, 2F));
        this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 400F, 2F));
//        2nd Phase
        this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300F, 3F));
        this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 300F, 3F));
        // Phase two reuses every phase-one ability goal instance and adds four more: belly flop,
        // concasse, spinning brawl and the anti manner kick course.
        this.secondPhase.addGoal(1, meleeAttackGoal);
        this.secondPhase.addGoal(3, flamesOnWrapperGoal);
        this.secondPhase.addGoal(3, soruWrapperGoal);
        this.secondPhase.addGoal(3, geppoWrapperGoal);
        this.secondPhase.addGoal(3, padHoWrapperGoal);
        this.secondPhase.addGoal(3, tsuppariPadHoWrapperGoal);
        this.secondPhase.addGoal(3, puniWrapperGoal);
        this.secondPhase.addGoal(3, flamingSlashWrapperGoal);
        this.secondPhase.addGoal(0, kamieWrapper);
        this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
        // Created here, before the difficulty branch, so these instances exist in both modes and
        // hard mode can reuse them in phase three.
        ImprovedBellyFlopWrapperGoal bellyFlopWrapperGoal = new ImprovedBellyFlopWrapperGoal(this);
        CartConcasseWrapperGoal concasseWrapperGoal = new CartConcasseWrapperGoal(this);
        SpinningBrawlWrapperGoal spinningBrawlWrapperGoal = new SpinningBrawlWrapperGoal(this);
        this.secondPhase.addGoal(3, bellyFlopWrapperGoal);
        this.secondPhase.addGoal(3, concasseWrapperGoal);
        this.secondPhase.addGoal(3, spinningBrawlWrapperGoal);
        this.secondPhase.addGoal(3, antiMannerKickCourseWrapperGoal);
        
        // Registered on the selector at priority 0, like the switcher, so full-body hardening is
        // there in every phase and in both modes.
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
        
        // Standard mode starts in phase one. Hard mode skips it and starts in phase two.
        if(this.getChallengeInfo().isDifficultyStandard()) {
        	// Standard stats are 20,000 doriki and 200 exp for each haki, against 38,000 and 330
        	// in hard.
        	this.entityStats.setDoriki(20_000);
        	this.hakiCapability.setBusoshokuHakiExp(200f);
        	this.hakiCapability.setKenbunshokuHakiExp(200f);
        	// Standard values. The hard branch below replaces each of these with a stronger value.
        	this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40D);
        	// Standard punch damage is 8 and FAUX_PROTECTION is 4. Hard uses 12 and 16.
        	this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(8D);
        	this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4D);
            // Phases two and three already hold their goals but stay idle until a switch is made
            // with startSecondPhase or startThirdPhase.
            getPhaseManager().setPhase(firstPhase);
        }
        else {
            this.entityStats.setDoriki(38_000);
            this.hakiCapability.setBusoshokuHakiExp(330f);
            this.hakiCapability.setKenbunshokuHakiExp(330f);
            // GCD is 20 here against 40 in standard.
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20D);
            // This attribute was set to 3 near the top of this method. Hard mode sets it again to
            // 6.5.
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.5D);
            this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(12D);
            // Overrides the default of 675 from createAttributes, so hard mode gets 775.
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(775D);
            // The default from createAttributes is 6. Hard mode raises it to 20.
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);
            // After this, two cooldown bonuses are added: -60 for Tsuppari Pad Ho and -100 for
            // Flame On, each under its own fixed UUID. Flame On therefore has both the initial
            // cooldown of 200 and the -100 bonus in hard mode.
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16D);
            ((TsuppariPadHoAbility)tsuppariPadHoWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(cd -> 
            	cd.getBonusManager().addBonus(HARD_TSUPPARI_PAD_HO_COOLDOWN_BONUS, "Hard Tsuppari Pad Ho Bonus", BonusOperation.ADD, -60f));
            ((FlameOnAbility)flamesOnWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(cd -> 
        		cd.getBonusManager().addBonus(HARD_FLAMES_ON_COOLDOWN_BONUS, "Flames on Cooldown Bonus", BonusOperation.ADD, -100f));
            // Like hardening, internal destruction is registered on the selector so it spans all
            // phases, but it exists only in hard mode.
            this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
            // Phases two and three each get a separate future-sight instance. In standard mode
            // neither phase has one.
            this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
            // The third phase only receives goals in this branch. In standard mode it stays empty.
            this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
            // These are the same dodge settings as phase two, 300 and 3, but in new instances.
            this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300F, 3F));
            this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 300F, 3F));
            
            // Back flip exists only in the third phase.
            BackFlipWrapperGoal backFlipWrapperGoal = new BackFlipWrapperGoal(this);
            this.thirdPhase.addGoal(0, backFlipWrapperGoal);
            
            // From here on phase three repeats every phase-two ability goal instance. It is phase
            // two plus the back flip and six new abilities.
            this.thirdPhase.addGoal(0, kamieWrapper);
            this.thirdPhase.addGoal(1, meleeAttackGoal);
            this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
            this.thirdPhase.addGoal(3, padHoWrapperGoal);
            this.thirdPhase.addGoal(3, flamesOnWrapperGoal);
            this.thirdPhase.addGoal(3, soruWrapperGoal);
            this.thirdPhase.addGoal(3, geppoWrapperGoal);
            this.thirdPhase.addGoal(3, tsuppariPadHoWrapperGoal);
            this.thirdPhase.addGoal(3, puniWrapperGoal);
            this.thirdPhase.addGoal(3, flamingSlashWrapperGoal);
            this.thirdPhase.addGoal(3, bellyFlopWrapperGoal);
            this.thirdPhase.addGoal(3, concasseWrapperGoal);
            this.thirdPhase.addGoal(3, spinningBrawlWrapperGoal);
            this.thirdPhase.addGoal(3, antiMannerKickCourseWrapperGoal);
            
            // Abilities used only in the third phase get new instances, since no other phase
            // shares them.
            this.thirdPhase.addGoal(3, new FlamingTwisterWrapperGoal(this));
            this.thirdPhase.addGoal(3, new KaryudonWrapperGoal(this));
            this.thirdPhase.addGoal(3, new AndonWrapperGoal(this));
            this.thirdPhase.addGoal(3, new HakaiHoWrapperGoal(this));
            this.thirdPhase.addGoal(3, new UrsusShockWrapperGoal(this));
            this.thirdPhase.addGoal(3, new ShiganWrapperGoal(this));
            
            // Must come after every goal is added, so the phase starts with its full set.
            getPhaseManager().setPhase(secondPhase);
        }
    }

    /**
     * Base attribute values registered for the entity type. initBoss may replace some of them per
     * difficulty.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Starts from the OPEntity defaults and sets six attributes. In hard mode initBoss
        // replaces two of them, field_233818_a_ and field_233826_i_.
        return OPEntity.createAttributes()
            .func_233815_a_(Attributes.field_233819_b_, 60D)
            .func_233815_a_(Attributes.field_233821_d_, 0.24D)
            .func_233815_a_(Attributes.field_233823_f_, 6D)
            .func_233815_a_(Attributes.field_233818_a_, 675D)
            .func_233815_a_(Attributes.field_233826_i_, 6D)
            .func_233815_a_(Attributes.field_233820_c_, 0.8D);
    }
    
    /**
     * The two meters are built here and given their checks in initBoss. Both advance only through
     * the tick below.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
    
    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;
    
    private static final int KITING_THRESHOLD = 20;
	
	@Override
	public void func_70071_h_() {
	    // The parent update runs first, then the meters advance once per call.
	    super.func_70071_h_();
	
	    // One guard covers both meters, so they always advance together, pain before kiting.
	    if (!this.field_70170_p.field_72995_K) {
	    	this.painMeter.tick();
	    	this.kitingMeter.tick();
	    }
	
	}

    /**
     * Switches the goal set. It doesn't touch the attributes or stats set in initBoss.
     */
    public void startSecondPhase() {
        // Reuses the goal instances built in initBoss. In standard mode phase two still has its
        // four extra abilities, because they were added before the difficulty branch.
        getPhaseManager().setPhase(this.secondPhase);
    }
    
    /**
     * Like startSecondPhase, it only swaps the current goal set.
     */
    public void startThirdPhase() {
        getPhaseManager().setPhase(this.thirdPhase);
    }
    
    /**
     * Answers for this entity's own phase manager state.
     */
    public boolean isFirstPhaseActive() {
        // Each query passes this entity to the phase, so the answer is checked against this boss's
        // own state.
        return this.firstPhase.isActive(this);
    }
    
    public boolean isSecondPhaseActive() {
        // In hard mode this is true right after initBoss, because hard starts in phase two.
        return this.secondPhase.isActive(this);
    }
    
    public boolean isThirdPhaseActive() {
        // This can become true only through startThirdPhase, because initBoss never sets phase
        // three as current.
        return this.thirdPhase.isActive(this);
    }
    
    /**
     * Only the pain meter is exposed. The kiting meter stays internal.
     */
    public RevengeMeter getPainMeter() {
		
			// Returns the meter instance itself, the same one the update advances, so callers see
			// its live state.
			return this.painMeter;
		}
}
