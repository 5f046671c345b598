/*
 * Runs a timed channel that repeatedly picks nearby living entities and drops a white core bolt
 * and a damaging blue bolt onto each from height 128. Using the ability starts a
 * ContinuousComponent for HOLD_TIME, and using it again while it runs stops it early. Each
 * continuity tick reads the storm flag and uses it to choose the interval, pillar cap, damage,
 * sound volume and bolt thickness. The struckEntities set is kept across ticks so an entity is
 * targeted at most once per activation. The set is cleared when the ability starts and when it
 * ends, and the cooldown begins at the end.
 */
package net.talsario.cartaddon.abilities.ryunidhogg;

import java.awt.Color;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartSounds;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class LightningReignAbility extends Ability
{
    /**
     * Set as the display icon both in the constructor and on equip, so the icon is restored
     * whenever the ability is equipped.
     */
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/lightning_reign.png");
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "lightning_reign",
            ImmutablePair.of("The user calls down massive lightning pillars onto nearby entities. During thunderstorms the barrage is amplified. Reuse to cancel early.", null)
    );
    private static final int COOLDOWN = 1400;
    private static final int HOLD_TIME = 800;
    /**
     * The storm interval of 10 against the clear interval of 28 makes volleys come almost three
     * times as often during storms.
     */
    private static final int LIGHTNING_INTERVAL_STORM = 10;
    private static final int LIGHTNING_INTERVAL_CLEAR = 28;
    private static final int TARGET_SEARCH_RANGE = 60;
    private static final int MAX_PILLARS_CLEAR = 4;
    private static final int MAX_PILLARS_STORM = 6;
    /**
     * These base values are scaled by the bolt multiplier in setBoltPropieties. The real
     * outer-bolt damage is 30 × 0.30 = 9 in clear weather and 50 × 0.46 = 23 in storms.
     */
    private static final float DAMAGE_CLEAR = 30.0F;
    private static final float DAMAGE_STORM = 50.0F;
    /**
     * The advanced tooltip is built from the same COOLDOWN and HOLD_TIME constants the code uses,
     * so changing a constant also changes the tooltip.
     */
    public static final AbilityCore<LightningReignAbility> INSTANCE =
            new AbilityCore.Builder("Lightning Reign", AbilityCategory.DEVIL_FRUITS, LightningReignAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]
                    {
                        AbilityDescriptionLine.NEW_LINE,
                        CooldownComponent.getTooltip((float) COOLDOWN),
                        ContinuousComponent.getTooltip((float) HOLD_TIME),
                        RequireMorphComponent.getTooltip()
                    })
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .setSourceElement(SourceElement.LIGHTNING)
                    .setIcon(DEFAULT_ICON)
                    .build();
    /**
     * The tick event drives the volleys. The end event runs on both early cancel and normal
     * expiry, and it starts the cooldown.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);
    /**
     * Storm and clear timing are kept in separate Interval objects, so switching between them does
     * not share a count. Both are restarted when the weather flips.
     */
    private final Interval stormLightningInterval = new Interval(LIGHTNING_INTERVAL_STORM);
    private final Interval clearLightningInterval = new Interval(LIGHTNING_INTERVAL_CLEAR);
    /**
     * Holds the storm value from the previous tick so onContinuityTick can detect a change in
     * weather.
     */
    private boolean lastStormState = false;
    private final RequireMorphComponent requireMorphComponent;
    /**
     * Holds the UUIDs of entities already given a pillar in this activation. The target predicate
     * uses it to skip them in later volleys.
     */
    private final Set<UUID> struckEntities = new HashSet<>();

    public LightningReignAbility(AbilityCore<LightningReignAbility> core)
    {
        super(core);
        super.isNew = true;
        // The ability can only be used while the caster is in the NIDHOGG_FLY morph, enforced
        // through this component.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.NIDHOGG_FLY.get());
        super.setDisplayIcon(DEFAULT_ICON);
        super.addComponents(new AbilityComponent[] {continuousComponent, requireMorphComponent});
        super.addUseEvent(this::onUseEvent);
        this.addEquipEvent(this::equipEvent);
    }

    public void equipEvent(LivingEntity entity, Ability ability) { super.setDisplayIcon(DEFAULT_ICON); }

    /**
     * Acts as a toggle. While the channel is active, use stops it, which leads to onContinuityEnd.
     * Otherwise it resets the per-activation state before starting the channel.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        if (continuousComponent.isContinuous()) { continuousComponent.stopContinuity(entity); return; }

        // Restarting both intervals and clearing the set makes each activation time and target
        // from scratch instead of carrying over from a previous run.
        stormLightningInterval.restartIntervalToZero();
        clearLightningInterval.restartIntervalToZero();
        lastStormState = entity.field_70170_p.func_72911_I();
        struckEntities.clear();
        continuousComponent.triggerContinuity(entity, (float) HOLD_TIME);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        // Returns when field_72995_K is true. Bolt spawning, struckEntities updates and sounds
        // happen only when it is false.
        if (entity.field_70170_p.field_72995_K) return;
        // If canUse now fails, the channel is ended instead of continuing to fire.
        if (super.canUse(entity).isFail()) { continuousComponent.stopContinuity(entity); return; }

        // Track storm state and reset intervals when it changes
        boolean storm = entity.field_70170_p.func_72911_I();
        // When the weather flips mid-channel, both intervals restart from zero, so the new cadence
        // does not start partway through a count.
        if (storm != lastStormState)
        {
            stormLightningInterval.restartIntervalToZero();
            clearLightningInterval.restartIntervalToZero();
            lastStormState = storm;
        }

        Interval intervalObj = storm ? stormLightningInterval : clearLightningInterval;
        // No volley this tick until the chosen interval allows it.
        if (!intervalObj.canTick()) return;

        int maxPillars = storm ? MAX_PILLARS_STORM : MAX_PILLARS_CLEAR;
        float damage = storm ? DAMAGE_STORM : DAMAGE_CLEAR;
        float multi = storm ? 0.46F : 0.30F; // thicker bolts in storm
        // The bolts start at y = 128 and travel 144, so they reach down to y = -16 whatever the
        // target's height.
        float travelLength = 144.0F;

        // Eligible targets are living and func_70089_S, are not the caster, and have not been
        // struck already this activation.
        Predicate<Entity> notSelf = (e) -> e != entity && e instanceof LivingEntity && e.func_70089_S() &&
                !struckEntities.contains(e.func_110124_au());

        List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, (double) TARGET_SEARCH_RANGE, notSelf);
        // If every nearby entity has already been struck, volleys stop producing pillars for the
        // rest of the channel.
        if (targets.isEmpty()) return;

        // Caps the volley at the weather's limit. For example, 9 targets in a storm give 6
        // pillars, and 2 targets in clear weather give 2.
        int pillarsToSpawn = Math.min(maxPillars, targets.size());
        for (int i = 0; i < pillarsToSpawn; i++)
        {
            // Takes the first entries in the order getNearbyLiving returns them; no sorting is
            // done here.
            LivingEntity target = targets.get(i);
            // Recorded before spawning, so this entity is excluded from every later volley in the
            // same activation.
            struckEntities.add(target.func_110124_au());
            // Only the target's x and z are used; the bolt always starts at height 128.
            Vector3d pos = new Vector3d(target.func_226277_ct_(), 128.0, target.func_226281_cx_());

            // Inner white core bolt — no damage
            LightningEntity boltInner = new LightningEntity(entity,
                    pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 0.0F, 90.0F, travelLength, 24.0F, this.getCore());
            // Outer blue bolt — carries the damage
            LightningEntity boltOuter = new LightningEntity(entity,
                    pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 0.0F, 90.0F, travelLength, 24.0F, this.getCore());

            // The inner bolt has zero damage and no explosion. The outer bolt carries damage ×
            // multi and an explosion of (int)(10 × multi), which is 4 in storms and 3 in clear
            // weather.
            setBoltPropieties(boltInner, 2.0F, 0.0F, 90, 40, false, Color.WHITE, multi);
            setBoltPropieties(boltOuter, 2.5F, damage, 100, 9999, true, ElThorAbility.BLUE_THUNDER, multi);
            // The outer bolt is given the inner bolt's seed, so both bolts of a pillar share one
            // seed value.
            boltOuter.seed = boltInner.seed;

            entity.field_70170_p.func_217376_c(boltInner);
            entity.field_70170_p.func_217376_c(boltOuter);
            // One sound per pillar at the inner bolt's position. It is louder in storms, at 30
            // instead of 18.
            entity.field_70170_p.func_184133_a((PlayerEntity) null, boltInner.func_233580_cy_(),
                    ModSounds.EL_THOR_SFX.get(), SoundCategory.WEATHER,
                    storm ? 30.0F : 18.0F, 1.0F);
        }
    }

    /**
     * Runs only when field_72995_K is false. It starts the cooldown and empties struckEntities, so
     * the next activation can target everyone again.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            super.cooldownComponent.startCooldown(entity, (float) COOLDOWN);
            struckEntities.clear();
            entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(),
                    CartSounds.RAIGO_CHARGING_SFX.get(), SoundCategory.PLAYERS, 20.0F, 1.0F);
        }
    }

    /**
     * Applies the bolt settings shared by the inner and outer bolts. Size, damage and explosion
     * strength are all scaled by multiplier. For example, an outer storm bolt gets size 2.5 × 0.46
     * = 1.15.
     */
    public void setBoltPropieties(LightningEntity bolt, float size, float damage,
                                  int timeAlive, int resetTime, boolean explodes, @Nullable Color color, float multiplier)
    {
        // Allows up to 30000 affected blocks, far more than the 8150 used by
        // LightningStrikeAbility.
        bolt.setBlocksAffectedLimit(30000);
        bolt.setAngle(160); bolt.setBranches(1); bolt.setSegments(1);
        bolt.setSize(size * multiplier);
        bolt.setBoxSizeDivision(0.225F); bolt.setLightningMovement(false);
        bolt.setExplosion(explodes ? (int)(10.0F * multiplier) : 0, true, 0.25F);
        if (color != null) bolt.setColor(color);
        bolt.setMaxLife(timeAlive); bolt.setDamage(damage * multiplier); bolt.setTargetTimeToReset(resetTime);
    }
}
