/*
 * Defines a spear-wielding trainer NPC that offers the spear trial quests and trains busoshoku
 * haki. On the server side only, the constructor sets the entity's faction, fighting style and
 * race, then gives it a random spear and a chest piece. It then rolls its doriki and belly,
 * registers its movement and targeting goals, and adds a random selection of weighted spear
 * ability goals. getAvailableQuests filters quests by the player's fighting style, and
 * createAttributes supplies the attribute values layered on OPEntity's defaults.
 */
package net.talsario.cartaddon.entities.mobs.quests.givers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityType;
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
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.CrescentMoonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.HeavySwingWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.HollowRequitalWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.ThousandSlicesWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.VoidAscenderWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamesOnWrapperGoal;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpearTrainerEntity extends TrainerEntity implements IHakiTrainer {

  public SpearTrainerEntity(EntityType type, World world) {
    super(type, world, CartMobsHelper.SPEAR_TRAINER_TEXTURES);
    // Setup runs only when a world exists and field_72995_K is false, so an instance built with a
    // null world, or on the other side, keeps the parent's defaults and gets no goals or gear.
    if (!(world == null) && !world.field_72995_K) {
      this.getEntityStats().setFaction(ModValues.CIVILIAN);
      this.getEntityStats().setFightingStyle(CartValues.SPEAR);
      this.getEntityStats().setRace(ModValues.HUMAN);
      // SPEARS is static, so it is filled when the class loads, before any constructor runs;
      // nextInt(size) over its 2 entries yields index 0 or 1, so each spear is equally likely.
      ItemStack randomSword = new ItemStack((IItemProvider)SPEARS.get(this.field_70146_Z.nextInt(SPEARS.size())).get());
      // Flags the chosen weapon stack with an isClone boolean set to true before it is equipped.
      randomSword.func_196082_o().func_74757_a("isClone", true);
      ItemStack shirt = new ItemStack((IItemProvider)ModArmors.TOMOE_DRUMS.get());
      func_184201_a(EquipmentSlotType.CHEST, shirt);
      func_184201_a(EquipmentSlotType.MAINHAND, randomSword);
      // Doriki is 2000 plus a roll from WyHelper.randomWithRange(0, 1000); a roll of 400 gives
      // 2400. Belly below works the same way, so a roll of 15 gives 35.
      setDoriki(2000.0D + WyHelper.randomWithRange(0, 1000));
      setBelly(20.0D + WyHelper.randomWithRange(0, 20));
      func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(14.0D);
      this.field_70714_bg.func_75776_a(1, (Goal)new SwimGoal(this));
      this.field_70714_bg.func_75776_a(3, (Goal)new WaterAvoidingRandomWalkingGoal(this, 0.8D));
      this.field_70714_bg.func_75776_a(5, (Goal)new LookAtGoal(this, PlayerEntity.class, 8.0F));
      this.field_70714_bg.func_75776_a(5, (Goal)new LookRandomlyGoal(this));
      // field_70715_bh receives only the targeting goals: retaliating against whatever hurt it,
      // and seeking the nearest MonsterEntity.
      this.field_70715_bh.func_75776_a(2, (Goal)new HurtByTargetGoal(this, new Class[0]));
      this.field_70715_bh.func_75776_a(2, (Goal)new NearestAttackableTargetGoal(this, MonsterEntity.class, true, true));
      // Goal selectors run lower priority numbers first, so sprinting and dash dodging (priority
      // 0) outrank melee (1) and the randomized abilities (2).
      this.field_70714_bg.func_75776_a(0, (Goal)new SprintTowardsTargetGoal(this));
      this.field_70714_bg.func_75776_a(1, (Goal)new ImprovedMeleeAttackGoal(this, 1.2D, true));
      this.field_70714_bg.func_75776_a(0, (Goal)new DashDodgeTargetGoal(this, 160.0F, 3.0F));
      // Entries are suppliers, so an ability goal is only constructed when the helper draws it.
      // The weights total 13, so HollowRequital carries 3/13 of the weight and each other ability
      // carries 2/13.
      WeightedList<Supplier<Goal>> goals = new WeightedList(new Object[0]);
      goals.addEntry(() -> new HollowRequitalWrapperGoal(this), 3.0F);
      goals.addEntry(() -> new CrescentMoonWrapperGoal(this), 2.0F);
      goals.addEntry(() -> new ThousandSlicesWrapperGoal(this), 2.0F);
      goals.addEntry(() -> new HeavySwingWrapperGoal(this), 2.0F);
      goals.addEntry(() -> new VoidAscenderWrapperGoal(this), 2.0F);
      goals.addEntry(() -> new FlamesOnWrapperGoal(this), 2.0F);
      MobsHelper.getRandomizedGoals(this, 6, goals).forEach(goal -> this.field_70714_bg.func_75776_a(2, goal));
      // Gives this trainer busoshoku haki at 100, matching the haki type that getTrainingHaki
      // reports.
      MobsHelper.addBusoshokuHaki(this, 100);
    }
  }

  public static AttributeModifierMap.MutableAttribute createAttributes() {
    // Overrides five attributes on top of OPEntity's set with 60, 0.3, 12, 300 and 18; other
    // attributes keep the OPEntity values.
    return OPEntity.createAttributes()
        .func_233815_a_(Attributes.field_233819_b_, 60.0D)
        .func_233815_a_(Attributes.field_233821_d_, 0.3D)
        .func_233815_a_(Attributes.field_233823_f_, 12.0D)
        .func_233815_a_(Attributes.field_233818_a_, 300.0D)
        .func_233815_a_(Attributes.field_233826_i_, 18.0D);
  }

  protected boolean func_225511_J_() {
    return true;
  }

  /**
   * Builds a fresh list on each call. A player whose fighting style is SPEAR gets every entry of
   * CartQuests.SPEAR_TRIALS; any other style gets an empty list.
   */
  public List<QuestId> getAvailableQuests(PlayerEntity player) {
    IEntityStats entityProps = (IEntityStats)EntityStatsCapability.get(player);
    QuestDataCapability.get(player);
    List<QuestId> availableQuests = new ArrayList<>();
    if (entityProps.getFightingStyle().equals(CartValues.SPEAR))
      availableQuests.addAll(CartQuests.SPEAR_TRIALS.stream().map(reg -> reg).collect(Collectors.toList()));

    return availableQuests;
  }

  /**
   * Always BUSOSHOKU, the same haki that the constructor grants.
   */
  public HakiType getTrainingHaki() {
    return HakiType.BUSOSHOKU;
  }

  /**
   * The constructor picks from this list by its size, so any supplier added here joins the random
   * draw with equal odds.
   */
  protected static final List<Supplier<? extends Item>> SPEARS = Arrays.asList(new Supplier[] {
          ModWeapons.SPEAR,
          () -> ModWeapons.NONOSAMA_TRIDENT.get() });
}
