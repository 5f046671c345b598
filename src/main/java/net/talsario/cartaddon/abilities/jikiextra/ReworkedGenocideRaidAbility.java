/*
 * Turns a targeted block into a timed barrage. useEvent ray-traces up to 40 blocks, stores the hit
 * block in center and starts a 60-tick continuity. On ticks that are a multiple of 10, the server
 * explodes a point offset at random by up to 6 blocks on x and z from center. The end event clears
 * center and starts the cooldown. center is the only state the three methods share.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Rains magnetized metal on the block the user looks at: while continuous, one impact every
 * IMPACT_INTERVAL ticks lands at a random spot within RADIUS of it.
 */
public class ReworkedGenocideRaidAbility extends Ability
{
    private static final int REQUIRED_IRON = 30;
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_genocide_raid",
            Pair.of("Uses %s magnetic items to rain a barrage of metal onto the targeted area.", new Object[] { "§a" + REQUIRED_IRON + "§r" }));

    private static final float HOLD_TIME = 60.0F;
    private static final float COOLDOWN = 500.0F;
    private static final float RANGE = 40.0F;
    private static final float RADIUS = 6.0F;
    private static final float DAMAGE = 20.0F;
    /**
     * Six impacts over the full 60 ticks.
     */
    private static final int IMPACT_INTERVAL = 10;

    public static final AbilityCore<ReworkedGenocideRaidAbility> INSTANCE = new AbilityCore.Builder<ReworkedGenocideRaidAbility>("Genocide Raid", AbilityCategory.DEVIL_FRUITS, ReworkedGenocideRaidAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RADIUS, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.METAL)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    /**
     * Null outside an active barrage: set in useEvent, cleared in endContinuityEvent, and the tick
     * event does nothing while it is null.
     */
    private BlockPos center;

    public ReworkedGenocideRaidAbility(AbilityCore<ReworkedGenocideRaidAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addCanUseCheck(JikiHelper.getMetalicItemsCheck(REQUIRED_IRON));
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // A second use during the barrage is ignored, so the target does not move and the hold
        // time is not reset mid-cast.
        if (this.continuousComponent.isContinuous())
            return;

        this.center = WyHelper.rayTraceBlockSafe(entity, RANGE);
        JikiHelper.spawnAttractEffect(entity);
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Only the server makes explosions, and a null center ends the tick early.
        if (entity.field_70170_p.field_72995_K || this.center == null)
            return;

        // Ticks whose continue time is not a multiple of 10 are skipped. At 20 an impact fires; at
        // 25 none does.
        if (this.continuousComponent.getContinueTime() % IMPACT_INTERVAL != 0)
            return;

        // The random offsets are added to the block's integer coordinates. Example: center 100,
        // 64, -20 with offsets 2.5 and -4 gives an impact at 102.5, 65, -24.
        double x = this.center.func_177958_n() + WyHelper.randomWithRange(-RADIUS, RADIUS);
        double z = this.center.func_177952_p() + WyHelper.randomWithRange(-RADIUS, RADIUS);
        // Placed one block above the targeted block, so the blast sits on its top face; 3.0 is the
        // size passed to the helper.
        ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, x, this.center.func_177956_o() + 1, z, 3.0F);
        // Each impact does a fixed 20 damage, and the caster is left out of it.
        explosion.setStaticDamage(DAMAGE);
        explosion.setDamageOwner(false);
        explosion.setExplosionSound(true);
        explosion.doExplosion();
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Cleared so a stale target cannot carry into the next cast.
        this.center = null;
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
