/*
 * Defines a racial area ability. When used, it spawns ground particles at the user and collects
 * living entities within a radius. It then drops the user and any target high above the floor, and
 * damages the rest. Each target that is actually hit is launched upward and made dizzy. A static
 * AbilityCore holds the ability's description, tooltip values, damage source tags and unlock
 * check, and creates instances through the constructor. Each instance wires its components in the
 * constructor, and the use event relies on the range and damage components before starting the
 * cooldown.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.winchgreen;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class WinchSlamAbility extends Ability
{
    /**
     * Description text is registered under the "cartaddon" namespace with key "winch_slam"; the
     * pair's second value is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "winch_slam",
            Pair.of("The user punches the ground to cause a quake that damages everyone around.", null));
    /**
     * Static, so one effect object is shared by every instance; it is spawned once per use.
     */
    public static final ParticleEffect PARTICLES = new GroundParticlesEffect(5, 80);
    /**
     * The tooltip below shows DAMAGE (25), the amount each hit deals.
     */
    private static final float COOLDOWN = 240;
    /**
     * The same value feeds both the tooltip and hurtTarget, so changing it here keeps the two in
     * step.
     */
    private static final float DAMAGE = 25;
    /**
     * Used both as the AOE radius shown in the tooltip and as the search radius passed to
     * getTargetsInArea.
     */
    private static final float RANGE = 5;

    /**
     * WinchSlamAbility::new is the factory the core uses to build instances, which matches the
     * constructor's signature; canUnlock decides whether an entity may unlock it.
     */
    public static final AbilityCore<WinchSlamAbility> INSTANCE = new AbilityCore.Builder<WinchSlamAbility>("Winch Slam", AbilityCategory.RACIAL, WinchSlamAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceType(SourceType.FIST, SourceType.INDIRECT)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(WinchSlamAbility::canUnlock)
            .build();

    /**
     * Each component is bound to this instance through the constructor argument.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    /**
     * The morph supplier is resolved with get() whenever an instance is created.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.WINCH_GREEN.get());
    /**
     * Places the ability in the GRAB_ABILITY pool.
     */
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

    public WinchSlamAbility(AbilityCore<WinchSlamAbility> core)
    {
        super(core);

        this.isNew = true;


        // All five component fields are added here.
        this.addComponents(this.poolComponent, this.continuousComponent, this.dealDamageComponent,
                this.rangeComponent, this.requireMorphComponent);
        // Use is also refused unless AbilityHelper.canUseBrawlerAbilities passes for the user.
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);

        // onUseEvent runs each time the ability is used.
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * A single punch that hits every living entity within RANGE (5) and then starts the cooldown.
     */
    private void onUseEvent(LivingEntity player, IAbility ability)
    {
        // Particles spawn at the user's position with zero offsets.
        PARTICLES.spawn(player.level, player.getX(), player.getY(), player.getZ(), 0, 0, 0);

        // The returned list is edited in place by the two filters that follow.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(player, RANGE);
        // Removes the user, so the user never hits themselves.
        targets.remove(player);
        // airborne targets are skipped when they are high above the floor
        targets.removeIf(entity -> !entity.isOnGround() && DevilFruitHelper.getDifferenceToFloor(entity) > 3.5D);

        // After filtering, a target standing on the ground is always kept. A jumping target 2
        // blocks above the floor is kept and hit, while one 4 blocks up (over 3.5) is skipped.
        for (LivingEntity target : targets)
        {
            // Each target takes DAMAGE (25). Knock-up and dizziness follow only when hurtTarget
            // reports a hit.
            boolean hit = this.dealDamageComponent.hurtTarget(player, target, DAMAGE);

            // If hurtTarget returns false, the target keeps its current motion and gets no effect.
            if(hit)
            {
                // Velocity is set, not added: the target goes straight up at 0.75 and loses all
                // horizontal motion.
                AbilityHelper.setDeltaMovement(target, 0, 0.75,0);
                // Dizzy lasts 30 ticks (1.5 seconds).
                target.addEffect(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
            }
        }

        // The cooldown starts even when no target was hit.
        this.cooldownComponent.startCooldown(player, COOLDOWN);
    }

    /**
     * Unlocks only for a MODIFIED_HUMAN whose sub-race is exactly "winch_green".
     */
    private static boolean canUnlock(LivingEntity user)
    {
        // Race and sub-race are read from the entity's stats capability.
        IEntityStats props = EntityStatsCapability.get(user);
        boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
        // The && short-circuits, so the sub-race is read only when the race matches. A modified
        // human with any other sub-race gets false.
        return race && props.getSubRace().equals("winch_green");
    }
}
