/*
 * A quest-giving trainer NPC that fights as a marksman with one of three sniper weapons and offers
 * marksman trial quests. When its world is present and field_72995_K is false, the constructor
 * sets up its stats, gear and goals and creates a melee phase and a range phase.
 * MeleeRangedStyleSwitchGoal later calls onStyleSwitched, which points phaseManager at one of
 * these phases, and func_70619_bc ticks that manager. RangedAttackGoal in the range phase calls
 * func_82196_d, which fires a bullet only while the main hand holds an item from SNIPER.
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
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.CartMobsHelper;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.init.CartWeapons;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.MeleeRangedStyleSwitchGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.IHakiTrainer;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.SniperTrainerEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MarksmenTrainerEntity extends TrainerEntity implements IHakiTrainer, IRangedAttackMob
{
    /**
     * The constructor picks one of these at random, and func_82196_d fires only while the held
     * item equals one of their items. The SENRIKU entry is wrapped in a lambda, so its registry
     * lookup waits until the supplier is called.
     */
    protected static final List<Supplier<? extends Item>> SNIPER = Arrays.asList(CartWeapons.SCOPED_SNIPER, CartWeapons.REINFORCED_SENRIKU, () -> ModWeapons.SENRIKU.get());
	private final NPCPhaseManager phaseManager = new NPCPhaseManager(this);
    private NPCPhase<SniperTrainerEntity> meleePhase;
    private NPCPhase<SniperTrainerEntity> rangePhase;

	public MarksmenTrainerEntity(EntityType type, World world) 
	{
		super(type, world, CartMobsHelper.A_DAGGER_TRAINER_TEXTURES);
	    
		// Stats, equipment, goals and phases are all set up only in this branch. When the branch
		// is skipped, meleePhase and rangePhase stay null and no goals are added.
		if (world != null && !world.field_72995_K)
		{
            this.meleePhase = new SimplePhase("Melee Phase", this);
            this.rangePhase = new SimplePhase("Range Phase", this);
		    this.getEntityStats().setFaction(ModValues.CIVILIAN);
		    this.getEntityStats().setFightingStyle(CartValues.MARKSMEN);
		    this.getEntityStats().setRace(ModValues.HUMAN);

		    // With three entries, nextInt picks index 0, 1 or 2 with equal odds; for example, 1
		    // gives REINFORCED_SENRIKU.
		    ItemStack randomSniper = new ItemStack(SNIPER.get(this.field_70146_Z.nextInt(SNIPER.size())).get());
		    randomSniper.func_196082_o().func_74757_a("isClone", true);
		    this.func_184201_a(EquipmentSlotType.MAINHAND, randomSniper);

		    // Doriki is 2000 plus a value that randomWithRange draws from 0 to 1000, and belly is
		    // likewise 20 plus a value from 0 to 20.
		    this.setDoriki(2000 + WyHelper.randomWithRange(0, 1000));
		    this.setBelly(20 + WyHelper.randomWithRange(0, 20));
		    this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(14);
		    
		    ItemStack capeStack = new ItemStack(ModArmors.PIRATE_CAPTAIN_CAPE.get());
		    capeStack.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#180f34").getRGB());
		    ItemStack bicorneStack = ModArmors.BICORNE.get().func_190903_i();
		    bicorneStack.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#180f34").getRGB());
		    this.func_184201_a(EquipmentSlotType.HEAD, bicorneStack);
		    this.func_184201_a(EquipmentSlotType.CHEST, capeStack);
		    
		    // In a GoalSelector a lower number means a higher priority, so swimming at 1 outranks
		    // wandering at 3 and looking around at 5.
		    this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
	        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
	        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
	        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
	        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
	        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, MonsterEntity.class, true, true));

			// At priority 0, sprinting, dodging and style switching come ahead of every other goal
			// added here.
			this.field_70714_bg.func_75776_a(0, new SprintTowardsTargetGoal(this));
			this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.2D, true));
			this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 160.0F, 3));
			this.field_70714_bg.func_75776_a(0, new MeleeRangedStyleSwitchGoal(this).forceMeleeEmptyHanded().addStyleSwitchEvent(100, this::onStyleSwitched));
			// These goals are handed to the phases rather than added to field_70714_bg directly.
			this.meleePhase.addGoal(1, new ImprovedMeleeAttackGoal(this, 1.15D, true));
			this.meleePhase.addGoal(1, new DashDodgeTargetGoal(this, 40.0F, 6));
			// RangedAttackGoal requires an IRangedAttackMob, which this class implements. With an
			// interval of 60 and a radius of 120, it paces its calls to func_82196_d about once
			// every 60 ticks.
			this.rangePhase.addGoal(1, new RangedAttackGoal(this, 1.0D, 60, 120.0F));
			
            WeightedList<Supplier<Goal>> goals = new WeightedList<>();

		    // Whatever getRandomizedGoals returns for the value 9 and this weighted list is added
		    // to the main selector at priority 2.
		    MobsHelper.getRandomizedGoals(this, 9, goals).forEach(goal -> this.field_70714_bg.func_75776_a(2, goal));

            // Starting in the range phase matches the sniper equipped above.
            this.phaseManager.setPhase(this.rangePhase);
            
            MobsHelper.addBusoshokuHaki(this, 100);
		}
	}

    /**
     * The style switch goal calls this back: true selects rangePhase and false selects meleePhase.
     * The entity argument is not read.
     */
    private void onStyleSwitched(LivingEntity entity, boolean isRanged)
    {
        if (isRanged)
            phaseManager.setPhase(rangePhase);
        else
            phaseManager.setPhase(meleePhase);
    }

    @Override
    public void func_70619_bc()
    {
        this.phaseManager.tick();
    }
	
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		// Builds on OPEntity.createAttributes(), so every base attribute is kept and only these
		// five values are set.
		return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0D).func_233815_a_(Attributes.field_233821_d_, 0.3D).func_233815_a_(Attributes.field_233823_f_, 12.0D).func_233815_a_(Attributes.field_233818_a_, 300.0D).func_233815_a_(Attributes.field_233826_i_, 18.0D);
	}
	
	@Override
	public void func_82196_d(LivingEntity target, float velocity)
	{
	    // A shot happens only if the held item equals one of SNIPER's items. If the weapon is
	    // swapped for anything else, this method does nothing.
	    if (this.func_184614_ca() != null && SNIPER.stream().anyMatch(sniper -> this.func_184614_ca().func_77973_b().equals(sniper.get())))
	    {
    	    AbilityProjectileEntity proj = new NormalBulletProjectile(this.field_70170_p, this);
    	    proj.setDamage(5f);
    	    // A normal bullet with 5 damage is made first. Above normal difficulty it is replaced,
    	    // before spawning, by a kairoseki bullet with 7 damage, so each call adds at most one
    	    // projectile to the world.
    	    if (this.isAboveNormalDifficulty())
    	    {
        	    proj = new KairosekiBulletProjectile(this.field_70170_p, this);
        	    proj.setDamage(7f);
    	    }
    	    // Aim comes from the trainer's own rotation fields rather than from the target's
    	    // position, with a launch speed of 2.0 and zero spread.
    	    proj.func_234612_a_(this, this.field_70125_A, this.field_70177_z, 0.0F, 2.0F, 0.0F);
    	    this.field_70170_p.func_217376_c(proj);
	    }
	}

    @Override
    protected boolean func_225511_J_() 
    {
        return true;
    }

	@Override
	public List<QuestId> getAvailableQuests(PlayerEntity player) 
	{
		IEntityStats entityProps = EntityStatsCapability.get(player);
		QuestDataCapability.get(player);

		List<QuestId> availableQuests = new ArrayList<>();

		// A player with the MARKSMEN fighting style gets every entry of MARKSMEN_TRIALS; any other
		// player gets an empty list.
		if (entityProps.getFightingStyle().equals(CartValues.MARKSMEN)) 
		{
			availableQuests.addAll(CartQuests.MARKSMEN_TRIALS.stream().map(reg -> reg).collect(Collectors.toList()));
		} 
		return availableQuests;
	}
	
	@Override
	public HakiType getTrainingHaki()
	{
		return HakiType.BUSOSHOKU;
	}
}
