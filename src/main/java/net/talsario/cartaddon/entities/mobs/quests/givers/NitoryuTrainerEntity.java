/*
 * Defines a quest-giving trainer mob whose server-side setup all happens in the constructor. The
 * constructor gives it civilian and human stats with the Nitoryu style and equips both hands from
 * the static SWORDS list. It then rolls doriki and belly, fixes toughness, and registers movement,
 * targeting, melee and a randomized set of Nitoryu ability goals plus Busoshoku Haki.
 * createAttributes layers base values over OPEntity's defaults. getAvailableQuests offers the
 * Nitoryu trials only to players of that style, and getTrainingHaki reports the same haki the
 * constructor grants.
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
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.MagumaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.MixedBumakiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.NanahyakunijuPoundHoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.NitoryuCounterStrikeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.NitoryuIaiRashmonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.ParadiseTotsukaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.SaiKuruWrapperGoal;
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
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NitoryuTrainerEntity extends TrainerEntity implements IHakiTrainer
{
    public NitoryuTrainerEntity(EntityType type, World world)
    {
        super(type, world, CartMobsHelper.NITORYU_TRAINER_TEXTURES);
        // All setup is gated on a non-null world whose field_72995_K flag is false; otherwise the
        // entity keeps only what the superclass constructor set, with no stats, equipment or goals
        // from this block.
        if (world != null && !world.field_72995_K) 
            {

                this.getEntityStats().setFaction(ModValues.CIVILIAN);
                this.getEntityStats().setFightingStyle(CartValues.NITORYU);
                this.getEntityStats().setRace(ModValues.HUMAN);

                ItemStack randomSword;
                // Swords come from fixed positions in SWORDS, index 0 to the main hand and index 1
                // to the off hand, so the pair is the same on every spawn.
                randomSword = new ItemStack(SWORDS.get(0).get());
                // Each hand gets a fresh ItemStack marked with the boolean tag isClone=true before
                // it is equipped, so the two hands never share one stack.
                randomSword.func_196082_o().func_74757_a("isClone",true);
                this.func_184201_a(EquipmentSlotType.MAINHAND, randomSword);
                randomSword = new ItemStack(SWORDS.get(1).get());
                randomSword.func_196082_o().func_74757_a("isClone",true);
                this.func_184201_a(EquipmentSlotType.OFFHAND, randomSword);

                // Doriki is 2000 plus a roll from WyHelper.randomWithRange(0, 1000), so a roll of
                // 400 gives 2400; belly follows the same pattern from 20, so a roll of 5 gives 25.
                this.setDoriki(2000.0D + (double)WyHelper.randomWithRange(0, 1000));
                this.setBelly(20.0D + (double)WyHelper.randomWithRange(0, 20));
                // Toughness is set to a fixed 12, independent of the doriki roll.
                this.func_110148_a( ModAttributes.TOUGHNESS.get()).func_111128_a(12D);

                this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
                this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
                this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
                this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));

                this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
                this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, MonsterEntity.class, true, true));
                
                // Sprinting toward the target and dash-dodging are registered with 0, a lower
                // number than every other goal, while the melee goal shares 1 with swimming.
                this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
		this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2, true));
                this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 200.0f, 2.5f));

                // Entries hold Suppliers rather than goals, so a goal instance bound to this
                // entity is only built when MobsHelper draws it; the weights total 3*3 + 4*2 = 17.
                WeightedList<Supplier<Goal>> attacks = new WeightedList<>();
                attacks.addEntry(() -> new NitoryuIaiRashmonWrapperGoal(this), 3);
                attacks.addEntry(() -> new SaiKuruWrapperGoal(this), 3);
                attacks.addEntry(() -> new NanahyakunijuPoundHoWrapperGoal(this), 3);
                attacks.addEntry(() -> new MagumaWrapperGoal(this), 2);
                attacks.addEntry(() -> new NitoryuCounterStrikeWrapperGoal(this), 2);
                attacks.addEntry(() -> new ParadiseTotsukaWrapperGoal(this), 2);
                attacks.addEntry(() -> new MixedBumakiWrapperGoal(this), 2);
                // Asks for 7 goals from a list of exactly 7 entries, and every goal returned is
                // added with the same number, 2.
                MobsHelper.getRandomizedGoals(this, 7, attacks).forEach((g) ->
                this.field_70714_bg.func_75776_a(2, g));
                // Grants Busoshoku Haki with 100 as the passed value, the same haki type
                // getTrainingHaki reports.
                MobsHelper.addBusoshokuHaki(this, 100);
            }

    }

    /**
     * Starts from OPEntity's attribute builder and overrides five attributes; 0.30000001192092896
     * is exactly the float 0.3f widened to double.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.30000001192092896D)
                .func_233815_a_(Attributes.field_233823_f_, 6.0D)
                .func_233815_a_(Attributes.field_233818_a_, 300.0D)
                .func_233815_a_(Attributes.field_233826_i_, 15.0D);
    }

    protected boolean func_225511_J_()
    {
        return true;
    }

    @Override
    public List<QuestId> getAvailableQuests(PlayerEntity player) {
            // The quest list is built fresh on each call and stays empty unless the player's
            // fighting style equals CartValues.NITORYU.
            IEntityStats entityProps = EntityStatsCapability.get(player);
            QuestDataCapability.get(player);
            List<QuestId> availableQuests = new ArrayList<>();
            if (entityProps.getFightingStyle().equals(CartValues.NITORYU)) {
                    // The trial quests are copied into the new list, so callers may change the
                    // returned list without altering CartQuests.NITORYU_TRIALS.
                    availableQuests.addAll(CartQuests.NITORYU_TRIALS.stream().map(reg -> reg).collect(Collectors.toList()));
            }
            return availableQuests;
    }

    @Override
    public HakiType getTrainingHaki() {
            // Busoshoku is the haki granted in the constructor.
            return HakiType.BUSOSHOKU;
    }

    /**
     * Being static, this list is filled before any constructor runs even though it is declared
     * last, and the constructor needs both index 0 and index 1 to exist. The ENMA entry is wrapped
     * in a lambda so ModWeapons.ENMA.get() resolves only when a sword is created, while
     * AME_NO_HABAKIRI is stored as the supplier itself.
     */
    protected static final List<Supplier<? extends Item>> SWORDS
        = Arrays.asList(ModWeapons.AME_NO_HABAKIRI,
                () -> ModWeapons.ENMA.get());
}
