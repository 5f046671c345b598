/*
 * A three-phase boss mob for a challenge fight, built on the mineminenomi boss base class.
 * `initBoss` sets faction, stats, outfit and attributes, then registers goals. Goals that run in
 * every phase go straight into the goal selector; the rest are split across three `SimplePhase`
 * objects, and the first phase is active at the start. Goal instances are created once and added
 * to several phases, so a goal object in phase one is the same object in phases two and three.
 * Each tick advances two revenge meters on the server and moves the mob from the second to the
 * third phase below 35% health. `startSecondPhase` and `startThirdPhase` do the same switch on
 * request.
 */
package net.talsario.cartaddon.entities.mobs.pirates.crossguild.worldboss;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.generic.ImprovedChargedPunchAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.CrescentMoonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.HeavySwingWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.HollowRequitalWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.ThousandSlicesWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.greatblade.VoidAscenderWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.haki.TrueHaoHakiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk.IntenseBlackBladeCounterStrikeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk.IntenseBlackBladeFallenWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk.IntenseBlackBladeFirstDayWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk.IntenseBlackBladeWildSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk.TripleVoidShatteringVoidSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.SaiKuruWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.swordmanextra.VoidShatteringSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.mihawk.MihawkWorldBossPhaseSwitcherGoal;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SelfHealEatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.TakedownKickWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.HaoshokuHakiInfusionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.HiryuKaenWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.SanbyakurokujuPoundHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.ShiShishiSonsonWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.YakkodoriWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MihawkWorldBossEntity extends OPBossEntity<MihawkWorldBossEntity>
{
	private static final UUID HARD_VOID_COOLDOWN_BONUS = UUID.fromString("9b5644e5-9ddf-448a-9dc2-842bfca1808b");
	/**
	 * Subtracts 5 from the GCD attribute when the second phase starts on hard or above. With the
	 * base of 20 set in `initBoss`, that leaves 15. The fixed UUID lets `startSecondPhaseEvent`
	 * detect that the modifier is already present.
	 */
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("2d058994-3f18-47d3-b6b6-664f0f38c752"), "GCD Modifier", -5.0D, AttributeModifier.Operation.ADDITION);

	/**
	 * The second and third phases get a method reference taking the mob; the first phase has none.
	 * The third phase's handler is empty.
	 */
	private final NPCPhase<MihawkWorldBossEntity> firstPhase = new SimplePhase<>("First Phase", this);
	private final NPCPhase<MihawkWorldBossEntity> secondPhase = new SimplePhase<>("Second Phase", this, this::startSecondPhaseEvent);
	private final NPCPhase<MihawkWorldBossEntity> thirdPhase = new SimplePhase<>("Third Phase", this, this::startThirdPhaseEvent);
	
	/**
	 * Fed by the physical hit and physical damage checks added in `initBoss`, ticked only on the
	 * server, and exposed through `getPainMeter`.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	/**
	 * Fed by checks for a target that stalls in the air or runs away; unlike `painMeter`, it has
	 * no getter here.
	 */
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);

	/**
	 * Used when the boss is spawned for a challenge; the entity type comes from the mod's registry
	 * rather than from the caller.
	 */
	public MihawkWorldBossEntity(InProgressChallenge challenge)
	{
		super(CartEntities.MIHAWK_WORLD_BOSS.get(), challenge);
	}

	/**
	 * Takes the type and world directly, with no challenge attached.
	 */
	public MihawkWorldBossEntity(EntityType type, World world)
	{
		super(type, world);
	}
	
	@Override
	public void initBoss()
	{
		// Target-selector goal at priority 5, so tamed animals count as targets too.
		this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));
		// Haoshoku haki colour as a packed ARGB int; alpha 200 makes it partly transparent.
		this.hakiCapability.setHaoshokuHakiColour(new Color(92, 255, 92, 200).getRGB());
		
		ExtendedWorldData worldData = ExtendedWorldData.get();
		this.entityStats.setFaction(ModValues.PIRATE);
		this.entityStats.setRace(ModValues.HUMAN);
		this.entityStats.setFightingStyle(ModValues.SWORDSMAN);
		// Registers the boss as a temporary member of the Cross Guild crew in the world-wide data.
		worldData.addTemporaryCrewMember(CartNPCGroups.CROSS_GUILD, this);
		
		// Base step height of 1.0 lets the boss walk up full blocks without jumping.
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0f);
		
		ItemStack hat = new ItemStack(CartArmors.MIHAWK_OUTFIT_HAT.get());
		// Dyes the hat by writing the colour into the item's display tag, the same way dyed
		// leather armour stores its colour. The chestplate below uses the same approach.
		hat.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#d5dfd5").getRGB());
		this.func_184201_a(EquipmentSlotType.HEAD, hat);
		ItemStack shirt = new ItemStack(CartArmors.MIHAWK_OUTFIT_CHESTPLATE.get());
		shirt.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#621d2b").getRGB());
		this.func_184201_a(EquipmentSlotType.CHEST, shirt);
		this.func_184201_a(EquipmentSlotType.LEGS, CartArmors.MIHAWK_OUTFIT_PANTS.get().func_190903_i());
		this.func_184201_a(EquipmentSlotType.FEET, CartArmors.MIHAWK_OUTFIT_BOOTS.get().func_190903_i());
		this.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.YORU.get().func_190903_i());

		// Adds the shared NPC goals before the boss-specific ones.
		MobsHelper.addBasicNPCGoals(this);
		
		this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal<>(this));
		// Each goal built from here on is a single object that may be added to several phases. Any
		// state it holds is therefore shared across phase switches rather than reset.
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal<>(this, 1.0D, true);
		SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
		SprintTowardsTargetGoal sprintGoal = new SprintTowardsTargetGoal(this);
		YakkodoriWrapperGoal yakkodoriWrapperGoal = new YakkodoriWrapperGoal(this);
		SanbyakurokujuPoundHoWrapperGoal sanbyakurokujuPoundHoWrapperGoal = new SanbyakurokujuPoundHoWrapperGoal(this);
		SaiKuruWrapperGoal saiKuruWrapperGoal = new SaiKuruWrapperGoal(this);
		ShiShishiSonsonWrapperGoal shiShishiSonsonWrapperGoal = new ShiShishiSonsonWrapperGoal(this);
		HiryuKaenWrapperGoal hiryuKaenWrapperGoal = new HiryuKaenWrapperGoal(this);
		VoidShatteringSlashWrapperGoal voidShatteringSlashWrapperGoal = new VoidShatteringSlashWrapperGoal(this);
		TripleVoidShatteringVoidSlashWrapperGoal tripleVoidShatteringVoidSlashWrapperGoal = new TripleVoidShatteringVoidSlashWrapperGoal(this);
		IntenseBlackBladeWildSlashWrapperGoal wildSlashWrapperGoal = new IntenseBlackBladeWildSlashWrapperGoal(this);
		IntenseBlackBladeCounterStrikeWrapperGoal counterStrikeWrapperGoal = new IntenseBlackBladeCounterStrikeWrapperGoal(this);
		IntenseBlackBladeFallenWrapperGoal fallenWrapperGoal = new IntenseBlackBladeFallenWrapperGoal(this);
		IntenseBlackBladeFirstDayWrapperGoal firstDayWrapperGoal = new IntenseBlackBladeFirstDayWrapperGoal(this);
		TrueHaoHakiWrapperGoal trueHaoHakiWrapperGoal = new TrueHaoHakiWrapperGoal(this);
		HollowRequitalWrapperGoal requitalWrapperGoal = new HollowRequitalWrapperGoal(this);
		ThousandSlicesWrapperGoal thousandSlicesWrapperGoal = new ThousandSlicesWrapperGoal(this);
		HeavySwingWrapperGoal heavySwingWrapperGoal = new HeavySwingWrapperGoal(this);
		CrescentMoonWrapperGoal crescentMoonWrapperGoal = new CrescentMoonWrapperGoal(this);

		VoidAscenderWrapperGoal voidAscenderWrapperGoal = new VoidAscenderWrapperGoal(this);
		
		// Priority-0 goals placed directly in the goal selector stay outside the phase system, so
		// they run in all three phases.
		this.field_70714_bg.func_75776_a(0, new MihawkWorldBossPhaseSwitcherGoal(this));
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal<>(this));

		// The pain meter counts hits and damage taken; the kiting meter tracks a target that
		// avoids melee. Only the pain meter is reachable from outside, through `getPainMeter`.
		this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
		this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
		this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
		this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));

		// First phase: melee and sprint at priority 1, basic sword and movement abilities at 3. It
		// has none of the counter, wild slash, haki-release, requital or thousand-slices goals
		// added in later phases.
		this.firstPhase.addGoal(1, meleeAttackGoal);
		this.firstPhase.addGoal(3, geppoWrapperGoal);
		this.firstPhase.addGoal(3, soruWrapperGoal);
		this.firstPhase.addGoal(1, sprintGoal);
		this.firstPhase.addGoal(3, yakkodoriWrapperGoal);
		this.firstPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
		this.firstPhase.addGoal(3, saiKuruWrapperGoal);
		this.firstPhase.addGoal(3, shiShishiSonsonWrapperGoal);
		this.firstPhase.addGoal(3, hiryuKaenWrapperGoal);
		this.firstPhase.addGoal(3, firstDayWrapperGoal);
		this.firstPhase.addGoal(3, heavySwingWrapperGoal);
		this.firstPhase.addGoal(3, voidAscenderWrapperGoal);
		
		// The dodge goals take different arguments in each phase: 300 and 2.0 here, 250 and 3.0 in
		// the second, 200 and 5.0 in the third.
		this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal<>(this, 300.0F, 2.0F));
		this.firstPhase.addGoal(0, new DashDodgeTargetGoal<>(this, 300.0F, 2.0F));
		
		// Second phase: everything from the first, plus void slash, counter strike, wild slash,
		// True Hao haki, requital and thousand slices.
		this.secondPhase.addGoal(1, meleeAttackGoal);
		this.secondPhase.addGoal(3, geppoWrapperGoal);
		this.secondPhase.addGoal(3, soruWrapperGoal);
		this.secondPhase.addGoal(1, sprintGoal);
		this.secondPhase.addGoal(3, yakkodoriWrapperGoal);
		this.secondPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
		this.secondPhase.addGoal(3, saiKuruWrapperGoal);
		this.secondPhase.addGoal(3, shiShishiSonsonWrapperGoal);
		this.secondPhase.addGoal(3, hiryuKaenWrapperGoal);
		this.secondPhase.addGoal(3, firstDayWrapperGoal);
		this.secondPhase.addGoal(3, voidShatteringSlashWrapperGoal);
		this.secondPhase.addGoal(3, counterStrikeWrapperGoal);
		this.secondPhase.addGoal(3, wildSlashWrapperGoal);
		this.secondPhase.addGoal(3, trueHaoHakiWrapperGoal);
		this.secondPhase.addGoal(3, heavySwingWrapperGoal);
		this.secondPhase.addGoal(3, voidAscenderWrapperGoal);
		this.secondPhase.addGoal(3, requitalWrapperGoal);
		this.secondPhase.addGoal(3, thousandSlicesWrapperGoal);

		// Takedown kick sits at priority 2 in the second and third phases only.
		TakedownKickWrapperGoal takedownKickGoal = new TakedownKickWrapperGoal(this);
		this.secondPhase.addGoal(2, takedownKickGoal);
		
		// These haki goals sit at priority 0 outside the phases, so hardening, internal
		// destruction and haoshoku infusion stay available in every phase.
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
		this.field_70714_bg.func_75776_a(0, new HaoshokuHakiInfusionWrapperGoal(this));
		
		// Set only after the first phase's goals are registered, so the active phase starts with
		// its full goal list.
		this.getPhaseManager().setPhase(this.firstPhase);
		
		this.entityStats.setDoriki(50_000);
		this.hakiCapability.setBusoshokuHakiExp(600.0F);
		this.hakiCapability.setKenbunshokuHakiExp(600.0F);
		// Base GCD of 20; the second-phase modifier on hard or above brings it to 15.
		this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0D);
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0F);
		this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(13.0F);
		// Max health 850, armor 20 and armor toughness 8 replace the defaults from
		// `createAttributes` (775 health, 2 armor).
		this.func_110148_a(Attributes.field_233818_a_).func_111128_a(850.0D);
		this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
		this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0D);

		this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0F);

		// The charged punch's cooldown is started at 200 straight away. This stops the punch from
		// firing the moment the second phase begins.
		ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
		((ImprovedChargedPunchAbility) chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200.0f));
		// One Kamie instance is shared by the second and third phases at priority 0.
		KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
		this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal<>(this, 250.0F, 3.0F));
		this.secondPhase.addGoal(0, new DashDodgeTargetGoal<>(this, 250.0F, 3.0F));
		this.secondPhase.addGoal(0, kamieWrapper);
		this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
		
		// Third phase: every second-phase goal plus Fallen, the triple void slash, back flip and
		// crescent moon, with the strongest dodge settings.
		this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal<>(this, 200.0F, 5.0F));
		this.thirdPhase.addGoal(0, new DashDodgeTargetGoal<>(this, 200.0F, 5.0F));
		this.thirdPhase.addGoal(0, kamieWrapper);
		
		this.thirdPhase.addGoal(1, meleeAttackGoal);
		this.thirdPhase.addGoal(3, geppoWrapperGoal);
		this.thirdPhase.addGoal(3, soruWrapperGoal);
		this.thirdPhase.addGoal(2, takedownKickGoal);
		this.thirdPhase.addGoal(1, sprintGoal);
		this.thirdPhase.addGoal(3, yakkodoriWrapperGoal);
		this.thirdPhase.addGoal(3, sanbyakurokujuPoundHoWrapperGoal);
		this.thirdPhase.addGoal(3, saiKuruWrapperGoal);
		this.thirdPhase.addGoal(3, shiShishiSonsonWrapperGoal);
		this.thirdPhase.addGoal(3, hiryuKaenWrapperGoal);
		this.thirdPhase.addGoal(3, firstDayWrapperGoal);
		this.thirdPhase.addGoal(3, voidShatteringSlashWrapperGoal);
		this.thirdPhase.addGoal(3, counterStrikeWrapperGoal);
		this.thirdPhase.addGoal(3, wildSlashWrapperGoal);
		this.thirdPhase.addGoal(3, fallenWrapperGoal);
		this.thirdPhase.addGoal(3, tripleVoidShatteringVoidSlashWrapperGoal);
		this.thirdPhase.addGoal(0, new BackFlipWrapperGoal(this));
		this.thirdPhase.addGoal(3, trueHaoHakiWrapperGoal);
		this.thirdPhase.addGoal(3, heavySwingWrapperGoal);
		this.thirdPhase.addGoal(3, voidAscenderWrapperGoal);
		this.thirdPhase.addGoal(3, requitalWrapperGoal);
		this.thirdPhase.addGoal(3, thousandSlicesWrapperGoal);
		this.thirdPhase.addGoal(3, crescentMoonWrapperGoal);
	}
	
	/**
	 * Default attribute values for the entity type: follow range 60, movement speed 0.3, attack
	 * damage 6, max health 775, armor 2, knockback resistance 0.5. `initBoss` later overrides the
	 * base health and armor.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() 
	{
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 60.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3)
				.func_233815_a_(Attributes.field_233823_f_, 6.0D)
				.func_233815_a_(Attributes.field_233818_a_, 775.0)
				.func_233815_a_(Attributes.field_233826_i_, 2.0D)
				.func_233815_a_(Attributes.field_233820_c_, 0.5D);
	}

	/**
	 * After the base tick, meters advance and the automatic move from the second to the third
	 * phase is checked.
	 */
	@Override
	public void func_70071_h_()
	{	
		super.func_70071_h_();
		
		// Revenge meters are only updated on the server side of the world.
		if(!this.field_70170_p.field_72995_K)
		{
			this.painMeter.tick();
			this.kitingMeter.tick();
		}
		
		// Below 35% health the second phase turns into the third
		if (this.getPhaseManager().getCurrentPhase() != null && this.getPhaseManager().getCurrentPhase() == this.secondPhase)
		{
			// With the 850 max health from `initBoss`, the third phase begins once health falls
			// below 297.5. The check only runs while the second phase is current, so it fires
			// once; a first-phase boss at low health stays in the first phase.
			if (this.func_110143_aJ() < this.func_110138_aP() * 0.35F)
			{
				// Haki overuse is cleared before the switch so the new phase does not inherit
				// overuse built up in the second.
				IHakiData hakiProps = HakiDataCapability.get(this);
				hakiProps.setHakiOveruse(0);
				this.getPhaseManager().setPhase(this.thirdPhase);
			}
		}
	}
	
	/**
	 * Clears haki overuse, then makes the second phase current.
	 */
	public void startSecondPhase()
	{
		IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
		this.getPhaseManager().setPhase(this.secondPhase);
	}

	/**
	 * Same reset and switch as the automatic 35% transition in the tick method, but on request.
	 */
	public void startThirdPhase()
	{
		IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
		this.getPhaseManager().setPhase(this.thirdPhase);
	}
	
	/**
	 * Each of these checks asks its phase whether it is active for this mob.
	 */
	public boolean isFirstPhaseActive()
	{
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
	
	/**
	 * Lets other code read the pain meter's state; the kiting meter has no such accessor.
	 */
	public RevengeMeter getPainMeter() 
	{
		return painMeter;
	}
	
	/**
	 * Handler given to the second phase, acting on the mob passed in. It lowers GCD by 5 only on
	 * hard difficulty or above.
	 */
	private void startSecondPhaseEvent(MobEntity entity)
	{	
		if(this.isDifficultyHardOrAbove())
		{
			ModifiableAttributeInstance attr = (ModifiableAttributeInstance) entity.func_110148_a(ModAttributes.GCD.get());
			// The `hasModifier` check stops the same UUID from being added again if the second
			// phase is entered more than once. A null attribute is skipped.
			if (attr != null && !attr.func_180374_a(GCD_MOD))
			{
				attr.func_233767_b_(GCD_MOD);
			}
		}
	}
	
	/**
	 * Handler given to the third phase; it changes nothing.
	 */
	private void startThirdPhaseEvent(MobEntity entity)
	{

	}
}
