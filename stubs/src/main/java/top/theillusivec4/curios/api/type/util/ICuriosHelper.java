// Stand-in for top.theillusivec4.curios.api.type.util.ICuriosHelper (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api.type.util;

import java.util.List;
import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public interface ICuriosHelper
{
    LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity livingEntity);

    Optional<SlotResult> findCurio(LivingEntity livingEntity, String identifier, int index);

    List<SlotResult> findCurios(LivingEntity livingEntity, Item item);
}
