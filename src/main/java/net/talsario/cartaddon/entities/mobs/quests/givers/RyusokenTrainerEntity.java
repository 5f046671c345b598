/*
 * Defines a quest-giving trainer mob for the Ryusoken style, built in the constructor like the
 * Nitoryu trainer but with no equipment. It applies brawler modifiers instead, fixes toughness,
 * and draws from eight Ryusoken ability goals. createAttributes gives it base values over
 * OPEntity's defaults, getAvailableQuests offers the Ryusoken trials only to players of that
 * style, and getTrainingHaki matches the Busoshoku Haki granted at construction.
 */
package net.talsario.cartaddon.entities.mobs.quests.givers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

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
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.DancingDragonSlamWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.DragonsLawnmowerWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.DragonsWrathWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.PenetratingClawsWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.PreciseClawStrikesWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.RyuNoIbukiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.RyuNoKagizumeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.TalonRushWrapperGoal;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RyusokenTrainerEntity extends TrainerEntity implements IHakiTrainer
{
    public RyusokenTrainerEntity(EntityType type, World world)
    {
        super(type, world, CartMobsHelper.RYUSOKEN_TRAINER_TEXTURES);
        // All setup is gated on a non-null world whose field_72995_K flag is false; otherwise
        // stats, modifiers and goals are never added.
        if (world != null && !world.field_72995_K) 
            {

                this.getEntityStats().setFaction(ModValues.CIVILIAN);
                this.getEntityStats().setFightingStyle(CartValues.RYUSOKEN);
                this.getEntityStats().setRace(ModValues.HUMAN);

                // Doriki is 2000 plus a roll from WyHelper.randomWithRange(0, 1000), so a roll of
                // 700 gives 2700; belly works the same from 20, so a roll of 12 gives 32.
                this.setDoriki(2000.0D + (double)WyHelper.randomWithRange(0, 1000));
                this.setBelly(20.0D + (double)WyHelper.randomWithRange(0, 20));
                
                // Brawler modifiers from FightingStyleHelper are applied before the toughness base
                // value is set to 12, and no equipment is set anywhere in this constructor.
                FightingStyleHelper.applyBrawlerModifiers(this);
                this.func_110148_a( ModAttributes.TOUGHNESS.get()).func_111128_a(12D);

                this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
                this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
                this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
                this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));

                this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
                this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, MonsterEntity.class, true, true));
                
                // Sprinting toward the target and dash-dodging carry 0, the lowest number here,
                // while melee shares 1 with swimming.
                this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
		this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2, true));
                this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 200.0f, 2.5f));

                // Each entry is a Supplier, so goals are built per draw and bound to this entity;
                // weights total 3*3 + 5*2 = 19.
                WeightedList<Supplier<Goal>> attacks = new WeightedList<>();
                attacks.addEntry(() -> new PenetratingClawsWrapperGoal(this), 3);
                attacks.addEntry(() -> new PreciseClawStrikesWrapperGoal(this), 3);
                attacks.addEntry(() -> new RyuNoIbukiWrapperGoal(this), 3);
                attacks.addEntry(() -> new RyuNoKagizumeWrapperGoal(this), 2);
                attacks.addEntry(() -> new TalonRushWrapperGoal(this), 2);
                attacks.addEntry(() -> new DancingDragonSlamWrapperGoal(this), 2);
                attacks.addEntry(() -> new DragonsLawnmowerWrapperGoal(this), 2);
                attacks.addEntry(() -> new DragonsWrathWrapperGoal(this), 2);
                // Requests 8 goals from a list of exactly 8 entries and adds every returned goal
                // with the number 2.
                MobsHelper.getRandomizedGoals(this, 8, attacks).forEach((g) ->
                this.field_70714_bg.func_75776_a(2, g));
                // Grants Busoshoku Haki with the value 100, matching getTrainingHaki.
                MobsHelper.addBusoshokuHaki(this, 100);
            }

    }

    /**
     * Same five overrides as the Nitoryu trainer, except that 0.3 is written as an exact double
     * and the third attribute is 11 instead of 6.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D)
                .func_233815_a_(Attributes.field_233823_f_, 11.0D)
                .func_233815_a_(Attributes.field_233818_a_, 300.0D)
                .func_233815_a_(Attributes.field_233826_i_, 15.0D);
    }

    protected boolean func_225511_J_()
    {
        return true;
    }

    @Override
    public List<QuestId> getAvailableQuests(PlayerEntity player) {
            // A new list is returned on each call and stays empty unless the player's fighting
            // style equals CartValues.RYUSOKEN.
            IEntityStats entityProps = EntityStatsCapability.get(player);
            List<QuestId> availableQuests = new ArrayList<>();
            if (entityProps.getFightingStyle().equals(CartValues.RYUSOKEN)) {
                    // addAll copies the trial entries, so changes to the returned list leave
                    // CartQuests.RYUSOKEN_TRIALS untouched.
                    availableQuests.addAll(CartQuests.RYUSOKEN_TRIALS);
            }
            return availableQuests;
    }

    @Override
    public HakiType getTrainingHaki() {
            // Busoshoku matches the haki added in the constructor.
            return HakiType.BUSOSHOKU;
    }
}
