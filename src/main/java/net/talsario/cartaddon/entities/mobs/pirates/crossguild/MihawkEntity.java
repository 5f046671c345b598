/*
 * Sets up a challenge boss: initBoss gives it faction, stats, a dyed outfit and a sword, then
 * fills up to three phase goal sets according to the challenge difficulty. Standard difficulty
 * starts in the first phase. Any other difficulty starts in the second phase and also fills the
 * third, with higher stats and extra dodge, haki and punch goals. Phases change through
 * startSecondPhase and startThirdPhase, and the second phase carries a callback that lowers the
 * global cooldown attribute by 5 on hard or above. Two revenge meters get their checks in initBoss
 * and advance in the tick method, and getPainMeter hands the pain meter to other code.
 */
package net.talsario.cartaddon.entities.mobs.pirates.crossguild;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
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
import net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk.IntenseBlackBladeCounterStrikeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk.IntenseBlackBladeFallenWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk.IntenseBlackBladeFirstDayWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk.IntenseBlackBladeWildSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk.TripleVoidShatteringVoidSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.SaiKuruWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.swordmanextra.VoidShatteringSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.mihawk.MihawkPhaseSwitcherGoal;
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

public class MihawkEntity extends OPBossEntity<MihawkEntity>
{
	private static final UUID HARD_VOID_COOLDOWN_BONUS = UUID.fromString("3050c228-f8a4-4f94-8c3a-308e2eddef66");
	
	/**
	 * One shared modifier instance with a fixed UUID, so the boss can tell later whether it
	 * already carries it. With ADDITION of -5.0, a GCD of 20 (the non-standard value set in
	 * initBoss) becomes 15.
	 */
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("f6224c1a-3003-4e7f-b727-c56c4f628f57"), "GCD Modifier", -5.0, AttributeModifier.Operation.ADDITION);

	/**
	 * The phases are built with "this" while the entity is still being constructed. The second and
	 * third phases get a method-reference callback that takes the mob as a MobEntity, and the
	 * first gets none.
	 */
	private final NPCPhase<MihawkEntity> firstPhase = new SimplePhase<MihawkEntity>("First Phase", this);
	private final NPCPhase<MihawkEntity> secondPhase = new SimplePhase<MihawkEntity>("Second Phase", this, this::startSecondPhaseEvent);
	private final NPCPhase<MihawkEntity> thirdPhase = new SimplePhase<MihawkEntity>("Third Phase", this, this::startThirdPhaseEvent);
	
	/**
	 * The pain meter gets hit and damage-dealt checks in initBoss and is the only meter with a
	 * getter. The kiting meter gets fly-stalling and running-away checks and is only ticked here.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
	
	/**
	 * Used when the entity is created from its registered type; challenge data is then supplied by
	 * the parent class.
	 */
	public MihawkEntity(EntityType type, World world)
	{
		super(type, world);
	}
	
	/**
	 * The challenge path passes the registered MIHAWK type itself, so callers only supply the
	 * in-progress challenge.
	 */
	public MihawkEntity(InProgressChallenge challenge)
	{
		super(CartEntities.MIHAWK.get(), challenge);
	}

	/**
	 * Runs the whole setup in one pass. Setup that is shared comes first, then one of two
	 * difficulty branches fills the phases and picks the starting phase. The setPhase call at the
	 * end of each branch comes after every addGoal call on the phases.
	 */
	@Override
	public void initBoss()
	{
		ExtendedWorldData worldData = ExtendedWorldData.get();
		
		this.entityStats.setFaction(ModValues.PIRATE);
		this.entityStats.setRace(ModValues.HUMAN);
		// Race and fighting style are set separately.
		this.entityStats.setFightingStyle(ModValues.SWORDSMAN);
		
		// Puts the boss into the CROSS_GUILD group for the world as a temporary crew member.
		worldData.addTemporaryCrewMember(CartNPCGroups.CROSS_GUILD, this);
		
		// The toughness value of 3.0 holds only on standard difficulty; the other branch sets it
		// again to 6.0.
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(3.0D);
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D);
		
		ItemStack hat = new ItemStack(CartArmors.MIHAWK_OUTFIT_HAT.get());
		// The colour is written as a packed RGB int under the "display" tag's "color" key, which
		// tints the dyeable hat. The chestplate below is tinted the same way, and the pants and
		// boots keep their default look.
		hat.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#d5dfd5").getRGB());
		this.func_184201_a(EquipmentSlotType.HEAD, hat);
		
		ItemStack shirt = new ItemStack(CartArmors.MIHAWK_OUTFIT_CHESTPLATE.get());
		shirt.func_190925_c("display").func_74768_a("color", WyHelper.hexToRGB("#621d2b").getRGB());
		this.func_184201_a(EquipmentSlotType.CHEST, shirt);
		this.func_184201_a(EquipmentSlotType.LEGS, CartArmors.MIHAWK_OUTFIT_PANTS.get().func_190903_i());
		this.func_184201_a(EquipmentSlotType.FEET, CartArmors.MIHAWK_OUTFIT_BOOTS.get().func_190903_i());
		
		this.func_184201_a(EquipmentSlotType.MAINHAND, ModWeapons.YORU.get().func_190903_i());

		MobsHelper.addBasicNPCGoals(this);
		
		// Priority 4 is numerically higher than the phase goals, so eating to heal gives way to
		// them when they compete.
		this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));

		// Each goal is built once and the same object is added to several phases. Any state a goal
		// holds, such as an ability cooldown, therefore carries over when the phase changes.
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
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
		
		HollowRequitalWrapperGoal requitalWrapperGoal = new HollowRequitalWrapperGoal(this);
		ThousandSlicesWrapperGoal thousandSlicesWrapperGoal = new ThousandSlicesWrapperGoal(this);
		HeavySwingWrapperGoal heavySwingWrapperGoal = new HeavySwingWrapperGoal(this);
		CrescentMoonWrapperGoal crescentMoonWrapperGoal = new CrescentMoonWrapperGoal(this);
		VoidAscenderWrapperGoal voidAscenderWrapperGoal = new VoidAscenderWrapperGoal(this);
		
		// These priority-0 goals and the fullbody hardening goal below are registered outside any
		// phase, so they run whichever phase is set. This includes the goal that switches phases.
		this.field_70714_bg.func_75776_a(0, new MihawkPhaseSwitcherGoal(this));
        this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
        
		// Checks are added once here, before the first tick can run the meters.
		this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
		this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
		
		this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
		this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));

		// In the first phase, melee and sprint share priority 1, ability wrappers sit at 3, and
		// the two slower-cooldown sets of moves from the second and third phases are left out.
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
		
		
		// The second phase repeats the first phase's set except Crescent Moon-free extras. It adds
		// Void Shattering Slash, Counter Strike, Wild Slash, Thousand Slices, Hollow Requital, and
		// a takedown kick at priority 2, between melee and the abilities.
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
		
		// This kick instance is reused in the third phase on the non-standard path.
		TakedownKickWrapperGoal takedownKickGoal = new TakedownKickWrapperGoal(this);
		this.secondPhase.addGoal(2, takedownKickGoal);
		
		this.secondPhase.addGoal(3, heavySwingWrapperGoal);
		this.secondPhase.addGoal(3, voidAscenderWrapperGoal);
		this.secondPhase.addGoal(3, thousandSlicesWrapperGoal);
		this.secondPhase.addGoal(3, requitalWrapperGoal);
				
        this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
        // The Color takes an alpha of 200 along with green-heavy RGB, and all four channels are
        // packed into the stored int.
        this.hakiCapability.setHaoshokuHakiColour(new Color(92, 255, 92, 200).getRGB());
		
		// Standard challenges start in the first phase. With the setup below, the third phase gets
		// no goals on this path.
		if(this.getChallengeInfo().isDifficultyStandard())
		{
			this.entityStats.setDoriki(25000);
			this.hakiCapability.setBusoshokuHakiExp(300);
			this.hakiCapability.setKenbunshokuHakiExp(300);
			
			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(10D);
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4D);
			
			// The dodge goals are added only to the second phase. The third phase's dodges, added
			// in the other branch, get smaller first numbers (250, then 200) and larger float
			// arguments (3.0F, then 5.0F).
			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300, 2.0F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 300, 2.0F));
			// The phase is set only after all of its goals have been added.
			this.getPhaseManager().setPhase(this.firstPhase);
		}
		else
		{
			// On this path the boss starts in the second phase, so the first phase's goals are
			// registered but never activated by this method.
			this.entityStats.setDoriki(50000);
			this.hakiCapability.setBusoshokuHakiExp(600);
			this.hakiCapability.setKenbunshokuHakiExp(600);
			
			// The base GCD is 20 here against 40 on standard; the second-phase callback then
			// brings it to 15.
			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20);
			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0D);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(13D);
			// These replace defaults from createAttributes: the first goes from 775 to 850 and the
			// second from 2 to 20.
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(850D);
			this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20D);
			this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16D);
			
			// The charged punch starts on a cooldown of 200 when the boss is set up, so it can't
			// open the fight. If the ability has no cooldown component, ifPresent skips this and
			// the punch starts ready.
			ImprovedChargedPunchWrapperGoal chargedPunchWrapperGoal = new ImprovedChargedPunchWrapperGoal(this);
			((ImprovedChargedPunchAbility)chargedPunchWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp ->
			{
				comp.startCooldown(this, 200);
			});
			KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
			
			// Internal destruction is registered outside the phases, like fullbody hardening, so
			// it can run in both phases used on this path.
			this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
			
			this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250, 3.0F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250, 3.0F));
			
			// The single Kamie goal instance is shared by the second and third phases, as is the
			// takedown kick.
			this.secondPhase.addGoal(0, kamieWrapper);
			this.secondPhase.addGoal(3, chargedPunchWrapperGoal);
			
			
			// The third phase is a superset: it has everything from the second phase except the
			// charged punch, and adds Fallen, the triple void slash, Crescent Moon and a
			// priority-0 back flip.
			this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 200, 5.0F));
			this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 200, 5.0F));
			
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
			
			this.thirdPhase.addGoal(3, voidAscenderWrapperGoal);
			this.thirdPhase.addGoal(3, thousandSlicesWrapperGoal);
			this.thirdPhase.addGoal(3, requitalWrapperGoal);
			this.thirdPhase.addGoal(3, crescentMoonWrapperGoal);
			
			// Skipping the first phase means the second-phase callback is attached to this phase,
			// so the GCD reduction on hard or above depends on how setPhase fires that callback.
			this.getPhaseManager().setPhase(this.secondPhase);
		}
	}
	
	/**
	 * Builds on OPEntity's defaults and overrides six attributes. initBoss raises two of them
	 * again for non-standard challenges.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return OPEntity.createAttributes()
			.func_233815_a_(Attributes.field_233819_b_, 60.0D)
			.func_233815_a_(Attributes.field_233821_d_, 0.3D)
			.func_233815_a_(Attributes.field_233823_f_, 6.0D)
			.func_233815_a_(Attributes.field_233818_a_, 775D)
			.func_233815_a_(Attributes.field_233826_i_, 2D)
			.func_233815_a_(Attributes.field_233820_c_, 0.5D);
	}

	/**
	 * Runs the parent's per-tick update first, then advances both revenge meters.
	 */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		
		// The meters advance only when the world's field_72995_K flag is false, so each meter is
		// ticked once per update and only on that side.
		if(!this.field_70170_p.field_72995_K)
		{
			this.painMeter.tick();
			this.kitingMeter.tick();
		}
	}

	/**
	 * These only set the phase. The phase's own callback, if it has one, holds any side effects
	 * such as the GCD change.
	 */
	public void startSecondPhase()
	{
		this.getPhaseManager().setPhase(this.secondPhase);
	}
	
	public void startThirdPhase()
	{
		this.getPhaseManager().setPhase(this.thirdPhase);
	}
	
	/**
	 * Each check asks its phase whether it is active for this entity; the three checks do not
	 * depend on one another.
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
	
	public RevengeMeter getPainMeter()
	{
		return this.painMeter;
	}

	/**
	 * Acts on the entity passed to it rather than on "this", and only when the challenge is hard
	 * or above.
	 */
	private void startSecondPhaseEvent(MobEntity entity)
	{
		if(this.isDifficultyHardOrAbove())
		{
			ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
			// The null check covers an entity that lacks the GCD attribute. The hasModifier-style
			// check means that entering the second phase again does not add GCD_MOD a second time,
			// so the reduction stays at -5 rather than stacking.
			if (attr != null && !attr.func_180374_a(GCD_MOD))
			{
				attr.func_233767_b_(GCD_MOD);
			}
		}
	}
	
	private void startThirdPhaseEvent(MobEntity entity)
	{

	}
}
