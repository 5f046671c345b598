// Stand-in for net.minecraft.util.math.MathHelper (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper
{
    /**
     * Uses Math.sin directly, and the next method Math.cos; the game's sin and cos read a
     * precomputed table, so values here can differ slightly from it.
     */
    public static float func_76126_a(float value)
    {
        return (float) Math.sin(value);
    }

    public static float func_76134_b(float value)
    {
        return (float) Math.cos(value);
    }

    public static float func_76129_c(float value)
    {
        return (float) Math.sqrt(value);
    }

    public static float func_76133_a(double value)
    {
        return (float) Math.sqrt(value);
    }

    public static float sqrt(double value)
    {
        return func_76133_a(value);
    }

    public static int func_76128_c(double value)
    {
        return (int) Math.floor(value);
    }

    public static float func_76135_e(float value)
    {
        return Math.abs(value);
    }

    public static int func_76125_a(int value, int min, int max)
    {
        return value < min ? min : (value > max ? max : value);
    }

    public static float func_76131_a(float value, float min, float max)
    {
        return value < min ? min : (value > max ? max : value);
    }

    public static double func_151237_a(double value, double min, double max)
    {
        return value < min ? min : (value > max ? max : value);
    }

    public static float func_219799_g(float t, float start, float end)
    {
        return start + t * (end - start);
    }

    public static double func_219803_d(double t, double start, double end)
    {
        return start + t * (end - start);
    }

    public static double lerp(double t, double start, double end)
    {
        return func_219803_d(t, start, end);
    }

    public static float func_219805_h(float t, float start, float end)
    {
        return start + t * func_76142_g(end - start);
    }

    public static float func_76142_g(float degrees)
    {
        float f = degrees % 360.0F;
        if (f >= 180.0F)
            f -= 360.0F;
        if (f < -180.0F)
            f += 360.0F;
        return f;
    }

    public static double func_181159_b(double y, double x)
    {
        return Math.atan2(y, x);
    }

    public static double atan2(double y, double x)
    {
        return Math.atan2(y, x);
    }

    public static int func_76136_a(Random random, int min, int max)
    {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
