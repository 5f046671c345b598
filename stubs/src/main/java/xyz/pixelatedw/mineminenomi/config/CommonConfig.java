// Stand-in for xyz.pixelatedw.mineminenomi.config.CommonConfig (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig
{
    public static final CommonConfig INSTANCE = new CommonConfig(new ForgeConfigSpec.Builder());

    private boolean autoPouches = true;
    private boolean dorikiPouches = true;
    private boolean hakiPouches = true;
    private boolean trainingStructures = true;
    private double chanceForTrainingStructureSpawn = 10.0D;
    private double chanceForTrainerSpawn = 10.0D;
    private int timeBetweenTrainerSpawns = 24000;
    private boolean destroyWater = false;
    private double dorikiLimit = 10000.0D;
    private float hakiExpLimit = 100.0F;
    private boolean abilityGriefing = true;

    /**
     * The builder is ignored, so no option is defined in a config file and each getter returns its
     * fixed field value, whereas the host mod's CommonConfig defines its options through this
     * builder and reads them back from the loaded config.
     */
    public CommonConfig(ForgeConfigSpec.Builder builder)
    {
    }

    public boolean autoPouchEnabled()
    {
        return this.autoPouches;
    }

    public boolean dorikiPouchEnabled()
    {
        return this.dorikiPouches;
    }

    public boolean hakiPouchEnabled()
    {
        return this.hakiPouches;
    }

    public boolean canSpawnTrainingStructures()
    {
        return this.trainingStructures;
    }

    public double getChanceForTrainingStructureSpawn()
    {
        return this.chanceForTrainingStructureSpawn;
    }

    public double getChanceForTrainerSpawn()
    {
        return this.chanceForTrainerSpawn;
    }

    public int getTimeBetweenTrainerSpawns()
    {
        return this.timeBetweenTrainerSpawns;
    }

    public boolean getDestroyWater()
    {
        return this.destroyWater;
    }

    public double getDorikiLimit()
    {
        return this.dorikiLimit;
    }

    public float getHakiExpLimit()
    {
        return this.hakiExpLimit;
    }

    public boolean isAbilityGriefingEnabled()
    {
        return this.abilityGriefing;
    }

    public enum HaoshokuUnlockLogic
    {
        TRUE_RANDOM
    }
}
