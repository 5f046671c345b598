// Stand-in for net.minecraft.entity.EntityType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>>
{
    public static final EntityType<LightningBoltEntity> field_200728_aG = EntityType.Builder.<LightningBoltEntity>func_220322_a(LightningBoltEntity::new).func_220321_a(0.0F, 0.0F).func_206830_a("lightning_bolt");
    public static final EntityType<ArrowEntity> field_200790_d = EntityType.Builder.<ArrowEntity>func_220322_a(ArrowEntity::new).func_220321_a(0.5F, 0.5F).func_206830_a("arrow");
    public static final EntityType<ItemEntity> field_200765_E = EntityType.Builder.<ItemEntity>func_220322_a(ItemEntity::new).func_220321_a(0.25F, 0.25F).func_206830_a("item");
    public static final EntityType<FallingBlockEntity> field_200749_ao = EntityType.Builder.<FallingBlockEntity>func_220322_a(FallingBlockEntity::new).func_220321_a(0.98F, 0.98F).func_206830_a("falling_block");
    public static final EntityType<PlayerEntity> field_200729_aH = EntityType.Builder.<PlayerEntity>func_220322_a((type, world) -> null).func_220321_a(0.6F, 1.8F).func_206830_a("player");

    private final EntityType.IFactory<T> factory;
    private final EntitySize size;
    private final boolean immuneToFire;
    private final String id;

    public EntityType(EntityType.IFactory<T> factory, EntitySize size, boolean immuneToFire, String id)
    {
        this.factory = factory;
        this.size = size;
        this.immuneToFire = immuneToFire;
        this.id = id;
    }

    @Nullable
    public T func_200721_a(World world)
    {
        return this.factory.create(this, world);
    }

    // Makes one at the position (centred on the block), prepares it as a mob when it is one, and adds it to the world.
    @Nullable
    public T func_220342_a(ServerWorld world, @Nullable CompoundNBT itemNbt, @Nullable ITextComponent name, @Nullable PlayerEntity player, BlockPos pos, SpawnReason reason, boolean alignToSurface, boolean offsetY)
    {
        T entity = this.func_200721_a(world);
        if (entity == null)
            return null;
        // Unlike Minecraft, alignToSurface lifts by a fixed 1 instead of the collision height
        // there, offsetY is ignored, and the item NBT is not applied to the new entity; it only
        // reaches the mob's spawn setup.
        entity.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + (alignToSurface ? 1.0D : 0.0D), pos.func_177952_p() + 0.5D, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
        if (entity instanceof MobEntity)
        {
            MobEntity mob = (MobEntity) entity;
            mob.field_70759_as = mob.field_70177_z;
            mob.field_70761_aq = mob.field_70177_z;
            mob.func_213386_a(world, world.func_175649_E(pos), reason, null, itemNbt);
        }
        if (name != null)
            entity.func_200203_b(name);
        world.func_217376_c(entity);
        return entity;
    }

    public EntitySize func_220334_j()
    {
        return this.size;
    }



    // The default loot table: "entities/<path>" in the type's namespace.
    public ResourceLocation func_220348_g()
    {
        ResourceLocation name = this.getRegistryName() != null ? this.getRegistryName() : new ResourceLocation(this.id);
        return new ResourceLocation(name.func_110624_b(), "entities/" + name.func_110623_a());
    }

    public boolean func_220339_d()
    {
        return this.immuneToFire;
    }

    public String func_210760_d()
    {
        // With no registry name the raw id is used, so "lightning_bolt" gives
        // entity.lightning_bolt here, where Minecraft gives entity.minecraft.lightning_bolt.
        return "entity." + (this.getRegistryName() != null ? this.getRegistryName().func_110624_b() + "." + this.getRegistryName().func_110623_a() : this.id.replace(':', '.'));
    }

    @Override
    public String toString()
    {
        return this.id;
    }

    public interface IFactory<T extends Entity>
    {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity>
    {
        private final EntityType.IFactory<T> factory;
        private EntitySize size = EntitySize.func_220314_b(0.6F, 1.8F);
        private boolean immuneToFire;

        private Builder(EntityType.IFactory<T> factory)
        {
            this.factory = factory;
        }

        public static <T extends Entity> EntityType.Builder<T> func_220322_a(EntityType.IFactory<T> factory)
        {
            return new EntityType.Builder<>(factory);
        }

        public EntityType.Builder<T> func_220321_a(float width, float height)
        {
            this.size = EntitySize.func_220314_b(width, height);
            return this;
        }

        public EntityType.Builder<T> func_220320_c()
        {
            this.immuneToFire = true;
            return this;
        }

        /**
         * Unlike Minecraft's builder, which keeps tracking range, update interval and
         * velocity-update settings on the built type, this and the next four calls ignore their
         * arguments.
         */
        public EntityType.Builder<T> func_233606_a_(int range)
        {
            return this;
        }

        public EntityType.Builder<T> func_233608_b_(int interval)
        {
            return this;
        }

        public EntityType.Builder<T> setTrackingRange(int range)
        {
            return this;
        }

        public EntityType.Builder<T> setUpdateInterval(int interval)
        {
            return this;
        }

        public EntityType.Builder<T> setShouldReceiveVelocityUpdates(boolean value)
        {
            return this;
        }

        public EntityType<T> func_206830_a(String id)
        {
            return new EntityType<>(this.factory, this.size, this.immuneToFire, id);
        }
    }
}
