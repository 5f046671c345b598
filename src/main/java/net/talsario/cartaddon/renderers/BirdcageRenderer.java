/*
 * Draws a BirdcageEntity as a textured, fully lit dome of triangles centred on the entity, whose
 * lower edge moves down with the entity's close progress from a hemisphere to a closed sphere.
 * Each frame the render method binds the texture and forces repeat wrapping and nearest filtering
 * on it. It then gets a triangle-mode buffer type, built once from the state of a vanilla cutout
 * no-cull type and cached in a static field. Through the add helper it emits a fan at the top
 * pole, a ring cap and a latitude/longitude grid. The reflection helpers below find vanilla render
 * state objects by field type, name, text label or alpha cutoff instead of by fixed field names,
 * and they turn most failures into null, zero or a RuntimeException.
 */
package net.talsario.cartaddon.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.talsario.cartaddon.entities.BirdcageEntity;

public class BirdcageRenderer extends EntityRenderer<BirdcageEntity> {

    // GL constants
    private static final int GL_TRIANGLES = 0x0004;
    private static final int GL_TEXTURE_2D = 0x0DE1;

    /**
     * Repeat wrapping lets u run past 1: uFromSeg produces u values up to uTiles, so the texture
     * tiles uTiles times around the dome.
     */
    private static final int GL_TEXTURE_WRAP_S = 0x2802;
    private static final int GL_TEXTURE_WRAP_T = 0x2803;
    private static final int GL_REPEAT = 0x2901;

    private static final int GL_TEXTURE_MIN_FILTER = 0x2801;
    private static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    /**
     * Nearest filtering in both directions, with base and max mip level 0 below, keeps texels
     * sharp and limits sampling to the full-size image.
     */
    private static final int GL_NEAREST = 0x2600;

    private static final int GL_TEXTURE_BASE_LEVEL = 0x813C;
    private static final int GL_TEXTURE_MAX_LEVEL = 0x813D;

    // Small UV inset
    private static final float UV_EPS = 0.00035f;

    // Built lazily from the state of a vanilla RenderType
    private static RenderType TRI_CUTOUT_NO_CULL;

    public BirdcageRenderer(EntityRendererManager mgr) {
        super(mgr);
        this.field_76989_e = 0.0F;
    }

    @Override
    public ResourceLocation func_110775_a(BirdcageEntity entity) {
        return BirdcageEntity.TEXTURE;
    }

    @Override
    public boolean func_225626_a_(BirdcageEntity entity, ClippingHelper camera, double camX, double camY, double camZ) {
        // Reports the entity as visible for any clip volume and camera position, so this check
        // never culls the dome, even when its origin lies off screen.
        return true;
    }

    @Override
    public void func_225623_a_(BirdcageEntity entity, float yaw, float partialTicks, MatrixStack ms,
                               IRenderTypeBuffer buffers, int packedLight) {

        final float radius = entity.getRadius();
        // A radius at or below 0.05 draws nothing and also skips the super call at the end; it
        // keeps invR = 1/radius well away from a division by zero.
        if (radius <= 0.05f) return;

        // Close progress is clamped to [0,1] before it scales thetaMax.
        final float close = MathHelper.func_76131_a(entity.getCloseProgress(), 0.0f, 1.0f);

        // Force nearest filtering on the texture.
        applyTextureParams(entity);

        // The buffer type is looked up with the entity's texture, but it is built only on the
        // first call and reused after that; see getTriCutoutNoCull.
        final IVertexBuilder vb = buffers.getBuffer(getTriCutoutNoCull(func_110775_a(entity)));

        // Cover top half + optional “close”
        final double thetaMax = Math.PI * 0.5 + (Math.PI * 0.5) * close;

        // Tessellation
        final int lonSeg = MathHelper.func_76125_a((int) (radius * 2.4f), 96, 256);
        // Segment counts grow with radius inside fixed bounds. Radius 10 gives lonSeg = max(24,
        // 96) = 96 and latSeg = max(12, 48) = 48; radius 100 gives 240 and 120; radius 200 hits
        // the caps of 256 and 128. The polar angle thetaMax reaches pi/2 (the equator) at close 0
        // and pi (the bottom pole) at close 1.
        final int latSeg = MathHelper.func_76125_a((int) (radius * 1.2f), 48, 128);

        // UV tiling
        final float uTiles = MathHelper.func_76125_a((int) (radius * 0.75f), 24, 128);
        // uTiles repeats the texture around the circumference (radius 10 gives 24 repeats, radius
        // 200 gives 128). vTiles = 1 maps the sphere's full height once, so v runs from about 1 at
        // the top pole to 0.5 at the equator.
        final float vTiles = 1.0f;

        // Pushes a matrix entry that is popped before the super call; pose and normal are read
        // after the push, so every vertex uses this entry's matrices.
        ms.func_227860_a_();
        Matrix4f pose = ms.func_227866_c_().func_227870_a_();
        Matrix3f normal = ms.func_227866_c_().func_227872_b_();

        // This packed light goes to every vertex in place of packedLight, so the dome's lighting
        // does not depend on the light at the entity.
        final int FULLBRIGHT = 0x00F000F0;

        // Normals for a point on a sphere of this radius: (x/r, y/r, z/r)
        final float invR = 1.0f / radius;

        // ----- CAP -----
        final double capTheta = Math.min(thetaMax, 0.35); // ~20°
        // thetaMax is never below pi/2, so capTheta is always 0.35 rad. Split into 10 rings, each
        // ring is 0.035 rad wide: ring 0 is a fan from the pole and rings 1 to 9 are quad strips.
        final int capRings = 10;

        final double ringTheta = capTheta / capRings;
        final double topSin = Math.sin(ringTheta);
        final double topCos = Math.cos(ringTheta);

        final float xTop = 0.0f;
        final float yTop = radius;
        final float zTop = 0.0f;

        // capY and ringRad1 place the first ring at polar angle ringTheta, with y = r*cos and
        // horizontal radius r*sin.
        final float capY = (float) topCos * radius;
        final float ringRad1 = (float) topSin * radius;

        final float vTop = vFromHeight(yTop, radius, vTiles);
        final float v1tex = vFromHeight(capY, radius, vTiles);
        // Every fan apex shares u = 0.5 because the pole has no longitude.
        final float uTopConst = 0.5f;

        // Fan: one triangle per longitude segment, joining the pole to two neighbouring points on
        // the first ring.
        for (int j = 0; j < lonSeg; j++) {
            // a0 and a1 bound segment j. For j = lonSeg-1, a1 = 2*pi, which is the same point as
            // a0 of segment 0, so the ring closes. Its u1 = uTiles + UV_EPS samples like u0 =
            // UV_EPS of segment 0 under repeat wrapping.
            double a0 = (Math.PI * 2.0) * ((double) j / (double) lonSeg);
            double a1 = (Math.PI * 2.0) * ((double) (j + 1) / (double) lonSeg);

            float x0 = (float) Math.cos(a0) * ringRad1;
            float z0 = (float) Math.sin(a0) * ringRad1;

            float x1 = (float) Math.cos(a1) * ringRad1;
            float z1 = (float) Math.sin(a1) * ringRad1;

            float u0 = uFromSeg(j, lonSeg, uTiles);
            float u1 = uFromSeg(j + 1, lonSeg, uTiles);

            add(vb, pose, normal, FULLBRIGHT, invR, xTop, yTop, zTop, uTopConst, vTop);
            add(vb, pose, normal, FULLBRIGHT, invR, x0, capY, z0, u0, v1tex);
            add(vb, pose, normal, FULLBRIGHT, invR, x1, capY, z1, u1, v1tex);
        }

        // Starts at 1 because ring 0 (from the pole to ringTheta) is the fan above; i = 9 ends the
        // last band at capTheta, where the main grid begins.
        for (int i = 1; i < capRings; i++) {
            double t0 = (double) i / (double) capRings;
            double t1 = (double) (i + 1) / (double) capRings;

            double th0 = capTheta * t0;
            double th1 = capTheta * t1;

            double s0 = Math.sin(th0);
            double c0 = Math.cos(th0);

            double s1 = Math.sin(th1);
            double c1v = Math.cos(th1);

            float y0 = (float) c0 * radius;
            float y1 = (float) c1v * radius;

            float r0 = (float) s0 * radius;
            float r1 = (float) s1 * radius;

            float v0 = vFromHeight(y0, radius, vTiles);
            float v1 = vFromHeight(y1, radius, vTiles);

            for (int j = 0; j < lonSeg; j++) {
                double a0 = (Math.PI * 2.0) * ((double) j / (double) lonSeg);
                double a1 = (Math.PI * 2.0) * ((double) (j + 1) / (double) lonSeg);

                float ca0 = (float) Math.cos(a0);
                float sa0 = (float) Math.sin(a0);
                float ca1 = (float) Math.cos(a1);
                float sa1 = (float) Math.sin(a1);

                float x00 = ca0 * r0, z00 = sa0 * r0;
                float x01 = ca1 * r0, z01 = sa1 * r0;
                float x10 = ca0 * r1, z10 = sa0 * r1;
                float x11 = ca1 * r1, z11 = sa1 * r1;

                float u0 = uFromSeg(j, lonSeg, uTiles);
                float u1 = uFromSeg(j + 1, lonSeg, uTiles);

                // Each quad is split into two triangles, (00,10,11) and (00,11,01), where the
                // first digit is the ring and the second the longitude edge; both triangles list
                // their vertices in the same order.
                add(vb, pose, normal, FULLBRIGHT, invR, x00, y0, z00, u0, v0);
                add(vb, pose, normal, FULLBRIGHT, invR, x10, y1, z10, u0, v1);
                add(vb, pose, normal, FULLBRIGHT, invR, x11, y1, z11, u1, v1);

                add(vb, pose, normal, FULLBRIGHT, invR, x00, y0, z00, u0, v0);
                add(vb, pose, normal, FULLBRIGHT, invR, x11, y1, z11, u1, v1);
                add(vb, pose, normal, FULLBRIGHT, invR, x01, y0, z01, u1, v0);
            }
        }

        // ----- MAIN DOME GRID -----
        for (int i = 0; i < latSeg; i++) {
            // Main grid: latSeg bands spread evenly from capTheta to thetaMax. At close 0 with
            // latSeg 48, each band spans (pi/2 - 0.35)/48, about 0.025 rad.
            double t0 = (double) i / (double) latSeg;
            double t1 = (double) (i + 1) / (double) latSeg;

            double th0 = lerpD(capTheta, thetaMax, t0);
            double th1 = lerpD(capTheta, thetaMax, t1);

            double s0 = Math.sin(th0);
            double c0 = Math.cos(th0);

            double s1 = Math.sin(th1);
            double c1v = Math.cos(th1);

            float y0 = (float) c0 * radius;
            float y1 = (float) c1v * radius;

            float v0 = vFromHeight(y0, radius, vTiles);
            float v1 = vFromHeight(y1, radius, vTiles);

            for (int j = 0; j < lonSeg; j++) {
                double a0 = (Math.PI * 2.0) * ((double) j / (double) lonSeg);
                double a1 = (Math.PI * 2.0) * ((double) (j + 1) / (double) lonSeg);

                float u0 = uFromSeg(j, lonSeg, uTiles);
                float u1 = uFromSeg(j + 1, lonSeg, uTiles);

                double ca0 = Math.cos(a0), sa0 = Math.sin(a0);
                double ca1 = Math.cos(a1), sa1 = Math.sin(a1);

                // Positions follow (r sin th cos a, r cos th, r sin th sin a), the same form the
                // cap uses, so the grid's first row lies on the circle of the cap's last ring at
                // capTheta.
                float x00 = (float) (s0 * ca0) * radius;
                float z00 = (float) (s0 * sa0) * radius;

                float x01 = (float) (s0 * ca1) * radius;
                float z01 = (float) (s0 * sa1) * radius;

                float x10 = (float) (s1 * ca0) * radius;
                float z10 = (float) (s1 * sa0) * radius;

                float x11 = (float) (s1 * ca1) * radius;
                float z11 = (float) (s1 * sa1) * radius;

                add(vb, pose, normal, FULLBRIGHT, invR, x00, y0, z00, u0, v0);
                add(vb, pose, normal, FULLBRIGHT, invR, x10, y1, z10, u0, v1);
                add(vb, pose, normal, FULLBRIGHT, invR, x11, y1, z11, u1, v1);

                add(vb, pose, normal, FULLBRIGHT, invR, x00, y0, z00, u0, v0);
                add(vb, pose, normal, FULLBRIGHT, invR, x11, y1, z11, u1, v1);
                add(vb, pose, normal, FULLBRIGHT, invR, x01, y0, z01, u1, v0);
            }
        }

        // Pops the entry pushed above, so the super call renders with the caller's matrices.
        ms.func_227865_b_();

        // The base renderer runs after the dome and gets the original packedLight.
        super.func_225623_a_(entity, yaw, partialTicks, ms, buffers, packedLight);
    }

    // Triangle-mode RenderType built from the state of a vanilla cutout no-cull RenderType.
    private static RenderType getTriCutoutNoCull(ResourceLocation tex) {
        // Built once and cached in a static field. The texture passed on the first call is the one
        // in the copied state, and later calls return the cached type whatever tex they pass.
        if (TRI_CUTOUT_NO_CULL == null) {
            // The vanilla type supplies the whole state object; only the name, the vertex format,
            // the GL_TRIANGLES draw mode, the buffer size 256 and the two flags are set here.
            RenderType base = RenderType.func_228640_c_(tex);
            RenderType.State baseState = extractState(base);

            TRI_CUTOUT_NO_CULL = RenderType.func_228633_a_(
                    "birdcage_tri_cutout_no_cull",
                    DefaultVertexFormats.field_227849_i_,
                    GL_TRIANGLES,
                    256,
                    true,
                    false,
                    baseState
            );
        }
        return TRI_CUTOUT_NO_CULL;
    }

    // Pull the state object out of an existing vanilla RenderType without depending on field names.
    private static RenderType.State extractState(RenderType rt) {
        // Walks from the runtime class up through its superclasses and returns the first non-null
        // field value whose declared type is RenderType.State. A reflection error ends the walk,
        // and so does finding no such field; both reach the RuntimeException below.
        try {
            Class<?> c = rt.getClass();
            while (c != null && c != Object.class) {
                for (Field f : c.getDeclaredFields()) {
                    if (RenderType.State.class.isAssignableFrom(f.getType())) {
                        f.setAccessible(true);
                        Object v = f.get(rt);
                        if (v instanceof RenderType.State) return (RenderType.State) v;
                    }
                }
                c = c.getSuperclass();
            }
        } catch (Throwable ignored) {}
        throw new RuntimeException("Could not extract RenderType.State from vanilla RenderType: " + rt);
    }

    // ============ Reflection helpers ============

    @SuppressWarnings("unchecked")
    private static <T> T getState(Class<T> type, String primaryName, String fallbackName) {
        // Alpha states are resolved by their cutoff value instead of by name.
        if (type == RenderState.AlphaState.class) {
            // This branch can return null when no AlphaState fields are found, whereas every other
            // type throws when nothing resolves.
            return (T) resolveAlphaState(primaryName, fallbackName);
        }

        // Named static field lookups, then a scan by id.
        T v;

        // For each name the lookup order is: a static field on RenderState, then a static field on
        // the requested type, then a scan that matches the name as a text id. All three are tried
        // for primaryName before any for fallbackName, and a field holding a value of another type
        // is passed over.
        v = (T) getStaticField(RenderState.class, primaryName);
        if (type.isInstance(v)) return v;

        v = (T) getStaticField(type, primaryName);
        if (type.isInstance(v)) return v;

        T byId = findStateById(type, primaryName);
        if (byId != null) return byId;

        v = (T) getStaticField(RenderState.class, fallbackName);
        if (type.isInstance(v)) return v;

        v = (T) getStaticField(type, fallbackName);
        if (type.isInstance(v)) return v;

        byId = findStateById(type, fallbackName);
        if (byId != null) return byId;

        throw new RuntimeException("Could not resolve RenderState constant: " + primaryName + " / " + fallbackName);
    }

    // Returns the AlphaState with the highest cutoff if either name contains "DEFAULT", otherwise the lowest.
    private static RenderState.AlphaState resolveAlphaState(String primaryName, String fallbackName) {
        // A null name counts as not containing DEFAULT.
        boolean wantDefault = (primaryName != null && primaryName.contains("DEFAULT"))
                || (fallbackName != null && fallbackName.contains("DEFAULT"));

        // Collect alpha states from likely locations.
        List<RenderState.AlphaState> states = new ArrayList<>();

        // Fields from both classes go into one list; contains uses equals, so an object reachable
        // from both classes is kept once.
        collectStaticStates(RenderState.class, RenderState.AlphaState.class, states);
        collectStaticStates(RenderState.AlphaState.class, RenderState.AlphaState.class, states);

        if (states.isEmpty()) return null;

        // Pick: TRANSPARENT = lowest cutoff, DEFAULT = highest cutoff.
        RenderState.AlphaState best = states.get(0);
        // Ties keep the earlier state. For example, cutoffs 0.0 and 0.1 give the 0.1 state when
        // DEFAULT is wanted and the 0.0 state otherwise; a state whose cutoff can't be read counts
        // as 0.
        float bestCut = getAlphaCutoff(best);

        for (int i = 1; i < states.size(); i++) {
            RenderState.AlphaState s = states.get(i);
            float cut = getAlphaCutoff(s);

            if (wantDefault) {
                if (cut > bestCut) { best = s; bestCut = cut; }
            } else {
                if (cut < bestCut) { best = s; bestCut = cut; }
            }
        }

        return best;
    }

    /**
     * Only static fields whose declared type fits expectedType are read. The try wraps the whole
     * loop, so one failing field ends the collection and keeps what was gathered so far.
     */
    private static <T> void collectStaticStates(Class<?> owner, Class<T> expectedType, List<T> out) {
        try {
            for (Field f : owner.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                if (!expectedType.isAssignableFrom(f.getType())) continue;

                f.setAccessible(true);
                Object v = f.get(null);
                if (expectedType.isInstance(v)) {
                    T s = expectedType.cast(v);
                    if (!out.contains(s)) out.add(s);
                }
            }
        } catch (Throwable ignored) {}
    }

    private static float getAlphaCutoff(RenderState.AlphaState state) {
        // A null state, or one with no float field in [0,1], yields 0.
        if (state == null) return 0f;

        try {
            // Use the first non-static float field with a value in [0, 1] as the cutoff.
            Class<?> c = state.getClass();
            // The runtime class is read before its superclasses, so a subclass float in range wins
            // over one in a parent.
            while (c != null && c != Object.class) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;

                    if (f.getType() == float.class) {
                        f.setAccessible(true);
                        float v = f.getFloat(state);
                        if (v >= 0.0f && v <= 1.0f) return v; // likely cutoff
                    }
                }
                c = c.getSuperclass();
            }
        } catch (Throwable ignored) {}

        return 0f;
    }

    private static Object getStaticField(Class<?> owner, String name) {
        try {
            // Any failure, such as a missing field or an instance field read with a null target,
            // returns null instead of throwing.
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T findStateById(Class<T> expectedType, String constantName) {
        // A null name matches nothing.
        if (constantName == null) return null;

        // Lower-casing the name lets an upper-case constant name match a lower-case label held in
        // the state.
        final String wanted = constantName.toLowerCase(Locale.ROOT);

        // Prefer RenderState fields first
        T hit = scanForState(expectedType, RenderState.class, wanted);
        if (hit != null) return hit;

        // Then scan owner class itself
        hit = scanForState(expectedType, expectedType, wanted);
        if (hit != null) return hit;

        return null;
    }

    private static <T> T scanForState(Class<T> expectedType, Class<?> owner, String wantedId) {
        // Returns the first matching static field in getDeclaredFields order. A reflection failure
        // on any field abandons the whole scan and yields null.
        try {
            Field[] fields = owner.getDeclaredFields();
            for (Field f : fields) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                if (!expectedType.isAssignableFrom(f.getType())) continue;

                f.setAccessible(true);
                Object val = f.get(null);
                if (val == null) continue;

                if (matchesStateId(val, wantedId)) {
                    return expectedType.cast(val);
                }
            }
        } catch (Throwable ignored) {}
        return null;
    }

    /**
     * Tries to match a RenderState by name-ish fields in a mapping-fragile way.
     */
    private static boolean matchesStateId(Object stateObj, String wantedId) {
        if (stateObj == null || wantedId == null) return false;

        // Cheap string-based shortcut: toString often includes a state label/identifier.
        try {
            // Substring matching means a short id also matches longer labels that contain it; for
            // example, "cull" would match a label "no_cull".
            String s = String.valueOf(stateObj);
            if (s != null && s.toLowerCase(Locale.ROOT).contains(wantedId)) return true;
        } catch (Throwable ignored) {}

        // Scan fields for String values that look like ids/labels.
        try {
            // Fallback: any String field in the class chain, static or not, whose lower-cased
            // value contains the id counts as a match.
            Class<?> c = stateObj.getClass();
            while (c != null && c != Object.class) {

                for (Field f : c.getDeclaredFields()) {

                    if (f.getType() == String.class) {
                        f.setAccessible(true);
                        Object v = f.get(stateObj);
                        if (v instanceof String) {
                            String sv = ((String) v).toLowerCase(Locale.ROOT);
                            if (sv.contains(wantedId)) return true;
                        }
                    }

                }

                c = c.getSuperclass();

            }
        } catch (Throwable ignored) {}

        return false;
    }

    /**
     * Binds the entity texture and forces repeat wrapping, nearest filtering and base/max level 0 on it.
     */
    private void applyTextureParams(BirdcageEntity entity) {
        // Every exception in this method is swallowed, so rendering goes on with whatever
        // parameters were already in place.
        try {
            ResourceLocation tex = func_110775_a(entity);

            Minecraft mc = Minecraft.func_71410_x();

            // Ensure this texture is bound
            mc.func_110434_K().func_110577_a(tex);

            // texParameter acts on whatever texture is bound, which is why the bind above must
            // come first. The change stays on that texture object for every later use of it, not
            // only for this dome.
            RenderSystem.texParameter(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_REPEAT);
            RenderSystem.texParameter(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_REPEAT);

            RenderSystem.texParameter(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
            RenderSystem.texParameter(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);

            RenderSystem.texParameter(GL_TEXTURE_2D, GL_TEXTURE_BASE_LEVEL, 0);
            RenderSystem.texParameter(GL_TEXTURE_2D, GL_TEXTURE_MAX_LEVEL, 0);

            // Best-effort: update filter flags on the texture object
            try {
                // Looks up the texture object and calls a public setFilter(boolean, boolean) on it
                // if its runtime class has one; a missing method or a null object lands in the
                // catch and is ignored.
                Object texObj = Minecraft.func_71410_x().func_110434_K().func_229267_b_(tex);
                texObj.getClass().getMethod("setFilter", boolean.class, boolean.class).invoke(texObj, false, false);
            } catch (Throwable ignored) {
            }

        } catch (Throwable ignored) {
        }
    }

    // ====================== UV / math helpers ======================

    private static float uFromSeg(int j, int lonSeg, float uTiles) {
        // u = j/lonSeg * uTiles + UV_EPS. With lonSeg 96 and uTiles 24, j = 4 gives 1.00035, so
        // each texture repeat spans 4 segments.
        float t = (float) j / (float) lonSeg;
        return (t * uTiles) + UV_EPS;
    }

    private static float vFromHeight(float y, float radius, float vTiles) {
        // v maps height linearly: y = radius gives 1, y = 0 gives 0.5 and y = -radius gives 0. The
        // clamp then pulls both ends in by UV_EPS, to 0.99965 at the top pole and 0.00035 at the
        // bottom pole.
        float v = ((y / (2.0f * radius)) + 0.5f) * vTiles;
        return MathHelper.func_76131_a(v, UV_EPS, vTiles - UV_EPS);
    }

    private static double lerpD(double a, double b, double t) {
        // t is clamped to [0,1], so the result stays between a and b; t = 0.5 with a = 0.35 and b
        // = pi/2 gives about 0.96.
        if (t < 0.0) t = 0.0;
        if (t > 1.0) t = 1.0;
        return a + (b - a) * t;
    }

    private static void add(IVertexBuilder vb, Matrix4f pose, Matrix3f normalMat,
                            int light, float invR,
                            float x, float y, float z,
                            float u, float v) {

        // Unit normal for a sphere centred at the origin
        float nx = x * invR;
        // Dividing the position by the radius gives a unit normal only because every vertex passed
        // in lies on the sphere of that radius around the origin.
        float ny = y * invR;
        float nz = z * invR;

        // Each vertex gets its position through pose, 255 in all four colour components, the UV,
        // the default overlay, the given light and a normal through normalMat, and then the final
        // call finishes it.
        vb.func_227888_a_(pose, x, y, z)
                .func_225586_a_(255, 255, 255, 255)
                .func_225583_a_(u, v)
                .func_227891_b_(OverlayTexture.field_229196_a_)
                .func_227886_a_(light)
                .func_227887_a_(normalMat, nx, ny, nz)
                .func_181675_d();
    }
}
