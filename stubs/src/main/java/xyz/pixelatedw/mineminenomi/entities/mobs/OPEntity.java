// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * A living mob of the host. Its goals run from the world's tick through MobEntity; the abilities
 * its wrapper goals equip are ticked with its ability data.
 */
public class OPEntity extends CreatureEntity
{
    protected ResourceLocation[] textures;
    protected IEntityStats entityStats;
    protected IHakiData hakiCapability;
    protected IDevilFruit devilFruitData;
    protected ResourceLocation texture;
    private boolean offensive;
    private boolean entityDataUpdateQueued;

    public OPEntity(EntityType<?> type, World world)
    {
        this(type, world, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public OPEntity(EntityType<?> type, World world, ResourceLocation[] textures)
    {
        super((EntityType) type, world);
        this.textures = textures;
        this.entityStats = EntityStatsCapability.get(this);
        this.hakiCapability = HakiDataCapability.get(this);
        this.devilFruitData = DevilFruitCapability.get(this);
    }

    /**
     * The mob attributes plus attack damage and the host's own attributes that its mobs read.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return MobEntity.func_233666_p_()
            .func_233814_a_(Attributes.field_233823_f_)
            .func_233814_a_(ModAttributes.TOUGHNESS.get())
            .func_233814_a_(ModAttributes.GCD.get())
            .func_233814_a_(ModAttributes.FAUX_PROTECTION.get())
            .func_233814_a_(ModAttributes.PUNCH_DAMAGE.get())
            .func_233814_a_(ModAttributes.STEP_HEIGHT.get())
            .func_233814_a_(ModAttributes.ATTACK_RANGE.get());
    }

    public static boolean checkSpawnRules(EntityType<? extends OPEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random)
    {
        return true;
    }

    // The host's mobs roll the tables its data providers write, "entitiesdatagen/<path>" in the type's namespace.
    @Override
    public ResourceLocation func_213346_cF()
    {
        ResourceLocation name = this.func_200600_R().getRegistryName();
        return new ResourceLocation(name.func_110624_b(), "entitiesdatagen/" + name.func_110623_a());
    }

    public IEntityStats getEntityStats()
    {
        // The stats are a capability of the entity, there already while the mob's goals are registered.
        if (this.entityStats == null)
            this.entityStats = EntityStatsCapability.get(this);
        return this.entityStats;
    }

    public void setDoriki(double doriki)
    {
        this.entityStats.setDoriki(doriki);
    }

    public void setBelly(double belly)
    {
        this.entityStats.setBelly((long) belly);
    }

    /**
     * A new stack of one of the given weapons, picked at random; empty when there are none.
     */
    protected ItemStack getRandomSword(List<Supplier<? extends Item>> weapons)
    {
        if (weapons == null || weapons.isEmpty())
            return ItemStack.field_190927_a;
        return new ItemStack(weapons.get(this.field_70146_Z.nextInt(weapons.size())).get());
    }

    public boolean isOffensive()
    {
        return this.offensive;
    }

    public void setOffensive(boolean offensive)
    {
        this.offensive = offensive;
    }

    public boolean isAboveNormalDifficulty()
    {
        return this.field_70170_p != null && this.field_70170_p.func_175659_aa().func_151525_a() > 2;
    }

    public void setTextures(ResourceLocation[] textures)
    {
        this.textures = textures;
    }

    /**
     * Picks one of the set textures at random for this mob; keeps the current one when none are set.
     */
    public void chooseTexture()
    {
        if (this.textures != null && this.textures.length > 0)
            this.texture = this.textures[this.field_70146_Z.nextInt(this.textures.length)];
    }

    /**
     * Marks the mob's data (stats, race) to be sent to the clients that track it; no network in the stand-in.
     */
    public void queueEntityDataUpdate()
    {
        this.entityDataUpdateQueued = true;
    }
}
