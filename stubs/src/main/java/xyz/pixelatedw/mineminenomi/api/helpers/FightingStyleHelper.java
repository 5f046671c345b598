// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.FightingStyleHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.UUID;
import net.minecraft.entity.LivingEntity;

public class FightingStyleHelper
{
    public static final UUID SWORDSMAN_ATTACK_BONUS_ID = UUID.fromString("8a8b0b0c-1d2e-4f3a-9b4c-5d6e7f8a9b0c");

    public static void applyBrawlerModifiers(LivingEntity entity)
    {
    }
}
