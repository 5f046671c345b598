/*
 * Builds a quest-giving trainer mob for the Great Blade fighting style. When constructed with a
 * world whose field_72995_K flag is false, the constructor does all of the following. It sets
 * faction, style and race and dresses the mob in a dyed outfit with one sword picked at random
 * from SWORDS. It rolls doriki and belly, registers fixed movement and targeting goals plus a
 * randomized set drawn from six weighted ability suppliers, and grants Busoshoku haki.
 * createAttributes supplies the base stat map. getAvailableQuests offers the Great Blade trials
 * only to players whose fighting style already matches, and getTrainingHaki reports the same haki
 * type the constructor grants.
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
import net.talsario.cartaddon.init.CartArmors;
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

public class GreatBladeTrainerEntity extends TrainerEntity implements IHakiTrainer
{

    public GreatBladeTrainerEntity(EntityType type, World world)
    {
        super(type, world, CartMobsHelper.GREAT_BLADE_TRAINER_TEXTURES);
        // All stats, equipment, goals and haki below are applied only when a world is given and
        // its field_72995_K flag is false; with a null world or a true flag the entity keeps only
        // what the superclass constructor set.
        if (world != null && !world.field_72995_K)
        {
            this.getEntityStats().setFaction(ModValues.CIVILIAN);
            this.getEntityStats().setFightingStyle(CartValues.GREAT_BLADE);
            this.getEntityStats().setRace(ModValues.HUMAN);
            
            //Hat
            ItemStack hat = new ItemStack((IItemProvider) CartArmors.MIHAWK_OUTFIT_HAT.get());
            // The hex string is turned into a color by WyHelper.hexToRGB, and its getRGB int is
            // stored under "color" inside the stack's "display" child tag, which is what dyes the
            // hat.
            hat.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#d5dfd5").getRGB());
            
            //Shirt
            ItemStack shirt = new ItemStack((IItemProvider) CartArmors.MIHAWK_OUTFIT_CHESTPLATE.get());
            shirt.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#621d2b").getRGB());

            //A sword
            ItemStack randomSword = new ItemStack(SWORDS.get(this.field_70146_Z.nextInt(SWORDS.size())).get());
            // The sword picked just above gets a boolean "isClone" entry set to true in its item
            // tag.
            randomSword.func_196082_o().func_74757_a("isClone", true);
            
            //Armors/Weapons
            this.func_184201_a(EquipmentSlotType.HEAD, hat);
            this.func_184201_a(EquipmentSlotType.CHEST, shirt);
            // Legs and feet use plain default stacks of the outfit items, so unlike the hat and
            // shirt they carry no "display" color.
            this.func_184201_a(EquipmentSlotType.LEGS, CartArmors.MIHAWK_OUTFIT_PANTS.get().func_190903_i());
            this.func_184201_a(EquipmentSlotType.FEET, CartArmors.MIHAWK_OUTFIT_BOOTS.get().func_190903_i());
            this.func_184201_a(EquipmentSlotType.MAINHAND, randomSword);
            
            //Power level
            this.setDoriki(2000D + WyHelper.randomWithRange(0, 1000));
            this.setBelly(20D + WyHelper.randomWithRange(0, 20));
            
            //Attributes
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(14D);
            
            //Movement and combat goals
            this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
            this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
            this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
            this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
            // Both target goals share priority 2: one answers whatever hurt the mob, the other
            // seeks the nearest MonsterEntity; the empty Class array gives HurtByTargetGoal no
            // extra classes.
            this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this, new Class[0]));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MonsterEntity.class, true, true));
            // In the goal selector a lower number wins. Sprinting toward and dash-dodging the
            // target (0) outrank swimming and melee (1), the ability goals (2), wandering (3) and
            // looking around (5).
            this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
            this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
            this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 160.0F, 3.0F));
            
            
            // Entries are Suppliers, so no ability goal object exists until one is called. The
            // weights sum to 13: HollowRequital has 3 and each of the other five has 2.
            WeightedList<Supplier<Goal>> goals = new WeightedList<>();
            goals.addEntry(() -> new HollowRequitalWrapperGoal(this), 3F);
            goals.addEntry(() -> new CrescentMoonWrapperGoal(this), 2F);
            goals.addEntry(() -> new ThousandSlicesWrapperGoal(this), 2F);
            goals.addEntry(() -> new HeavySwingWrapperGoal(this), 2F);
            goals.addEntry(() -> new VoidAscenderWrapperGoal(this), 2F);
            goals.addEntry(() -> new FlamesOnWrapperGoal(this), 2F);
            
            // The six weighted suppliers go to MobsHelper.getRandomizedGoals with a count of 6,
            // and each goal it returns is added to the goal selector at priority 2, the only goals
            // at that priority there.
            MobsHelper.getRandomizedGoals(this, 6, goals).forEach(goal -> 
            {
                this.field_70714_bg.func_75776_a(2, goal);
                
            });
            
            // Gives the mob Busoshoku haki with the value 100, the same haki type getTrainingHaki
            // returns.
            MobsHelper.addBusoshokuHaki(this, 100);
        }
    }

    /**
     * Starts from OPEntity's attribute map and overrides five attributes with fixed base values of
     * 60, 0.3, 12, 300 and 18.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0D)
        		.func_233815_a_(Attributes.field_233821_d_, 0.3D)
        		.func_233815_a_(Attributes.field_233823_f_, 12.0D)
        		.func_233815_a_(Attributes.field_233818_a_, 300.0)
        		.func_233815_a_(Attributes.field_233826_i_, 18D);    
        }
    
    /**
     * Overrides a base-class boolean hook so that it returns true with no condition.
     */
    @Override
    protected boolean func_225511_J_()
    {
        return true;
    }

    @Override
    public List<QuestId> getAvailableQuests(PlayerEntity player)
    {
        // Only the player's fighting style, read from the stats capability, decides which quests
        // are listed.
        IEntityStats entityProps = EntityStatsCapability.get(player);
        QuestDataCapability.get(player);

        // A fresh list is built on every call, so a caller that changes it leaves
        // CartQuests.GREAT_BLADE_TRIALS untouched.
        List<QuestId> availableQuests = new ArrayList<QuestId>();

        /** Script: Check for Great Blade Fighting Style needed for quest access */ 
        boolean hasStyle = entityProps.getFightingStyle().equals(CartValues.GREAT_BLADE);
        // A player whose style differs from CartValues.GREAT_BLADE gets an empty list, not null.
        if(hasStyle)
        {
            // Every entry of GREAT_BLADE_TRIALS is cast to QuestId and appended in list order.
            availableQuests.addAll(CartQuests.GREAT_BLADE_TRIALS.stream().map(reg -> (QuestId) reg).collect(Collectors.toList()));
            }

        return availableQuests;
    }

    @Override
    public HakiType getTrainingHaki() 
    {
        return HakiType.BUSOSHOKU;
    }
    
    /**
     * Candidate main-hand weapons. Because the field is static, it is set before any constructor
     * reads it, even though it is declared last. The constructor picks one with nextInt(3), giving
     * each an equal one-in-three chance. The third entry is a lambda around ModWeapons.YORU.get(),
     * so that item is looked up each time the entry is used.
     */
    protected static final List<Supplier<? extends Item>> SWORDS = Arrays.asList(ModWeapons.BROADSWORD, ModWeapons.SAMEKIRI_BOCHO, () -> ModWeapons.YORU.get());

}
