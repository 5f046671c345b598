// Stand-in for xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.abilities;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;

/**
 * Draws a projectile stretched from its thrower to itself. Draws nothing in the stand-in.
 */
public class StretchingProjectileRenderer<T extends Entity, M extends EntityModel<T>> extends EntityRenderer<T>
{
    protected final M stretchingModel;
    protected final M endModel;
    protected final ResourceLocation texture;

    public StretchingProjectileRenderer(EntityRendererManager manager, M stretchingModel, M endModel, ResourceLocation texture)
    {
        super(manager);
        this.stretchingModel = stretchingModel;
        this.endModel = endModel;
        this.texture = texture;
    }

    @Override
    public ResourceLocation func_110775_a(T entity)
    {
        return this.texture;
    }

    public static class Factory<T extends Entity> implements IRenderFactory<T>
    {
        protected final EntityModel<?> stretchingModel;
        protected final EntityModel<?> endModel;
        protected String color = "#FFFFFF";
        protected double red = 1.0D;
        protected double green = 1.0D;
        protected double blue = 1.0D;
        protected double alpha = 1.0D;
        protected double scaleX = 1.0D;
        protected double scaleY = 1.0D;
        protected double scaleZ = 1.0D;
        protected double translateX;
        protected double translateY;
        protected double translateZ;
        protected double rotationX;
        protected double rotationY;
        protected double rotationZ;
        protected boolean glowing;
        protected boolean playerTexture;
        protected ResourceLocation texture;
        protected double stretchX = 1.0D;
        protected double stretchY = 1.0D;
        protected double stretchZ = 1.0D;

        public Factory(EntityModel<?> stretchingModel)
        {
            this(stretchingModel, null);
        }

        public Factory(EntityModel<?> stretchingModel, EntityModel<?> endModel)
        {
            this.stretchingModel = stretchingModel;
            this.endModel = endModel;
        }

        public Factory<T> setStretchScale(double x, double y)
        {
            return this.setStretchScale(x, y, 1.0D);
        }

        public Factory<T> setStretchScale(double x, double y, double z)
        {
            this.stretchX = x;
            this.stretchY = y;
            this.stretchZ = z;
            return this;
        }

        public Factory<T> setColor(String hex)
        {
            this.color = hex;
            return this;
        }

        public Factory<T> setColor(double red, double green, double blue, double alpha)
        {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
            return this;
        }

        public Factory<T> setAlpha(double alpha)
        {
            this.alpha = alpha;
            return this;
        }

        public Factory<T> setScale(double scale)
        {
            return this.setScale(scale, scale, scale);
        }

        public Factory<T> setScale(double x, double y, double z)
        {
            this.scaleX = x;
            this.scaleY = y;
            this.scaleZ = z;
            return this;
        }

        public Factory<T> setTranslate(double x, double y, double z)
        {
            this.translateX = x;
            this.translateY = y;
            this.translateZ = z;
            return this;
        }

        public Factory<T> setRotation(double x, double y, double z)
        {
            this.rotationX = x;
            this.rotationY = y;
            this.rotationZ = z;
            return this;
        }

        public Factory<T> setGlowing()
        {
            this.glowing = true;
            return this;
        }

        public Factory<T> setTexture(String texture)
        {
            this.texture = new ResourceLocation("mineminenomi", "textures/models/projectiles/" + texture + ".png");
            return this;
        }

        public Factory<T> setTexture(ResourceLocation texture)
        {
            this.texture = texture;
            return this;
        }

        public Factory<T> setPlayerTexture()
        {
            this.playerTexture = true;
            return this;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
        {
            // Only the two models and the texture are passed on, so stretch scale, colour, alpha,
            // scale, translation, rotation, glow and player texture are dropped, whereas the host
            // mod's factory hands these to the renderer it builds.
            return new StretchingProjectileRenderer(manager, this.stretchingModel, this.endModel, this.texture);
        }
    }
}
