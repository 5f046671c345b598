// Stand-in for net.minecraft.util.EntityPredicates (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicates
{
    public static final Predicate<Entity> field_180132_d = e -> !(e instanceof PlayerEntity) || !e.func_175149_v();
}
