/*
 * Static helpers used by the mori abilities. They provide a fixed UUID under which the forest
 * cooldown bonus is added and removed, and a check for whether the entity stands in a forest or
 * jungle biome. They also check whether KinnikuMoriMoriAbility is equipped and continuous, and
 * strip capped numbers of potion effects and liquid items from an entity. No helper keeps state;
 * each reads the entity or world at the moment of the call.
 */
package net.talsario.cartaddon.abilities.mori;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BucketItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.play.server.SRemoveEntityEffectPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.biome.Biome;

import xyz.pixelatedw.mineminenomi.api.effects.IColorOverlayEffect;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MoriHelper
{
    /**
     * Key passed to addBonus and removeBonus by BokarinAbility and FlowerFieldAbility; a fixed key
     * is what lets each end event remove the bonus it added on an earlier use.
     */
    public static final UUID FOREST_COOLDOWN_BONUS = UUID.fromString("d164887f-f21b-4e6a-ac1f-28f52848eebe");

    @Deprecated
    public static int getReducedCooldown(LivingEntity player, int defaultValue)
    {
        // Only when isFruitBoosted holds, subtracts WyHelper.percentage(20, defaultValue) from the
        // value and truncates the result to int; otherwise the value is returned unchanged.
        return isFruitBoosted(player) ? (int)((double)defaultValue - WyHelper.percentage(20, defaultValue)) : defaultValue;
    }
    public static boolean isFruitBoosted(LivingEntity player)
    {
        // Reads the biome category at the entity's current block position, so the result changes
        // as the entity moves; any category other than FOREST or JUNGLE gives false.
        return player.func_130014_f_().func_226691_t_(player.func_233580_cy_()).func_201856_r().equals(Biome.Category.FOREST) ||
                player.func_130014_f_().func_226691_t_(player.func_233580_cy_()).func_201856_r().equals(Biome.Category.JUNGLE);
    }

    public static boolean usingKinniku(LivingEntity entity)
    {
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        KinnikuMoriMoriAbility kinnikuMoriMoriAbility = abilityProps.getEquippedAbility(KinnikuMoriMoriAbility.INSTANCE);
        // Returns false both when the ability is not equipped (null) and when it is equipped but
        // isContinuous is false.
        return kinnikuMoriMoriAbility != null && kinnikuMoriMoriAbility.isContinuous();
    }

    public static void drainLiquids(LivingEntity entity, int effects, int potions, int buckets)
    {
        // A null entity, or one for which func_70089_S is false, is left untouched.
        if(entity != null && entity.func_70089_S())
        {
            int cleanBottles = 0, cleanBuckets = 0, cleanEffects = 0;
            Iterator effectIterator = entity.func_70651_bq().iterator();

            // Effects: removes beneficial effects of amplifier 1 or lower, skipping colour overlay effects
            while(effectIterator.hasNext())
            {
                EffectInstance eff = (EffectInstance)effectIterator.next();

                // effects caps how many effects are removed; a cap of zero or less removes none,
                // and the same holds for potions and buckets below.
                if(eff != null && effects > cleanEffects && eff.func_188419_a().func_188408_i() && 1 >= eff.func_76458_c()
                   && !(eff.func_188419_a() instanceof IColorOverlayEffect))
                {
                    cleanEffects++;
                    Effect potion = eff.func_188419_a();
                    entity.func_195063_d(potion);
                    if(entity instanceof ServerPlayerEntity)
                    {
                        ((ServerPlayerEntity)entity).field_71135_a.func_147359_a(new SRemoveEntityEffectPacket(entity.func_145782_y(),
                                                                                                               potion));
                    }
                }
            }

            if(entity instanceof PlayerEntity)
            {
                PlayerEntity player = (PlayerEntity)entity;
                // Loops through inventory to drain liquids
                ArrayList<Item> items = new ArrayList<>(Arrays.asList(Items.field_151068_bn, Items.field_185156_bI, Items.field_185155_bH));
                for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
                {
                    // Counting is per slot, not per item: a slot holding a stack of three of the
                    // listed items is emptied, counts once toward potions, and earns back a single
                    // field_151069_bo.
                    if(items.contains(player.field_71071_by.func_70301_a(i).func_77973_b()) && potions > cleanBottles)
                    {
                        player.field_71071_by.func_70299_a(i, new ItemStack(Items.field_190931_a));
                        cleanBottles++;
                    }
                    else if(player.field_71071_by.func_70301_a(i).func_77973_b() instanceof BucketItem && buckets > cleanBuckets)
                    {
                        BucketItem item = (BucketItem)player.field_71071_by.func_70301_a(i).func_77973_b();
                        // Buckets whose fluid is Fluids.field_204541_a or field_204547_b are
                        // skipped; they keep their slot and do not count toward buckets.
                        if(item.getFluid() != Fluids.field_204541_a && item.getFluid() != Fluids.field_204547_b)
                        {
                            player.field_71071_by.func_70299_a(i, new ItemStack(Items.field_190931_a));
                            cleanBuckets++;
                        }
                    }
                }

                // Replacement items go back through func_191521_c as one stack per kind, sized by
                // the number of slots emptied, and only when at least one slot of that kind was
                // emptied.
                if(cleanBottles > 0)
                    player.func_191521_c(new ItemStack(Items.field_151069_bo, cleanBottles));
                if(cleanBuckets > 0)
                    player.func_191521_c(new ItemStack(Items.field_151133_ar, cleanBuckets));
            }
        }
    }
}
