// Stand-in for net.minecraftforge.eventbus.api.SubscribeEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
