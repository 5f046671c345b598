// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2 (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

/**
 * Use toggles the transformation: it lasts getContinuityHoldTime() ticks (for ever when not above 0);
 * while it lasts the entity is morphed into getTransformation() and the stats are applied; at its end
 * the morph and the stats come off and the cooldown of getCooldownTicks() starts.
 */
public class MorphAbility2 extends Ability
{
    protected final ContinuousComponent continuousComponent;
    protected final MorphComponent morphComponent;
    protected final ChangeStatsComponent statsComponent;

    public MorphAbility2(AbilityCore<?> core)
    {
        super(core);
        this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onMorphStart).addEndEvent(this::onMorphEnd);
        this.morphComponent = new MorphComponent(this);
        this.statsComponent = new ChangeStatsComponent(this);
        this.addComponents(this.continuousComponent, this.morphComponent, this.statsComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, this.getContinuityHoldTime());
    }

    private void onMorphStart(LivingEntity entity, IAbility ability)
    {
        this.morphComponent.startMorph(entity, this.getTransformation());
        this.statsComponent.applyModifiers(entity);
    }

    private void onMorphEnd(LivingEntity entity, IAbility ability)
    {
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);
        this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
    }

    public MorphInfo getTransformation()
    {
        return null;
    }

    public float getContinuityHoldTime()
    {
        return -1.0F;
    }

    public float getCooldownTicks()
    {
        return 10.0F;
    }
}
