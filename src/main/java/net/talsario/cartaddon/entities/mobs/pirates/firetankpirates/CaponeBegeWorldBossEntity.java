/*
 * Builds a three-phase boss mob that can be spawned in the world or by a challenge. initBoss sets
 * its faction, crew, stats and attributes, registers always-on goals directly on the entity, fills
 * each phase with its own goal list, and starts in the first phase. Several goal objects are
 * shared between phases, so their state carries over when the phase changes. Each tick advances
 * the pain and kiting meters on the server and moves the boss from the second to the third phase
 * at low health. startSecondPhase and startThirdPhase let other code force a switch, and every
 * switch first clears the haki overuse value.
 */
package net.talsario.cartaddon.entities.mobs.pirates.firetankpirates;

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
import net.talsario.cartaddon.abilities.caponebege.BegeShiroTrampleAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.caponebege.BegeCannonFiringWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.caponebege.BegeCastleImpactWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.caponebege.BegeFireTankCannonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.caponebege.BegeKyassuruTankuWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.caponebege.CaponeBegeWorldBossSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.abilities.brawler.HakaiHoAbility;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class CaponeBegeWorldBossEntity extends OPBossEntity<CaponeBegeWorldBossEntity> {
    /**
     * Applied only when the second phase starts on Hard or above. As an ADDITION of -5 it lowers
     * the GCD base of 20 set in initBoss to 15. The fixed UUID lets hasModifier recognise an
     * earlier copy so it is not stacked.
     */
    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("e922d547-8b14-4ecd-8e4a-e834dbb52412"), "GCD Modifier", -5.0, AttributeModifier.Operation.ADDITION);
    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;
    private static final int KITING_THRESHOLD = 20;

    /**
     * Each phase holds its own goal set, filled in initBoss, and the phase manager swaps between
     * these three instances.
     */
    private final NPCPhase<CaponeBegeWorldBossEntity> firstPhase;
    private final NPCPhase<CaponeBegeWorldBossEntity> secondPhase;
    private final NPCPhase<CaponeBegeWorldBossEntity> thirdPhase;

    /**
     * Fed by the physical hit and damage-dealt checks added in initBoss and ticked only on the
     * server; other code reads it through getPainMeter.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    /**
     * Fed by the fly-stalling and running-away checks added in initBoss, and ticked alongside
     * painMeter.
     */
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);

    /**
     * Builds the same three phases as the challenge constructor; the second and third phases are
     * given a method reference that the phase object holds as its start hook.
     */
    public CaponeBegeWorldBossEntity(EntityType type, World world) {
        super(type, world);
        this.firstPhase = new SimplePhase("First Phase", this);
        this.secondPhase = new SimplePhase("Second Phase", this, this::startSecondPhaseEvent);
        this.thirdPhase = new SimplePhase("Third Phase", this, this::startThirdPhaseEvent);
    }

    /**
     * Takes its entity type from the registry instead of a parameter, then builds the phases
     * exactly as the other constructor does, so both creation paths behave alike.
     */
    public CaponeBegeWorldBossEntity(InProgressChallenge challenge) {
        super(CartEntities.CAPONE_BEGE_WORLD_BOSS.get(), challenge);
        this.firstPhase = new SimplePhase("First Phase", this);
        this.secondPhase = new SimplePhase("Second Phase", this, this::startSecondPhaseEvent);
        this.thirdPhase = new SimplePhase("Third Phase", this, this::startThirdPhaseEvent);
    }

    @Override
    public void initBoss() {
        // Adds tameable entities as targets at target priority 5, limited to those in line of
        // sight.
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));
        ExtendedWorldData worldData = ExtendedWorldData.get();
        worldData.addTemporaryCrewMember(CartNPCGroups.FIRE_TANK_PIRATES, this);
        this.entityStats.setFaction(ModValues.PIRATE);
        this.entityStats.setRace(ModValues.HUMAN);
        this.getPhaseManager().setPhase(this.firstPhase);
        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));
        // Doriki, haki experience and the base values below set the boss's strength; the 325 base
        // value repeats the default given in createAttributes.
        this.entityStats.setDoriki(7000.0);
        this.hakiCapability.setBusoshokuHakiExp(65.0F);
        this.hakiCapability.setKenbunshokuHakiExp(65.0F);
        // A GCD base of 20 is what GCD_MOD later reduces to 15 on harder difficulty.
        this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0);
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0);
        this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(10.0);
        this.func_110148_a(ModAttributes.ATTACK_RANGE.get()).func_111128_a(3.0);
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(325.0);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0);
        this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0);
        // Basic NPC goals go in first. The entries added straight to the goal selector at priority
        // 0 sit outside the phase lists, so they stay active in every phase.
        MobsHelper.addBasicNPCGoals(this);
        this.field_70714_bg.func_75776_a(0, new CaponeBegeWorldBossSwitcherGoal(this));
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0, true);
        // One wrapper instance is shared by all three phases, so the cooldown of 200 started on
        // its ability here delays the first Hakai Ho, and any later cooldown carries across phase
        // changes.
        HakaiHoWrapperGoal hakaiHoWrapper = new HakaiHoWrapperGoal(this);
        ((HakaiHoAbility)hakaiHoWrapper.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200.0F));
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
        // Each wrapper is created once and reused in several phases rather than rebuilt per phase.
        BegeCannonFiringWrapperGoal begeCannonFiringWrapperGoal = new BegeCannonFiringWrapperGoal(this);
        BegeCastleImpactWrapperGoal begeCastleImpactWrapperGoal = new BegeCastleImpactWrapperGoal(this);
        BegeKyassuruTankuWrapperGoal begeKyassuruTankuWrapperGoal = new BegeKyassuruTankuWrapperGoal(this);
        this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal<>(this, BegeShiroTrampleAbility.INSTANCE));
        // The first phase has no Castle Impact, future sight or Fire Tank Cannon; those join in
        // later phases.
        this.firstPhase.addGoal(3, meleeAttackGoal);
        this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300.0F, 2.0F));
        this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 300.0F, 2.0F));
        this.firstPhase.addGoal(3, hakaiHoWrapper);
        this.firstPhase.addGoal(3, begeCannonFiringWrapperGoal);
        this.firstPhase.addGoal(3, begeKyassuruTankuWrapperGoal);
        // Compared with the first phase, the dodge goals get 250 and 2.5 instead of 300 and 2.0,
        // and Kenbunshoku future sight and Castle Impact join the set.
        this.secondPhase.addGoal(3, meleeAttackGoal);
        this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250.0F, 2.5F));
        this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250.0F, 2.5F));
        this.secondPhase.addGoal(3, hakaiHoWrapper);
        this.secondPhase.addGoal(3, begeCannonFiringWrapperGoal);
        this.secondPhase.addGoal(3, begeCastleImpactWrapperGoal);
        this.secondPhase.addGoal(3, begeKyassuruTankuWrapperGoal);
        // The third phase repeats the second phase's goals and only adds the Fire Tank Cannon.
        this.thirdPhase.addGoal(3, meleeAttackGoal);
        this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250.0F, 2.5F));
        this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 250.0F, 2.5F));
        this.thirdPhase.addGoal(3, hakaiHoWrapper);
        this.thirdPhase.addGoal(3, begeCannonFiringWrapperGoal);
        this.thirdPhase.addGoal(3, begeCastleImpactWrapperGoal);
        this.thirdPhase.addGoal(3, begeKyassuruTankuWrapperGoal);
        this.thirdPhase.addGoal(3, new BegeFireTankCannonWrapperGoal(this));
    }

    /**
     * Default attributes registered for the entity type; the 325 value here is also set again as a
     * base value in initBoss.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0).func_233815_a_(Attributes.field_233821_d_, 0.16).func_233815_a_(Attributes.field_233823_f_, 10.0).func_233815_a_(Attributes.field_233818_a_, 325.0).func_233815_a_(Attributes.field_233820_c_, 1.0);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        // The meters are ticked only on the server, never on the client copy of the entity.
        if (!this.field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }

        // Second phase moves on to the last one once health drops below 35%
        if (this.getPhaseManager().getCurrentPhase() != null && this.getPhaseManager().getCurrentPhase() == this.secondPhase && this.func_110143_aJ() < this.func_110138_aP() * 0.35F) {
            IHakiData hakiProps = HakiDataCapability.get(this);
            // Haki overuse is cleared before each switch so the new phase starts without the
            // overuse built up in the earlier one.
            hakiProps.setHakiOveruse(0);
            this.getPhaseManager().setPhase(this.thirdPhase);
        }

    }

    /**
     * Public entry point for the second phase; it resets haki overuse the same way the tick-based
     * switch does before changing phase.
     */
    public void startSecondPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.secondPhase);
    }

    public void startThirdPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.thirdPhase);
    }

    /**
     * Each check asks the phase object itself whether it is active for this entity, so the answers
     * follow whatever phase the manager last set.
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
     * Hook held by the second phase. On Hard or above it applies GCD_MOD once; the null check
     * covers a missing GCD attribute, and the hasModifier check keeps a repeat entry into the
     * phase from adding it again.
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
     * Exposes the pain meter so other code can read it; the kiting meter has no such accessor.
     */
    public RevengeMeter getPainMeter() {
        return this.painMeter;
    }
}
