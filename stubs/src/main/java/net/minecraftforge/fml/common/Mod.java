// Stand-in for net.minecraftforge.fml.common.Mod (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

/**
 * Marks the class the loader constructs for a mod; the value is the mod id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod
{
    String value();

    /**
     * Marks a class whose static @SubscribeEvent methods the loader registers on the named bus,
     * for the listed sides only. An empty modid means the mod that owns the class.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface EventBusSubscriber
    {
        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        String modid() default "";

        Bus bus() default Bus.FORGE;

        public enum Bus
        {
            FORGE,
            MOD
        }
    }
}
