/*
 * Defines a three-phase boss mob whose phases are SimplePhase objects, each holding its own list
 * of AI goals. initBoss builds everything once: targeting, faction and stats, the pipe weapon, two
 * revenge meters and every phase's goals, and then it sets the first phase. The fight moves on
 * through startSecondPhase, startThirdPhase, or the health check in func_70071_h_, which only goes
 * from the second phase to the third. Each of these three paths clears haki overuse before calling
 * setPhase. Many goal objects are created once and registered in more than one phase, so those
 * phases share the same instances.
 */
package net.talsario.cartaddon.entities.mobs.rev.worldboss;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.WorldBossUnconsciousImmunityAbility;
import net.talsario.cartaddon.abilities.ryusoken.TalonRushAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.StrikingSwingWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mera.DaiEnkaiEnteiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mera.HeatDashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mera.HiganWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mera.HikenWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.pole.JabRushWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.pole.WhirlingStanceWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.DancingDragonSlamWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.DragonsLawnmowerWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.DragonsWrathWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.PenetratingClawsWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.PreciseClawStrikesWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.RyuNoIbukiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.RyuNoKagizumeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.TalonRushWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.sabo.SaboWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraLogiaAbility;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;

/**
 * Inherited members such as hakiCapability, entityStats and getPhaseManager come from the
 * superclass chain; this class only fills them in and switches phases.
 */
public class SaboWorldBossEntity extends OPBossEntity<SaboWorldBossEntity> {

    /**
     * A fixed UUID means every boss instance registers its Talon Rush cooldown bonus under the
     * same key, not under a fresh random one.
     */
    private static final UUID HARD_TALON_RUSH_BONUS = UUID.fromString("04e816d2-b943-461e-b88f-8eacce431fb1");
    private static final UUID HARD_HIKEN_BONUS = UUID.fromString("0cb68284-77d2-4cbe-ad0d-dcc2e3c5df70");
    /**
     * Each phase is owned by this entity. The phases stay empty until initBoss adds their goals.
     */
    private final NPCPhase<SaboWorldBossEntity> firstPhase = new SimplePhase<>("First Phase", this);
    private final NPCPhase<SaboWorldBossEntity> secondPhase = new SimplePhase<>("Second Phase", this);
    private final NPCPhase<SaboWorldBossEntity> thirdPhase = new SimplePhase<>("Third Phase", this);
    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;
    private static final int KITING_THRESHOLD = 20;
    /**
     * Fed by the physical-hit and physical-damage checks added in initBoss, ticked server-side in
     * func_70071_h_, and handed out through getPainMeter.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    /**
     * Fed by the fly-stalling and running-away checks. It ticks alongside painMeter but has no
     * accessor in this class.
     */
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);

    /**
     * Type-and-world constructor, passed straight to the superclass.
     */
    public SaboWorldBossEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Challenge constructor. The entity type is not a parameter; it always comes from
     * CartEntities.SABO_WORLD_BOSS.
     */
    public SaboWorldBossEntity(InProgressChallenge challenge) {
        super(CartEntities.SABO_WORLD_BOSS.get(), challenge);
    }

/**
 * Builds the whole boss in one pass. setPhase(firstPhase) is deliberately the final step, after
 * all three phases have their goals.
 */
public void initBoss() {
    // Also target tamed animals
    this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));

    // getRGB packs the alpha of 200 into the top byte with the three colour channels, so the
    // stored int carries transparency as well as colour.
    this.hakiCapability.setHaoshokuHakiColour(new Color(255, 106, 24, 200).getRGB());

    ExtendedWorldData.get();

    this.entityStats.setFaction(ModValues.PIRATE);

    this.entityStats.setRace(ModValues.HUMAN);

    // Set the style to Bludgeon.
    this.entityStats.setFightingStyle(CartValues.BLUDGEON);

    MobsHelper.addBasicNPCGoals(this);

    // Equip the pipe
    this.func_184201_a(EquipmentSlotType.MAINHAND, ((ModSwordItem) ModWeapons.PIPE.get()).func_190903_i());

    // Pain Meter: Physical damage
    this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
    // Both pain checks react to physical attacks, one per hit and one by damage dealt, so a single
    // strike can feed the meter through both.
    this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());

    // Kiting Meter
    this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
    // The kiting checks cover a target that stalls in the air and one that runs away.
    this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));

    // Moves
    HikenWrapperGoal hikenWrapperGoal = new HikenWrapperGoal(this);
    HiganWrapperGoal higanWrapperGoal = new HiganWrapperGoal(this);
    HeatDashWrapperGoal heatDashWrapperGoal = new HeatDashWrapperGoal(this);
    PenetratingClawsWrapperGoal penetratingClawsWrapperGoal = new PenetratingClawsWrapperGoal(this);
    PreciseClawStrikesWrapperGoal preciseClawStrikesWrapperGoal = new PreciseClawStrikesWrapperGoal(this);
    RyuNoKagizumeWrapperGoal ryuNoKagizumeWrapperGoal = new RyuNoKagizumeWrapperGoal(this);
    ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
    SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
    GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
    KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
    // The goals built here are reused rather than rebuilt. Melee, Kamie, Soru, Geppo and the seven
    // Mera/Ryusoken wrappers each go into all three phases as the same object, while Talon Rush
    // goes only into the third.
    ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);

    // Talon Rush gets a shorter cooldown
    TalonRushWrapperGoal talonRushWrapperGoal = new TalonRushWrapperGoal(this);
    ((TalonRushAbility) talonRushWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp ->
            comp.getBonusManager().addBonus(HARD_TALON_RUSH_BONUS, "Talon Rush Cooldown Bonus", BonusOperation.ADD, -100.0F));

    // Control Priorities
    this.field_70714_bg.func_75776_a(0, new SaboWorldBossPhaseSwitcherGoal(this));
    // These control goals are added to field_70714_bg directly rather than through a phase: the
    // phase switcher, the always-on Mera logia ability, hole escape, both Busoshoku wrappers and
    // the unconscious-immunity ability.
    this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, MeraLogiaAbility.INSTANCE));
    this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
    // Self-heal eating is the only control goal at priority 4; all the others here use 0.
    this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
    this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
    this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
    this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, WorldBossUnconsciousImmunityAbility.INSTANCE));

    // Stats
    this.entityStats.setDoriki(32000);
    this.hakiCapability.setBusoshokuHakiExp(300);
    this.hakiCapability.setKenbunshokuHakiExp(300);

    // Base values set here come on top of the defaults in createAttributes and, for shared
    // attributes, replace them.
    this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20);
    this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6);
    this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(13);
    this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D);
    // field_233818_a_ was 600 in createAttributes and becomes 675 here. field_233826_i_ likewise
    // goes from 6 to 20 on the next line.
    this.func_110148_a(Attributes.field_233818_a_).func_111128_a(675);
    this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20);
    this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8);
    this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16);

    // Only this phase gets the pipe techniques (JabRush, WhirlingStance, StrikingSwing), which
    // fits with startSecondPhase emptying the main hand.
    this.firstPhase.addGoal(1, meleeAttackGoal);
    this.firstPhase.addGoal(0, kamieWrapper);
    // Mobility
    this.firstPhase.addGoal(3, soruWrapperGoal);
    this.firstPhase.addGoal(3, geppoWrapperGoal);
    // Mera / Ryusoken
    this.firstPhase.addGoal(3, hikenWrapperGoal);
    this.firstPhase.addGoal(3, penetratingClawsWrapperGoal);
    this.firstPhase.addGoal(3, ryuNoKagizumeWrapperGoal);
    this.firstPhase.addGoal(3, higanWrapperGoal);
    this.firstPhase.addGoal(3, preciseClawStrikesWrapperGoal);
    this.firstPhase.addGoal(3, heatDashWrapperGoal);
    this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
    // Weapon moves
    this.firstPhase.addGoal(0, new JabRushWrapperGoal(this));
    this.firstPhase.addGoal(0, new WhirlingStanceWrapperGoal(this));
    this.firstPhase.addGoal(0, new StrikingSwingWrapperGoal(this));
    // Dodging
    this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400, 2F));
    this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 400, 2F));

    this.secondPhase.addGoal(1, meleeAttackGoal);
    this.secondPhase.addGoal(0, kamieWrapper);
    // Mobility
    this.secondPhase.addGoal(3, soruWrapperGoal);
    this.secondPhase.addGoal(3, geppoWrapperGoal);
    // Mera / Ryusoken
    this.secondPhase.addGoal(3, hikenWrapperGoal);
    this.secondPhase.addGoal(3, penetratingClawsWrapperGoal);
    this.secondPhase.addGoal(3, higanWrapperGoal);
    this.secondPhase.addGoal(3, preciseClawStrikesWrapperGoal);
    this.secondPhase.addGoal(3, heatDashWrapperGoal);
    this.secondPhase.addGoal(3, ryuNoKagizumeWrapperGoal);
    this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
    // Ryusoken Setup
    this.secondPhase.addGoal(3, new DancingDragonSlamWrapperGoal(this));
    this.secondPhase.addGoal(3, new RyuNoIbukiWrapperGoal(this));
    this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
    // Dodging
    this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250, 2.5F));
    this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250, 2.5F));

    // The third phase keeps everything from the second and adds Talon Rush, DragonsWrath,
    // DragonsLawnmower and DaiEnkaiEntei.
    this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
    this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250, 3F));
    this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 250, 3F));
    this.thirdPhase.addGoal(1, meleeAttackGoal);
    this.thirdPhase.addGoal(0, kamieWrapper);
    // Mobility
    this.thirdPhase.addGoal(3, soruWrapperGoal);
    this.thirdPhase.addGoal(3, geppoWrapperGoal);
    // Mera / Ryusoken
    this.thirdPhase.addGoal(3, hikenWrapperGoal);
    this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
    this.thirdPhase.addGoal(3, higanWrapperGoal);
    this.thirdPhase.addGoal(3, penetratingClawsWrapperGoal);
    this.thirdPhase.addGoal(3, preciseClawStrikesWrapperGoal);
    this.thirdPhase.addGoal(3, heatDashWrapperGoal);
    this.thirdPhase.addGoal(3, ryuNoKagizumeWrapperGoal);
    // This is the goal that carries the -100 cooldown bonus applied with BonusOperation.ADD in
    // initBoss, so a base cooldown of 300 would drop to 200.
    this.thirdPhase.addGoal(3, talonRushWrapperGoal);
    // Ryusoken Setup
    this.thirdPhase.addGoal(3, new RyuNoIbukiWrapperGoal(this));
    this.thirdPhase.addGoal(3, new DancingDragonSlamWrapperGoal(this));
    this.thirdPhase.addGoal(3, new DragonsWrathWrapperGoal(this));
    this.thirdPhase.addGoal(3, new DragonsLawnmowerWrapperGoal(this));
    this.thirdPhase.addGoal(3, new DaiEnkaiEnteiWrapperGoal(this));
    
    this.getPhaseManager().setPhase(this.firstPhase);
}

    @Override
    public void func_70071_h_() {
        // The superclass tick runs first, so the phase check below sees state after this tick's
        // base update.
        super.func_70071_h_();
        // The meters tick only when field_72995_K is false; the phase check below runs outside
        // this guard.
        if(!this.field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }
        // Switch from the second to the third phase below 35% health
        if (this.getPhaseManager().getCurrentPhase() != null && this.getPhaseManager().getCurrentPhase() == secondPhase && this.func_110143_aJ() < this.func_110138_aP() * 0.35F) {
            // The check runs every tick while secondPhase is current. If func_110138_aP() returns
            // 600, the cut-off is 210, so a value of 209 switches and 210 does not. The first
            // phase never reaches the third this way.
            IHakiData hakiProps = HakiDataCapability.get(this);
            // Overuse is cleared before the switch, the same reset that startSecondPhase and
            // startThirdPhase perform.
            hakiProps.setHakiOveruse(0);
            this.getPhaseManager().setPhase(thirdPhase);
        }
    }

    public void startSecondPhase() {
        // Replaces the pipe equipped in initBoss with the empty stack. Nothing in this class
        // equips it again.
        this.func_184201_a(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.secondPhase);
    }

    /**
     * Unlike the tick-driven switch, this goes to the third phase from whichever phase is current
     * and makes no health test.
     */
    public void startThirdPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.thirdPhase);
    }

    /**
     * Each of these queries asks the phase itself, passing this entity, rather than comparing
     * against getPhaseManager().getCurrentPhase().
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
     * Only the pain meter is exposed; the kiting meter stays private to this class.
     */
    public RevengeMeter getPainMeter() {
        return this.painMeter;
    }

    /**
     * Default attribute set layered on OPEntity.createAttributes(). initBoss later raises
     * field_233818_a_ from 600 to 675 and field_233826_i_ from 6 to 20.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60D)
                .func_233815_a_(Attributes.field_233821_d_, 0.28D)
                .func_233815_a_(Attributes.field_233823_f_, 6D)
                .func_233815_a_(Attributes.field_233818_a_, 600D)
                .func_233815_a_(Attributes.field_233826_i_, 6D)
                .func_233815_a_(Attributes.field_233820_c_, 0.8D);
    }
}
