/*
 * An area lightning strike that needs a clima tact, thunderbolt weather and three lightning ball
 * stacks. A use starts a 40-tick charge, and each charge tick rechecks those conditions,
 * cancelling the charge when one fails. When the charge ends, the conditions are checked once more
 * before firing, and then a 600-tick cooldown starts. Firing finds enemy-faction living entities
 * within 30 blocks of the caster and spends the three stacks once for the whole volley. Each
 * target then gets a vertical pair of bolts: a harmless white core and a damaging, exploding outer
 * bolt in the configured colour.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities.tempos;

import java.awt.Color;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkEvents;
import net.talsario.cartaddon.abilities.goroextra.ReworkedElThorAbility;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ThunderboltTempo extends Ability
{
    
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "thunderbolt_tempo", 
            (new Pair[] { ImmutablePair.of("Calls Sango bolts straight down from the sky onto all enemies within 30 blocks.", (String)null) }));
    
    public static final AbilityCore<ThunderboltTempo> INSTANCE;

    private static final float RADIUS = 30.0F;

    private static final int CHARGE_TICKS = 40; // 2s
    private static final int COOLDOWN_TICKS = 600; // 30s
    private static final float BOLT_DAMAGE = 35.0F;
    private static final float BOLT_SIZE = 0.4F;
    /**
     * This many extra blocks of bolt length carry each strike past the target's middle.
     */
    private static final float EXTRA_TRAVEL = 8.0F;
    private static final int INNER_LIFE = 24;
    private static final int OUTER_LIFE = 36;
    
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    
    public ThunderboltTempo(AbilityCore<ThunderboltTempo> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent);
        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
        this.addCanUseCheck(AOWReworkEvents.requiresThunderboltWeather());
        this.addCanUseCheck(AOWReworkEvents.requiresStacks(0, 0, 3));
    }

    private void onUseEvent(LivingEntity caster, IAbility ability)
    {
        if(caster.level.isClientSide)
            return;

        // Uses made while a charge is already running are ignored instead of restarting the
        // 40-tick charge.
        if(this.chargeComponent.isCharging())
            return;

        this.chargeComponent.startCharging(caster, CHARGE_TICKS);
    }

    private void onChargeStart(LivingEntity caster, IAbility ability) {}

    private void onChargeTick(LivingEntity caster, IAbility ability)
    {
        if(caster.level.isClientSide)
            return;

        // Losing the weather, the clima tact or the stacks mid-charge cancels the charge, and no
        // bolt is fired.
        if(this.canUse(caster).isFail())
            this.chargeComponent.stopCharging(caster);
    }

    private void onChargeEnd(LivingEntity caster, IAbility ability)
    {
        if(caster.level.isClientSide)
            return;

        // This final recheck covers conditions that changed on the tick the charge completed.
        if(this.canUse(caster).isFail())
            return;

        this.fireThunderbolt(caster);
        // This runs even when fireThunderbolt returned early because there were no targets or no
        // stacks left, so an empty volley still costs the full cooldown.
        this.cooldownComponent.startCooldown(caster, COOLDOWN_TICKS);
    }

    private void fireThunderbolt(LivingEntity caster)
    {
        float multi = 1.0F;
        // With the morph active, the outer bolt damage becomes 35 × 1.25 = 43.75.
        if(CartMorphs.VOLT_AMARU.get().isActive(caster))
            multi += 0.25F;

        List<LivingEntity> targets = WyHelper.getNearbyEntities(caster.position(), caster.level, RADIUS,
                ModEntityPredicates.getEnemyFactions(caster), LivingEntity.class);
        // The caster is removed in case the faction filter matched it, so the caster never calls a
        // bolt onto itself.
        targets.remove(caster);

        // Returning before consumeStacks means a cast with no enemies in range spends no lightning
        // stacks.
        if(targets.isEmpty())
            return;
        
        if(!AOWReworkEvents.consumeStacks(caster, 0, 0, 3))
            return;

        boolean blue = ClientConfig.INSTANCE.isGoroBlue();

        for(LivingEntity t : targets)
        {
            int worldTop = caster.level.getMaxBuildHeight() - 2;
            // The start height is capped two blocks under the build limit. Example: for a target
            // at y 70 with a maximum build height of 256, worldTop is 254 and startY is min(254,
            // 166) = 166.
            double startY = Math.min(worldTop, t.getY() + 96.0);
            // Each strike lands within ±0.75 blocks of the target on X and Z, so a bolt is not
            // exactly centred on its target.
            double jitterX = (t.getRandom().nextDouble() - 0.5D) * 1.5D;
            double jitterZ = (t.getRandom().nextDouble() - 0.5D) * 1.5D;
            Vector3d start = new Vector3d(t.getX() + jitterX, startY, t.getZ() + jitterZ);

            // Bolt runs from the start height down past the target's middle by EXTRA_TRAVEL
            float travelLength = (float)(startY - (t.getY() + t.getBbHeight() * 0.5D)) + EXTRA_TRAVEL;

            // Inner white core and outer coloured bolt share a seed so their shapes match
            LightningEntity inner = new LightningEntity(caster, start.x, start.y, start.z, 0.0F, 90.0F, travelLength, INNER_LIFE, this.getCore());
            LightningEntity outer = new LightningEntity(caster, start.x, start.y, start.z, 0.0F, 90.0F, travelLength, INNER_LIFE, this.getCore());

            // The core is 0.34 wide, deals no damage and does not explode, so only the outer bolt
            // hurts the target.
            setBoltProps(inner, BOLT_SIZE * 0.85F, travelLength, 0.0F, INNER_LIFE, false, Color.WHITE, 1.0F);
            setBoltProps(outer, BOLT_SIZE, travelLength, BOLT_DAMAGE * multi, OUTER_LIFE, true, blue ? ReworkedElThorAbility.BLUE_THUNDER : ReworkedElThorAbility.YELLOW_THUNDER, 1.0F);
            outer.seed = inner.seed;

            caster.level.addFreshEntity(inner);
            caster.level.addFreshEntity(outer);
            caster.level.playSound(null, t.blockPosition(), ModSounds.EL_THOR_SFX.get(), SoundCategory.WEATHER, 2.0F, 1.0F);
        }
    }

    private void setBoltProps(LightningEntity bolt, float size, double length, float damage,
        int timeAlive, boolean explodes, @Nullable Color color, float multiplier)
    {
        // For a length of 103.1 this gives 46 segments, and the randomised count below then lands
        // within 46 ± 11, since 46 / 4 rounds down to 11.
        int segments = (int)(length * 0.45F);

    bolt.setBlocksAffectedLimit(30000);
    bolt.setMaxLife(timeAlive);
    // The multiplier scales damage, explosion size and bolt size together. Both calls in
    // fireThunderbolt pass 1.0.
    bolt.setDamage(damage * multiplier);
    if(explodes)
        bolt.setExplosion((int)(4.0F * multiplier), true, 0.3F);
    else
        bolt.setExplosion(0, false);
    bolt.setSize(size * multiplier);
    bolt.setBoxSizeDivision(0.2D);
    bolt.setColor(color);
    bolt.setAngle(160);
    bolt.setTargetTimeToReset(9999);
    bolt.disableExplosionKnockback();
    bolt.setBranches(1);
    // The random offset keeps each bolt's segment count within a quarter of the base count, either
    // way.
    bolt.setSegments((int)(segments + WyHelper.randomWithRange(-segments / 4, segments / 4)));
    }

    static
    {
        INSTANCE = new AbilityCore.Builder<ThunderboltTempo>("Thunderbolt Tempo", 
                AbilityCategory.STYLE, 
                ThunderboltTempo::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
                            ChargeComponent.getTooltip(CHARGE_TICKS),
                            CooldownComponent.getTooltip(COOLDOWN_TICKS))
                    .setSourceHakiNature(SourceHakiNature.SPECIAL)
                    .setSourceElement(SourceElement.LIGHTNING)
                    .setUnlockCheck((entity) -> true)
                    .build();
    }
    
}
