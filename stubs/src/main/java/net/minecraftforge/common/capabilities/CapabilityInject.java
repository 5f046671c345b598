// Stand-in for net.minecraftforge.common.capabilities.CapabilityInject (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CapabilityInject {
}
