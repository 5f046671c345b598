// Stand-in for xyz.pixelatedw.mineminenomi.animations.BodyRotateAnimation (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.animations;

public class BodyRotateAnimation {
}
