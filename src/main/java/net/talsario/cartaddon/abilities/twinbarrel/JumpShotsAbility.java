/*
 * Implements a leap attack that throws the user upward and then fires into the area below them for
 * a fixed span of continuity ticks. The constructor registers three handlers on the inherited
 * continuousComponent, which the base class drives: a start handler sets the launch velocity, a
 * tick handler runs the damage, particles and sound, and an end handler starts the cooldown. The
 * damageTick interval is the only per-instance state kept between ticks. Use is gated by the
 * twin-barrel check, and unlocking needs a player with the twin-barrel fighting style who has
 * finished the third twin-barrel trial quest.
 */
package net.talsario.cartaddon.abilities.twinbarrel;

import java.util.List;

import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class JumpShotsAbility extends DropHitAbility
{
    
    /**
     * Cooldown in ticks. It feeds both the tooltip and startCooldown in the end handler, so
     * changing it updates both.
     */
    private static final int COOLDOWN = 200;
    /**
     * Only RANGE - 1.5f is ever used, giving a radius of 5.0 in both the tooltip and the target
     * search, so the two stay in step.
     */
    private static final float RANGE = 6.5f;
    private static final float DAMAGE = 12.0f;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "jump_shots", 
			Pair.of("The user jumps up into the air, and fires shots below.", null));
	 
    public static final AbilityCore<JumpShotsAbility> INSTANCE = 
    		new AbilityCore.Builder<JumpShotsAbility>("Jump Shots", AbilityCategory.STYLE, JumpShotsAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE - 1.5f, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BULLET)
            .setUnlockCheck(JumpShotsAbility::canUnlock)
            .build();

    /**
     * Created with 5. It decides on which continuity ticks the area damage runs, while particles
     * and sound run on every tick.
     */
    private Interval damageTick;
    
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;

    public JumpShotsAbility(AbilityCore<JumpShotsAbility> core)
    {
        super(core);
        this.damageTick = new Interval(5);
        
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);

        this.addComponents(this.dealDamageComponent, this.rangeComponent);

        // The three handlers run in order: launch once, then the per-tick attack, then the
        // cooldown when continuity ends.
        this.continuousComponent.addStartEvent(100, this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);
        
        this.addCanUseCheck(AbilityLimits::requiresTwinBarrel);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// Only the horizontal parts of the propulsion vector are kept. The vertical speed is fixed
    	// at 1.4, so the lift does not depend on where the user is looking.
    	Vector3d speed = WyHelper.propulsion(entity, 1.0D, 1.0D);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.4D, speed.field_72449_c);
    }
    
    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// Used for both the search centre and the particle point, so the visuals line up with the
    	// hit area.
    	final int HEIGHT = 5;
        
        if (this.damageTick.canTick())
        {
            // Targets are gathered around a point below the user
            BlockPos pos = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() - HEIGHT, entity.func_226281_cx_());
            // The centre sits 5 blocks under the user and the radius is 5.0, so the user lies on
            // the edge of the area and can be returned.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, pos, RANGE - 1.5f);

            // Removes the user from the results so the attack never damages its caster.
            targets.remove(entity);

            // One blunt source is built for each damage pass and shared by every target in that
            // pass.
            AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(entity, this.getCore()).setBlunt();

            for (LivingEntity target : targets)
            {
            	// Targets for which func_70685_l returns false are skipped without damage.
            	if(!entity.func_70685_l(target))
            		continue;

                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
            }
        }

        // Particles and sound run only when field_72995_K is false.
        if (!entity.field_70170_p.field_72995_K)
        {
        	WyHelper.spawnParticleEffect(CartParticleEffects.JUMP_SHOTS.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() - HEIGHT, entity.func_226281_cx_());

        	// Sound plays when the continue time is a multiple of 4, for example 0, 4, 8 and so
        	// on. Its pitch is 1.0 plus up to 0.5.
        	if (this.continuousComponent.getContinueTime() % 4 == 0)
            	entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 1.0F + (entity.func_70681_au().nextFloat() / 2));
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The cooldown starts only here, so the 60 continuity ticks come before the 200-tick
        // cooldown.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    } 
	
	/**
	 * Left empty, so landing adds no effect of its own.
	 */
	@Override
	public void onLanding(LivingEntity entity) { 
	}
    
	@Override
	public float getContinueTime(LivingEntity entity) {
		// A fixed 60 ticks whatever the entity, which sets how many times the tick handler runs.
		return 60;
	}

	private static boolean canUnlock(LivingEntity entity)
	{
		// Non-players can never unlock it, because the capability lookups below need a
		// PlayerEntity.
		if(!(entity instanceof PlayerEntity))
			return false;
			
		PlayerEntity player = (PlayerEntity)entity;
		
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		return props.getFightingStyle().equals(CartValues.TWIN_BARREL) &&
				questProps.hasFinishedQuest(CartQuests.TWIN_BARREL_TRIAL_03);
	}  
}
