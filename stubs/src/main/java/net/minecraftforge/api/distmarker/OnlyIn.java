// Stand-in for net.minecraftforge.api.distmarker.OnlyIn (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
}
