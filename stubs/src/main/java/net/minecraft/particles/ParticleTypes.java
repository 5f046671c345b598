// Stand-in for net.minecraft.particles.ParticleTypes (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.particles;

/**
 * Unlike vanilla, which registers every particle type under a name, these are plain objects and
 * never get a registry name.
 */
public class ParticleTypes
{
    public static final ParticleType<BlockParticleData> field_197611_d = new ParticleType<>(false);
    public static final BasicParticleType field_197594_E = new BasicParticleType(false);
    public static final BasicParticleType field_197598_I = new BasicParticleType(false);
    public static final BasicParticleType field_197601_L = new BasicParticleType(false);
    public static final BasicParticleType field_197603_N = new BasicParticleType(false);
    public static final BasicParticleType SWEEP_ATTACK = field_197603_N;
    public static final BasicParticleType field_197612_e = new BasicParticleType(false);
    public static final BasicParticleType field_197613_f = new BasicParticleType(false);
    public static final BasicParticleType field_197614_g = new BasicParticleType(false);
    public static final BasicParticleType field_197624_q = new BasicParticleType(false);
    public static final BasicParticleType field_197626_s = new BasicParticleType(false);
    public static final BasicParticleType field_197627_t = new BasicParticleType(false);
    public static final BasicParticleType field_197630_w = new BasicParticleType(false);
    public static final BasicParticleType field_197631_x = new BasicParticleType(false);
    public static final BasicParticleType field_197632_y = new BasicParticleType(false);
    public static final BasicParticleType field_197633_z = new BasicParticleType(false);
    public static final BasicParticleType field_218418_af = new BasicParticleType(false);
    public static final BasicParticleType field_218419_B = new BasicParticleType(false);
    public static final BasicParticleType field_218425_n = new BasicParticleType(false);
    public static final BasicParticleType field_239813_am_ = new BasicParticleType(false);
}
