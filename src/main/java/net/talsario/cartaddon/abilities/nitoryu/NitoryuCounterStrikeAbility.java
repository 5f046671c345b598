/*
 * Runs a timed guard stance that turns the next attack into either a melee counter or a ranged air
 * slash. Using the ability checks the two-sword requirements and starts a continuous phase of
 * HOLD_TIME ticks. The start event plays the crossed-arms animation and wears both swords. Each
 * tick re-checks the requirements and refreshes two effects. While the phase is active,
 * onDamageTakenEvent intercepts incoming damage and picks the response from where the attacker
 * stands, then ends the phase. The end event stops the animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.nitoryu;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.nitoryu.NitoryuCounterStrikeProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NitoryuCounterStrikeAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nitoryu_counter_strike", new Pair[]{ImmutablePair.of("The user blocks an incoming hit then damages the opponent if hit by a attack, otherwise if the target is more than 4 blocks away fires a air slash projectile.", (Object)null)});
    /**
     * Length of the guard phase in ticks, passed to triggerContinuity and shown in the tooltip.
     */
    private static final float HOLD_TIME = 60;
    /**
     * Shown as the cooldown in the tooltip, but the end event actually starts 200 ticks more, 380
     * in total.
     */
    private static final float MIN_COOLDOWN = 180;
    
    public static final AbilityCore<NitoryuCounterStrikeAbility> INSTANCE = new AbilityCore.Builder("Nitoryu Counter Strike", AbilityCategory.STYLE, NitoryuCounterStrikeAbility::new)
    		.addDescriptionLine(DESCRIPTION)
    		.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(45), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN)})
    		.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(NitoryuCounterStrikeAbility::canUnlock)
            .build();
      
	/**
	 * The true flag and the three events are chained here, so the guard phase is fully wired
	 * before the constructor registers it.
	 */
	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true)).addStartEvent(this::startContinuityEvent)
    																							 .addTickEvent(this::tickContinuityEvent)
    																							 .addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent;
    private final PoolComponent poolComponent;
    private final DamageTakenComponent damageTakenComponent;
    private final DealDamageComponent dealDamageComponent;
    private final ProjectileComponent projectileComponent;
	
    public NitoryuCounterStrikeAbility(AbilityCore<NitoryuCounterStrikeAbility> core) 
	{
		super(core);		
		animationComponent = new AnimationComponent(this);
		// Puts the ability in the PARRY_COUNTER pool shared with other parry-style abilities.
		poolComponent = new PoolComponent(this, CartAbilityPools.PARRY_COUNTER);
		// The handler is registered for the ATTACK damage state, and its return value replaces the
		// incoming damage.
		damageTakenComponent = new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
		dealDamageComponent = new DealDamageComponent(this);
		projectileComponent = new ProjectileComponent(this, this::createProjectile);
		isNew = true;
		
        this.addComponents(new AbilityComponent[] {dealDamageComponent, projectileComponent, continuousComponent, animationComponent, poolComponent, damageTakenComponent});
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) 
	{
		// Same precedence as elsewhere: non-players only need canUseSwordsmanAbilities. Failing
		// sends the message and never starts the guard, so no cooldown is applied.
		if(entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity)entity) || !AbilityHelper.canUseSwordsmanAbilities(entity)) 
        {
            entity.func_145747_a(new StringTextComponent("You must be holding a sword in both hands to use this move!"), entity.func_110124_au());
            return;
        }
		
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
		// Swords are worn once when the guard starts, not again when a counter lands.
		this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
		
		// Damage both held swords
    	if(entity instanceof PlayerEntity) {
    	     ItemStack stack = entity.func_184614_ca();
            stack.func_222118_a(1 , entity, (user) -> {
                user.func_213361_c(EquipmentSlotType.MAINHAND);
            });
            stack = entity.func_184592_cb();
            stack.func_222118_a(1 , entity, (user) -> {
                user.func_213361_c(EquipmentSlotType.OFFHAND);
            });
    	}
    }
    
    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
     	// Ends the guard early if the user stops meeting the sword requirements mid-stance.
     	// Execution does not return here, so this tick's effects are still applied.
     	if(entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity)entity) || !AbilityHelper.canUseSwordsmanAbilities(entity)) 
     		this.continuousComponent.stopContinuity(entity);
     	
    	// Both effects are reapplied every tick with zero duration and hidden particles, which
    	// keeps them tied to the stance rather than running on after it.
    	entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 0, 2, false, false));
    	entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 0, 2, false, false));
    	
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	this.animationComponent.stop(entity);
    	// MIN_COOLDOWN+200 gives 380 ticks. This runs whenever the phase ends, whether it timed
    	// out, was stopped in a tick, or ended after a counter.
    	this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN+200);
    }
    
    private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float damage) 	
    {
    	 // Outside the guard phase, damage passes through unchanged.
    	 if(!this.continuousComponent.isContinuous())
             return damage;
    	 Entity sourceEntity = source.func_76346_g();
    	// Damage without an attacker is halved when above 10
    	if (sourceEntity == null) {
    		// With no attacker entity, the guard does not end. For example, 16 damage becomes 8,
    		// while 10 or less passes in full.
    		if (damage > 10)
    			return damage/2;
    		return damage;
    	}
    	
    	if(sourceEntity instanceof LivingEntity) {
    		LivingEntity target = (LivingEntity)sourceEntity;
            // The first case covers attackers more than 4 away, which are answered with a
            // projectile launched at 3.5F and 0F.
            if(target.func_70032_d(entity) > 4) { 
            	this.projectileComponent.shoot(entity, 3.5F, 0F);

            	
            } else if (target.func_70032_d(entity) <= 4 * AbilityLimits.raceScaleWidth(entity) && this.dealDamageComponent.hurtTarget(entity, (LivingEntity)sourceEntity, 45))
            {  
            	// The knockback vector is built from both entities' positions and flipped by -1D,
            	// then applied to the attacker. It only happens when hurtTarget reports that the
            	// 45 damage landed.
            	Vector3d knockback = entity.func_213303_ch().func_178788_d(sourceEntity.func_213303_ch()).func_72432_b().func_186678_a(-1D);
            	AbilityHelper.setDeltaMovement(sourceEntity, knockback);
            	
            	WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)entity.field_70170_p,
                        sourceEntity.func_226277_ct_(),
                        sourceEntity.func_226278_cu_() + sourceEntity.func_70047_e(),
                        sourceEntity.func_226281_cx_());
            }
            
    	}
        // Reached by every case with an attacker entity, including non-living ones and failed
        // counters. The user gains a 30-tick effect at amplifier 3, the guard ends, and the hit is
        // reduced to 0.
        entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 30, 3));
        this.continuousComponent.stopContinuity(entity);
        return 0;
    }
    
    /**
     * Factory used by projectileComponent.shoot in the ranged branch of the damage handler.
     */
    private NitoryuCounterStrikeProjectile createProjectile(LivingEntity entity) {    	
        return new NitoryuCounterStrikeProjectile(entity.field_70170_p, entity);
    }
    
	/**
	 * Only players can unlock this. They need the NITORYU style and a finished NITORYU_TRIAL_05
	 * quest.
	 */
	private static boolean canUnlock(LivingEntity entity) 
	{
        if(!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.NITORYU) && questProps.hasFinishedQuest(CartQuests.NITORYU_TRIAL_05);
	}
}
