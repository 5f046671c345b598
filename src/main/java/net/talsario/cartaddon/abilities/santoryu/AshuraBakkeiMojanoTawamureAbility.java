/*
 * Defines a three-sword style ability that, with haki infusion active, charges and then dashes the
 * user forward while repeatedly slashing everyone around them. A use must pass the infusion,
 * overuse and sword checks before it starts a charge of HOLD_TIME - 20. The charge's end event
 * wears the blades and starts a continuous phase of HOLD_TIME. That phase applies the step-height
 * modifier, resets the damage interval and starts the spin animation. Each tick moves the user and
 * deals area damage when the interval allows, and the end event undoes the modifier, stops the
 * animation and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.santoryu;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AshuraBakkeiMojanoTawamureAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ashura_bakkei_mojano_tawamure", 
    		Pair.of("The user two illusions of themselves and rushes their target with advanced haki and nine blades. (Fruitless)", null));
    
    /**
     * HOLD_TIME drives both phases: the charge lasts HOLD_TIME - 20, which is 40, and the
     * continuous phase lasts the full 60.
     */
    private static final int HOLD_TIME = 60;
    private static final float COOLDOWN = 1200;
    private static final float DAMAGE = 60F;
    /**
     * Base area radius; both the tooltip and the tick use RANGE + 0.5, which is 6.0, before race
     * scaling.
     */
    private static final float RANGE = 5.5f;
	/**
	 * Haki overuse threshold for non-humans, while humans get 70% of it. Because it is public,
	 * static and mutable, a change affects every instance at once.
	 */
	public static int overuse = 1750;
	
    /**
     * Shared between the continuous start event, which resets it, and the tick event, which asks
     * it whether a damage pulse is due.
     */
    private final Interval damageInterval = new Interval(20);
    private final ContinuousComponent continuousComponent;
	private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final ChargeComponent chargeComponent;
    private final PoolComponent poolComponent;
    private final ChangeStatsComponent changeStatsComponent;

    public static final AbilityCore<AshuraBakkeiMojanoTawamureAbility> INSTANCE = new AbilityCore.Builder("Ashura Bakkei Mojano Tawamure", AbilityCategory.STYLE, AshuraBakkeiMojanoTawamureAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
            		DealDamageComponent.getTooltip(DAMAGE),
            		ChargeComponent.getTooltip(HOLD_TIME - 20),
            		ContinuousComponent.getTooltip(HOLD_TIME),
            		CooldownComponent.getTooltip(COOLDOWN),
            		RangeComponent.getTooltip(RANGE + 0.5f, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(AshuraBakkeiMojanoTawamureAbility::canUnlock)
            .build();
    
    /**
     * A fixed UUID identifies the same modifier when it is applied at continuity start and removed
     * at continuity end; it adds 1.5 step height while active.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
    		UUID.fromString("736d6c0e-a2f5-4740-8d44-1b16669318a4"), INSTANCE, "Ashura Step Height Modifier", 1.5d, AttributeModifier.Operation.ADDITION);

    public AshuraBakkeiMojanoTawamureAbility(AbilityCore<AshuraBakkeiMojanoTawamureAbility> core) {
        super(core);
        this.isNew = true;
        this.continuousComponent = new ContinuousComponent(this)
        		.addStartEvent(100, this::onStartContinuousEvent)
        		.addTickEvent(100, this::onTickContinuousEvent)
        		.addEndEvent(100, this::onEndContinuousEvent);
    	this.chargeComponent = new ChargeComponent(this)
        		.addStartEvent(this::startChargeEvent)
        		.addTickEvent(this::tickChargeEvent)
        		.addEndEvent(this::endChargeEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        // The modifier is only registered here; it takes effect when applyModifiers runs at the
        // start of continuity.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

        this.addComponents(this.poolComponent, this.changeStatsComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.chargeComponent);
        // Both checks run on each use attempt, in addition to the checks inside onUseEvent.
        this.addCanUseCheck(AbilityLimits::requiresSantoryu);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Only players are stopped and messaged when infusion is off; a non-player without
        // infusion falls through to the remaining checks.
        boolean isUsingHaoInfusion = HakiHelper.hasInfusionActive(entity);

        /* If we don't have haki infusion active, cancel the move */
        if (!isUsingHaoInfusion && entity instanceof PlayerEntity) {
            entity.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.func_110124_au());
            return;
        }

        /* Check haki overuse when not in a challenge dimension */
        if (!WyHelper.isInChallengeDimension(entity.field_70170_p)) {
            // Example: a human gets a limit of (int)(1750 * 0.7) = 1225, anyone else 1750; if the
            // overuse check returns true, the use is aborted without a message.
            IEntityStats props = EntityStatsCapability.get(entity);
            int limit = (props.isHuman()) ? (int) (overuse * 0.7) : overuse;
            boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(entity, limit);
            if (isOnMaxOveruse) return;
        }

        /* Cancel if the user can't use Santoryu or swordsman abilities. */
        if (((entity instanceof PlayerEntity && !AbilityLimits.canUseSantoryu(entity)) || !AbilityHelper.canUseSwordsmanAbilities(entity))) {
            // Players must pass the Santoryu check and every entity the swordsman check; either
            // failure sends the three-sword message.
            entity.func_145747_a(new StringTextComponent("You must be using three swords to use this ability!"), entity.func_110124_au());
            return;
        }

        // A second use while charging or already dashing does nothing, so one sequence cannot be
        // restarted midway.
        if (!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous())
            this.chargeComponent.startCharging(entity, HOLD_TIME - 20);
    }
    
    private void startChargeEvent(LivingEntity entity, IAbility ability) {
    }
	
    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
    	// The effect is reapplied each charge tick with a short duration of 5, so it lapses soon
    	// after charging ends.
    	entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
    }
	
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
    	// The end of the charge hands over directly to the continuous phase of length HOLD_TIME.
    	this.continuousComponent.startContinuity(entity, HOLD_TIME);
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)entity;
            // Three blade positions each lose one durability: main hand, off hand and inventory
            // slot 0; non-players skip this entirely.
            ItemStack stack = player.func_184614_ca();
            stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
            
            stack = player.func_184592_cb();
            stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.OFFHAND));
    			
            stack = ((PlayerEntity)entity).field_71071_by.func_70301_a(0);
            stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
        }
    }

    private void onStartContinuousEvent(LivingEntity entity, IAbility ability) {
    	this.changeStatsComponent.applyModifiers(entity);
    	// Restarting the interval at zero makes damage timing count from this dash's start rather
    	// than from an earlier use.
    	this.damageInterval.restartIntervalToZero();
        this.animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS);
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4);
    }

    private void onTickContinuousEvent(LivingEntity entity, IAbility ability) {
        if (entity.func_70089_S()) {
            if (entity instanceof PlayerEntity) {
                // Players are moved along their facing using factors 1.75, 0 and 1.75, so the
                // vertical part of the look direction is dropped. Non-players instead get a short
                // effect that is refreshed on every tick.
                Vector3d look = entity.func_70040_Z();
                Vector3d speed = look.func_216372_d(1.75, 0, 1.75);
                entity.func_213315_a(MoverType.SELF, speed);
            } else 
                entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 4, 0, false, false));

        	// damage interval, damage targets every 1 seconds
            if (this.damageInterval.canTick()) {
            	// Example: the radius is 6.0 times the race width multiplier, so a multiplier of 2
            	// gives 12.0.
            	float width = RANGE + 0.5f;
            	width *= AbilityLimits.raceScaleWidth(entity);
                List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, width);
                // One damage source is built per pulse and shared by all targets in it; the loop
                // sets its flags again before each hit.
                AbilityDamageSource source = (AbilityDamageSource)((ModDamageSource)this.dealDamageComponent.getDamageSource(entity)).setSlash();
                for (LivingEntity target : list) {	              
                	source.bypassLogia().setSlash().setHakiNature(SourceHakiNature.IMBUING).setPiercing(1F);
                	// The return value is ignored, so particles spawn over every target in the
                	// area whether or not it was hurt.
                	this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source );
                    // Particles are spawned only on the server side, at the target's eye height.
                    if (!entity.field_70170_p.field_72995_K)
                        WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)entity.field_70170_p, target.func_226277_ct_(), (target.func_226278_cu_() + target.func_70047_e()), target.func_226281_cx_());                	
                }
            }
             
            // Refreshed every tick during the dash, like the charge-phase effect.
            entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
            if (!entity.field_70170_p.field_72995_K) {
                WyHelper.spawnParticleEffect(CartParticleEffects.MERCIES_DASH.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
                // The spin sound repeats whenever the continue time is a multiple of 5, and only
                // on the server.
                if (this.continuousComponent.getContinueTime() % 5 == 0)
                    entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4);
            }
		}
    }

    private void onEndContinuousEvent(LivingEntity entity, IAbility ability) {
    	// Removing the modifier here undoes the step-height gain from the start event before the
    	// cooldown begins.
    	this.changeStatsComponent.removeModifiers(entity);
    	this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
	
	/**
	 * Non-player entities never unlock it; players need the SANTORYU fighting style and a finished
	 * SANTORYU_TRIAL_07 quest.
	 */
	private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_07);
    }
}
