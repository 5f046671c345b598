/*
 * Implements a healing ability that runs as a continuous state. Each use starts continuity. If the
 * user is crouching, the start event heals every friendly entity in range at once and stops
 * straight away. Otherwise tryHitEvent records the struck entity, the tick event sees it and stops
 * continuity, and the end event heals that entity. The fields healed and target carry state
 * between these callbacks, and the end event always starts a cooldown that grows by 120 for each
 * healed entity.
 */
package net.talsario.cartaddon.abilities.toriphoenixextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedSaiseiNoHonoAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "saisei_no_hono",
            Pair.of("Uses the blue flames to heal the target by hitting them. "
                    + "Using it while crouching will heal friendly entities around the user at the expense of a "
                    + "longer cooldown based on the number of healed entities.", null));

    /**
     * Limits the crouching area heal to entities that pass the friendly-faction test; the
     * single-hit path never consults it.
     */
    private static final TargetsPredicate TARGETS_CHECK = (new TargetsPredicate()).testFriendlyFaction();
    /**
     * Base cooldown; endContinuityEvent adds 120 per healed entity on top of it.
     */
    private static final float COOLDOWN = 300;
    private static final int RANGE = 15;
    private static final int HEAL = 25;

    public static final AbilityCore<ReworkedSaiseiNoHonoAbility> INSTANCE = new AbilityCore.Builder<>("Saisei No Hono", AbilityCategory.DEVIL_FRUITS, ReworkedSaiseiNoHonoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), 
            		ContinuousComponent.getTooltip(), HealComponent.getTooltip(HEAL), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .build();

    private final ContinuousComponent continuousComponent;
    private final RequireMorphComponent requireMorphComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final RangeComponent rangeComponent;
    private final HealComponent healComponent;

    /**
     * Number of entities healed in the current use, read by endContinuityEvent to lengthen the
     * cooldown; it is reset only when continuity starts.
     */
    private int healed;
    /**
     * Entity recorded by tryHitEvent; non-null means a hit is waiting to be healed, and
     * endContinuityEvent clears it after healing.
     */
    private LivingEntity target = null;

    public ReworkedSaiseiNoHonoAbility(AbilityCore<ReworkedSaiseiNoHonoAbility> core) {
        super(core);
        this.continuousComponent = new ContinuousComponent(this, true);
        this.continuousComponent.addStartEvent(this::startContinuityEvent);
        this.continuousComponent.addTickEvent(this::tickContinuityEvent);
        this.continuousComponent.addEndEvent(this::endContinuityEvent);

        this.requireMorphComponent = new RequireMorphComponent(this,
                CartMorphs.PHOENIX_ASSAULT.get(),
                (MorphInfo[]) new MorphInfo[] {
                CartMorphs.PHOENIX_ASSAULT_GROUND.get()
        });
        this.rangeComponent = new RangeComponent(this);
        this.healComponent = new HealComponent(this);

        this.hitTriggerComponent = (new HitTriggerComponent(this))
                .addTryHitEvent(this::tryHitEvent);
        this.isNew = true;
        this.addComponents(new AbilityComponent[]{this.requireMorphComponent, this.continuousComponent, this.hitTriggerComponent, this.rangeComponent, this.healComponent});
        this.hitTriggerComponent.setBypassSameGroupProtection();
        this.addUseEvent(this::useEvent);
    }

    /**
     * Every use goes through triggerContinuity, so the healing itself happens in the start, tick
     * or end callbacks rather than here.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity);
    }

    	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
    		healed = 0;
    		// Crouching heals every friendly entity in range at once
    		if (entity.func_213453_ef()) {
    			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE, TARGETS_CHECK);
    			// This local shadows the field of the same name; its total is copied into the
    			// field after the loop.
    			int healed = 0;
    			for (LivingEntity target : targets) {
    				healed += 1;
    				healComponent.healTarget(entity, target, HEAL);
    				target.func_195064_c(new EffectInstance(Effects.field_76428_l, 240, 1));
    				WyHelper.spawnParticleEffect(ModParticleEffects.BLUE_FLAMES.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
    			}
    			// Clamped to at least 1, so a crouching use that finds nobody still costs 300 +
    			// 120 = 420; three targets give 300 + 3 * 120 = 660.
    			this.healed = Math.max(1, healed);
    			WyHelper.spawnParticleEffect(ModParticleEffects.TENSEI_NO_SOEN_2.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    			// The area heal is finished in one step, so continuity stops right away instead of
    			// waiting for a hit; the count is stored before this so the cooldown in
    			// endContinuityEvent sees it.
    			this.continuousComponent.stopContinuity(entity);
    		}
    	}

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Stops continuity on the first tick after tryHitEvent records a target, leaving the heal
        // to endContinuityEvent.
        if(this.target != null)
            this.continuousComponent.stopContinuity(entity);
    }

    	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
    		// With no recorded target, as when continuity ends without a hit, nothing is healed
    		// and healed keeps the value set at start, e.g. 0, giving a plain 300 cooldown.
    		if (this.target != null) {
    			healComponent.healTarget(entity, target, HEAL);
    			target.func_195064_c(new EffectInstance(Effects.field_76428_l, 240, 1));
    			WyHelper.spawnParticleEffect(ModParticleEffects.BLUE_FLAMES.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
    			this.target = null;
    			// A single hit counts as one entity, so this path gives a cooldown of 300 + 120 =
    			// 420.
    			this.healed++;
    		}

    		// COOLDOWN is a float, so the int product is widened to float before the sum.
    		this.cooldownComponent.startCooldown(entity, COOLDOWN + (this.healed * 120));
    	}

    private HitTriggerComponent.HitResult tryHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        // Hits are captured only while continuity is active and the brawler check passes; a later
        // hit before the next tick overwrites target, so only the last one is healed.
        if(this.continuousComponent.isContinuous() && AbilityHelper.canUseBrawlerAbilities(entity)) {
            this.target = target;
            return HitTriggerComponent.HitResult.FAIL;
        }

        return HitTriggerComponent.HitResult.PASS;
    }
}
