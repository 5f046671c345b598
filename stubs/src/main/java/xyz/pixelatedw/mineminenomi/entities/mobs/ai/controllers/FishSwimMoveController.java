// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ai.controllers.FishSwimMoveController (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.ai.controllers;

public class FishSwimMoveController {
}
