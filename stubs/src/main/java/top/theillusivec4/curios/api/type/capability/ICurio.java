// Stand-in for top.theillusivec4.curios.api.type.capability.ICurio (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api.type.capability;

public class ICurio {
}
