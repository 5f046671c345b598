// Stand-in for top.theillusivec4.curios.api.SlotResult (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api;

public class SlotResult {
}
