// Stand-in for net.minecraft.entity.player.PlayerEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Direction;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public abstract class PlayerEntity extends LivingEntity
{
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerInventory inventory = this.field_71071_by;
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public final PlayerContainer field_71069_bz;
    public Container field_71070_bA;
    private final GameProfile gameProfile;
    private final FoodStats foodStats = new FoodStats();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final List<ITextComponent> chatMessages = new ArrayList<>();
    private final List<ITextComponent> statusMessages = new ArrayList<>();
    @Nullable
    private Pose forcedPose;

    public PlayerEntity(World world, BlockPos pos, float yaw, GameProfile profile)
    {
        super(EntityType.field_200729_aH, world);
        this.func_184221_a(profile.getId());
        this.gameProfile = profile;
        this.field_71069_bz = new PlayerContainer();
        this.field_71070_bA = this.field_71069_bz;
        this.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, 0.0F);
    }

    // Forge gives players its reach distance and the host mod its own attributes.
    public static AttributeModifierMap.MutableAttribute func_234570_el_()
    {
        // The game's player also registers luck here, and its movement speed is the float 0.1
        // widened to double rather than exactly 0.1.
        AttributeModifierMap.MutableAttribute map = LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1.0D).func_233815_a_(Attributes.field_233821_d_, 0.1D).func_233814_a_(Attributes.field_233825_h_).func_233814_a_(ForgeMod.REACH_DISTANCE.get());
        for (RegistryObject<Attribute> attribute : Arrays.asList(ModAttributes.ATTACK_RANGE, ModAttributes.DAMAGE_REDUCTION, ModAttributes.FALL_RESISTANCE, ModAttributes.FAUX_PROTECTION, ModAttributes.GCD, ModAttributes.JUMP_HEIGHT, ModAttributes.MINING_SPEED, ModAttributes.PUNCH_DAMAGE, ModAttributes.REGEN_RATE, ModAttributes.STEP_HEIGHT, ModAttributes.TOUGHNESS))
            map.func_233814_a_(attribute.get());
        return map;
    }

    @Override
    public ITextComponent func_200200_C_()
    {
        return new StringTextComponent(this.gameProfile.getName());
    }

    @Override
    public boolean func_180431_b(DamageSource source)
    {
        return super.func_180431_b(source) || this.field_71075_bZ.field_75098_d && !source.func_180136_u();
    }

    public GameProfile func_146103_bH()
    {
        return this.gameProfile;
    }

    public FoodStats func_71024_bL()
    {
        return this.foodStats;
    }

    public CooldownTracker func_184811_cZ()
    {
        return this.cooldownTracker;
    }

    public boolean func_184812_l_()
    {
        return this.field_71075_bZ.field_75098_d;
    }

    public void func_71016_p()
    {
    }

    public void setForcedPose(@Nullable Pose pose)
    {
        this.forcedPose = pose;
    }

    @Nullable
    public Pose getForcedPose()
    {
        return this.forcedPose;
    }

    // ---- messages, kept in order so a run can read them ----

    @Override
    public void func_145747_a(ITextComponent message, UUID sender)
    {
        // Messages are kept rather than sent to the client as in the game. The status variant
        // below also ignores actionBar.
        this.chatMessages.add(message);
    }

    public void func_146105_b(ITextComponent message, boolean actionBar)
    {
        this.statusMessages.add(message);
    }

    public List<ITextComponent> getChatMessages()
    {
        return this.chatMessages;
    }

    public List<ITextComponent> getStatusMessages()
    {
        return this.statusMessages;
    }

    // ---- stats ----

    public void func_71029_a(Stat<?> stat)
    {
        this.stats.merge(stat, 1, Integer::sum);
    }

    // ---- items: the hands and armor are the inventory's slots ----

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot)
    {
        switch (slot)
        {
            case MAINHAND:
                return this.field_71071_by.field_70461_c >= 0 && this.field_71071_by.field_70461_c < 9 ? this.field_71071_by.field_70462_a.get(this.field_71071_by.field_70461_c) : ItemStack.field_190927_a;
            case OFFHAND:
                return this.field_71071_by.field_184439_c.get(0);
            default:
                return this.field_71071_by.field_70460_b.get(armorIndex(slot));
        }
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack)
    {
        switch (slot)
        {
            case MAINHAND:
                this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
                break;
            case OFFHAND:
                this.field_71071_by.field_184439_c.set(0, stack);
                break;
            default:
                this.field_71071_by.field_70460_b.set(armorIndex(slot), stack);
        }
    }

    private static int armorIndex(EquipmentSlotType slot)
    {
        switch (slot)
        {
            case FEET: return 0;
            case LEGS: return 1;
            case CHEST: return 2;
            default: return 3;
        }
    }

    public boolean func_191521_c(ItemStack stack)
    {
        return this.field_71071_by.func_70441_a(stack);
    }

    @Nullable
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem)
    {
        if (stack.func_190926_b())
            return null;
        // The game also gives a 40-tick pickup delay, a throw motion and, with traceItem, the
        // thrower. Here traceItem is ignored.
        ItemEntity item = new ItemEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226280_cw_() - 0.3D, this.func_226281_cx_(), stack);
        if (!this.field_70170_p.field_72995_K)
            this.field_70170_p.func_217376_c(item);
        return item;
    }

    public ItemStack func_213357_a(World world, ItemStack food)
    {
        // Eating here plays no sound and applies no food potion effects, unlike the game.
        this.foodStats.func_221410_a(food.func_77973_b(), food);
        if (!this.func_184812_l_())
            food.func_190918_g(1);
        return food;
    }

    // The arrows the bow would shoot: off hand, main hand, then the inventory; empty when there is none.
    public ItemStack func_213356_f(ItemStack shootable)
    {
        // shootable is ignored and only arrows count. In the game the weapon decides its ammo, so
        // a crossbow also takes fireworks.
        java.util.function.Predicate<ItemStack> ammo = s -> s.func_77973_b() instanceof net.minecraft.item.ArrowItem;
        if (ammo.test(this.func_184592_cb()))
            return this.func_184592_cb();
        if (ammo.test(this.func_184614_ca()))
            return this.func_184614_ca();
        for (int i = 0; i < this.field_71071_by.func_70302_i_(); i++)
        {
            ItemStack stack = this.field_71071_by.func_70301_a(i);
            if (ammo.test(stack))
                return stack;
        }
        return this.func_184812_l_() ? new ItemStack(net.minecraft.item.Items.field_151032_g) : ItemStack.field_190927_a;
    }

    public boolean func_175151_a(BlockPos pos, Direction facing, ItemStack stack)
    {
        // Always true. The game refuses players who may not edit blocks.
        return true;
    }

    /**
     * The player's right click on an entity: Forge's EntityInteract (a cancel answers with its
     * cancellation result), then the entity's own interaction; when that takes nothing, the held
     * item's use on a living target. A creative player keeps the count.
     */
    public ActionResultType func_190775_a(Entity entity, Hand hand)
    {
        ItemStack stack = this.func_184586_b(hand);
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity, stack, this.field_70170_p);
        // The game also handles spectators first and fires Forge's destroy-item event for a
        // used-up stack. Neither happens here.
        if (MinecraftForge.EVENT_BUS.post(event))
            return event.getCancellationResult();
        ItemStack before = stack.func_77946_l();
        ActionResultType result = entity.func_184230_a(this, hand);
        if (result.func_226246_a_())
        {
            if (this.func_184812_l_() && stack == this.func_184586_b(hand) && stack.func_190916_E() < before.func_190916_E())
                stack.func_190920_e(before.func_190916_E());
            return result;
        }
        if (!stack.func_190926_b() && entity instanceof LivingEntity)
        {
            if (this.func_184812_l_())
                stack = before;
            result = stack.func_77973_b().func_111207_a(stack, this, (LivingEntity) entity, hand);
            if (result.func_226246_a_())
            {
                if (stack.func_190926_b() && !this.func_184812_l_())
                    this.func_184611_a(hand, ItemStack.field_190927_a);
                return result;
            }
        }
        return ActionResultType.PASS;
    }

    /**
     * The player's melee hit: Forge's AttackEntityEvent (a cancel stops the hit), then the target
     * is hurt by the player's attack damage through the player's damage source; a hurt living
     * target is handed to the held item's hit.
     */
    public void func_71059_n(Entity target)
    {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)))
            return;
        // The raw attribute is dealt. The cooldown, enchantments, crits, sweeping, knockback, fire
        // aspect and exhaustion of the game's attack play no part.
        float damage = (float) this.func_233637_b_(Attributes.field_233823_f_);
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage))
        {
            this.func_130011_c(target);
            ItemStack held = this.func_184614_ca();
            if (!held.func_190926_b() && target instanceof LivingEntity)
                held.func_77973_b().func_77644_a(held, (LivingEntity) target, this);
        }
    }

    // A dead player stays in the world (until it respawns); only its death time counts.
    @Override
    protected void func_70609_aI()
    {
        this.field_70725_aQ++;
    }

    // The tick runs between Forge's player tick START and END, on the world's side.
    @Override
    public void func_70071_h_()
    {
        LogicalSide side = this.field_70170_p.field_72995_K ? LogicalSide.CLIENT : LogicalSide.SERVER;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(side, TickEvent.Phase.START, this));
        // The game's tick also runs hunger, sleep, pose updates and the closing of a container the
        // player can no longer use. None of that happens here.
        super.func_70071_h_();
        this.cooldownTracker.func_185144_a();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(side, TickEvent.Phase.END, this));
    }

    @Override
    public void func_70636_d()
    {
        // The game's living tick also regenerates on peaceful, picks up nearby items and updates
        // flying speed. None of that happens here.
        this.field_71071_by.func_70429_k();
        super.func_70636_d();
    }
}
