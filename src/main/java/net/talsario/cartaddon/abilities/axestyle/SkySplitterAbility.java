/*
 * Gives a double-axe fighting style a leap-and-slam attack that hits everything around the user on
 * landing. The start event launches the user upward and forward and raises their arms. From the
 * 30th continuity tick on, the tick event forces a steep dive. The landing hook damages and
 * debuffs each nearby target once. The end event starts the cooldown, stops the animation and
 * resets the hit tracker for the next use.
 */
package net.talsario.cartaddon.abilities.axestyle;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SkySplitterAbility extends DropHitAbility
{
    private static final GroundCrackParticleEffect PARTICLES =  new GroundCrackParticleEffect();
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sky_splitter",
            Pair.of("The user leaps into the air, and slams both axes down in a crushing vertical strike", null)
        );

    /**
     * COOLDOWN and RANGE are declared further down, so they are named through the class here; as
     * constant fields their values are already fixed when this builder runs.
     */
    public static final AbilityCore<SkySplitterAbility> INSTANCE = new AbilityCore.Builder<SkySplitterAbility>("Sky Splitter", AbilityCategory.STYLE, SkySplitterAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,CooldownComponent.getTooltip(SkySplitterAbility.COOLDOWN),RangeComponent.getTooltip(SkySplitterAbility.RANGE, RangeComponent.RangeType.AOE))
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setUnlockCheck(SkySplitterAbility::canUnlock)
            .build();


    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent<?> animationComponent;
    private final HealComponent healComponent;
    /**
     * Set to true at start and end and false once the dive begins, so it is false only while the
     * user is being driven downward.
     */
    private boolean hasFallDamage;
    
	/**
	 * Records who has already been struck so a target is damaged at most once per use; emptied in
	 * the end event.
	 */
	protected final HitTrackerComponent hitTrackerComponent;
    
    // ABILITY STATS
    private static final int COOLDOWN = 20 * 20;
    private static final float RANGE = 6F;
    private static final float DAMAGE = 45F;



    /**
     * Wires the continuity events and components, and allows use only when momentum abilities are
     * usable and the user holds an axe and satisfies the two-axe check.
     */
    public SkySplitterAbility(AbilityCore<SkySplitterAbility> core)
    {
        super(core);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        // Start and end events are registered with priority 100; the tick event drives the dive
        // timing.
        this.continuousComponent.addStartEvent(100, this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.healComponent = new HealComponent(this);
        this.animationComponent = new AnimationComponent<>(this);
        this.addComponents((new AbilityComponent[]{this.hitTrackerComponent,this.animationComponent, this.dealDamageComponent, this.rangeComponent, this.healComponent}));
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityLimits::requiresAxe);
        this.addCanUseCheck(AbilityLimits::requirestwoAxe);
        this.hasFallDamage = true;
    }
    
    
    @Override
    public void onLanding(LivingEntity entity)
    {
        // The radius scales with the user's race width, e.g. 6 × 1.5 = 9 blocks for a width factor
        // of 1.5. The user is removed because the area query can include the caster.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE*AbilityLimits.raceScaleWidth(entity));
        targets.remove(entity);
        for(LivingEntity target : targets)
        {
        	// Damage Calculation: 10% of the target's current health plus the held item's attack damage
        	ItemStack mainHand = entity.getItemInHand(Hand.MAIN_HAND);
            float df = CartItemsHelper.getAttackDamage(mainHand);
            // A flat 25 is also added, e.g. a target at 200 health hit with an 8-damage axe takes
            // 20 + 8 + 25 = 53.
            float maxhealthdamage = (target.getHealth() * 0.1f) + df + 25f;


            // Only a target not yet recorded by the tracker is hurt, and the debuffs follow only
            // if the damage actually lands.
            if (hitTrackerComponent.canHit(target)) {		
                if (this.dealDamageComponent.hurtTarget(entity, target, maxhealthdamage)) {
        			// Dizziness and knockback immunity last 60 ticks, three seconds.
        			target.addEffect(new EffectInstance(ModEffects.DIZZY.get(), 60));
        			target.addEffect(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));

        			// For 100 ticks, disables only those target abilities that have a pool
        			// component listing the TEKKAI_LIKE pool.
        			AbilityHelper.disableAbilities(target, 100, abl -> 
        	        						abl.hasComponent(ModAbilityKeys.POOL) && abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
        	        						
        	        BerserkAbility berserk = AbilityDataCapability.get(entity).getEquippedAbility(BerserkAbility.INSTANCE);
        	        
        	        boolean isBerserk = berserk != null && berserk.isContinuous();
        	        
        	        // The bonus is always removed before it can be re-added, so the 1.25×
        	        // multiplier never stacks. It applies only while Berserk is equipped and
        	        // running. It is set after this hit, so it affects the following hurtTarget
        	        // calls.
        	        this.dealDamageComponent.getBonusManager().removeBonus(AxeHelper.AXE_DAMAGE_BONUS);
        	        if (isBerserk) {
        	        	this.dealDamageComponent.getBonusManager().addBonus(
        	        			AxeHelper.AXE_DAMAGE_BONUS, "Axe Damage Bonus", BonusOperation.MUL, 1.25F);
        	        }
            	}
            }
        }
        // Packets, particles, effects and sound are produced on the server only.
        if (!entity.level.isClientSide) {
            // The swing packet goes out whenever anyone besides the user is in range, even if no
            // hit landed.
            if(targets.size() > 0)
            {
                ((ServerWorld)entity.level).getChunkSource().broadcast(entity, new SAnimateHandPacket(entity, 0));
            }


            PARTICLES.spawn(entity, entity.level, entity.getX(), entity.getY(), entity.getZ(), 60, -90f, 0);
            // Pins the user in place for 10 ticks after the impact.
            entity.addEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10));

            // Passing no player sends the sound to every nearby listener, the user included, at
            // volume 5 and normal pitch.
            entity.level.playSound((PlayerEntity)null, entity.blockPosition(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5, 1);
        }
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// Horizontal push comes from the facing direction, but the vertical speed is overwritten
    	// with a fixed 3.0 so the leap height doesn't depend on pitch.
    	Vector3d speed = WyHelper.propulsion(entity, 1D, 1D);
		AbilityHelper.setDeltaMovement(entity, speed.x, 3.0D, speed.z);
		this.animationComponent.start(entity, ModAnimations.RAISE_ARMS);
		hasFallDamage = true;
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	// After the leap, slam the user straight down
    	if(this.continuousComponent.getContinueTime() >= 30f)
		{
    		// Horizontal drift follows the look direction scaled by 1.25, e.g. looking straight
    		// along x gives (1.25, -7, 0).
    		Vector3d speed = entity.getLookAngle().multiply(1.25D, 1D, 1.25D);
			AbilityHelper.setDeltaMovement(entity, speed.x, -7.0D, speed.z);
			hasFallDamage = false;
		}
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // 20 × 20 = 400 ticks, twenty seconds.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
        hasFallDamage = true;
        this.animationComponent.stop(entity);
        // Clearing the record lets the same targets be hit again on the next use.
        hitTrackerComponent.clearHits();
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Only players can unlock the ability, since fighting style and quests are read from
        // player capabilities.
        if(!(entity instanceof PlayerEntity))
            return false;
        
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        
        // Both must hold: the double-axe fighting style and the finished fourth axe trial quest.
        return props.getFightingStyle().equals(CartValues.DOUBLE_AXE) && questProps.hasFinishedQuest(CartQuests.AXE_TRIAL_04);
    }
}
