/*
 * Runs a three-sword charge-and-dash attack. A use first passes haki infusion, overuse and
 * three-sword checks, then starts a 10-tick charge that holds the user in place while an animation
 * plays. When the charge ends, player swords lose durability and, if the can-use checks still
 * pass, a 10-tick continuous phase launches the user along their look direction. On every server
 * tick of that phase, nearby targets take damage that grows with their missing health. The hit
 * tracker is cleared at the start of each dash. The phase ends by firing a projectile, stopping
 * the animation and starting the cooldown.
 */
package net.talsario.cartaddon.abilities.santoryu.old;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.santoryu.SanzenDaisenSekaiProjectile;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SantoryuOgiIchidaiSanzenDaisenSekaiAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon","santoryu_ogi_ichidai_sanzen_daisen_sekai", ImmutablePair.of("By imbuing their weapons with massive amounts of haki, the user launches forward slicing through everything in their way. (Fruitless)", null));

	private static final float COOLDOWN = 880;
	private static final float DAMAGE = 60;
	private static final float RANGE = 6.5F;

	/**
	 * Public and mutable, so other code can change it. It is passed to
	 * HakiHelper.checkForHakiOveruse as the threshold, and that check is skipped inside challenge
	 * dimensions.
	 */
	public static int overuse = 1500;
	
	/**
	 * The tooltip durations of 10 match the ticks passed to startCharging and startContinuity
	 * below, so change them together.
	 */
	public static final AbilityCore<SantoryuOgiIchidaiSanzenDaisenSekaiAbility> INSTANCE = new AbilityCore.Builder<SantoryuOgiIchidaiSanzenDaisenSekaiAbility>("Santoryu Ogi Ichidai Sanzen Daisen Sekai", AbilityCategory.STYLE, SantoryuOgiIchidaiSanzenDaisenSekaiAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(10), ContinuousComponent.getTooltip(10), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.setUnlockCheck(SantoryuOgiIchidaiSanzenDaisenSekaiAbility::canUnlock)
			.build();
	
	private final ChargeComponent chargeComponent;
	private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final AnimationComponent animationComponent;
    private final HitTrackerComponent hitTrackerComponent;
    private final RangeComponent rangeComponent;
    private final ProjectileComponent projectileComponent;

	public SantoryuOgiIchidaiSanzenDaisenSekaiAbility(AbilityCore<SantoryuOgiIchidaiSanzenDaisenSekaiAbility> core) {
		super(core);
		
		super.isNew = true;
		
		this.chargeComponent = (ChargeComponent) new ChargeComponent(this)
    			.addStartEvent(this::onChargeStart)
    			.addTickEvent(this::onChargeTick)
    			.addEndEvent(this::onChargeEnd);

		this.continuousComponent = (ContinuousComponent) new ContinuousComponent(this)
    			.addStartEvent(this::onContinuityStart)
    			.addTickEvent(this::onContinuityTick)
    			.addEndEvent(this::onContinuityEnd);
		
    	this.dealDamageComponent = new DealDamageComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

        // cooldownComponent is not created here. It is an inherited field, and onContinuityEnd
        // starts it.
        super.addComponents(
        		this.chargeComponent,
				this.continuousComponent,
				this.dealDamageComponent,
				this.hitTrackerComponent,
				this.animationComponent,
				this.rangeComponent,
				this.projectileComponent);
        
        // These same checks run again through super.canUse during the charge and dash ticks, so
        // losing the style or swords partway through stops the move.
        super.addCanUseCheck(AbilityLimits::requiresSantoryu);
        super.addCanUseCheck(ModifiedHumanHelper::checkModifiedHuamn);
        super.addCanUseCheck(AbilityLimits::fruitless);

        super.addUseEvent(this::onUseEvent);        
	}

	
	/**
	 * The checks run in order and each one returns early. Non-players skip the infusion
	 * requirement and the three-sword message check that depends on AbilityLimits.canUseSantoryu.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
    	if(!HakiHelper.hasInfusionActive(entity) && entity instanceof PlayerEntity)
        {
            entity.sendMessage(new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.getUniqueID());
            return;
        }

        if(!WyHelper.isInChallengeDimension(entity.world))
        {
            boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, overuse);
            if(isOnMaxOveruse)
                return;
        }
    	
        // && binds tighter than ||, so a player fails if either the Santoryu check or the
        // swordsman check fails, while a non-player fails only on the swordsman check.
        if(entity instanceof PlayerEntity && !AbilityLimits.canUseSantoryu((PlayerEntity)entity) || !AbilityHelper.canUseSwordsmanAbilities(entity))
        {
            entity.sendMessage(new StringTextComponent("You must be using three swords to use this ability!"), entity.getUniqueID());
            return;
        }

        // Using the ability again while charging or dashing does nothing, so the sequence cannot
        // be restarted midway.
        if(AbilityHelper.canUseMomentumAbilities(entity) && !chargeComponent.isCharging() && !continuousComponent.isContinuous())
            chargeComponent.startCharging(entity, 10);
	}
	
	
	private void onChargeStart(LivingEntity entity, IAbility ability)
	{
		animationComponent.start(entity, CartAnimations.SANZEN_SEKAI);
	}
	
	private void onChargeTick(LivingEntity entity, IAbility ability)
	{
		// Movement and the can-use re-check are done only on the server side.
		if(!entity.world.isRemote)
        {
            if(super.canUse(entity).isFail())
            	chargeComponent.stopCharging(entity);
            
            // Slowing the fall and zeroing velocity every tick keeps the user suspended in place
            // for the whole charge.
            AbilityHelper.slowEntityFall(entity);
            AbilityHelper.setDeltaMovement(entity, 0, 0, 0);
        }
	}
	
	/**
	 * For players, the main hand, the off hand and hotbar slot 0 each take 1 durability. If the
	 * main-hand item is the slot 0 stack, that stack is damaged twice.
	 */
	private void onChargeEnd(LivingEntity entity, IAbility ability)
	{
		if(entity instanceof PlayerEntity)
        {
            ItemStack stack;
            PlayerEntity player = (PlayerEntity)entity;
            stack = player.getHeldItemMainhand();
            stack.damageItem(1, entity, s -> s.sendBreakAnimation(EquipmentSlotType.MAINHAND));
            stack = player.getHeldItemOffhand();
            stack.damageItem(1, entity, s -> s.sendBreakAnimation(EquipmentSlotType.OFFHAND));
            stack = ((PlayerEntity)entity).inventory.getStackInSlot(0);
            stack.damageItem(1, entity, s -> s.sendBreakAnimation(EquipmentSlotType.MAINHAND));
        }
		
		// The dash starts only if the can-use checks still pass when the charge finishes.
		// Otherwise the continuity component is told to stop.
		if(!entity.world.isRemote)
	        if(super.canUse(entity).isSuccess()) 
	        	continuousComponent.startContinuity(entity, 10);
	        else continuousComponent.stopContinuity(entity);
	}
	
	
	private void onContinuityStart(LivingEntity entity, IAbility ability)
	{
		if(!entity.world.isRemote)
		{
			// Clearing the tracker lets targets hit in an earlier use be hit again in this dash.
			hitTrackerComponent.clearHits();
			Vector3d look = entity.getLookVec();
			// The vertical look component is dropped and replaced with a small lift. Looking along
			// +x, (1, 0, 0) becomes (7, 0.2, 0). Looking up-forward, (0.6, 0.8, 0) becomes (4.2,
			// 0.2, 0).
			Vector3d speed = look.mul(7, 0, 7).add(0, 0.2, 0);
			AbilityHelper.setDeltaMovement(entity, speed.x, speed.y, speed.z);
		}
	}
	
	
	private void onContinuityTick(LivingEntity entity, IAbility ability)
	{
		if (!entity.world.isRemote)
        {
            // Failing the checks mid-dash ends the phase. Otherwise, while the user is alive,
            // damage is applied on every tick.
            if(super.canUse(entity).isFail())
            	continuousComponent.stopContinuity(entity);
            else if(entity.isAlive())
            {
                // Targets are gathered again on every tick within RANGE, 6.5, of the moving user,
                // so the area follows the dash.
                List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, RANGE);
                ModDamageSource source = ((AbilityDamageSource)dealDamageComponent.getDamageSource(entity)).setSlash().setPiercing(1.0F); 
                
                // The user is removed from the gathered list so they cannot hit themselves.
                targets.remove(entity);
                for(LivingEntity target : targets)
                {
                	// For example, a target with 100 max health at 40 health is missing 60, adds
                	// 12, and takes 72 in total. A target at full health takes the base 60.
                	float missingHealth = target.getMaxHealth() - target.getHealth();
                	float executionDamage = missingHealth * 0.2F; // 20% damage of their missing health
                	// The tracker check comes first, so a target the tracker rejects is not hurt.
                	// Effects are applied only when hurtTarget reports the damage landed.
                	if(this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE + executionDamage, source))
                        {
                            // Bleeding and fragile last 60 ticks. Movement blocked and impact
                            // frame last 20 ticks.
                            target.addPotionEffect(new EffectInstance(ModEffects.BLEEDING.get(), 60, 0));
                            target.addPotionEffect(new EffectInstance(ModEffects.FRAGILE.get(), 60, 0));
                            target.addPotionEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
                            target.addPotionEffect(new EffectInstance(ModEffects.IMPACT_FRAME.get(), 20, 0));
                        }
                }
            }
        }
	}
	
	
	/**
	 * This runs with no side check. It fires the projectile with arguments 3.0 and 1.0, ends the
	 * animation started at charge start, and begins the 880 cooldown.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		this.projectileComponent.shoot(entity, 3.0F, 1.0F);
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	
	/**
	 * This is the factory handed to ProjectileComponent, which calls it when shoot is invoked. The
	 * projectile keeps a reference to this ability.
	 */
	private SanzenDaisenSekaiProjectile createProjectile(LivingEntity entity)
    {
		SanzenDaisenSekaiProjectile proj = new SanzenDaisenSekaiProjectile(entity.world, entity, this);
		return proj;
    }
	
	
	/**
	 * Only players can unlock the ability. They need Santoryu as their fighting style and the
	 * seventh Santoryu trial quest finished.
	 */
	private static boolean canUnlock(LivingEntity entity)
    {
    	if(!(entity instanceof PlayerEntity))
    		return false;
    	PlayerEntity player = (PlayerEntity) entity;
    	IEntityStats props = EntityStatsCapability.get(player);
    	IQuestData questProps = QuestDataCapability.get(player);
    	
    	return props.getFightingStyle().equals(CartValues.SANTORYU)
                && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_07);
    }
}
