// Stand-in for xyz.pixelatedw.mineminenomi.api.math.EasingFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.math;

public enum EasingFunction
{
    ELASTIC_OUT
    {
        @Override
        public float apply(float t)
        {
            if (t <= 0 || t >= 1)
            {
                return t <= 0 ? 0 : 1;
            }
            return (float) (Math.pow(2, -10 * t) * Math.sin((t * 10 - 0.75D) * (2 * Math.PI) / 3) + 1);
        }
    },
    BOUNCE_IN
    {
        @Override
        public float apply(float t)
        {
            return 1 - bounceOut(1 - t);
        }
    };

    public abstract float apply(float t);

    private static float bounceOut(float t)
    {
        float n = 7.5625F;
        float d = 2.75F;
        if (t < 1 / d)
        {
            return n * t * t;
        }
        else if (t < 2 / d)
        {
            t -= 1.5F / d;
            return n * t * t + 0.75F;
        }
        else if (t < 2.5F / d)
        {
            t -= 2.25F / d;
            return n * t * t + 0.9375F;
        }
        t -= 2.625F / d;
        return n * t * t + 0.984375F;
    }
}
