// Stand-in for top.theillusivec4.curios.api.type.capability.ICuriosItemHandler (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api.type.capability;

public interface ICuriosItemHandler {
}
