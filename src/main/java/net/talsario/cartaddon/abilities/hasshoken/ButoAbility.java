/*
 * Defines a two-mode fighting-style ability with a single use key. In NORMAL mode, use starts a
 * 10-tick charge. The charge roots the user and plays a headbutt animation, and when it ends a
 * shockwave projectile is fired and every living entity in a line is hit and knocked back. In
 * ALTERNATE mode, use toggles a continuous punch rush, in which a server-side repeater fires fist
 * projectiles until it is stopped. The alt-mode component's current mode is checked in every event
 * handler, so switching modes mid-action changes what later events do. Unlocking requires a player
 * with the Hasshoken style who has finished the first Hasshoken trial quest.
 */
package net.talsario.cartaddon.abilities.hasshoken;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.hasshoken.ButoFistsProjectile;
import net.talsario.cartaddon.entities.projectiles.hasshoken.ButoProjectile;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class ButoAbility extends Ability
{
    /**
     * Registered once as static text and shared by every instance through INSTANCE's description
     * line.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "buto", new Pair[] {
    		ImmutablePair.of("Headbutt that crushes with vibrations or unleash a barrage of fists", null)});
    /**
     * The tooltip numbers here (100 cooldown, 10 charge, range 7 in a line, 20 damage) are written
     * separately from the values used in the handlers below, so changing one means changing the
     * other by hand.
     */
    public static final AbilityCore<ButoAbility> INSTANCE = new AbilityCore.Builder<ButoAbility>("Buto", AbilityCategory.STYLE, ButoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100), ChargeComponent.getTooltip(10)
                    , RangeComponent.getTooltip(7, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(20)).setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.SHOCKWAVE)
            .setUnlockCheck(ButoAbility::canUnlock)
            .build();
    
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final DealDamageComponent damageComponent;
    private final RangeComponent rangeComponent;
    /**
     * Holds the current mode, which every handler reads to decide its branch.
     */
    private final AltModeComponent<Mode> altModeComponent;
    private final ContinuousComponent continuousComponent;
    private final RepeaterComponent repeaterComponent;
    
    public ButoAbility(AbilityCore<ButoAbility> core)
    {
        super(core);
        this.isNew = true;
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addEndEvent(this::stopChargeEvent).addTickEvent(this::tickChargeEvent);
        this.animationComponent = new AnimationComponent(this);
        this.damageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.altModeComponent = new AltModeComponent<>(this, Mode.class, ButoAbility.Mode.NORMAL, true).addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, mode));
        this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent);
        this.repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::onRepeaterTrigger).addStopEvent(this::onRepeaterStop);

        // Components must be added here to take part in the ability's lifecycle; the events wired
        // above fire only through these registered components.
        this.addComponents(this.chargeComponent
        		, animationComponent
        		, this.damageComponent, this.rangeComponent
        		, this.altModeComponent
        		, this.continuousComponent
        		, this.repeaterComponent);
        this.addUseEvent(this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {        
    	// Both branches read the mode at use time, so the same key either charges a headbutt or
    	// toggles the rush.
    	if(this.altModeComponent.getCurrentMode() == Mode.NORMAL)
    	{
    		this.chargeComponent.startCharging(entity, 10.0F);
    	}
        
    	else if(this.altModeComponent.getCurrentMode() == Mode.ALTERNATE)
        {
	         if(this.continuousComponent.isContinuous())
	         {
	            // A second use during the rush stops the repeater, and its stop event
	            // (onRepeaterStop) then ends continuity and starts the longer 200-tick cooldown.
	            this.repeaterComponent.stop(entity);
	         }
	         
	         else
	         {
	        	 this.continuousComponent.triggerContinuity(entity);
	         }
        }
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
    	if(this.altModeComponent.getCurrentMode() == Mode.NORMAL)
        {
        	// The block lasts 10 ticks, which matches the 10-tick charge, so the user is rooted
        	// for the whole wind-up.
        	entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0));
        	
        	this.animationComponent.start(entity, CartAnimations.HASSHOKEN_HEADBUTT);
        }
    }
    
    private void tickChargeEvent(LivingEntity entity, IAbility ability)
    {
    	// If the mode is switched during a charge, the charge is cut short. stopChargeEvent then
    	// skips the attack but still stops the animation and applies the 100-tick cooldown.
    	if(this.altModeComponent.getCurrentMode() == Mode.ALTERNATE)
    	{
    		this.chargeComponent.stopCharging(entity);
    	}
    }
    
    private void stopChargeEvent(LivingEntity entity, IAbility ability)
    {
    	if(this.altModeComponent.getCurrentMode() == Mode.NORMAL)
    	{
    		ButoProjectile proj = new ButoProjectile(entity.field_70170_p, entity, this);
            entity.field_70170_p.func_217376_c(proj);
            // Shoots from the user's pitch and yaw at speed 2 with inaccuracy 1; the next lines
            // then move the projectile's start point.
            proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 2.0F, 1.0F);
            // Look vector times 2 places the projectile two blocks ahead of the user's feet along
            // the view direction.
            Vector3d lookVec = entity.func_70040_Z().func_216372_d(2, 2, 2);
            proj.func_70107_b(entity.func_226277_ct_() + lookVec.field_72450_a, entity.func_226278_cu_() + lookVec.field_72448_b, entity.func_226281_cx_() + lookVec.field_72449_c);
            // The pitch is 0.2 plus a random float in [0, 1), giving a value from 0.2 up to just
            // under 1.2.
            entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION_SHORT.get(), SoundCategory.PLAYERS, 2.5F, 0.2F + entity.func_70681_au().nextFloat());

    		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 7 * AbilityLimits.raceScaleRange(entity), 2 * AbilityLimits.raceScaleWidth(entity));

    		for(LivingEntity target : targets)
    		{
    			if(this.damageComponent.hurtTarget(entity, target, 20))
            	{
            		// Unit vector from user to target, scaled by 2.5 horizontally. A target due
            		// east gives (1,0,0) → (2.5,0,0). Its y part is ignored, and the next line
            		// sets a fixed 0.2 upward push.
            		Vector3d dirVec = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b().func_216372_d(2.5, 1, 2.5);
            		AbilityHelper.setDeltaMovement(target, dirVec.field_72450_a, 0.2, dirVec.field_72449_c);
            	}
    		}
    	}
    	
        // Runs in both modes, so a charge ended by a mode switch still clears the headbutt
        // animation and starts the cooldown.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, 100);
    }
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	if(this.altModeComponent.getCurrentMode() == Mode.ALTERNATE)
    	{
    		this.animationComponent.start(entity, ModAnimations.PUNCH_RUSH);
	                
            // The repeater starts only on the logical server. onRepeaterTrigger casts the world to
            // ServerWorld, so its triggers must never run on the client.
            if (!entity.field_70170_p.field_72995_K)
                this.repeaterComponent.start(entity, 16, 4);
    	}
    }
    
    private void onRepeaterTrigger(LivingEntity entity, IAbility ability)
    {		
		// Stopping here does not return early: the fist for this trigger is still spawned below.
		if(this.altModeComponent.getCurrentMode() == Mode.NORMAL)
    	{
    		this.repeaterComponent.stop(entity);
    	}
		
		// Fists start one block above the user's feet, with zero rotation until the shoot call
		// sets the heading.
		Vector3d pos = entity.func_213303_ch().func_72441_c(0, 1, 0);
		
		ButoFistsProjectile proj = new ButoFistsProjectile(entity.field_70170_p, entity, this);
		proj.func_70012_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 0.0F, 0.0F);
        entity.field_70170_p.func_217376_c(proj);
        // Speed 2.5 with inaccuracy 3.0 spreads the rush's fists around the aim direction.
        proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 2.5F, 3.0F);		            

        // Life is rescaled only when the race factor differs from 1. For example, a max life of 10
        // with a factor of 1.5 becomes 15 after the int cast.
        if(AbilityLimits.raceScaleProjectileLife(entity) != 1.0F)
        {
        	proj.setLife((int) (proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
        }

        ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
    }
    
    private void onRepeaterStop(LivingEntity entity, IAbility ability)
    {
    	this.animationComponent.stop(entity);
    	this.continuousComponent.stopContinuity(entity);
    	   // A 200-tick cooldown applies after the rush, twice the headbutt's 100.
    	   this.cooldownComponent.startCooldown(entity, 200);
    }
    
    /**
     * Swaps the name and icon so the hotbar shows which mode will run on the next use.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode)
    {
        if(mode == Mode.NORMAL)
        {
            this.setDisplayName(new TranslationTextComponent("ability.cartaddon.buto"));
            this.setDisplayIcon(new ResourceLocation("cartaddon", "textures/abilities/buto.png"));
        }
        else
        {
            this.setDisplayName(new TranslationTextComponent("ability.cartaddon.buto_alt"));
            this.setDisplayIcon(new ResourceLocation("cartaddon", "textures/abilities/buto_alt.png"));
        }
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Non-player entities can never unlock it, because the style and quest data are read from
        // player capabilities.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        // Both conditions must hold: the current fighting style equals the Hasshoken value and the
        // first Hasshoken trial quest is finished.
        return props.getFightingStyle().equals(CartValues.HASSHOKEN) && questProps.hasFinishedQuest(CartQuests.HASSHOKEN_TRIAL_01);
    }

    /**
     * NORMAL is the default mode given to the alt-mode component in the constructor.
     */
    public enum Mode
    {
    	NORMAL,
    	ALTERNATE
    }

}
