/*
 * Defines a three-phase boss mob. initBoss sets its stats, attributes and meters, gives each of
 * the three phases its own goal list, and starts in the first phase. A switcher goal at the top
 * goal priority and the tick method move the boss between phases. The tick moves it from the
 * second phase to the third once health drops under 35 percent of max. startSecondPhase,
 * startThirdPhase and the tick's switch each zero the haki overuse counter before changing phase.
 * The pain and kiting meters tick only on the server.
 */
package net.talsario.cartaddon.entities.mobs.marines.worldboss;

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
import net.talsario.cartaddon.entities.mobs.goals.abilities.generic.ImprovedBellyFlopWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.pacifista.PacifistaWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.ChargedPunchWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.TackleWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.cyborg.RadicalBeamWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class PacifistaWorldBossEntity extends OPBossEntity<PacifistaWorldBossEntity> {
    /**
     * Flat -5 added to the GCD attribute when the second phase starts on hard or above. With the
     * base of 20 set in initBoss and no other modifiers, GCD becomes 15. The fixed UUID lets
     * startSecondPhaseEvent see that the modifier is already applied.
     */
    private static final AttributeModifier GCD_MOD = new AttributeModifier(
            UUID.fromString("4132393f-7c73-495a-af46-34577366dfa5"), "GCD Modifier", -5.0,
            AttributeModifier.Operation.ADDITION);
    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;
    private static final int KITING_THRESHOLD = 20;

    /**
     * Each instance builds its own three phases. Where initBoss adds one goal object to several
     * phases, the phases share that same object. The second and third phases get a method
     * reference to their callback; the first has none.
     */
    private final NPCPhase<PacifistaWorldBossEntity> firstPhase = new SimplePhase<>("First Phase", this);
    private final NPCPhase<PacifistaWorldBossEntity> secondPhase = new SimplePhase<>("Second Phase", this, this::startSecondPhaseEvent);
    private final NPCPhase<PacifistaWorldBossEntity> thirdPhase = new SimplePhase<>("Third Phase", this, this::startThirdPhaseEvent);
    /**
     * painMeter is fed by the physical hit and damage-dealt checks added in initBoss, and
     * kitingMeter by the fly-stalling and running-away checks. Both are ticked only server-side in
     * func_70071_h_.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
    /**
     * Starts at STANDARD_PAIN_THRESHOLD, but initBoss always overwrites it with
     * HARD_PAIN_THRESHOLD, so after setup it holds 150 whatever the difficulty.
     */
    private int painThreshold = STANDARD_PAIN_THRESHOLD;

    public PacifistaWorldBossEntity(EntityType<? extends PacifistaWorldBossEntity> entityType, World world) {
        super(entityType, world);
    }

    /**
     * Looks up the registered entity type itself, so challenge code only needs to pass the
     * in-progress challenge.
     */
    public PacifistaWorldBossEntity(InProgressChallenge challenge) {
        super(CartEntities.PACIFISTA_WORLD_BOSS.get(), challenge);
    }

    public void initBoss() {
        // Target goal at priority 5 makes tameable entities targets as well.
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, TameableEntity.class, true));
        ExtendedWorldData.get();
        this.entityStats.setFaction(ModValues.PIRATE);
        this.entityStats.setRace(ModValues.CYBORG);
        this.entityStats.setFightingStyle(ModValues.BRAWLER);
        this.func_110148_a((ModAttributes.STEP_HEIGHT.get())).func_111128_a(1.0D);

        // Pain Guard initalization
        painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());

        MobsHelper.addBasicNPCGoals((MobEntity) this);

        // Phase switcher sits at priority 0, the same priority as JumpOutOfHoleGoal added just
        // below.
        this.field_70714_bg.func_75776_a(0, new PacifistaWorldBossPhaseSwitcherGoal(this));

        // One melee goal instance is built here and added to all three phases below.
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));

        this.getPhaseManager().setPhase(firstPhase);

        // 6000 doriki
        this.entityStats.setDoriki(6000D);

        // Stats
        this.hakiCapability.setBusoshokuHakiExp(25F);
        this.hakiCapability.setKenbunshokuHakiExp(25F);

        // Base GCD of 20; startSecondPhaseEvent may lower it by 5 through GCD_MOD.
        this.func_110148_a((ModAttributes.GCD.get())).func_111128_a(20.0D);
        
        // attributes
        this.func_110148_a((ModAttributes.TOUGHNESS.get())).func_111128_a(6.0D);
        this.func_110148_a((ModAttributes.PUNCH_DAMAGE.get())).func_111128_a(4.0D);
        // Same base value createAttributes gives this attribute (275), so it stays unchanged. The
        // next line raises an attribute that createAttributes sets to 15 up to 20.
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(275.0D);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(3.0D);
        this.func_110148_a((ModAttributes.FAUX_PROTECTION.get())).func_111128_a(12.0D);
        this.func_110148_a((ModAttributes.ATTACK_RANGE.get())).func_111128_a(1.3D);

        this.painThreshold = HARD_PAIN_THRESHOLD;
        kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));

        // Abilities
        HakaiHoWrapperGoal hakaiHoWrapper = new HakaiHoWrapperGoal(this);
        // The Hakai Ho ability starts on a 200 cooldown at setup, so it is not ready when it is
        // first offered. If the ability has no cooldown component, ifPresent does nothing.
        hakaiHoWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN)
            .ifPresent(comp -> comp.startCooldown(
                this, 200F));
        RadicalBeamWrapperGoal radicalBeamWrapperGoal = new RadicalBeamWrapperGoal(this);
        ChargedPunchWrapperGoal chargedPunchWrapperGoal = new ChargedPunchWrapperGoal(this);
        TackleWrapperGoal tackleWrapperGoal = new TackleWrapperGoal(this);

        // Abilities
        firstPhase.addGoal(3, meleeAttackGoal);
        firstPhase.addGoal(3, chargedPunchWrapperGoal);
        firstPhase.addGoal(0, new DashDodgeProjectilesGoal<>(this, 300.0F, 2.0F));
        firstPhase.addGoal(0, new DashDodgeTargetGoal<>(this, 300.0F, 2.0F));
        firstPhase.addGoal(3, tackleWrapperGoal);

        // Second phase switches to dodges with 250 and 2.5 and adds Hakai Ho and Radical Beam. The
        // beam sits at priority 2, ahead of the priority-3 goals.
        secondPhase.addGoal(3, meleeAttackGoal);
        secondPhase.addGoal(0, new DashDodgeProjectilesGoal<>(this, 250.0F, 2.5F));
        secondPhase.addGoal(0, new DashDodgeTargetGoal<>(this, 250.0F, 2.5F));
        secondPhase.addGoal(3, hakaiHoWrapper);
        secondPhase.addGoal(2, radicalBeamWrapperGoal);
        secondPhase.addGoal(3, chargedPunchWrapperGoal);
        secondPhase.addGoal(3, tackleWrapperGoal);

        // Third phase repeats the second phase's goals and adds belly flop as its only new goal.
        thirdPhase.addGoal(3, meleeAttackGoal);
        thirdPhase.addGoal(0, new DashDodgeProjectilesGoal<>(this, 250.0F, 2.5F));
        thirdPhase.addGoal(0, new DashDodgeTargetGoal<>(this, 250.0F, 2.5F));
        thirdPhase.addGoal(3, hakaiHoWrapper);
        thirdPhase.addGoal(2, radicalBeamWrapperGoal);
        thirdPhase.addGoal(3, chargedPunchWrapperGoal);
        thirdPhase.addGoal(3, tackleWrapperGoal);
        thirdPhase.addGoal(3, new ImprovedBellyFlopWrapperGoal(this));
    }

    /**
     * Registry attribute defaults layered on the base OPEntity set. initBoss later overwrites some
     * of these base values on each instance.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, (double) 60.0F)
                .func_233815_a_(Attributes.field_233821_d_, 0.32)
                .func_233815_a_(Attributes.field_233823_f_, 12.0D)
                .func_233815_a_(Attributes.field_233818_a_, 275.0D)
                .func_233815_a_(Attributes.field_233826_i_, 15.0D)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D);
    }

    public void func_70071_h_() {
        super.func_70071_h_();

        // Meters only tick on the server
        if (!this.field_70170_p.field_72995_K) {
            painMeter.tick();
            kitingMeter.tick();
        }

        // Health-based switch from the second phase to the third. It sits outside the server
        // check, so it runs on both sides. With max health 275 the cutoff is 275 × 0.35 = 96.25:
        // health 96 triggers it, 96.5 does not. The null test adds nothing, because secondPhase is
        // never null and the identity comparison already fails for null.
        if (this.getPhaseManager().getCurrentPhase() != null &&
            this.getPhaseManager().getCurrentPhase() == this.secondPhase &&
            this.func_110143_aJ() < (this.func_110138_aP() * 0.35F)) {
            // Overuse is zeroed before switching, as in startSecondPhase and startThirdPhase.
            IHakiData hakiProps = HakiDataCapability.get(this);
            hakiProps.setHakiOveruse(0);
            this.getPhaseManager().setPhase((NPCPhase) this.thirdPhase);
        }
    }

    /**
     * Public ways to force a phase change; each zeroes haki overuse before calling setPhase.
     */
    public void startSecondPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase((NPCPhase) this.secondPhase);
    }

    public void startThirdPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase((NPCPhase) this.thirdPhase);
    }

    /**
     * Each query hands off to the phase object's own isActive check for this entity.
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
     * Callback handed to secondPhase. It acts only on hard difficulty or above. The null check
     * skips an entity without a GCD attribute. The hasModifier check stops GCD_MOD from being
     * added a second time if the second phase starts again.
     */
    private void startSecondPhaseEvent(MobEntity entity) {
        if (isDifficultyHardOrAbove()) {
            ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
            if (attr != null && !attr.func_180374_a(GCD_MOD)) {
                attr.func_233767_b_(GCD_MOD);
            }
        }
    }

    /**
     * Callback handed to thirdPhase; it does nothing, so the third phase differs only through its
     * goal list.
     */
    private void startThirdPhaseEvent(MobEntity entity) {
    }

    /**
     * Gives other code the pain meter; only this class's tick advances it.
     */
    public RevengeMeter getPainMeter() {
        return this.painMeter;
    }
}
