/*
 * Builds and animates a creature model with a head carrying brow and nose pieces, a segmented
 * torso with flat side fins, a four-link tail and two jointed arms ending in hands. The
 * constructor wires every box into a parent-child tree, so each child inherits its parent's pivot
 * and rotation. Each frame the animation method first resets the moving root parts to rest. It
 * then layers either an idle breathing pose or a walking swing, always adds a tail sway, and while
 * a swing is in progress overrides the torso, head and arms with a punching pose. Rendering draws
 * only the four root parts and reaches everything else through them.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Inherits the standard biped parts from its superclass but neither poses nor draws them, using
 * its own named parts instead.
 */
public class MiseryModel<T extends LivingEntity> extends BipedModel<T> {
    private final ModelRenderer head;
    /**
     * Each cube_r field is an in-between node that carries a fixed rotation for a single box, so
     * the box can tilt without tilting its parent.
     */
    private final ModelRenderer cube_r1;
    private final ModelRenderer eyebrow;
    private final ModelRenderer cube_r2;
    private final ModelRenderer leftbrow;
    private final ModelRenderer cube_r3;
    private final ModelRenderer rightbrow;
    private final ModelRenderer cube_r4;
    private final ModelRenderer nose;
    private final ModelRenderer cube_r5;
    private final ModelRenderer torso;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer middletorso;
    private final ModelRenderer lowertorso;
    private final ModelRenderer tail;
    private final ModelRenderer tail1;
    private final ModelRenderer tail2;
    private final ModelRenderer tail3;
    private final ModelRenderer leftarm;
    private final ModelRenderer leftarmmid;
    private final ModelRenderer leftarmlower;
    private final ModelRenderer lefthand;
    private final ModelRenderer rightarm;
    private final ModelRenderer rightarmmid;
    private final ModelRenderer rightarmlower;
    private final ModelRenderer righthand;
    public MiseryModel() {
        super(1.0f);
        // Texture width and height must match the sheet that the texture offsets below were laid
        // out for, or faces sample the wrong region.
        field_78090_t = 128;
        field_78089_u = 128;

        head = new ModelRenderer(this);
        head.func_78793_a(0.0F, -3.0F, 0.0F);
        head.func_78784_a(38, 30).func_228303_a_(-4.0F, -8.5843F, -2.7585F, 8.0F, 8.0F, 8.0F, 0.0F, false);
        head.func_78784_a(92, 23).func_228303_a_(-1.5F, -1.5F, -0.5477F, 3.0F, 2.0F, 4.0F, 0.0F, false);

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0F, -3.1234F, -1.5239F);
        head.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, -0.7854F, 0.0F, 0.0F);
        cube_r1.func_78784_a(92, 18).func_228303_a_(-3.0F, 1.3395F, 0.3885F, 6.0F, 3.0F, 2.0F, 0.0F, false);

        eyebrow = new ModelRenderer(this);
        eyebrow.func_78793_a(0.0F, -3.1234F, -1.5239F);
        head.func_78792_a(eyebrow);


        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
        eyebrow.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -0.0618F, 0.0617F, 0.7835F);
        cube_r2.func_78784_a(92, 43).func_228303_a_(-2.7002F, -2.8416F, -2.4761F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        leftbrow = new ModelRenderer(this);
        leftbrow.func_78793_a(0.5F, -2.8766F, -1.4761F);
        eyebrow.func_78792_a(leftbrow);


        cube_r3 = new ModelRenderer(this);
        // This pivot cancels leftbrow's offset (0.5 + -0.5 = 0, -2.8766 + 2.8766 = 0, -1.4761 +
        // 1.4761 = 0), so the tilted box turns about the eyebrow origin; cube_r4 does the same on
        // the right with the opposite Z tilt.
        cube_r3.func_78793_a(-0.5F, 2.8766F, 1.4761F);
        leftbrow.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, 0.0F, -0.3491F);
        cube_r3.func_78784_a(92, 35).func_228303_a_(1.0881F, -3.2352F, -1.8822F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        rightbrow = new ModelRenderer(this);
        rightbrow.func_78793_a(-0.5F, -2.8766F, -1.4761F);
        eyebrow.func_78792_a(rightbrow);


        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(0.5F, 2.8766F, 1.4761F);
        rightbrow.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, 0.0F, 0.3491F);
        cube_r4.func_78784_a(92, 39).func_228303_a_(-5.0881F, -3.2352F, -1.8822F, 4.0F, 2.0F, 2.0F, 0.0F, false);

        nose = new ModelRenderer(this);
        nose.func_78793_a(0.0993F, -3.5068F, -2.5F);
        head.func_78792_a(nose);


        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-0.0993F, 0.3834F, 0.9761F);
        nose.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0F, 0.0F, 0.7835F);
        cube_r5.func_78784_a(92, 29).func_228303_a_(-0.7002F, -0.8417F, -5.4761F, 1.0F, 1.0F, 5.0F, 0.0F, false);

        // Head and torso are both roots starting at pivot (0, -3, 0); the animation method
        // restores exactly these values every frame, so a change here must be made there too.
        torso = new ModelRenderer(this);
        torso.func_78793_a(0.0F, -3.0F, 0.0F);
        torso.func_78784_a(0, 20).func_228303_a_(-6.0F, 0.0F, -1.5F, 12.0F, 7.0F, 7.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(7.4795F, 0.8913F, 2.3552F);
        torso.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, -0.2504F, -0.587F, -1.0542F);
        cube_r6.func_78784_a(86, 53).func_228303_a_(-6.0F, 0.0F, -5.0F, 12.0F, 0.0F, 10.0F, 0.0F, false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(-7.4795F, 0.8913F, 2.3552F);
        torso.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, -0.2504F, 0.587F, 1.0542F);
        cube_r7.func_78784_a(-5, 34).func_228303_a_(-6.0F, 0.0F, -5.0F, 12.0F, 0.0F, 10.0F, 0.0F, false);

        middletorso = new ModelRenderer(this);
        middletorso.func_78793_a(0.0F, 6.5F, 1.5F);
        torso.func_78792_a(middletorso);
        middletorso.func_78784_a(44, 0).func_228303_a_(-5.0F, -0.5F, -2.5F, 10.0F, 6.0F, 6.0F, 0.0F, false);

        lowertorso = new ModelRenderer(this);
        lowertorso.func_78793_a(0.0F, 5.5F, 0.5F);
        middletorso.func_78792_a(lowertorso);
        lowertorso.func_78784_a(24, 46).func_228303_a_(-4.0F, 0.0F, -3.0F, 8.0F, 6.0F, 6.0F, 0.0F, false);

        // The tail hangs directly from torso, so torso rotations swing the whole chain; this pivot
        // is also restored verbatim each frame.
        tail = new ModelRenderer(this);
        tail.func_78793_a(-0.4F, 16.9158F, 1.9177F);
        torso.func_78792_a(tail);
        tail.func_78784_a(48, 62).func_228303_a_(-2.6F, 0.0F, -2.4177F, 6.0F, 6.0F, 6.0F, 0.6F, false);

        tail1 = new ModelRenderer(this);
        tail1.func_78793_a(0.2F, 5.7409F, -1.0114F);
        tail.func_78792_a(tail1);
        tail1.func_78784_a(0, 67).func_228303_a_(-2.8F, 0.3F, -1.4062F, 6.0F, 6.0F, 6.0F, 0.55F, false);

        tail2 = new ModelRenderer(this);
        tail2.func_78793_a(0.2F, 4.8994F, 2.8152F);
        tail1.func_78792_a(tail2);
        tail2.func_78784_a(52, 46).func_228303_a_(-3.0F, -0.3911F, -4.2214F, 6.0F, 10.0F, 6.0F, 0.6F, false);

        tail3 = new ModelRenderer(this);
        tail3.func_78793_a(0.0F, 10.2089F, -1.7214F);
        tail2.func_78792_a(tail3);
        tail3.func_78784_a(0, 44).func_228303_a_(-3.0F, -0.6F, -2.5F, 6.0F, 17.0F, 6.0F, 0.4F, false);

        // The arms are roots rather than torso children, so torso lean in the attack pose does not
        // carry them along.
        leftarm = new ModelRenderer(this);
        leftarm.func_78793_a(5.2889F, -0.7155F, 1.3342F);
        leftarm.func_78784_a(72, 62).func_228303_a_(-0.7641F, -2.1289F, -2.848F, 5.0F, 6.0F, 6.0F, 0.0F, false);

        leftarmmid = new ModelRenderer(this);
        leftarmmid.func_78793_a(1.6856F, 3.5171F, 1.5226F);
        leftarm.func_78792_a(leftarmmid);
        leftarmmid.func_78784_a(60, 12).func_228303_a_(-1.9834F, -0.3734F, -3.3543F, 4.0F, 4.0F, 4.0F, 0.0F, false);

        leftarmlower = new ModelRenderer(this);
        leftarmlower.func_78793_a(-0.1394F, 2.2683F, 0.5781F);
        leftarmmid.func_78792_a(leftarmlower);
        leftarmlower.func_78784_a(66, 74).func_228303_a_(-1.9309F, 0.1685F, -4.4324F, 4.0F, 9.0F, 5.0F, 0.1F, false);
        leftarmlower.func_78784_a(38, 20).func_228303_a_(-3.0527F, 3.665F, -7.1374F, 9.0F, 0.0F, 10.0F, 0.0F, false);

        lefthand = new ModelRenderer(this);
        lefthand.func_78793_a(-0.0922F, 8.4603F, -1.9948F);
        leftarmlower.func_78792_a(lefthand);
        lefthand.func_78784_a(24, 70).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

        // The right arm mirrors the left: same texture offsets, the mirror flag set, and x
        // negated, so the upper box spans -4.2359 to 0.7641 against the left arm's -0.7641 to
        // 4.2359.
        rightarm = new ModelRenderer(this);
        rightarm.func_78793_a(-5.2889F, -0.7155F, 1.3342F);
        rightarm.func_78784_a(72, 62).func_228303_a_(-4.2359F, -2.1289F, -2.848F, 5.0F, 6.0F, 6.0F, 0.0F, true);

        rightarmmid = new ModelRenderer(this);
        rightarmmid.func_78793_a(-1.6856F, 3.5171F, 1.5226F);
        rightarm.func_78792_a(rightarmmid);
        rightarmmid.func_78784_a(60, 12).func_228303_a_(-2.0165F, -0.3734F, -3.3543F, 4.0F, 4.0F, 4.0F, 0.0F, true);

        rightarmlower = new ModelRenderer(this);
        rightarmlower.func_78793_a(0.1394F, 2.2683F, 0.5781F);
        rightarmmid.func_78792_a(rightarmlower);
        rightarmlower.func_78784_a(66, 74).func_228303_a_(-2.0691F, 0.1685F, -4.4324F, 4.0F, 9.0F, 5.0F, 0.1F, true);
        rightarmlower.func_78784_a(38, 20).func_228303_a_(-5.9473F, 3.665F, -7.1374F, 9.0F, 0.0F, 10.0F, 0.0F, true);

        righthand = new ModelRenderer(this);
        righthand.func_78793_a(0.0922F, 8.4603F, -1.9948F);
        rightarmlower.func_78792_a(righthand);
        righthand.func_78784_a(24, 70).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, true);
    }

    /**
     * Runs every frame before drawing; because the idle, walk and tail code add to angles with +=,
     * the reset block below is what stops them piling up from frame to frame.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Copies the entity's swing progress into the model, where a value above zero selects the
        // attack branch.
        this.field_217112_c = entity.field_70733_aJ;

        // Reset the animated parts to their rest pose every frame
        this.head.field_78795_f = this.head.field_78796_g = this.head.field_78808_h = 0.0F;
        this.torso.field_78795_f = this.torso.field_78796_g = this.torso.field_78808_h = 0.0F;
        this.leftarm.field_78795_f = this.leftarm.field_78796_g = this.leftarm.field_78808_h = 0.0F;
        this.rightarm.field_78795_f = this.rightarm.field_78796_g = this.rightarm.field_78808_h = 0.0F;
        this.tail.field_78795_f = this.tail.field_78796_g = this.tail.field_78808_h = 0.0F;
        this.tail1.field_78795_f = this.tail1.field_78796_g = this.tail1.field_78808_h = 0.0F;
        this.tail2.field_78795_f = this.tail2.field_78796_g = this.tail2.field_78808_h = 0.0F;
        this.tail3.field_78795_f = this.tail3.field_78796_g = this.tail3.field_78808_h = 0.0F;

        // The pivots are reset too, since the idle, walk and attack branches move them; these
        // values must match the constructor's.
        this.head.func_78793_a(0.0F, -3.0F, 0.0F);
        this.torso.func_78793_a(0.0F, -3.0F, 0.0F);
        this.leftarm.func_78793_a(5.2889F, -0.7155F, 1.3342F);
        this.rightarm.func_78793_a(-5.2889F, -0.7155F, 1.3342F);
        this.tail.func_78793_a(-0.4F, 16.9158F, 1.9177F);

        // Degrees to radians
        float yaw = netHeadYaw * 0.017453292F;
        float pitch = headPitch * 0.017453292F;
        this.head.field_78796_g = yaw * 0.6F;
        // Pitch is scaled and then clamped to ±0.9 rad: headPitch 90 gives 1.2566, which clamps to
        // 0.9. The attack branch later replaces this pitch outright.
        this.head.field_78795_f = MathHelper.func_76131_a(pitch * 0.8F, -0.9F, 0.9F);

        // Both tests must pass: squared velocity above 0.01, which is speed above 0.1 per tick,
        // and a limb swing amount above 0.05. An entity that slides without leg motion is not
        // treated as moving.
        boolean isMoving = entity.func_213322_ci().func_189985_c() > 0.01D && limbSwingAmount > 0.05F;
        boolean attacking = this.field_217112_c > 0.0F;
        // When the last entity check is true and the entity neither moves nor swings, neither
        // branch below runs and only the tail animates.
        boolean idle = !isMoving && !attacking && !entity.func_213453_ef();

        // t advances 0.1 per tick, so breath completes a cycle about every 63 ticks with an
        // amplitude of 0.06 rad.
        float t = ageInTicks * 0.1F;
        float breath = MathHelper.func_76126_a(t) * 0.06F;
        if (idle) {
            float forwardInward = breath * 1.1F;
            // swaySmall uses cosine of the same t, a quarter cycle out of step with breath, and
            // shifts the torso and head pivots by up to 0.21 and 0.245 units.
            float swaySmall = MathHelper.func_76134_b(t) * 0.35F;

            this.torso.field_78795_f += breath * 0.7F;
            this.torso.func_78793_a(0.0F, -3.0F + swaySmall * 0.6F, forwardInward * 0.8F);

            this.head.field_78795_f += breath * 0.5F;
            this.head.func_78793_a(0.0F, -3.0F + swaySmall * 0.7F, forwardInward * 1.2F);

            // wave runs at 0.6 of t, about 105 ticks per cycle; the arms start from -0.4 pitch and
            // ∓0.12 roll and drift in and out as mirror images.
            float wave = MathHelper.func_76126_a(t * 0.6F);
            float armInOut = wave * 0.18F;

            this.leftarm.field_78808_h += -0.12F + (-armInOut);
            this.rightarm.field_78808_h += 0.12F + (armInOut);

            this.leftarm.field_78795_f += -0.4F + (wave * 0.22F + breath * 0.25F);
            this.rightarm.field_78795_f += -0.4F + (wave * 0.22F + breath * 0.25F);

            this.leftarm.field_78796_g += -0.08F + wave * 0.06F;
            this.rightarm.field_78796_g += 0.08F - wave * 0.06F;
        } else if (isMoving && !attacking) {
            float w = limbSwing * 0.7F;
            // Capping the swing amount at 1 keeps faster movement from pushing the pose past its
            // sA = 1 amplitudes.
            float sA = Math.min(limbSwingAmount, 1.0F);

            this.torso.field_78795_f += MathHelper.func_76134_b(w * 0.5F) * 0.12F * sA;
            // The absolute cosine gives two bounces per arm cycle and keeps the offset on one
            // side: at sA = 1 the pivot y ranges from -3 to -2.4.
            this.torso.func_78793_a(0.0F, -3.0F + MathHelper.func_76135_e(MathHelper.func_76134_b(w)) * 0.6F * sA, 0.2F * sA);

            this.leftarm.field_78795_f += MathHelper.func_76134_b(w)*0.9f*sA - 0.3f;
            // Adding π puts the right arm in opposite phase; when cos(w) is 1 at sA = 1, the left
            // arm's pitch gains 0.6 and the right arm's loses 1.2.
            this.rightarm.field_78795_f += MathHelper.func_76134_b(w+3.1415927F)*0.9f*sA - 0.3f;
            this.leftarm.field_78808_h += -0.20F * sA;
            this.rightarm.field_78808_h += 0.20F * sA;
        }

        // The tail moves in every state, faster and with a wider wag while moving (0.25 rad
        // against 0.14).
        float spd = isMoving ? 0.30F : 0.18F;
        float ti = ageInTicks * spd;
        float restPitch = 1.3F;
        float bob = MathHelper.func_76134_b(ti * 0.6F) * 0.08F;
        float wag = MathHelper.func_76126_a(ti) * (isMoving ? 0.25F : 0.14F);

        // Each link's pitch is relative to its parent, so at bob = 0 the chain curls through 1.3 +
        // 0.35 + 0.65 + 0.95 = 3.25 rad in total. The bob weight grows toward the tip while the
        // wag weight shrinks.
        this.tail.field_78795_f += restPitch - bob * 0.5F;
        this.tail.field_78796_g += wag;

        this.tail1.field_78795_f += 0.35F - bob * 0.9F;
        this.tail2.field_78795_f += 0.65F - bob * 1.2F;
        this.tail3.field_78795_f += 0.95F - bob * 1.5F;

        this.tail1.field_78796_g += wag * 0.7F;
        this.tail2.field_78796_g += wag * 0.45F;
        this.tail3.field_78796_g += wag * 0.25F;

        // This branch assigns rather than adds for the torso, head pitch and both arms, so it
        // discards whatever idle or walk set this frame; head yaw and the tail still build on
        // earlier values.
        if (attacking) {
            float p = this.field_217112_c;
            // For p from 0 to 1, sinP peaks at 1 when p = 0.5, so the lunge is deepest mid-swing,
            // with torso pitch -0.70 and pivot y -4.4, z 1.3.
            float sinP = MathHelper.func_76126_a(p * 3.1415927F);

            // Arms alternate in opposite phase for a rapid punching rush
            float v = ageInTicks * 2.8F;
            // At 2.8 per tick a full punch cycle takes about 2.24 ticks, independent of swing
            // progress.
            float L = MathHelper.func_76134_b(v);
            float R = -MathHelper.func_76134_b(v);

            this.torso.field_78796_g = sinP * 0.25F;
            this.torso.field_78795_f = -0.30F - sinP * 0.40F;
            this.torso.func_78793_a(0.0F, -3.0F - sinP * 1.4F, 0.5F + sinP * 0.8F);

            this.head.field_78796_g += this.torso.field_78796_g * 0.6F;
            this.head.field_78795_f = -0.25F - sinP * 0.25F;

            // Minus π/2 raises both arms straight forward; each arm then moves 0.7 rad either side
            // of that, from about -2.27 to -0.87.
            float punch = (float)(-Math.toRadians(90.0D));

            this.rightarm.field_78795_f = punch - R * 0.7F;
            this.leftarm.field_78795_f = punch - L * 0.7F;

            this.rightarm.field_78796_g = 0.25F + sinP * 0.20F;
            this.leftarm.field_78796_g = -0.25F - sinP * 0.20F;

            this.rightarm.field_78808_h = 0.15F + R * 0.25F;
            this.leftarm.field_78808_h = -0.15F - L * 0.25F;

            // Added on top of the earlier tail sway, this kicks the tail by up to 0.24 rad of yaw
            // and 0.1 rad of pitch at the peak of the swing.
            float dash = sinP * 0.40F;
            this.tail.field_78796_g += dash * 0.6F;
            this.tail.field_78795_f += dash * 0.25F;
        }
    }

    /**
     * Each root draws its children with its own transform, so the brows and nose come with head
     * and the tail chain comes with torso.
     */
    @Override
    public void func_225598_a_(MatrixStack MatrixStack, IVertexBuilder RendererBuilder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        head.func_228309_a_(MatrixStack, RendererBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        torso.func_228309_a_(MatrixStack, RendererBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        leftarm.func_228309_a_(MatrixStack, RendererBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        rightarm.func_228309_a_(MatrixStack, RendererBuilder, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Replaces the X, Y and Z angles outright; the constructor uses it for the fixed tilts of the
     * cube_r nodes.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
