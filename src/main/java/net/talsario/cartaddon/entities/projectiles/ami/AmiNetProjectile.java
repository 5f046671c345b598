/*
 * Entity for a thrown Ami net that carries its net type, a one-shot hit flag and any cage
 * positions. On the server, each tick after the parent's tick, it searches a grown box around
 * itself for a living target other than the thrower. The first match goes to the same hit routine
 * the entity-impact event uses, while a block impact only removes the net. handleAmiHit sets the
 * flag before any effect, so each net processes one target and then removes itself. The type and
 * flag go into spawn data and are read back in the same order.
 */
package net.talsario.cartaddon.entities.projectiles.ami;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class AmiNetProjectile extends AbilityProjectileEntity {

    /**
     * Defaults to NORMAL so nets built by the registry constructor still have a type.
     */
    private AmiNetType amiNetType = AmiNetType.NORMAL;
    /**
     * Stays null unless a METAL net fully catches; this class only stores it for getCageBlocks.
     */
    private List<BlockPos> cageBlocks;
    /**
     * Stops the tick scan and the impact event from both handling the same net.
     */
    private boolean alreadyHit = false;

    /**
     * Used by the registered entity factory; keeps the field defaults.
     */
    public AmiNetProjectile(EntityType type, World world) {
        super(type, world);
    }

    @SuppressWarnings("null")
    public AmiNetProjectile(World world, LivingEntity thrower, AbilityCore<?> ability, AmiNetType type) {
        super(AmiProjectiles.AMI_NET.get(), world, thrower, ability);
        this.amiNetType = type != null ? type : AmiNetType.NORMAL;
        this.setMaxLife(80);
        this.setDamage(1.0F);
        this.setEntityCollisionSize(2.0D, 2.0D, 2.0D);
        // Entity impacts share handleAmiHit with the tick scan; block impacts remove the net
        // without applying anything.
        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpact;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) hit -> this.func_70106_y();
    }

    @SuppressWarnings("null")
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Client worlds, dead nets and nets that already hit skip the scan.
        if (this.field_70170_p.field_72995_K || !this.func_70089_S() || this.alreadyHit) {
            return;
        }

        // Grown by 0.85 on each axis so targets near the net are found before the parent's own
        // collision fires.
        AxisAlignedBB hitBox = this.func_174813_aQ().func_72314_b(0.85D, 0.85D, 0.85D);
        List<LivingEntity> targets = this.field_70170_p.func_175647_a(LivingEntity.class, hitBox, this::canAmiHit);
        if (!targets.isEmpty()) {
            // Only the first listed target is handled, since the hit removes the net.
            this.handleAmiHit(targets.get(0));
        }
    }

    @SuppressWarnings("null")
    private boolean canAmiHit(LivingEntity target) {
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        LivingEntity thrower = this.getThrower();
        // The thrower is excluded by comparing func_110124_au values.
        if (thrower != null && target.func_110124_au().equals(thrower.func_110124_au())) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("null")
    private void onEntityImpact(LivingEntity target) {
        this.handleAmiHit(target);
    }

    @SuppressWarnings("null")
    private void handleAmiHit(LivingEntity target) {
        if (this.alreadyHit) {
            return;
        }
        if (target == null || !target.func_70089_S()) {
            return;
        }
        LivingEntity thrower = this.getThrower();
        if (thrower != null && target.func_110124_au().equals(thrower.func_110124_au())) {
            return;
        }
        // Set before the blocking check, so a blocked net is also used up.
        this.alreadyHit = true;
        // A blocked hit removes the net without any effect or cage.
        if (AbilityHelper.isLogiaBlocking(this, target) || AbilityHelper.isShieldBlocking(target)) {
            this.func_70106_y();
            return;
        }

        boolean fullyCaught = AmiNetHelper.applyNetOnHit(thrower, target, this.amiNetType);
        // A cage is built only when a METAL net fully catches.
        if (fullyCaught && this.amiNetType == AmiNetType.METAL) {
            this.cageBlocks = AmiNetHelper.createAmiCage(thrower, target, Blocks.field_150411_aY);
        }
        this.func_70106_y();
    }

    public AmiNetType getAmiNetType() {
        return this.amiNetType;
    }

    public void setAmiNetType(AmiNetType type) {
        this.amiNetType = type != null ? type : AmiNetType.NORMAL;
    }

    @Nullable
    public List<BlockPos> getCageBlocks() {
        return this.cageBlocks;
    }

    @SuppressWarnings("null")
    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        super.writeSpawnData(buffer);
        // Written as an ordinal; readSpawnData must read fields in this same order.
        buffer.writeInt(this.amiNetType.ordinal());
        buffer.writeBoolean(this.alreadyHit);
    }

    @SuppressWarnings("null")
    @Override
    public void readSpawnData(PacketBuffer buffer) {
        super.readSpawnData(buffer);
        // byId turns a bad ordinal into NORMAL instead of throwing.
        this.amiNetType = AmiNetType.byId(buffer.readInt());
        this.alreadyHit = buffer.readBoolean();
    }
}
