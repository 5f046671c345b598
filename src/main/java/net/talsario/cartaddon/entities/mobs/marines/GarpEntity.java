/*
 * Sets up a three-phase boss mob used in a challenge. initBoss sets its faction, race, fighting
 * style, stats and gear, builds ability wrapper goals once and shares them across firstPhase,
 * secondPhase and thirdPhase at set priorities, then picks a starting phase from the challenge
 * difficulty. Standard difficulty starts in firstPhase with lower stats. Any other difficulty
 * raises the stats, shortens two cooldowns, fills thirdPhase and starts in secondPhase. On each
 * tick where a world flag is false, two revenge meters advance; startSecondPhase and
 * startThirdPhase swap the active phase, and getPainMeter exposes one meter.
 */
package net.talsario.cartaddon.entities.mobs.marines;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.brawler2.BlueHoleAbility;
import net.talsario.cartaddon.abilities.brawler2.FistsOfLoveBarrageAbility;
import net.talsario.cartaddon.abilities.brawler2.GalaxyImpactAbility;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.BlueHoleWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.FistsOfLoveBarrageWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.GalaxyImpactWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.ReworkedGenkotsuMeteorWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.PerceptionBlitzWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.rokushiki.RokuganWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.garp.GarpSwitcherGoal;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.abilities.brawler.BrawlerPassiveBonusesAbility;
import xyz.pixelatedw.mineminenomi.abilities.brawler.HakaiHoAbility;
import xyz.pixelatedw.mineminenomi.abilities.rokushiki.RankyakuAbility;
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
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeProjectilesGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SelfHealEatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.JishinHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SpinningBrawlWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SuplexWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.RankyakuWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Phase goals and meters are wired up in initBoss rather than in the constructors, so both
 * constructors leave that work to initBoss.
 */
public class GarpEntity extends OPBossEntity<GarpEntity> {

    /**
     * Fixed UUIDs key the two cooldown bonuses added in the non-standard branch of initBoss, so
     * each bonus has a stable identity in its bonus manager.
     */
    private static final UUID HARD_BLUE_HOLE_COOLDOWN_BONUS = UUID.fromString("21be59ba-617e-43ca-9e31-33abefc0523c");
    private static final UUID HARD_GALAXY_IMPACT_COOLDOWN_BONUS =  UUID.fromString("04aef037-75f0-41b8-a5f1-415c66bfaad0");
    /**
     * A modifier built once with a fixed UUID that adds -5 as a flat ADDITION.
     */
    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("57d5acc4-3a7b-4fc3-bf74-030667bce675"), "GCD Modifier", -5D, AttributeModifier.Operation.ADDITION);
    /**
     * The phases are final fields, so the goals added to them in initBoss stay on the same objects
     * that the phase methods below pass to the phase manager.
     */
    private final NPCPhase<GarpEntity> firstPhase = new SimplePhase("First Phase", this);
    private final NPCPhase<GarpEntity> secondPhase = new SimplePhase("Second Phase", this);
    private final NPCPhase<GarpEntity> thirdPhase = new SimplePhase("Third Phase", this);
    /**
     * The pain thresholds for standard (100) and hard (150), a guard cooldown (200) and a kiting
     * threshold (20) are kept as plain ints beside the meters.
     */
    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;
    private static final int KITING_THRESHOLD = 20;
    /**
     * painMeter is fed by physical hit and damage-dealt checks, and kitingMeter by fly-stalling
     * and running-away checks. Both are registered in initBoss and ticked in func_70071_h_.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);

    /**
     * This constructor takes the type and world as given.
     */
    public GarpEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * This constructor is for a boss spawned from a challenge and always uses the registered GARP
     * type.
     */
    public GarpEntity(InProgressChallenge challenge) {
        super((EntityType) CartEntities.GARP.get(), challenge);
    }

    @Override
    public void initBoss() {
        ExtendedWorldData.get();
        this.entityStats.setFaction(ModValues.MARINE);
        this.entityStats.setRace(ModValues.HUMAN);
        this.entityStats.setFightingStyle(ModValues.BRAWLER);
        // These are the base values for all difficulties. The non-standard branch later overwrites
        // TOUGHNESS 3 with 6 and field_233827_j_ 2 with 8.
        this.func_110148_a((ModAttributes.TOUGHNESS.get())).func_111128_a(3D);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(2D);
        this.func_110148_a((ModAttributes.STEP_HEIGHT.get())).func_111128_a(1D);
        // The cape is tinted by writing the packed RGB of #ab336b as "color" inside the stack's
        // "display" compound before it is equipped.
        ItemStack chest = new ItemStack(CartArmors.R_MARINE_CAPTAIN_CAPE.get());
        chest.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#ab336b").getRGB());
        this.func_184201_a(EquipmentSlotType.CHEST, chest);
        ItemStack leg = new ItemStack(CartArmors.GARP_LEGS.get());
        ItemStack boot = new ItemStack(CartArmors.GARP_FEET.get());
        this.func_184201_a(EquipmentSlotType.CHEST, chest);
        this.func_184201_a(EquipmentSlotType.LEGS, leg);
        this.func_184201_a(EquipmentSlotType.FEET, boot);
        // The generic NPC goals are registered first, and every boss-specific goal follows.
        MobsHelper.addBasicNPCGoals(this);
        SpinningBrawlWrapperGoal spinningBrawlWrapperGoal = new SpinningBrawlWrapperGoal(this);
        SuplexWrapperGoal suplexWrapperGoal = new SuplexWrapperGoal(this);
        GalaxyImpactWrapperGoal galaxyImpactWrapperGoal = new GalaxyImpactWrapperGoal(this);
        // Each of these wrappers is created, and then its ability's cooldown component is started
        // at once, so the move begins unavailable. This applies to Hakai Ho at 120, Rankyaku at
        // 120, Fists of Love at 180, the charged punch at 140 and, in the non-standard branch,
        // Rokugan at 400. Because the call runs inside ifPresent, an ability without a cooldown
        // component simply starts ready.
        HakaiHoWrapperGoal hakaiHoWrapperGoal = new HakaiHoWrapperGoal(this);
        ((HakaiHoAbility)hakaiHoWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> comp.startCooldown(this, 120));
        JishinHoWrapperGoal jishinHoWrapperGoal = new JishinHoWrapperGoal(this);
        BlueHoleWrapperGoal blueHoleWrapperGoal = new BlueHoleWrapperGoal(this);
        SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
        GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
        RankyakuWrapperGoal rankyakuWrapperGoal = new RankyakuWrapperGoal(this);
        ((RankyakuAbility)rankyakuWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> comp.startCooldown(this, 120));
        FistsOfLoveBarrageWrapperGoal fistsOfLoveBarrageWrapperGoal = new FistsOfLoveBarrageWrapperGoal(this);
        ((FistsOfLoveBarrageAbility)fistsOfLoveBarrageWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> comp.startCooldown(this, 180));
        // One melee goal instance is added at priority 1 to every phase that receives goals. The
        // ability wrappers are shared the same way, so any state a goal or its ability holds,
        // cooldowns included, carries across a phase switch.
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
        // Goals added straight to field_70714_bg are registered without a phase, unlike the
        // addGoal calls on the phase objects.
        this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, BrawlerPassiveBonusesAbility.INSTANCE));
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
        // firstPhase gets melee at priority 1, Kamie and the two dash dodges at 0, and seven
        // ability wrappers at 3. It lacks Suplex, Jishin Ho, Blue Hole, Galaxy Impact and Genkotsu
        // Meteor.
        this.firstPhase.addGoal(1, meleeAttackGoal);
        this.firstPhase.addGoal(3, spinningBrawlWrapperGoal);
        this.firstPhase.addGoal(3, hakaiHoWrapperGoal);
        this.firstPhase.addGoal(3, soruWrapperGoal);
        this.firstPhase.addGoal(3, geppoWrapperGoal);
        this.firstPhase.addGoal(3, rankyakuWrapperGoal);
        this.firstPhase.addGoal(3, fistsOfLoveBarrageWrapperGoal);
        KamieWrapperGoal kamieWrapperGoal = new KamieWrapperGoal(this);
        this.firstPhase.addGoal(0, kamieWrapperGoal);
        ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
        ((ImprovedChargedPunchAbility)chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> comp.startCooldown(this, 140));
        // PhysicalHitRevengeCheck is built with 1 and sits beside a damage-dealt check, so the
        // pain meter reacts both to being struck and to damage dealt.
        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
        // These two checks watch the target flying in place or running away; the running-away
        // check also takes 10F.
        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10F));
        // The switcher goal, at priority 0, is added outside the phases, just like the passive
        // bonuses and jump-out-of-hole goals.
        this.field_70714_bg.func_75776_a(0, new GarpSwitcherGoal(this));
        this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
        this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
        // Dodge arguments per phase: 240/2.5 in the first, 200/4 in the standard second (220/4
        // otherwise), 180/6 in the third.
        this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 240.0F, 2.5F));
        this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 240.0F, 2.5F));
        ReworkedGenkotsuMeteorWrapperGoal genkotsuMeteorWrapperGoal = new ReworkedGenkotsuMeteorWrapperGoal(this);
        // secondPhase reuses the shared melee, Kamie and ability goals and adds Suplex, Jishin Ho,
        // Blue Hole and Genkotsu Meteor, for eleven wrappers at priority 3. Galaxy Impact is never
        // added here.
        this.secondPhase.addGoal(1, meleeAttackGoal);
        this.secondPhase.addGoal(3, spinningBrawlWrapperGoal);
        this.secondPhase.addGoal(3, suplexWrapperGoal);
        this.secondPhase.addGoal(3, hakaiHoWrapperGoal);
        this.secondPhase.addGoal(3, jishinHoWrapperGoal);
        this.secondPhase.addGoal(3, blueHoleWrapperGoal);
        this.secondPhase.addGoal(3, soruWrapperGoal);
        this.secondPhase.addGoal(3, geppoWrapperGoal);
        this.secondPhase.addGoal(3, rankyakuWrapperGoal);
        this.secondPhase.addGoal(0, kamieWrapperGoal);
        this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
        this.secondPhase.addGoal(3, fistsOfLoveBarrageWrapperGoal);
        this.secondPhase.addGoal(3, genkotsuMeteorWrapperGoal);
        // Both Busoshoku Haki wrappers are registered outside the phases at priority 0.
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
        // The colour is opaque blue-ish RGB (35, 130, 255) with alpha 200, passed on as one packed
        // int.
        this.hakiCapability.setHaoshokuHakiColour(new Color(35, 130, 255, 200).getRGB());
        // Difficulty decides the stats and the starting phase. Standard takes this branch, and
        // every other difficulty takes the else branch.
        if (this.getChallengeInfo().isDifficultyStandard()) {
            this.entityStats.setDoriki(25000.0D);
            this.hakiCapability.setBusoshokuHakiExp(300.0F);
            this.hakiCapability.setKenbunshokuHakiExp(300.0F);
            // GCD receives 40 here and 20 in the other branch.
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40.0D);
            this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(10D);
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4D);
            this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 200.0F, 4F));
            this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 200.0F, 4F));
            // Standard fights begin in firstPhase. Nothing in this branch adds goals to
            // thirdPhase.
            this.getPhaseManager().setPhase(this.firstPhase);
        } else {
            // This branch doubles doriki and both haki experience values over standard, from 25000
            // to 50000 and from 300 to 600.
            this.entityStats.setDoriki(50000.0D);
            this.hakiCapability.setBusoshokuHakiExp(600.0F);
            this.hakiCapability.setKenbunshokuHakiExp(600.0F);
            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0D);
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6D);
            this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(13D);
            // field_233818_a_ goes from the 725 set in createAttributes to 800, and
            // field_233826_i_ goes from 6 to 20.
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(800D);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);
            // FAUX_PROTECTION goes from 4 in standard to 16. The two bonuses that follow add -500
            // to Galaxy Impact's cooldown and -200 to Blue Hole's, each only if that ability has a
            // cooldown component. Blue Hole also runs in secondPhase under standard difficulty,
            // but without this bonus there.
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16D);
            ((GalaxyImpactAbility) galaxyImpactWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN)
                    .ifPresent(comp -> comp.getBonusManager().addBonus(HARD_GALAXY_IMPACT_COOLDOWN_BONUS, "Hard Galaxy Impact Cooldown Bonus", BonusOperation.ADD, -500f));
            ((BlueHoleAbility) blueHoleWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN)
                    .ifPresent(comp -> comp.getBonusManager().addBonus(HARD_BLUE_HOLE_COOLDOWN_BONUS, "Hard Blue Hole Cooldown Bonus", BonusOperation.ADD, -200f));
            // In this branch the second phase gets Future Sight and its dodge goals at 220/4.
            this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
            this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 220.0F, 4F));
            this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 220.0F, 4F));
            // thirdPhase is filled only in this branch. It reuses the shared goals and adds Galaxy
            // Impact, Perception Blitz and Rokugan, which no other phase has, plus its own Future
            // Sight instance.
            this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 180.0F, 6F));
            this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 180.0F, 6F));
            this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
            this.thirdPhase.addGoal(0, kamieWrapperGoal);
            this.thirdPhase.addGoal(1, meleeAttackGoal);
            this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
            this.thirdPhase.addGoal(3, spinningBrawlWrapperGoal);
            this.thirdPhase.addGoal(3, suplexWrapperGoal);
            this.thirdPhase.addGoal(3, hakaiHoWrapperGoal);
            this.thirdPhase.addGoal(3, galaxyImpactWrapperGoal);
            this.thirdPhase.addGoal(3, blueHoleWrapperGoal);
            this.thirdPhase.addGoal(3, soruWrapperGoal);
            this.thirdPhase.addGoal(3, geppoWrapperGoal);
            this.thirdPhase.addGoal(3, rankyakuWrapperGoal);
            this.thirdPhase.addGoal(3, jishinHoWrapperGoal);
            this.thirdPhase.addGoal(3, new PerceptionBlitzWrapperGoal(this));
            this.thirdPhase.addGoal(3, fistsOfLoveBarrageWrapperGoal);
            this.thirdPhase.addGoal(3, genkotsuMeteorWrapperGoal);
            RokuganWrapperGoal rokuganWrapperGoal = new RokuganWrapperGoal(this);
            ((RokuoganAbility)rokuganWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> comp.startCooldown(this, 400));
            this.thirdPhase.addGoal(3, rokuganWrapperGoal);
            // Non-standard fights start directly in secondPhase, so the firstPhase goals only run
            // if something else sets that phase.
            this.getPhaseManager().setPhase(this.secondPhase);
        }
    }

    /**
     * Starts from the OPEntity attribute set and overrides six values on it. initBoss later
     * changes some of them, for example 725 to 800 outside standard difficulty.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60D).func_233815_a_(Attributes.field_233821_d_, 0.31D).func_233815_a_(Attributes.field_233823_f_, 6D).func_233815_a_(Attributes.field_233818_a_, 725D).func_233815_a_(Attributes.field_233826_i_, 6D).func_233815_a_(Attributes.field_233820_c_, 0.5D);
    }

    @Override
    public void func_70071_h_() {
        // The superclass tick runs first, and the meters tick only when the field_72995_K flag of
        // field_70170_p is false.
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }
    }

    /**
     * The phase manager switches to secondPhase. Under standard difficulty this moves the fight
     * from firstPhase into a phase that has more goals.
     */
    public void startSecondPhase() {
        this.getPhaseManager().setPhase(this.secondPhase);
    }

    /**
     * The phase manager switches to thirdPhase, which has goals only when initBoss took the
     * non-standard branch.
     */
    public void startThirdPhase() {
        this.getPhaseManager().setPhase(this.thirdPhase);
    }

    /**
     * Each of these queries asks its phase whether it is the active one for this entity, so they
     * reflect the most recent setPhase call.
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
     * This returns the live meter object, so callers read and change the same instance that
     * func_70071_h_ ticks.
     */
    public RevengeMeter getPainMeter() {
        return this.painMeter;
    }

}
