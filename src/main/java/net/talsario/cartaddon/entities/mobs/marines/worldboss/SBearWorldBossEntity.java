/*
 * Builds a three-phase boss mob: initBoss creates the ability goals once, hands the same goal
 * objects to the first, second and third NPCPhase, and sets the starting stats and attributes.
 * Every goal instance that appears in several phases is one shared object, so whatever state it
 * holds, such as cooldowns and the bonuses added near the end of initBoss, carries across phase
 * changes. Each tick advances two RevengeMeter objects and moves the boss from the second to the
 * third phase once health drops low enough. startSecondPhase and startThirdPhase are the public
 * ways to switch phases, and each resets haki overuse first.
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
import net.talsario.cartaddon.entities.mobs.goals.sbear.SBearWorldBossPhaseSwitcherGoal;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SpinningBrawlWrapperGoal;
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

public class SBearWorldBossEntity extends OPBossEntity<SBearWorldBossEntity> {
    /**
     * Fixed UUIDs that key the cooldown bonuses added to the Tsuppari Pad Ho and Flames On
     * abilities in initBoss, so each bonus has a stable identity in the bonus manager.
     */
    private final static UUID HARD_FLAMES_ON_COOLDOWN_BONUS = UUID.fromString("c1415984-8e6a-43d8-8cb0-676ff2068f24");
    private final static UUID HARD_TSUPPARI_PAD_HO_COOLDOWN_BONUS = UUID.fromString("abbe1e6f-6072-42e0-8bfb-e002b46fa1e3");
    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("bf91ce6f-0142-4c24-83f5-1146e6550c04"), "GCD Modifier", -5, AttributeModifier.Operation.ADDITION);

    /**
     * The three phases each hold their own goal set; initBoss fills them and makes firstPhase
     * current, and the tick method and startSecondPhase/startThirdPhase switch between them.
     */
    private final NPCPhase<SBearWorldBossEntity> firstPhase = new SimplePhase<>("First Phase", this);
    private final NPCPhase<SBearWorldBossEntity> secondPhase = new SimplePhase<>("Second Phase", this);
    private final NPCPhase<SBearWorldBossEntity> thirdPhase = new SimplePhase<>("Third Phase", this);

    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;
    private static final int KITING_THRESHOLD = 20;

    /**
     * painMeter is fed by physical hit and damage checks and is exposed through getPainMeter;
     * kitingMeter is fed by checks on the target flying or running away. Both are ticked only in
     * func_70071_h_.
     */
    private final RevengeMeter painMeter;
    private final RevengeMeter kitingMeter;

    /**
     * Both constructors build the two meters because the fields are final and initBoss adds checks
     * to them, so any new constructor must create them too.
     */
    public SBearWorldBossEntity(EntityType type, World world) {
        super(type, world);
        this.painMeter = new RevengeMeter(this, 999, 0);
        this.kitingMeter = new RevengeMeter(this, 100,1);
    }

    public SBearWorldBossEntity(InProgressChallenge challenge) {
        super(CartEntities.SBEAR_WORLD_BOSS.get(), challenge);
        this.painMeter = new RevengeMeter(this, 999, 0);
        this.kitingMeter = new RevengeMeter(this, 100,1);
    }

    public void initBoss() {
        // Targets tameable entities at priority 5 in the target selector; the third argument true
        // makes the goal require line of sight.
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));

        ExtendedWorldData.get();
        this.entityStats.setFaction(ModValues.PIRATE);
        this.entityStats.setRace(CartValues.LUNARIAN);
        this.entityStats.setFightingStyle(ModValues.BRAWLER);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D);

        MobsHelper.addBasicNPCGoals(this);

        PadHoWrapperGoal padHoWrapperGoal = new PadHoWrapperGoal(this);
        PuniWrapperGoal puniWrapperGoal = new PuniWrapperGoal(this);
        FlamesOnWrapperGoal flamesOnWrapperGoal = new FlamesOnWrapperGoal(this);
		// Flames On starts on cooldown at setup, so it is not ready to be used the moment the
		// fight begins.
		flamesOnWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200));
        TsuppariPadHoWrapperGoal tsuppariPadHoWrapperGoal = new TsuppariPadHoWrapperGoal(this);
        SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
        GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
        FlamingSlashWrapperGoal flamingSlashWrapperGoal = new FlamingSlashWrapperGoal(this);
        CartAntiMannerKickCourseWrapperGoal antiMannerKickCourseWrapperGoal = new CartAntiMannerKickCourseWrapperGoal(this);
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);

        // Pain is raised by physical hits and by physical damage dealt; the constructor arguments
        // are passed to the library checks as is.
        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());

        // Kiting is raised when the target stalls in the air or runs away.
        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));

        /*
        ¦ First Phase
         */
        this.field_70714_bg.func_75776_a(0, new SBearWorldBossPhaseSwitcherGoal(this));
        // Goals added straight to the goal selector are given to no phase, so switching the phase
        // does not add or remove them; they act alongside whichever phase is current.
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));

        // Melee sits at priority 1 and the abilities at 3 in each phase; Kamie and the dodge goals
        // use 0.
        this.firstPhase.addGoal(1, meleeAttackGoal);
        this.firstPhase.addGoal(3, padHoWrapperGoal);
        this.firstPhase.addGoal(3, flamesOnWrapperGoal);
        this.firstPhase.addGoal(3, soruWrapperGoal);
        this.firstPhase.addGoal(3, geppoWrapperGoal);
        this.firstPhase.addGoal(3, flamingSlashWrapperGoal);
        this.firstPhase.addGoal(3, tsuppariPadHoWrapperGoal);
        this.firstPhase.addGoal(3, puniWrapperGoal);

        KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
        // The same Kamie instance is reused in all three phases.
        this.firstPhase.addGoal(0, kamieWrapper);

        ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
        // The charged punch also starts on cooldown so it cannot open the fight.
        chargedPunchWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200));
        this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
        this.firstPhase.addGoal(3, chargedPunchWrapperGoal);

        // The first phase gets its own dodge goals built with 400 and 2; the later phases build
        // separate instances with 300 and 3.
        this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this,400,2));
        this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this,400,2));

        /*
        ¦ Second Phase
         */
        this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this,300,3));
        // The second phase repeats most first-phase goals as the same objects and then adds the
        // brawler and black-leg moves below.
        this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this,300,3));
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

        // These three goals are created here and reused in the third phase, so their state is
        // shared between the two phases.
        ImprovedBellyFlopWrapperGoal bellyFlopWrapperGoal = new ImprovedBellyFlopWrapperGoal(this);
        CartConcasseWrapperGoal concasseWrapperGoal = new CartConcasseWrapperGoal(this);
        SpinningBrawlWrapperGoal spinningBrawlWrapperGoal = new SpinningBrawlWrapperGoal(this);
        this.secondPhase.addGoal(3, bellyFlopWrapperGoal);
        this.secondPhase.addGoal(3, concasseWrapperGoal);
        this.secondPhase.addGoal(3, spinningBrawlWrapperGoal);
        this.secondPhase.addGoal(3, antiMannerKickCourseWrapperGoal);
        // Full-body haki hardening is added outside the phases, so it stays available in every
        // phase, not only the second.
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));

        // The first phase is made current here, after the first and second phase goal sets are
        // built; the third phase is filled in afterwards, which still works because the phase
        // object is already held in a field.
        this.getPhaseManager().setPhase(this.firstPhase);

        /*
        ¦ Stats
         */
        this.entityStats.setDoriki(25000);
        // Both haki types get the same experience, 330.
        this.hakiCapability.setBusoshokuHakiExp(330);
        this.hakiCapability.setKenbunshokuHakiExp(330);
        // These calls set base values on the attribute instances and so replace the defaults from
        // createAttributes; for example field_233818_a_ goes from 675 there to 775 here and
        // field_233826_i_ from 6 to 20.
        this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0);
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.5D);
        this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(12.0D);
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(775.0D);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0D);
        this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0);


        // Cooldown bonuses use BonusOperation.ADD with negative amounts, shortening Tsuppari Pad
        // Ho by 60 and Flames On by 100. They are attached to the shared goal objects, so every
        // phase that uses them gets the shorter cooldown.
        tsuppariPadHoWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp ->
                comp.getBonusManager().addBonus(HARD_TSUPPARI_PAD_HO_COOLDOWN_BONUS, "Hard Tsuppari Pad Ho Bonus", BonusOperation.ADD, -60));
        flamesOnWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp ->
                comp.getBonusManager().addBonus(HARD_FLAMES_ON_COOLDOWN_BONUS, "Flames on Cooldown Bonus", BonusOperation.ADD, -100));

        // Internal destruction haki is also added outside the phases and stays active throughout.
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        /*
         * Future Sight
         */
        this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));

        /*
        ¦ Third Phase
         */
        this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        // The third phase gets its own Future Sight and dodge instances, not the ones from the
        // second phase.
        this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this,300,3));
        this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this,300,3));

        BackFlipWrapperGoal backFlipWrapperGoal = new BackFlipWrapperGoal(this);
        // Back Flip is added only to the third phase.
        this.thirdPhase.addGoal(0, backFlipWrapperGoal);
        this.thirdPhase.addGoal(0, kamieWrapper);
        // The third phase reuses every shared instance from the earlier phases and adds six
        // further ability goals created inline here.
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
        this.thirdPhase.addGoal(3, new FlamingTwisterWrapperGoal(this));
        this.thirdPhase.addGoal(3, new KaryudonWrapperGoal(this));
        this.thirdPhase.addGoal(3, new AndonWrapperGoal(this));
        this.thirdPhase.addGoal(3, new HakaiHoWrapperGoal(this));
        this.thirdPhase.addGoal(3, new UrsusShockWrapperGoal(this));
        this.thirdPhase.addGoal(3, new ShiganWrapperGoal(this));
    }

    /**
     * Starts from the OPEntity default attribute set and overrides six attributes; initBoss later
     * raises the base values of field_233818_a_ and field_233826_i_ again, so those two defaults
     * do not last once setup has run.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.24D)
                .func_233815_a_(Attributes.field_233823_f_, 6D)
                .func_233815_a_(Attributes.field_233818_a_, 675.0D)
                .func_233815_a_(Attributes.field_233826_i_, 6.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.8D);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // The meters advance only where field_72995_K of the world is false.
        if (!this.field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }

        // The automatic switch happens only from the second phase; once the third phase is set the
        // inner check no longer matches, so it fires once. If func_110138_aP() returns 775, the
        // switch happens when func_110143_aJ() drops below 0.35 × 775 = 271.25.
        if(this.getPhaseManager().getCurrentPhase() != null){
            if(this.getPhaseManager().getCurrentPhase() == this.secondPhase){
                if(this.func_110143_aJ() < this.func_110138_aP() * 0.35F){
                    IHakiData hakiProps = HakiDataCapability.get(this);
                    // Haki overuse is cleared before entering the new phase; both start methods
                    // below follow the same order.
                    hakiProps.setHakiOveruse(0);
                    this.getPhaseManager().setPhase(this.thirdPhase);
                }
            }
        }

    }

    /**
     * Public entry to the second phase; it sets the phase without checking which phase is current.
     */
    public void startSecondPhase(){
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.secondPhase);

    }

    /**
     * Same as startSecondPhase but for the third phase, which the tick method can also reach by
     * itself through the health check.
     */
    public void startThirdPhase(){
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.thirdPhase);

    }

    /**
     * Each of these checks asks the phase itself, passing this boss, and does not compare against
     * the phase manager's current phase.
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
     * Only the pain meter is exposed; the kiting meter is used only inside this class.
     */
    public RevengeMeter getPainMeter() {
        return this.painMeter;
    }
}
