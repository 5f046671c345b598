/*
 * Defines a three-sword style ability that charges in place, dashes forward slashing everything
 * nearby, and then goes on cooldown. Using it starts a 15-tick charge that holds the user still.
 * When the charge ends, the held swords are worn and a 10-tick dash begins. Each dash tick damages
 * nearby targets once per dash through the shared hit tracker. A second mode, switched through
 * altModeComponent, needs an active infusion, widens the area, adds damage based on the target's
 * missing health, fires a projectile when the dash ends and sets a longer cooldown.
 */
package net.talsario.cartaddon.abilities.santoryu;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.santoryu.SanzenDaisenSekaiProjectile;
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

public class SantoryuOgiSanzenSekaiAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "santoryu_ogi_sanzen_sekai",
            new Pair[] { ImmutablePair.of("The user crosses their swords and spins them before dashing into a target with great force.",
                    null) });

    // Base
    private static final float COOLDOWN = 400;
    /**
     * Flat hit damage in both modes; DAISEN_SEKAI adds a bonus from the target's missing health on
     * top of it.
     */
    private static final float DAMAGE = 60F;
    /**
     * Base radius of the standard dash area, scaled by race width; DAISEN_SEKAI uses a hard-coded
     * 6.5 instead.
     */
    private static final float RANGE = 4.5F;

    /**
     * The charge (15) and continuity (10) tooltip values repeat the literals passed to
     * startCharging and startContinuity, so change them together. The cooldown tooltip shows only
     * the standard value, not the 880 used in DAISEN_SEKAI.
     */
    public static final AbilityCore<SantoryuOgiSanzenSekaiAbility> INSTANCE = new AbilityCore.Builder<>("Santoryu Ogi Sanzen Sekai", AbilityCategory.STYLE, SantoryuOgiSanzenSekaiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE),
                    ChargeComponent.getTooltip(15),
                    ContinuousComponent.getTooltip(10),
                    CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(SantoryuOgiSanzenSekaiAbility::canUnlock)
            .build();

    /**
     * Charge and continuity events form the ability's phase chain: onChargeEnd starts continuity,
     * and onContinuityEnd starts the cooldown.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Tracks which targets were already damaged so a target is hit at most once per dash;
     * onContinuityStart clears it.
     */
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * Builds its projectile through createProjectile, used only when a DAISEN_SEKAI dash ends.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);


    //Alt component
    @SuppressWarnings("rawtypes")
	public AltModeComponent<Mode> altModeComponent;

    /**
     * STANDARD is the starting mode given to altModeComponent; the current mode picks the branch
     * in each phase handler.
     */
    public enum Mode {
        STANDARD, DAISEN_SEKAI
    }

    /**
     * The icons and names below are swapped in by onAltModeChange when the mode changes.
     */
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/santoryu_ogi_sanzen_sekai.png");
    private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/santoryu_ogi_ichidai_sanzen_daisen_sekai.png");

    private static final TranslationTextComponent DEFAULT = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.santoryu_ogi_sanzen_sekai", "Santoryu Ogi Sanzen Sekai"));
    private static final TranslationTextComponent ALT = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.santoryu_ogi_ichidai_sanzen_daisen_sekai", "Santoryu Ogi Ichidai Sanzen Daisen Sekai"));
    
    public SantoryuOgiSanzenSekaiAbility(AbilityCore<SantoryuOgiSanzenSekaiAbility> core) {
        super(core);
        super.isNew = true;

        // Starts in STANDARD, and every mode change routes to onAltModeChange so the display name
        // and icon follow the mode.
        altModeComponent = new AltModeComponent<Mode>(this, Mode.class, Mode.STANDARD, true).addChangeModeEvent((entity, ability, mode) -> onAltModeChange(entity, ability, mode));

        super.addComponents(altModeComponent, projectileComponent, chargeComponent, continuousComponent, dealDamageComponent, hitTrackerComponent, animationComponent, rangeComponent);

        // These checks are what super.canUse evaluates again during the charge and dash ticks, so
        // losing the style or momentum mid-move cancels it.
        addCanUseCheck(AbilityLimits::requiresSantoryu);
        addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
    	// Only players are stopped here; a non-player in DAISEN_SEKAI without infusion falls
    	// through to the later checks.
    	if(altModeComponent.isMode(Mode.DAISEN_SEKAI) && !HakiHelper.hasInfusionActive(entity)) {
	    	if(entity instanceof PlayerEntity) { 
	        	entity.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), entity.func_110124_au());
	            return;
        	}
    	}
    	
        // Because && binds tighter than ||, the three-sword check applies only to players, while
        // the swordsman check applies to every entity.
        if (entity instanceof PlayerEntity && !AbilityLimits.canUseSantoryu(entity) || !AbilityHelper.canUseSwordsmanAbilities(entity)) {
        	entity.func_145747_a(new StringTextComponent("You must be using three swords to use this ability!"), entity.func_110124_au());
            return;
        }
        // Using the ability again while it is charging or dashing does nothing, so a new charge
        // never overlaps a running one.
        if (!chargeComponent.isCharging() && !continuousComponent.isContinuous()) {
            chargeComponent.startCharging(entity, 15);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        animationComponent.start(entity, CartAnimations.SANZEN_SEKAI);
    }

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        // Server side only: a failed can-use check aborts the charge, and the user is held in
        // place with a slowed fall for the whole charge.
        if (!entity.field_70170_p.field_72995_K) {
            if (super.canUse(entity).isFail()) {
                chargeComponent.stopCharging(entity);
            }
            AbilityHelper.slowEntityFall(entity);
            AbilityHelper.setDeltaMovement(entity, 0, 0, 0);
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {	
    	// Both branches wear the main-hand and off-hand stacks by 1 each; DAISEN_SEKAI also wears
    	// the stack in inventory slot 0. Each callback gets the slot it passes.
    	if(altModeComponent.isMode(Mode.DAISEN_SEKAI)) {
    		if(entity instanceof PlayerEntity) {
    			PlayerEntity player = (PlayerEntity) entity;
    			ItemStack stack;
    			stack = player.func_184614_ca();
    			stack.func_222118_a(1, entity, (user) -> { user.func_213361_c(EquipmentSlotType.MAINHAND); });
    			stack = player.func_184592_cb();
    			stack.func_222118_a(1, entity, (user) -> { user.func_213361_c(EquipmentSlotType.OFFHAND); });
    			stack = ((PlayerEntity)entity).field_71071_by.func_70301_a(0); // third sword in the first inventory slot
    			stack.func_222118_a(1, entity, (user) -> { user.func_213361_c(EquipmentSlotType.MAINHAND); });
    		}
    		// The dash starts only if the can-use checks still pass after charging; otherwise
    		// continuity is stopped, so no dash or cooldown from this path.
    		if (!entity.field_70170_p.field_72995_K) {
                if (super.canUse(entity).isSuccess()) {
                    continuousComponent.startContinuity(entity, 10);
                } else {
                    continuousComponent.stopContinuity(entity);
                }
            }
    	} else {
    		if(entity instanceof PlayerEntity) {
    			PlayerEntity player = (PlayerEntity) entity;
    			ItemStack stack;
    			stack = player.func_184614_ca();
    			stack.func_222118_a(1, entity, (user) -> { user.func_213361_c(EquipmentSlotType.MAINHAND); });
    			stack = player.func_184592_cb();
    			stack.func_222118_a(1, entity, (user) -> { user.func_213361_c(EquipmentSlotType.OFFHAND); });
    		}
    		if (!entity.field_70170_p.field_72995_K) {
                if (super.canUse(entity).isSuccess()) {
                    continuousComponent.startContinuity(entity, 10);
                } else {
                    continuousComponent.stopContinuity(entity);
                }
            }
    	}
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Resetting hits here lets each target be damaged once again in the new dash.
            hitTrackerComponent.clearHits();

            // The look direction is normalised, its x and z are scaled by 7 and y is replaced by a
            // 0.2 lift. For example, a look of (0.6, 0.8, 0) gives (4.2, 0.2, 0), so looking
            // steeply up or down yields a slower horizontal dash.
            Vector3d look = entity.func_70040_Z().func_72432_b();
            Vector3d speed = look.func_216372_d(7, 0, 7).func_72441_c(0, 0.2, 0);
            AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
    	// Each dash tick re-checks can-use and ends the dash early on failure; damage is dealt
    	// only while the user is alive.
    	if(altModeComponent.isMode(Mode.DAISEN_SEKAI)) {
    		if (!entity.field_70170_p.field_72995_K) {
                if (super.canUse(entity).isFail()) {
                    continuousComponent.stopContinuity(entity);
                } else if (entity.func_70089_S()) {
                    // Wider fixed radius of 6.5 scaled by race width, with full piercing of 1.0
                    // against the 0.75 of the standard mode.
                    List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, 6.5F * AbilityLimits.raceScaleWidth(entity));
                    ModDamageSource source = ((AbilityDamageSource) dealDamageComponent.getDamageSource(entity)).setSlash().setPiercing(1.0F);

                    // The area search can include the user, so it is removed before damage is
                    // applied.
                    targets.remove(entity);
                    for (LivingEntity target : targets) {
                    	// Bonus is 20% of the gap between the two health values. For example, with
                    	// 100 and 40 the gap is 60, so executionDamage is 12 and the hit deals 72.
                    	float missingHealth = target.func_110138_aP() - target.func_110143_aJ();
                        float executionDamage = missingHealth * 0.20f;
                        // hurtTarget runs only for targets not yet hit this dash, and the effects
                        // are applied only when it reports success.
                        if (hitTrackerComponent.canHit(target) && dealDamageComponent.hurtTarget(entity, target, DAMAGE+executionDamage, source)) {
                        	// Bleeding and Fragile last 60 ticks, Movement Blocked and Impact
                        	// Frame 20 ticks, all at amplifier 0.
                        	target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 0));
                            target.func_195064_c(new EffectInstance(ModEffects.FRAGILE.get(), 60, 0));
                            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
                            target.func_195064_c(new EffectInstance(ModEffects.IMPACT_FRAME.get(), 20, 0));
                        }
                    }
                }
            }
    	} else {
    		if (!entity.field_70170_p.field_72995_K) {
                if (super.canUse(entity).isFail()) {
                    continuousComponent.stopContinuity(entity);
                } else if (entity.func_70089_S()) {
                    // Standard area is RANGE (4.5) times the race width scale, with flat DAMAGE
                    // and no missing-health bonus.
                    List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
                    ModDamageSource source = ((AbilityDamageSource) dealDamageComponent.getDamageSource(entity)).setSlash().setPiercing(0.75F);

                    targets.remove(entity);
                    for (LivingEntity target : targets) {
                        if (hitTrackerComponent.canHit(target) && dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
                        	target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 0));
                            target.func_195064_c(new EffectInstance(ModEffects.FRAGILE.get(), 60, 0));
                            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
                            target.func_195064_c(new EffectInstance(ModEffects.IMPACT_FRAME.get(), 20, 0));
                        }
                    }
                }
            }
    	}
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if(altModeComponent.isMode(Mode.DAISEN_SEKAI)) {
        	// DAISEN_SEKAI ends by firing the projectile with the values 3.0 and 1.0. It does not
        	// zero the user's motion, so the dash momentum carries on.
        	projectileComponent.shoot(entity, 3.0f, 1.0f);
        	
            animationComponent.stop(entity);
            super.cooldownComponent.startCooldown(entity, 880.0F);
        } else {
            // The standard dash halts the user so the 7-speed push does not carry past the end of
            // the move.
            AbilityHelper.setDeltaMovement(entity, 0, 0, 0);
            animationComponent.stop(entity);
            // Cooldown is COOLDOWN (400) here against 880 in DAISEN_SEKAI.
            super.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }
    
    /**
     * Only the display name and icon change here; the behaviour difference comes from the isMode
     * checks in each handler.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        if (mode == Mode.STANDARD) {
            super.setDisplayName(DEFAULT);
            super.setDisplayIcon(DEFAULT_ICON);
        } else if (mode == Mode.DAISEN_SEKAI) {
            super.setDisplayName(ALT);
            super.setDisplayIcon(ALT_ICON);
        }
    }
    
    private SanzenDaisenSekaiProjectile createProjectile(LivingEntity entity) {
        SanzenDaisenSekaiProjectile proj = new SanzenDaisenSekaiProjectile(entity.field_70170_p, entity, this);
        // Projectile life is rescaled only when the race factor differs from 1, and the int cast
        // truncates. For example, a max life of 40 with factor 1.5 becomes 60, and with 0.33
        // becomes 13.
        if (AbilityLimits.raceScaleProjectileLife(entity) != 1) {
            proj.setLife((int) (proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
        }
        return proj;
    }

    /**
     * Non-players can never unlock it. A player needs the Santoryu fighting style and must have
     * finished the fifth Santoryu trial quest.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.SANTORYU)
                && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_05);
    }
}
