// Stand-in for net.minecraftforge.common.capabilities.CapabilityInject (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static Capability field that receives the capability of the given type once it is
 * registered with {@link CapabilityManager}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface CapabilityInject
{
    Class<?> value();
}
