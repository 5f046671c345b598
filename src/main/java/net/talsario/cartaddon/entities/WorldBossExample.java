/*
 * Defines a challenge boss that fights in three phases, each with its own set of AI goals.
 * initBoss sets its stats, attribute base values, revenge meters and goal lists, then puts it in
 * the first phase. createAttributes supplies the default attribute map that those base values
 * later override. Each tick advances the pain and kiting meters and moves the boss from the second
 * to the third phase once health falls below 35%, clearing haki overuse on the way. The second
 * phase's start callback lowers the GCD attribute on harder difficulties.
 */
package net.talsario.cartaddon.entities;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.world.World;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class WorldBossExample extends OPBossEntity<WorldBossExample> {

    /**
     * The fixed UUID lets startSecondPhaseEvent detect a copy that is already applied; as an
     * ADDITION of -5 it brings the GCD base of 20 set in initBoss down to 15.
     */
    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("87e29306-180f-4e9b-a9fc-e5f32f2b212e"), "GCD Modifier", -5D, AttributeModifier.Operation.ADDITION);

    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;

    private static final int KITING_THRESHOLD = 20;

    /**
     * Phases are kept as fields so the isXPhaseActive methods and the tick check compare against
     * the same instances; the second and third phases get start callbacks, the first gets none.
     */
    private final NPCPhase<WorldBossExample> firstPhase = new SimplePhase("First Phase", this);
    private final NPCPhase<WorldBossExample> secondPhase = new SimplePhase("Second Phase", this, this::startSecondPhaseEvent);
    private final NPCPhase<WorldBossExample> thirdPhase = new SimplePhase("Third Phase", this, this::startThirdPhaseEvent);

    /**
     * Fed by physical hit and damage checks added in initBoss, and ticked on the server side
     * together with kitingMeter.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
    /**
     * Starts at STANDARD_PAIN_THRESHOLD (100) and is raised to HARD_PAIN_THRESHOLD (150) in
     * initBoss.
     */
    private int painThreshold = STANDARD_PAIN_THRESHOLD;

    public WorldBossExample(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Builds the boss for a running challenge, always with the ModEntities.MR0 type rather than a
     * type passed in.
     */
    public WorldBossExample(InProgressChallenge challenge) {
        super((EntityType) ModEntities.MR0.get(), challenge);
    }

    @Override
    public void initBoss() {
        ExtendedWorldData.get();
        this.entityStats.setFaction(ModValues.PIRATE);
        this.entityStats.setRace(ModValues.HUMAN);

        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
        this.painThreshold = HARD_PAIN_THRESHOLD;
        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10F));

        // The boss starts in firstPhase; the tick check never moves it back there.
        this.getPhaseManager().setPhase(this.firstPhase);

        MobsHelper.addBasicNPCGoals(this);

        this.entityStats.setDoriki(10_000D);

        this.hakiCapability.setBusoshokuHakiExp(100);
        this.hakiCapability.setKenbunshokuHakiExp(100);

        // Where both name the same attribute, these base values replace the createAttributes
        // defaults: field_233818_a_ goes from 300 to 400 and field_233826_i_ from 2 to 20.
        this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20D);
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6D);
        this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(4.0D);
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(400.0D);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20D);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1D);

        this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16D);

        // Ability wrapper goals; Hakai Ho starts out on cooldown
        HakaiHoWrapperGoal hakaiHoWrapper = new HakaiHoWrapperGoal(this);
        // The cooldown is started on this wrapper's ability, and the same wrapper instance is
        // added to both the second and third phases, so that cooldown state is shared between them
        // rather than reset per phase.
        hakaiHoWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200F));
        KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);

        // One melee goal instance is shared by all three phases at priority 3.
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
        // These three goals go straight onto field_70714_bg instead of onto a phase object, so
        // they are not tied to any phase.
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
        this.firstPhase.addGoal(3, meleeAttackGoal);
        this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300F, 2F));
        this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 300F, 2F));

        this.secondPhase.addGoal(3, meleeAttackGoal);
        this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        // The later phases pass 250F and 2.5F to the dash goals, against 300F and 2F in the first
        // phase.
        this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250F, 2.5F));
        this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250F, 2.5F));
        this.secondPhase.addGoal(0, kamieWrapper);
        this.secondPhase.addGoal(3, hakaiHoWrapper);

        this.thirdPhase.addGoal(3, meleeAttackGoal);
        this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250F, 2.5F));
        this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 250F, 2.5F));
        this.thirdPhase.addGoal(0, kamieWrapper);
        this.thirdPhase.addGoal(3, hakaiHoWrapper);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Starts from OPEntity's defaults and adds six values; the field_233818_a_ value of 300 is
        // replaced by 400 when initBoss runs.
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60D)
                .func_233815_a_(Attributes.field_233821_d_, 0.28F)
                .func_233815_a_(Attributes.field_233823_f_, 6D)
                .func_233815_a_(Attributes.field_233818_a_, 300D)
                .func_233815_a_(Attributes.field_233826_i_, 2.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.2D);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // The meters advance only when field_72995_K is false, while the phase check below runs
        // regardless of that flag.
        if (!this.field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }

        // Below 35% health the second phase gives way to the third, with haki overuse reset
        if (this.getPhaseManager().getCurrentPhase() != null) {
            // Only the step from the second to the third phase is automatic. With func_110138_aP
            // at 400, the switch happens once func_110143_aJ drops below 140. After that the
            // equality test fails, so the reset and the switch happen once.
            if (this.getPhaseManager().getCurrentPhase() == this.secondPhase && this.func_110143_aJ() < this.func_110138_aP() * 0.35F) {
                IHakiData hakiProps = HakiDataCapability.get(this);
                hakiProps.setHakiOveruse(0);
                this.getPhaseManager().setPhase(this.thirdPhase);
            }
        }
    }

    /**
     * Public entry to the second phase; like the tick transition, it zeroes haki overuse before
     * changing phase.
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
     * Callback given to secondPhase's constructor. On hard difficulty or above it applies GCD_MOD
     * to the entity passed in. A missing attribute is skipped, and the has-modifier check keeps a
     * repeated entry from adding the same UUID twice.
     */
    private void startSecondPhaseEvent(MobEntity entity) {
        if (this.isDifficultyHardOrAbove()) {
            ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
            if (attr != null && !attr.func_180374_a(GCD_MOD)) {
                attr.func_233767_b_(GCD_MOD);
            }
        }
    }

    /**
     * The third phase's callback does nothing; the haki overuse reset for that phase happens in
     * the tick check and in startThirdPhase instead.
     */
    private void startThirdPhaseEvent(MobEntity entity) {
    }

    /**
     * Returns the meter object held in the field, so callers act on the same meter the tick
     * advances.
     */
    public RevengeMeter getPainMeter() {
        return this.painMeter;
    }
}
