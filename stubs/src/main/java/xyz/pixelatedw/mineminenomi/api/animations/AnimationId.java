// Stand-in for xyz.pixelatedw.mineminenomi.api.animations.AnimationId (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.animations;

public class AnimationId<T> {
}
