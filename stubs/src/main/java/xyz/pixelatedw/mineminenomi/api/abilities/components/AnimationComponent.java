// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class AnimationComponent<A extends IAbility> extends AbilityComponent<A>
{
    @Nullable
    private AnimationId<?> animation;
    private int duration = -1;
    private int time;

    public AnimationComponent(A ability)
    {
        super(ability, ModAbilityKeys.ANIMATION);
    }

    /** Records the playing animation; nothing is drawn. */
    public void start(LivingEntity entity, AnimationId<?> animation)
    {
        this.start(entity, animation, -1);
    }

    public void start(LivingEntity entity, AnimationId<?> animation, int duration)
    {
        this.animation = animation;
        this.duration = duration;
        this.time = 0;
    }

    public void stop(LivingEntity entity)
    {
        this.animation = null;
        this.duration = -1;
        this.time = 0;
    }

    public boolean isPlaying()
    {
        return this.animation != null;
    }

    @Nullable
    public AnimationId<?> getAnimationId()
    {
        return this.animation;
    }

    @Override
    public void tick(LivingEntity entity)
    {
        if (this.animation == null)
            return;
        this.time++;
        if (this.duration > 0 && this.time >= this.duration)
            this.stop(entity);
    }
}
