// Stand-in for net.minecraft.item.Food (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

/**
 * Holds only hunger and saturation, unlike the game's Food, which also carries flags and effects.
 */
public class Food
{
    private final int hunger;
    private final float saturation;

    private Food(int hunger, float saturation)
    {
        this.hunger = hunger;
        this.saturation = saturation;
    }

    public int func_221466_a()
    {
        return this.hunger;
    }

    public float func_221469_b()
    {
        return this.saturation;
    }

    public static class Builder
    {
        private int hunger;
        private float saturation;

        public Food.Builder func_221456_a(int hunger)
        {
            this.hunger = hunger;
            return this;
        }

        public Food.Builder func_221454_a(float saturation)
        {
            this.saturation = saturation;
            return this;
        }

        public Food func_221453_d()
        {
            return new Food(this.hunger, this.saturation);
        }
    }
}
