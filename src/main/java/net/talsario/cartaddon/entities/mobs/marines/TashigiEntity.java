/*
 * Defines a three-phase boss whose fight is assembled in initBoss. That method creates one
 * instance of each ability goal and registers the same instances into several phases, so a
 * cooldown started on a goal carries across phase changes. The challenge difficulty then picks the
 * stats, which extra goals are added and the starting phase: standard starts in the first phase,
 * anything else in the second. Each tick updates two revenge meters on the server. Public start
 * and query methods let other goals move between phases and read the current one.
 */
package net.talsario.cartaddon.entities.mobs.marines;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.NitoryuCounterStrikeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.tashigi.TashigiSwitcherGoal;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartWeapons;

import xyz.pixelatedw.mineminenomi.abilities.rokushiki.RankyakuAbility;
import xyz.pixelatedw.mineminenomi.abilities.swordsman.OTatsumakiAbility;
import xyz.pixelatedw.mineminenomi.abilities.swordsman.SanbyakurokujuPoundHoAbility;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhase;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.PhysicalDamageDealtRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.PhysicalHitRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.RevengeMeter;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.TargetFlyStallingRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.TargetRunningAwayRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeProjectilesGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SelfHealEatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.RankyakuWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.OTatsumakiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.SanbyakurokujuPoundHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.ShiShishiSonsonWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.YakkodoriWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TashigiEntity extends OPBossEntity<TashigiEntity>
{	
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("49f86502-24eb-45f3-8f4c-09fd83898e5e"), "GCD Modifier", -5D, AttributeModifier.Operation.ADDITION);
	/**
	 * The phases are built before initBoss runs, so initBoss can fill them with goals. Only the
	 * goals of the active phase are in play.
	 */
	private final NPCPhase<TashigiEntity> firstPhase = new SimplePhase<TashigiEntity>("First Phase", this);
	private final NPCPhase<TashigiEntity> secondPhase = new SimplePhase<TashigiEntity>("Second Phase", this);
	private final NPCPhase<TashigiEntity> thirdPhase = new SimplePhase<TashigiEntity>("Third Phase", this);
	private static final int STANDARD_PAIN_THRESHOLD = 100;
	private static final int HARD_PAIN_THRESHOLD = 150;
	private static final int PAIN_GUARD_COOLDOWN = 200;
	private static final int KITING_THRESHOLD = 20;
	/**
	 * Filled by the physical hit and physical damage checks added in initBoss, ticked in
	 * func_70071_h_, and exposed to other code only through getPainMeter.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	/**
	 * Fed by the fly-stalling and running-away checks added in initBoss. It is ticked here but has
	 * no getter, so only this class touches it.
	 */
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
	
	public TashigiEntity(EntityType<?> type, World world) 
	{
		super(type, world);
	}
	
	/**
	 * Builds the boss for a running challenge and always uses the registered TASHIGI entity type,
	 * whatever type the challenge might otherwise imply.
	 */
	public TashigiEntity(InProgressChallenge challenge)
	{
		super(CartEntities.TASHIGI.get(), challenge);
	}

	@Override
	public void initBoss() 
	{		
		ExtendedWorldData.get();
		
		this.entityStats.setFaction(ModValues.MARINE);
		this.entityStats.setRace(ModValues.HUMAN);
		this.entityStats.setFightingStyle(ModValues.SWORDSMAN);
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(3D);		
		this.func_110148_a(Attributes.field_233827_j_).func_111128_a(2.0D);
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D);
		ItemStack capes = new ItemStack(CartArmors.R_INVERTED_MARINE_CAPTAIN_CAPE.get());
		// Writes a display color tag converted from the hex string to a packed RGB int, so the
		// cape renders in that tint instead of its default color.
		capes.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#f7c4c8").getRGB());
		this.func_184201_a(EquipmentSlotType.CHEST, capes);
		this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(CartWeapons.SHIGURE.get()));
		
		// Shared basic NPC goals are added before any phase-specific goal, so the phases only
		// layer on top of them.
		MobsHelper.addBasicNPCGoals(this);
		
		ShiShishiSonsonWrapperGoal shiShishiSonsonWrapperGoal = new ShiShishiSonsonWrapperGoal(this);
		YakkodoriWrapperGoal yakkodoriWrapperGoal = new YakkodoriWrapperGoal(this);
		SanbyakurokujuPoundHoWrapperGoal sanbyakurokujuPoundHoWrapperGoal = new SanbyakurokujuPoundHoWrapperGoal(this);
		((SanbyakurokujuPoundHoAbility) sanbyakurokujuPoundHoWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 120));
		OTatsumakiWrapperGoal oTatsumakiWrapperGoal = new OTatsumakiWrapperGoal(this);
		((OTatsumakiAbility) oTatsumakiWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200));
		SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
		RankyakuWrapperGoal rankyakuWrapperGoal = new RankyakuWrapperGoal(this);		
		((RankyakuAbility) rankyakuWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 160));
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
		// Goals added straight to the main goal selector, like this one, stay active no matter
		// which phase is set.
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
		
		this.firstPhase.addGoal(1, meleeAttackGoal);
		this.firstPhase.addGoal(3, shiShishiSonsonWrapperGoal);
		this.firstPhase.addGoal(3, oTatsumakiWrapperGoal);
		this.firstPhase.addGoal(3, soruWrapperGoal);
		this.firstPhase.addGoal(3, geppoWrapperGoal);
		this.firstPhase.addGoal(3, rankyakuWrapperGoal);
		// The same Kamie instance goes into all three phases at priority 0, so its state persists
		// across phase changes.
		KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
		this.firstPhase.addGoal(0, kamieWrapper);
		ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
		((ImprovedChargedPunchAbility) chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200));
		
		// Pain grows from both the number of physical hits and the physical damage dealt; the
		// constructor arguments are passed as given.
		this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
		this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
		
		// Kiting builds up when the target stalls in the air or runs away; 10.0F is the value
		// handed to the running-away check.
		this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
		this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));
	
		// The switcher is registered in the main selector rather than in a phase, so it keeps
		// running after every phase change and can trigger startSecondPhase or startThirdPhase.
		this.field_70714_bg.func_75776_a(0, new TashigiSwitcherGoal(this));
		this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
		this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
		// In the first phase both dodge goals get 400F and 2F. Later phases lower the first value
		// (300 or 250, then 200) and raise the second (2.5, then 4).
		this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400F, 2F));
		this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 400F, 2F));
		
		this.secondPhase.addGoal(1, meleeAttackGoal);
		this.secondPhase.addGoal(3, shiShishiSonsonWrapperGoal);
		this.secondPhase.addGoal(3, yakkodoriWrapperGoal);
		this.secondPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
		this.secondPhase.addGoal(3, soruWrapperGoal);
		this.secondPhase.addGoal(3, geppoWrapperGoal);
		this.secondPhase.addGoal(3, rankyakuWrapperGoal);
		this.secondPhase.addGoal(0, kamieWrapper);
		this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
		// Full-body hardening sits in the main selector, so it is available in every phase on
		// every difficulty.
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this)); 
		// Standard difficulty gets lower doriki (15000), lower haki exp (120) and GCD 40. It also
		// keeps the earlier values for TOUGHNESS (3) and the field_233827_j_ attribute (2), and it
		// gives the third phase no goals at all.
		if(this.getChallengeInfo().isDifficultyStandard())
		{
			this.entityStats.setDoriki(15000D);	
			this.hakiCapability.setBusoshokuHakiExp(120F);	
			this.hakiCapability.setKenbunshokuHakiExp(120F);	
			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40D);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(6D);
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4D);
			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300F, 2.5F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 300F, 2.5F));
			// Standard difficulty starts in the first phase; the second phase is reached only
			// through startSecondPhase.
			this.getPhaseManager().setPhase(firstPhase);
		}
		else
		{
			// This branch sets TOUGHNESS to 6 and field_233827_j_ to 8 after they were set to 3
			// and 2 above, so the later value is the one that stays. It also raises
			// field_233818_a_ from 350 to 400 and field_233826_i_ from 6 to 20 over the
			// createAttributes values.
			this.entityStats.setDoriki(20000D);			
			this.hakiCapability.setBusoshokuHakiExp(170F);	
			this.hakiCapability.setKenbunshokuHakiExp(170F);	
			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20D);
			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6D);		
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(10D);
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(400.0D);
			this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
			this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16D);
			// Internal destruction is added to the main selector only on this branch, so on harder
			// difficulties it runs in every phase.
			this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
			// Each phase gets its own future-sight instance (a second one is made for the third
			// phase), so their states are not shared.
			this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250F, 2.5F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250F, 2.5F));
			this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 200F, 4F));
			this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 200F, 4F));
			this.thirdPhase.addGoal(0, kamieWrapper);
			this.thirdPhase.addGoal(1, meleeAttackGoal);
			this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
			this.thirdPhase.addGoal(3, shiShishiSonsonWrapperGoal);
			this.thirdPhase.addGoal(3, yakkodoriWrapperGoal);
			this.thirdPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
			this.thirdPhase.addGoal(3, soruWrapperGoal);
			this.thirdPhase.addGoal(3, geppoWrapperGoal);
			this.thirdPhase.addGoal(3, rankyakuWrapperGoal);
			// Back flip and the counter strike are unique to the third phase, which exists only on
			// harder difficulties.
			this.thirdPhase.addGoal(0, new BackFlipWrapperGoal(this));
			this.thirdPhase.addGoal(0, new NitoryuCounterStrikeWrapperGoal(this));
			// Harder difficulties skip the first phase entirely
			this.getPhaseManager().setPhase(secondPhase);
		}
	}
	
	/**
	 * Default attribute values for the entity type, layered on the common OPEntity set. Harder
	 * difficulties overwrite two of them in initBoss.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 60D)
				.func_233815_a_(Attributes.field_233821_d_, 0.28F)
				.func_233815_a_(Attributes.field_233823_f_, 6.0D)
				.func_233815_a_(Attributes.field_233818_a_, 350.0D)
				.func_233815_a_(Attributes.field_233826_i_, 6.0D)
				.func_233815_a_(Attributes.field_233820_c_, 0.3D);
	}
    
    @Override
    public void func_70071_h_()
    {
    	super.func_70071_h_();
    	// The pain and kiting meters advance only on the server side. The client never ticks them,
    	// so any logic reading them should run on the server.
    	if(!this.field_70170_p.field_72995_K) 
    	{
    		this.painMeter.tick();
    		this.kitingMeter.tick();
    	}
    }

	public void startSecondPhase()
    {
    	// Setting the phase swaps the phase-owned goals. Goals in the main selector, such as the
    	// switcher and hardening, are unaffected.
    	this.getPhaseManager().setPhase(secondPhase);
    }
	
	public void startThirdPhase()
    {
    	// On standard difficulty the third phase has no goals added, so switching to it leaves
    	// only the main-selector and basic goals.
    	this.getPhaseManager().setPhase(thirdPhase);
    }
	
	public boolean isFirstPhaseActive()
	{
		// Checks with the phase itself whether it is the active one for this entity; the switcher
		// can use this to avoid re-entering a phase.
		return this.firstPhase.isActive(this);
	}
	
	public boolean isSecondPhaseActive()
	{
		return this.secondPhase.isActive(this);
	}
	
	public boolean isThirdPhaseActive()
	{
		return this.thirdPhase.isActive(this);
	}
	
	public RevengeMeter getPainMeter()
	{
		// Returns the live meter instead of a copy, so callers read and change the same state that
		// func_70071_h_ ticks.
		return this.painMeter;
	}
	
}
