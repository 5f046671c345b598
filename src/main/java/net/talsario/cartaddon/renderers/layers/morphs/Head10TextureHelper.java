/*
 * Builds a 64x64 texture by repeating one 8x8 block of an entity's skin, registers it with the
 * Minecraft texture manager, and returns its location, reusing that location on later calls with
 * the same key. getHead10Texture reads the skin's pixels through getNativeImageFromTexture and
 * fills the new image. Before it registers a new texture, it calls releaseUnusedTextures, which
 * unregisters textures whose owning entity has been collected. The two static maps share keys:
 * every key put in GENERATED_TEXTURES is put in OWNERS in the same call.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.client.renderer.texture.Texture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Generates and caches a dynamic head_10 texture (potato form).
 * 
 * The 8x8 face region of the skin is tiled across a 64x64 texture.
 * Results are cached per entity and skin.
 */
public class Head10TextureHelper {
    
    /**
     * Keyed by func_110124_au plus skin location. Entries are released once the entity that last
     * used them has been garbage collected.
     */
    private static final Map<String, ResourceLocation> GENERATED_TEXTURES = new HashMap<>();
    /**
     * Holds a weak reference to the entity that most recently asked for each key, so the cache
     * does not keep that entity alive; releaseUnusedTextures is the only place that removes
     * entries.
     */
    private static final Map<String, WeakReference<LivingEntity>> OWNERS = new HashMap<>();
    
    /**
     * Returns the cached location on a hit. If the skin's pixels can't be reached, it returns
     * skinTexture unchanged and caches nothing, so the next call tries again.
     */
    public static ResourceLocation getHead10Texture(LivingEntity entity, ResourceLocation skinTexture) {
        // For example, an entity value printing as abc with skin minecraft:skins/x gives
        // "abc_minecraft:skins/x"; a new skin for the same entity makes a new key and a new
        // texture, and the old entry stays until that entity is collected.
        String key = entity.func_110124_au().toString() + "_" + skinTexture.toString();
        
        if (GENERATED_TEXTURES.containsKey(key)) {
            WeakReference<LivingEntity> owner = OWNERS.get(key);
            // Re-points the owner when a different entity object now uses the same key, so the
            // texture lives as long as its latest user rather than its first.
            if (owner == null || owner.get() != entity) OWNERS.put(key, new WeakReference<>(entity));
            return GENERATED_TEXTURES.get(key);
        }
        
        // Pixels come straight from the image held in the skin texture's own field, not from a
        // copy, and this class never closes that image.
        NativeImage skinImage = getNativeImageFromTexture(skinTexture);
        if (skinImage == null) {
            return skinTexture;
        }
        
        // Create 64x64 image for head_10
        NativeImage generated = new NativeImage(64, 64, true);
        
        // Source region: the face at x 8..15, y 0..7, repeated every 8 pixels
        
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                // Worked example: x=13, y=21 gives sourceX 8+5=13 and sourceY 0+5=5, so each 8x8
                // tile of the output repeats the same source block.
                int sourceX = 8 + x % 8;
                int sourceY = 0 + y % 8;
                
                // Output pixels whose source lies outside the bounds given by func_195702_a and
                // func_195714_b are written as opaque white instead of being read.
                if (sourceX < skinImage.func_195702_a() && sourceY < skinImage.func_195714_b()) {
                    int color = skinImage.func_195709_a(sourceX, sourceY);
                    // Only the top byte is forced to FF; the other three channels stay as read, so
                    // skin pixels that were see-through still draw solid.
                    color |= 0xFF000000; // Full alpha
                    generated.func_195700_a(x, y, color);
                } else {
                    generated.func_195700_a(x, y, 0xFFFFFFFF);
                }
            }
        }
        
        // Cleanup runs only on a cache miss, so stale textures stay registered until the next new
        // texture is made.
        releaseUnusedTextures();
        ResourceLocation generatedLocation = new ResourceLocation("cartaddon", "dynamic/head10_" + Math.abs(key.hashCode()));
        // The DynamicTexture keeps the generated image; releaseUnusedTextures later closes it
        // through that texture.
        Minecraft.func_71410_x().func_110434_K().func_229263_a_(generatedLocation, new DynamicTexture(generated));
        
        GENERATED_TEXTURES.put(key, generatedLocation);
        OWNERS.put(key, new WeakReference<>(entity));
        return generatedLocation;
    }
    
    /**
     * Iterates OWNERS through its iterator so entries can be removed during the loop without a
     * ConcurrentModificationException.
     */
    private static void releaseUnusedTextures() {
        Iterator<Map.Entry<String, WeakReference<LivingEntity>>> it = OWNERS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, WeakReference<LivingEntity>> entry = it.next();
            if (entry.getValue().get() == null) {
                ResourceLocation location = GENERATED_TEXTURES.remove(entry.getKey());
                if (location != null) {
                    // The texture is looked up before its location is deleted so it can still be
                    // closed afterwards.
                    Texture texture = Minecraft.func_71410_x().func_110434_K().func_229267_b_(location);
                    Minecraft.func_71410_x().func_110434_K().func_147645_c(location);
                    // Deleting only frees the GPU texture; closing frees the generated image.
                    if (texture != null) texture.close();
                }
                // The OWNERS entry is removed last, after the matching GENERATED_TEXTURES entry,
                // so neither map keeps the key.
                it.remove();
            }
        }
    }
    
    @Nullable
    private static NativeImage getNativeImageFromTexture(ResourceLocation textureLocation) {
        // Any failure, reflection errors included, yields null, which getHead10Texture treats as
        // no image and answers with the plain skin.
        try {
            Texture texture = Minecraft.func_71410_x().func_110434_K().func_229267_b_(textureLocation);
            if (texture == null) return null;
            
            // Look for a NativeImage field anywhere in the texture's class hierarchy
            Class<?> clazz = texture.getClass();
            // getDeclaredFields leaves out inherited fields, so the loop climbs each superclass up
            // to Object; the first NativeImage field with a non-null value is returned.
            while (clazz != null) {
                for (Field field : clazz.getDeclaredFields()) {
                    if (field.getType() == NativeImage.class) {
                        field.setAccessible(true);
                        Object value = field.get(texture);
                        // A null field value fails instanceof, so the search moves on past empty
                        // fields.
                        if (value instanceof NativeImage) {
                            return (NativeImage) value;
                        }
                    }
                }
                clazz = clazz.getSuperclass();
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }
}
