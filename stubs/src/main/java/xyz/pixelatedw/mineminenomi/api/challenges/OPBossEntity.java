// Stand-in for xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.challenges;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhaseManager;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

/**
 * A challenge boss: an OPEntity that keeps the challenge it fights in and a phase manager. The
 * challenge calls initBoss() once the boss is built, before placing it in the arena.
 */
public class OPBossEntity<T extends OPEntity> extends OPEntity
{
    private final NPCPhaseManager phaseManager = new NPCPhaseManager(this);
    private InProgressChallenge challengeInfo;

    public OPBossEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public OPBossEntity(EntityType<?> type, InProgressChallenge challenge)
    {
        super(type, challenge.getShard());
        this.challengeInfo = challenge;
    }

    public void initBoss()
    {
    }

    public NPCPhaseManager getPhaseManager()
    {
        return this.phaseManager;
    }

    public InProgressChallenge getChallengeInfo()
    {
        return this.challengeInfo;
    }

    public boolean isDifficultyHardOrAbove()
    {
        return this.challengeInfo != null && this.challengeInfo.isDifficultyHard();
    }
}
