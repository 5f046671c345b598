// Stand-in for top.theillusivec4.curios.api.SlotTypeMessage (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api;

public class SlotTypeMessage {
	public static class Builder {
	}
}
