/*
 * Sets up a quest-giving trainer mob that fights bare-handed, wears a fixed outfit, offers extra
 * trials only to Brawler players and teaches Busoshoku haki. The constructor does all per-instance
 * setup: stats, toughness, idle, targeting and combat goals, three armor pieces, a randomized set
 * of move goals and haki. The static createAttributes supplies the base attribute values shared by
 * all instances. getAvailableQuests filters on the asking player's fighting style, and
 * getTrainingHaki returns a constant.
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
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.BlueHoleWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.FistsOfLoveBarrageWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra.GalaxyImpactWrapperGoal;
import net.talsario.cartaddon.init.CartArmors;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.ChargedPunchWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.GenkotsuMeteorWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.JishinHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SpinningBrawlWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SuplexWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AdvancedBrawlerTrainerEntity extends TrainerEntity implements IHakiTrainer {

    /**
     * All setup after the super call runs only when the world is non-null and its field_72995_K
     * flag is false. Otherwise the entity has no stats, goals, armor or haki from here.
     */
    public AdvancedBrawlerTrainerEntity(EntityType type, World world) {
        super(type, world, CartMobsHelper.A_BRAWLER_TRAINER_TEXTURES);

        if (world != null && !world.field_72995_K) {
            getEntityStats().setFaction(ModValues.CIVILIAN);
            getEntityStats().setFightingStyle(ModValues.BRAWLER);
            getEntityStats().setRace(ModValues.HUMAN);
            // Random bonuses sit on a fixed base: a doriki roll of 750 gives 2750, and a belly
            // roll of 12 gives 32.
            this.setDoriki(2000 + WyHelper.randomWithRange(0, 1000));
            this.setBelly(20 + WyHelper.randomWithRange(0, 20));

            FightingStyleHelper.applyBrawlerModifiers(this);
            // Toughness is given 12 here rather than in createAttributes, after the brawler
            // modifiers have been applied.
            this.func_110148_a((Attribute) (Object) ModAttributes.TOUGHNESS.get()).func_111128_a(12);

            this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
            this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8));
            this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
            this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
            this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this, new Class[0]));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MonsterEntity.class, true, true));

            this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
            this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2, true));
            // Both the sprint and dodge goals use 0, the lowest number passed in this class. The
            // dodge goal takes 160.0 and 3.0 as its two arguments.
            this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 160.0f, 3.0f));

            //Armor
            ItemStack chest = new ItemStack((IItemProvider) CartArmors.R_MARINE_CAPTAIN_CAPE.get());
            // The hex colour is converted through getRGB to a packed int and stored under "color"
            // in the stack's "display" tag before the stack is equipped.
            chest.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#ab336b").getRGB());
            this.func_184201_a(EquipmentSlotType.CHEST, chest);

            ItemStack leg = new ItemStack((IItemProvider) CartArmors.GARP_LEGS.get());
            ItemStack boot = new ItemStack((IItemProvider) CartArmors.GARP_FEET.get());
            // The legs and feet stacks are plain, with no colour tag. The same cape stack object
            // is passed to the chest slot at both calls.
            this.func_184201_a(EquipmentSlotType.CHEST, chest);
            this.func_184201_a(EquipmentSlotType.LEGS, leg);
            this.func_184201_a(EquipmentSlotType.FEET, boot);

            //Moves Goals
            WeightedList<Supplier<Goal>> goals = new WeightedList<Supplier<Goal>>();
            goals.addEntry(() -> new HakaiHoWrapperGoal(this), 3);
            goals.addEntry(() -> new JishinHoWrapperGoal(this), 3);
            goals.addEntry(() -> new ChargedPunchWrapperGoal(this), 3);
            goals.addEntry(() -> new GenkotsuMeteorWrapperGoal(this), 2);
            goals.addEntry(() -> new SpinningBrawlWrapperGoal(this), 2);
            goals.addEntry(() -> new SuplexWrapperGoal(this), 1);
            goals.addEntry(() -> new GalaxyImpactWrapperGoal(this), 3);
            goals.addEntry(() -> new BlueHoleWrapperGoal(this), 2);
            goals.addEntry(() -> new SoruWrapperGoal(this), 2);
            goals.addEntry(() -> new KamieWrapperGoal(this), 2);
            goals.addEntry(() -> new GeppoWrapperGoal(this), 2);
            goals.addEntry(() -> new FistsOfLoveBarrageWrapperGoal(this), 2);
            // Eleven picks are requested from twelve entries, and every goal returned is added
            // with the number 2. How picks are drawn, and whether an entry can repeat, is up to
            // MobsHelper.getRandomizedGoals.
            MobsHelper.getRandomizedGoals(this, 11, goals).forEach(goal -> this.field_70714_bg.func_75776_a(2, goal));

            //Haki
            MobsHelper.addBusoshokuHaki(this, 100);
        }
    }

    /**
     * This static map is shared by all instances and uses the same five overrides on OPEntity's
     * defaults (60, 0.3, 12, 300, 18) as the Black Leg trainer. Randomized values live in the
     * constructor instead.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0D).func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233823_f_, 12.0D).func_233815_a_(Attributes.field_233818_a_, 300).func_233815_a_(Attributes.field_233826_i_, 18);
    }

    @Override
    protected boolean func_225511_J_() {
        return true;
    }

    /**
     * Returns a new list per call. A player whose stats report isBrawler gets all of
     * CartQuests.BRAWLER_EXTRA_TRIALS, and anyone else gets an empty list.
     */
    @Override
    public List<QuestId> getAvailableQuests(PlayerEntity player) {
        IEntityStats entityProps = EntityStatsCapability.get(player);
        List<QuestId> availableQuests = new ArrayList();

        if (entityProps.isBrawler()) {
            availableQuests.addAll(CartQuests.BRAWLER_EXTRA_TRIALS);
        }

        return availableQuests;
    }

    /**
     * The constant BUSOSHOKU matches the haki granted by addBusoshokuHaki in the constructor.
     */
    @Override
    public HakiType getTrainingHaki() {
        return HakiType.BUSOSHOKU;
    }
}
