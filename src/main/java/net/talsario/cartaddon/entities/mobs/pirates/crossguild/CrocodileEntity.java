/*
 * Builds a multi-phase boss mob. initBoss sets its stats, equipment and base attributes, then
 * spreads ability wrapper goals across three NPCPhase objects. The standard fight starts in the
 * first phase and leaves the third empty. Any other difficulty starts in the second phase and
 * fills the third. Each server tick feeds two revenge meters: enough pain forces Sables Guard, and
 * a kiting target clears the Hook Grab cooldown. The wrapper fields are set in initBoss and read
 * later by ability checks and by the tick, so initBoss has to run before any of them are used.
 */
package net.talsario.cartaddon.entities.mobs.pirates.crossguild;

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
import net.talsario.cartaddon.entities.mobs.goals.abilities.suna.ReworkedDesertGrandeEspadaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.suna.ReworkedSablesPesadoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.crocodile.CrocodilePhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.abilities.brawler.HakaiHoAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.DesertEncierroAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.GroundSeccoAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.SunaLogiaAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhase;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.PhysicalDamageDealtRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.PhysicalHitRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.RevengeMeter;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.TargetFlyStallingRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.entities.revenge.TargetRunningAwayRevengeCheck;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeProjectilesGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.JumpOutOfHoleGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SelfHealEatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.SprintTowardsTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.HookGrabWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.TakedownKickWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SuplexWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.suna.BarjanWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.suna.DesertEncierroWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.suna.DesertSpadaWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.suna.GroundSeccoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.suna.SablesGuardWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class CrocodileEntity extends OPBossEntity<CrocodileEntity>
{
	/**
	 * Fixed ids under which the non-standard fight registers its bonuses with each ability's
	 * cooldown bonus manager; the Sables Guard id is declared but never registered here.
	 */
	private static final UUID HARD_GRANDE_SPADA_COOLDOWN_BONUS = UUID.fromString("f02b31ef-28e4-4539-a0e8-7159195c150b");
	private static final UUID HARD_SABLES_GUARD_COOLDOWN_BONUS = UUID.fromString("9badf8e3-3d1e-4f8e-aa49-f9fa5a7b7894");
	private static final UUID HARD_SABLES_PESADO_CHARGE_BONUS = UUID.fromString("dadfc41f-bcce-4d0a-b6a8-27cd1291e508");
	/**
	 * Subtracts 5 from the GCD attribute by addition. With the non-standard base of 20 and no
	 * other modifiers, the GCD becomes 15 once startSecondPhaseEvent applies it.
	 */
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("ed605126-4c77-4c50-8330-60f6fc8f4221"), "GCD Modifier", -5F, AttributeModifier.Operation.ADDITION);
	/**
	 * Pain must strictly exceed the active threshold before the tick forces Sables Guard: 100 in
	 * the standard fight, 150 otherwise.
	 */
	private static final int STANDARD_PAIN_THRESHOLD = 100;
	private static final int HARD_PAIN_THRESHOLD = 150;
	/**
	 * Minimum time since Sables Guard last ended before pain may force it again, passed to
	 * hasTimePassedSinceLastEnd.
	 */
	private static final int PAIN_GUARD_COOLDOWN = 200;
	/**
	 * Kiting value that must be exceeded before the Hook Grab cooldown is cleared; the same amount
	 * is then taken off the meter.
	 */
	private static final int KITING_THRESHOLD = 20;
	/**
	 * The second and third phases carry callbacks that change GCD and Ground Secco size; the first
	 * has none.
	 */
	private final NPCPhase<CrocodileEntity> firstPhase = new SimplePhase<>("First Phase", this);
	private final NPCPhase<CrocodileEntity> secondPhase = new SimplePhase<>("Second Phase", this, this::startSecondPhaseEvent);
	private final NPCPhase<CrocodileEntity> thirdPhase = new SimplePhase<>("Third Phase", this, this::startThirdPhaseEvent);

	/**
	 * Gets its hit and damage-dealt checks in initBoss for every fight.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	/**
	 * Receives checks only in the non-standard branch of initBoss.
	 */
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
	private HookGrabWrapperGoal hookGrabWrapper;
	private SablesGuardWrapperGoal sablesGuardWrapper;
	private GroundSeccoAbility groundSeccoAbility;
	/**
	 * Starts at the standard value and is raised to HARD_PAIN_THRESHOLD only in the non-standard
	 * branch.
	 */
	private int painThreshold = STANDARD_PAIN_THRESHOLD;

	public CrocodileEntity(EntityType type, World world)
	{
		super(type, world);
	}

	/**
	 * Builds the boss for a running challenge, so isStandardFight and isHardFight can read that
	 * challenge's difficulty.
	 */
	public CrocodileEntity(InProgressChallenge challenge)
	{
		super(CartEntities.CROCODILE.get(), challenge);
	}

	@Override
	public void initBoss()
	{
		ExtendedWorldData worldData = ExtendedWorldData.get();
		this.entityStats.setFaction(ModValues.PIRATE);
		this.entityStats.setRace(ModValues.HUMAN);
		this.entityStats.setFightingStyle(ModValues.SWORDSMAN);
		this.devilFruitData.setDevilFruit(ModAbilities.SUNA_SUNA_NO_MI);
		// Registers the boss as a temporary member of the Cross Guild crew in the world data.
		worldData.addTemporaryCrewMember(CartNPCGroups.CROSS_GUILD, this);
		
		// The base toughness of 2 holds only for the standard fight; the non-standard branch sets
		// it to 6.
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(2F);
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1D);
		ItemStack capeStack = new ItemStack(CartArmors.R_CROCODILE_CAPE.get());
		this.func_184201_a(EquipmentSlotType.CHEST, capeStack);
		this.func_184201_a(EquipmentSlotType.OFFHAND, ModWeapons.HOOK.get().func_190903_i());
		this.func_184201_a(EquipmentSlotType.HEAD, ModItems.CIGAR.get().func_190903_i());

		this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
		this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
		MobsHelper.addBasicNPCGoals(this);

		BarjanWrapperGoal barjanWrapper = new BarjanWrapperGoal(this);
		// Barjan starts on a 120 cooldown, so it cannot open the fight.
		barjanWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(c -> c.startCooldown(this, 120F));
		
		this.field_70714_bg.func_75776_a(4, new SelfHealEatGoal(this));
		
		DesertEncierroWrapperGoal desertEncierroWrapper = new DesertEncierroWrapperGoal(this);		
		// Desert Encierro fails while Sables Guard is continuous, or whenever
		// GoalUtil.hasEnoughTargetsAround(this, 2, 20) is true. The lambda reads the
		// sablesGuardWrapper field, which is assigned further down; this works because the check
		// only runs when the ability is tried, after initBoss has finished.
		desertEncierroWrapper.getAbility().addCanUseCheck((entity, ability) -> 
		{
			if (sablesGuardWrapper.getAbility().isContinuous()) return AbilityUseResult.fail(null);
			return GoalUtil.hasEnoughTargetsAround(this, 2, 20) ? AbilityUseResult.fail(null) : AbilityUseResult.success();
		});
		
		ReworkedDesertGrandeEspadaWrapperGoal desertGrandeEspadaWrapper = new ReworkedDesertGrandeEspadaWrapperGoal(this);
		// Desert Grande Espada starts on a 260 cooldown; the non-standard branch also adds a -120
		// bonus to the same component.
		desertGrandeEspadaWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(c -> c.startCooldown(this, 260F));

		this.hookGrabWrapper = new HookGrabWrapperGoal(this);
		
		GroundSeccoWrapperGoal groundSeccoWrapper = new GroundSeccoWrapperGoal(this);
		// Kept in a field so the Kamie check and the third-phase callback can reach this same
		// ability instance.
		this.groundSeccoAbility = groundSeccoWrapper.getAbility();
		// Ground Secco starts on a 600 cooldown, and it is blocked while Sables Guard or Hook Grab
		// is continuous.
		this.groundSeccoAbility.getComponent(ModAbilityKeys.COOLDOWN).ifPresent(c -> c.startCooldown(this, 600F));
		this.groundSeccoAbility.addCanUseCheck((entity, ability) -> 
		{
			if (sablesGuardWrapper.getAbility().isContinuous()) return AbilityUseResult.fail(null);
			return hookGrabWrapper.getAbility().isContinuous() ? AbilityUseResult.fail(null) : AbilityUseResult.success();
		});
		
		// This wrapper is added only to the third phase, yet the melee early-stop below still
		// checks its charging state in every fight.
		ReworkedSablesPesadoWrapperGoal sablesPesadoWrapper = new ReworkedSablesPesadoWrapperGoal(this);
		
		DesertSpadaWrapperGoal desertSpadaWrapper = new DesertSpadaWrapperGoal(this);
		desertSpadaWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(c -> c.startCooldown(this, 160F));

		this.sablesGuardWrapper = new SablesGuardWrapperGoal(this);
		// Together with the Desert Encierro check above, this makes Sables Guard and Desert
		// Encierro mutually exclusive in both directions.
		this.sablesGuardWrapper.getAbility().addCanUseCheck((entity, ability) -> desertEncierroWrapper.getAbility().isContinuous() ? AbilityUseResult.fail(null) : AbilityUseResult.success());

		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
		// Melee stops early while a charge or continuous ability is running, so walking and
		// swinging do not break Ground Secco, Sables Pesado, Desert Encierro, Sables Guard or Hook
		// Grab.
		meleeAttackGoal.setEarlyStop(() -> groundSeccoWrapper.getAbility().isCharging() || sablesGuardWrapper.getAbility().isContinuous() ||
				sablesPesadoWrapper.getAbility().isCharging() || desertEncierroWrapper.getAbility().isCharging() || hookGrabWrapper.getAbility().isContinuous());
		
		SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
		SprintTowardsTargetGoal sprintGoal = new SprintTowardsTargetGoal(this);

		// Goes through an overridable method so a subclass can supply a different phase switcher.
		this.addPhaseSwitcherGoal();
		// Priority-0 goals on the main selector stay active whatever the phase: the Logia passive,
		// Hook Grab and getting out of holes.
		field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, SunaLogiaAbility.INSTANCE));
		field_70714_bg.func_75776_a(0, this.hookGrabWrapper);
		field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));

		// The first phase has melee, Barjan, Sables Guard, Geppo, Soru and sprinting, but none of
		// the Desert attacks or Ground Secco.
		this.firstPhase.addGoal(1, meleeAttackGoal);
		this.firstPhase.addGoal(3, barjanWrapper);
		this.firstPhase.addGoal(3, sablesGuardWrapper);
		this.firstPhase.addGoal(3, geppoWrapperGoal);
		this.firstPhase.addGoal(3, soruWrapperGoal);
		this.firstPhase.addGoal(1, sprintGoal);

		// The second phase repeats the first phase's goals and adds Desert Encierro, Ground Secco
		// and Desert Grande Espada; the same goal instances are shared between phases.
		this.secondPhase.addGoal(1, meleeAttackGoal);
		this.secondPhase.addGoal(3, barjanWrapper);
		this.secondPhase.addGoal(3, sablesGuardWrapper);
		this.secondPhase.addGoal(3, desertEncierroWrapper);
		this.secondPhase.addGoal(3, groundSeccoWrapper);
		this.secondPhase.addGoal(3, desertGrandeEspadaWrapper);
		this.secondPhase.addGoal(3, geppoWrapperGoal);
		this.secondPhase.addGoal(3, soruWrapperGoal);
		this.secondPhase.addGoal(1, sprintGoal);

		TakedownKickWrapperGoal takedownKickGoal = new TakedownKickWrapperGoal(this);
		this.secondPhase.addGoal(2, takedownKickGoal);
		// Full-body hardening goes on the main selector, not on a phase, so it can run in every
		// phase.
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
		
		// The standard fight starts in the first phase, leaves the third phase without goals, and
		// gives Hook Grab an opening cooldown of 200.
		if (this.isStandardFight())
		{
			this.entityStats.setDoriki(14000D);
			this.hakiCapability.setBusoshokuHakiExp(180F);
			this.hakiCapability.setKenbunshokuHakiExp(180F);

			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(40D);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(4D);
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4D);

			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300F, 2F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 300F, 2F));
			this.getPhaseManager().setPhase(this.firstPhase);			
			this.hookGrabWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(cooldown -> {cooldown.startCooldown(this, 200F);});
		}
		else
		{
			// These values replace the bases from createAttributes for this fight. For example,
			// the base of 600 becomes 675 and the base of 2 becomes 20.
			this.entityStats.setDoriki(32000D);
			this.hakiCapability.setBusoshokuHakiExp(300F);
			this.hakiCapability.setKenbunshokuHakiExp(300F);
			
			this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20D);
			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6D);
			this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(8D);
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(675D);
			this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20D);
			this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16D);
			
			// Raises the pain needed to force Sables Guard from 100 to 150.
			this.painThreshold = HARD_PAIN_THRESHOLD;
			
			// Without these checks the kiting meter has nothing feeding it, so the tick's Hook
			// Grab reset depends on this branch.
			this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
			this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));

			HakaiHoWrapperGoal hakaiHoWrapper = new HakaiHoWrapperGoal(this);
			((HakaiHoAbility) hakaiHoWrapper.getAbility()).addCanUseCheck((entity, ability) -> 
			{
				// Looks up the equipped Desert Encierro through the ability data instead of the
				// local wrapper. A null result counts as not continuous, so Hakai Ho may then be
				// used.
				DesertEncierroAbility abl = AbilityDataCapability.get(entity).getEquippedAbility(DesertEncierroAbility.INSTANCE);
				return abl != null && abl.isContinuous() ? AbilityUseResult.fail(null) : AbilityUseResult.success();
			});
			((HakaiHoAbility) hakaiHoWrapper.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(cooldown -> {cooldown.startCooldown(this, 200F);});
			
			KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
			// Kamie is blocked while Ground Secco is about to come off cooldown
			kamieWrapper.getAbility().addCanUseCheck((entity, ability) -> 
				{
					// Example: if Ground Secco is on cooldown with 80 left, Kamie fails; with 300
					// left, it succeeds. A missing cooldown component falls back to 0, which
					// blocks Kamie whenever Ground Secco is on cooldown.
					if (this.groundSeccoAbility.isOnCooldown())
					{
						float cooldown = this.groundSeccoAbility.getComponent(ModAbilityKeys.COOLDOWN).map(c -> c.getCooldown()).orElse(0F);
						if (cooldown <= 100F) return AbilityUseResult.fail(null);
					}
					return AbilityUseResult.success();
				});
			
			// Adds -400 with the ADD operation to Sables Pesado's cooldown component and -120 to
			// Desert Grande Espada's, under the fixed ids declared at the top.
			sablesPesadoWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(c -> c.getBonusManager().addBonus(HARD_SABLES_PESADO_CHARGE_BONUS, "Hard Sables Pesado Charge Bonus", BonusOperation.ADD, -400));
			desertGrandeEspadaWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(c -> c.getBonusManager().addBonus(HARD_GRANDE_SPADA_COOLDOWN_BONUS, "Hard Grande Spada Cooldown Bonus", BonusOperation.ADD, -120));
			
			// Ground Secco grows to 1.5 here and to 2.0 when the third phase's callback runs.
			this.groundSeccoAbility.setSizeModifier(1.5F);

			this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
			
			// The second phase adds future sight, stronger dash dodges (250 and 3 instead of 300
			// and 2), Kamie and Hakai Ho.
			this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250F, 3F));
			this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250F, 3F));
			this.secondPhase.addGoal(0, kamieWrapper);
			this.secondPhase.addGoal(3, hakaiHoWrapper);
			
			// The third phase repeats every earlier attack and adds Sables Pesado, Back Flip,
			// Suplex and dash dodges with arguments 200 and 5.
			this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
			this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 200F, 5F));
			this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 200F, 5F));
			this.thirdPhase.addGoal(0, kamieWrapper);
			this.thirdPhase.addGoal(1, meleeAttackGoal);
			this.thirdPhase.addGoal(3, hakaiHoWrapper);
			this.thirdPhase.addGoal(3, barjanWrapper);
			this.thirdPhase.addGoal(3, sablesGuardWrapper);
			this.thirdPhase.addGoal(3, desertEncierroWrapper);
			this.thirdPhase.addGoal(3, groundSeccoWrapper);
			this.thirdPhase.addGoal(3, sablesPesadoWrapper);
			this.thirdPhase.addGoal(3, desertGrandeEspadaWrapper);
			this.thirdPhase.addGoal(3, geppoWrapperGoal);
			this.thirdPhase.addGoal(3, soruWrapperGoal);
			this.thirdPhase.addGoal(2, takedownKickGoal);
			this.thirdPhase.addGoal(1, sprintGoal);
			this.thirdPhase.addGoal(0, new BackFlipWrapperGoal(this));
			this.thirdPhase.addGoal(3, new SuplexWrapperGoal(this));
			// This fight starts straight in the second phase, so the first phase's goal set is
			// never used here.
			this.getPhaseManager().setPhase(this.secondPhase);
		}
	}

	/**
	 * Overridable hook for the goal that drives phase changes, added at priority 0 on the main
	 * selector.
	 */
	protected void addPhaseSwitcherGoal()
	{
		field_70714_bg.func_75776_a(0, new CrocodilePhaseSwitcherGoal(this));
	}

	/**
	 * Whether initBoss gives the standard setup; a challenge boss takes it from its difficulty.
	 */
	protected boolean isStandardFight()
	{
		return this.getChallengeInfo().isDifficultyStandard();
	}

	/**
	 * Whether the second phase lowers the GCD; a challenge boss takes it from its difficulty.
	 */
	protected boolean isHardFight()
	{
		return this.isDifficultyHardOrAbove();
	}

	@SuppressWarnings("deprecation")
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 60D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3D)
				.func_233815_a_(Attributes.field_233823_f_, 6D)	
				.func_233815_a_(Attributes.field_233818_a_, 600D)
				.func_233815_a_(Attributes.field_233826_i_, 2D)
				.func_233815_a_(Attributes.field_233820_c_, 0.5D);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Meters and forced abilities run only on the server side.
		if (!this.field_70170_p.field_72995_K)
		{
			this.painMeter.tick();
			this.kitingMeter.tick();
			// Enough accumulated pain forces Sables Guard, ignoring its cooldown
			if (!this.sablesGuardWrapper.getAbility().isContinuous() && (this.painMeter.getRevengeValue() > this.painThreshold && this.sablesGuardWrapper.hasTimePassedSinceLastEnd(PAIN_GUARD_COOLDOWN)))
			{
				this.painMeter.addRevengeValue(-this.painThreshold);
				this.sablesGuardWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(c -> c.stopCooldown(this));
				this.sablesGuardWrapper.getAbility().use(this);
			}

			// A kiting target resets the Hook Grab cooldown
			if (!this.hookGrabWrapper.getAbility().isContinuous() && this.kitingMeter.getRevengeValue() > KITING_THRESHOLD)
			{
				this.kitingMeter.addRevengeValue(-KITING_THRESHOLD);
				this.hookGrabWrapper.getAbility().getComponent(ModAbilityKeys.COOLDOWN).ifPresent(c -> c.stopCooldown(this));
			}
		}
	}

	
	/**
	 * secondPhase was built with startSecondPhaseEvent as its callback, so this switch is tied to
	 * the GCD change.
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
	 * Reports whether the phase manager currently holds the first phase.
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
	 * Applies GCD_MOD only when isHardFight is true, and skips it if the attribute is missing. The
	 * hasModifier check keeps repeated switches into this phase from adding the modifier twice.
	 */
	private void startSecondPhaseEvent(MobEntity entity)
	{
		if (this.isHardFight())
		{
			ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
			if (attr != null && !attr.func_180374_a(CrocodileEntity.GCD_MOD))
				attr.func_233767_b_(CrocodileEntity.GCD_MOD);
		}
	}

	private void startThirdPhaseEvent(MobEntity entity)
	{
		// Runs for any fight that reaches the third phase, raising Ground Secco from the 1.5 set
		// by the non-standard branch (or its default) to 2.0.
		this.groundSeccoAbility.setSizeModifier(2.0F);
	}

	/**
	 * Returns the live meter, not a copy, so callers that add revenge value change what the tick
	 * compares against the pain threshold.
	 */
	public RevengeMeter getPainMeter()
	{
		return this.painMeter;
	}
}
