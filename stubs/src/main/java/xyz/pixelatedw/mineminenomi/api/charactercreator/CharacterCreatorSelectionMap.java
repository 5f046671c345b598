// Stand-in for xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

public class CharacterCreatorSelectionMap {
	public static class SelectionInfo {
	}
}
