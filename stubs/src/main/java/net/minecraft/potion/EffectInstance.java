// Stand-in for net.minecraft.potion.EffectInstance (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.mixins.EffectInstanceMixin;

// It also answers to the host's EffectInstanceMixin (the duration setter its mixin adds).
public class EffectInstance implements Comparable<EffectInstance>, EffectInstanceMixin
{
    private final Effect potion;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public EffectInstance(Effect potion)
    {
        this(potion, 0, 0);
    }

    public EffectInstance(Effect potion, int duration)
    {
        this(potion, duration, 0);
    }

    public EffectInstance(Effect potion, int duration, int amplifier)
    {
        this(potion, duration, amplifier, false, true);
    }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles)
    {
        this(potion, duration, amplifier, ambient, showParticles, showParticles);
    }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon)
    {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public EffectInstance(EffectInstance other)
    {
        this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    public Effect func_188419_a()
    {
        return this.potion;
    }

    public int func_76459_b()
    {
        return this.duration;
    }

    @Override
    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public int func_76458_c()
    {
        return this.amplifier;
    }

    public boolean func_82720_e()
    {
        return this.ambient;
    }

    public boolean func_188418_e()
    {
        return this.showParticles;
    }

    public boolean func_205348_f()
    {
        return this.showIcon;
    }

    // Takes the stronger amplifier, or the longer duration at the same amplifier.
    public boolean func_199308_a(EffectInstance other)
    {
        boolean changed = false;
        // Vanilla keeps the weaker but longer effect as a hidden one that resumes later; here it
        // is simply dropped.
        if (other.amplifier > this.amplifier)
        {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        }
        else if (other.duration > this.duration && other.amplifier == this.amplifier)
        {
            this.duration = other.duration;
            changed = true;
        }
        if (other.ambient != this.ambient || other.showParticles != this.showParticles || other.showIcon != this.showIcon)
        {
            this.ambient = other.ambient;
            this.showParticles = other.showParticles;
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    // One tick: performs the effect when its period comes and counts down; false once it has run out.
    public boolean func_76455_a(LivingEntity entity, Runnable onUpdate)
    {
        // The onUpdate argument is never run here; vanilla runs it when a hidden effect takes
        // over.
        if (this.duration > 0)
        {
            if (this.potion.func_76397_a(this.duration, this.amplifier))
                this.potion.func_76394_a(entity, this.amplifier);
            this.duration--;
        }
        return this.duration > 0;
    }

    @Override
    public int compareTo(EffectInstance other)
    {
        // Only duration decides here; vanilla orders by ambient first and also by the effect's
        // colour.
        return Integer.compare(this.duration, other.duration);
    }

    @Override
    public String toString()
    {
        return this.potion.func_76393_a() + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
    }
}
