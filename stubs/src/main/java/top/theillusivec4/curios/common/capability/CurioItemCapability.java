// Stand-in for top.theillusivec4.curios.common.capability.CurioItemCapability (Curios): holds only what this mod calls.
package top.theillusivec4.curios.common.capability;

public class CurioItemCapability {
}
