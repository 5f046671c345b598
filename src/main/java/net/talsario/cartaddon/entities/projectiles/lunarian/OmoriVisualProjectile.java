/*
 * Defines a display-only projectile whose size is kept in the entity's synced data, so getSize
 * reads the same value wherever the entity exists. It has max life 20, passes through entities,
 * does not collide with blocks and has velocity-based rotation turned off. Its overridden update
 * method has an empty body.
 */
package net.talsario.cartaddon.entities.projectiles.lunarian;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.IFlexibleSizeProjectile;

public class OmoriVisualProjectile extends AbilityProjectileEntity implements IFlexibleSizeProjectile {

    public OmoriVisualProjectile(EntityType type, World world) {
        super(type, world);
    }

    public OmoriVisualProjectile(World world, LivingEntity player, Ability ability, float size) {
        // Hands the superclass the ability's core rather than the ability itself.
        super(LunarianProjectiles.OMORI_VISUAL.get(), world, player, ability.getCore());
        this.setMaxLife(20);
        this.setPassThroughEntities();
        this.setNoVelocityRotation();
        this.setSize(size);
        this.setCollideWithBlocks(false);
        this.func_189654_d(true);
    }

    @Override
    public void func_70071_h_(){
    }

    @Override
    public void func_70088_a() {
        // The superclass call comes first so its own synced entries exist; SIZE then starts at 1
        // until setSize changes it.
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SIZE, 1F);
    }

    public void setSize(float size) {
        // MathHelper bounds the value to between 1 and 50 before storing it, so a requested 80 is
        // stored as 50 and 0.5 is stored as 1.
        this.func_184212_Q().func_187227_b(SIZE, MathHelper.func_76131_a(size, 1F, 50F));
    }

    @Override
    public float getSize() {
        return this.func_184212_Q().func_187225_a(SIZE);
    }

    /**
     * Static final, so every instance shares this one key but each keeps its own synced value
     * under it.
     */
    private static final DataParameter<Float> SIZE = EntityDataManager.func_187226_a(OmoriVisualProjectile.class, DataSerializers.field_187193_c);

}
