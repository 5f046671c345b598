/*
 * Lets a player with the Baku Stomach ability eat the item they are holding by right-clicking with
 * it, while a food-data check on the player passes. A right-click handler opens an eating session
 * for that player, and the player-tick handler advances it each tick. The tick handler swings the
 * arm and plays sounds, then finishes the session after 32 ticks. Sessions live in one map for the
 * logical client and one for the server. Only the server applies food, using a score built from
 * the stack's size limit, durability, rarity, enchantment, block traits and registry-id keywords.
 * A boolean tag marks the stack while a session runs.
 */
package net.talsario.cartaddon.abilities.bakuextra;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class BakuStomachAbility extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "baku_stomach",
        ImmutablePair.of("Allows the user to eat almost anything when hungry. More valuable items restore more hunger and saturation.", null)
    );
    /**
     * The advanced description line repeats the same text that is registered in DESCRIPTION.
     */
    public static final AbilityCore<BakuStomachAbility> INSTANCE = new AbilityCore.Builder("Baku Stomach", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, BakuStomachAbility::new)
            .addAdvancedDescriptionLine((entity, ability) -> new StringTextComponent("Allows the user to eat almost anything when hungry. More valuable items restore more hunger and saturation."))
            .build();

    /**
     * Length of one eating session, in END-phase player ticks.
     */
    private static final int EAT_TIME = 32;
    /**
     * Public so other code can read the same key that setEatingAnimationTag writes to the stack.
     */
    public static final String EAT_ANIMATION_TAG = "CartAddonEatAnythingAnimation";
    /**
     * Sessions run on both logical sides, so they are kept in two maps and eatingPlayers picks one
     * by the world's client flag. Without the split, one side could find an entry and skip
     * beginEating when that side never started a session.
     */
    private static final Map<UUID, EatingData> EATING_PLAYERS = new HashMap<>();
    private static final Map<UUID, EatingData> CLIENT_EATING_PLAYERS = new HashMap<>();

    public BakuStomachAbility(AbilityCore<BakuStomachAbility> core) {
        super(core);
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {

    }

    /**
     * Registered on the Forge bus by the static block below, so these handlers run once this class
     * has been initialized.
     */
    public static class Events {
        @SubscribeEvent
        public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
            tryStartEating(event, event.getPlayer(), event.getHand(), event.getItemStack());
        }

        @SubscribeEvent
        public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
            tryStartEating(event, event.getPlayer(), event.getHand(), event.getItemStack());
        }

        /**
         * The event is cancelled with CONSUME even when a session for this player already exists.
         * Repeated or held right-clicks therefore never fall through to the item's normal use
         * while eating. An empty hand, a missing ability or a failed food check leaves the event
         * untouched.
         */
        private void tryStartEating(PlayerInteractEvent event, PlayerEntity player, net.minecraft.util.Hand hand, ItemStack stack) {
            if (player == null || stack == null || stack.func_190926_b()) {
                return;
            }

            if (!hasEatAnything(player)) {
                return;
            }

            if (!canActuallyEat(player)) {
                return;
            }

            UUID id = player.func_110124_au();
            if (!eatingPlayers(player).containsKey(id)) {
                beginEating(player, hand, stack);
            }

            event.setCancellationResult(ActionResultType.CONSUME);
            event.setCanceled(true);
        }

        @SubscribeEvent
        public void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Forge fires the tick in two phases; handling only END keeps the count at one step
            // per tick.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            PlayerEntity player = event.player;
            EatingData data = eatingPlayers(player).get(player.func_110124_au());
            if (data == null) {
                return;
            }

            // The held item is compared by Item, not by stack identity. Switching to another stack
            // of the same item keeps the session going, while emptying the hand or switching items
            // ends it.
            ItemStack currentStack = player.func_184586_b(data.hand);
            if (currentStack.func_190926_b() || currentStack.func_77973_b() != data.item || !hasEatAnything(player)) {
                stopEating(player, data);
                return;
            }

            if (!canActuallyEat(player)) {
                stopEating(player, data);
                return;
            }

            // The counter grows before the checks below, so the first handled tick sees 1. With
            // EAT_TIME 32, the arm swings on ticks 5 to 30 (six times) and the server plays a
            // sound on ticks 4 to 32 (eight times).
            data.ticks++;
            setEatingAnimationTag(currentStack, true);

            // Restarts the use action when the player is no longer using this exact stack, keeping
            // the use animation running.
            if (player.func_184607_cu() != currentStack) {
                player.func_184598_c(data.hand);
            }

            if (data.ticks % 5 == 0) {
                player.func_184609_a(data.hand);
            }

            if (!player.field_70170_p.field_72995_K && (data.ticks % 4 == 0)) {
                player.field_70170_p.func_184133_a(
                    null,
                    player.func_233580_cy_(),
                    SoundEvents.field_187537_bA,
                    SoundCategory.PLAYERS,
                    0.65F,
                    0.85F + player.func_70681_au().nextFloat() * 0.25F
                );
            }

            // Both sides end the session so both maps are cleared, but only the server changes
            // food and the stack.
            if (data.ticks >= EAT_TIME) {
                if (!player.field_70170_p.field_72995_K) {
                    finishEating(player, currentStack);
                }
                stopEating(player, data);
            }
        }
    }

    /**
     * The stored Item is what the tick handler compares against later. The opening swing and sound
     * come here, before any tick has run.
     */
    private static void beginEating(PlayerEntity player, net.minecraft.util.Hand hand, ItemStack stack) {
        eatingPlayers(player).put(player.func_110124_au(), new EatingData(hand, stack.func_77973_b()));
        setEatingAnimationTag(stack, true);
        player.func_184598_c(hand);
        player.func_184609_a(hand);

        if (!player.field_70170_p.field_72995_K) {
            player.field_70170_p.func_184133_a(
                null,
                player.func_233580_cy_(),
                SoundEvents.field_187537_bA,
                SoundCategory.PLAYERS,
                0.75F,
                1.0F
            );
        }
    }

    /**
     * Removes the animation tag before dropping the map entry, and does so even when the session
     * ends early.
     */
    private static void stopEating(PlayerEntity player, EatingData data) {
        ItemStack currentStack = player.func_184586_b(data.hand);
        if (!currentStack.func_190926_b()) {
            setEatingAnimationTag(currentStack, false);
        }
        player.func_184602_cy();
        eatingPlayers(player).remove(player.func_110124_au());
    }

    private static Map<UUID, EatingData> eatingPlayers(PlayerEntity player) {
        return player.field_70170_p.field_72995_K ? CLIENT_EATING_PLAYERS : EATING_PLAYERS;
    }

    private static boolean canActuallyEat(PlayerEntity player) {
        return player.func_71024_bL().func_75121_c();
    }

    /**
     * Checks food again because the state could have changed between the last tick's check and
     * completion. If the check fails, nothing is eaten and no item is used.
     */
    private static void finishEating(PlayerEntity player, ItemStack stack) {
        if (!canActuallyEat(player)) {
            return;
        }

        int value = getItemValue(stack);
        int nutrition = getNutritionFromValue(value);
        float saturation = getSaturationFromValue(value);

        player.func_71024_bL().func_75122_a(nutrition, saturation);

        player.field_70170_p.func_184133_a(
            null,
            player.func_233580_cy_(),
            SoundEvents.field_187739_dZ,
            SoundCategory.PLAYERS,
            0.45F,
            0.95F + player.func_70681_au().nextFloat() * 0.2F
        );

        // One item is taken only when this player-abilities flag is false.
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }
    }

    /**
     * Integer division by 8, then clamped to 1..20. For example, value 76 gives 1 + 9 = 10, and
     * value 180 gives 23, which is clamped to 20.
     */
    private static int getNutritionFromValue(int value) {
        return MathHelper.func_76125_a(1 + (value / 8), 1, 20);
    }

    /**
     * Value 76 gives 0.15 + 1.013 = about 1.16. Any value above about 101 reaches the 1.5 cap.
     */
    private static float getSaturationFromValue(int value) {
        return MathHelper.func_76131_a(0.15F + (value / 75.0F), 0.15F, 1.5F);
    }

    /**
     * Scores start at 4 and collect additive bonuses; the total is clamped to 1..180. For example,
     * an unenchanted common non-block item with max stack 1, max damage 1561 and "diamond" in its
     * id scores 4 + 8 + 19 + 45 = 76.
     */
    private static int getItemValue(ItemStack stack) {
        Item item = stack.func_77973_b();
        ResourceLocation registryName = item.getRegistryName();
        // A missing registry name gives an empty id, so no keyword or id-based block bonus
        // applies.
        String id = registryName != null ? registryName.toString().toLowerCase() : "";

        int value = 4;

        if (stack.func_77976_d() == 1) {
            value += 8;
        } else if (stack.func_77976_d() <= 16) {
            value += 3;
        }

        if (stack.func_77958_k() > 0) {
            // Durability adds one point per 80 damage, capped at 35. A max damage of 2800 or more
            // hits the cap.
            value += Math.min(35, stack.func_77958_k() / 80);
        }

        Rarity rarity = stack.func_77953_t();
        if (rarity == Rarity.UNCOMMON) {
            value += 5;
        } else if (rarity == Rarity.RARE) {
            value += 12;
        } else if (rarity == Rarity.EPIC) {
            value += 25;
        }

        if (stack.func_77948_v()) {
            value += 12;
        }

        // Block items get getBlockValue on top of the keyword score. A "beacon" id is therefore
        // counted twice, for 200 points, before the final clamp.
        if (item instanceof BlockItem) {
            value += getBlockValue((BlockItem) item, id);
        }

        value += getKeywordValue(id);

        return MathHelper.func_76125_a(value, 1, 180);
    }

    /**
     * Block bonuses start at 4. The state check adds 6, and id substrings add more. For example,
     * an id containing "ore" and "iron" gets 4 + 8 (+6) here, plus 18 from keywords.
     */
    private static int getBlockValue(BlockItem blockItem, String id) {
        Block block = blockItem.func_179223_d();
        int value = 4;

        if (block.func_176223_P().func_235783_q_()) {
            value += 6;
        }

        if (id.contains("ore")) {
            value += 8;
        }

        if (id.contains("block")) {
            value += 10;
        }

        if (id.contains("obsidian")) {
            value += 24;
        }

        if (id.contains("beacon")) {
            value += 100;
        }

        return value;
    }

    /**
     * Every matching substring adds, so one id can score several times. An id containing
     * "golden_apple" matches "gold" (26), "apple" (8) and "golden_apple" (50), for 84.
     */
    private static int getKeywordValue(String id) {
        int value = 0;

        if (id.contains("netherite")) {
            value += 80;
        }

        if (id.contains("ancient_debris")) {
            value += 70;
        }

        if (id.contains("elytra")) {
            value += 95;
        }

        if (id.contains("totem")) {
            value += 85;
        }

        if (id.contains("dragon")) {
            value += 80;
        }

        if (id.contains("nether_star")) {
            value += 100;
        }

        if (id.contains("beacon")) {
            value += 100;
        }

        if (id.contains("trident")) {
            value += 70;
        }

        if (id.contains("diamond")) {
            value += 45;
        }

        if (id.contains("emerald")) {
            value += 42;
        }

        if (id.contains("gold")) {
            value += 26;
        }

        if (id.contains("iron")) {
            value += 18;
        }

        if (id.contains("lapis")) {
            value += 12;
        }

        if (id.contains("redstone")) {
            value += 10;
        }

        if (id.contains("coal")) {
            value += 7;
        }

        if (id.contains("quartz")) {
            value += 8;
        }

        if (id.contains("ender")) {
            value += 22;
        }

        if (id.contains("blaze")) {
            value += 20;
        }

        if (id.contains("ghast")) {
            value += 24;
        }

        if (id.contains("shulker")) {
            value += 35;
        }

        if (id.contains("prismarine")) {
            value += 16;
        }

        if (id.contains("sea_lantern")) {
            value += 24;
        }

        if (id.contains("apple")) {
            value += 8;
        }

        // The else-if keeps an "enchanted_golden_apple" id from also getting the 50, so it totals
        // 26 + 8 + 110 = 144.
        if (id.contains("enchanted_golden_apple")) {
            value += 110;
        } else if (id.contains("golden_apple")) {
            value += 50;
        }

        // The negative keywords total at most -4. Base 4 minus 4 gives 0, which getItemValue
        // clamps up to 1.
        if (id.contains("dirt")) {
            value -= 2;
        }

        if (id.contains("cobblestone")) {
            value -= 1;
        }

        if (id.contains("sand")) {
            value -= 1;
        }

        return value;
    }

    /**
     * Counts the ability as present if the capability reports it as passive or as equipped. A
     * missing capability, or anything thrown while looking it up, counts as not having it.
     */
    private static boolean hasEatAnything(PlayerEntity player) {
        try {
            IAbilityData abilityData = AbilityDataCapability.get(player);
            if (abilityData == null) {
                return false;
            }

            return abilityData.getPassiveAbility(INSTANCE) != null || abilityData.getEquippedAbility(INSTANCE) != null;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static void setEatingAnimationTag(ItemStack stack, boolean eating) {
        if (stack == null || stack.func_190926_b()) {
            return;
        }

        // Turning the mark off removes only this key, and clears the whole tag if it becomes
        // empty. A stack that had no other data then returns to having no tag at all.
        if (eating) {
            stack.func_196082_o().func_74757_a(EAT_ANIMATION_TAG, true);
        } else {
            CompoundNBT tag = stack.func_77978_p();
            if (tag != null) {
                tag.func_82580_o(EAT_ANIMATION_TAG);
                if (tag.isEmpty()) {
                    stack.func_77982_d(null);
                }
            }
        }
    }

    static {
        MinecraftForge.EVENT_BUS.register(new Events());
    }

    /**
     * One entry per player UUID in the map for its side; ticks counts END-phase ticks since eating
     * began.
     */
    private static class EatingData {
        private final net.minecraft.util.Hand hand;
        /**
         * Compared by reference against the held stack's Item every tick.
         */
        private final Item item;
        private int ticks;

        private EatingData(net.minecraft.util.Hand hand, Item item) {
            this.hand = hand;
            this.item = item;
            this.ticks = 0;
        }
    }
}
