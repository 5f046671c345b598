// Stand-in for xyz.pixelatedw.mineminenomi.abilities.goe.TodorokiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.goe;

public class TodorokiAbility {
}
