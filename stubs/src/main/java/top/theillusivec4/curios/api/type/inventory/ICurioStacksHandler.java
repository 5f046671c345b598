// Stand-in for top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler
{
    IDynamicStackHandler getStacks();
}
