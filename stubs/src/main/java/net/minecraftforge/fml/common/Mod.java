// Stand-in for net.minecraftforge.fml.common.Mod (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	public @interface EventBusSubscriber {
		public enum Bus { FORGE, MOD }
	}
}
