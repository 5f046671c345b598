// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ai.controllers.LandFishLookController (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.ai.controllers;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.controller.LookController;

public class LandFishLookController extends LookController
{
    private final int maxTurn;

    public LandFishLookController(MobEntity entity, int maxTurn)
    {
        super(entity);
        this.maxTurn = maxTurn;
    }
}
