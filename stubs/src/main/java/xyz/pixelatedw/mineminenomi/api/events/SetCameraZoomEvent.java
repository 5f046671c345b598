// Stand-in for xyz.pixelatedw.mineminenomi.api.events.SetCameraZoomEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events;

public class SetCameraZoomEvent {
}
