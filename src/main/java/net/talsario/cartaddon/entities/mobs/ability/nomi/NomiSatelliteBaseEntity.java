/*
 * Gives owner-bound combat mobs their shared behaviour. Constructed with an owner on the server, a
 * mob records that owner, copies the owner's faction, and overwrites its attributes, health and
 * name from the subclass's abstract stat getters. Its goals keep it near the owner, fighting and
 * wandering. isValidAggressiveTarget is checked whenever a target is set or kept and before each
 * melee hit, so the owner and satellites sharing the owner's UUID are not attacked; damage coming
 * from them is ignored. The owner is kept as a UUID that is saved to NBT and the spawn packet and
 * resolved to a live entity on demand, and subclasses hook in through registerSatelliteGoals,
 * tickSatellite and afterSatelliteHit.
 */
package net.talsario.cartaddon.entities.mobs.ability.nomi;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public abstract class NomiSatelliteBaseEntity extends OPEntity implements IEntityAdditionalSpawnData
{
    /**
     * Persistent owner identity, and the only owner state that is saved to NBT or sent to clients.
     */
    @Nullable
    private UUID ownerId;
    /**
     * Cached resolved owner, which may be null or stale, so read it through getOwner.
     */
    @Nullable
    private LivingEntity owner;
    /**
     * Counts collectNearbyItems calls so that the pickup scan runs only on every tenth call.
     */
    private int helperTimer;

    public NomiSatelliteBaseEntity(EntityType type, World world)
    {
        super(type, world);
    }

    public NomiSatelliteBaseEntity(EntityType type, World world, LivingEntity owner)
    {
        super(type, world);
        // Only the server sets the owner and stats; the client gets the owner UUID through
        // readSpawnData instead.
        if(!world.field_72995_K) this.setupFromSpawnEgg(owner);
    }

    /**
     * Lower numbers win when goals compete for the same flags. Returning to the owner (1)
     * therefore outranks melee (2) and wandering (5), so a satellite far from its owner breaks off
     * to follow. Subclass goals are added last.
     */
    @Override
    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, true));
        this.field_70714_bg.func_75776_a(1, new SatelliteReturnToOwnerGoal(this, getReturnSpeed(), getMaxOwnerDistance(), getTeleportOwnerDistance()));
        if(this.canMeleeAttack())
            this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.1D, true));
        this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, getWanderSpeed()));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
        // The empty class array excludes no entity types from retaliation. Priority 0 puts this
        // ahead of any subclass target goal at a higher number.
        if(this.shouldRetaliate())
            this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this, new Class[0]));
        this.registerSatelliteGoals();
    }

    protected void registerSatelliteGoals()
    {
    }

    protected boolean canMeleeAttack()
    {
        return true;
    }

    protected boolean shouldRetaliate()
    {
        return true;
    }

    protected double getReturnSpeed()
    {
        return 1.05D;
    }

    protected double getWanderSpeed()
    {
        return 0.85D;
    }

    protected double getMaxOwnerDistance()
    {
        return 28.0D;
    }

    protected double getTeleportOwnerDistance()
    {
        return 96.0D;
    }

    /**
     * Defaults in place until applySatelliteStats replaces health, damage, speed, armor and
     * knockback resistance. Follow range 64 and armor toughness 3 keep the values set here.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 64.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.32D)
                .func_233815_a_(Attributes.field_233823_f_, 8.0D)
                .func_233815_a_(Attributes.field_233818_a_, 80.0D)
                .func_233815_a_(Attributes.field_233826_i_, 6.0D)
                .func_233815_a_(Attributes.field_233827_j_, 3.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.25D);
    }

    protected void applySatelliteStats()
    {
        // Writes subclass values as attribute base values, so an Atlas, for example, ends with 280
        // max health and 40 attack damage.
        this.setAttributeValue(Attributes.field_233818_a_, this.getSatelliteHealth());
        this.setAttributeValue(Attributes.field_233823_f_, this.getSatelliteDamage());
        this.setAttributeValue(Attributes.field_233821_d_, this.getSatelliteSpeed());
        this.setAttributeValue(Attributes.field_233826_i_, this.getSatelliteArmor());
        this.setAttributeValue(Attributes.field_233820_c_, this.getSatelliteKnockbackResistance());
        // Fills health to the new maximum, which exists only once the max-health line above has
        // run. Then it marks the mob persistent and shows the satellite name as a visible custom
        // name.
        this.func_70606_j(this.func_110138_aP());
        this.func_213323_x_();
        this.func_200203_b(new StringTextComponent(this.getSatelliteName()));
        this.func_174805_g(true);
    }

    private void setAttributeValue(Attribute attribute, double value)
    {
        ModifiableAttributeInstance instance = this.func_110148_a(attribute);
        // Attributes not registered for this entity type are skipped without error.
        if(instance != null) instance.func_111128_a(value);
    }

    @Override
    public void func_70071_h_()
    {
        // Target cleanup and owner helpers run only on the server, and tickSatellite is called
        // only when the resolved owner is a player.
        if(!this.field_70170_p.field_72995_K)
        {
            this.clearInvalidTarget();
            LivingEntity owner = this.getOwner();
            if(owner instanceof PlayerEntity)
                this.tickSatellite((PlayerEntity)owner);
        }
        super.func_70071_h_();
        // Checked again after the base tick, so a target that became invalid during it, for
        // example by dying, is not carried into the next tick.
        if(!this.field_70170_p.field_72995_K)
            this.clearInvalidTarget();
    }

    private void clearInvalidTarget()
    {
        LivingEntity target = this.func_70638_az();
        if(target != null && !this.isValidAggressiveTarget(target))
            this.func_70624_b(null);
    }

    /**
     * Server-side hook that runs before the base tick with the owner already resolved as a player;
     * the default does nothing.
     */
    protected void tickSatellite(PlayerEntity owner)
    {
    }

    /**
     * Helper for subclass tickSatellite code that moves dropped items near the satellite into the
     * owner's inventory.
     */
    protected void collectNearbyItems(PlayerEntity owner, double radius)
    {
        this.helperTimer++;
        // If called once per tick, this scans every 10 ticks: counts 10, 20 and 30 pass, and
        // counts 11 to 19 return early.
        if(this.helperTimer % 10 != 0) return;

        // Grows the satellite's own bounding box by radius on every side, so the search area
        // follows the satellite, not the owner.
        List<ItemEntity> items = this.field_70170_p.func_175647_a(ItemEntity.class,
                this.func_174813_aQ().func_186662_g(radius),
                item -> item.func_70089_S() && !item.func_92059_d().func_190926_b());
        for(ItemEntity itemEntity : items)
        {
            ItemStack stack = itemEntity.func_92059_d();
            if(stack.func_190926_b()) continue;
            // Offers a copy, so the inventory insert can shrink it to the leftover count without
            // touching the item entity's stack directly.
            ItemStack copy = stack.func_77946_l();
            // True when at least part of the stack was stored. For example, offering 64 with room
            // for 40 leaves a copy of 24, which is written back to the entity. If nothing fits,
            // the loop moves on to the next item.
            if(owner.field_71071_by.func_70441_a(copy))
            {
                // Keep whatever did not fit into the owner's inventory on the ground
                if(copy.func_190926_b()) itemEntity.func_70106_y();
                else itemEntity.func_92058_a(copy);
                this.field_70170_p.func_184133_a(null, this.func_233580_cy_(), SoundEvents.field_187638_cR,
                        SoundCategory.NEUTRAL, 0.35F, 1.6F);
                // Stops after the first item entity that took part, so each scan collects from at
                // most one.
                return;
            }
        }
    }

    protected boolean isOwnerEntity(@Nullable Entity entity)
    {
        // Checks the stored UUID first, so an owner that is not currently resolved is still
        // recognised; the cached entity's UUID is only the fallback.
        if(entity == null) return false;
        if(this.ownerId != null && entity.func_110124_au().equals(this.ownerId)) return true;
        LivingEntity owner = this.getOwner();
        return owner != null && entity.func_110124_au().equals(owner.func_110124_au());
    }

    protected boolean isSameOwnerSatellite(@Nullable Entity entity)
    {
        if(!(entity instanceof NomiSatelliteBaseEntity)) return false;
        NomiSatelliteBaseEntity satellite = (NomiSatelliteBaseEntity)entity;
        // Both satellites need a recorded owner, so two ownerless satellites are never treated as
        // siblings.
        return this.getOwnerUUID() != null && satellite.getOwnerUUID() != null && this.getOwnerUUID().equals(satellite.getOwnerUUID());
    }

    protected boolean isValidAggressiveTarget(LivingEntity target)
    {
        // Rejects, in order, null or dead targets, itself, its owner and satellites of the same
        // owner. Anything else, including other players and passive mobs, is a valid target.
        if(target == null || !target.func_70089_S()) return false;
        if(target == this) return false;
        if(this.isOwnerEntity(target)) return false;
        if(this.isSameOwnerSatellite(target)) return false;
        return true;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Cancels the damage when either the true source or the direct source, such as a
        // projectile, is the owner or a sibling satellite; returning false reports that no damage
        // was taken.
        if(this.isOwnerEntity(source.func_76346_g()) || this.isOwnerEntity(source.func_76364_f())) return false;
        if(this.isSameOwnerSatellite(source.func_76346_g()) || this.isSameOwnerSatellite(source.func_76364_f())) return false;
        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70624_b(@Nullable LivingEntity target)
    {
        // An invalid target clears the current one instead of being ignored, so assigning the
        // owner also drops any previous target.
        if(target != null && !this.isValidAggressiveTarget(target))
        {
            super.func_70624_b(null);
            return;
        }
        super.func_70624_b(target);
    }

    @Override
    public boolean func_213336_c(LivingEntity target)
    {
        // Lets callers of this check rule out the owner and siblings before the base logic runs.
        if(!this.isValidAggressiveTarget(target)) return false;
        return super.func_213336_c(target);
    }

    @Override
    public boolean func_70652_k(Entity target)
    {
        // Non-living targets are not filtered and go straight to the base attack.
        if(target instanceof LivingEntity && !this.isValidAggressiveTarget((LivingEntity)target)) return false;
        boolean hit = super.func_70652_k(target);
        // Subclass hit effects run only when the base attack landed.
        if(hit) this.afterSatelliteHit(target);
        return hit;
    }

    protected void afterSatelliteHit(Entity target)
    {
    }

    public void setOwner(LivingEntity owner)
    {
        // Caches the entity and stores its UUID. The faction is copied only when both entities
        // have the stats capability; otherwise the satellite's faction is left unchanged.
        this.owner = owner;
        this.ownerId = owner.func_110124_au();
        IEntityStats thisStats = EntityStatsCapability.get(this);
        IEntityStats ownerStats = EntityStatsCapability.get(owner);
        if(thisStats != null && ownerStats != null)
            thisStats.setFaction(ownerStats.getFaction());
    }

    @Nullable
    public LivingEntity getOwner()
    {
        // Resolved lazily from the UUID and cached while alive. A missing or dead cached owner is
        // looked up again on each call, so a respawned or relogged owner is picked up.
        if((this.owner == null || !this.owner.func_70089_S()) && this.ownerId != null)
            this.owner = this.field_70170_p.func_217371_b(this.ownerId);
        return this.owner;
    }

    @Nullable
    public UUID getOwnerUUID()
    {
        return this.ownerId;
    }

    @Override
    public EntitySize func_213305_a(Pose pose)
    {
        // Every pose's size is multiplied by the model scale, so scale 3 triples width and height,
        // and scale 1 leaves the base size.
        return super.func_213305_a(pose).func_220313_a(this.getModelScale());
    }

    @Override
    public void func_213281_b(CompoundNBT nbt)
    {
        super.func_213281_b(nbt);
        // Uses a fixed key that the read method checks for; a satellite without an owner writes
        // nothing.
        if(this.ownerId != null) nbt.func_186854_a("OwnerUUID", this.ownerId);
    }

    @Override
    public void func_70037_a(CompoundNBT nbt)
    {
        super.func_70037_a(nbt);
        // Leaves the cached entity null, so getOwner resolves it later.
        if(nbt.func_74764_b("OwnerUUID")) this.ownerId = nbt.func_186857_a("OwnerUUID");
        // Reapplies the subclass stats on each server load. This also resets health to the maximum
        // after super has restored the saved health.
        if(!this.field_70170_p.field_72995_K) this.applySatelliteStats();
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer)
    {
        // Writes a presence flag before the UUID; readSpawnData must read in the same order or the
        // bytes are misread.
        buffer.writeBoolean(this.ownerId != null);
        if(this.ownerId != null) buffer.func_179252_a(this.ownerId);
    }

    @Override
    public void readSpawnData(PacketBuffer buffer)
    {
        if(buffer.readBoolean()) this.ownerId = buffer.func_179253_g();
    }

    @Override
    public IPacket<?> func_213297_N()
    {
        // Forge's spawning packet is the path that delivers writeSpawnData to the client, so
        // client-side satellites learn their owner UUID.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected boolean func_225511_J_()
    {
        return false;
    }

    public void setupFromSpawnEgg(LivingEntity owner)
    {
        this.setOwner(owner);
        this.applySatelliteStats();
        // Applies only when the navigator is ground-based; other navigators are left unchanged.
        if(this.func_70661_as() instanceof GroundPathNavigator)
            ((GroundPathNavigator)this.func_70661_as()).func_179688_b(true);
    }

    /**
     * Each subclass supplies fixed values here, which applySatelliteStats and the size override
     * read.
     */
    public abstract String getSatelliteName();
    public abstract float getModelScale();
    public abstract double getSatelliteHealth();
    public abstract double getSatelliteDamage();
    public abstract double getSatelliteSpeed();
    public abstract double getSatelliteArmor();
    public abstract double getSatelliteKnockbackResistance();
    public abstract ResourceLocation getTexture();

    // Walks the satellite back to its owner, teleporting it when it is too far away
    private static class SatelliteReturnToOwnerGoal extends Goal
    {
        private final NomiSatelliteBaseEntity satellite;
        private final double speed;
        /**
         * Distance at which returning starts, compared squared, so 28 becomes 784.
         */
        private final double maxDistance;
        /**
         * Beyond this distance the satellite teleports instead of pathing; 96 squared is 9216.
         */
        private final double teleportDistance;

        private SatelliteReturnToOwnerGoal(NomiSatelliteBaseEntity satellite, double speed, double maxDistance, double teleportDistance)
        {
            this.satellite = satellite;
            this.speed = speed;
            this.maxDistance = maxDistance;
            this.teleportDistance = teleportDistance;
            // Claims only movement, so looking goals can still run alongside it.
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean func_75250_a()
        {
            LivingEntity owner = this.satellite.getOwner();
            if(owner == null || !owner.func_70089_S()) return false;
            return this.satellite.func_70068_e(owner) > this.maxDistance * this.maxDistance;
        }

        @Override
        public boolean func_75253_b()
        {
            LivingEntity owner = this.satellite.getOwner();
            if(owner == null || !owner.func_70089_S()) return false;
            // Keeps running until the satellite is within 16 blocks (256 squared). With the
            // defaults it starts beyond 28 and stops under 16, so it does not toggle on and off at
            // a single distance.
            return this.satellite.func_70068_e(owner) > 256.0D;
        }

        @Override
        public void func_75246_d()
        {
            LivingEntity owner = this.satellite.getOwner();
            if(owner == null) return;
            // Runs each tick while the goal is active. Beyond teleportDistance it jumps to the
            // owner's exact position; otherwise it re-paths toward the owner at the return speed.
            if(this.satellite.func_70068_e(owner) > this.teleportDistance * this.teleportDistance)
                this.satellite.func_70634_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_());
            else
                this.satellite.func_70661_as().func_75497_a(owner, this.speed);
        }
    }
}
