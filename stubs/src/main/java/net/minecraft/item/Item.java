// Stand-in for net.minecraft.item.Item (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item implements IItemProvider, IForgeRegistryEntry<Item>
{
    private static final Map<String, Item> BY_NAME = new HashMap<>();
    // The ids under which a held weapon's own damage and speed go on its holder.
    protected static final UUID ATTACK_DAMAGE_MODIFIER = UUID.nameUUIDFromBytes("item.attack_damage".getBytes(StandardCharsets.UTF_8));
    protected static final UUID ATTACK_SPEED_MODIFIER = UUID.nameUUIDFromBytes("item.attack_speed".getBytes(StandardCharsets.UTF_8));

    private final ItemGroup group;
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    private final Food food;
    private final boolean fireResistant;
    private ResourceLocation registryName;

    public Item(Item.Properties properties)
    {
        this.group = properties.group;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.food = properties.food;
        this.fireResistant = properties.fireResistant;
    }

    static Item fromProvider(IItemProvider provider)
    {
        if (provider instanceof Item)
            return (Item) provider;
        if (provider instanceof Block)
            return ((Block) provider).func_199767_j();
        return null;
    }

    static Item byName(String name)
    {
        return BY_NAME.get(name);
    }

    public Item func_199767_j()
    {
        return this;
    }

    @Override
    public final Item setRegistryName(ResourceLocation name)
    {
        this.registryName = name;
        BY_NAME.put(name.toString(), this);
        return this;
    }

    public final Item setRegistryName(String modid, String name)
    {
        return this.setRegistryName(new ResourceLocation(modid, name));
    }

    @Nullable
    @Override
    public final ResourceLocation getRegistryName()
    {
        return this.registryName;
    }

    @Override
    public final Class<Item> getRegistryType()
    {
        return Item.class;
    }

    public ItemStack func_190903_i()
    {
        return new ItemStack(this);
    }

    public boolean func_206844_a(ITag<Item> tag)
    {
        return tag != null && tag.func_230235_a_(this);
    }

    public int func_77639_j()
    {
        return this.maxStackSize;
    }

    public int getItemStackLimit(ItemStack stack)
    {
        return this.func_77639_j();
    }

    public int func_77612_l()
    {
        return this.maxDamage;
    }

    public boolean func_219971_r()
    {
        return this.food != null;
    }

    @Nullable
    public Food func_219967_s()
    {
        return this.food;
    }

    /**
     * Enchantment does not raise the rarity here, as it does in the game.
     */
    public Rarity func_77613_e(ItemStack stack)
    {
        return this.rarity;
    }

    /**
     * Plain text of toString here, where the game gives a translated name from the item's key.
     */
    public ITextComponent func_200295_i(ItemStack stack)
    {
        return new StringTextComponent(this.toString());
    }

    /** The modifiers the item itself gives while in the slot; none for a plain item. */
    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot)
    {
        return HashMultimap.create();
    }

    /** A weapon's own attack damage and speed, for the main hand. */
    protected static Multimap<Attribute, AttributeModifier> weaponModifiers(EquipmentSlotType slot, double damage, double speed)
    {
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        if (slot == EquipmentSlotType.MAINHAND)
        {
            modifiers.put(Attributes.field_233823_f_, new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Weapon modifier", damage, AttributeModifier.Operation.ADDITION));
            modifiers.put(Attributes.field_233825_h_, new AttributeModifier(ATTACK_SPEED_MODIFIER, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
        }
        return modifiers;
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        // Food starts being eaten even when the player is full; the game fails unless the player
        // can eat.
        if (this.func_219971_r())
        {
            player.func_184598_c(hand);
            return ActionResult.func_226249_b_(stack);
        }
        return ActionResult.func_226250_c_(stack);
    }

    public ActionResultType func_195939_a(ItemUseContext context)
    {
        return ActionResultType.PASS;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity)
    {
        if (!this.func_219971_r())
            return stack;
        if (entity instanceof PlayerEntity)
            return ((PlayerEntity) entity).func_213357_a(world, stack);
        stack.func_190918_g(1);
        return stack;
    }

    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft)
    {
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
    }

    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        return false;
    }

    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity player, LivingEntity target, Hand hand)
    {
        return ActionResultType.PASS;
    }

    public void func_77622_d(ItemStack stack, World world, PlayerEntity player)
    {
    }

    public int func_77626_a(ItemStack stack)
    {
        // Always 32 for food; the game uses 16 for fast-eating food.
        return this.func_219971_r() ? 32 : 0;
    }

    public UseAction func_77661_b(ItemStack stack)
    {
        return this.func_219971_r() ? UseAction.EAT : UseAction.NONE;
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag)
    {
    }

    public boolean func_77616_k(ItemStack stack)
    {
        return this.func_77639_j() == 1 && this.func_77612_l() > 0;
    }

    public int func_77619_b()
    {
        return 0;
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt)
    {
        return null;
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book)
    {
        return true;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        return enchantment.field_77351_y != null && enchantment.field_77351_y.func_77557_a(stack.func_77973_b());
    }

    public int getBurnTime(ItemStack stack, @Nullable IRecipeType<?> recipeType)
    {
        return -1;
    }

    /**
     * Always false here, and getContainerItem always gives the empty stack; the game reports the
     * item's crafting remainder, such as the bucket left by a milk bucket.
     */
    public boolean hasContainerItem(ItemStack stack)
    {
        return false;
    }

    public ItemStack getContainerItem(ItemStack stack)
    {
        return ItemStack.field_190927_a;
    }

    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity)
    {
        return false;
    }

    public int getDamage(ItemStack stack)
    {
        return stack.func_77952_i();
    }

    @Nullable
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlotType slot, A defaultModel)
    {
        return null;
    }

    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type)
    {
        return null;
    }

    public void onArmorTick(ItemStack stack, World world, PlayerEntity player)
    {
    }

    /**
     * Reach is fixed at five blocks here; Forge reads it from the player's reach attribute.
     */
    protected static BlockRayTraceResult func_219968_a(World world, PlayerEntity player, RayTraceContext.FluidMode fluidMode)
    {
        Vector3d start = player.func_174824_e(1.0F);
        Vector3d end = start.func_178787_e(player.func_70676_i(1.0F).func_186678_a(5.0D));
        return world.func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
    }

    @Override
    public String toString()
    {
        return this.registryName == null ? super.toString() : this.registryName.toString();
    }

    public static class Properties
    {
        private ItemGroup group;
        private int maxStackSize = 64;
        private int maxDamage;
        private Rarity rarity = Rarity.COMMON;
        private Food food;
        private boolean fireResistant;

        public Item.Properties func_200916_a(ItemGroup group)
        {
            this.group = group;
            return this;
        }

        /**
         * No check here; the game throws when a damage limit is already set.
         */
        public Item.Properties func_200917_a(int maxStackSize)
        {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Item.Properties func_200918_c(int maxDamage)
        {
            return this.maxDamage == 0 ? this.func_200915_b(maxDamage) : this;
        }

        public Item.Properties func_200915_b(int maxDamage)
        {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Item.Properties func_208103_a(Rarity rarity)
        {
            this.rarity = rarity;
            return this;
        }

        public Item.Properties func_221540_a(Food food)
        {
            this.food = food;
            return this;
        }

        public Item.Properties func_234689_a_()
        {
            this.fireResistant = true;
            return this;
        }
    }
}
