package net.talsario.cartaddon.entities.mobs.ability;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.entities.mobs.bandits.AbstractBanditEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity;

/**
 * Base of the mod's player clones (LotStiffenCloneEntity, PhantomCloneEntity): a PikaCloneEntity
 * without Yasakani no Magatama and without experience drops. It belongs to an owner, takes the
 * owner's faction, fights the owner's enemies, takes commands from it, cannot be hurt by it and
 * disappears when the owner is gone or after maxAliveTicks. The subclasses add their own setup in
 * their (World, LivingEntity) constructors. setUseOwnerTexture makes the renderers draw the
 * owner's skin.
 */
public class CartCloneEntity extends PikaCloneEntity {

    private boolean useOwnerTexture;

    public CartCloneEntity(EntityType<? extends CartCloneEntity> pType, World pLevel) {
        super(pType, pLevel);
        // Clones drop no experience.
        this.field_70728_aV = 0;
    }

    /**
     * PikaCloneEntity's goals without its Yasakani no Magatama.
     */
    @Override
    protected void func_184651_r() {
        CommandAbility.addCommandGoals(this);
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, false));
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractMarineEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractPirateEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractBanditEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        nbt.func_74757_a("useOwnerTexture", this.useOwnerTexture);
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        this.useOwnerTexture = nbt.func_74767_n("useOwnerTexture");
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        super.writeSpawnData(buffer);
        buffer.writeBoolean(this.useOwnerTexture);
    }

    @Override
    public void readSpawnData(PacketBuffer additionalData) {
        super.readSpawnData(additionalData);
        this.useOwnerTexture = additionalData.readBoolean();
    }

    /**
     * Makes the renderers draw the owner's skin on this clone.
     */
    public void setUseOwnerTexture() { this.useOwnerTexture = true; }

    public boolean isUsingOwnerTexture() { return this.useOwnerTexture; }
}
