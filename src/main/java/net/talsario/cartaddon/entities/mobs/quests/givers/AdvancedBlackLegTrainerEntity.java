/*
 * Sets up a quest-giving trainer mob that fights with kicks, offers trials only to Black Leg
 * players and teaches Busoshoku haki. The constructor does all per-instance setup (faction, style,
 * race, random doriki and belly, toughness, idle, targeting and combat goals, a random set of move
 * goals, haki), while the static createAttributes supplies the base attribute values.
 * getAvailableQuests and getTrainingHaki are queried later and read no state set by the
 * constructor, apart from the player's own stats.
 */
package net.talsario.cartaddon.entities.mobs.quests.givers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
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
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.BeoufBurstWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartConcasseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartDiableJambeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartExtraHachisWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartPartyTableKickCourseWrapperGoal;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity;
import xyz.pixelatedw.mineminenomi.api.enums.HakiType;
import xyz.pixelatedw.mineminenomi.api.helpers.FightingStyleHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.blackleg.AntiMannerKickCourseWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AdvancedBlackLegTrainerEntity extends TrainerEntity implements IHakiTrainer {

    /**
     * Everything after the super call sits behind the world check, so an instance built with a
     * null world, or with field_72995_K true, gets no stats, goals, toughness or haki from this
     * constructor.
     */
    public AdvancedBlackLegTrainerEntity(EntityType type, World world) {
        super(type, world, CartMobsHelper.A_BLACK_LEG_TRAINER_TEXTURES);

        if (world != null && !world.field_72995_K) {
            getEntityStats().setFaction(ModValues.CIVILIAN);
            getEntityStats().setFightingStyle(ModValues.BLACK_LEG);
            getEntityStats().setRace(ModValues.HUMAN);
            // Each roll is added to a fixed base: a doriki roll of 400 gives 2400, and a belly
            // roll of 5 gives 25.
            this.setDoriki(2000 + WyHelper.randomWithRange(0, 1000));
            this.setBelly(20 + WyHelper.randomWithRange(0, 20));

            FightingStyleHelper.applyBrawlerModifiers(this);
            // Toughness is not in createAttributes; it gets 12 here, per instance, after the
            // brawler modifiers have been applied.
            this.func_110148_a((Attribute) (Object) ModAttributes.TOUGHNESS.get()).func_111128_a(12);

            this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
            this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8));
            this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
            this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
            this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this, new Class[0]));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MonsterEntity.class, true, true));

            this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
            this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2, true));
            this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 160.0f, 3.0f));

            // Entries are Suppliers, so a goal object is only built for an entry that gets picked.
            // The weights total 18: four entries carry 3 and three carry 2.
            WeightedList<Supplier<Goal>> goals = new WeightedList<Supplier<Goal>>();
            goals.addEntry(() -> new CartConcasseWrapperGoal(this), 3);
            goals.addEntry(() -> new CartPartyTableKickCourseWrapperGoal(this), 3);
            goals.addEntry(() -> new AntiMannerKickCourseWrapperGoal(this), 3);
            goals.addEntry(() -> new GeppoWrapperGoal(this), 2);
            goals.addEntry(() -> new CartExtraHachisWrapperGoal(this), 2);
            goals.addEntry(() -> new CartDiableJambeWrapperGoal(this), 2);
            goals.addEntry(() -> new BeoufBurstWrapperGoal(this), 3);
            // Seven picks are requested from exactly seven entries, and every goal returned is
            // added with the number 2.
            MobsHelper.getRandomizedGoals(this, 7, goals).forEach(goal -> this.field_70714_bg.func_75776_a(2, goal));

            // The 100 passed here is Busoshoku, the same haki type getTrainingHaki reports.
            MobsHelper.addBusoshokuHaki(this, 100);
        }
    }

    /**
     * This static map is shared by every instance. It starts from OPEntity's defaults and
     * overrides five attributes with fixed values (60, 0.3, 12, 300 and 18).
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0D).func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233823_f_, 12.0D).func_233815_a_(Attributes.field_233818_a_, 300).func_233815_a_(Attributes.field_233826_i_, 18);
    }

    @Override
    protected boolean func_225511_J_() {
        return true;
    }

    /**
     * Builds a new list on each call from the asking player's stats. A Black Leg player gets every
     * quest in CartQuests.A_BLACKLEG_TRIALS, and any other player gets an empty list.
     */
    @Override
    public List<QuestId> getAvailableQuests(PlayerEntity player) {
        IEntityStats entityProps = EntityStatsCapability.get(player);
        List<QuestId> availableQuests = new ArrayList();

        if (entityProps.isBlackLeg()) {
            availableQuests.addAll(CartQuests.A_BLACKLEG_TRIALS);
        }

        return availableQuests;
    }

    /**
     * The result is a constant and does not depend on whether the constructor's setup ran.
     */
    @Override
    public HakiType getTrainingHaki() {
        return HakiType.BUSOSHOKU;
    }
}
