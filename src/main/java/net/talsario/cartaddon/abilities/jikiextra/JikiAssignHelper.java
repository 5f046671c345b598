/*
 * Keeps two kinds of timed state in entity persistent NBT: an assignment on a target (owner UUID,
 * pole and expiry game time) and a punk clash window on an owner (expiry plus a rotating target
 * index). Writers store an absolute expiry equal to the current game time plus a duration. The
 * active checks compare that expiry with the current game time and delete the keys once it has
 * passed, so even reads can change data. Lookups collect entities this owner assigned within a box
 * and sort them by distance, and the next-target helpers step through that sorted list with the
 * stored index.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

public final class JikiAssignHelper 
{
    private JikiAssignHelper() {}

    /**
     * These three keys are written to the target's data, not the owner's.
     */
    public static final String NBT_ASSIGN_OWNER = "cartaddonAssignOwner";
    public static final String NBT_ASSIGN_POLE = "cartaddonAssignPole";
    public static final String NBT_ASSIGN_EXPIRE = "cartaddonAssignExpire";

    /**
     * These two keys are written to the owner's data, unlike the assign keys.
     */
    public static final String NBT_PUNK_CLASH_EXPIRE = "cartaddonPunkClashExpire";
    public static final String NBT_PUNK_CLASH_TARGET_INDEX = "cartaddonPunkClashTargetIndex";    
    
    /**
     * Poles are stored as ints; getPole reads a missing key as POLE_NORTH.
     */
    public static final int POLE_NORTH = 0;
    public static final int POLE_SOUTH = 1;

    public static void setAssign(LivingEntity target, LivingEntity owner, int pole, int durationTicks) 
    {
        if (target == null || owner == null || owner.field_70170_p == null)
            return;

        // Expiry uses the owner's level time. Example: now 1000 with 600 ticks stores 1600, and
        // isAssignActive returns false from game time 1600 on.
        long now = owner.field_70170_p.func_82737_E();
        CompoundNBT nbt = target.getPersistentData();

        nbt.func_186854_a(NBT_ASSIGN_OWNER, owner.func_110124_au());
        nbt.func_74768_a(NBT_ASSIGN_POLE, pole);
        nbt.func_74772_a(NBT_ASSIGN_EXPIRE, now + durationTicks);
    }

    public static boolean isAssignActive(LivingEntity target) 
    {
        if (target == null || target.field_70170_p == null)
            return false;

        CompoundNBT nbt = target.getPersistentData();
        // Both the owner key and the expiry key must be present; a stored pole alone does not
        // count.
        if (!nbt.func_186855_b(NBT_ASSIGN_OWNER) || !nbt.func_74764_b(NBT_ASSIGN_EXPIRE))
            return false;

        long now = target.field_70170_p.func_82737_E();
        long expire = nbt.func_74763_f(NBT_ASSIGN_EXPIRE);

        // An expired entry is removed here as a side effect, so a plain check also clears the
        // owner and pole.
        if (now >= expire) {
            clearAssign(target);
            return false;
        }

        return true;
    }

    public static boolean isAssignedBy(LivingEntity target, LivingEntity owner) 
    {
        if (target == null || owner == null)
            return false;

        // Goes through isAssignActive first, so an expired tag is cleared and never matches its
        // old owner.
        if (!isAssignActive(target))
            return false;

        CompoundNBT nbt = target.getPersistentData();
        UUID uuid = nbt.func_186857_a(NBT_ASSIGN_OWNER);

        return owner.func_110124_au().equals(uuid);
    }

    /**
     * Reads the pole without checking expiry.
     */
    public static int getPole(LivingEntity target) 
    {
        CompoundNBT nbt = target.getPersistentData();
        return nbt.func_74764_b(NBT_ASSIGN_POLE) ? nbt.func_74762_e(NBT_ASSIGN_POLE) : POLE_NORTH;
    }

    /**
     * Also ignores expiry, and returns null when no owner key is stored.
     */
    public static UUID getAssignOwnerUuid(LivingEntity target) 
    {
        CompoundNBT nbt = target.getPersistentData();
        return nbt.func_186855_b(NBT_ASSIGN_OWNER) ? nbt.func_186857_a(NBT_ASSIGN_OWNER) : null;
    }

    public static void clearAssign(LivingEntity target) 
    {
        if (target == null)
            return;

        CompoundNBT nbt = target.getPersistentData();
        nbt.func_82580_o(NBT_ASSIGN_OWNER);
        nbt.func_82580_o(NBT_ASSIGN_POLE);
        nbt.func_82580_o(NBT_ASSIGN_EXPIRE);
    }

    /**
     * Searches the owner's bounding box grown by radius on each side, which is a box and not a
     * sphere. It keeps live entities assigned by this owner and sorts them nearest first by
     * squared distance to the owner. Because the filter calls isAssignedBy, expired tags met in
     * the box are cleared during the search.
     */
    public static List<LivingEntity> getAssignedTargets(LivingEntity owner, double radius)
    {
        if (owner == null || owner.field_70170_p == null)
            return Collections.emptyList();

        List<LivingEntity> list = owner.field_70170_p.func_175647_a(
                LivingEntity.class,
                owner.func_174813_aQ().func_186662_g(radius),
                entity -> entity != owner && entity.func_70089_S() && isAssignedBy(entity, owner)
        );

        return list.stream()
                .sorted(Comparator.comparingDouble(entity -> entity.func_70068_e(owner)))
                .collect(Collectors.toList());
    }

    public static List<LivingEntity> getAssignedTargetsNear(LivingEntity owner, Vector3d center, double radius)
    {
        if (owner == null || owner.field_70170_p == null || center == null)
            return Collections.emptyList();

        // A cube of side 2 * radius around center; radius 4 gives a box 8 wide on each axis, so
        // its corners reach past radius.
        AxisAlignedBB box = new AxisAlignedBB(
                center.field_72450_a - radius, center.field_72448_b - radius, center.field_72449_c - radius,
                center.field_72450_a + radius, center.field_72448_b + radius, center.field_72449_c + radius
        );

        List<LivingEntity> list = owner.field_70170_p.func_175647_a(
                LivingEntity.class,
                box,
                entity -> entity != owner && entity.func_70089_S() && isAssignedBy(entity, owner)

        );

        // Sorted nearest first by the squared distance from each entity's position to center.
        return list.stream()
                .sorted(Comparator.comparingDouble(entity -> entity.func_213303_ch().func_72436_e(center)))
                .collect(Collectors.toList());
    }

    public static LivingEntity getNearestAssignedTarget(LivingEntity owner, double radius)
    {
        List<LivingEntity> list = getAssignedTargets(owner, radius);
        return list.isEmpty() ? null : list.get(0);
    }

    public static LivingEntity getRandomAssignedTarget(LivingEntity owner, double radius)
    {
        List<LivingEntity> list = getAssignedTargets(owner, radius);
        if (list.isEmpty()) return null;
        return list.get(owner.func_70681_au().nextInt(list.size()));
    }

    public static LivingEntity getNextAssignedTarget(LivingEntity owner, double radius)
    {
        List<LivingEntity> list = getAssignedTargets(owner, radius);
        return getNextFromList(owner, list);
    }

    public static LivingEntity getNextAssignedTargetNear(LivingEntity owner, Vector3d center, double radius)
    {
        List<LivingEntity> list = getAssignedTargetsNear(owner, center, radius);
        return getNextFromList(owner, list);
    }

    /**
     * Round-robin over a list that is rebuilt for each call: the stored index selects list[index
     * mod size], then index + 1 is saved. Example: index 5 with 3 targets selects 2 and stores 6.
     * floorMod keeps the pick in range even if the counter wraps negative (-1 mod 3 = 2). Because
     * the list is re-sorted on every call, the same index can land on a different entity as
     * targets move or expire.
     */
    private static LivingEntity getNextFromList(LivingEntity owner, List<LivingEntity> list)
    {
        if (owner == null || list == null || list.isEmpty())
            return null;

        CompoundNBT nbt = owner.getPersistentData();
        int index = nbt.func_74762_e(NBT_PUNK_CLASH_TARGET_INDEX);
        int selected = Math.floorMod(index, list.size());
        nbt.func_74768_a(NBT_PUNK_CLASH_TARGET_INDEX, index + 1);
        return list.get(selected);
    }

    public static void resetPunkClashTargetCycle(LivingEntity owner) 
    {
        if (owner == null)
            return;
        // Setting 0 makes the next pick the first, nearest target in the list.
        owner.getPersistentData().func_74768_a(NBT_PUNK_CLASH_TARGET_INDEX, 0);
    }
    
    public static void startPunkClash(LivingEntity owner, int durationTicks) 
    {
        if (owner == null || owner.field_70170_p == null)
            return;

        long now = owner.field_70170_p.func_82737_E();
        // Only the expiry is set and the target index is kept, so a new clash continues the
        // earlier cycle unless the index is reset or cleared.
        owner.getPersistentData().func_74772_a(NBT_PUNK_CLASH_EXPIRE, now + durationTicks);
    }

    public static boolean isPunkClashActive(LivingEntity owner) 
    {
        if (owner == null || owner.field_70170_p == null)
            return false;

        CompoundNBT nbt = owner.getPersistentData();
        if (!nbt.func_74764_b(NBT_PUNK_CLASH_EXPIRE))
            return false;

        long now = owner.field_70170_p.func_82737_E();
        long expire = nbt.func_74763_f(NBT_PUNK_CLASH_EXPIRE);

        if (now >= expire) {
            // Expiry also removes the target index, through clearPunkClash.
            clearPunkClash(owner);
            return false;
        }

        return true;
    }

    public static int getPunkClashTicksLeft(LivingEntity owner) 
    {
        if (owner == null || owner.field_70170_p == null)
            return 0;

        CompoundNBT nbt = owner.getPersistentData();
        if (!nbt.func_74764_b(NBT_PUNK_CLASH_EXPIRE))
            return 0;

        long now = owner.field_70170_p.func_82737_E();
        long expire = nbt.func_74763_f(NBT_PUNK_CLASH_EXPIRE);

        // Clamped at 0, so an expired window reads 0 without being cleared; for example, expire
        // 1600 at now 1550 gives 50.
        return Math.max(0, (int) (expire - now));
    }

    public static void clearPunkClash(LivingEntity owner) 
    {
        if (owner == null)
            return;

        CompoundNBT nbt = owner.getPersistentData();
        nbt.func_82580_o(NBT_PUNK_CLASH_EXPIRE);
        // The index is removed along with the expiry, so a cleared owner keeps no cycle position.
        nbt.func_82580_o(NBT_PUNK_CLASH_TARGET_INDEX);
    }
}
