// Stand-in for net.minecraft.entity.MobEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity
{
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    protected MovementController field_70765_h;
    protected LookController field_70749_g;
    protected PathNavigator field_70699_by;
    private final EntitySenses senses;
    protected int field_70728_aV;
    @Nullable
    private LivingEntity attackTarget;
    private boolean persistenceRequired;
    private boolean noAI;
    private boolean leftHanded;

    protected MobEntity(EntityType<? extends MobEntity> type, World world)
    {
        super(type, world);
        this.field_70765_h = new MovementController(this);
        this.field_70749_g = new LookController(this);
        this.field_70699_by = this.func_175447_b(world);
        this.senses = new EntitySenses(this);
        if (world != null && !world.field_72995_K)
            this.func_184651_r();
    }

    public static AttributeModifierMap.MutableAttribute func_233666_p_()
    {
        return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233814_a_(Attributes.field_233824_g_);
    }

    protected void func_184651_r()
    {
    }

    protected PathNavigator func_175447_b(World world)
    {
        return new GroundPathNavigator(this, world);
    }

    public PathNavigator func_70661_as()
    {
        return this.field_70699_by;
    }

    public EntitySenses func_70635_at()
    {
        return this.senses;
    }

    @Nullable
    public LivingEntity func_70638_az()
    {
        return this.attackTarget;
    }

    public void func_70624_b(@Nullable LivingEntity target)
    {
        this.attackTarget = target;
    }

    public static EquipmentSlotType func_184640_d(ItemStack stack)
    {
        if (stack.func_77973_b() instanceof ArmorItem)
            return ((ArmorItem) stack.func_77973_b()).func_185083_B_();
        // Shields and elytra also fall to MAINHAND in this stub, unlike Minecraft, which gives a
        // shield OFFHAND and elytra CHEST.
        return EquipmentSlotType.MAINHAND;
    }

    public void func_110163_bv()
    {
        this.persistenceRequired = true;
    }

    protected boolean func_225511_J_()
    {
        return false;
    }

    public boolean func_213397_c(double distanceToClosestPlayer)
    {
        return true;
    }

    public boolean func_184652_a(PlayerEntity player)
    {
        // Always true in this stub, unlike Minecraft, which refuses a mob that is already leashed
        // or is hostile.
        return true;
    }

    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
    {
        return ActionResultType.PASS;
    }

    // A player's right click on the mob: the mob's own interaction.
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand)
    {
        // Goes straight to the mob's own handler, unlike Minecraft, which first deals with leads,
        // name tags and spawn eggs.
        return this.func_230254_b_(player, hand);
    }

    // The melee hit: attack damage (and knockback) from the attributes, through the target's hurt path.
    @Override
    public boolean func_70652_k(Entity target)
    {
        // Leaves out the enchantment damage bonus, fire aspect and shield disabling that
        // Minecraft's melee hit adds.
        float damage = this.func_110148_a(Attributes.field_233823_f_) != null ? (float) this.func_233637_b_(Attributes.field_233823_f_) : 2.0F;
        float knockback = this.func_110148_a(Attributes.field_233824_g_) != null ? (float) this.func_233637_b_(Attributes.field_233824_g_) : 0.0F;
        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hurt)
        {
            if (knockback > 0.0F && target instanceof LivingEntity)
            {
                ((LivingEntity) target).func_233627_a_(knockback * 0.5F, MathHelper.func_76126_a(this.field_70177_z * ((float) Math.PI / 180F)), -MathHelper.func_76134_b(this.field_70177_z * ((float) Math.PI / 180F)));
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
            }
            this.func_130011_c(target);
        }
        return hurt;
    }

    public boolean func_70781_l()
    {
        return !this.field_70699_by.func_75500_f();
    }

    public void func_184641_n(boolean leftHanded)
    {
        this.leftHanded = leftHanded;
    }

    @Override
    public HandSide func_184591_cq()
    {
        return this.leftHanded ? HandSide.LEFT : HandSide.RIGHT;
    }

    public void func_94061_f(boolean noAI)
    {
        this.noAI = noAI;
    }

    public int func_70646_bf()
    {
        return 40;
    }

    public int func_184649_cE()
    {
        return 10;
    }

    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag)
    {
        // Returns the data unchanged, unlike Minecraft, which also rolls left-handedness and a
        // follow-range bonus.
        return spawnData;
    }

    protected void func_70619_bc()
    {
    }

    @Override
    public void func_70636_d()
    {
        super.func_70636_d();
        if (!this.noAI && !this.func_233643_dh_() && this.field_70170_p != null && !this.field_70170_p.field_72995_K)
        {
            this.field_70715_bh.func_75774_a();
            this.field_70714_bg.func_75774_a();
            this.field_70699_by.func_75501_e();
            this.func_70619_bc();
        }
    }
}
