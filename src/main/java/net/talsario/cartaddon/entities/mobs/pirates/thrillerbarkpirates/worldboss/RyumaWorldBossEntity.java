/*
 * Defines a world-boss mob that fights in three phases, each with its own set of sword, haki and
 * movement goals. initBoss equips the boss, sets its stats, adds the goals every phase uses,
 * builds the goal list for each phase and starts it in the first phase. Each tick, on the side
 * where field_72995_K is false, the pain and kiting meters advance. The move to the second phase
 * is made through startSecondPhase. The move to the third happens on its own in the tick once the
 * boss's health falls low while the second phase is active. Both phase changes clear haki overuse.
 */
package net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.MagumaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.NitoryuCounterStrikeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.NitoryuIaiRashmonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.ryuma.RyumaWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.HiryuKaenWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.OTatsumakiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.SanbyakurokujuPoundHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.ShiShishiSonsonWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.YakkodoriWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

/**
 * The boss entity. It keeps one object per phase and two revenge meters, and the phase objects
 * decide which of the goals built in initBoss are in play.
 */
@SuppressWarnings("unchecked")
public class RyumaWorldBossEntity extends OPBossEntity<RyumaWorldBossEntity>
{

	/**
	 * Uses a fixed UUID so that startSecondPhaseEvent can find out whether this exact modifier is
	 * already on the GCD attribute. As an ADDITION of -5, it takes the GCD value of 20 given in
	 * initBoss down to 15.
	 */
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("341b41b8-00fd-4614-9a34-b1588c68c853"), "GCD Modifier", -5.0D, AttributeModifier.Operation.ADDITION);
	
    /**
     * These are the two values painThreshold can hold: the field starts at the standard one, and
     * initBoss replaces it with the hard one.
     */
    private static final int STANDARD_PAIN_THRESHOLD = 100;
    private static final int HARD_PAIN_THRESHOLD = 150;
    private final static int PAIN_GUARD_COOLDOWN = 200;
    
    private static final int KITING_THRESHOLD = 20;
    
    /**
     * The first phase has no start event. The second and third phases pass in method references to
     * the private event methods at the end of the class.
     */
    private final NPCPhase<RyumaWorldBossEntity> firstPhase = new SimplePhase("First Phase", this);
    private final NPCPhase<RyumaWorldBossEntity> secondPhase = new SimplePhase("Second Phase", this, this::startSecondPhaseEvent);
    private final NPCPhase<RyumaWorldBossEntity> thirdPhase = new SimplePhase("Third Phase", this, this::startThirdPhaseEvent);

    /**
     * The checks that feed each meter are added in initBoss, so a meter built here has no checks
     * until that method runs.
     */
    private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
    private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
    
    /**
     * Starts at STANDARD_PAIN_THRESHOLD (100) and becomes HARD_PAIN_THRESHOLD (150) in initBoss.
     */
    private int painThreshold = STANDARD_PAIN_THRESHOLD;

	/**
	 * Builds the boss from an explicit entity type and world.
	 */
	public RyumaWorldBossEntity(EntityType type, World world)
	{
		super(type, world);
	}

	/**
	 * Builds the boss for a running challenge, using the type registered as
	 * CartEntities.RYUMA_WORLD_BOSS.
	 */
	public RyumaWorldBossEntity(InProgressChallenge challenge) 
	{
		super(CartEntities.RYUMA_WORLD_BOSS.get(), challenge);
	}
	
    @SuppressWarnings("rawtypes")
    public void initBoss() 
    {
        // Adds a target goal at priority 5 that picks out TameableEntity instances, so tamed pets
        // can become targets as well as whatever the basic NPC goals select.
        this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, TameableEntity.class, true));
        ExtendedWorldData worldData = ExtendedWorldData.get();
        
        // Adds the boss to the Thriller Bark Pirates group through the world data as a temporary
        // crew member.
        worldData.addTemporaryCrewMember(CartNPCGroups.THRILLER_BARK_PIRATES, this);
        this.entityStats.setFaction(ModValues.PIRATE);
        this.entityStats.setRace(ModValues.HUMAN);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D);
        this.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.SHUSUI.get().func_190903_i());
        this.func_184201_a(EquipmentSlotType.HEAD, CartArmors.RYUMA_HAT.get().func_190903_i());
        this.func_184201_a(EquipmentSlotType.CHEST, CartArmors.RYUMA_CHEST.get().func_190903_i());
        this.func_184201_a(EquipmentSlotType.FEET, CartArmors.RYUMA_FEET.get().func_190903_i());
        // Pain comes from two checks: one counts physical hits with a weight of 1, and the other
        // counts physical damage dealt.
        this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
        this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
        MobsHelper.addBasicNPCGoals(this);
        // The phase switcher and the two goals added straight to field_70714_bg (jump-out-of-hole
        // here and internal destruction below) sit outside the phase objects. They therefore stay
        // in place whichever phase is current.
        this.field_70714_bg.func_75776_a(0, (Goal)new RyumaWorldBossPhaseSwitcherGoal(this));
        // A single melee goal instance is shared by all three phases.
        ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal((MobEntity)this, 1.0D, true);
        this.field_70714_bg.func_75776_a(0, (Goal)new JumpOutOfHoleGoal(this));
        // The boss enters the first phase here, before any goals have been added to the phase
        // objects further down.
        this.getPhaseManager().setPhase(this.firstPhase);
        this.entityStats.setDoriki(30000.0D);
        this.hakiCapability.setBusoshokuHakiExp(200.0F);
        this.hakiCapability.setKenbunshokuHakiExp(200.0F);
        // GCD is given 20 here, and the second-phase modifier lowers it to 15 on hard difficulty
        // or above.
        this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0D);
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0D);
        this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(11.0D);
        // The 475 given to field_233818_a_ matches the default for that attribute in
        // createAttributes.
        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(475.0D);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0D);
        this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0D);
        this.painThreshold = HARD_PAIN_THRESHOLD;
        this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
        this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));
        
        ImprovedChargedPunchWrapperGoal improvedChargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
        // The charged punch starts with a 200 cooldown while it is still in no phase. It is only
        // added to phases two and three, so some of that cooldown may already have run out by the
        // time it can be used.
        improvedChargedPunchWrapperGoal.getAbility().getComponent(ModAbilityKeys.COOLDOWN)
                .ifPresent(comp -> comp.startCooldown(this, 200.0F));
        // Each ability goal below is built once and added to several phases. Any state a goal
        // object holds, such as a cooldown, therefore carries over when the phase changes.
        KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
        this.field_70714_bg.func_75776_a(0, (Goal)new BusoshokuHakiInternalDestructionWrapperGoal(this));
        ShiShishiSonsonWrapperGoal shiShishiSonsonWrapperGoal = new ShiShishiSonsonWrapperGoal(this);
        OTatsumakiWrapperGoal oTatsumakiWrapperGoal = new OTatsumakiWrapperGoal(this);
        YakkodoriWrapperGoal yakkodoriWrapperGoal = new YakkodoriWrapperGoal(this);
        SanbyakurokujuPoundHoWrapperGoal sanbyakurokujuPoundHoWrapperGoal = new SanbyakurokujuPoundHoWrapperGoal(this);
        HiryuKaenWrapperGoal hiryuKaenWrapperGoal = new HiryuKaenWrapperGoal(this);
        NitoryuIaiRashmonWrapperGoal nitoryuIaiRashmonWrapperGoal = new NitoryuIaiRashmonWrapperGoal(this);
        NitoryuCounterStrikeWrapperGoal nitoryuCounterStrikeWrapperGoal = new NitoryuCounterStrikeWrapperGoal(this);
        MagumaWrapperGoal magumaWrapperGoal = new MagumaWrapperGoal(this);
        GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
        
        this.firstPhase.addGoal(3, (Goal)meleeAttackGoal);
        this.firstPhase.addGoal(3, (Goal)shiShishiSonsonWrapperGoal);
        this.firstPhase.addGoal(3, (Goal)yakkodoriWrapperGoal);
        this.firstPhase.addGoal(3, (Goal)magumaWrapperGoal);
        this.firstPhase.addGoal(3, (Goal)geppoWrapperGoal);
        // The dodge goals get a new instance in each phase, with their second argument rising from
        // 2.0 to 2.5 to 3.0 and their first argument dropping from 300 to 250 after the first
        // phase. Priority 0 ranks them ahead of the priority-3 attacks.
        this.firstPhase.addGoal(0, (Goal)new DashDodgeProjectilesGoal(this, 300.0F, 2.0F));
        this.firstPhase.addGoal(0, (Goal)new DashDodgeTargetGoal(this, 300.0F, 2.0F));
        // The second phase adds future sight, Kamie, the charged punch, O Tatsumaki, Hiryu Kaen
        // and the counter strike on top of the first phase's attacks.
        this.secondPhase.addGoal(3, (Goal)meleeAttackGoal);
        this.secondPhase.addGoal(0, (Goal)new KenbunshokuHakiFutureSightWrapperGoal(this));
        this.secondPhase.addGoal(0, (Goal)new DashDodgeProjectilesGoal(this, 250.0F, 2.5F));
        this.secondPhase.addGoal(0, (Goal)new DashDodgeTargetGoal(this, 250.0F, 2.5F));
        this.secondPhase.addGoal(0, (Goal)kamieWrapper);
        this.secondPhase.addGoal(3, (Goal)improvedChargedPunchWrapperGoal);
        this.secondPhase.addGoal(3, (Goal)shiShishiSonsonWrapperGoal);
        this.secondPhase.addGoal(3, (Goal)yakkodoriWrapperGoal);
        this.secondPhase.addGoal(3, (Goal)magumaWrapperGoal);
        this.secondPhase.addGoal(3, (Goal)geppoWrapperGoal);
        this.secondPhase.addGoal(3, (Goal)oTatsumakiWrapperGoal);
        this.secondPhase.addGoal(3, (Goal)hiryuKaenWrapperGoal);
        this.secondPhase.addGoal(3, (Goal)nitoryuCounterStrikeWrapperGoal);
        // The third phase keeps all of the second phase's goals and adds the back flip,
        // Sanbyakurokuju Pound Ho and Iai Rashomon.
        this.thirdPhase.addGoal(3, (Goal)meleeAttackGoal);
        this.thirdPhase.addGoal(0, (Goal)new KenbunshokuHakiFutureSightWrapperGoal(this));
        this.thirdPhase.addGoal(0, (Goal)new DashDodgeProjectilesGoal(this, 250.0F, 3.0F));
        this.thirdPhase.addGoal(0, (Goal)new DashDodgeTargetGoal(this, 250.0F, 3.0F));
        this.thirdPhase.addGoal(0, (Goal)kamieWrapper);
        this.thirdPhase.addGoal(3, (Goal)improvedChargedPunchWrapperGoal);
        this.thirdPhase.addGoal(3, (Goal)new BackFlipWrapperGoal(this));
        this.thirdPhase.addGoal(3, (Goal)improvedChargedPunchWrapperGoal);
        this.thirdPhase.addGoal(3, (Goal)shiShishiSonsonWrapperGoal);
        this.thirdPhase.addGoal(3, (Goal)yakkodoriWrapperGoal);
        this.thirdPhase.addGoal(3, (Goal)magumaWrapperGoal);
        this.thirdPhase.addGoal(3, (Goal)geppoWrapperGoal);
        this.thirdPhase.addGoal(3, (Goal)oTatsumakiWrapperGoal);
        this.thirdPhase.addGoal(3, (Goal)hiryuKaenWrapperGoal);
        this.thirdPhase.addGoal(3, (Goal)nitoryuCounterStrikeWrapperGoal);
        this.thirdPhase.addGoal(3, (Goal)sanbyakurokujuPoundHoWrapperGoal);
        this.thirdPhase.addGoal(3, (Goal)nitoryuIaiRashmonWrapperGoal);
    }
    
    /**
     * Starts from the OPEntity defaults and overrides five attributes. The float 0.28 is widened
     * to double, which is why it reads as 0.28000000119209288.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() 
    {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0D)
        		.func_233815_a_(Attributes.field_233821_d_, (double)0.28000000119209288F)
                 .func_233815_a_(Attributes.field_233823_f_, 11.0D)
                 .func_233815_a_(Attributes.field_233818_a_, 475.0D)
                 .func_233815_a_(Attributes.field_233820_c_, 0.2); // Knockback Resistance
    }
    
    /* Pain */
    
    public RevengeMeter getPainMeter() 
    {
        // This is the only way for other code to reach a meter, since kitingMeter has no getter.
        return painMeter;
    }
    
    
    /* Tick */
    
    @Override
    public void func_70071_h_() 
    {
        // The meters are ticked only when field_72995_K is false, right after the parent tick.
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) {
            this.painMeter.tick();
            this.kitingMeter.tick();
        }
        
        // 2nd Phase Logic
        if (this.getPhaseManager().getCurrentPhase() != null && this.getPhaseManager().getCurrentPhase() == secondPhase 
        		&& this.func_110143_aJ()<this.func_110138_aP()*0.35F)
        {
	        // This runs only while secondPhase is current and func_110143_aJ() is below 35% of
	        // func_110138_aP(). For example, if func_110138_aP() returns 475, the cutoff is
	        // 166.25, so 166 triggers the switch and 167 does not. Once thirdPhase is set, the
	        // first part of the condition fails, so the switch happens only once.
	        IHakiData hakiProps = (IHakiData)HakiDataCapability.get((LivingEntity)this);
	        hakiProps.setHakiOveruse(0);
	        this.getPhaseManager().setPhase(thirdPhase);
        }
    }

    /* Phases */
    
    public void startSecondPhase() {
        // Overuse is reset before the phase change, so the boss starts the second phase with no
        // carried-over haki overuse.
        IHakiData hakiProps = (IHakiData)HakiDataCapability.get((LivingEntity)this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(secondPhase);
    }

    public void startThirdPhase() {
        // Does the same as the automatic switch in the tick and can be called directly to jump to
        // the third phase.
        IHakiData hakiProps = (IHakiData)HakiDataCapability.get((LivingEntity)this);
        hakiProps.setHakiOveruse(0);
        this.getPhaseManager().setPhase(thirdPhase);
    }
    
    /**
     * These three methods ask the matching phase object whether it is active for this entity,
     * which lets goals such as the phase switcher test the current phase.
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
    
    /* Phases Events */
    
    private void startSecondPhaseEvent(MobEntity entity) 
    {
        // The GCD cut applies only on hard difficulty or above. On lower difficulties the second
        // phase keeps the GCD value of 20.
        if (this.isDifficultyHardOrAbove()) 
        {
            ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
            // Checking for GCD_MOD first means that entering the second phase again never adds the
            // same UUID modifier twice. Checking for null covers an entity that has no GCD
            // attribute instance.
            if (attr != null && !attr.func_180374_a(GCD_MOD)) {
                attr.func_233767_b_(GCD_MOD);
            }
        }
    }
    
    /**
     * Supplied to thirdPhase's constructor as its event and does nothing, so any third-phase
     * changes come only from its goal list and the overuse reset.
     */
    private void startThirdPhaseEvent(MobEntity entity) {}
}
