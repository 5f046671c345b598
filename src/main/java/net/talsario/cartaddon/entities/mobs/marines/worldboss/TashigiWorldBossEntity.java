/*
 * A three-phase swordsman world boss. initBoss sets its faction, gear, stats and attributes,
 * builds each phase's goal list, and starts it in the first phase. Many goal instances are shared
 * between phases, so the abilities they hold, and their cooldowns, carry over when the phase
 * changes. Each server tick advances two revenge meters fed by hit, damage, fly-stalling and
 * running-away checks. The second phase gives way to the third once health drops below 35%. Every
 * phase change made here clears haki overuse first.
 */
package net.talsario.cartaddon.entities.mobs.marines.worldboss;

import java.awt.Color;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.NitoryuCounterStrikeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.tashigi.TashigiWorldBossPhaseSwitcherGoal;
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
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeProjectilesGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SelfHealEatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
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

public class TashigiWorldBossEntity extends OPBossEntity<TashigiWorldBossEntity> {
	/**
	 * Each phase is its own goal set, and the boss moves between them through its phase manager.
	 */
	private final NPCPhase<TashigiWorldBossEntity> firstPhase = new SimplePhase("First Phase", this);
	private final NPCPhase<TashigiWorldBossEntity> secondPhase = new SimplePhase("Second Phase", this);
	private final NPCPhase<TashigiWorldBossEntity> thirdPhase = new SimplePhase("Third Phase", this);
	private static final int STANDARD_PAIN_THRESHOLD = 100;
	/**
	 * Integer arithmetic multiplies before dividing, so HARD_PAIN_THRESHOLD is 100 * 150 / 100 =
	 * 150 and KITING_THRESHOLD is 100 * 20 / 100 = 20, with no fraction lost.
	 */
	private static final int HARD_PAIN_THRESHOLD = STANDARD_PAIN_THRESHOLD * 150 / 100;
	private static final int PAIN_GUARD_COOLDOWN = 200;
	private static final int KITING_THRESHOLD = STANDARD_PAIN_THRESHOLD * 20 / 100;
	/**
	 * Both meters tick only in the server branch of the tick method. painMeter is reachable
	 * through getPainMeter, while kitingMeter has no accessor.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
	
	/**
	 * Constructor used when the entity type creates the boss. The challenge constructor below
	 * fixes the type to the registered TASHIGI_WORLD_BOSS instead.
	 */
	public TashigiWorldBossEntity(EntityType type, World world) {
		super(type, world);
	}
	
	@SuppressWarnings("rawtypes")
	public TashigiWorldBossEntity(InProgressChallenge challenge) {
		super(CartEntities.TASHIGI_WORLD_BOSS.get(), challenge);
	}
	
	public void initBoss() {
		// Priority 5 target goal for the nearest TameableEntity; the true flag makes the goal
		// require line of sight.
		this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, TameableEntity.class, true));
		// The alpha of 200 makes the haoshoku colour partly transparent.
		hakiCapability.setHaoshokuHakiColour(new Color(255, 179, 249, 200).getRGB());
		ExtendedWorldData.get();
		this.entityStats.setFaction(ModValues.PIRATE);
        this.entityStats.setRace(ModValues.HUMAN);
		this.entityStats.setFightingStyle(ModValues.SWORDSMAN);
		MobsHelper.addBasicNPCGoals(this);
		ItemStack capeStack = new ItemStack(CartArmors.R_INVERTED_MARINE_CAPTAIN_CAPE.get());
		// Stores the hex colour as an RGB int under the color key of the stack's display tag,
		// before the cape is equipped.
		capeStack.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#f7c4c8").getRGB());
		this.func_184201_a(EquipmentSlotType.CHEST, capeStack);
		this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(CartWeapons.SHIGURE.get()));
		// The 1 passed to three checks and the 10.0F passed to the running-away check go straight
		// to those check classes.
		this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
		this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
		this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
		this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));
		
		// These four goals go on the goal selector directly rather than into a phase, so phase
		// changes never swap them out.
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
		this.field_70714_bg.func_75776_a(0, new TashigiWorldBossPhaseSwitcherGoal(this));
		this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
		
		ShiShishiSonsonWrapperGoal shiShishiSonsonWrapperGoal = new ShiShishiSonsonWrapperGoal(this);
		YakkodoriWrapperGoal yakkodoriWrapperGoal = new YakkodoriWrapperGoal(this);
		SanbyakurokujuPoundHoWrapperGoal sanbyakurokujuPoundHoWrapperGoal = new SanbyakurokujuPoundHoWrapperGoal(this);
		((SanbyakurokujuPoundHoAbility)sanbyakurokujuPoundHoWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> {
			comp.startCooldown(this, 120.0F);
		});
		OTatsumakiWrapperGoal oTatsumakiWrapperGoal = new OTatsumakiWrapperGoal(this);
		((OTatsumakiAbility)oTatsumakiWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> {
			comp.startCooldown(this, 200.0F);
		});
		SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
		RankyakuWrapperGoal rankyakuWrapperGoal = new RankyakuWrapperGoal(this);
		((RankyakuAbility)rankyakuWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> {
			comp.startCooldown(this, 160.0F);
		});
		// This single melee goal instance, like most wrapper goals above, is added to all three
		// phases. Any state it holds is therefore shared rather than rebuilt on a phase change.
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
		
		// In initBoss, field_233818_a_ gets the same base of 350 as createAttributes, while
		// field_233826_i_ is raised from the 6 given there to 20.
		this.entityStats.setDoriki(10000.0D);
		this.hakiCapability.setBusoshokuHakiExp(90.0F);
		this.hakiCapability.setKenbunshokuHakiExp(90.0F);
		this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0D);
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(4.0D);
		this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(10.0D);
		this.func_110148_a(Attributes.field_233818_a_).func_111128_a(350.0D);
		this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
		this.func_110148_a(Attributes.field_233827_j_).func_111128_a(6.0D);
		this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(12.0D);
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D);
		
		// O Tatsumaki is used only in the first phase. The second phase drops it and adds
		// Yakkodori, Sanbyakurokuju Pound Ho and future sight.
		this.firstPhase.addGoal(1, meleeAttackGoal);
		this.firstPhase.addGoal(3, shiShishiSonsonWrapperGoal);
		this.firstPhase.addGoal(3, oTatsumakiWrapperGoal);
		this.firstPhase.addGoal(3, soruWrapperGoal);
		this.firstPhase.addGoal(3, geppoWrapperGoal);
		this.firstPhase.addGoal(3, rankyakuWrapperGoal);
		// Kamie sits at priority 0 in every phase, ahead of the priority 3 attack abilities.
		KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
		this.firstPhase.addGoal(0, kamieWrapper);
		ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
		((ImprovedChargedPunchAbility)chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> {
			comp.startCooldown(this, 200.0F);
		});
		this.firstPhase.addGoal(3, chargedPunchWrapperGoal);
		// Across the phases the first argument falls 400, 250, 200 and the second rises 2,
		// 2.5, 4.
		this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400.0F, 2.0F));
		this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 400.0F, 2.0F));
		
		this.secondPhase.addGoal(1, meleeAttackGoal);
		this.secondPhase.addGoal(3, shiShishiSonsonWrapperGoal);
		this.secondPhase.addGoal(3, yakkodoriWrapperGoal);
		this.secondPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
		this.secondPhase.addGoal(3, soruWrapperGoal);
		this.secondPhase.addGoal(3, geppoWrapperGoal);
		this.secondPhase.addGoal(3, rankyakuWrapperGoal);
		this.secondPhase.addGoal(0, kamieWrapper);
		this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
		// Future sight and the dash dodge goals are built anew for each phase rather than shared,
		// so each phase has its own instances with its own dodge arguments.
		this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250.0F, 2.5F));
		this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250.0F, 2.5F));
		
		this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 200.0F, 4.0F));
		this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 200.0F, 4.0F));
		this.thirdPhase.addGoal(0, kamieWrapper);
		this.thirdPhase.addGoal(1, meleeAttackGoal);
		this.thirdPhase.addGoal(3, chargedPunchWrapperGoal);
		this.thirdPhase.addGoal(3, shiShishiSonsonWrapperGoal);
		this.thirdPhase.addGoal(3, yakkodoriWrapperGoal);
		this.thirdPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
		this.thirdPhase.addGoal(3, soruWrapperGoal);
		this.thirdPhase.addGoal(3, geppoWrapperGoal);
		this.thirdPhase.addGoal(3, rankyakuWrapperGoal);
		// Back flip and Nitoryu counter strike are added only to the third phase.
		this.thirdPhase.addGoal(0, new BackFlipWrapperGoal(this));
		this.thirdPhase.addGoal(0, new NitoryuCounterStrikeWrapperGoal(this));
		
		// The boss always begins in the first phase. Nothing in this class moves it to the second
		// except startSecondPhase.
		this.getPhaseManager().setPhase(this.firstPhase);
	}

	/**
	 * Builds the registered attribute map on top of OPEntity's defaults. initBoss later overrides
	 * some of these bases on each instance.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 60.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.28F).func_233815_a_(Attributes.field_233823_f_, 6.0D)
				.func_233815_a_(Attributes.field_233818_a_, 350.0D).func_233815_a_(Attributes.field_233826_i_, 6.0D)
				.func_233815_a_(Attributes.field_233820_c_, 0.3D);
	}
	
	public void func_70071_h_() {
		super.func_70071_h_();
		// The meters tick only inside this branch, gated by the world's field_72995_K flag. The
		// phase check below runs on every tick regardless.
		if (!this.field_70170_p.field_72995_K) {
			this.painMeter.tick();
			this.kitingMeter.tick();
 		}
		// This is the low-health switch from the second phase to the third. With a max health of
		// 350 the limit is 350 * 0.35 = 122.5, so 122 health switches and 123 does not. Once the
		// third phase is set the phase test fails, so the switch fires once.
		if (this.getPhaseManager().getCurrentPhase() != null && this.getPhaseManager().getCurrentPhase() == this.secondPhase && this.func_110143_aJ() < this.func_110138_aP() * 0.35F) {
			IHakiData hakiProps = HakiDataCapability.get(this);
			hakiProps.setHakiOveruse(0);
			this.getPhaseManager().setPhase(this.thirdPhase);
		}
	}
	
	public void startSecondPhase() {
		// Overuse is cleared before the phase is set, so the new phase does not start with overuse
		// built up earlier.
		IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
		this.getPhaseManager().setPhase(this.secondPhase);
	}
	
	/**
	 * Performs the same reset and switch as the low-health path in tick, but can be called at any
	 * health.
	 */
	public void startThirdPhase() {
		IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
		this.getPhaseManager().setPhase(this.thirdPhase);
	}
	
	/**
	 * Each of these checks asks the phase itself whether it is active for this boss.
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

	/**
	 * Exposes the pain meter so code outside the class can use it. The kiting meter has no such
	 * getter.
	 */
	public RevengeMeter getPainMeter() {
		return this.painMeter;
	}
}
