// Stand-in for xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.events.abilities.AbilityProgressionEvents;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A devil fruit. Eating it (finishing its use) records the fruit in the eater's devil fruit data
 * and unlocks and equips each of its abilities that UnlockAbilityEvent lets through.
 */
public class AkumaNoMiItem extends Item
{
    private final String name;
    private final int tier;
    private final FruitType type;
    private AbilityCore<?>[] abilities;

    public AkumaNoMiItem(String name, int tier, FruitType type, AbilityCore<?>[] abilities)
    {
        super(new Item.Properties().func_200917_a(1));
        this.name = name;
        this.tier = tier;
        this.type = type;
        this.abilities = abilities;
    }

    public String getDevilFruitName()
    {
        return this.name;
    }

    public int getTier()
    {
        return this.tier;
    }

    public FruitType getType()
    {
        return this.type;
    }

    public AbilityCore<?>[] getAbilities()
    {
        return this.abilities;
    }

    public void setAbilities(AbilityCore<?>[] abilities)
    {
        this.abilities = abilities;
    }

    /**
     * Gives the fruit to the entity: records it and unlocks and equips its abilities.
     */
    public void eatFruit(LivingEntity entity)
    {
        ResourceLocation id = this.getRegistryName() != null ? this.getRegistryName() : new ResourceLocation("mineminenomi", WyHelper.getResourceName(this.name));
        DevilFruitCapability.get(entity).setDevilFruit(this, id);
        IAbilityData data = AbilityDataCapability.get(entity);
        if (this.abilities == null)
            return;
        for (AbilityCore<?> core : this.abilities)
        {
            if (core == null || !AbilityProgressionEvents.unlock(entity, core, true))
                continue;
            IAbility ability = core.createAbility();
            if (ability != null)
                data.addEquippedAbility(ability);
        }
        if (entity instanceof PlayerEntity)
            AbilityProgressionEvents.checkAllForNewUnlocks((PlayerEntity) entity);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(player.func_184586_b(hand));
    }

    @Override
    public UseAction func_77661_b(ItemStack stack)
    {
        return UseAction.EAT;
    }

    @Override
    public int func_77626_a(ItemStack stack)
    {
        return 32;
    }

    /**
     * A fruit user cannot take a second fruit: the fruit is refused, not eaten, and the eater keeps
     * the first one and its abilities.
     */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity)
    {
        if (DevilFruitCapability.get(entity).hasAnyDevilFruit())
            return stack;
        if (!world.field_72995_K)
            this.eatFruit(entity);
        stack.func_190918_g(1);
        return stack;
    }
}
