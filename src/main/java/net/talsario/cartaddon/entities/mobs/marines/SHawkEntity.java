/*
 * Builds a three-phase challenge boss. initBoss equips it, sets its stats, creates ability wrapper
 * goals, sorts them into a first, second and ultimate phase, and then applies either the standard
 * tuning or a harder tuning for every other difficulty. The phases are kept in fields so
 * startSecondPhase and startUltiPhase can switch the phase manager to them. The phase start and
 * stop events change the Spider cooldown bonus and the GCD modifier as phases begin and end.
 * isUltiAvailable and getUltiTicks read the stored Atomic Rush ability, and the tick and swing
 * overrides add a relocation and a hit effect around the current target.
 */
package net.talsario.cartaddon.entities.mobs.marines;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.blacklegextra.CartPartyTableKickCourseAbility;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.abilities.lunarian.FlameOnAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartPartyTableKickCourseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.HollowRequitalWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.ThousandSlicesWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.AndonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamesOnWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingTwisterWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.KaryudonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.swordmanextra.VoidShatteringSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.shawk.SHawkEntityPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.abilities.supa.AtomicRushAbility;
import xyz.pixelatedw.mineminenomi.abilities.supa.SparklingDaisyAbility;
import xyz.pixelatedw.mineminenomi.abilities.supa.SpiderAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhase;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeProjectilesGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SelfHealEatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.TakedownKickWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.RankyakuWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.ShiganWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.supa.AtomicRushWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.supa.SparClawWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.supa.SparklingDaisyWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.supa.SpiderWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.supa.SpiralHollowWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.OTatsumakiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.SanbyakurokujuPoundHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.ShiShishiSonsonWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.YakkodoriWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Boss entity whose behaviour lives in phase goal lists filled once by initBoss; most fields stay
 * null until initBoss has run.
 */
public class SHawkEntity extends OPBossEntity<SHawkEntity> {

    /**
     * Subtracts 5 from the GCD attribute. startSecondPhaseEvent adds it on hard or above, so a
     * non-standard GCD base of 20 becomes 20 - 5 = 15 once the second phase starts.
     */
    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("8c513557-5904-4226-a342-79bae9b66212"), "GCD Modifier", -5D, AttributeModifier.Operation.ADDITION);
    /**
     * Key for the -100 additive Flames On cooldown bonus, which is added only in the non-standard
     * branch of initBoss.
     */
    private static final UUID HARD_FLAMES_ON_COOLDOWN_BONUS = UUID.fromString("f9766b90-aeb1-409c-812a-9e844ff561a4");
    /**
     * One key covers two Spider cooldown multipliers: 1.75 set in initBoss for standard, and 1.5
     * added and removed by the first-phase events on hard or above. Removing by this key therefore
     * drops whichever multiplier is present.
     */
    private static final UUID STANDARD_SPIDER_COOLDOWN_BONUS_UUID = UUID.fromString("6c624ac7-d6e4-4d4e-98b5-392a285b975d");

    /**
     * Phase objects are created in initBoss and reused by the phase switch methods, so switching
     * never rebuilds goal lists.
     */
    private NPCPhase<SHawkEntity> firstPhase;
    private NPCPhase<SHawkEntity> secondPhase;
    private NPCPhase<SHawkEntity> ultiPhase;
    /**
     * Kept as a field because the Spider tick event and both first-phase events reach the ability
     * through this wrapper.
     */
    private SpiderWrapperGoal spiderWrapper;
    /**
     * Held so isUltiAvailable and getUltiTicks can read its components, and so the standard branch
     * can set its dash wait time.
     */
    private AtomicRushAbility atomicRushAbility;

    /**
     * Type-and-world constructor; stats and goals come only from initBoss, not from here.
     */
    public SHawkEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Challenge constructor, which always uses the registered SHAWK entity type.
     */
    public SHawkEntity(InProgressChallenge challenge) {
        super((EntityType) CartEntities.SHAWK.get(), challenge);
    }

    /**
     * Sets up the boss in order: equipment, phases, identity, base attributes, goals, phase goal
     * lists, starting phase, then difficulty tuning. Later steps overwrite earlier base values,
     * for example punch damage 6 becomes 9 on standard or 11 otherwise.
     */
    public void initBoss() {
        // Puts a default stack of the FALSE_YORU sword in the main hand.
        this.func_184201_a(EquipmentSlotType.MAINHAND, ((ModSwordItem) CartWeapons.FALSE_YORU.get()).func_190903_i());

        // Only the first phase gets both a start and a stop event, the second phase only a start
        // event, and the ultimate phase none.
        this.firstPhase = new SimplePhase<>("First Phase", this, this::startFirstPhaseEvent, this::stopFirstPhaseEvent);
        this.secondPhase = new SimplePhase<>("Second Phase", this, this::startSecondPhaseEvent);
        this.ultiPhase = new SimplePhase<>("Ultimate Phase", this);

        ExtendedWorldData.get();
        this.entityStats.setFaction(ModValues.MARINE);
        this.entityStats.setRace(CartValues.LUNARIAN);
        this.entityStats.setFightingStyle(ModValues.SWORDSMAN);
        this.devilFruitData.setDevilFruit(ModAbilities.SUPA_SUPA_NO_MI);

        // These bases are partly overwritten below: toughness 4 stays 4 on standard but becomes 8
        // in the other branch.
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(4D);
        this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(6D);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1D);

        MobsHelper.addBasicNPCGoals(this);

        // Flames On starts on a 200 cooldown, so the boss cannot open with it right at spawn.
        FlamesOnWrapperGoal flamesOnWrapperGoal = new FlamesOnWrapperGoal(this);
        ((FlameOnAbility) flamesOnWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200.0F));

        SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
        GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
        FlamingSlashWrapperGoal flamingSlashWrapperGoal = new FlamingSlashWrapperGoal(this);
        CartPartyTableKickCourseWrapperGoal partyTableWrapper = new CartPartyTableKickCourseWrapperGoal(this);
        // Stored in the field before the tick event below is registered, because that event reads
        // this.spiderWrapper when it runs.
        this.spiderWrapper = new SpiderWrapperGoal(this);
        // Breaks out of Spider into the party table kick once targets are close and it has run long enough
        ((SpiderAbility) this.spiderWrapper.getAbility()).getComponent(ModAbilityKeys.CONTINUOUS).ifPresent(comp -> {
            comp.addTickEvent((entity, ability) -> {
                // All three checks must pass. For example, if Spider was last used at game time
                // 1000, the break-out can happen from 1060 on, and only while at least one target
                // is within 4 blocks and the kick's canUse succeeds.
                if (entity.field_70170_p.func_82737_E() >= ((SpiderAbility) this.spiderWrapper.getAbility()).getLastUseGametime() + 60L && GoalUtil.hasEnoughTargetsAround((MobEntity) entity, 1, 4.0F) && ((CartPartyTableKickCourseAbility) partyTableWrapper.getAbility()).canUse(entity).isSuccess()) {
                    // Spider's continuity is stopped before the kick is used, so the two never run
                    // at the same time.
                    comp.stopContinuity(entity);
                    ((CartPartyTableKickCourseAbility) partyTableWrapper.getAbility()).use(entity);
                }
            });
        });

        this.hakiCapability.setHaoshokuHakiColour(new Color(35, 255, 79, 200).getRGB());

        // Registered directly on the goal selector at priority 4 rather than on a phase.
        this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));

        // Sparkling Daisy fires 2 projectiles on hard difficulty and 1 on every other difficulty;
        // the goal is only added to the second phase.
        SparklingDaisyWrapperGoal sparklingDaisyWrapper = new SparklingDaisyWrapperGoal(this);
        ((SparklingDaisyAbility) sparklingDaisyWrapper.getAbility()).setProjectilesAmount(this.getChallengeInfo().isDifficultyHard() ? 2 : 1);

        AtomicRushWrapperGoal atomicRushWrapper = new AtomicRushWrapperGoal(this);
        // Cast once and stored so the ultimate queries do not need the wrapper.
        this.atomicRushAbility = (AtomicRushAbility) atomicRushWrapper.getAbility();

        // Shared goals
        SprintTowardsTargetGoal sprintGoal = new SprintTowardsTargetGoal(this);
        // These instances are added to both the first and the second phase. Each phase holds the
        // same object, so any ability state inside it, such as a running cooldown, carries across
        // the switch.
        TakedownKickWrapperGoal takedownKickGoal = new TakedownKickWrapperGoal(this);
        SparClawWrapperGoal sparClawGoal = new SparClawWrapperGoal(this);
        SpiralHollowWrapperGoal spiralHollowGoal = new SpiralHollowWrapperGoal(this);

        // Sword goals
        YakkodoriWrapperGoal yakkodoriWrapperGoal = new YakkodoriWrapperGoal(this);
        SanbyakurokujuPoundHoWrapperGoal sanbyakurokujuPoundHoWrapperGoal = new SanbyakurokujuPoundHoWrapperGoal(this);
        OTatsumakiWrapperGoal oTatsumakiWrapperGoal = new OTatsumakiWrapperGoal(this);
        HollowRequitalWrapperGoal requitalWrapperGoal = new HollowRequitalWrapperGoal(this);
        ThousandSlicesWrapperGoal thousandSlicesWrapperGoal = new ThousandSlicesWrapperGoal(this);

        // The phase switcher, the hole escape and the haki hardening below are registered on the
        // entity's own goal selector at priority 0, not inside any phase.
        this.field_70714_bg.func_75776_a(0, new SHawkEntityPhaseSwitcherGoal(this));
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));

        // PHASE 1
        this.firstPhase.addGoal(1, new ImprovedMeleeAttackGoal(this, 1.0D, true));
        this.firstPhase.addGoal(1, sprintGoal);
        this.firstPhase.addGoal(2, takedownKickGoal);
        this.firstPhase.addGoal(3, sparClawGoal);
        this.firstPhase.addGoal(3, this.spiderWrapper);
        this.firstPhase.addGoal(3, spiralHollowGoal);
        // The party table kick sits at priority 4 in both phases, and the Spider tick event can
        // also trigger it directly.
        this.firstPhase.addGoal(4, partyTableWrapper);
        this.firstPhase.addGoal(3, flamesOnWrapperGoal);
        this.firstPhase.addGoal(3, soruWrapperGoal);
        this.firstPhase.addGoal(3, geppoWrapperGoal);
        this.firstPhase.addGoal(3, yakkodoriWrapperGoal);
        this.firstPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
        this.firstPhase.addGoal(3, thousandSlicesWrapperGoal);

        // PHASE 2
        this.secondPhase.addGoal(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
        // The second phase repeats most first-phase goals, but its melee goal moves at speed 1.2
        // instead of 1.0.
        this.secondPhase.addGoal(1, sprintGoal);
        this.secondPhase.addGoal(2, takedownKickGoal);
        this.secondPhase.addGoal(3, sparClawGoal);
        this.secondPhase.addGoal(3, this.spiderWrapper);
        this.secondPhase.addGoal(3, spiralHollowGoal);
        this.secondPhase.addGoal(4, partyTableWrapper);
        // Sparkling Daisy, Flaming Slash, O Tatsumaki and Hollow Requital appear only in the
        // second phase.
        this.secondPhase.addGoal(4, sparklingDaisyWrapper);
        this.secondPhase.addGoal(3, flamesOnWrapperGoal);
        this.secondPhase.addGoal(3, soruWrapperGoal);
        this.secondPhase.addGoal(3, geppoWrapperGoal);
        this.secondPhase.addGoal(3, flamingSlashWrapperGoal);
        this.secondPhase.addGoal(3, yakkodoriWrapperGoal);
        this.secondPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
        this.secondPhase.addGoal(3, oTatsumakiWrapperGoal);
        this.secondPhase.addGoal(3, requitalWrapperGoal);
        this.secondPhase.addGoal(3, thousandSlicesWrapperGoal);

        // ULTIMATE PHASE
        this.ultiPhase.addGoal(1, atomicRushWrapper);

        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
        // The boss starts in the first phase. The ultimate phase holds only the Atomic Rush goal
        // at priority 1.
        this.getPhaseManager().setPhase(this.firstPhase);

        // Created before the branch so both sides can register it. Standard adds it only to the
        // second phase; the other branch adds it to both phases and starts a 100 cooldown.
        ImprovedChargedPunchWrapperGoal improvedChargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);

        // Every difficulty that is not standard takes the else branch.
        if (this.getChallengeInfo().isDifficultyStandard()) {
            this.entityStats.setDoriki(19000D);
            this.hakiCapability.setBusoshokuHakiExp(200F);
            this.hakiCapability.setKenbunshokuHakiExp(200F);
            // Standard sets the GCD base to 40, against 20 in the other branch, before any GCD_MOD
            // is applied.
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40D);
            this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(9D);
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4D);

            // Only the standard branch changes the Atomic Rush dash wait time.
            this.atomicRushAbility.setDashWaitTime(10);

            ((SpiderAbility) this.spiderWrapper.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> {
                // Standard multiplies the Spider cooldown by 1.75 for the whole fight, using the
                // same key as the first-phase events.
                comp.getBonusManager().addBonus(STANDARD_SPIDER_COOLDOWN_BONUS_UUID, "Standard Spider Cooldown Bonus", BonusOperation.MUL,
                        1.75F);
            });

            // On standard, projectile dodging exists only in the second phase. The other branch
            // adds it to both phases, with 200 in the first and 150 in the second.
            this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 200.0F, 2.5F));

            this.secondPhase.addGoal(3, improvedChargedPunchWrapperGoal);
        } else {
            // This branch overrides several base values from createAttributes: 5 becomes 9, 650
            // becomes 725, 6 becomes 20 and 2 becomes 8.
            this.entityStats.setDoriki(37000D);
            this.hakiCapability.setBusoshokuHakiExp(310F);
            this.hakiCapability.setKenbunshokuHakiExp(310F);
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20D);
            this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(11D);
            this.func_110148_a(Attributes.field_233823_f_).func_111128_a(9D);
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(8D);
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(725D);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16D);

            ((ImprovedChargedPunchAbility) improvedChargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 100.0F));

            // A single Shigan wrapper is shared by both phases; Rankyaku gets a separate instance
            // per phase.
            ShiganWrapperGoal shiganWrapper = new ShiganWrapperGoal(this);

            // Internal destruction is added on the goal selector, so it is not tied to a phase.
            this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));

            this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 200.0F, 2.5F));
            this.firstPhase.addGoal(3, improvedChargedPunchWrapperGoal);
            this.firstPhase.addGoal(3, shiganWrapper);
            this.firstPhase.addGoal(3, new RankyakuWrapperGoal(this));

            this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 150.0F, 2.5F));
            this.secondPhase.addGoal(3, improvedChargedPunchWrapperGoal);
            this.secondPhase.addGoal(3, shiganWrapper);
            this.secondPhase.addGoal(3, new RankyakuWrapperGoal(this));

            ((FlameOnAbility) flamesOnWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> {
                // Adds -100 through the cooldown bonus manager; it does not affect the 200
                // cooldown already started at spawn, which was set directly with startCooldown.
                comp.getBonusManager().addBonus(HARD_FLAMES_ON_COOLDOWN_BONUS, "Flames on Cooldown Bonus", BonusOperation.ADD, -100F);
            });

            BackFlipWrapperGoal backFlipWrapperGoal = new BackFlipWrapperGoal(this);
            // The back flip is added at priority 0 in the second phase, level with projectile
            // dodging.
            this.secondPhase.addGoal(0, backFlipWrapperGoal);
            this.secondPhase.addGoal(3, new KamieWrapperGoal(this));
            this.secondPhase.addGoal(3, new FlamingTwisterWrapperGoal(this));
            this.secondPhase.addGoal(3, new KaryudonWrapperGoal(this));
            this.secondPhase.addGoal(3, new AndonWrapperGoal(this));
            this.secondPhase.addGoal(3, new VoidShatteringSlashWrapperGoal(this));
            this.secondPhase.addGoal(3, new ShiShishiSonsonWrapperGoal(this));
        }
    }

    /**
     * Base values for the entity type. initBoss raises several of them again in its non-standard
     * branch, so these are the standard-difficulty values.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.29)
                .func_233815_a_(Attributes.field_233823_f_, 5D)
                .func_233815_a_(Attributes.field_233818_a_, 650D)
                .func_233815_a_(Attributes.field_233826_i_, 6D)
                .func_233815_a_(Attributes.field_233827_j_, 2D)
                .func_233815_a_(Attributes.field_233820_c_, 0.8D);
    }

    public void startUltiPhase() {
        // Replaces whatever phase is active with the ultimate phase, whose only goal is Atomic
        // Rush.
        this.getPhaseManager().setPhase(this.ultiPhase);
    }

    public void startSecondPhase() {
        // Switching to the second phase fires startSecondPhaseEvent, which is registered on that
        // phase.
        this.getPhaseManager().setPhase(this.secondPhase);
    }

    @Override
    public void func_70071_h_() {
        // Vanilla ticking runs first; the relocation below runs after it.
        super.func_70071_h_();
        // Teleports near the target when it is far above or below and out of sight
        if (!this.field_70170_p.field_72995_K && this.func_70638_az() != null) {
            boolean canSee = this.func_70685_l(this.func_70638_az());
            double yDiff = Math.abs(this.func_226278_cu_() - this.func_70638_az().func_226278_cu_());
            // Height is compared without regard to direction. For example, a boss at y 100 and a
            // target at y 70 gives a gap of 30, above 20, so the boss relocates if it also cannot
            // see the target.
            if (yDiff > 20.0D && !canSee) {
                // Searches for ground near the target's block position with the arguments 10 and
                // 10, then places the boss 5 blocks above that spot.
                BlockPos tpPos = WyHelper.findValidGroundLocation(this, this.func_70638_az().func_233580_cy_(), 10, 10);
                this.func_223102_j((double) tpPos.func_177958_n(), (double) (tpPos.func_177956_o() + 5), (double) tpPos.func_177952_p());
            }
        }
    }

    @Override
    public void func_226292_a_(Hand hand, boolean updateSelf) {
        if (this.func_70638_az() != null) {
            // The cast requires the world to be a ServerWorld whenever this runs with a target
            // set.
            WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) this.field_70170_p, this.func_70638_az().func_226277_ct_(), this.func_70638_az().func_226278_cu_() + (double) this.func_70638_az().func_70047_e(), this.func_70638_az().func_226281_cx_());
            this.field_70170_p.func_184133_a(null, this.func_70638_az().func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
        }
        // The effects come before the normal swing, which runs whether or not a target exists.
        super.func_226292_a_(hand, updateSelf);
    }

    /**
     * Returns true only when the Atomic Rush cooldown component exists and is not cooling down. A
     * missing component maps to true inside the chain, so the result is false.
     */
    public boolean isUltiAvailable() {
        return !this.atomicRushAbility.getComponent(ModAbilityKeys.COOLDOWN).map(CooldownComponent::isOnCooldown).orElse(Boolean.valueOf(true)).booleanValue();
    }

    /**
     * Returns the continuous threshold time of Atomic Rush, widened from float to double, or -1
     * when the component is absent.
     */
    public double getUltiTicks() {
        return ((Float) this.atomicRushAbility.getComponent(ModAbilityKeys.CONTINUOUS).map(ContinuousComponent::getThresholdTime).orElse(Float.valueOf(-1F))).floatValue();
    }

    /**
     * Start event for the first phase: on hard or above, stacks a 1.5 Spider cooldown multiplier
     * for as long as the first phase lasts.
     */
    private void startFirstPhaseEvent(MobEntity entity) {
        if (this.isDifficultyHardOrAbove()) {
            ((SpiderAbility) this.spiderWrapper.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> {
                comp.getBonusManager().addBonus(STANDARD_SPIDER_COOLDOWN_BONUS_UUID, "Standard Spider Cooldown Bonus", BonusOperation.MUL,
                        1.5F);
            });
        }
    }

    /**
     * Stop event for the first phase: removes the Spider bonus by its key on hard or above, so the
     * multiplier does not carry into later phases.
     */
    private void stopFirstPhaseEvent(MobEntity entity) {
        if (this.isDifficultyHardOrAbove()) {
            ((SpiderAbility) this.spiderWrapper.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> {
                comp.getBonusManager().removeBonus(STANDARD_SPIDER_COOLDOWN_BONUS_UUID);
            });
        }
    }

    /**
     * Start event for the second phase: on hard or above, lowers the GCD by applying GCD_MOD to
     * the entity passed in.
     */
    private void startSecondPhaseEvent(MobEntity entity) {
        if (this.isDifficultyHardOrAbove()) {
            ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
            // The modifier is applied only when the attribute exists and does not already carry
            // it, so a repeated phase start never adds it twice.
            if (attr != null && !attr.func_180374_a(GCD_MOD))
                attr.func_233767_b_(GCD_MOD);
        }
    }

}
