/*
 * Builds a three-phase boss mob whose attributes, stats and AI goals are all assembled once in
 * initBoss. Each phase gets its own goal list, and many goal objects are shared between the first
 * two phases. The tick override relocates the mob near a far, unseen func_70638_az() entity and
 * moves it from the second phase to the ultimate phase at low health. Phase start and stop hooks
 * adjust a Spider cooldown bonus and a GCD modifier on hard difficulty or above. Most methods read
 * fields that only initBoss assigns, so initBoss has to run before ticking or any phase call.
 */
package net.talsario.cartaddon.entities.mobs.marines.worldboss;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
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
import net.talsario.cartaddon.entities.mobs.goals.shawk.SHawkWorldBossEntityPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.abilities.supa.AtomicRushAbility;
import xyz.pixelatedw.mineminenomi.abilities.supa.SparklingDaisyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhase;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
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
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SHawkWorldBossEntity extends OPBossEntity<SHawkWorldBossEntity> {
    /**
     * Applied only in startSecondPhaseEvent. ADDITION adds the amount to the base value, so the
     * GCD base of 20 set in initBoss becomes 15 once this is attached.
     */
    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("0f258a16-cce0-4f8c-8137-921eb942479a"),
            "GCD Modifier", -5, AttributeModifier.Operation.ADDITION);
    /**
     * Key for the -100 ADD bonus on the Flames On cooldown. initBoss adds it on every difficulty,
     * not only on hard.
     */
    private static final UUID HARD_FLAMES_ON_COOLDOWN_BONUS = UUID.fromString("5eba4c3c-5bfc-4f3c-bd91-f95ce17b9100");
    /**
     * The same key serves the 1.75 multiplier added in initBoss and the 1.5 multiplier added and
     * removed by the first-phase hooks. removeBonus therefore acts on whatever entry the bonus
     * manager holds under this key.
     */
    private static final UUID STANDARD_SPIDER_COOLDOWN_BONUS_UUID = UUID.fromString("1beb1496-8110-43a7-a633-4430c29c49b6");
    /**
     * Built in initBoss. firstPhase has both start and stop hooks, secondPhase has only a start
     * hook, and ultiPhase has none.
     */
    private NPCPhase<SHawkWorldBossEntity> firstPhase;
    private NPCPhase<SHawkWorldBossEntity> secondPhase;
    private NPCPhase<SHawkWorldBossEntity> ultiPhase;
    /**
     * Kept as a field because the first-phase hooks and the tick event in initBoss all reach its
     * ability.
     */
    private SpiderWrapperGoal spiderWrapper;
    /**
     * Read by isUltiAvailable and getUltiTicks. It stays null until initBoss runs.
     */
    private AtomicRushAbility atomicRushAbility;

    public SHawkWorldBossEntity(EntityType type, World world) {
        super(type, world);
    }
    /**
     * Challenge-based constructor. It always uses the SHAWK_WORLD_BOSS type rather than a type
     * passed in.
     */
    public SHawkWorldBossEntity(InProgressChallenge challenge) {
        super(CartEntities.SHAWK_WORLD_BOSS.get(), challenge);
    }
    
    /**
     * These are only the starting base values. initBoss later passes new values for
     * field_233823_f_, field_233818_a_, field_233826_i_ and field_233827_j_.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60.0)
                .func_233815_a_(Attributes.field_233821_d_, 0.29)
                .func_233815_a_(Attributes.field_233823_f_, 5.0)
                .func_233815_a_(Attributes.field_233818_a_, 650.0)
                .func_233815_a_(Attributes.field_233826_i_, 6.0)
                .func_233815_a_(Attributes.field_233827_j_, 2.0)
                .func_233815_a_(Attributes.field_233820_c_, 0.8);
    }

    @Override
    public void initBoss() {
        // Priority 5 sits behind every goal the phases add, whose numbers run from 0 to 4.
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));
        this.func_184201_a(EquipmentSlotType.MAINHAND, CartWeapons.FALSE_YORU.get().func_190903_i());

        // Only firstPhase receives a stop hook, so the Spider bonus added on entry can be taken
        // off again on exit.
        this.firstPhase = new SimplePhase<SHawkWorldBossEntity>("First Phase", this, this::startFirstPhaseEvent, this::stopFirstPhaseEvent);
        this.secondPhase = new SimplePhase<SHawkWorldBossEntity>("Second Phase", this, this::startSecondPhaseEvent);
        this.ultiPhase = new SimplePhase<SHawkWorldBossEntity>("Ultimate Phase", this);

        ExtendedWorldData.get();
        this.entityStats.setFaction(ModValues.PIRATE);
        this.entityStats.setRace(CartValues.LUNARIAN);
        this.entityStats.setFightingStyle(ModValues.SWORDSMAN);
        // PUNCH_DAMAGE is passed 11.0 again further down in this method, after these early values.
        this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(6.0);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0);

        MobsHelper.addBasicNPCGoals(this);

        FlamesOnWrapperGoal flamesOnWrapperGoal = new FlamesOnWrapperGoal(this);
        // The cooldown starts at 200 when the goal is built, so Flames On is not usable right at
        // spawn. A -100 ADD bonus is attached to this same component later.
        flamesOnWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200));
        SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
        GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
        FlamingSlashWrapperGoal flamingSlashWrapperGoal = new FlamingSlashWrapperGoal(this);
        CartPartyTableKickCourseWrapperGoal partyTableWrapper = new CartPartyTableKickCourseWrapperGoal(this);
        spiderWrapper = new SpiderWrapperGoal(this);
        // Breaks out of Spider into the party table kick once a target is close enough
        spiderWrapper.getAbility().getComponent(ModAbilityKeys.CONTINUOUS).ifPresent(comp -> comp.addTickEvent((entity, ability) -> {
            // Game time must be at least 60 past the last Spider use. For example, a use at time
            // 1000 lets this check pass from time 1060 on.
            if(entity.field_70170_p.func_82737_E() >= spiderWrapper.getAbility().getLastUseGametime() + 60) {
                if(GoalUtil.hasEnoughTargetsAround((MobEntity) entity, 1, 4)) {
                    if(partyTableWrapper.getAbility().canUse(entity).isSuccess()) {
                        // Continuity is stopped before the kick's use call, so Spider ends first
                        // and then hands over to the party table kick. The kick is only tried when
                        // canUse succeeds.
                        comp.stopContinuity(entity);
                        partyTableWrapper.getAbility().use(entity);
                    }
                }
            }
        }));
        // getRGB packs alpha into the top byte, so (35, 255, 79, 200) becomes 0xC823FF4F.
        this.hakiCapability.setHaoshokuHakiColour(new Color(35, 255, 79, 200).getRGB());

        this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
        SparklingDaisyWrapperGoal sparklingDaisyWrapper = new SparklingDaisyWrapperGoal(this);
        ((SparklingDaisyAbility) sparklingDaisyWrapper.getAbility()).setProjectilesAmount(this.isDifficultyHardOrAbove() ? 2 : 1);
        AtomicRushWrapperGoal atomicRushWrapper = new AtomicRushWrapperGoal(this);
        atomicRushAbility = (AtomicRushAbility) atomicRushWrapper.getAbility();
        SprintTowardsTargetGoal sprintGoal = new SprintTowardsTargetGoal(this);
        TakedownKickWrapperGoal takedownKickGoal = new TakedownKickWrapperGoal(this);
        SparClawWrapperGoal sparClawGoal = new SparClawWrapperGoal(this);
        SpiralHollowWrapperGoal spiralHollowGoal = new SpiralHollowWrapperGoal(this);
        YakkodoriWrapperGoal yakkodoriWrapperGoal = new YakkodoriWrapperGoal(this);
        SanbyakurokujuPoundHoWrapperGoal sanbyakurokujuPoundHoWrapperGoal = new SanbyakurokujuPoundHoWrapperGoal(this);
        OTatsumakiWrapperGoal oTatsumakiWrapperGoal = new OTatsumakiWrapperGoal(this);
        HollowRequitalWrapperGoal requitalWrapperGoal = new HollowRequitalWrapperGoal(this);
        ThousandSlicesWrapperGoal thousandSlicesWrapperGoal = new ThousandSlicesWrapperGoal(this);

        // Goals on field_70714_bg are outside the phase objects, so they stay active in every
        // phase, including the ultimate one.
        this.field_70714_bg.func_75776_a(0, new SHawkWorldBossEntityPhaseSwitcherGoal(this));
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));

        // The same goal objects (sprint, takedown kick, Spider and so on) are added to both
        // phases. Their abilities, cooldowns and bonuses therefore carry over when the phase
        // changes.
        this.firstPhase.addGoal(1, new ImprovedMeleeAttackGoal(this, 1, true));
        this.firstPhase.addGoal(1, sprintGoal);
        this.firstPhase.addGoal(2, takedownKickGoal);
        this.firstPhase.addGoal(3, sparClawGoal);
        this.firstPhase.addGoal(3, spiderWrapper);
        this.firstPhase.addGoal(3, spiralHollowGoal);
        this.firstPhase.addGoal(4, partyTableWrapper);
        this.firstPhase.addGoal(3, flamesOnWrapperGoal);
        this.firstPhase.addGoal(3, soruWrapperGoal);
        this.firstPhase.addGoal(3, geppoWrapperGoal);
        this.firstPhase.addGoal(3, yakkodoriWrapperGoal);
        this.firstPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
        this.firstPhase.addGoal(3, thousandSlicesWrapperGoal);

        // Second-phase melee uses 1.2 where the first phase uses 1.
        this.secondPhase.addGoal(1, new ImprovedMeleeAttackGoal(this, 1.2, true));
        this.secondPhase.addGoal(1, sprintGoal);
        this.secondPhase.addGoal(2, takedownKickGoal);
        this.secondPhase.addGoal(3, sparClawGoal);
        this.secondPhase.addGoal(3, spiderWrapper);
        this.secondPhase.addGoal(3, spiralHollowGoal);
        this.secondPhase.addGoal(4, partyTableWrapper);
        this.secondPhase.addGoal(4, sparklingDaisyWrapper);
        this.secondPhase.addGoal(3, flamesOnWrapperGoal);
        this.secondPhase.addGoal(3, soruWrapperGoal);
        this.secondPhase.addGoal(3, geppoWrapperGoal);
        this.secondPhase.addGoal(3, flamingSlashWrapperGoal);
        this.secondPhase.addGoal(3, yakkodoriWrapperGoal);
        this.secondPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
        this.secondPhase.addGoal(3, oTatsumakiWrapperGoal);
        this.secondPhase.addGoal(3, thousandSlicesWrapperGoal);
        this.secondPhase.addGoal(3, requitalWrapperGoal);

        // The ultimate phase holds Atomic Rush alone, with no melee goal of its own.
        this.ultiPhase.addGoal(1, atomicRushWrapper);

        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));

        this.getPhaseManager().setPhase(this.firstPhase);

        ImprovedChargedPunchWrapperGoal improvedChargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);

        // Doriki and both haki experience values are set after the phases are built; the goal
        // objects already exist by this point.
        this.entityStats.setDoriki(25000);
        this.hakiCapability.setBusoshokuHakiExp(310F);
        this.hakiCapability.setKenbunshokuHakiExp(310F);
        
        // GCD base is 20 here. On hard or above, the second phase lowers it to 15 through GCD_MOD.
        this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20);
        this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(11.0);
        // These calls replace the createAttributes values: 5 becomes 9, 650 becomes 725, 6 becomes
        // 20 and 2 becomes 8.
        this.func_110148_a(Attributes.field_233823_f_).func_111128_a(9.0);
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(8.0);
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(725.0);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0);
        this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0);

        this.atomicRushAbility.setDashWaitTime(10);

        // A 1.75 multiplier goes on the shared Spider cooldown under the same key the hard-mode
        // first-phase hooks use.
        spiderWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(STANDARD_SPIDER_COOLDOWN_BONUS_UUID,
                "Standard Spider Cooldown Bonus", BonusOperation.MUL, 1.75F));
        this.secondPhase.addGoal(3, improvedChargedPunchWrapperGoal);
        // The charged punch is shared by both phases. This 100 cooldown runs once, at build time.
        improvedChargedPunchWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 100.0F));

        ShiganWrapperGoal shiganWrapper = new ShiganWrapperGoal(this);

        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));

        // The second phase passes 150 here instead of 200, with the same 2.5F.
        this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 200, 2.5F));
        this.firstPhase.addGoal(3, improvedChargedPunchWrapperGoal);
        this.firstPhase.addGoal(3, shiganWrapper);
        // Each phase constructs its own Rankyaku goal, so the two Rankyaku cooldowns are
        // independent. The Shigan and charged punch objects, by contrast, are shared.
        this.firstPhase.addGoal(3, new RankyakuWrapperGoal(this));

        this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 150, 2.5F));
        this.secondPhase.addGoal(3, improvedChargedPunchWrapperGoal);
        this.secondPhase.addGoal(3, shiganWrapper);
        this.secondPhase.addGoal(3, new RankyakuWrapperGoal(this));

        flamesOnWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_FLAMES_ON_COOLDOWN_BONUS,
                "Flames on Cooldown Bonus", BonusOperation.ADD, -100F));
        BackFlipWrapperGoal backFlipWrapperGoal = new BackFlipWrapperGoal(this);
        // The back flip gets priority 0 and exists only in the second phase.
        this.secondPhase.addGoal(0, backFlipWrapperGoal);
        KamieWrapperGoal kamieWrapperGoal = new KamieWrapperGoal(this);
        this.secondPhase.addGoal(3, kamieWrapperGoal);
        FlamingTwisterWrapperGoal flamingTwisterWrapperGoal = new FlamingTwisterWrapperGoal(this);
        this.secondPhase.addGoal(3, flamingTwisterWrapperGoal);
        KaryudonWrapperGoal karyudonWrapperGoal = new KaryudonWrapperGoal(this);
        this.secondPhase.addGoal(3, karyudonWrapperGoal);
        AndonWrapperGoal andonWrapperGoal = new AndonWrapperGoal(this);
        this.secondPhase.addGoal(3, andonWrapperGoal);
        VoidShatteringSlashWrapperGoal voidShatteringSlashWrapperGoal = new VoidShatteringSlashWrapperGoal(this);
        secondPhase.addGoal(3, voidShatteringSlashWrapperGoal);

        ShiShishiSonsonWrapperGoal shiShishiSonsonWrapperGoal = new ShiShishiSonsonWrapperGoal(this);
        this.secondPhase.addGoal(3, shiShishiSonsonWrapperGoal);
    }

    /**
     * Haki overuse is cleared before the switch, so the ultimate phase begins with none. The tick
     * override repeats these same two steps itself.
     */
    public void startUltiPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);
        
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.ultiPhase);
    }

    /**
     * Clears haki overuse, then makes secondPhase current. Entering it runs startSecondPhaseEvent.
     */
    public void startSecondPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);

        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.secondPhase);
    }

    /**
     * Calls super first, then applies the relocation and phase-change checks on top of it.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Teleports near a target that is far above or below and out of sight
        if (!this.field_70170_p.field_72995_K && this.func_70638_az() != null) {
            boolean canSee = this.func_70685_l(this.func_70638_az());
            // yDiff is the absolute difference of the two func_226278_cu_ values. With values 90
            // and 65, yDiff is 25, which passes the 20 limit when func_70685_l is also false.
            double yDiff = Math.abs(this.func_226278_cu_() - this.func_70638_az().func_226278_cu_());
            if(yDiff > 20 && !canSee) {
                // The ground search is centred on the func_70638_az() entity's position, with 10
                // and 10 as its extra arguments.
                BlockPos tpPos = WyHelper.findValidGroundLocation(this, this.func_70638_az().func_233580_cy_(), 10, 10);

                // The mob is placed 5 blocks above the found position. It keeps the found x and z.
                this.func_223102_j(tpPos.func_177958_n(), tpPos.func_177956_o() + 5, tpPos.func_177952_p());
            }
        }

        // This check sits outside the func_72995_K guard above. For example, if func_110138_aP()
        // returns 725, the switch happens once func_110143_aJ() falls below 253.75.
        if (getPhaseManager().getCurrentPhase() != null && getPhaseManager().getCurrentPhase() == secondPhase){
            if(this.func_110143_aJ() < this.func_110138_aP() * 0.35F) {
                IHakiData hakiProps = HakiDataCapability.get(this);

                hakiProps.setHakiOveruse(0);
                this.getPhaseManager().setPhase(this.ultiPhase);
            }
        }
    }

    /**
     * Adds particles and a sound at the func_70638_az() entity, then defers to super. With no such
     * entity, only super runs.
     */
    @Override
    public void func_226292_a_(Hand hand, boolean updateSelf) {
        if (func_70638_az() != null){
            // Particles appear at the entity's x and z, with y raised by its func_70047_e(). The
            // cast requires field_70170_p to be a ServerWorld.
            WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld) this.field_70170_p, func_70638_az().func_226277_ct_(), func_70638_az().func_226278_cu_() + this.func_70638_az().func_70047_e(), func_70638_az().func_226281_cx_());
            this.field_70170_p.func_184133_a(null, func_70638_az().func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 1F, 1F);
        }

        super.func_226292_a_(hand, updateSelf);
    }

    /**
     * If Atomic Rush has no COOLDOWN component, orElse(true) treats it as cooling down, so this
     * returns false.
     */
    public boolean isUltiAvailable() {
        return !this.atomicRushAbility.getComponent(ModAbilityKeys.COOLDOWN).map(CooldownComponent::isOnCooldown).orElse(true);
    }

    /**
     * Returns -1.0 when Atomic Rush has no CONTINUOUS component. The float threshold is widened to
     * double.
     */
    public double getUltiTicks() {
        return this.atomicRushAbility.getComponent(ModAbilityKeys.CONTINUOUS).map(ContinuousComponent::getThresholdTime).orElse(-1.0F);
    }

    /**
     * Runs on entering firstPhase. On hard or above it puts a 1.5 multiplier on the Spider
     * cooldown under the shared key.
     */
    private void startFirstPhaseEvent(MobEntity entity) {
        if(this.isDifficultyHardOrAbove())
            spiderWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(STANDARD_SPIDER_COOLDOWN_BONUS_UUID,
                    "Standard Spider Cooldown Bonus", BonusOperation.MUL, 1.5F));
    }

    /**
     * On leaving firstPhase at hard or above, this removes the entry under the key that initBoss
     * also used for its 1.75 bonus.
     */
    private void stopFirstPhaseEvent(MobEntity entity) {
        if(this.isDifficultyHardOrAbove())
            spiderWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().removeBonus(STANDARD_SPIDER_COOLDOWN_BONUS_UUID));
    }

    /**
     * On hard or above, entering the second phase attaches GCD_MOD to the GCD attribute.
     */
    private void startSecondPhaseEvent(MobEntity entity) {
        if(this.isDifficultyHardOrAbove()) {
            ModifiableAttributeInstance attr;
            // The attribute must exist, and GCD_MOD is only added when func_180374_a(GCD_MOD)
            // returns false.
            if((attr = entity.func_110148_a(ModAttributes.GCD.get())) != null && !attr.func_180374_a(GCD_MOD)) {
                attr.func_233767_b_(GCD_MOD);
            }
        }
    }
}
