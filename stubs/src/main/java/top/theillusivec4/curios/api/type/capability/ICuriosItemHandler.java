// Stand-in for top.theillusivec4.curios.api.type.capability.ICuriosItemHandler (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api.type.capability;

import java.util.Optional;

import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler
{
    Optional<ICurioStacksHandler> getStacksHandler(String identifier);
}
