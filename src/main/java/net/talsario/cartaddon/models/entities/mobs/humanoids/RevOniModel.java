/*
 * Builds a horned humanoid model on the inherited biped: six root parts (head, body, two arms, two
 * legs) plus a horn group under the head with a left and a right horn of seven stacked segments
 * each. The constructor creates and places every part, sets the horn angles once, and hands the
 * six roots to the inherited part fields so the inherited pose code moves them. The pose override
 * only delegates, and the render method draws the six roots, with every horn segment carried along
 * by Head.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Biped model with two horns on the head. All posing comes from the inherited biped logic once
 * render links these parts into it.
 */
public class RevOniModel<T extends CreatureEntity> extends BipedModel<T> {
    /**
     * Head roots the horn tree: horn hangs from Head, horn_left and horn_right from horn, cube_r1
     * to cube_r7 from horn_left and cube_r8 to cube_r14 from horn_right. Body, the arms and the
     * legs have no children.
     */
    private final ModelRenderer Head;
    private final ModelRenderer horn;
    private final ModelRenderer horn_left;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer horn_right;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    private final ModelRenderer Body;
    private final ModelRenderer RightArm;
    private final ModelRenderer LeftArm;
    private final ModelRenderer RightLeg;
    private final ModelRenderer LeftLeg;

    public RevOniModel() {
        // The inherited part fields filled by this call are replaced with this model's own parts
        // at the end of the constructor.
        super(0.0f);
        // The texture is 64x64 and every box's UV footprint must fit inside it. For example,
        // cube_r1 at (58,17), sized 0.9x2.55x1, spans 2*(1+0.9)=3.8 across, ending at 61.8.
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        this.Head = new ModelRenderer(this);
        this.Head.func_78793_a(0.0f, 0.0f, 0.0f);
        // The head box runs from y -8 to 0, so it sits wholly above its pivot at the origin, the
        // point the inherited pose code turns it around.
        this.Head.func_78784_a(0, 0).func_228303_a_(-4.0f, -8.0f, -4.0f, 8.0f, 8.0f, 8.0f, 0.0f, false);
        (this.horn = new ModelRenderer(this)).func_78793_a(3.25f, -4.75f, -3.0f);
        // horn sits at x 3.25, but its children are offset by -0.5 and -6, putting the two horn
        // bases at x 2.75 and -2.75, symmetric about the head's centre, and at y -5.35, in the
        // upper half of the head box.
        this.Head.func_78792_a(this.horn);
        (this.horn_left = new ModelRenderer(this)).func_78793_a(-0.5f, -0.6f, 0.175f);
        this.horn.func_78792_a(this.horn_left);
        // Angles are in radians. horn_right repeats them with y and z negated, so change both
        // together to keep the mirror.
        this.setRotationAngle(this.horn_left, -0.7361f, 0.5426f, 0.133f);
        (this.cube_r1 = new ModelRenderer(this)).func_78793_a(1.025f, 0.45f, 6.15f);
        // From cube_r7 to cube_r1 the segment pivots move from z 0.2 out to 6.65 and back to 6.15,
        // rise to y -4.95 at cube_r4 and fall to 0.45, while box widths shrink from 2 to 0.9,
        // giving a curved horn that narrows toward cube_r1.
        this.horn_left.func_78792_a(this.cube_r1);
        this.setRotationAngle(this.cube_r1, 2.1598f, -0.203f, -0.3943f);
        this.cube_r1.func_78784_a(58, 17).func_228303_a_(-0.4f, -2.95f, -0.5f, 0.9f, 2.55f, 1.0f, 0.0f, false);
        (this.cube_r2 = new ModelRenderer(this)).func_78793_a(0.225f, -1.45f, 6.65f);
        this.horn_left.func_78792_a(this.cube_r2);
        this.setRotationAngle(this.cube_r2, 2.7251f, -0.1884f, -0.3844f);
        // Column 50 holds stacked horn regions: a 1.1x2.95x1.2 box needs 1.2+2.95=4.15 rows, so
        // cube_r8 at row 33 ends at 37.15, clear of this one at 39. Moving an offset can make two
        // segments sample the same pixels.
        this.cube_r2.func_78784_a(50, 39).func_228303_a_(-0.5f, -2.95f, -0.6f, 1.1f, 2.95f, 1.2f, 0.0f, false);
        (this.cube_r3 = new ModelRenderer(this)).func_78793_a(-0.425f, -3.65f, 6.05f);
        this.horn_left.func_78792_a(this.cube_r3);
        this.setRotationAngle(this.cube_r3, -2.9558f, -0.1671f, -0.3359f);
        this.cube_r3.func_78784_a(50, 27).func_228303_a_(-0.575f, -2.95f, -0.675f, 1.25f, 2.95f, 1.35f, 0.0f, false);
        (this.cube_r4 = new ModelRenderer(this)).func_78793_a(-0.475f, -4.95f, 4.05f);
        this.horn_left.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, -2.1377f, -0.0829f, -0.2091f);
        this.cube_r4.func_78784_a(41, 39).func_228303_a_(-0.675f, -2.95f, -0.675f, 1.35f, 2.95f, 1.35f, 0.0f, false);
        (this.cube_r5 = new ModelRenderer(this)).func_78793_a(-0.3f, -4.4f, 1.6f);
        this.horn_left.func_78792_a(this.cube_r5);
        this.setRotationAngle(this.cube_r5, -1.4434f, -0.0453f, -0.1502f);
        this.cube_r5.func_78784_a(41, 27).func_228303_a_(-0.775f, -2.95f, -0.775f, 1.55f, 2.95f, 1.55f, 0.0f, false);
        (this.cube_r6 = new ModelRenderer(this)).func_78793_a(-0.3f, -2.4f, 0.7f);
        this.horn_left.func_78792_a(this.cube_r6);
        // cube_r6, cube_r7 and their right twins turn only about x, so unlike the other segments
        // they keep identical angles on both horns.
        this.setRotationAngle(this.cube_r6, -0.589f, 0.0f, 0.0f);
        this.cube_r6.func_78784_a(41, 17).func_228303_a_(-0.875f, -2.75f, -0.875f, 1.75f, 2.75f, 1.75f, 0.0f, false);
        (this.cube_r7 = new ModelRenderer(this)).func_78793_a(-0.3f, 0.0f, 0.2f);
        this.horn_left.func_78792_a(this.cube_r7);
        this.setRotationAngle(this.cube_r7, -0.2182f, 0.0f, 0.0f);
        this.cube_r7.func_78784_a(32, 32).func_228303_a_(-1.0f, -2.75f, -1.0f, 2.0f, 2.95f, 2.0f, 0.0f, false);
        (this.horn_right = new ModelRenderer(this)).func_78793_a(-6.0f, -0.6f, 0.175f);
        this.horn.func_78792_a(this.horn_right);
        this.setRotationAngle(this.horn_right, -0.7361f, -0.5426f, -0.133f);
        (this.cube_r8 = new ModelRenderer(this)).func_78793_a(-0.225f, -1.45f, 6.65f);
        this.horn_right.func_78792_a(this.cube_r8);
        // Each right segment mirrors a left twin by negating its pivot x and its y and z angles;
        // cube_r8 at x -0.225 matches cube_r2 at 0.225.
        this.setRotationAngle(this.cube_r8, 2.7251f, 0.1884f, 0.3844f);
        // Its box covers x -0.6 to 0.5, cube_r2's -0.5 to 0.6 negated. The final argument is false
        // on every box, so the mirror rests only on these numbers.
        this.cube_r8.func_78784_a(50, 33).func_228303_a_(-0.6f, -2.95f, -0.6f, 1.1f, 2.95f, 1.2f, 0.0f, false);
        (this.cube_r9 = new ModelRenderer(this)).func_78793_a(0.425f, -3.65f, 6.05f);
        this.horn_right.func_78792_a(this.cube_r9);
        this.setRotationAngle(this.cube_r9, -2.9558f, 0.1671f, 0.3359f);
        this.cube_r9.func_78784_a(50, 22).func_228303_a_(-0.675f, -2.95f, -0.675f, 1.25f, 2.95f, 1.35f, 0.0f, false);
        (this.cube_r10 = new ModelRenderer(this)).func_78793_a(0.475f, -4.95f, 4.05f);
        this.horn_right.func_78792_a(this.cube_r10);
        this.setRotationAngle(this.cube_r10, -2.1377f, 0.0829f, 0.2091f);
        this.cube_r10.func_78784_a(50, 17).func_228303_a_(-0.675f, -2.95f, -0.675f, 1.35f, 2.95f, 1.35f, 0.0f, false);
        (this.cube_r11 = new ModelRenderer(this)).func_78793_a(0.3f, -4.4f, 1.6f);
        this.horn_right.func_78792_a(this.cube_r11);
        this.setRotationAngle(this.cube_r11, -1.4434f, 0.0453f, 0.1502f);
        this.cube_r11.func_78784_a(41, 33).func_228303_a_(-0.775f, -2.95f, -0.775f, 1.55f, 2.95f, 1.55f, 0.0f, false);
        (this.cube_r12 = new ModelRenderer(this)).func_78793_a(0.3f, -2.4f, 0.7f);
        this.horn_right.func_78792_a(this.cube_r12);
        this.setRotationAngle(this.cube_r12, -0.589f, 0.0f, 0.0f);
        this.cube_r12.func_78784_a(41, 22).func_228303_a_(-0.875f, -2.75f, -0.875f, 1.75f, 2.75f, 1.75f, 0.0f, false);
        (this.cube_r13 = new ModelRenderer(this)).func_78793_a(0.3f, 0.0f, 0.2f);
        this.horn_right.func_78792_a(this.cube_r13);
        this.setRotationAngle(this.cube_r13, -0.2182f, 0.0f, 0.0f);
        // cube_r7 at (32,32) uses 2*(2+2)=8 columns and 2+2.95=4.95 rows, ending at 36.95, so this
        // region starting at row 37 sits just below it.
        this.cube_r13.func_78784_a(32, 37).func_228303_a_(-1.0f, -2.75f, -1.0f, 2.0f, 2.95f, 2.0f, 0.0f, false);
        (this.cube_r14 = new ModelRenderer(this)).func_78793_a(-1.025f, 0.45f, 6.15f);
        this.horn_right.func_78792_a(this.cube_r14);
        this.setRotationAngle(this.cube_r14, 2.1598f, 0.203f, 0.3943f);
        this.cube_r14.func_78784_a(58, 22).func_228303_a_(-0.5f, -2.95f, -0.5f, 0.9f, 2.55f, 1.0f, 0.0f, false);
        (this.Body = new ModelRenderer(this)).func_78793_a(0.0f, 0.0f, 0.0f);
        // The body box hangs from y 0 to 12 below the neck pivot, and the legs attach at y 12, its
        // lower edge.
        this.Body.func_78784_a(0, 16).func_228303_a_(-4.0f, 0.0f, -2.0f, 8.0f, 12.0f, 4.0f, 0.0f, false);
        (this.RightArm = new ModelRenderer(this)).func_78793_a(-5.0f, 2.0f, 0.0f);
        // Pivot x -5 plus a box from -3 to 1 puts the right arm at x -8 to -4, flush with the
        // body's edge; pivot y 2 plus -2 to 10 matches the body's 0 to 12. The left arm mirrors
        // this at 4 to 8.
        this.RightArm.func_78784_a(24, 16).func_228303_a_(-3.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.0f, false);
        (this.LeftArm = new ModelRenderer(this)).func_78793_a(5.0f, 2.0f, 0.0f);
        this.LeftArm.func_78784_a(0, 32).func_228303_a_(-1.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.0f, false);
        (this.RightLeg = new ModelRenderer(this)).func_78793_a(-1.9f, 12.0f, 0.0f);
        // Legs pivot at y 12 with boxes from 0 to 12, so they reach y 24; at x ±1.9 they cover
        // -3.9 to 0.1 and -0.1 to 3.9.
        this.RightLeg.func_78784_a(32, 0).func_228303_a_(-2.0f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.0f, false);
        (this.LeftLeg = new ModelRenderer(this)).func_78793_a(1.9f, 12.0f, 0.0f);
        this.LeftLeg.func_78784_a(16, 32).func_228303_a_(-2.0f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f, 0.0f, false);

        // Only these six reach inherited fields; horn and its segments never do, so the angles set
        // above stay fixed relative to Head and the horns simply turn with it.
        super.field_78115_e = this.Body;
        super.field_78116_c = this.Head;
        super.field_178724_i = this.LeftArm;
        super.field_178723_h = this.RightArm;
        super.field_178722_k = this.LeftLeg;
        super.field_178721_j = this.RightLeg;
    }

    /**
     * Adds nothing of its own. The inherited pose code moves head, body and limbs, and the horns
     * follow Head as its children.
     */
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    /**
     * The caller's stack, buffer, light, overlay and colour go unchanged to each root part and,
     * through Head, to every horn segment, so any tint applies to the whole model alike.
     */
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Points the inherited part fields at this model's parts so the inherited pose code moves
        // the parts that are actually drawn. The constructor does the same, so every pose reaches
        // these parts; it is repeated every frame.
        super.field_78115_e = this.Body;
        super.field_78116_c = this.Head;
        super.field_178724_i = this.LeftArm;
        super.field_178723_h = this.RightArm;
        super.field_178722_k = this.LeftLeg;
        super.field_178721_j = this.RightLeg;
        // Only the six root parts are drawn directly; every horn segment is drawn through Head.
        this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Overwrites, rather than adds to, the part's three rotation angles, given in radians.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        // It is called only from the constructor and only on horn parts, so those angles are set
        // once when the model is built.
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
