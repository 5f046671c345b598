/*
 * Adds a large rideable animal on top of OPEntity. A synced boolean records the saddle: it is
 * registered with the entity data, set by the interaction handler, and saved and loaded so it
 * survives reloads. Interaction works in two steps: first a saddle is fitted, then a later
 * main-hand use mounts the player. While ridden, movement takes its heading from the first
 * passenger's look and its input from that passenger's strafe and forward values; otherwise its
 * goals drive it, and it attacks only after something hurts it.
 */
package net.talsario.cartaddon.entities.mobs.animals;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

/**
 * A giant bananawani, drawn five times the model size (BigBananawaniRenderer). It wanders and bites
 * back when hurt. A saddle used on it puts one on for good (drawn by the saddle layer), and a
 * saddled bananawani can be ridden and steered like the Bisu steed.
 */
public class BigBananawaniEntity extends OPEntity
{

    /**
     * Kept in synced entity data, so the client sees the same saddle state as the server.
     */
    private static final DataParameter<Boolean> SADDLED = EntityDataManager.func_187226_a(BigBananawaniEntity.class, DataSerializers.field_187198_h);

    public BigBananawaniEntity(EntityType type, World world)
    {
        super(type, world);
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // The key must get its default here, before isSaddled or setSaddled touches it, so a new
        // bananawani starts without a saddle.
        this.field_70180_af.func_187214_a(SADDLED, false);
    }

    @Override
    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        // The only target selector answers whoever hurt it, and no goal picks players on sight, so
        // this melee goal acts only after it takes damage.
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2D, true));
        this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 12.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
    }

    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 32.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D)
                .func_233815_a_(Attributes.field_233823_f_, 12.0D)
                .func_233815_a_(Attributes.field_233818_a_, 150.0D)
                .func_233815_a_(Attributes.field_233826_i_, 8.0D)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D);
    }

    public boolean isSaddled()
    {
        return this.field_70180_af.func_187225_a(SADDLED);
    }

    public void setSaddled(boolean saddled)
    {
        this.field_70180_af.func_187227_b(SADDLED, saddled);
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
    {
        ItemStack stack = player.func_184586_b(hand);

        // A saddle goes on an unsaddled bananawani and is used up, except in creative.
        if (!this.isSaddled() && stack.func_77973_b() == Items.field_151141_av)
        {
            if (!this.field_70170_p.field_72995_K)
            {
                this.setSaddled(true);
                if (!player.func_184812_l_())
                    stack.func_190918_g(1);
            }
            // Both sides report the click as handled, success on the client and consume on the
            // server, but only the server changes the saddle state.
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }

        // Only a saddled one can be mounted, and only with the main hand on the server.
        if (this.isSaddled() && !this.func_184207_aI() && hand == Hand.MAIN_HAND && !this.field_70170_p.field_72995_K)
        {
            this.func_70624_b(null);
            // Force is true, so the mount goes ahead even where a normal ride check would refuse.
            player.func_184205_a(this, true);
            return ActionResultType.CONSUME;
        }

        // Other items, the off hand, an already ridden bananawani, or the client half of a mount
        // click fall through here, which leaves the click to other handlers.
        return ActionResultType.PASS;
    }

    @Nullable
    @Override
    public Entity func_184179_bs()
    {
        // Only the first passenger steers.
        return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
    }

    @Override
    public void func_213352_e(Vector3d travelVector)
    {
        // When there is no living controller, for example after the rider gets off, the normal AI
        // movement runs unchanged.
        if (this.func_70089_S() && this.func_184179_bs() instanceof LivingEntity)
        {
            LivingEntity rider = (LivingEntity) this.func_184179_bs();

            // The body and head turn with the rider, so steering follows the rider's view.
            this.field_70177_z = rider.field_70177_z;
            // The previous yaw is set equal to the new yaw, so the client does not interpolate a
            // turn between frames.
            this.field_70126_B = this.field_70177_z;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70761_aq = this.field_70177_z;
            this.field_70759_as = this.field_70761_aq;

            float strafe = rider.field_70702_br;
            // For example, a forward input of -1.0 becomes -0.25 below, while positive input
            // passes unchanged.
            float forward = rider.field_191988_bg;
            // Backward input is cut to a quarter.
            if (forward <= 0.0F)
                forward *= 0.25F;

            // The move speed is read from the speed attribute on each tick, so changing that
            // attribute changes ridden speed; vertical input is passed through untouched.
            this.func_70659_e((float) this.func_233637_b_(Attributes.field_233821_d_));
            super.func_213352_e(new Vector3d(strafe, travelVector.field_72448_b, forward));
        }
        else
        {
            super.func_213352_e(travelVector);
        }
    }

    @Override
    public void func_213281_b(CompoundNBT nbt)
    {
        super.func_213281_b(nbt);
        // It is stored under the key "saddled", and the load below must use the same key.
        nbt.func_74757_a("saddled", this.isSaddled());
    }

    @Override
    public void func_70037_a(CompoundNBT nbt)
    {
        super.func_70037_a(nbt);
        // A save without this key loads as false, which leaves the entity unsaddled.
        this.setSaddled(nbt.func_74767_n("saddled"));
    }
}
