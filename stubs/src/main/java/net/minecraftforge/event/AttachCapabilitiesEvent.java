// Stand-in for net.minecraftforge.event.AttachCapabilitiesEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event;

public class AttachCapabilitiesEvent<T> {
}
