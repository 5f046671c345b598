/*
 * Trades one unit of the player's main-hand stack for a random item taken from armor registry
 * entries, with particles and a 600-tick cooldown. The candidate list is built lazily on the first
 * use by running the static initializers of two armor holder classes. It then reads their public
 * static RegistryObject fields by reflection, keyed by registry id so that the first class wins on
 * duplicates. The particle effect is looked up by reflection in the same one-time build. The
 * static lock guards that build, and the static list and effect are then shared by every instance.
 */
package net.talsario.cartaddon.abilities.fuku;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.items.ItemHandlerHelper;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModArmors;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Poof: consumes the held item and gives a random armor piece.
 *
 * Armor discovery:
 * - Scans the RegistryObjects declared in CartArmors and ModArmors by reflection.
 * - Skips reinforced entries from CartArmors only.
 */
public class PoofAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "poof",
            Pair.of("Consumes any held item to create a random cosmetic item. Created cosmetics always have Curse of Vanishing.", null)
    );

    private static final int COOLDOWN = 600;

    public static final AbilityCore<PoofAbility> INSTANCE = new AbilityCore.Builder<>(
            "Poof", AbilityCategory.DEVIL_FRUITS, PoofAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .build();

    /**
     * Guards the one-time build of COSMETICS and POOF_EFFECT.
     */
    private static final Object COSMETIC_LOCK = new Object();
    private static List<SupplierItem> COSMETICS;
    private static ParticleEffect POOF_EFFECT;

    /**
     * Wraps a registry entry so it is resolved only when chosen. Anything that is not an Item, or
     * whose lookup throws, comes back as null.
     */
    private static final class SupplierItem
    {
        private final RegistryObject<?> ro;

        private SupplierItem(RegistryObject<?> ro)
        {
            this.ro = ro;
        }

        private Item get()
        {
            try
            {
                Object o = ro.get();
                return (o instanceof Item) ? (Item) o : null;
            }
            catch(Throwable ignored)
            {
                return null;
            }
        }
    }

    public PoofAbility(AbilityCore<PoofAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents();
        this.addUseEvent(this::useEvent);
    }

    /**
     * Returns early on one side of the world flag and for any entity that is not a player. It also
     * returns if no candidates exist or the main hand is empty.
     */
    private void useEvent(LivingEntity entity, IAbility ability)
    {
        if(entity.field_70170_p.field_72995_K)
            return;

        if(!(entity instanceof PlayerEntity))
            return;

        PlayerEntity player = (PlayerEntity) entity;

        ensureCosmeticsBuilt();
        if(COSMETICS == null || COSMETICS.isEmpty())
            return;

        ItemStack payment = player.func_184614_ca();
        if(payment.func_190926_b())
            return;

        // An index is drawn uniformly from the candidate list. For example, with 40 candidates
        // nextInt(40) gives 0 to 39.
        int idx = player.func_70681_au().nextInt(COSMETICS.size());
        Item cosmeticItem = COSMETICS.get(idx).get();
        // If the chosen entry can't be resolved, the use ends before anything is consumed and
        // before the cooldown starts.
        if(cosmeticItem == null)
            return;

        ItemStack out = new ItemStack(cosmeticItem);

        // One item is taken from the held stack only when this player capability flag is unset.
        if(!player.field_71075_bZ.field_75098_d)
            payment.func_190918_g(1);

        // This Forge helper drops the stack into the world when the player's inventory can't take
        // it.
        ItemHandlerHelper.giveItemToPlayer(player, out);

        spawnPoof(player);

        this.cooldownComponent.startCooldown(player, COOLDOWN);
    }

    /**
     * Uses a double-checked build: the unlocked null check makes later calls cheap, and the second
     * check inside the lock stops two threads from both building the list. The build runs only
     * once, so if the particle lookup finds nothing, POOF_EFFECT stays null and spawnPoof does
     * nothing for the rest of the run.
     */
    private static void ensureCosmeticsBuilt()
    {
        if(COSMETICS != null)
            return;

        synchronized(COSMETIC_LOCK)
        {
            if(COSMETICS != null)
                return;

            // The static initializers must run before the scan, or the RegistryObject fields could
            // still be null and be skipped.
            forceInit(CartArmors.class);
            forceInit(ModArmors.class);

            // Use a map by RegistryObject id so we don't double-add across classes.
            Map<String, SupplierItem> map = new LinkedHashMap<>();

            // Add from CartArmors (exclude REINFORCED)
            addFromClass(map, CartArmors.class, true);

            // Add from ModArmors (no filtering)
            addFromClass(map, ModArmors.class, false);

            COSMETICS = new ArrayList<>(map.values());

            if(POOF_EFFECT == null)
                POOF_EFFECT = resolvePoofParticle();
        }
    }

    /**
     * Failures are swallowed, so a class that fails to load just adds no entries.
     */
    private static void forceInit(Class<?> clazz)
    {
        try
        {
            Class.forName(clazz.getName(), true, clazz.getClassLoader());
        }
        catch(Throwable ignored)
        {
        }
    }

    /**
     * f.get(null) throws for instance fields and for fields this class can't reach. The per-field
     * catch skips those fields and keeps scanning. When filtering, an entry is skipped if its
     * field name starts with "R_" or contains "reinforced", or if its id path contains
     * "reinforced", with case ignored. Duplicate ids keep the first entry seen.
     */
    private static void addFromClass(Map<String, SupplierItem> out, Class<?> clazz, boolean filterReinforced)
    {
        for(Field f : clazz.getDeclaredFields())
        {
            try
            {
                Object raw = f.get(null);
                if(!(raw instanceof RegistryObject))
                    continue;

                RegistryObject<?> ro = (RegistryObject<?>) raw;
                if(ro == null || ro.getId() == null)
                    continue;

                if(filterReinforced)
                {
                    String fieldName = f.getName();
                    if(fieldName.startsWith("R_") || fieldName.toLowerCase().contains("reinforced"))
                        continue;

                    String path = ro.getId().func_110623_a();
                    if(path != null && path.toLowerCase().contains("reinforced"))
                        continue;
                }

                String key = ro.getId().toString();
                if(!out.containsKey(key))
                    out.put(key, new SupplierItem(ro));
            }
            catch(Throwable ignored)
            {
            }
        }
    }

    /**
     * Spawns 12 particles scattered around the player. The x and z offsets fall in [-0.8, 0.8) and
     * the y offset in [0, 1.4). For example, a nextDouble of 0.75 gives (0.75 - 0.5) * 1.6 = 0.4.
     */
    private static void spawnPoof(PlayerEntity player)
    {
        if(POOF_EFFECT == null)
            return;

        for(int i = 0; i < 12; i++)
        {
            double ox = (player.func_70681_au().nextDouble() - 0.5D) * 1.6D;
            double oy = player.func_70681_au().nextDouble() * 1.4D;
            double oz = (player.func_70681_au().nextDouble() - 0.5D) * 1.6D;
            WyHelper.spawnParticleEffect(POOF_EFFECT, player, player.func_226277_ct_() + ox, player.func_226278_cu_() + oy, player.func_226281_cx_() + oz);
        }
    }

    /**
     * Returns the first RegistryObject field in CartParticleEffects whose name contains "poof" and
     * whose value is a ParticleEffect. Unlike addFromClass, a single exception ends the whole scan
     * and returns null.
     */
    private static ParticleEffect resolvePoofParticle()
    {
        try
        {
            for(Field f : CartParticleEffects.class.getDeclaredFields())
            {
                Object raw = f.get(null);
                if(!(raw instanceof RegistryObject))
                    continue;

                if(!f.getName().toLowerCase().contains("poof"))
                    continue;

                RegistryObject<?> ro = (RegistryObject<?>) raw;
                Object got = ro.get();
                if(got instanceof ParticleEffect)
                    return (ParticleEffect) got;
            }
        }
        catch(Throwable ignored)
        {
        }

        return null;
    }
}
