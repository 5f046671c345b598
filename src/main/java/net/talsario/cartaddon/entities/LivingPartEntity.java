/*
 * Gives a living parent an extra body part with no state of its own: its three data hooks are
 * empty, it counts the parent as itself, and its size is fixed at construction.
 */
package net.talsario.cartaddon.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraftforge.entity.PartEntity;

public class LivingPartEntity extends PartEntity<LivingEntity> {

    protected final LivingEntity parentMob;
    /**
     * Returned for every pose, so the part never changes shape.
     */
    protected final EntitySize size;

    public LivingPartEntity(LivingEntity parent, EntitySize size) {
        super(parent);
        this.parentMob = parent;
        this.size = size;

        func_213323_x_();
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {

    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
    }

    public boolean func_70067_L() {
        return false;
    }

    // Damage dealt to this part is passed on to the parent mob
    public boolean func_70097_a(DamageSource source, float amount) {
        // If the part's own check on the source returns true, nothing is passed on and false is
        // returned; otherwise the parent's result becomes the part's.
        return !this.func_180431_b(source) && this.parentMob.func_70097_a(source, amount);
    }

    public boolean func_70028_i(Entity entity) {
        // True only for this part or its parent; any other entity, or null, gives false.
        return this == entity || this.parentMob == entity;
    }

    public EntitySize func_213305_a(Pose pPose) { return this.size; }
}
