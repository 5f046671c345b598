// Stand-in for net.minecraftforge.event.entity.living.LivingDeathEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent {
}
