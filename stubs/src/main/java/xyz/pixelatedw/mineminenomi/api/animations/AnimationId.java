// Stand-in for xyz.pixelatedw.mineminenomi.api.animations.AnimationId (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.animations;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * The name of an animation; register keeps the client-side animation made for it.
 */
public class AnimationId<A extends Animation<?, ?>>
{
    private static final Map<AnimationId<?>, Animation<?, ?>> ANIMATIONS = new HashMap<>();
    private final ResourceLocation id;

    public AnimationId(ResourceLocation id)
    {
        this.id = id;
    }

    public ResourceLocation getId()
    {
        return this.id;
    }

    public static <A extends Animation<?, ?>> void register(A animation)
    {
        ANIMATIONS.put(animation.getId(), animation);
    }

    @SuppressWarnings("unchecked")
    public A getAnimation()
    {
        return (A) ANIMATIONS.get(this);
    }
}
