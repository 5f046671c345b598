// Stand-in for net.minecraft.world.DifficultyInstance (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

public class DifficultyInstance
{
    private final Difficulty worldDifficulty;
    private final float additionalDifficulty;

    public DifficultyInstance(Difficulty worldDifficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor)
    {
        this.worldDifficulty = worldDifficulty;
        // Ignores times and moon phase, which the game's value grows with.
        this.additionalDifficulty = worldDifficulty == Difficulty.PEACEFUL ? 0.0F : (float) worldDifficulty.ordinal() * 0.75F;
    }

    public Difficulty func_151525_a()
    {
        return this.worldDifficulty;
    }

    public boolean func_193845_a(float value)
    {
        return this.additionalDifficulty > value;
    }
}
