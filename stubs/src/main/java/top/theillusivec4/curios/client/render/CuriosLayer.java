// Stand-in for top.theillusivec4.curios.client.render.CuriosLayer (Curios): holds only what this mod calls.
package top.theillusivec4.curios.client.render;

public class CuriosLayer {
}
