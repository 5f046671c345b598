/*
 * Defines a Marine cyborg brawler mob that fights with melee, dodging and a beam goal, explodes
 * when it dies, and obeys only admiral-ranked marines. The constructor sets stats, attributes and
 * goals on the server only, then adds a random pick of brawler ability goals on harder
 * difficulties. The command fields are written together by setCurrentCommand and read back by the
 * getters. checkSpawnRules applies a configured percentage roll before the shared OPEntity spawn
 * rules.
 */
package net.talsario.cartaddon.entities.mobs.marines;

import java.util.Random;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.entities.mobs.goals.abilities.generic.ImprovedBellyFlopWrapperGoal;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.entities.IThreatLevel;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.FightingStyleHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.ChargedPunchWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.HakaiHoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SpinningBrawlWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.SuplexWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.cyborg.RadicalBeamWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class PacifistaMarkTwoEntity extends OPEntity implements ICommandReceiver, IThreatLevel
{
    /**
     * The world's time value captured when the last command was set.
     */
    private long lastCommandTime;
	private LivingEntity lastCommandSender;
	/**
	 * Starts as IDLE so getCurrentCommand has a value before any command arrives.
	 */
	private NPCCommand currentCommand = NPCCommand.IDLE;

	public PacifistaMarkTwoEntity(World world)
	{
		// Convenience constructor that uses the registered PACIFISTA_TWO type.
		this((EntityType) CartEntities.PACIFISTA_TWO.get(), world); 
	}

	public PacifistaMarkTwoEntity(EntityType type, World world)
	{
		super(type, world);
		// A null world or a client-side copy stops after the base constructor, so stats and goals
		// are only configured on the server.
		if (world == null || world.field_72995_K)
			return;
		
		getEntityStats().setRace(ModValues.CYBORG);
		getEntityStats().setFaction(ModValues.MARINE);
		getEntityStats().setFightingStyle(ModValues.BRAWLER);
		
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0D);
		this.func_110148_a(ModAttributes.ATTACK_RANGE.get()).func_111128_a(1.3D);
		
		MobsHelper.addBasicNPCGoals(this);
		CommandAbility.addCommandGoals(this);
		// Lower numbers win when goals conflict, so dodging at 0 outranks melee at 1, and melee
		// outranks the ability goals at 2.
		this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal(this, 300.0F, 2.0F));
        this.field_70714_bg.func_75776_a(2, new RadicalBeamWrapperGoal(this));

		// Runs after the fixed goals, so the randomized abilities are added alongside them.
		this.setBrawlerDetails();
	}

	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		// Starts from OPEntity's defaults and replaces seven base values.
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233819_b_, 60.0)
				.func_233815_a_(Attributes.field_233821_d_, 0.32)
				.func_233815_a_(Attributes.field_233823_f_, 12.0)
				.func_233815_a_(Attributes.field_233818_a_, 300D)
				.func_233815_a_(Attributes.field_233826_i_, 30.0)
				.func_233815_a_(Attributes.field_233820_c_, 1.0)
				.func_233815_a_(Attributes.field_233824_g_, 2.0);
	}
	
	@Override
    public float getThreatLevel() 
	{
    	// Constant, whatever the mob's health or target.
    	return 1.0F;
    }
	
	private void setBrawlerDetails()
	{
		FightingStyleHelper.applyBrawlerModifiers(this);
		
		// At normal difficulty or lower, the mob keeps only the brawler modifiers and gets no
		// extra ability goals.
		if(this.isAboveNormalDifficulty())
		{
			// Entries are suppliers, so no goal object is built until its supplier is called.
			// SpinningBrawl has half the weight of each of the other four entries.
			WeightedList<Supplier<Goal>> goals = new WeightedList<>();
			goals.addEntry(() -> new ChargedPunchWrapperGoal(this) {}, 2.0F);
			goals.addEntry(() -> new SuplexWrapperGoal(this), 2.0F);
			goals.addEntry(() -> new HakaiHoWrapperGoal(this), 2.0F);
			goals.addEntry(() -> new SpinningBrawlWrapperGoal(this), 1.0F);
			goals.addEntry(() -> new ImprovedBellyFlopWrapperGoal(this), 2.0F);
			// The chosen goals share priority 2 with the beam goal.
			MobsHelper.getRandomizedGoals(this, 3, goals).forEach(goal -> this.field_70714_bg.func_75776_a(2, goal));
		}
	}

	@Override
    public void func_70645_a(DamageSource cause)
    {
        // The base death logic runs first, then the explosion is added on top.
        super.func_70645_a(cause);

        // Server-only, so the explosion and its damage happen once, not again on each client.
        if(!this.field_70170_p.field_72995_K)
        {
        	 // The explosion is centred on the mob's position with size 5. It deals a fixed 15
        	 // damage and leaves blocks intact.
        	 ExplosionAbility explosion = AbilityHelper.newExplosion(this, field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 5.0f);
             explosion.setStaticDamage(15f);
             explosion.setDestroyBlocks(false);
             explosion.setSmokeParticles((ParticleEffect) new CommonExplosionParticleEffect(3));
             explosion.doExplosion();
        }
    }
	
	@Override
	public boolean canReceiveCommandFrom(LivingEntity commandSender)
	{
		IEntityStats props = EntityStatsCapability.get(commandSender);
		
		// Non-marines are rejected before the rank is read. A marine must pass the ADMIRAL rank
		// check, and every other sender gets false.
		if (!props.isMarine())
			return false;
		if (props.hasMarineRank(FactionHelper.MarineRank.ADMIRAL))
			return true;
		
		return false;
	}
	
	@Override
	public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command)
	{
		// Time, sender and command are overwritten together, so the getters always describe the
		// same command. A null sender is allowed.
		this.lastCommandTime = this.field_70170_p.func_82737_E();
		this.lastCommandSender = commandSender;
		this.currentCommand = command;
	}
	
	@Override
	public boolean canMaintainCommand()
	{
		// Only a sender that is alive and rogue breaks the command. For example, a living admiral
		// who turns rogue gives false, while a dead one still gives true.
		return lastCommandSender == null 
				|| !lastCommandSender.func_70089_S() 
				|| !EntityStatsCapability.get(lastCommandSender).isRogue();
	}
	
	@Override
	public NPCCommand getCurrentCommand()
	{
		return this.currentCommand;
	}
	
	@Nullable
	@Override
	public LivingEntity getLastCommandSender()
	{
		return this.lastCommandSender;
	}
	
	@Override
	public long getLastCommandTime()
	{
		return this.lastCommandTime;
	}

	@Override
	protected boolean func_225511_J_()
	{
		return true;
	}
	
	public static boolean checkSpawnRules(EntityType<? extends OPEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random)
	{
		// The roll falls in the range 0 to 100. With a configured chance of 25, a roll of 30.0
		// rejects the spawn, while a roll of 10.0 goes on to the OPEntity rules. A setting of 100
		// or more never rejects here.
		double chance = random.nextDouble() * 100;
		if(chance > CartCommonConfig.INSTANCE.getPXIISpawnChance())
			return false;
		else return OPEntity.checkSpawnRules(type, world, reason, pos, random);
	}
}
