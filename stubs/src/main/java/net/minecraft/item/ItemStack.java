// Stand-in for net.minecraft.item.ItemStack (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack extends CapabilityProvider<ItemStack>
{
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private CompoundNBT tag;
    private ITextComponent displayName;
    @Nullable
    private ICapabilityProvider itemCapabilities;

    public ItemStack(IItemProvider provider)
    {
        this(provider, 1);
    }

    public ItemStack(IItemProvider provider, int count)
    {
        super(ItemStack.class);
        this.item = Item.fromProvider(provider);
        this.count = count;
        if (this.item != null)
        {
            this.itemCapabilities = this.item.initCapabilities(this, null);
            this.gatherCapabilities();
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side)
    {
        if (this.itemCapabilities != null)
        {
            LazyOptional<T> own = this.itemCapabilities.getCapability(cap, side);
            if (own.isPresent())
                return own;
        }
        return super.getCapability(cap, side);
    }

    public ItemStack(IItemProvider provider, int count, CompoundNBT tag)
    {
        this(provider, count);
        this.tag = tag;
    }

    public boolean func_190926_b()
    {
        return this == field_190927_a || this.item == null || this.item == Items.field_190931_a || this.count <= 0;
    }

    public boolean isEmpty()
    {
        return this.func_190926_b();
    }

    public int func_77988_m()
    {
        return this.func_77973_b().func_77626_a(this);
    }

    // The item's own modifiers for the slot, as Forge's ItemAttributeModifierEvent leaves them.
    public Multimap<Attribute, AttributeModifier> func_111283_C(EquipmentSlotType slot)
    {
        if (this.func_190926_b())
            return HashMultimap.create();
        // Modifiers stored in the stack's AttributeModifiers tag are ignored here; the game uses
        // them in place of the item's.
        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(this, slot, this.item.func_111205_h(slot));
        MinecraftForge.EVENT_BUS.post(event);
        return event.getModifiers();
    }

    public Item func_77973_b()
    {
        return this.func_190926_b() ? Items.field_190931_a : this.item;
    }

    public Item getItem()
    {
        return this.func_77973_b();
    }

    public int func_190916_E()
    {
        return this.func_190926_b() ? 0 : this.count;
    }

    public int getCount()
    {
        return this.func_190916_E();
    }

    public void func_190920_e(int count)
    {
        if (this != field_190927_a)
            this.count = count;
    }

    public void func_190917_f(int amount)
    {
        this.func_190920_e(this.count + amount);
    }

    public void func_190918_g(int amount)
    {
        this.func_190917_f(-amount);
    }

    public void shrink(int amount)
    {
        this.func_190918_g(amount);
    }

    public ItemStack func_77979_a(int amount)
    {
        int taken = Math.min(amount, this.func_190916_E());
        ItemStack split = this.func_77946_l();
        split.func_190920_e(taken);
        this.func_190918_g(taken);
        return split;
    }

    public ItemStack func_77946_l()
    {
        if (this.func_190926_b())
            return field_190927_a;
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.damage = this.damage;
        copy.displayName = this.displayName;
        if (this.tag != null)
            copy.tag = this.tag.func_74737_b();
        return copy;
    }

    public int func_77976_d()
    {
        return this.item == null ? 64 : this.item.getItemStackLimit(this);
    }

    /**
     * An Unbreakable tag is ignored here; the game then treats the stack as not damageable.
     */
    public boolean func_77984_f()
    {
        return this.item != null && this.item.func_77612_l() > 0;
    }

    public int func_77958_k()
    {
        return this.item == null ? 0 : this.item.func_77612_l();
    }

    public int func_77952_i()
    {
        return this.damage;
    }

    public void func_196085_b(int damage)
    {
        this.damage = Math.max(0, damage);
    }

    public boolean func_77951_h()
    {
        return this.func_77984_f() && this.damage > 0;
    }

    /**
     * Unlike the game, there is no Unbreaking roll and no creative or client-side exemption, so
     * every point counts.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken)
    {
        if (!this.func_77984_f() || amount <= 0)
            return;
        this.damage += amount;
        if (this.damage >= this.func_77958_k())
        {
            if (onBroken != null)
                onBroken.accept(entity);
            this.func_190918_g(1);
            this.damage = 0;
        }
    }

    public <T extends LivingEntity> void damageItem(int amount, T entity, Consumer<T> onBroken)
    {
        this.func_222118_a(amount, entity, onBroken);
    }

    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken)
    {
        this.func_222118_a(amount, entity, onBroken);
    }

    public boolean func_77942_o()
    {
        return this.tag != null;
    }

    public CompoundNBT func_77978_p()
    {
        return this.tag;
    }

    public CompoundNBT func_196082_o()
    {
        if (this.tag == null)
            this.tag = new CompoundNBT();
        return this.tag;
    }

    public CompoundNBT func_190925_c(String key)
    {
        CompoundNBT root = this.func_196082_o();
        if (!root.func_150297_b(key, 10))
            root.func_218657_a(key, new CompoundNBT());
        return root.func_74775_l(key);
    }

    public void func_77982_d(CompoundNBT tag)
    {
        this.tag = tag;
    }

    public boolean func_77948_v()
    {
        return this.tag != null && this.tag.func_150297_b("Enchantments", 9) && !this.tag.func_150295_c("Enchantments", 10).isEmpty();
    }

    public Rarity func_77953_t()
    {
        return this.item == null ? Rarity.COMMON : this.item.func_77613_e(this);
    }

    public ITextComponent func_200301_q()
    {
        if (this.displayName != null)
            return this.displayName;
        return this.item == null ? new StringTextComponent("Air") : this.item.func_200295_i(this);
    }

    /**
     * Kept in a field, not written to the tag, so saving drops it; the game stores the name under
     * the display tag.
     */
    public ItemStack func_200302_a(ITextComponent name)
    {
        this.displayName = name;
        return this;
    }

    // The tooltip a client shows for the stack: its name, the item's own lines, then what Forge's ItemTooltipEvent adds.
    public List<ITextComponent> func_82840_a(@Nullable PlayerEntity player, ITooltipFlag flag)
    {
        // The game also adds enchantment, attribute and advanced lines, which are left out here.
        List<ITextComponent> lines = new ArrayList<>();
        lines.add(this.func_200301_q());
        if (!this.func_190926_b())
            this.item.func_77624_a(this, player != null ? player.field_70170_p : null, lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    public ITextComponent func_151000_E()
    {
        // The game wraps the name in brackets, coloured by rarity, with a hover tooltip.
        return this.func_200301_q();
    }

    public CompoundNBT func_77955_b(CompoundNBT nbt)
    {
        Item it = this.func_77973_b();
        nbt.func_74778_a("id", it.getRegistryName() == null ? "minecraft:air" : it.getRegistryName().toString());
        nbt.func_74774_a("Count", (byte) this.func_190916_E());
        // Damage sits in its own field and a top-level Damage entry; the game keeps it inside the
        // tag.
        nbt.func_74768_a("Damage", this.damage);
        if (this.tag != null)
            nbt.func_218657_a("tag", this.tag.func_74737_b());
        return nbt;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt)
    {
        Item it = Item.byName(nbt.func_74779_i("id"));
        if (it == null || nbt.func_74771_c("Count") <= 0)
            return field_190927_a;
        ItemStack stack = new ItemStack(it, nbt.func_74771_c("Count"));
        stack.damage = nbt.func_74762_e("Damage");
        if (nbt.func_150297_b("tag", 10))
            stack.tag = nbt.func_74775_l("tag").func_74737_b();
        return stack;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b)
    {
        return a.func_77973_b() == b.func_77973_b();
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b)
    {
        if (a.func_190926_b() && b.func_190926_b())
            return true;
        if (a.func_190926_b() || b.func_190926_b())
            return false;
        return Objects.equals(a.tag, b.tag);
    }

    @Override
    public String toString()
    {
        return this.func_190916_E() + " " + this.func_77973_b();
    }
}
