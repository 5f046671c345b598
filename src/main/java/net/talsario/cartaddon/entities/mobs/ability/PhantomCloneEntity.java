/*
 * A clone entity built on CartCloneEntity. When it is made with an owner and the world's
 * field_72995_K is false, it takes that owner and copies the owner's busoshoku haki experience.
 * createAttributes gives it a fixed attribute table. func_70106_y scatters particles before
 * handing off to the parent.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.inudanuki.InuDanukiProjectiles;

import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PhantomCloneEntity extends CartCloneEntity {

    public PhantomCloneEntity(EntityType pType, World pLevel) { super(pType, pLevel); }

    /**
     * Only this constructor sets the owner and haki; the (EntityType, World) constructor does
     * neither. The owner work is skipped on a null world or when field_72995_K is true, the same
     * flag that guards the ServerWorld cast in func_70106_y.
     */
    public PhantomCloneEntity(World pLevel, LivingEntity pOwner) {
        super(InuDanukiProjectiles.PHANTOM_CLONE.get(), pLevel);
        // Clones drop no experience
        this.field_70728_aV = 0;
        if (pLevel != null && !pLevel.field_72995_K) {
            this.setOwner(pOwner);
            IHakiData ownerHakiProps = HakiDataCapability.get(pOwner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());
        }
    }

    /**
     * Starts from OPEntity's table and overrides seven attributes with fixed values, so nothing
     * here depends on the owner.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233823_f_, 6D)
                .func_233815_a_(Attributes.field_233819_b_, 100D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3F)
                .func_233815_a_(Attributes.field_233818_a_, 100D)
                .func_233815_a_(Attributes.field_233820_c_, 2D)
                .func_233815_a_(Attributes.field_233826_i_, 5D)
                .func_233815_a_(Attributes.field_233827_j_, 4D);
    }

    @Override
    public void func_70106_y() {
        if (!this.field_70170_p.field_72995_K) {
            // Ten bursts at random offsets around the entity, raised 1.5 above its func_226278_cu_
            // value. Even i uses field_197613_f and odd i uses field_197598_I, so each type is
            // sent five times.
            for(int i = 0; i < 10; i++) {
                double offsetX = WyHelper.randomDouble();
                double offsetY = WyHelper.randomDouble();
                double offsetZ = WyHelper.randomDouble();
                if (i % 2 == 0)
                    ((ServerWorld)this.func_130014_f_()).func_195598_a(ParticleTypes.field_197613_f, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + 1.5 + offsetY, this.func_226281_cx_() + offsetZ, 1, 0.0D, 0.0D, 0.0D, 0.05D);
                else ((ServerWorld)this.func_130014_f_()).func_195598_a(ParticleTypes.field_197598_I, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + 1.5 + offsetY, this.func_226281_cx_() + offsetZ, 1, 0.0D, 0.0D, 0.0D, 0.05D);
            }
        }
        // Runs after the particle branch in every case, so the parent's func_70106_y still happens
        // when field_72995_K is true.
        super.func_70106_y();
    }
}
