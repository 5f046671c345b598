/*
 * Defines a three-phase boss whose AI is assembled in initBoss: a few goals are registered
 * directly, and the rest are split across three NPCPhase objects that the phase manager switches
 * between. The boss starts in the first phase. The second phase is entered through
 * startSecondPhase, which clears haki overuse before switching. The third phase is entered either
 * through startThirdPhase or automatically from the tick once the second phase is active and
 * health falls low. Two RevengeMeter instances are filled by their checks and advanced on every
 * tick. The pain meter is exposed through getPainMeter.
 */
package net.talsario.cartaddon.entities.mobs.pirates.kujapirates;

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
import net.minecraft.world.World;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartAntiMannerKickCourseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartConcasseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra.CartPartyTableKickCourseWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.haki.TrueHaoHakiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.MeroMeroMellowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.PerfumeFemurWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.PistolKissWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.SlaveArrowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.twinbarrel.BackFlipWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.boa.BoaWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.abilities.brawler.HakaiHoAbility;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * Boss entity built on OPBossEntity; it keeps its phases, its meters and a GCD modifier that is
 * applied on harder difficulties.
 */
public class BoaWorldBossEntity extends OPBossEntity<BoaWorldBossEntity> {

	/**
	 * Flat -5 ADDITION modifier on the GCD attribute, added when the second phase begins on hard
	 * difficulty or above. The fixed UUID lets its presence be checked before it is added again.
	 */
	private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("87e29306-180f-4e9b-a9fc-e5f32f2b212e"), "GCD Modifier", -5.0D, AttributeModifier.Operation.ADDITION);
	private static final int STANDARD_PAIN_THRESHOLD = 100;
	private static final int HARD_PAIN_THRESHOLD = 150;
	private static final int PAIN_GUARD_COOLDOWN = 200;
	private static final int KITING_THRESHOLD = 20;
	/**
	 * Each phase gets a display name and this entity; the second and third also take a callback
	 * that runs when that phase starts.
	 */
	private final NPCPhase<BoaWorldBossEntity> firstPhase = new SimplePhase<>("First Phase", this);
	private final NPCPhase<BoaWorldBossEntity> secondPhase = new SimplePhase<>("Second Phase", this, this::startSecondPhaseEvent);
	private final NPCPhase<BoaWorldBossEntity> thirdPhase = new SimplePhase<>("Third Phase", this, this::startThirdPhaseEvent);
	/**
	 * Fed by physical hit and physical damage checks added in initBoss; other code reads it
	 * through getPainMeter.
	 */
	private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
	/**
	 * Fed by the target fly-stalling and running-away checks added in initBoss.
	 */
	private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
	private int painThreshold = STANDARD_PAIN_THRESHOLD;


	/**
	 * Constructor taking an explicit entity type and world.
	 */
	public BoaWorldBossEntity(EntityType type, World world) {
		super(type, world);
	}

	/**
	 * Constructor for spawning inside a challenge, always using the BOA_WORLD_BOSS entity type.
	 */
	public BoaWorldBossEntity(InProgressChallenge challenge) {
		super(CartEntities.BOA_WORLD_BOSS.get(), challenge);
	}


	/**
	 * Sets up identity, stats, meters and every AI goal. The first phase is made current before
	 * any goals are added to it.
	 */
	public void initBoss() {
		// Adds a NearestAttackableTargetGoal for TameableEntity at priority 5 to field_70715_bh,
		// so tameable creatures are picked as targets as well.
		this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal<>(this, TameableEntity.class, true));

		// getRGB packs the colour into one int, with 200 as the alpha.
		this.hakiCapability.setHaoshokuHakiColour((new Color(255, 179, 249, 200)).getRGB());

		ExtendedWorldData worldData = ExtendedWorldData.get();
		// Registers the boss as a temporary member of the KUJA_PIRATES group in the world data.
		worldData.addTemporaryCrewMember(CartNPCGroups.KUJA_PIRATES, this);
		this.entityStats.setFaction(ModValues.PIRATE);
		this.entityStats.setRace(ModValues.HUMAN);
		this.entityStats.setFightingStyle(ModValues.BLACK_LEG);
		this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
		this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
		// Replaces the STANDARD_PAIN_THRESHOLD default of 100 with 150.
		this.painThreshold = HARD_PAIN_THRESHOLD;
		this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
		this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10.0F));
		this.getPhaseManager().setPhase(this.firstPhase);

		MobsHelper.addBasicNPCGoals(this);
		this.entityStats.setDoriki(8000.0D);
		this.hakiCapability.setBusoshokuHakiExp(80.0F);
		this.hakiCapability.setKenbunshokuHakiExp(80.0F);

		// GCD is given 20 here. If that becomes the base value, the -5 GCD_MOD added in the second
		// phase on hard difficulty brings it to 15.
		this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20.0D);
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0D);
		this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(10.0D);
		// Repeats values already given in createAttributes for field_233818_a_ (400) and
		// field_233826_i_ (20).
		this.func_110148_a(Attributes.field_233818_a_).func_111128_a(400.0D);
		this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
		this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0D);
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1.0D);
		this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(16.0D);

		// Starts the Hakai Ho cooldown at 200 as soon as the boss is built. The wrapper is added
		// only to the second and third phases, so the ability may still be cooling down when those
		// phases begin.
		HakaiHoWrapperGoal hakaiHoWrapper = new HakaiHoWrapperGoal(this);
		((HakaiHoAbility)hakaiHoWrapper.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent(comp -> comp.startCooldown(this, 200.0F));
		// Each of these wrapper instances is shared by several phases. Any state a wrapper holds,
		// such as an ability cooldown, carries over from one phase to the next instead of
		// resetting.
		final KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
		final CartPartyTableKickCourseWrapperGoal partyTableKickCourseWrapperGoal = new CartPartyTableKickCourseWrapperGoal(this);
		final CartConcasseWrapperGoal concasseWrapperGoal = new CartConcasseWrapperGoal(this);
		final CartAntiMannerKickCourseWrapperGoal antiMannerKickCourseWrapperGoal = new CartAntiMannerKickCourseWrapperGoal(this);
		PerfumeFemurWrapperGoal perfumeFemurWrapperGoal = new PerfumeFemurWrapperGoal(this);
		final PistolKissWrapperGoal pistolKissWrapperGoal = new PistolKissWrapperGoal(this);
		final MeroMeroMellowWrapperGoal meroMeroMellowWrapperGoal = new MeroMeroMellowWrapperGoal(this);
		final SlaveArrowWrapperGoal slaveArrowWrapperGoal = new SlaveArrowWrapperGoal(this);
		final SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
		final GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
		final TrueHaoHakiWrapperGoal trueHaoHakiWrapperGoal = new TrueHaoHakiWrapperGoal(this);
		final BackFlipWrapperGoal backFlipWrapperGoal = new BackFlipWrapperGoal(this);

		// These three goals go straight to field_70714_bg and are not tied to any NPCPhase, so
		// switching phases does not add or remove them.
		this.field_70714_bg.func_75776_a(0, new BoaWorldBossPhaseSwitcherGoal(this));
		ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
		this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
		this.field_70714_bg.func_75776_a(0, new BusoshokuHakiHardeningWrapperGoal(this));

		// The first phase uses one melee goal, dodge goals built with 300 and 2.0, and six ability
		// wrappers.
		firstPhase.addGoal(3, meleeAttackGoal);
		this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 300.0F, 2.0F));
		this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 300.0F, 2.0F));
		
		firstPhase.addGoal(3, perfumeFemurWrapperGoal);
		firstPhase.addGoal(3, pistolKissWrapperGoal);
		firstPhase.addGoal(3, soruWrapperGoal);
		firstPhase.addGoal(3, geppoWrapperGoal);
		firstPhase.addGoal(3, antiMannerKickCourseWrapperGoal);
		firstPhase.addGoal(3, backFlipWrapperGoal);

		// The second phase keeps the shared melee goal and adds future sight, Kamie, and dodge
		// goals built with 250 and 2.5. It also widens the ability set to twelve wrappers,
		// including Hakai Ho and True Hao Haki.
		secondPhase.addGoal(3, meleeAttackGoal);
		this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250.0F, 2.5F));
		this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 250.0F, 2.5F));
		secondPhase.addGoal(0, kamieWrapper);
			
		secondPhase.addGoal(3, hakaiHoWrapper);
		secondPhase.addGoal(3, perfumeFemurWrapperGoal);
		secondPhase.addGoal(3, pistolKissWrapperGoal);
		secondPhase.addGoal(3, slaveArrowWrapperGoal);
		secondPhase.addGoal(3, meroMeroMellowWrapperGoal);
		secondPhase.addGoal(3, soruWrapperGoal);
		secondPhase.addGoal(3, geppoWrapperGoal);
		secondPhase.addGoal(3, trueHaoHakiWrapperGoal);
		secondPhase.addGoal(3, antiMannerKickCourseWrapperGoal);
		secondPhase.addGoal(3, concasseWrapperGoal);
		secondPhase.addGoal(3, partyTableKickCourseWrapperGoal);
		secondPhase.addGoal(3, backFlipWrapperGoal);

		// The third phase has the same goals as the second, but gets its own new future sight and
		// dodge goal instances. The ability wrappers are the same objects as in the other phases.
		this.thirdPhase.addGoal(3, meleeAttackGoal);
		this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
		this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 250.0F, 2.5F));
		this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 250.0F, 2.5F));
		thirdPhase.addGoal(0, kamieWrapper);
		
		thirdPhase.addGoal(3, hakaiHoWrapper);
		
		thirdPhase.addGoal(3, perfumeFemurWrapperGoal);
		thirdPhase.addGoal(3, pistolKissWrapperGoal);
		thirdPhase.addGoal(3, slaveArrowWrapperGoal);
		thirdPhase.addGoal(3, meroMeroMellowWrapperGoal);
		thirdPhase.addGoal(3, soruWrapperGoal);
		thirdPhase.addGoal(3, geppoWrapperGoal);
		thirdPhase.addGoal(3, trueHaoHakiWrapperGoal);
		thirdPhase.addGoal(3, antiMannerKickCourseWrapperGoal);
		thirdPhase.addGoal(3, concasseWrapperGoal);
		thirdPhase.addGoal(3, partyTableKickCourseWrapperGoal);
		thirdPhase.addGoal(3, backFlipWrapperGoal);
	}

	/**
	 * Starts from the OPEntity attribute builder and overrides six attributes. Two of them,
	 * field_233818_a_ and field_233826_i_, are set again in initBoss.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 60.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.3D)
				.func_233815_a_(Attributes.field_233823_f_, 10.0D)
				.func_233815_a_(Attributes.field_233818_a_, 400.0D)
				.func_233815_a_(Attributes.field_233826_i_, 20.0D)
				.func_233815_a_(Attributes.field_233820_c_, 0.3D);

	}





	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Both meters advance only when field_72995_K on field_70170_p is false.
		if (!this.field_70170_p.field_72995_K) 
		{
			this.painMeter.tick();
			this.kitingMeter.tick();
		}

		// Move from the second to the third phase once health drops below 35%
		if ((this.getPhaseManager().getCurrentPhase() != null) && (this.getPhaseManager().getCurrentPhase() == this.secondPhase) && (func_110143_aJ() < func_110138_aP() * .35f)) 
		{
			IHakiData hakiProps = (IHakiData)HakiDataCapability.get(this);
			hakiProps.setHakiOveruse(0);
			this.getPhaseManager().setPhase(this.thirdPhase);
		}
	}

	/**
	 * Clears haki overuse before switching, so the new phase begins at zero. Setting the phase
	 * also triggers startSecondPhaseEvent.
	 */
	public void startSecondPhase() 
	{
		IHakiData hakiProps = (IHakiData)HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
		this.getPhaseManager().setPhase(this.secondPhase);
	}

	/**
	 * Same reset as startSecondPhase, but for the third phase. This does the same work as the
	 * automatic switch in the tick.
	 */
	public void startThirdPhase() 
	{
		IHakiData hakiProps = (IHakiData)HakiDataCapability.get(this);
		hakiProps.setHakiOveruse(0);
		this.getPhaseManager().setPhase(this.thirdPhase);
	}

	/**
	 * Asks the phase object whether it is active for this entity; the two methods below do the
	 * same for their phases.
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
	 * Phase-start callback. On hard difficulty or above it adds GCD_MOD to the entity it receives.
	 * The add only happens when attr exists and func_180374_a(GCD_MOD) is false, so a repeated
	 * start does not add it a second time.
	 */
	private void startSecondPhaseEvent(MobEntity entity) 
	{
		if (isDifficultyHardOrAbove()) 
		{
			ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
			if(attr != null && !attr.func_180374_a(GCD_MOD))
				attr.func_233767_b_(GCD_MOD);
		}
	}

	private void startThirdPhaseEvent(MobEntity entity) 
	{
	}

	/**
	 * Returns the live meter itself, so callers act on the same meter that ticks here.
	 */
	public RevengeMeter getPainMeter() 
	{
		return this.painMeter;
	}

}
