/*
 * Builds and runs a three-phase boss for a challenge. initBoss equips it and sets its stats,
 * attributes and goals, putting shared goals on the main goal selector and phase goals into three
 * SimplePhase objects, then makes the first phase current. The same wrapper goal instances are
 * added to several phases, so one object serves each phase that lists it. On each server-side call
 * of func_70071_h_ the pain and kiting meters tick, and the second phase gives way to the third
 * once func_110143_aJ falls below 35% of func_110138_aP. Each phase change made here sets haki
 * overuse back to 0. On hard difficulty or above, the second phase's start event also cuts GCD by
 * 5.
 */
package net.talsario.cartaddon.entities.mobs.pirates.whitebeardpirates;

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
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.WorldBossUnconsciousImmunityAbility;
import net.talsario.cartaddon.abilities.oni.HardenedGutsAbility;
import net.talsario.cartaddon.abilities.shiro.ShiroImmunityAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.haki.TrueHaoHakiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.PerceptionBlitzWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard.BoneShatteringLeapWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard.ComeAtMeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard.MultiGekishinBarrageWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard.StrongestGekishinWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard.StrongestKabutowariWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard.StrongestShimaYurashiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard.StrongestShingenNoIchigekiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.whitebeard.TremorCrushWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.whitebeard.WhitebeardPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.abilities.gura.GuraImmunityAbility;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.HaoshokuHakiInfusionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The boss type is passed as OPBossEntity's own type argument, so phases and goals are typed to
 * WhitebeardBossEntity.
 */
public class WhitebeardBossEntity extends OPBossEntity<WhitebeardBossEntity>
{

    /**
     * The fixed UUID lets startSecondPhaseEvent see that the modifier is already on the attribute
     * and not add it twice. As an ADDITION of -5 on the base GCD of 20 set in initBoss, it gives
     * 15 before any other modifiers.
     */
    private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("3651d7b6-7431-466a-8345-594559ecb223"), "GCD Modifier", -5, AttributeModifier.Operation.ADDITION);
    /**
     * painThreshold starts at this value and is raised to HARD_PAIN_THRESHOLD by initBoss.
     */
    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private static final int PAIN_GUARD_COOLDOWN = 200;
    private static final int KITING_THRESHOLD = 20;
    private final NPCPhase<WhitebeardBossEntity> firstPhase = new SimplePhase<>("First Phase", this);
    /**
     * The second and third phases get method references to this class's start-event methods; the
     * first phase has none.
     */
    private final NPCPhase<WhitebeardBossEntity> secondPhase = new SimplePhase<>("Second Phase", this, this::startSecondPhaseEvent);
    private final NPCPhase<WhitebeardBossEntity> thirdPhase = new SimplePhase<>("Third Phase", this, this::startThirdPhaseEvent);

    /**
     * Fed by the physical hit and damage-dealt checks added in initBoss, and ticked only on the
     * server in func_70071_h_.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    /**
     * Fed by the fly-stalling and running-away checks added in initBoss.
     */
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);

    private int painThreshold = STANDARD_PAIN_THRESHOLD;

    /**
     * Takes the entity type from the caller.
     */
    public WhitebeardBossEntity(EntityType<? extends WhitebeardBossEntity> type, World world)
    {
        super(type, world);
    }

    /**
     * Builds the boss for a challenge, with its type fixed to CartEntities.WHITEBEARD.
     */
    public WhitebeardBossEntity(InProgressChallenge challenge)
    {
        super(CartEntities.WHITEBEARD.get(), challenge);
    }

    /**
     * Goals built once here are shared by reference between phases, so their instances must stay
     * the same objects in every addGoal call. The first phase is made current partway through, and
     * the second and third phase lists are filled after that.
     */
    public void initBoss()
    {    
        // Adds TameableEntity targets at priority 5 on the target selector, next to whatever
        // targeting MobsHelper.addBasicNPCGoals adds.
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));
        ExtendedWorldData.get();
        this.entityStats.setFaction(ModValues.PIRATE);
        this.entityStats.setRace(ModValues.HUMAN);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(3.0F);
        // The alpha of 125 is packed into the top byte by getRGB, so the stored colour keeps its
        // translucency.
        hakiCapability.setHaoshokuHakiColour(new Color(202, 255, 250, 125).getRGB());

        ItemStack chest = new ItemStack(ModArmors.PIRATE_CAPTAIN_CAPE.get());
        // Writes the dye colour into the stack's "display" compound under "color", the tag dyeable
        // armour reads.
        chest.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#e7f0f4").getRGB());
        this.func_184201_a(EquipmentSlotType.CHEST, chest);

        this.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.MURAKUMOGIRI.get().func_190903_i());

        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());

        MobsHelper.addBasicNPCGoals(this);
        // Goals on the main selector, unlike phase goals, stay registered whatever phase is
        // current.
        this.field_70714_bg.func_75776_a(0, new WhitebeardPhaseSwitcherGoal(this));

        // This single melee goal instance is given to all three phases.
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
        // The four always-active wrappers keep these abilities on at priority 0 in every phase.
        this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal<>(this, HardenedGutsAbility.INSTANCE));
        this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal<>(this, ShiroImmunityAbility.INSTANCE));
        this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal<>(this, GuraImmunityAbility.INSTANCE));
        this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal<>(this, WorldBossUnconsciousImmunityAbility.INSTANCE));

        // special abilities
        StrongestShingenNoIchigekiWrapperGoal ichigekiWrapperGoal = new StrongestShingenNoIchigekiWrapperGoal(this);
        // Each of these wrappers is created once and handed to every phase that lists it.
        BoneShatteringLeapWrapperGoal boneShatteringLeapWrapperGoal = new BoneShatteringLeapWrapperGoal(this);
        StrongestGekishinWrapperGoal strongestGekishinWrapperGoal = new StrongestGekishinWrapperGoal(this);
        ComeAtMeWrapperGoal comeAtMeWrapperGoal = new ComeAtMeWrapperGoal(this);
        StrongestShimaYurashiWrapperGoal strongestShimaYurashiWrapperGoal = new StrongestShimaYurashiWrapperGoal(this);
        StrongestKabutowariWrapperGoal strongestKabutowariWrapperGoal = new StrongestKabutowariWrapperGoal(this);
        TremorCrushWrapperGoal tremorCrushWrapperGoal = new TremorCrushWrapperGoal(this);
        GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
        PerceptionBlitzWrapperGoal perceptionBlitzWrapperGoal = new PerceptionBlitzWrapperGoal(this);
        TrueHaoHakiWrapperGoal trueHaoHakiWrapperGoal = new TrueHaoHakiWrapperGoal(this);


        // Haoshoku infusion and self-heal eating sit on the main selector, so they apply in every
        // phase.
        this.field_70714_bg.func_75776_a(1, new HaoshokuHakiInfusionWrapperGoal(this));
        this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));

        // Phase 1 Goals
        firstPhase.addGoal(3, meleeAttackGoal);
        // The first phase gets only melee and four ability goals.
        firstPhase.addGoal(3, ichigekiWrapperGoal);
        firstPhase.addGoal(3, boneShatteringLeapWrapperGoal);
        firstPhase.addGoal(3, perceptionBlitzWrapperGoal);
        firstPhase.addGoal(3, strongestKabutowariWrapperGoal);
        

        // Phase 2 Goals
        secondPhase.addGoal(3, meleeAttackGoal);

        // The first phase becomes current here, before the second and third phase goal lists are
        // filled.
        getPhaseManager().setPhase(firstPhase);

        // Base values set here follow the defaults from createAttributes. field_233818_a_ gets
        // 3000 both there and here.
        this.entityStats.setDoriki(50000);
        this.hakiCapability.setBusoshokuHakiExp(500);
        this.hakiCapability.setKenbunshokuHakiExp(500);
        this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20);
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(9);
        this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(15.0D);
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(3000.0D);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(10.0D);
        this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(20);

        // painThreshold is raised from 100 to 150.
        this.painThreshold = HARD_PAIN_THRESHOLD;
        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));

        ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
        // Created once and shared by the second and third phases, like the charged punch wrapper.
        KamieWrapperGoal kamieWrapper = new KamieWrapperGoal<>(this);

        // These two haki wrappers go on the main selector, so they run in all phases, the first
        // one included.
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal<>(this));
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));

        secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        // The second phase dodges with (400, 3); the third phase uses (400, 4).
        secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400, 3));
        secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 400, 3));
        secondPhase.addGoal(0, kamieWrapper);
        // The second phase swaps melee for charged punch, Shingen no Ichigeki and the other listed
        // abilities, but has no Shima Yurashi, Geppo or multi-Gekishin barrage.
        secondPhase.addGoal(3, chargedPunchWrapperGoal);
        secondPhase.addGoal(3, ichigekiWrapperGoal);
        secondPhase.addGoal(3,boneShatteringLeapWrapperGoal);
        secondPhase.addGoal(3,strongestGekishinWrapperGoal);
        secondPhase.addGoal(3,comeAtMeWrapperGoal);
        secondPhase.addGoal(3,perceptionBlitzWrapperGoal);
        secondPhase.addGoal(3,tremorCrushWrapperGoal);
        secondPhase.addGoal(3,strongestKabutowariWrapperGoal);
        secondPhase.addGoal(3,trueHaoHakiWrapperGoal);

        // Phase 3
        thirdPhase.addGoal(3, meleeAttackGoal);
        // The third phase keeps melee and adds Shima Yurashi, Geppo and the multi-Gekishin barrage
        // on top of the second phase's set.
        thirdPhase.addGoal(3, ichigekiWrapperGoal);
        thirdPhase.addGoal(3,boneShatteringLeapWrapperGoal);
        thirdPhase.addGoal(3,strongestGekishinWrapperGoal);
        thirdPhase.addGoal(3,comeAtMeWrapperGoal);
        thirdPhase.addGoal(3,strongestShimaYurashiWrapperGoal);
        thirdPhase.addGoal(3,strongestKabutowariWrapperGoal);
        thirdPhase.addGoal(3,tremorCrushWrapperGoal);
        thirdPhase.addGoal(3,geppoWrapperGoal);

        thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
        thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400, 4));
        thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 400, 4));
        thirdPhase.addGoal(0, kamieWrapper);
        thirdPhase.addGoal(3, chargedPunchWrapperGoal);
        thirdPhase.addGoal(3, perceptionBlitzWrapperGoal);
        thirdPhase.addGoal(3, new MultiGekishinBarrageWrapperGoal(this));
        thirdPhase.addGoal(3,trueHaoHakiWrapperGoal);

    }

    /**
     * Builds on OPEntity's attribute map. field_233818_a_ gets the same 3000 that initBoss later
     * sets as its base value.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 80.0D).func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233823_f_, (double)2.0F).func_233815_a_(Attributes.field_233823_f_, (double)15.0F).func_233815_a_(Attributes.field_233818_a_, 3000.0D).func_233815_a_(Attributes.field_233826_i_, 2.0D).func_233815_a_(Attributes.field_233820_c_, 2.0D);
    }

    /**
     * The meters tick only when the world's field_72995_K flag is false. The phase check runs
     * after them on every call.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }


        // The jump to the third phase is checked only while the second phase is current, so from
        // the first phase this never skips ahead. With func_110138_aP at 3000, it fires once
        // func_110143_aJ drops below 1050.
        if (this.getPhaseManager().getCurrentPhase() != null && this.getPhaseManager().getCurrentPhase() == this.secondPhase && this.func_110143_aJ() < this.func_110138_aP() * 0.35F) {
            IHakiData hakiProps = HakiDataCapability.get(this);
            // Haki overuse is reset before the phase change, so the third phase starts with none
            // built up.
            hakiProps.setHakiOveruse(0);
            this.getPhaseManager().setPhase(this.thirdPhase);
        }
    }

    /**
     * Public entry point for moving into the second phase. Like the automatic switch in
     * func_70071_h_, it resets haki overuse to 0 first.
     */
    public void startSecondPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.secondPhase);
    }

    /**
     * Does the same reset and switch as the check in func_70071_h_, but without the health
     * condition.
     */
    public void startThirdPhase() {
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(this.thirdPhase);
    }

    /**
     * Each is*PhaseActive method asks its phase object whether it is active for this entity.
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
     * Takes the entity as a MobEntity and changes only its GCD attribute, and only on hard
     * difficulty or above.
     */
    private void startSecondPhaseEvent(MobEntity entity) {
        if (this.isDifficultyHardOrAbove()) {
            ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
            // This guard skips both a missing attribute instance and a modifier with GCD_MOD's
            // UUID already present, so entering the phase again leaves GCD at 15 rather than 10.
            if (attr != null && !attr.func_180374_a(GCD_MOD)) {
                attr.func_233767_b_(GCD_MOD);
            }
        }

    }

    private void startThirdPhaseEvent(MobEntity entity) {
    }



    /**
     * Gives other code the same meter instance, with the checks initBoss added to it.
     */
    public RevengeMeter getPainMeter() {
        return this.painMeter;
    }
}
