// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ai.controllers.FishSwimMoveController (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.ai.controllers;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.controller.MovementController;

public class FishSwimMoveController extends MovementController
{
    public FishSwimMoveController(MobEntity entity)
    {
        super(entity);
    }
}
