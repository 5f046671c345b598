// Stand-in for net.minecraft.entity.Entity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;
import net.minecraftforge.entity.PartEntity;

public class Entity extends CapabilityProvider<Entity> implements IForgeEntity
{
    private static final AtomicInteger NEXT_ENTITY_ID = new AtomicInteger();

    private final EntityType<?> type;
    private int entityId = NEXT_ENTITY_ID.incrementAndGet();
    protected UUID field_96093_i = UUID.randomUUID();
    /**
     * All three fields hold the same world and are set together through setWorldFields; the real
     * class has a single world field.
     */
    public World field_70170_p;
    public World world;
    public World level;
    protected final Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af;

    private double posX;
    private double posY;
    private double posZ;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    /**
     * These two copy the rotation only in func_70101_b; func_200602_a turns field_70177_z and
     * field_70125_A without updating them.
     */
    public float rotationYaw;
    public float rotationPitch;
    private Vector3d motion = Vector3d.field_186680_a;
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    private EntitySize size;
    private float eyeHeight;
    private Pose pose = Pose.STANDING;

    /**
     * Starts true here, while a new entity in real Minecraft starts off the ground.
     */
    protected boolean field_70122_E = true;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public float field_70138_W = 0.6F;
    public boolean field_70133_I;
    public boolean field_70160_al;
    public float field_70143_R;
    public int field_70173_aa;
    public boolean field_70145_X;
    public boolean field_70158_ak;
    public boolean field_70128_L;
    public float field_70141_P;
    public float field_70140_Q;
    private boolean removed;
    private boolean addedToWorld;
    private int fire;
    private int air = 300;
    private boolean noGravity;
    private boolean invisible;
    private boolean sprinting;
    private boolean sneaking;
    private boolean swimming;
    private boolean glowing;
    private boolean invulnerable;
    private boolean silent;
    private boolean inWater;
    private boolean inLava;
    private ITextComponent customName;
    private boolean customNameVisible;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity ridingEntity;
    private final Set<String> tags = new HashSet<>();
    private CompoundNBT persistentData;

    public Entity(EntityType<?> type, World world)
    {
        super(Entity.class);
        this.type = type;
        this.setWorldFields(world);
        this.size = type != null ? type.func_220334_j() : EntitySize.func_220314_b(0.6F, 1.8F);
        this.field_70180_af = new EntityDataManager(this);
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        this.func_70088_a();
        this.eyeHeight = this.getEyeHeightForPose(Pose.STANDING, this.size);
        this.gatherCapabilities();
    }

    private void setWorldFields(World world)
    {
        this.field_70170_p = world;
        this.world = world;
        this.level = world;
    }

    public void func_70029_a(World world)
    {
        this.setWorldFields(world);
    }

    // ---- type, ids and names ----

    public EntityType<?> func_200600_R()
    {
        return this.type;
    }

    public int func_145782_y()
    {
        return this.entityId;
    }

    public void func_145769_d(int id)
    {
        this.entityId = id;
    }

    public UUID func_110124_au()
    {
        return this.field_96093_i;
    }

    public UUID getUniqueID()
    {
        return this.func_110124_au();
    }

    public UUID getUUID()
    {
        return this.func_110124_au();
    }

    public void func_184221_a(UUID uuid)
    {
        this.field_96093_i = uuid;
    }

    public String func_189512_bd()
    {
        return this.field_96093_i.toString();
    }

    public ITextComponent func_200200_C_()
    {
        return this.customName != null ? this.customName : new TranslationTextComponent(this.type != null ? this.type.func_210760_d() : "entity.unknown");
    }

    public ITextComponent func_145748_c_()
    {
        return this.func_200200_C_();
    }

    public ITextComponent getDisplayName()
    {
        return this.func_145748_c_();
    }

    public void func_200203_b(@Nullable ITextComponent name)
    {
        this.customName = name;
    }

    public void func_174805_g(boolean visible)
    {
        this.customNameVisible = visible;
    }

    public Set<String> func_184216_O()
    {
        return this.tags;
    }

    public boolean func_184211_a(String tag)
    {
        return this.tags.add(tag);
    }

    public boolean func_184197_b(String tag)
    {
        return this.tags.remove(tag);
    }

    /**
     * Always false here; real Minecraft compares the two entities' teams.
     */
    public boolean func_184191_r(Entity other)
    {
        return false;
    }

    // ---- world ----

    public World func_130014_f_()
    {
        return this.field_70170_p;
    }

    public Random func_70681_au()
    {
        return this.field_70146_Z;
    }

    public Random getRandom()
    {
        return this.field_70146_Z;
    }

    public EntityDataManager func_184212_Q()
    {
        return this.field_70180_af;
    }

    protected void func_70088_a()
    {
    }

    /**
     * Does nothing here; real Minecraft recalculates the size when the pose parameter changes.
     */
    public void func_184206_a(DataParameter<?> key)
    {
    }

    public CompoundNBT getPersistentData()
    {
        if (this.persistentData == null)
            this.persistentData = new CompoundNBT();
        return this.persistentData;
    }

    public boolean isMultipartEntity()
    {
        return false;
    }

    @Nullable
    public PartEntity<?>[] getParts()
    {
        return null;
    }

    // ---- position ----

    public double func_226277_ct_()
    {
        return this.posX;
    }

    public double func_226278_cu_()
    {
        return this.posY;
    }

    public double func_226281_cx_()
    {
        return this.posZ;
    }

    public double getPosX()
    {
        return this.posX;
    }

    public double getPosY()
    {
        return this.posY;
    }

    public double getPosZ()
    {
        return this.posZ;
    }

    public double getX()
    {
        return this.posX;
    }

    public double getY()
    {
        return this.posY;
    }

    public double getZ()
    {
        return this.posZ;
    }

    public double func_226280_cw_()
    {
        return this.posY + this.eyeHeight;
    }

    public Vector3d func_213303_ch()
    {
        return new Vector3d(this.posX, this.posY, this.posZ);
    }

    public Vector3d getPositionVec()
    {
        return this.func_213303_ch();
    }

    public Vector3d position()
    {
        return this.func_213303_ch();
    }

    public BlockPos func_233580_cy_()
    {
        return new BlockPos(this.posX, this.posY, this.posZ);
    }

    public BlockPos getPosition()
    {
        return this.func_233580_cy_();
    }

    public BlockPos blockPosition()
    {
        return this.func_233580_cy_();
    }

    public void func_226286_f_(double x, double y, double z)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void func_70107_b(double x, double y, double z)
    {
        this.func_226286_f_(x, y, z);
        float w = this.size != null ? this.size.field_220315_a / 2.0F : 0.0F;
        float h = this.size != null ? this.size.field_220316_b : 0.0F;
        this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + h, z + w);
    }

    public void setPosition(double x, double y, double z)
    {
        this.func_70107_b(x, y, z);
    }

    public void func_70634_a(double x, double y, double z)
    {
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
    }

    public void setPositionAndUpdate(double x, double y, double z)
    {
        this.func_70634_a(x, y, z);
    }

    public void func_223102_j(double x, double y, double z)
    {
        this.func_70634_a(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch)
    {
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch)
    {
        this.func_70012_b(x, y, z, yaw, pitch);
    }

    public void func_225653_b_(double x, double y, double z)
    {
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
    }

    protected void func_70101_b(float yaw, float pitch)
    {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.rotationYaw = this.field_70177_z;
        this.rotationPitch = this.field_70125_A;
    }

    public double func_70068_e(Entity other)
    {
        return this.func_70092_e(other.posX, other.posY, other.posZ);
    }

    public double getDistanceSq(Entity other)
    {
        return this.func_70068_e(other);
    }

    public double func_70092_e(double x, double y, double z)
    {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_195048_a(Vector3d vec)
    {
        return this.func_70092_e(vec.x, vec.y, vec.z);
    }

    public double getDistanceSq(Vector3d vec)
    {
        return this.func_195048_a(vec);
    }

    public float func_70032_d(Entity other)
    {
        return (float) Math.sqrt(this.func_70068_e(other));
    }

    public float getDistance(Entity other)
    {
        return this.func_70032_d(other);
    }

    public float distanceTo(Entity other)
    {
        return this.func_70032_d(other);
    }

    public static double func_213296_b(Vector3d vec)
    {
        return vec.x * vec.x + vec.z * vec.z;
    }

    // ---- rotation and looking ----

    public Vector3d func_70040_Z()
    {
        return this.func_70676_i(1.0F);
    }

    public Vector3d getLookVec()
    {
        return this.func_70040_Z();
    }

    public Vector3d getLookAngle()
    {
        return this.func_70040_Z();
    }

    /**
     * partialTicks is ignored, so the current rotation is used; real Minecraft blends in the
     * previous tick's rotation when it is below 1.
     */
    public Vector3d func_70676_i(float partialTicks)
    {
        return this.func_174806_f(this.field_70125_A, this.field_70177_z);
    }

    protected final Vector3d func_174806_f(float pitch, float yaw)
    {
        float p = pitch * ((float) Math.PI / 180F);
        float y = -yaw * ((float) Math.PI / 180F);
        float cy = MathHelper.func_76134_b(y);
        float sy = MathHelper.func_76126_a(y);
        float cp = MathHelper.func_76134_b(p);
        float sp = MathHelper.func_76126_a(p);
        return new Vector3d(sy * cp, -sp, cy * cp);
    }

    /**
     * Likewise ignores partialTicks and uses the current position.
     */
    public Vector3d func_174824_e(float partialTicks)
    {
        return new Vector3d(this.posX, this.func_226280_cw_(), this.posZ);
    }

    public float func_70047_e()
    {
        return this.eyeHeight;
    }

    public float getEyeHeight()
    {
        return this.func_70047_e();
    }

    protected float getEyeHeightForPose(Pose pose, EntitySize size)
    {
        return size.field_220316_b * 0.85F;
    }

    // Turns to look at the target from the chosen anchor (eyes or feet).
    public void func_200602_a(EntityAnchorArgument.Type anchor, Vector3d target)
    {
        Vector3d from = anchor == EntityAnchorArgument.Type.EYES ? new Vector3d(this.posX, this.func_226280_cw_(), this.posZ) : this.func_213303_ch();
        double dx = target.x - from.x;
        double dy = target.y - from.y;
        double dz = target.z - from.z;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        this.field_70125_A = MathHelper.func_76142_g((float) (-(MathHelper.func_181159_b(dy, horizontal) * (180.0D / Math.PI))));
        this.field_70177_z = MathHelper.func_76142_g((float) (MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI)) - 90.0F);
        this.func_70034_d(this.field_70177_z);
        this.field_70127_C = this.field_70125_A;
        this.field_70126_B = this.field_70177_z;
    }

    public void lookAt(EntityAnchorArgument.Type anchor, Vector3d target)
    {
        this.func_200602_a(anchor, target);
    }

    public void func_70034_d(float yaw)
    {
    }

    // The block or (when fluids count) the first block hit along the look, up to the given distance.
    public RayTraceResult func_213324_a(double distance, float partialTicks, boolean fluids)
    {
        Vector3d eye = this.func_174824_e(partialTicks);
        Vector3d end = eye.func_178787_e(this.func_70676_i(partialTicks).func_186678_a(distance));
        return this.field_70170_p.func_217299_a(new RayTraceContext(eye, end, RayTraceContext.BlockMode.OUTLINE, fluids ? RayTraceContext.FluidMode.ANY : RayTraceContext.FluidMode.NONE, this));
    }

    public SoundCategory func_184176_by()
    {
        return SoundCategory.NEUTRAL;
    }

    public void func_145747_a(ITextComponent message, UUID sender)
    {
    }

    public void sendMessage(ITextComponent message, UUID sender)
    {
        this.func_145747_a(message, sender);
    }

    /**
     * Plays nothing here; real Minecraft plays the sound at the entity unless it is silent.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch)
    {
    }

    public boolean func_70028_i(Entity entity)
    {
        return this == entity;
    }

    public boolean func_184186_bw()
    {
        return this.func_184179_bs() instanceof PlayerEntity;
    }

    public void func_181013_g(float yaw)
    {
    }

    public Entity getEntity()
    {
        return this;
    }

    public static double func_184183_bd()
    {
        return 1.0D;
    }

    /**
     * This and func_145770_h always return true here; real Minecraft compares the distance with a
     * range based on the box size.
     */
    public boolean func_70112_a(double distance)
    {
        return true;
    }

    public boolean func_145770_h(double x, double y, double z)
    {
        return true;
    }

    public boolean shouldRiderSit()
    {
        return true;
    }

    public boolean func_82171_bF()
    {
        return false;
    }

    public float func_70111_Y()
    {
        return 0.0F;
    }

    public Direction func_174811_aO()
    {
        return Direction.func_176733_a(this.field_70177_z);
    }

    // ---- motion ----

    public Vector3d func_213322_ci()
    {
        return this.motion;
    }

    public Vector3d getDeltaMovement()
    {
        return this.motion;
    }

    public Vector3d getMotion()
    {
        return this.motion;
    }

    public void func_213317_d(Vector3d motion)
    {
        this.motion = motion;
    }

    public void setDeltaMovement(Vector3d motion)
    {
        this.func_213317_d(motion);
    }

    public void setMotion(Vector3d motion)
    {
        this.func_213317_d(motion);
    }

    public void func_213293_j(double x, double y, double z)
    {
        this.func_213317_d(new Vector3d(x, y, z));
    }

    public void setDeltaMovement(double x, double y, double z)
    {
        this.func_213293_j(x, y, z);
    }

    public void setMotion(double x, double y, double z)
    {
        this.func_213293_j(x, y, z);
    }

    public void func_70024_g(double x, double y, double z)
    {
        this.func_213317_d(this.motion.func_72441_c(x, y, z));
        this.field_70160_al = true;
    }

    // Moves by the offset, then the blocks it touches are told. Only a fall is stopped: by the first block
    // below that blocks movement, on which the entity lands (on the ground, no more falling). A rise or a
    // fall with nothing below takes it off the ground; a level move keeps the flag as it is.
    public void func_213315_a(MoverType type, Vector3d offset)
    {
        // Real Minecraft also collides with walls and ceilings and steps up ledges; here
        // field_70123_F and field_70124_G are not set by a move.
        double dy = offset.y;
        BlockPos floor = dy < 0.0D ? this.blockBelow(dy) : null;
        if (floor != null)
            dy = floor.func_177956_o() + 1.0D - this.func_174813_aQ().field_72338_b;
        this.func_70107_b(this.posX + offset.x, this.posY + dy, this.posZ + offset.z);
        if (floor != null)
            this.func_213317_d(new Vector3d(this.motion.x, 0.0D, this.motion.z));
        if (dy != 0.0D || floor != null)
            this.field_70122_E = floor != null;
        this.func_145775_I();
    }

    // The highest block that blocks movement under the bounding box, down to dy below its bottom.
    @Nullable
    private BlockPos blockBelow(double dy)
    {
        if (this.field_70170_p == null)
            return null;
        AxisAlignedBB box = this.func_174813_aQ();
        // Layers are scanned top down from the one just under the box: for a bottom at 64.0 and dy
        // -0.5 only layer 63 is checked, the 1.0E-7 keeping layer 64 out, and the 0.001 insets
        // skip columns the box only touches at an edge.
        for (int y = MathHelper.func_76128_c(box.field_72338_b - 1.0E-7D); y >= MathHelper.func_76128_c(box.field_72338_b + dy); y--)
            for (int x = MathHelper.func_76128_c(box.field_72340_a + 0.001D); x <= MathHelper.func_76128_c(box.field_72336_d - 0.001D); x++)
                for (int z = MathHelper.func_76128_c(box.field_72339_c + 0.001D); z <= MathHelper.func_76128_c(box.field_72334_f - 0.001D); z++)
                    if (this.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76230_c())
                        return new BlockPos(x, y, z);
        return null;
    }

    // Every block inside the bounding box (shrunk a little) gets its entity collision.
    protected void func_145775_I()
    {
        if (this.field_70170_p == null)
            return;
        AxisAlignedBB box = this.func_174813_aQ();
        BlockPos from = new BlockPos(box.field_72340_a + 0.001D, box.field_72338_b + 0.001D, box.field_72339_c + 0.001D);
        BlockPos to = new BlockPos(box.field_72336_d - 0.001D, box.field_72337_e - 0.001D, box.field_72334_f - 0.001D);
        for (BlockPos pos : BlockPos.func_218278_a(from, to))
        {
            BlockState state = this.field_70170_p.func_180495_p(pos);
            if (!state.func_196958_f())
                state.func_177230_c().func_196262_a(state, this.field_70170_p, pos.func_185334_h(), this);
        }
    }

    // Adds the input (strafe, up, forward), turned by the yaw, to the motion.
    public void func_213309_a(float speed, Vector3d input)
    {
        double length = input.func_189985_c();
        if (length < 1.0E-7D)
            return;
        // Example: input (0, 0, 1) at speed 0.1 and yaw 90 gives sin 1 and cos 0, adding (-0.1, 0,
        // 0) to the motion; inputs longer than 1 are normalised first.
        Vector3d v = (length > 1.0D ? input.func_72432_b() : input).func_186678_a(speed);
        float sin = MathHelper.func_76126_a(this.field_70177_z * ((float) Math.PI / 180F));
        float cos = MathHelper.func_76134_b(this.field_70177_z * ((float) Math.PI / 180F));
        this.func_213317_d(this.motion.func_72441_c(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
    }

    public boolean func_189652_ae()
    {
        return this.noGravity;
    }

    public void func_189654_d(boolean noGravity)
    {
        this.noGravity = noGravity;
    }

    public void setNoGravity(boolean noGravity)
    {
        this.func_189654_d(noGravity);
    }

    public boolean func_233570_aj_()
    {
        return this.field_70122_E;
    }

    public boolean isOnGround()
    {
        return this.field_70122_E;
    }

    public void func_230245_c_(boolean onGround)
    {
        this.field_70122_E = onGround;
    }

    // ---- size and box ----

    public AxisAlignedBB func_174813_aQ()
    {
        return this.boundingBox;
    }

    public AxisAlignedBB getBoundingBox()
    {
        return this.boundingBox;
    }

    public void func_174826_a(AxisAlignedBB box)
    {
        this.boundingBox = box;
    }

    public float func_213311_cf()
    {
        return this.size.field_220315_a;
    }

    public float func_213302_cg()
    {
        return this.size.field_220316_b;
    }

    public float getWidth()
    {
        return this.func_213311_cf();
    }

    public float getHeight()
    {
        return this.func_213302_cg();
    }

    public float getBbHeight()
    {
        return this.func_213302_cg();
    }

    public EntitySize func_213305_a(Pose pose)
    {
        return this.type != null ? this.type.func_220334_j() : this.size;
    }

    // The pose's size and eye height go through Forge's EntityEvent.Size; the box follows what it ends with.
    public void func_213323_x_()
    {
        // Here the new box is simply centred on the position, with no move to push a grown entity
        // clear of blocks as real Minecraft does.
        EntitySize newSize = this.func_213305_a(this.pose);
        net.minecraftforge.event.entity.EntityEvent.Size event = new net.minecraftforge.event.entity.EntityEvent.Size(this, this.pose, this.size, newSize, this.eyeHeight, this.getEyeHeightForPose(this.pose, newSize));
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
        this.size = event.getNewSize();
        this.eyeHeight = event.getNewEyeHeight();
        this.func_70107_b(this.posX, this.posY, this.posZ);
    }

    public Pose func_213283_Z()
    {
        return this.pose;
    }

    public void func_213301_b(Pose pose)
    {
        this.pose = pose;
    }

    public double func_70042_X()
    {
        return this.size.field_220316_b * 0.75D;
    }

    public double func_70033_W()
    {
        return 0.0D;
    }

    // ---- life ----

    public void func_70071_h_()
    {
        this.func_70030_z();
    }

    public void func_70030_z()
    {
        this.field_70169_q = this.posX;
        this.field_70167_r = this.posY;
        this.field_70166_s = this.posZ;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        // Fire ticks down by one on either side and hurts every 20 ticks: 160 ticks hit at 160,
        // 140, and so on down to 20, eight times; real Minecraft burns only on the server and
        // takes 4 ticks at a time off a fire-immune entity.
        if (this.fire > 0)
        {
            if (this.fire % 20 == 0 && !this.func_230279_az_())
                this.func_70097_a(DamageSource.field_76370_b, 1.0F);
            this.fire--;
        }
        this.field_70173_aa++;
    }

    public boolean func_70089_S()
    {
        return !this.removed;
    }

    public boolean isAlive()
    {
        return this.func_70089_S();
    }

    public void func_70106_y()
    {
        this.remove(false);
    }

    public void remove(boolean keepData)
    {
        this.removed = true;
        this.field_70128_L = true;
        if (!keepData)
            this.invalidateCaps();
    }

    public boolean isAddedToWorld()
    {
        return this.addedToWorld;
    }

    public void onAddedToWorld()
    {
        this.addedToWorld = true;
    }

    public void onRemovedFromWorld()
    {
        this.addedToWorld = false;
    }

    protected void func_184231_a(double y, boolean onGround, BlockState state, BlockPos pos)
    {
        // Landing only resets the distance here; real Minecraft first lets the block below handle
        // the fall, which is where fall damage comes from.
        if (onGround)
            this.field_70143_R = 0.0F;
        else if (y < 0.0D)
            this.field_70143_R -= (float) y;
    }

    public boolean func_70067_L()
    {
        return false;
    }

    public boolean func_70104_M()
    {
        return false;
    }

    public boolean func_241845_aY()
    {
        return false;
    }

    public boolean func_241849_j(Entity other)
    {
        return other.func_241845_aY() && !this.func_184223_x(other);
    }

    public void func_70108_f(Entity other)
    {
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (this.func_180431_b(source))
            return false;
        this.field_70133_I = true;
        return false;
    }

    public boolean func_180431_b(DamageSource source)
    {
        return this.invulnerable && source != DamageSource.field_76380_i && !source.func_180136_u();
    }

    public void func_184224_h(boolean invulnerable)
    {
        this.invulnerable = invulnerable;
    }

    // A player's right click on the entity; a plain entity takes nothing.
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand)
    {
        return ActionResultType.PASS;
    }

    public boolean func_225503_b_(float distance, float damageMultiplier)
    {
        return false;
    }

    public void func_70103_a(byte id)
    {
    }

    public void func_241841_a(ServerWorld world, Entity lightning)
    {
        this.func_70015_d(8);
        this.func_70097_a(DamageSource.field_180137_b, 5.0F);
    }

    // ---- fire, air, water ----

    public void func_70015_d(int seconds)
    {
        // Seconds become ticks, so 8 gives 160, and a longer burn already set is kept; real
        // Minecraft also shortens it for living entities by Fire Protection.
        this.fire = Math.max(this.fire, seconds * 20);
    }

    public void setFire(int seconds)
    {
        this.func_70015_d(seconds);
    }

    public void setSecondsOnFire(int seconds)
    {
        this.func_70015_d(seconds);
    }

    public int func_223314_ad()
    {
        return this.fire;
    }

    public void func_70066_B()
    {
        this.fire = 0;
    }

    public boolean func_70027_ad()
    {
        return this.fire > 0 && !this.func_230279_az_();
    }

    public boolean func_230279_az_()
    {
        return this.type != null && this.type.func_220339_d();
    }

    public int func_70086_ai()
    {
        return this.air;
    }

    public void func_70050_g(int air)
    {
        this.air = air;
    }

    public int func_205010_bg()
    {
        return 300;
    }

    public boolean func_203008_ap()
    {
        return this.func_70026_G();
    }

    public boolean func_70026_G()
    {
        return this.inWater || this.field_70170_p.func_175727_C(this.func_233580_cy_());
    }

    public boolean func_70090_H()
    {
        return this.inWater;
    }

    public boolean func_180799_ab()
    {
        return this.inLava;
    }

    /**
     * Always false here; real Minecraft checks the fluid at the eyes against the tag.
     */
    public boolean func_208600_a(net.minecraft.tags.ITag<net.minecraft.fluid.Fluid> tag)
    {
        return false;
    }

    // ---- flags ----

    public boolean func_70051_ag()
    {
        return this.sprinting;
    }

    public void func_70031_b(boolean sprinting)
    {
        this.sprinting = sprinting;
    }

    public boolean func_225608_bj_()
    {
        return this.sneaking;
    }

    public void func_226284_e_(boolean sneaking)
    {
        this.sneaking = sneaking;
    }

    public boolean func_226271_bk_()
    {
        return this.sneaking;
    }

    public boolean func_213453_ef()
    {
        // Sneaking also counts here; real Minecraft checks only the crouching pose.
        return this.pose == Pose.CROUCHING || this.sneaking;
    }

    public boolean func_213314_bj()
    {
        return this.swimming;
    }

    public void func_204711_a(boolean swimming)
    {
        this.swimming = swimming;
    }

    public boolean func_82150_aj()
    {
        return this.invisible;
    }

    public void func_82142_c(boolean invisible)
    {
        this.invisible = invisible;
    }

    public boolean func_98034_c(PlayerEntity player)
    {
        return this.func_82150_aj();
    }

    public void func_184195_f(boolean glowing)
    {
        this.glowing = glowing;
    }

    public boolean func_175149_v()
    {
        return false;
    }

    // ---- riding ----

    public List<Entity> func_184188_bt()
    {
        return this.passengers;
    }

    public boolean func_184207_aI()
    {
        return !this.passengers.isEmpty();
    }

    @Nullable
    public Entity func_184179_bs()
    {
        // The first passenger controls the entity here; in real Minecraft a plain entity has no
        // controlling passenger unless a subclass, such as a boat, picks one.
        return this.passengers.isEmpty() ? null : this.passengers.get(0);
    }

    @Nullable
    public Entity func_184187_bx()
    {
        return this.ridingEntity;
    }

    public boolean func_184218_aH()
    {
        return this.ridingEntity != null;
    }

    public boolean func_184205_a(Entity vehicle, boolean force)
    {
        // Beyond these checks and the room check, nothing is tested and no Forge mount event is
        // posted, unlike real Minecraft.
        if (vehicle == this.ridingEntity || vehicle == this)
            return false;
        if (!force && !vehicle.func_184219_q(this))
            return false;
        if (this.ridingEntity != null)
            this.func_184210_p();
        this.ridingEntity = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void func_184210_p()
    {
        if (this.ridingEntity != null)
        {
            Entity vehicle = this.ridingEntity;
            this.ridingEntity = null;
            vehicle.passengers.remove(this);
        }
    }

    public void stopRiding()
    {
        this.func_184210_p();
    }

    protected boolean func_184219_q(Entity passenger)
    {
        return this.passengers.isEmpty();
    }

    public boolean func_184196_w(Entity entity)
    {
        return this.passengers.contains(entity);
    }

    public boolean func_184223_x(Entity entity)
    {
        for (Entity passenger : this.passengers)
            if (passenger == entity || passenger.func_184223_x(entity))
                return true;
        return false;
    }

    public void func_184232_k(Entity passenger)
    {
        if (this.func_184196_w(passenger))
            passenger.func_70107_b(this.posX, this.posY + this.func_70042_X() + passenger.func_70033_W(), this.posZ);
    }

    // ---- drops ----

    @Nullable
    public ItemEntity func_199701_a_(ItemStack stack)
    {
        return this.func_70099_a(stack, 0.0F);
    }

    @Nullable
    public ItemEntity func_70099_a(ItemStack stack, float offsetY)
    {
        if (stack.func_190926_b() || this.field_70170_p.field_72995_K)
            return null;
        // The drop gets no pickup delay and bypasses Forge's drop capture, both of which real
        // Minecraft applies.
        ItemEntity item = new ItemEntity(this.field_70170_p, this.posX, this.posY + offsetY, this.posZ, stack);
        this.field_70170_p.func_217376_c(item);
        return item;
    }

    // ---- saving ----

    protected void func_70037_a(CompoundNBT nbt)
    {
    }

    protected void func_213281_b(CompoundNBT nbt)
    {
    }

    public IPacket<?> func_213297_N()
    {
        // Returns null here; in real Minecraft each entity type must supply a spawn packet.
        return null;
    }

    @Override
    public String toString()
    {
        return this.getClass().getSimpleName() + "[id=" + this.entityId + ", x=" + this.posX + ", y=" + this.posY + ", z=" + this.posZ + "]";
    }
}
