/*
 * Defines a twin-barrel trainer NPC that fights with two guns, offers the twin-barrel trial quests
 * and trains busoshoku haki. Its behaviour is organised into a melee phase and a range phase held
 * by an NPCPhaseManager. On the server side, the constructor creates both phases, equips one gun
 * in each hand and sets its stats and common goals. It then puts a random pick of twin-barrel
 * ability goals into the range phase and starts in that phase. Each call to func_70619_bc ticks
 * the phase manager. func_82196_d spawns a bullet only while the main hand holds a listed gun, and
 * onStyleSwitched swaps between the two phases.
 */
package net.talsario.cartaddon.entities.mobs.quests.givers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BulletBlastBarrageWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.DangiriganWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.DoubleShotsWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.JumpShotsWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.SpinningBarrelShotsWrapperGoal;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity;
import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhase;
import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhaseManager;
import xyz.pixelatedw.mineminenomi.api.enums.HakiType;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.SniperTrainerEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TwinBarrelTrainerEntity
        extends TrainerEntity
        implements IHakiTrainer, IRangedAttackMob {

    /**
     * Order matters: the constructor always puts index 0 in the main hand and index 1 in the off
     * hand, and func_82196_d checks the main-hand item against every entry here.
     */
    protected static final List<Supplier<? extends Item>> GUNS = Arrays.asList(new Supplier[] {
            ModWeapons.WALKER,
            () -> ModWeapons.FLINTLOCK.get() });

    /**
     * Built at field initialisation, so it exists before the constructor body and on both sides;
     * the phases themselves are only created in the server-side branch.
     */
    private final NPCPhaseManager phaseManager = new NPCPhaseManager(this);
    private NPCPhase<SniperTrainerEntity> meleePhase;
    private NPCPhase<SniperTrainerEntity> rangePhase;

    public TwinBarrelTrainerEntity(EntityType type, World world) {
        super(type, world, CartMobsHelper.TWIN_BARREL_TEXTURES);

        if (!(world == null) && !world.field_72995_K) {
            // Both phases must exist before the ability goals are added at the end of the
            // constructor, since those goals go straight into rangePhase.
            this.meleePhase = (NPCPhase) new SimplePhase("Melee Phase", this);
            this.rangePhase = (NPCPhase) new SimplePhase("Range Phase", this);

            this.getEntityStats().setFaction(ModValues.CIVILIAN);
            this.getEntityStats().setFightingStyle(CartValues.TWIN_BARREL);
            this.getEntityStats().setRace(ModValues.HUMAN);

            // No random choice is made here: the first gun always goes to the main hand and the
            // second to the off hand.
            ItemStack randomBow = new ItemStack(GUNS.get(0).get());
            this.func_184201_a(EquipmentSlotType.MAINHAND, randomBow);
            randomBow = new ItemStack(GUNS.get(1).get());
            this.func_184201_a(EquipmentSlotType.OFFHAND, randomBow);

            this.setDoriki(2000 + WyHelper.randomWithRange(0, 1000));
            this.setBelly(20 + WyHelper.randomWithRange(0, 20));
            // Toughness gets 12.0 here, lower than the 14.0 that SpearTrainerEntity uses.
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(12.0);

            this.field_70714_bg.func_75776_a(1, (Goal) new SwimGoal(this));
            this.field_70714_bg.func_75776_a(3, (Goal) new WaterAvoidingRandomWalkingGoal(this, 0.8D));
            this.field_70714_bg.func_75776_a(5, (Goal) new LookAtGoal(this, PlayerEntity.class, 8.0F));
            this.field_70714_bg.func_75776_a(5, (Goal) new LookRandomlyGoal(this));
            this.field_70715_bh.func_75776_a(2, (Goal) new HurtByTargetGoal(this, new Class[0]));
            this.field_70715_bh.func_75776_a(2, (Goal) new NearestAttackableTargetGoal(this, MonsterEntity.class, true, true));
            this.field_70714_bg.func_75776_a(0, (Goal) new SprintTowardsTargetGoal(this));
            this.field_70714_bg.func_75776_a(1, (Goal) new ImprovedMeleeAttackGoal(this, 1.2D, true));
            // Dash dodging uses 120 and 4.0 here, where the spear trainer passes 160 and 3.0.
            this.field_70714_bg.func_75776_a(0, (Goal) new DashDodgeTargetGoal(this, 120F, 4.0F));

            // The weights total 15, so each of the first three abilities carries 3/15 (one fifth)
            // of the weight and each of the last three carries 2/15. Five goals are requested from
            // the six entries, and each drawn goal is added to rangePhase rather than directly to
            // field_70714_bg.
            WeightedList<Supplier<Goal>> goals = new WeightedList();
            goals.addEntry(() -> new SpinningBarrelShotsWrapperGoal(this), 3F);
            goals.addEntry(() -> new BulletBlastBarrageWrapperGoal(this), 3F);
            goals.addEntry(() -> new DangiriganWrapperGoal(this), 3F);
            goals.addEntry(() -> new DoubleShotsWrapperGoal(this), 2F);
            goals.addEntry(() -> new JumpShotsWrapperGoal(this), 2F);
            goals.addEntry(() -> new BackFlipWrapperGoal(this), 2F);
            MobsHelper.getRandomizedGoals(this, 5, goals).forEach(goal -> this.rangePhase.addGoal(2, goal));

            MobsHelper.addBusoshokuHaki(this, 100);
            // Set last, after rangePhase has received its goals, so the entity starts out in its
            // ranged phase.
            this.phaseManager.setPhase(this.rangePhase);
        }
    }

    /**
     * A true isRanged selects rangePhase and false selects meleePhase. This class adds no goals to
     * meleePhase.
     */
    private void onStyleSwitched(LivingEntity entity, boolean isRanged) {
        if (isRanged)
            this.phaseManager.setPhase(this.rangePhase);
        else
            this.phaseManager.setPhase(this.meleePhase);
    }

    /**
     * Each call hands control to the phase manager, which advances whichever phase is current.
     */
    public void func_70619_bc() {
        this.phaseManager.tick();
    }

    /**
     * Fires only when the main-hand item is one of the GUNS; otherwise nothing is
     * spawned. A normal bullet deals 5 damage. Above normal difficulty it is replaced by a
     * kairoseki bullet dealing 7.
     */
    public void func_82196_d(LivingEntity target, float velocity) {
        // The main-hand item is compared with each gun supplier's current item. A bullet from
        // anything else in that hand, including one of the guns held only in the off hand, is
        // never created.
        if ((func_184614_ca() != null) && GUNS.stream().anyMatch(gun -> func_184614_ca().func_77973_b().equals(gun.get()))) {
            AbilityProjectileEntity proj = new NormalBulletProjectile(this.field_70170_p, this);
            proj.setDamage(5.0F);
            // The normal bullet is built first and then discarded without being spawned when the
            // difficulty check passes, so exactly one projectile is spawned per qualifying call.
            if (isAboveNormalDifficulty()) {
                proj = new KairosekiBulletProjectile(this.field_70170_p, this);
                proj.setDamage(7.0F);
            }
            // The shot is aimed from this entity's own field_70125_A and field_70177_z values, so
            // the target and velocity parameters do not affect the shot.
            proj.func_234612_a_(this, this.field_70125_A, this.field_70177_z, 0.0F, 2.0F, 0.0F);
            this.field_70170_p.func_217376_c(proj);
        }
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Same layout as SpearTrainerEntity, but the third and fifth values are lower (8 and 15
        // instead of 12 and 18). 0.30000001192092896 is 0.3f widened to double.
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.30000001192092896D)
                .func_233815_a_(Attributes.field_233823_f_, 8.0D)
                .func_233815_a_(Attributes.field_233818_a_, 300.0D)
                .func_233815_a_(Attributes.field_233826_i_, 15.0D);
    }

    protected boolean func_225511_J_() {
        return true;
    }

    /**
     * Returns a new list each time. Only players whose fighting style equals TWIN_BARREL receive
     * CartQuests.TWIN_BARREL_TRIALS; everyone else gets an empty list.
     */
    public List<QuestId> getAvailableQuests(PlayerEntity player) {
        IEntityStats entityProps = (IEntityStats) EntityStatsCapability.get(player);
        QuestDataCapability.get(player);
        List<QuestId> availableQuests = new ArrayList<>();
        if (entityProps.getFightingStyle().equals(CartValues.TWIN_BARREL))
            availableQuests.addAll(CartQuests.TWIN_BARREL_TRIALS.stream().map(reg -> reg).collect(Collectors.toList()));
        return availableQuests;
    }

    /**
     * Matches the busoshoku haki that the constructor grants at 100.
     */
    public HakiType getTrainingHaki() {
        return HakiType.BUSOSHOKU;
    }
}
