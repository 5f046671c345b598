/*
 * Defines a food item that works in two ways: used on a living target it binds that target to the
 * player, and eaten it reacts to the owner recorded on the stack. In func_111207_a each supported
 * entity type gets its own call taking the player or the player's UUID. Any match sets the tamed
 * flag, which leads to particles and one item used up. func_77654_b runs normal eating first and
 * then reads the owner UUID written by stampOwner under NBT_OWNER. When another player eats it and
 * that owner is a living entity in the same server world, a shared faction gives two vanilla
 * effects, and any other case gives DIZZY.
 */
package net.talsario.cartaddon.items;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.OcelotEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartFoods;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.animals.KungFuDugongEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.animals.YagaraBullEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MilletDumplingItem extends Item {
    /**
     * Tag key written by stampOwner and read by getOwnerUUID; renaming it leaves UUIDs already
     * stored on stacks unread.
     */
    public static final String NBT_OWNER = "KibiOwnerUUID";
    /**
     * Durations are in ticks: 100 is five seconds and 20 is one.
     */
    private static final int FRIENDLY_DURATION = 100;
    private static final int DIZZY_DURATION = 20;

    /**
     * Stacks only to three; food values come from CartFoods.MILLET_DUMPLING.
     */
    public MilletDumplingItem() {
        super(new Item.Properties()
                .func_200916_a(CartCreativeTabs.CONSUMABLES)
                .func_200917_a(3)
                .func_221540_a(CartFoods.MILLET_DUMPLING));
    }

    @Override
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn,
                                                     LivingEntity target, Hand hand) {
        // Returns PASS without touching the target when the player's world has field_72995_K set.
        if (playerIn.field_70170_p.field_72995_K) return ActionResultType.PASS;

        boolean tamed = false;

        // The type checks are separate ifs rather than else-ifs, so an entity matching several
        // types gets every matching call.
        if (target instanceof TameableEntity) {
            ((TameableEntity) target).func_193101_c(playerIn);
            tamed = true;
        }

        if (target instanceof AbstractHorseEntity) {
            ((AbstractHorseEntity) target).func_110263_g(playerIn);
            tamed = true;
        }

        // Ocelots have no public way to become trusting, so the setter is called reflectively
        if (target instanceof OcelotEntity) {
            // The lookup uses the method name and one boolean parameter; if it throws, that is
            // outside the try below.
            Method method = ObfuscationReflectionHelper.findMethod(
                    OcelotEntity.class, "func_213528_r", boolean.class);
            // A failed invoke only prints the trace and leaves tamed as earlier branches set it.
            try {
                method.setAccessible(true);
                method.invoke(target, true);
                tamed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The two mod animals are bound with the player's UUID rather than the player object.
        if (target instanceof KungFuDugongEntity) {
            ((KungFuDugongEntity) target).func_184754_b(playerIn.func_110124_au());
            tamed = true;
        }

        if (target instanceof YagaraBullEntity) {
            ((YagaraBullEntity) target).func_184754_b(playerIn.func_110124_au());
            tamed = true;
        }

        // Particles and item use happen only when at least one branch matched; otherwise PASS is
        // returned and the stack is untouched.
        if (tamed) {
            spawnTameParticles(playerIn, target);
            if (!playerIn.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
            return ActionResultType.SUCCESS;
        }

        return ActionResultType.PASS;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity eater) {
        // The superclass result is returned on every path below, so the owner effects only add to
        // normal eating.
        ItemStack result = super.func_77654_b(stack, world, eater);
        if (world.field_72995_K) return result;
        if (!(eater instanceof PlayerEntity)) return result;

        // Unstamped stacks, and stacks eaten by their own owner, stop here with no extra effect.
        UUID ownerUUID = getOwnerUUID(stack);
        if (ownerUUID == null) return result;

        if (eater.func_110124_au().equals(ownerUUID)) return result;

        // An owner not found as a living entity in this world gives no effect at all.
        LivingEntity kibiUser = findEntity(world, ownerUUID);
        if (kibiUser == null) return result;

        // Example: owner and eater in the same faction get both effects at amplifier 0 for 100
        // ticks; an eater with no faction gets DIZZY for 20 ticks, since isFriendly treats any
        // null as unfriendly.
        if (isFriendly(kibiUser, eater)) {
            eater.func_195064_c(new EffectInstance(Effects.field_76444_x,
                    FRIENDLY_DURATION, 0, false, true));
            eater.func_195064_c(new EffectInstance(Effects.field_76424_c,
                    FRIENDLY_DURATION, 0, false, true));
        } else {
            eater.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(),
                    DIZZY_DURATION, 0, false, false));
        }
        return result;
    }

    /**
     * Writes ownerUUID under NBT_OWNER on the tag returned by func_196082_o, in the UUID form that
     * getOwnerUUID reads back.
     */
    public static void stampOwner(ItemStack stack, UUID ownerUUID) {
        stack.func_196082_o().func_186854_a(NBT_OWNER, ownerUUID);
    }

    /**
     * Friendly only when both entities have stats and both factions are non-null and equal.
     */
    private static boolean isFriendly(LivingEntity kibiUser, LivingEntity eater) {
        IEntityStats kibiStats = EntityStatsCapability.get(kibiUser);
        IEntityStats eaterStats = EntityStatsCapability.get(eater);
        if (kibiStats == null || eaterStats == null) return false;

        ResourceLocation kibiF = kibiStats.getFaction();
        ResourceLocation eaterF = eaterStats.getFaction();
        if (kibiF == null || eaterF == null) return false;

        return kibiF.equals(eaterF);
    }

    /**
     * Gives null when the stack has no tag or the tag lacks the UUID entry under NBT_OWNER.
     */
    private static UUID getOwnerUUID(ItemStack stack) {
        CompoundNBT tag = stack.func_77978_p();
        if (tag != null && tag.func_186855_b(NBT_OWNER)) {
            return tag.func_186857_a(NBT_OWNER);
        }
        return null;
    }

    /**
     * Searches only this world, so an owner elsewhere is not found; non-server worlds and
     * non-living matches give null.
     */
    private static LivingEntity findEntity(World world, UUID uuid) {
        if (!(world instanceof ServerWorld)) return null;
        Entity e = ((ServerWorld) world).func_217461_a(uuid);
        return (e instanceof LivingEntity) ? (LivingEntity) e : null;
    }

    /**
     * Only server player instances trigger particles: seven at the target's coordinates raised
     * 0.75 on the second axis, spread 0.5, 0.2, 0.5, speed 0; the cast expects the target's world
     * to be a ServerWorld.
     */
    private static void spawnTameParticles(PlayerEntity player, LivingEntity target) {
        if (player instanceof ServerPlayerEntity) {
            ((ServerWorld) target.field_70170_p).func_195600_a(
                    (ServerPlayerEntity) player,
                    ParticleTypes.field_197633_z,
                    true,
                    target.func_226277_ct_(),
                    target.func_226278_cu_() + 0.75D,
                    target.func_226281_cx_(),
                    7,
                    0.5D, 0.2D, 0.5D,
                    0.0D);
        }
    }
}
