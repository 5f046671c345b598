// Stand-in for xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.data;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;

/**
 * The settings of one host particle: life, size, colour, motion and rotation.
 */
public class SimpleParticleData implements IParticleData
{
    /**
     * These settings are only stored in this stub, and most have no getter; the host mod's class,
     * as an IParticleData, also writes them to a packet buffer so clients can rebuild the
     * particle.
     */
    private ParticleType<?> type;
    private int life = 20;
    private float size = 1.0F;
    private float red = 1.0F;
    private float green = 1.0F;
    private float blue = 1.0F;
    private float alpha = 1.0F;
    private double motionX;
    private double motionY;
    private double motionZ;
    private float rotX;
    private float rotY;
    private float rotZ;
    private float rotationSpeed;
    private float lookYaw;
    private float lookPitch;
    private int animationSpeed;
    private boolean hasScaleDecay = true;
    private EasingFunction function;
    private EasingDirection easeDirection;

    public SimpleParticleData()
    {
    }

    public SimpleParticleData(ParticleType<?> type)
    {
        this.type = type;
    }

    @Override
    public ParticleType<?> func_197554_b()
    {
        return this.type;
    }

    public void setLife(int life)
    {
        this.life = life;
    }

    public int getLife()
    {
        return this.life;
    }

    public void setSize(float size)
    {
        this.size = size;
    }

    public float getSize()
    {
        return this.size;
    }

    public void setColor(float red, float green, float blue)
    {
        this.setColor(red, green, blue, this.alpha);
    }

    public void setColor(float red, float green, float blue, float alpha)
    {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public void setMotion(double x, double y, double z)
    {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    public void setRotation(float x, float y, float z)
    {
        this.rotX = x;
        this.rotY = y;
        this.rotZ = z;
    }

    public void setRotation(Vector3f rotation)
    {
        this.setRotation(rotation.func_195899_a(), rotation.func_195900_b(), rotation.func_195902_c());
    }

    public void setRotationSpeed(float speed)
    {
        this.rotationSpeed = speed;
    }

    public void setLookVec(float yaw, float pitch)
    {
        this.lookYaw = yaw;
        this.lookPitch = pitch;
    }

    public void setAnimationSpeed(int speed)
    {
        this.animationSpeed = speed;
    }

    public void setHasScaleDecay(boolean hasScaleDecay)
    {
        this.hasScaleDecay = hasScaleDecay;
    }

    public void setFunction(EasingFunction function)
    {
        this.function = function;
    }

    public void setEaseDirection(EasingDirection easeDirection)
    {
        this.easeDirection = easeDirection;
    }
}
