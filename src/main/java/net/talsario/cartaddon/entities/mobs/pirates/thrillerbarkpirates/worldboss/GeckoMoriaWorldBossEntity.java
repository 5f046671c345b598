/*
 * Defines a three-phase world boss that fights with a different set of ability goals in each
 * phase. initBoss configures its stats and attributes, registers its targeting and always-on
 * goals, and fills each phase with shared goal instances. The update override ticks a pain meter
 * and a kiting meter, and moves the boss from the second to the third phase on low health. Public
 * start and query methods let other goals drive and inspect the phase. Before each switch, haki
 * overuse is reset to 0. On hard difficulty or above, entering the second phase applies a fixed
 * GCD modifier.
 */
package net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss;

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
import net.talsario.cartaddon.abilities.WorldBossUnconsciousImmunityAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria.BatSwarmWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria.GeckoMoriaDopplemanWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria.GeckoMoriaKageGiriWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria.GeckoMoriaKagemushaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria.NightmareSoldiersWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria.ReworkedBrickBatWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria.ShadowsAsgardWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.generic.ImprovedBellyFlopWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.geckomoria.GeckoMoriaWorldBossPhaseSwitcherGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.abilities.brawler.HakaiHoAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.BlackBoxAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.KenbunshokuHakiFutureSightWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.kage.BlackBoxWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.TekkaiWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.phases.SimplePhase;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * The type argument ties the phases, phase callbacks and goals below to this concrete boss class.
 */
public class GeckoMoriaWorldBossEntity extends OPBossEntity<GeckoMoriaWorldBossEntity>
{
   /**
    * A fixed UUID keys the Black Box cooldown bonus, so the bonus manager can tell it apart from
    * other bonuses on that component.
    */
   private static final UUID BLACK_BOX_COOLDOWN_BONUS_UUID = UUID.fromString("b9f2e56e-225a-4604-bfcd-7dbf2ab601eb");

   /**
    * Adds -5 to the GCD attribute. initBoss sets the GCD base to 20, so with no other modifiers
    * the value becomes 20 - 5 = 15 once startSecondPhaseEvent applies it. The fixed UUID is what
    * lets that method detect an earlier application.
    */
   private static final AttributeModifier GCD_MOD = new AttributeModifier(UUID.fromString("6a370d52-3d14-48cc-8255-d2d86dadb8db"), "GCD Modifier", -5, AttributeModifier.Operation.ADDITION);
   
   /**
    * Starting value for painThreshold.
    */
   private static final int STANDARD_PAIN_THRESHOLD = 100;
   private static final int HARD_PAIN_THRESHOLD = 150;
   private static final int PAIN_GUARD_COOLDOWN = 200;
   
   private static final int KITING_THRESHOLD = 20;
   
   /**
    * Only the second and third phases receive a callback, a method reference taking the mob. The
    * first phase is built without one.
    */
   private final NPCPhase<GeckoMoriaWorldBossEntity> firstPhase = new SimplePhase<GeckoMoriaWorldBossEntity>("First Phase", this);
   private final NPCPhase<GeckoMoriaWorldBossEntity> secondPhase = new SimplePhase<GeckoMoriaWorldBossEntity>("Second Phase", this, this::startSecondPhaseEvent);
   private final NPCPhase<GeckoMoriaWorldBossEntity> thirdPhase = new SimplePhase<GeckoMoriaWorldBossEntity>("Third Phase", this, this::startThirdPhaseEvent);
   
   // Builds up from physical hits and physical damage taken
   private final RevengeMeter painMeter = new RevengeMeter(this, 999, 0);
   // Builds up while the target stalls in the air or runs away
   private final RevengeMeter kitingMeter = new RevengeMeter(this, 100, 1);
   
   /**
    * Mutable per-instance threshold that starts at the standard value.
    */
   private int painThreshold = STANDARD_PAIN_THRESHOLD;
   
   public GeckoMoriaWorldBossEntity(EntityType<GeckoMoriaWorldBossEntity> type, World world)
   {
      super(type, world);
   }

   /**
    * Builds the boss for a challenge, using the entity type registered in CartEntities rather than
    * one passed in.
    */
   public GeckoMoriaWorldBossEntity(InProgressChallenge challenge)
   {
      super(CartEntities.GECKO_MORIA_WORLD_BOSS.get(), challenge);
   }

   /**
    * Order matters here. The phase manager is set to firstPhase before any goals are added to it,
    * and the cooldown and bonus setup happens on the wrapper instances before they go into the
    * phases. Each ability wrapper is created once and added to every phase that uses it, so any
    * state held in that instance carries over when the phase changes.
    */
   @Override
   public void initBoss()
   {
      // Also hunts tamed animals
      this.field_70715_bh.func_75776_a(5, new NearestAttackableTargetGoal(this, TameableEntity.class, true));
      // A pretty lavender-ey purple.
      this.hakiCapability.setHaoshokuHakiColour(new Color(163, 35, 255, 200).getRGB());
      // Registers the boss as a temporary crew member of the Thriller Bark group in the shared
      // world data.
      ExtendedWorldData worldData = ExtendedWorldData.get();
      worldData.addTemporaryCrewMember(CartNPCGroups.THRILLER_BARK_PIRATES, this);
      
      this.entityStats.setFaction(ModValues.PIRATE);
      this.entityStats.setRace(ModValues.HUMAN);
      
      // Step height base of 1 lets the boss walk up one-block ledges while chasing.
      this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(1D);
      
      // Priority 0 puts the unconscious-immunity ability goal alongside the other top-priority
      // goals, ahead of the priority-3 attacks.
      this.field_70714_bg.func_75776_a(0, new AlwaysActiveAbilityWrapperGoal(this, WorldBossUnconsciousImmunityAbility.INSTANCE));
      MobsHelper.addBasicNPCGoals(this);
      // The phase switcher is registered directly in the goal selector, not in a phase, so it
      // keeps running whichever phase is active.
      this.field_70714_bg.func_75776_a(0, new GeckoMoriaWorldBossPhaseSwitcherGoal(this));
      
      // Built here but never added to the goal selector directly. It is only handed to the three
      // phases below.
      ImprovedMeleeAttackGoal meleeAttackGoal = new ImprovedMeleeAttackGoal(this, 1.0D, true);
      this.field_70714_bg.func_75776_a(0, new JumpOutOfHoleGoal(this));
      
      this.getPhaseManager().setPhase(firstPhase);
      // ABILITY INIT //
      HakaiHoWrapperGoal hakaiHoWrapper = new HakaiHoWrapperGoal(this);
      ((HakaiHoAbility)hakaiHoWrapper.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> 
      {
         // Starting the cooldown at 200 right away means Hakai Ho is not ready the moment the boss
         // spawns.
         comp.startCooldown(this, 200);
      });
      
      // Fixed doriki and 300 experience for both haki types, independent of the challenge.
      this.entityStats.setDoriki(30000);
      this.hakiCapability.setBusoshokuHakiExp(300);
      this.hakiCapability.setKenbunshokuHakiExp(300);
      
      // GCD base 20. The second-phase modifier lowers it by 5 on hard difficulty or above.
      this.func_110148_a(ModAttributes.GCD.get()).func_111128_a(20D);
      this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(8D);
      this.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111128_a(4D);
      // field_233818_a_ is set to 1500 here, matching the value in createAttributes.
      this.func_110148_a(Attributes.field_233818_a_).func_111128_a(1500D); 
      this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20D);
      this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8D);
      this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(18D);
      
      // Pain builds from two sources: a count of physical hits, each weighted 1, and the physical
      // damage itself.
      this.painMeter.addCheck(new PhysicalHitRevengeCheck(1));
      this.painMeter.addCheck(new PhysicalDamageDealtRevengeCheck());
      // Kiting builds while the target stalls in the air or runs away. The running-away check
      // takes the arguments 1 and 10.
      this.kitingMeter.addCheck(new TargetFlyStallingRevengeCheck(1));
      this.kitingMeter.addCheck(new TargetRunningAwayRevengeCheck(1, 10));
      
      KamieWrapperGoal kamieWrapper = new KamieWrapperGoal(this);
      GeckoMoriaKageGiriWrapperGoal kageGiriWrapperGoal = new GeckoMoriaKageGiriWrapperGoal(this);
      ReworkedBrickBatWrapperGoal brickBatWrapperGoal = new ReworkedBrickBatWrapperGoal(this);
      BlackBoxWrapperGoal blackBoxWrapperGoal = new BlackBoxWrapperGoal(this);
      ((BlackBoxAbility)blackBoxWrapperGoal.getAbility()).getComponent(ModAbilityKeys.COOLDOWN).ifPresent((comp) -> 
      {
         // Adds 100 to the Black Box cooldown through an ADD bonus under the fixed UUID, making
         // Black Box wait longer between uses.
         comp.getBonusManager().addBonus(BLACK_BOX_COOLDOWN_BONUS_UUID, "Black Box Cooldown Bonus", BonusOperation.ADD, 100F);
      });
      ShadowsAsgardWrapperGoal shadowsAsgardWrapperGoal = new ShadowsAsgardWrapperGoal(this);
      NightmareSoldiersWrapperGoal nightmareSoldiersWrapperGoal = new NightmareSoldiersWrapperGoal(this);
      GeckoMoriaDopplemanWrapperGoal geckoMoriaDopplemanWrapperGoal = new GeckoMoriaDopplemanWrapperGoal(this);
      SoruWrapperGoal soruWrapperGoal = new SoruWrapperGoal(this);
      ImprovedBellyFlopWrapperGoal bellyFlopAbility = new ImprovedBellyFlopWrapperGoal(this);
      BatSwarmWrapperGoal batSwarmWrapperGoal = new BatSwarmWrapperGoal(this);
      GeckoMoriaKagemushaWrapperGoal kagemushaWrapperGoal = new GeckoMoriaKagemushaWrapperGoal(this);
      TekkaiWrapperGoal tekkaiWrapperGoal = new TekkaiWrapperGoal(this);
      GeppoWrapperGoal geppoWrapperGoal = new GeppoWrapperGoal(this);
      
      // These two haki goals go straight into the selector, not into any phase, so they are
      // available throughout the fight.
      this.field_70714_bg.func_75776_a(0, new BusoshokuHakiInternalDestructionWrapperGoal(this));
      this.field_70714_bg.func_75776_a(0, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
      
      // First phase: melee, the basic kit, and dodge goals with cooldown 600 and 2.0F. Kamie,
      // future sight, Doppleman, Kage Giri, Kagemusha and Tekkai are held back until the second
      // phase.
      this.firstPhase.addGoal(3, meleeAttackGoal);
      this.firstPhase.addGoal(3, hakaiHoWrapper);
      this.firstPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 600, 2.0F));
      this.firstPhase.addGoal(0, new DashDodgeTargetGoal(this, 600, 2.0F));
      this.firstPhase.addGoal(3, nightmareSoldiersWrapperGoal);
      this.firstPhase.addGoal(3, brickBatWrapperGoal);
      this.firstPhase.addGoal(3, soruWrapperGoal);
      this.firstPhase.addGoal(3, bellyFlopAbility);
      this.firstPhase.addGoal(3, batSwarmWrapperGoal);
      this.firstPhase.addGoal(3, geppoWrapperGoal);
      this.firstPhase.addGoal(3, blackBoxWrapperGoal);
      // Second phase: the dodge cooldown falls to 500 and the second argument rises to 2.5F.
      // Future sight and Kamie join at priority 0, next to the dodges.
      this.secondPhase.addGoal(3, meleeAttackGoal);
      this.secondPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
      this.secondPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 500, 2.5F));
      this.secondPhase.addGoal(0, new DashDodgeTargetGoal(this, 500, 2.5F));
      this.secondPhase.addGoal(0, kamieWrapper);
      this.secondPhase.addGoal(3, hakaiHoWrapper);
      this.secondPhase.addGoal(3, nightmareSoldiersWrapperGoal);
      this.secondPhase.addGoal(3, brickBatWrapperGoal);
      this.secondPhase.addGoal(3, geckoMoriaDopplemanWrapperGoal);
      this.secondPhase.addGoal(3, soruWrapperGoal);
      this.secondPhase.addGoal(3, bellyFlopAbility);
      this.secondPhase.addGoal(3, batSwarmWrapperGoal);
      this.secondPhase.addGoal(3, kageGiriWrapperGoal);
      this.secondPhase.addGoal(3, kagemushaWrapperGoal);
      this.secondPhase.addGoal(3, geppoWrapperGoal);
      this.secondPhase.addGoal(3, tekkaiWrapperGoal);
      this.secondPhase.addGoal(3, blackBoxWrapperGoal);
      // Third phase: the second-phase set plus Shadows Asgard, which appears only here, with the
      // dodge cooldown down to 400.
      this.thirdPhase.addGoal(3, meleeAttackGoal);
      this.thirdPhase.addGoal(0, new KenbunshokuHakiFutureSightWrapperGoal(this));
      this.thirdPhase.addGoal(0, new DashDodgeProjectilesGoal(this, 400, 2.5F));
      this.thirdPhase.addGoal(0, new DashDodgeTargetGoal(this, 400, 2.5F));
      this.thirdPhase.addGoal(0, kamieWrapper);
      this.thirdPhase.addGoal(3, hakaiHoWrapper);
      this.thirdPhase.addGoal(3, nightmareSoldiersWrapperGoal);
      this.thirdPhase.addGoal(3, brickBatWrapperGoal);
      this.thirdPhase.addGoal(3, geckoMoriaDopplemanWrapperGoal);
      this.thirdPhase.addGoal(3, shadowsAsgardWrapperGoal);
      this.thirdPhase.addGoal(3, soruWrapperGoal);
      this.thirdPhase.addGoal(3, bellyFlopAbility);
      this.thirdPhase.addGoal(3, batSwarmWrapperGoal);
      this.thirdPhase.addGoal(3, kageGiriWrapperGoal);
      this.thirdPhase.addGoal(3, kagemushaWrapperGoal);
      this.thirdPhase.addGoal(3, geppoWrapperGoal);
      this.thirdPhase.addGoal(3, tekkaiWrapperGoal);
      this.thirdPhase.addGoal(3, blackBoxWrapperGoal);
   }
   
   /**
    * Starts from OPEntity's base attributes and overrides or adds six entries. This builder
    * supplies the defaults the entity type is created with, before initBoss sets further bases.
    */
   public static AttributeModifierMap.MutableAttribute createAttributes()
   {
      return OPEntity.createAttributes()
            .func_233815_a_(Attributes.field_233819_b_, 60.D)
            .func_233815_a_(Attributes.field_233821_d_, 0.3D)
            .func_233815_a_(Attributes.field_233823_f_, 2.D)
            .func_233815_a_(Attributes.field_233823_f_, 12.D)
            .func_233815_a_(Attributes.field_233818_a_, 1500D)
            .func_233815_a_(Attributes.field_233820_c_, 2D);
   }
   
   /**
    * Runs the superclass update, ticks the two meters, then checks for the health-based switch to
    * the third phase.
    */
   @Override
   public void func_70071_h_()
   {
      super.func_70071_h_();

      // The meters advance only when field_72995_K is false on field_70170_p.
      if (!this.field_70170_p.field_72995_K)
      {
         this.painMeter.tick();
         this.kitingMeter.tick();
      }
      
      // Moves from the second to the third phase once health drops below 35%
      if (this.getPhaseManager().getCurrentPhase() != null && this.getPhaseManager().getCurrentPhase() == this.secondPhase && this.func_110143_aJ() < (this.func_110138_aP() * 0.35F))
      {
         // Mirrors startThirdPhase: overuse is cleared first so the new phase starts with no
         // carried-over haki overuse. The switch fires only while secondPhase is current, so once
         // thirdPhase is set the check stops matching and the switch does not repeat. For example,
         // if func_110138_aP() returns 1500, the switch happens when func_110143_aJ() drops below
         // 525.
         IHakiData hakiProps = HakiDataCapability.get(this);
         hakiProps.setHakiOveruse(0);
         this.getPhaseManager().setPhase(this.thirdPhase);
      }
   }
   
   /**
    * Resets the haki overuse and switches to the second phase.
    */
   public void startSecondPhase()
   {
      // The reset happens before setPhase, so whatever runs on entering the phase already sees
      // overuse at 0.
      IHakiData hakiProps = HakiDataCapability.get(this);
      hakiProps.setHakiOveruse(0);
      this.getPhaseManager().setPhase(this.secondPhase);
   }
   
   /**
    * Resets the haki overuse and switches to the third phase.
    */
   public void startThirdPhase()
   {
      IHakiData hakiProps = HakiDataCapability.get(this);
      hakiProps.setHakiOveruse(0);
      this.getPhaseManager().setPhase(this.thirdPhase);
   }
   
   /**
    * Each query delegates to the phase's own isActive check for this boss, not to a comparison
    * with the manager's current phase.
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
    * Acts on the mob it is passed, not necessarily this instance. The modifier is applied only on
    * hard difficulty or above. Calls are skipped when the GCD attribute is missing or when
    * func_180374_a reports GCD_MOD already present, so re-entering the phase cannot stack it.
    */
   private void startSecondPhaseEvent(MobEntity entity)
   {
      if (this.isDifficultyHardOrAbove())
      {
         ModifiableAttributeInstance attr = entity.func_110148_a(ModAttributes.GCD.get());
   
         if (attr != null && !attr.func_180374_a(GCD_MOD))
            attr.func_233767_b_(GCD_MOD);
      }
   }

   private void startThirdPhaseEvent(MobEntity entity)
   {
   }

   /**
    * Returns the live meter instance itself, so callers read and change the same state that the
    * update method ticks.
    */
   public RevengeMeter getPainMeter()
   {
      return this.painMeter;
   }
}
