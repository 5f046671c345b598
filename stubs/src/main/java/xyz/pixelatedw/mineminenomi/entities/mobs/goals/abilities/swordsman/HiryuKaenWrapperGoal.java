// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman.HiryuKaenWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.swordsman;

public class HiryuKaenWrapperGoal {
}
