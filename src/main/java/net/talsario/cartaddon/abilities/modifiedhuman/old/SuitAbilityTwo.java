/*
 * Implements a racial ability with five switchable moves that share one set of components and one
 * cooldown. The current Mode, chosen through the public switch methods, decides what useEvent
 * does: an instant self-cleanse, a long self-charge ending in an explosion, two
 * teleport-behind-the-target kicks that resolve when a short charge ends, or a timed forward dash.
 * The charge and continuity callbacks branch on the same Mode, so the mode when each callback
 * fires picks the outcome. The target, lastMode and the growing explosion values are per-instance
 * state. That state flows from useEvent through the tick callbacks to the end callbacks, which
 * start the cooldown and reset it.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.old;

import java.util.List;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanHelper;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SuitAbilityTwo extends Ability {
    
    /**
     * The builder below reads these lines by index 0 to 4, in the same order as the non-NONE Mode
     * values.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "suit_ability_two",
            ImmutablePair.of("The user removes all poison from themselves and receives absorption.", null),
            ImmutablePair.of("The user charges and upon release, creates a devastating explosion.", null),
            ImmutablePair.of("The user rapidly moves behind their target, and inflicts a stun kick.", null),
            ImmutablePair.of("The user rapidly moves behind their target, and inflicts a blinding kick.", null),
            ImmutablePair.of("The user runs forward, and bashes anything in their path.", null));
    /**
     * onAltModeChange swaps these display names in, and the five move names also colour the
     * tooltip headings.
     */
    private static final TranslationTextComponent SUIT_ABILITY_TWO = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.suit_ability_two", "Suit Ability Two"));
    private static final TranslationTextComponent POISON_REMOVAL_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.poison_removal", "Poison Removal"));
    private static final TranslationTextComponent SELF_DESTRUCT_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.self_destruct", "Self Destruct"));
    private static final TranslationTextComponent ELE_NEEDLE_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.electricmotive_needle", "Electricmotive Needle"));
    private static final TranslationTextComponent STEALH_KICK_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.stealth_kick", "Stealth Kick"));
    private static final TranslationTextComponent WINCH_BASH_NAME = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.winch_bash", "Winch Bash"));
    
    /**
     * These icons pair one-to-one with the display names above and are set together with them
     * whenever the mode changes.
     */
    private static final ResourceLocation SUIT_ABILITY_ICON = new ResourceLocation("cartaddon", "textures/abilities/suit_ability_two.png");
    private static final ResourceLocation POISON_REMOVAL_ICON = new ResourceLocation("cartaddon", "textures/abilities/poison_removal.png");
    private static final ResourceLocation SELF_DESTRUCT_ICON = new ResourceLocation("cartaddon", "textures/abilities/self_destruct.png");
    private static final ResourceLocation ELE_NEEDLE_ICON = new ResourceLocation("cartaddon", "textures/abilities/electricmotive_needle.png");
    private static final ResourceLocation STEALH_KICK_ICON = new ResourceLocation("cartaddon", "textures/abilities/stealth_kick.png");
    private static final ResourceLocation WINCH_BASH_ICON = new ResourceLocation("cartaddon", "textures/abilities/winch_bash.png");

    /**
     * Durations from here on are tick counts passed to the components and to EffectInstance, at 20
     * ticks per second, so 200 is ten seconds.
     */
    private static final int PR_COOLDOWN = 200;

    /**
     * Unlike the constants, these change at runtime: onChargeTick raises explosiveDamage and
     * explosiveRange during a Self Destruct charge, and endChargeEvent puts them back to 60 and 6.
     */
    private int explosiveDamage = 60;
    private int maxExplosiveDamage = 120;
    private int explosiveRange = 6;
    
    /**
     * Self Destruct cooldown bounds; endChargeEvent picks a value between them according to how
     * much of the charge was used.
     */
    private static final int SD_MIN_COOLDOWN = 400;
    private static final int SD_MAX_COOLDOWN = 2400;
    
    /**
     * For Electricmotive Needle, the same 10 ticks is the charge after the teleport, the length of
     * the user's vanish and movement block, and the movement block put on each entity struck.
     */
    private static final int EM_CHARGE_TIME = 10;
    private static final int EM_COOLDOWN = 240;

    /**
     * EM_RANGE is the length of the line searched for a target; EM_DAMAGE is dealt to each entity
     * in the strike area.
     */
    private static final int EM_RANGE = 15;
    private static final int EM_DAMAGE = 40;
    
    /**
     * Stealth Kick waits 20 ticks between the teleport and the kick; a miss costs only a quarter
     * of SK_COOLDOWN.
     */
    private static final int SK_CHARGE_TIME = 20;
    private static final int SK_COOLDOWN = 400;
    
    private static final int SK_RANGE = 20;
    private static final int SK_DAMAGE = 25;
    
    /**
     * WB_HOLD_TIME is the length of the dash's continuity; WB_RANGE is the short line checked
     * ahead of the user on each tick.
     */
    private static final int WB_HOLD_TIME = 30;
    private static final int WB_COOLDOWN = 300;

    private static final float WB_RANGE = 2F;
    private static final float WB_DAMAGE = 35F;
 
    /**
     * Some tooltip values are literals rather than the constants above, so changing a constant
     * does not update its tooltip. The unlock check defers to canUnlock.
     */
    public static final AbilityCore<SuitAbilityTwo> INSTANCE = new AbilityCore.Builder("Suit Ability Two", AbilityCategory.RACIAL, SuitAbilityTwo::new)
            .addAdvancedDescriptionLine(
                    (e, a) -> POISON_REMOVAL_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.LIGHT_PURPLE)),
                    (e, a) -> DESCRIPTION[0],
                    CooldownComponent.getTooltip(PR_COOLDOWN))
            .addAdvancedDescriptionLine(
            		AbilityDescriptionLine.NEW_LINE,
                    (e, a) -> SELF_DESTRUCT_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.RED)),
                    (e, a) -> DESCRIPTION[1],
                    DealDamageComponent.getTooltip(60, 120),
                    ChargeComponent.getTooltip(0, 1200),
                    CooldownComponent.getTooltip(SD_MIN_COOLDOWN, SD_MAX_COOLDOWN),
                    RangeComponent.getTooltip(6, 30, RangeComponent.RangeType.AOE))
            .addAdvancedDescriptionLine(
            		AbilityDescriptionLine.NEW_LINE,
                    (e, a) -> ELE_NEEDLE_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.BLUE)),
                    (e, a) -> DESCRIPTION[2],
                    DealDamageComponent.getTooltip(EM_DAMAGE),
                    ChargeComponent.getTooltip(EM_CHARGE_TIME),
                    CooldownComponent.getTooltip(EM_COOLDOWN),
                    RangeComponent.getTooltip(EM_RANGE, RangeComponent.RangeType.LINE))
            .addAdvancedDescriptionLine(
            		AbilityDescriptionLine.NEW_LINE,
                    (e, a) -> STEALH_KICK_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.YELLOW)),
                    (e, a) -> DESCRIPTION[3],
                    DealDamageComponent.getTooltip(20),
                    ChargeComponent.getTooltip(SK_CHARGE_TIME),
                    CooldownComponent.getTooltip(SK_COOLDOWN),
                    RangeComponent.getTooltip(SK_RANGE, RangeComponent.RangeType.LINE))
            .addAdvancedDescriptionLine(
            		AbilityDescriptionLine.NEW_LINE,
                    (e, a) -> WINCH_BASH_NAME.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.GREEN)),
                    (e, a) -> DESCRIPTION[4],
                    DealDamageComponent.getTooltip(45),
                    ContinuousComponent.getTooltip(WB_HOLD_TIME),
                    CooldownComponent.getTooltip(WB_COOLDOWN),
                    RangeComponent.getTooltip(WB_RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING).setSourceElement(SourceElement.POISON).setUnlockCheck(SuitAbilityTwo::canUnlock).build();

    /**
     * Self Destruct, Electricmotive Needle and Stealth Kick share this one charge component; its
     * tick and end callbacks branch on the mode to tell them apart.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
    		.addTickEvent(this::onChargeTick)
            .addEndEvent(this::endChargeEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * This component is built in the constructor. Its change callback keeps the display name, the
     * icon and lastMode in step with the mode.
     */
    private final AltModeComponent<Mode> altModeComponent;
    /**
     * Only Winch Bash runs this component; its start, tick and end callbacks each act only in
     * WINCH_GREEN.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    /**
     * Records the entities struck during one dash so that each is damaged once per use;
     * startContinuityEvent clears it.
     */
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
    
    
    /**
     * Holds the entity picked by a kick mode's line search. endChargeEvent reads it again and sets
     * it back to null, so the value spans the whole charge.
     */
    private LivingEntity target;
    /**
     * Index of the last non-NONE mode chosen, from 0 for POISON_PINK to 4 for WINCH_GREEN; it is
     * -1 until a mode is first set. Switching to NONE leaves it unchanged.
     */
    private int lastMode = -1;
    

    public SuitAbilityTwo(AbilityCore<SuitAbilityTwo> core) {
        super(core);
        
        // The ability starts in Mode.NONE, and every setMode call runs onAltModeChange.
        this.altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.NONE, true)
                .addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, mode));
        
        ((Ability)this).isNew = true;
        
        this.addComponents(
        		this.poolComponent,				//0
        		this.hitTrackerComponent,		//1
        		this.continuousComponent,		//2
        		this.altModeComponent,			//3
        		this.rangeComponent, 			//4
        		this.chargeComponent, 			//5
        		this.dealDamageComponent, 		//6
        		this.animationComponent);		//7
        
        // A single use event serves all five moves by dispatching on the current mode.
        this.addUseEvent(this::useEvent);
    }

    /**
     * <p>
     * Removes all user poison and grants absorption.
     * </p>
     * <p>
     * Starts a long charge that ends in an explosion.
     * </p>
     * <p>
     * Performs a stun kick, temporarily immobilizing a target.
     * </p>
     * <p>
     * Performs a blinding kick, temporarily blinding a target.
     * </p>
     * <p>
     * Performs a winch, dealing bash damage along the way.
     * </p>
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (this.altModeComponent.getCurrentMode() == Mode.POISON_PINK) {

        	// The three checks run in order and each match overwrites the level, so the last
        	// effect found wins. If the vanilla effect and DOKU_POISON are both present the level
        	// is 4; if none is present it stays 0.
        	int potencyLevel = 0;
        	
        	if (entity.func_70644_a(Effects.field_76436_u)) {
                potencyLevel = 1;
                entity.func_195063_d(Effects.field_76436_u);
            }
            if (entity.func_70644_a(ModEffects.TOKUDAI_CANDLE_POISON.get())) {
                potencyLevel = 3;
                entity.func_195063_d(ModEffects.TOKUDAI_CANDLE_POISON.get());
            }
            if (entity.func_70644_a(ModEffects.DOKU_POISON.get())) {
                potencyLevel = 4;
                entity.func_195063_d(ModEffects.DOKU_POISON.get());
            }
            
            // Nothing is granted when nothing was removed. Otherwise the effect lasts 100 ticks at
            // amplifier potencyLevel, and amplifier 4 shows in game as level V.
            if (potencyLevel != 0) {
                entity.func_195064_c(new EffectInstance(Effects.field_76444_x, 100, potencyLevel));
            }
        	
        	// The cooldown starts whether or not anything was removed.
        	this.cooldownComponent.startCooldown(entity, PR_COOLDOWN);
        } else if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED) {
            // A second use while charging ends the charge early, so the explosion uses the damage
            // and range reached so far, with a cooldown scaled to the shorter charge.
            if (!this.chargeComponent.isCharging()) {
                this.chargeComponent.startCharging(entity, 1200);
            } else {
            	this.chargeComponent.stopCharging(entity);
            }
        } else if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE) {
            // A use while the needle is already charging does nothing, so the teleport cannot
            // repeat in the middle of a strike.
            if (!chargeComponent.isCharging()) {
            	// Searches up to EM_RANGE blocks along the look line; only the first entry
            	// returned is used.
            	List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, EM_RANGE, 3);

                if(targets.size() > 0)
                    this.target = targets.get(0);
                
                if(this.target != null) {
                    // The destination is two blocks behind the target: its body-rotation view
                    // vector, scaled by -2 on x and z with y dropped, added to its position. For a
                    // target at (10, 64, 10) facing along +z, this gives (10, 64, 8).
                    Vector3d targetLook = VectorHelper.calculateViewVectorFromBodyRot(this.target.field_70125_A, this.target.field_70761_aq).func_216372_d(-2, 0, -2);
                    Vector3d newPos = this.target.func_213303_ch().func_178787_e(targetLook);
                    // The vanish and the movement block on the user last exactly the charge
                    // length, covering the wait before the strike.
                    entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), EM_CHARGE_TIME, 0, false, false));
                    entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), EM_CHARGE_TIME, 0, false, false));
                    WyHelper.spawnParticleEffect(ModParticleEffects.GORO_LOGIA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + .5D, entity.func_226281_cx_());
                    entity.func_223102_j(newPos.field_72450_a, newPos.field_72448_b, newPos.field_72449_c);
                    // Aims the user at a point above the target's position, raised by the target's
                    // eye height.
                    entity.func_200602_a(EntityAnchorArgument.Type.EYES, this.target.func_213303_ch().func_72441_c(0, this.target.func_70047_e(), 0));
                    entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2F, 1F);
                    // The strike itself happens in endChargeEvent once this 10-tick charge ends.
                    this.chargeComponent.startCharging(entity, EM_CHARGE_TIME);
                } else {
                	// With no target, the charge is skipped and the full cooldown starts at once.
                	this.cooldownComponent.startCooldown(entity, EM_COOLDOWN);
                }
            }
        } else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK) {
            if (!chargeComponent.isCharging()) {
                List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, SK_RANGE, 3);

                if (targets.size() > 0)
                    this.target = targets.get(0);
                
                if(this.target != null) {
                    Vector3d targetLook = VectorHelper.calculateViewVectorFromBodyRot(this.target.field_70125_A, this.target.field_70761_aq).func_216372_d(-2, 0, -2);
                    Vector3d newPos = this.target.func_213303_ch().func_178787_e(targetLook);
                    // The vanish lasts EM_CHARGE_TIME, 10 ticks, while the user's movement block
                    // lasts the full 20-tick SK charge.
                    entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), EM_CHARGE_TIME, 0, false, false));
                    entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), SK_CHARGE_TIME, 0, false, false));
                    WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + .5D, entity.func_226281_cx_());
                    entity.func_223102_j(newPos.field_72450_a, newPos.field_72448_b, newPos.field_72449_c);
                    entity.func_200602_a(EntityAnchorArgument.Type.EYES, this.target.func_213303_ch().func_72441_c(0, this.target.func_70047_e(), 0));
                    entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2F, 1F);
                    // Holds the target in place for 10/2 = 5 ticks right after the teleport.
                    this.target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), (int) EM_CHARGE_TIME/2, 0));
                    this.chargeComponent.startCharging(entity, SK_CHARGE_TIME);
                } else {
                    // A miss costs 400/4 = 100 ticks instead of the full cooldown.
                    this.cooldownComponent.startCooldown(entity, SK_COOLDOWN/4);
                }
            }
        } else if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN) {
        	// Winch Bash has no charge; it runs WB_HOLD_TIME ticks of continuity, handled by the
        	// continuity callbacks.
        	this.continuousComponent.startContinuity(entity, WB_HOLD_TIME);
        }
    }


    /**
     * <p>
     * Stops the charge once the suit is no longer active. While self destructing, grows the explosion's damage and range.
     * </p>
     */
    private void onChargeTick(LivingEntity entity, IAbility ability) {
    	
        // Losing the suit stops the charge. lastMode 2 or 3 selects the needle or kick cooldown
        // here, and other modes start no cooldown on this path.
        if (!ModifiedHumanHelper.hasSuitActive(entity)) {
            if(lastMode == 2)
            	this.cooldownComponent.startCooldown(entity, EM_COOLDOWN);
            else if(lastMode == 3)
            	this.cooldownComponent.startCooldown(entity, SK_COOLDOWN);
            
            this.chargeComponent.stopCharging(entity);
        }
    	
        // This runs after the suit check above, so the tick that stopped the charge still spawns
        // particles and can still grow the explosion.
        if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED) {
            WyHelper.spawnParticleEffect(CartParticleEffects.SELF_DESTRUCT.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            
            // On a charge-time multiple of 40 the sound plays. Damage rises by 1 on each multiple
            // of 20 and range by 1 on each multiple of 40, so a counter running through 1200 ticks
            // passes 60 damage steps and 30 range steps.
            if (this.chargeComponent.getChargeTime() % 40 == 0) {
                entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), SoundEvents.field_187904_gd, SoundCategory.PLAYERS, 2f, 1f);
            }
            
            if (this.chargeComponent.getChargeTime() % 20 == 0) {
                this.explosiveDamage++;
            }
            
            if (this.chargeComponent.getChargeTime() % 40 == 0) {
                this.explosiveRange++;
            }
        }
    }

    /**
     * <p>
     * Creates an explosion based on the charge behavior, then starts an extended cool down.
     * </p>
     * <p>
     * Performs an electric strike, damaging and dizzying nearby targets.
     * </p>
     * <p>
     * Performs a stealth kick, damaging, blinding and slowing nearby targets.
     * </p>
     */
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // The lastMode == 1 test still triggers the explosion when the mode was switched to NONE
        // during the charge, because NONE does not overwrite lastMode.
        if (this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED || this.lastMode == 1) {
            // The blast is centred on the user and uses the range grown during the charge.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), this.explosiveRange);
            explosion.setStaticDamage(this.explosiveDamage);
            explosion.setExplosionSound(true);
            explosion.setDamageEntities(true);
            // The user is caught in their own blast.
            explosion.setDamageOwner(true);
            explosion.setDestroyBlocks(true);
            explosion.setFireAfterExplosion(true);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
            explosion.doExplosion();

            // The cooldown grows with the share of the charge used: at 50% it is 400 + 2000 × 0.5
            // = 1400 ticks, and at a full charge it is 2400.
            this.cooldownComponent.startCooldown(entity, SD_MIN_COOLDOWN + ((SD_MAX_COOLDOWN - SD_MIN_COOLDOWN) * this.chargeComponent.getChargePercentage()));
        } else if (this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE) {
            // The strike happens only on the server, and only if the target is still alive and
            // less than 5 blocks away; otherwise the charge ends with just the reset and the
            // cooldown.
            if (!entity.field_70170_p.field_72995_K && this.target != null && this.target.func_70089_S() && Math.abs(this.target.func_70032_d(entity)) < 5) {
                this.animationComponent.start(entity, ModAnimations.PITCH_SPIN, 7);
                entity.func_226292_a_(Hand.MAIN_HAND, true);
                // Everything within 2 blocks of the target's block position is struck, not only
                // the target.
                List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, this.target.func_233580_cy_(), 2);

                for (LivingEntity target : targets) {
                	this.dealDamageComponent.hurtTarget(entity, target, EM_DAMAGE);
                    target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), EM_CHARGE_TIME*6, 0, false, false));
                    target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), EM_CHARGE_TIME, 0, false, false));
                }
            }
            // The target is cleared whether or not the strike landed, so the next use starts a
            // fresh search.
            this.target = null;
            
            this.cooldownComponent.startCooldown(entity, EM_COOLDOWN);
        } else if (this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK) {
            if (!entity.field_70170_p.field_72995_K && this.target != null && this.target.func_70089_S() && Math.abs(this.target.func_70032_d(entity)) < 5) {
                this.animationComponent.start(entity, ModAnimations.PITCH_SPIN, 7);
                entity.func_226292_a_(Hand.MAIN_HAND, true);
                List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, this.target.func_233580_cy_(), 2);

                for (LivingEntity target : targets) {
                	this.dealDamageComponent.hurtTarget(entity, target, SK_DAMAGE);
                    // Each entity struck gets two effects of 20 × 3 = 60 ticks.
                    target.func_195064_c(new EffectInstance(Effects.field_76440_q, (int) (SK_CHARGE_TIME * 3), 0, false, false));
                    target.func_195064_c(new EffectInstance(Effects.field_76431_k, (int) (SK_CHARGE_TIME * 3), 0, false, false));
                }
            }
            this.target = null;
            
            this.cooldownComponent.startCooldown(entity, SK_COOLDOWN);
        }
        
        // This reset runs after every charge end in any mode, so the next Self Destruct starts
        // again from 60 damage and range 6.
        this.explosiveDamage = 60;
        this.explosiveRange = 6;
    }

    /**
     * Clearing the hits here lets entities struck in an earlier dash be hit again.
     */
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
    	if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN) {
    		this.hitTrackerComponent.clearHits();
    		this.animationComponent.start(entity, ModAnimations.CHARGE_PUNCH);
    	}
    }
    
    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {

        // Without the suit the dash is cut short and the full cooldown starts; the movement below
        // still runs this tick if the mode and the user's state allow it.
        if (!ModifiedHumanHelper.hasSuitActive(entity)) {
        	this.cooldownComponent.startCooldown(entity, WB_COOLDOWN);
        	this.continuousComponent.stopContinuity(entity);
        	this.animationComponent.stop(entity);
        }
    	
    	if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN && entity.func_70089_S()) {
            Vector3d look = entity.func_70040_Z();
            // Each tick the user moves 1.6 times the horizontal look vector, with the vertical
            // part dropped. Looking level, that is 1.6 blocks per tick, or up to 48 blocks over 30
            // ticks if nothing blocks the way.
            Vector3d speed = look.func_216372_d(1.6D, 0.0D, 1.6D);
            entity.func_213315_a(MoverType.SELF, speed);
    		// Checks a 2-block line ahead of the user's new position; the hit tracker keeps each
    		// entity to one hit per dash.
    		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, WB_RANGE, 3);
    		for (LivingEntity target : targets) {
    			
    			if (this.hitTrackerComponent.canHit(target)) {
    				// This damage is the literal 45, matching the tooltip, and it comes with 100
    				// ticks of dizziness.
    				this.dealDamageComponent.hurtTarget(entity, target, 45);
    				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));
    			}
    		}
    		
            // Drag everything already hit along in front of the user
            for(Entity target : this.hitTrackerComponent.getHits())
                target.func_70634_a(entity.func_226277_ct_() + look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_() + look.field_72449_c);
    	}
    }
    
    /**
     * A normal end of the dash stops the animation and starts the cooldown; the suit-loss path in
     * duringContinuityEvent starts the same cooldown itself.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
    	if (this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN) {
    		this.animationComponent.stop(entity);
            this.cooldownComponent.startCooldown(entity, WB_COOLDOWN);
    	}
    }
    
    /**
     * NONE restores the base name and icon and leaves lastMode as it was. Each other mode sets its
     * own name and icon and records its index.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        if (mode == Mode.NONE) {
        	super.setDisplayIcon(SUIT_ABILITY_ICON);
            super.setDisplayName(SUIT_ABILITY_TWO);
        } else if (mode == Mode.POISON_PINK) {
            super.setDisplayIcon(POISON_REMOVAL_ICON);
            super.setDisplayName(POISON_REMOVAL_NAME);
            this.lastMode = 0;
        } else if (mode == Mode.SPARKLING_RED) {
            super.setDisplayIcon(SELF_DESTRUCT_ICON);
            super.setDisplayName(SELF_DESTRUCT_NAME);
            this.lastMode = 1;
        } else if (mode == Mode.ELECTRIC_SHOCK_BLUE) {
            super.setDisplayIcon(ELE_NEEDLE_ICON);
            super.setDisplayName(ELE_NEEDLE_NAME);
            this.lastMode = 2;
        } else if (mode == Mode.STEALTH_BLACK) {
            super.setDisplayIcon(STEALH_KICK_ICON);
            super.setDisplayName(STEALH_KICK_NAME);
            this.lastMode = 3;
        } else if (mode == Mode.WINCH_GREEN) {
            super.setDisplayIcon(WINCH_BASH_ICON);
            super.setDisplayName(WINCH_BASH_NAME);
            this.lastMode = 4;
        }
    }
    
    /**
     * These public entry points select a mode from outside; each goes through setMode, so
     * onAltModeChange runs.
     */
    public void switchNone(LivingEntity entity) { this.altModeComponent.setMode(entity, Mode.NONE); }
    
    public void switchPoisonPink(LivingEntity entity) {
    	this.altModeComponent.setMode(entity, Mode.POISON_PINK);
    }
    
    public void switchSparklingRed(LivingEntity entity) {
    	this.altModeComponent.setMode(entity, Mode.SPARKLING_RED);
    }

    public void switchShockBlue(LivingEntity entity) {
    	this.altModeComponent.setMode(entity, Mode.ELECTRIC_SHOCK_BLUE);
    }

    public void switchStealthBlack(LivingEntity entity) {
    	this.altModeComponent.setMode(entity, Mode.STEALTH_BLACK);
    }
    
    public void switchWinchGreen(LivingEntity entity) {
    	this.altModeComponent.setMode(entity, Mode.WINCH_GREEN);
    }
    
    /**
     * The ability unlocks only for the MODIFIED_HUMAN race with at least 4500 doriki, and both
     * conditions must hold.
     */
    private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = (IEntityStats) EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        return race && props.getDoriki() >= 4500D;
    }
    
    /**
     * The declared order matches lastMode, which equals each non-NONE mode's ordinal minus one.
     */
    public enum Mode {
    	NONE,
        POISON_PINK,
        SPARKLING_RED,
        ELECTRIC_SHOCK_BLUE,
        STEALTH_BLACK,
        WINCH_GREEN;
    }
}
