/*
 * Defines a challenge boss whose combat is split into three goal phases. On setup, initBoss sets
 * faction, race, fighting style and devil fruit. It then builds one instance of each ability goal
 * and registers the same instances in several phases. Last, it picks base stats and the starting
 * phase from the challenge difficulty: standard starts in the first phase, while any other
 * difficulty starts in the second and is the only path that fills the third. Each server tick
 * advances two revenge meters, and public phase setters and checks let other code switch and query
 * phases.
 */
package net.talsario.cartaddon.entities.mobs.marines;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartAntiMannerKickCourseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartConcasseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartPartyTableKickCourseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.AndonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamesOnWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingTwisterWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.KaryudonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.MeroMeroMellowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.PerfumeFemurWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.PistolKissWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.SlaveArrowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.ssnake.SSnakeSwitcherGoal;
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
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeProjectilesGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SelfHealEatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SuplexWrapperGoal;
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
 * Extends OPBossEntity parameterised with itself, so the phases and goals below are typed to this
 * class.
 */
public class SSnakeEntity extends OPBossEntity<SSnakeEntity> {
    /**
     * Fixed UUIDs key the hard-difficulty cooldown bonuses in each ability's bonus manager, so the
     * same identifier is used every time a bonus is added.
     */
    private static final UUID HARD_FLAMES_ON_COOLDOWN_BONUS = UUID.fromString("1ad3f4f9-2478-4a21-8f79-ae08a95416df");
    private static final UUID HARD_PERFUME_FEMUR_BONUS = UUID.fromString("eb0327dc-9d65-43d0-a624-42a2c25049fe");

    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("98e17ffe-0705-47e3-b3d7-ed4793d28158"), "GCD Modifier", -5.0D, AttributeModifier.Operation.ADDITION);

    /**
     * Each phase holds its own goal list; the phase manager is pointed at one of them through
     * setPhase.
     */
    private final NPCPhase<SSnakeEntity> firstPhase = new SimplePhase<>("First Phase", this);
    private final NPCPhase<SSnakeEntity> secondPhase = new SimplePhase<>("Second Phase", this);
    private final NPCPhase<SSnakeEntity> thirdPhase = new SimplePhase<>("Third Phase", this);

    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;
    private static final int KITING_THRESHOLD = 20;

    /**
     * Both meters are empty until initBoss adds their checks, and they only advance in the tick
     * override.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);

    /**
     * Builds the entity from its registered type and a world, without challenge data.
     */
    public SSnakeEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Builds the boss for a running challenge, supplying the registered SSNAKE type so callers
     * pass only the challenge.
     */
    public SSnakeEntity(InProgressChallenge challenge) {
        super(CartEntities.SSNAKE.get(), challenge);
    }

    /**
     * Goal instances are created once and shared across phases, so an ability's cooldown state
     * stays with it when the phase changes.
     */
    @Override
    public void initBoss() {
        ExtendedWorldData.get();

        this.entityStats.setFaction(ModValues.MARINE);
        this.entityStats.setRace(CartValues.LUNARIAN);
        this.entityStats.setFightingStyle(ModValues.BLACK_LEG);

        this.devilFruitData.setDevilFruit(ModAbilities.MERO_MERO_NO_MI);

        // Toughness starts at 3 here and is set to 6 in the hard branch; a second set call
        // replaces the base value rather than adding to it.
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(3);
        // This base of 2.0 is replaced with 8.0 on hard difficulty.
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(2.0);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0);

        // The helper's shared NPC goals are added before the boss-specific ones.
        MobsHelper.addBasicNPCGoals(this);

        // Setting goals
        PerfumeFemurWrapperGoal perfumeFemurWrapperGoal = new PerfumeFemurWrapperGoal(this);
        PistolKissWrapperGoal pistolKissWrapperGoal = new PistolKissWrapperGoal(this);
        MeroMeroMellowWrapperGoal meroMeroMellowWrapperGoal = new MeroMeroMellowWrapperGoal(this);
        FlamesOnWrapperGoal flamesOnWrapperGoal = new FlamesOnWrapperGoal(this);
        (flamesOnWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200.0F));
        SlaveArrowWrapperGoal slaveArrowWrapperGoal = new SlaveArrowWrapperGoal(this);
        SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
        GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
        FlamingSlashWrapperGoal flamingSlashWrapperGoal = new FlamingSlashWrapperGoal(this);
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0, true);

        // The pain meter rises from physical hits and damage dealt, and the kiting meter rises
        // when the target stalls in the air or runs away.
        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());

        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));

        // The switcher and hole-escape goals go straight on the main goal selector at priority 0,
        // outside any phase, so they run whichever phase is active; lower numbers take precedence
        // in that selector.
        this.field_70714_bg.func_75776_a(0, new SSnakeSwitcherGoal(this));
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));

        // First phase
        this.firstPhase.addGoal(1, meleeAttackGoal);
        this.firstPhase.addGoal(3, perfumeFemurWrapperGoal);
        this.firstPhase.addGoal(3, flamesOnWrapperGoal);
        this.firstPhase.addGoal(3, soruWrapperGoal);
        this.firstPhase.addGoal(3, geppoWrapperGoal);
        this.firstPhase.addGoal(3, flamingSlashWrapperGoal);
        this.firstPhase.addGoal(3, pistolKissWrapperGoal);
        this.firstPhase.addGoal(3, slaveArrowWrapperGoal);
        this.firstPhase.addGoal(3, meroMeroMellowWrapperGoal);
        KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
        this.firstPhase.addGoal(0, kamieWrapper);

        ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
        (chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200.0F));
        // Self-heal sits on the main selector rather than in a phase, so it is available in every
        // phase.
        this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
        this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
        // First-phase dodges use 400 and 2.0; later stages lower the first argument to 300 or 250.
        this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400.0F, 2.0F));
        this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 400.0F, 2.0F));

        // Second phase
        this.secondPhase.addGoal(1, meleeAttackGoal);
        this.secondPhase.addGoal(3, perfumeFemurWrapperGoal);
        this.secondPhase.addGoal(3, flamesOnWrapperGoal);
        this.secondPhase.addGoal(3, soruWrapperGoal);
        this.secondPhase.addGoal(3, geppoWrapperGoal);
        this.secondPhase.addGoal(3, pistolKissWrapperGoal);
        this.secondPhase.addGoal(3, slaveArrowWrapperGoal);
        this.secondPhase.addGoal(3, meroMeroMellowWrapperGoal);
        this.secondPhase.addGoal(3, flamingSlashWrapperGoal);
        this.secondPhase.addGoal(0, kamieWrapper);
        this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
        // These goals are created outside the difficulty branch because the hard branch also puts
        // them in the third phase.
        CartPartyTableKickCourseWrapperGoal kickCourseWrapperGoal = new CartPartyTableKickCourseWrapperGoal(this);
        CartConcasseWrapperGoal concasseWrapperGoal = new CartConcasseWrapperGoal(this);
        SuplexWrapperGoal suplexWrapperGoal = new SuplexWrapperGoal(this);
        this.secondPhase.addGoal(3, kickCourseWrapperGoal);
        this.secondPhase.addGoal(3, concasseWrapperGoal);
        this.secondPhase.addGoal(3, suplexWrapperGoal);
        // Full-body hardening goes on the main selector at priority 0, so it is active in every
        // phase.
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));

        // Standard difficulty gets lower doriki, haki experience and punch damage, and a GCD base
        // of 40 rather than 20. Only the second-phase dodges are added here, so the third phase
        // gets no phase goals and the fight begins in the first phase.
        if (this.getChallengeInfo().isDifficultyStandard()) {
            this.entityStats.setDoriki(18000.0D);

            this.hakiCapability.setBusoshokuHakiExp(200.0F);
            this.hakiCapability.setKenbunshokuHakiExp(200.0F);

            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40.0F);
            this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(8.0F);
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4.0F);

            this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300.0F, 3.0F));
            this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 300.0F, 3.0F));
            this.getPhaseManager().setPhase(firstPhase);
        } else {
            // Every other difficulty takes this branch: higher stats and cooldown bonuses, the
            // first phase is skipped and the third phase is filled.
            this.entityStats.setDoriki(35000.0D);

            this.hakiCapability.setBusoshokuHakiExp(300.0F);
            this.hakiCapability.setKenbunshokuHakiExp(300.0F);

            this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0F);
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0F);
            this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(12.0F);
            // Replaces the 650 base set in createAttributes with 725; the next line replaces that
            // method's 6.0 base with 20.
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(725.0D);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0F);
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0F);

            // Each bonus adds -100 to the ability's cooldown through the component's bonus
            // manager, so a cooldown of 300, for example, would become 200.
            perfumeFemurWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_PERFUME_FEMUR_BONUS, "Hard Perfume Femur Bonus", BonusOperation.ADD, -100.0F));
            flamesOnWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.getBonusManager().addBonus(HARD_FLAMES_ON_COOLDOWN_BONUS, "Flames on Cooldown Bonus", BonusOperation.ADD, -100.0F));

            // Internal destruction goes on the main selector, so on hard difficulty it is
            // available in every phase.
            this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));

            // Future sight and the dodges are added separately per phase; the second and third
            // phases share the first argument 250 but use 2.5 and 3.0.
            this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
            this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250.0F, 2.5F));
            this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250.0F, 2.5F));

            this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
            this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250.0F, 3.0F));
            this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 250.0F, 3.0F));
            // The third phase holds every ability of the second phase plus back flip and six
            // abilities created inline, which exist only on this path.
            BackFlipWrapperGoal backFlipWrapperGoal = new BackFlipWrapperGoal(this);
            this.thirdPhase.addGoal(0, backFlipWrapperGoal);
            this.thirdPhase.addGoal(0, kamieWrapper);
            this.thirdPhase.addGoal(1, meleeAttackGoal);
            this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
            this.thirdPhase.addGoal(3, perfumeFemurWrapperGoal);
            this.thirdPhase.addGoal(3, flamesOnWrapperGoal);
            this.thirdPhase.addGoal(3, soruWrapperGoal);
            this.thirdPhase.addGoal(3, geppoWrapperGoal);
            this.thirdPhase.addGoal(3, pistolKissWrapperGoal);
            this.thirdPhase.addGoal(3, slaveArrowWrapperGoal);
            this.thirdPhase.addGoal(3, meroMeroMellowWrapperGoal);
            this.thirdPhase.addGoal(3, flamingSlashWrapperGoal);
            this.thirdPhase.addGoal(3, kickCourseWrapperGoal);
            this.thirdPhase.addGoal(3, concasseWrapperGoal);
            this.thirdPhase.addGoal(3, suplexWrapperGoal);
            this.thirdPhase.addGoal(3, new FlamingTwisterWrapperGoal(this));
            this.thirdPhase.addGoal(3, new KaryudonWrapperGoal(this));
            this.thirdPhase.addGoal(3, new AndonWrapperGoal(this));
            this.thirdPhase.addGoal(3, new HakaiHoWrapperGoal(this));
            this.thirdPhase.addGoal(3, new CartAntiMannerKickCourseWrapperGoal(this));
            this.thirdPhase.addGoal(3, new ShiganWrapperGoal(this));

            // Hard fights open in the second phase; the first-phase goals are still built but this
            // branch never sets that phase.
            this.getPhaseManager().setPhase(secondPhase);
        }
    }

    /**
     * Runs the base tick first, then advances both meters only on the server side, where the
     * level's client flag is false.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (!this.field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }
    }

    /**
     * No current-phase check is made, so calling startThirdPhase on standard difficulty selects a
     * phase with no phase goals, leaving only the main-selector goals.
     */
    public void startSecondPhase() {
        this.getPhaseManager().setPhase(this.secondPhase);
    }

    public void startThirdPhase() {
        this.getPhaseManager().setPhase(this.thirdPhase);
    }

    /**
     * Each check asks its phase object whether it is the active one for this entity.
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
     * Starts from OPEntity's attribute defaults and sets six vanilla attribute values on top;
     * initBoss later replaces some of these bases on hard difficulty.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0D).func_233815_a_(Attributes.field_233821_d_, 0.28D).func_233815_a_(Attributes.field_233823_f_, 6.0D).func_233815_a_(Attributes.field_233818_a_, 650.0D).func_233815_a_(Attributes.field_233826_i_, 6.0D).func_233815_a_(Attributes.field_233820_c_, 0.8D);
    }
}
