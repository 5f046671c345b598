/*
 * Defines a three-phase world boss built on OPBossEntity that fights as a pirate swordsman of the
 * Thriller Bark crew. initBoss sets stats, attributes and revenge-meter checks, and spreads one
 * shared set of ability-wrapper goals across three SimplePhase instances, starting in the first.
 * Each tick advances the pain and kiting meters and, while the second phase is current, moves to
 * the third once func_110143_aJ() drops under 35% of func_110138_aP(). startSecondPhase and
 * startThirdPhase let other code change phase, and every phase change made after initBoss clears
 * haki overuse first. The callback given to the second phase lowers the GCD attribute on Hard or
 * above.
 */
package net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.goals.abilities.horo.MiniHollowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.horo.NegativeHollowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.horo.TokuHollowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.perona.PeronaWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class PeronaWorldBossEntity extends OPBossEntity<PeronaWorldBossEntity> {

    /**
     * The UUID is fixed so the same modifier object is recognised on later checks; with ADDITION
     * it subtracts 5 from the GCD attribute's base, so 20 becomes 15.
     */
    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("8e152b78-7f25-43c0-aec3-f55ddfef6aba"), "GCD Modifier", -5.0D, AttributeModifier.Operation.ADDITION);
    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private final NPCPhase<PeronaWorldBossEntity> firstPhase = new SimplePhase<PeronaWorldBossEntity>("First Phase", this);
    /**
     * Only the second and third phases get a callback. The method references bind to this
     * instance, which is already set when field initialisers run.
     */
    private final NPCPhase<PeronaWorldBossEntity> secondPhase = new SimplePhase<PeronaWorldBossEntity>("Second Phase", this, this::startSecondPhaseEvent);
    private final NPCPhase<PeronaWorldBossEntity> thirdPhase = new SimplePhase<PeronaWorldBossEntity>("Third Phase", this, this::startThirdPhaseEvent);
    private static final int PAIN_GUARD_COOLDOWN = 200;
    /**
     * Fed by the hit and damage-dealt checks added in initBoss and exposed through getPainMeter.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    private static final int KITING_THRESHOLD = 20;
    /**
     * Fed by the fly-stalling and running-away checks added in initBoss.
     */
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
    private int painThreshold = STANDARD_PAIN_THRESHOLD;

    /**
     * Constructor that takes an explicit type and world and sets nothing beyond what super does.
     */
    public PeronaWorldBossEntity(EntityType<PeronaWorldBossEntity> type, World world) {
        super(type, world);
    }

    /**
     * Builds the boss for a challenge instance, using the type registered as
     * CartEntities.PERONA_WORLD_BOSS.
     */
    public PeronaWorldBossEntity(InProgressChallenge inst) {
        super(CartEntities.PERONA_WORLD_BOSS.get(), inst);
    }

    /**
     * Must run before the phases are used: it fills every phase's goal list and sets the first
     * phase as current. Several goal objects, such as the hollow, Geppo and Soru wrappers and the
     * melee goal, are added to more than one phase, so any state they hold carries over when the
     * phase changes.
     */
    public void initBoss() {
        // Adds a goal that targets the nearest TameableEntity at priority 5, on top of whatever
        // MobsHelper.addBasicNPCGoals registers.
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));

        ExtendedWorldData worldData = ExtendedWorldData.get();

        this.entityStats.setFaction(ModValues.PIRATE);
        // Membership is registered as temporary under the Thriller Bark group rather than as a
        // permanent crew member.
        worldData.addTemporaryCrewMember(CartNPCGroups.THRILLER_BARK_PIRATES, this);
        this.entityStats.setRace(ModValues.HUMAN);
        this.entityStats.setFightingStyle(ModValues.SWORDSMAN);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.f);
        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
        MobsHelper.addBasicNPCGoals(this);


        // The phase switcher and the hole-escape goal sit outside the phases at priority 0, so
        // they stay registered whichever phase is current.
        this.field_70714_bg.func_75776_a(0, new PeronaWorldBossPhaseSwitcherGoal(this));
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
        MiniHollowWrapperGoal miniHollowWrapper = new MiniHollowWrapperGoal(this);
        NegativeHollowWrapperGoal negativeHollowWrapper = new NegativeHollowWrapperGoal(this);
        TokuHollowWrapperGoal tokuHollowWrapper = new TokuHollowWrapperGoal(this);
        GeppoWrapperGoal geppoWrapper = new GeppoWrapperGoal(this);
        SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
        BackFlipWrapperGoal backFlipWrapper = new BackFlipWrapperGoal(this);
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);

        this.firstPhase.addGoal(3, geppoWrapper);
        this.firstPhase.addGoal(3, soruWrapperGoal);
        this.firstPhase.addGoal(3, miniHollowWrapper);
        this.firstPhase.addGoal(1, meleeAttackGoal);
        this.firstPhase.addGoal(3, backFlipWrapper);
        // The first phase dodges with 300 and 4.0; later phases pass 250 and 4.0, then 220 and
        // 7.0.
        this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300f, 4.0F));
        this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 300f, 4.0F));

        this.secondPhase.addGoal(3, backFlipWrapper);
        this.secondPhase.addGoal(1, meleeAttackGoal);
        this.secondPhase.addGoal(3, miniHollowWrapper);
        this.secondPhase.addGoal(3, negativeHollowWrapper);

        // The initial phase is set directly and does not reset haki overuse, unlike the later
        // switches.
        this.getPhaseManager().setPhase(this.firstPhase);
        this.entityStats.setDoriki(21000);
        this.hakiCapability.setBusoshokuHakiExp(190);
        this.hakiCapability.setKenbunshokuHakiExp(190);
        // GCD base 20 is the value the second-phase modifier reduces to 15 on Hard or above.
        this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0D);
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(5.0D);
        this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(8.0D);
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(300.0D);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(5.0D);
        this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(12.0D);

        this.painThreshold = HARD_PAIN_THRESHOLD;
        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10f));
        HakaiHoWrapperGoal hakaiHoWrapper = new HakaiHoWrapperGoal(this);
        // Starts Hakai Ho's cooldown at 200 during setup, so the ability is already cooling down
        // when the phases that use it begin. The same wrapper is shared by the second and third
        // phases.
        hakaiHoWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200f));
        KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);

        this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        this.secondPhase.addGoal(3, miniHollowWrapper);
        this.secondPhase.addGoal(3, negativeHollowWrapper);
        this.secondPhase.addGoal(3, tokuHollowWrapper);
        this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250f, 4.0F));
        this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250f, 4.0F));
        this.secondPhase.addGoal(0, kamieWrapper);
        this.secondPhase.addGoal(3, hakaiHoWrapper);
        this.secondPhase.addGoal(3, geppoWrapper);
        this.secondPhase.addGoal(3, soruWrapperGoal);

        this.thirdPhase.addGoal(1, meleeAttackGoal);
        this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 220f, 7.0F));
        this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 220f, 7.0F));
        this.thirdPhase.addGoal(0, kamieWrapper);
        this.thirdPhase.addGoal(3, hakaiHoWrapper);
        this.thirdPhase.addGoal(3, miniHollowWrapper);
        this.thirdPhase.addGoal(3, tokuHollowWrapper);
        this.thirdPhase.addGoal(3, negativeHollowWrapper);
        this.thirdPhase.addGoal(3, geppoWrapper);
        this.thirdPhase.addGoal(3, soruWrapperGoal);
        this.thirdPhase.addGoal(3, backFlipWrapper);
    }

    /**
     * Base attribute map for registration. It extends OPEntity's defaults and sets the same 300
     * value on field_233818_a_ that initBoss sets again.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.28f)
                .func_233815_a_(Attributes.field_233823_f_, 4.0D)
                .func_233815_a_(Attributes.field_233818_a_, 300)
                .func_233815_a_(Attributes.field_233826_i_, 2.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.2D);
    }

    @Override
    public void func_70071_h_() {
        // super runs first so the phase manager and goals update before the meters and the
        // threshold check below.
        super.func_70071_h_();

        // The meters advance only when field_72995_K is false. The phase check after this block
        // runs on both sides.
        if (!this.field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }

        // Requiring the second phase as current makes the switch happen once, and a boss in the
        // first phase never jumps straight to the third. Example: if func_110138_aP() returns 300,
        // the switch fires once func_110143_aJ() falls below 105.
        if (this.getPhaseManager().getCurrentPhase() != null && this.getPhaseManager().getCurrentPhase() == this.secondPhase && this.func_110143_aJ() < this.func_110138_aP() * 0.35F) {
            // Overuse is reset before the switch, as in startSecondPhase and startThirdPhase, so
            // the third phase begins with a cleared overuse count.
            IHakiData hakiProps = HakiDataCapability.get(this);
            hakiProps.setHakiOveruse(0);
            this.getPhaseManager().setPhase(this.thirdPhase);
        }
    }

    /**
     * Public entry point for changing phase. It reads haki data through HakiDataCapability rather
     * than the hakiCapability field used in initBoss.
     */
    public void startSecondPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.secondPhase);
    }

    /**
     * Same reset and switch as the health-based path in the tick method, for callers that trigger
     * the third phase directly.
     */
    public void startThirdPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.thirdPhase);
    }

    /**
     * Each check asks the phase object itself, so it reflects whichever phase the manager last
     * set.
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
     * Runs with the entity the phase hands in, not necessarily this. The modifier is added only on
     * Hard or above, only when the GCD instance exists, and only while func_180374_a(GCD_MOD) is
     * false, so a repeat call doesn't add it again.
     */
    private void startSecondPhaseEvent(MobEntity entity) {
        if (this.isDifficultyHardOrAbove()) {
            ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
            if (attr != null && !attr.func_180374_a(GCD_MOD)) {
                attr.func_233767_b_(GCD_MOD);
            }
        }
    }

    private void startThirdPhaseEvent(MobEntity entity) {
    }

    /**
     * Returns the live meter instance, so changes made by callers affect the boss directly. The
     * meter only advances in the tick method.
     */
    public RevengeMeter getPainMeter() {
        return this.painMeter;
    }
}
