/*
 * Runs a passive head-growth morph for players in which each 1000 Doriki raises a head tier,
 * capped at 10. The tier selects one of the CartMorphs head morphs and a movement-speed penalty
 * that grows with it. The inherited passive-morph hooks recompute the tier and reapply or remove
 * the speed modifier. Static methods can cut the growth off for good by writing a tag and flags to
 * the player's persistent data, then tearing down the morph, the zoan point, the modifiers and the
 * client copy, with each step swallowing its own failures. Forge event handlers repeat that
 * teardown while the removed or StellaSplitAbility split state holds, and resetAfterFruitLoss
 * clears the flags so growth can start again.
 */
package net.talsario.cartaddon.abilities.nomi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.api.abilities.BrainBrainCraftingRules;
import net.talsario.cartaddon.api.abilities.PassiveMorphAbility2;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncDevilFruitPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

/**
 * Subscribes to the Forge bus so the static tick, login and clone handlers below run for every
 * player, whether or not the ability object exists.
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BrainGrowthAbility extends PassiveMorphAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "brain_growth", new Pair[]{ImmutablePair.of("The user's head evolves every 1000 Doriki.", null)});
    private static final int DORIKI_PER_TIER = 1000;
    private static final int MAX_HEAD_TIER = 10;
    private static final double SPEED_TAX_PER_TIER = 0.08;
    private static final double MAX_SPEED_TAX = 0.80;

    /**
     * Fixed id for the slowdown modifier, so updateSpeedModifier can find and replace its own
     * entry and the removal paths can drop it by id.
     */
    public static final UUID SPEED_UUID = UUID.fromString("6c2c8a7a-6e35-4022-9f48-5b4e2b3f7a9f");

    /**
     * These three keys are written both on the root persistent compound and inside its
     * PlayerPersisted child. markBrainGrowthRemovedForever sets them, resetAfterFruitLoss removes
     * them, and isBrainGrowthRemovedForever and onPlayerTick read them through the same literal
     * strings.
     */
    public static final String NBT_BRAIN_GROWTH_REMOVED_FOREVER = "cartaddonBrainGrowthRemovedForever";
    public static final String NBT_BRAIN_GROWTH_WAS_CUT = "cartaddonBrainGrowthWasCut";
    public static final String NBT_BRAIN_GROWTH_CLEANUP_UNTIL = "cartaddonBrainGrowthCleanupUntil";
    public static final String TAG_BRAIN_GROWTH_HEAD_CUT = "cartaddon_brain_growth_head_cut";

    private static final String FORGE_PERSISTED_TAG = "PlayerPersisted";

    /**
     * canUnlock is the unlock check, so a player without the fruit, already split or already cut
     * cannot gain the ability.
     */
    public static final AbilityCore<BrainGrowthAbility> INSTANCE = new AbilityCore.Builder("Brain Growth", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, BrainGrowthAbility::new)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{(entity, ability) -> new StringTextComponent("Every 1000 Doriki changes the user's Head size meaning slower movement."), AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()})
            .setUnlockCheck(BrainGrowthAbility::canUnlock)
            .build();

    /**
     * Tier from 0 to 10 from the latest doriki read, reset to 0 on every disabling path.
     * isUsingHead10 and isUsingTier pair it with the morph component's state.
     */
    private int currentHeadTier = 0;
    /**
     * A value of -1 means unknown, as after a removal or reset. A value of 0 means no modifier is
     * applied, and 1 to 10 is the tier whose modifier is in place. The -1 case lets tier 0 still
     * issue one removal in updateSpeedModifier.
     */
    private int lastAppliedSpeedTier = -1;

    public BrainGrowthAbility(AbilityCore<BrainGrowthAbility> core) {
        super(core);
        this.isNew = true;
    }

    @Override
    @Nullable
    protected MorphInfo getPassiveTransformation(LivingEntity entity) {
        // Returns null, which means no head morph, for non-players, removed or split players and
        // missing stats. currentHeadTier is zeroed in each of those cases so the tier queries do
        // not report a stale tier.
        if (!(entity instanceof PlayerEntity)) {
            this.currentHeadTier = 0;
            return null;
        }

        PlayerEntity player = (PlayerEntity)entity;

        if (isBrainGrowthRemovedForever(player)) {
            this.currentHeadTier = 0;
            return null;
        }

        if (StellaSplitAbility.hasSplit(player)) {
            this.currentHeadTier = 0;
            return null;
        }

        IEntityStats stats = EntityStatsCapability.get(entity);
        if (stats == null) {
            this.currentHeadTier = 0;
            return null;
        }

        // The cast truncates before the tier division, so 2999.9 Doriki becomes 2999 and gives
        // tier 2, while 3500 gives tier 3 and HEAD3.
        int tier = getTierFromDoriki((int)stats.getDoriki());
        this.currentHeadTier = tier;

        if (tier <= 0) {
            return null;
        }

        return getHeadMorphStatic(tier);
    }

    @Override
    protected MorphInfo getDefaultPassiveTransformation() {
        return null;
    }

    @Override
    protected void onPassiveMorphUpdate(LivingEntity entity, @Nullable MorphInfo morph) {
        // Non-players are skipped entirely. A removed or split player gets a forced full teardown.
        // Missing stats only drop the speed modifier and leave the morph alone.
        if (!(entity instanceof PlayerEntity)) {
            return;
        }

        PlayerEntity player = (PlayerEntity)entity;

        if (isBrainGrowthRemovedForever(player)) {
            this.currentHeadTier = 0;
            removeSpeedModifier(player);
            stopBrainGrowthMorph(player, true);
            return;
        }

        if (StellaSplitAbility.hasSplit(player)) {
            this.currentHeadTier = 0;
            removeSpeedModifier(player);
            stopBrainGrowthMorph(player, true);
            return;
        }

        IEntityStats stats = EntityStatsCapability.get(entity);
        if (stats == null) {
            this.currentHeadTier = 0;
            removeSpeedModifier(entity);
            return;
        }

        int tier = getTierFromDoriki((int)stats.getDoriki());
        this.currentHeadTier = tier;
        // The speed penalty follows the recomputed tier, not the morph argument, so it tracks
        // doriki even when no morph is passed.
        updateSpeedModifier(entity, tier);
    }

    @Override
    protected void onPassiveMorphRemoved(LivingEntity entity) {
        // A forced stop also clears the zoan point even when it holds a form this ability did not
        // set.
        this.currentHeadTier = 0;
        removeSpeedModifier(entity);
        stopBrainGrowthMorph(entity, true);
    }

    public void disableBrainGrowthForever(LivingEntity entity) {
        // Only players can be marked as removed. Other entities just get the in-memory teardown
        // and stay eligible.
        if (entity instanceof PlayerEntity) {
            markBrainGrowthRemovedForever((PlayerEntity)entity);
        }

        this.currentHeadTier = 0;
        removeSpeedModifier(entity);
        stopBrainGrowthMorph(entity, true);
        // stopBrainGrowthMorph runs both before and after the forced passive update, so the
        // stopped state is what remains whatever that update leaves behind.
        forceCleanPassiveUpdate(entity);
        stopBrainGrowthMorph(entity, true);
    }

    public static void disableForSplit(PlayerEntity player) {
        cutBrainGrowthHeadForever(player);
    }

    public static void cutBrainGrowthHeadForever(PlayerEntity player) {
        // Works only when field_72995_K is false and does nothing for a null player.
        if (player == null || player.field_70170_p.field_72995_K) {
            return;
        }

        markBrainGrowthRemovedForever(player);

        // With an ability object, the same teardown as disableBrainGrowthForever runs. Without
        // one, only the static pieces can run: dropping the modifier by id and name, clearing the
        // zoan point, syncing, and calling func_213323_x_.
        BrainGrowthAbility ability = getAbility(player);
        if (ability != null) {
            ability.currentHeadTier = 0;
            ability.removeSpeedModifier(player);
            ability.stopBrainGrowthMorph(player, true);
            ability.forceCleanPassiveUpdate(player);
            ability.stopBrainGrowthMorph(player, true);
        }
        else {
            removeBrainGrowthSpeedModifier(player);
            clearHeadZoanPoint(player, true);
            syncDevilFruit(player);

            try {
                player.func_213323_x_();
            }
            catch (Throwable ignored) {
            }
        }
    }

    private void forceCleanPassiveUpdate(LivingEntity entity) {
        try {
            forcePassiveMorphUpdate(entity);
        }
        catch (Throwable ignored) {
        }
    }

    private void stopBrainGrowthMorph(LivingEntity entity, boolean force) {
        // The ratio is taken before any component is stopped, because removing stat modifiers may
        // change func_110138_aP. If it is 0 the ratio is 1. For example, 15 over 30 gives 0.5.
        float healthPercent = entity.func_110138_aP() > 0.0F ? entity.func_110143_aJ() / entity.func_110138_aP() : 1.0F;

        // Each component gets its own try, so a failure while stopping one does not skip the rest.
        try {
            getComponent(ModAbilityKeys.CONTINUOUS).ifPresent(component ->
                    component.stopContinuity(entity)
            );
        }
        catch (Throwable ignored) {
        }

        try {
            getComponent(ModAbilityKeys.MORPH).ifPresent(component ->
                    component.stopMorph(entity)
            );
        }
        catch (Throwable ignored) {
        }

        try {
            getComponent(ModAbilityKeys.CHANGE_STATS).ifPresent(component ->
                    component.removeModifiers(entity)
            );
        }
        catch (Throwable ignored) {
        }

        try {
            // The morph component field is stopped directly as well, in addition to any component
            // found under the MORPH key.
            this.morphComponent.stopMorph(entity);
        }
        catch (Throwable ignored) {
        }

        // Always forced here, so the zoan point is wiped whatever form it holds.
        clearHeadZoanPoint(entity, force);
        syncDevilFruit(entity);

        try {
            entity.func_213323_x_();
        }
        catch (Throwable ignored) {
        }

        // The health value is only rewritten when field_72995_K is false.
        if (!entity.field_70170_p.field_72995_K) {
            // A value above the new func_110138_aP is clamped down to it. A positive value is
            // rescaled by the saved ratio but never set below 1, so a ratio of 0.5 against a new
            // 20 gives 10. Zero or negative values are left untouched.
            if (entity.func_110143_aJ() > entity.func_110138_aP()) {
                entity.func_70606_j(entity.func_110138_aP());
            }
            else if (entity.func_110143_aJ() > 0.0F) {
                entity.func_70606_j(Math.max(1.0F, entity.func_110138_aP() * healthPercent));
            }
        }
    }

    public static boolean isBrainGrowthRemovedForever(PlayerEntity player) {
        // Any one of five markers counts: the entity tag, either key on the root compound, or
        // either key inside PlayerPersisted. A null player counts as not removed.
        if (player == null) {
            return false;
        }

        if (player.func_184216_O().contains("cartaddon_brain_growth_head_cut")) {
            return true;
        }

        CompoundNBT root = player.getPersistentData();

        if (root.func_74767_n("cartaddonBrainGrowthRemovedForever")) {
            return true;
        }

        if (root.func_74767_n("cartaddonBrainGrowthWasCut")) {
            return true;
        }

        CompoundNBT persisted = root.func_74775_l("PlayerPersisted");
        return persisted.func_74767_n("cartaddonBrainGrowthRemovedForever")
                || persisted.func_74767_n("cartaddonBrainGrowthWasCut");
    }

    public static void markBrainGrowthRemovedForever(PlayerEntity player) {
        // Writes its markers only when field_72995_K is false.
        if (player == null || player.field_70170_p.field_72995_K) {
            return;
        }

        player.func_184211_a("cartaddon_brain_growth_head_cut");

        // Sets the end of the cleanup window. onPlayerTick keeps running the teardown while
        // func_82737_E() is still below this value, which here is 300 past the current reading.
        long cleanupUntil = player.field_70170_p.func_82737_E() + 300L;

        CompoundNBT root = player.getPersistentData();
        root.func_74757_a("cartaddonBrainGrowthRemovedForever", true);
        root.func_74757_a("cartaddonBrainGrowthWasCut", true);
        root.func_74772_a("cartaddonBrainGrowthCleanupUntil", cleanupUntil);

        // The child is written back under PlayerPersisted so that root holds the updated copy.
        // PlayerPersisted is the compound Forge carries over to a respawned player.
        CompoundNBT persisted = root.func_74775_l("PlayerPersisted");
        persisted.func_74757_a("cartaddonBrainGrowthRemovedForever", true);
        persisted.func_74757_a("cartaddonBrainGrowthWasCut", true);
        persisted.func_74772_a("cartaddonBrainGrowthCleanupUntil", cleanupUntil);
        root.func_218657_a("PlayerPersisted", persisted);

        // Marking also does the static teardown right away, even if no ability object is found.
        removeBrainGrowthSpeedModifier(player);
        clearHeadZoanPoint(player, true);
        syncDevilFruit(player);

        try {
            player.func_213323_x_();
        }
        catch (Throwable ignored) {
        }
    }

    public static void resetAfterFruitLoss(PlayerEntity player) {
        // Undoes every marker that markBrainGrowthRemovedForever writes, in both compounds. It
        // then clears the current head state so nothing from the cut form lingers.
        if (player == null || player.field_70170_p.field_72995_K) {
            return;
        }

        player.func_184197_b("cartaddon_brain_growth_head_cut");

        CompoundNBT root = player.getPersistentData();
        root.func_82580_o("cartaddonBrainGrowthRemovedForever");
        root.func_82580_o("cartaddonBrainGrowthWasCut");
        root.func_82580_o("cartaddonBrainGrowthCleanupUntil");

        CompoundNBT persisted = root.func_74775_l("PlayerPersisted");
        persisted.func_82580_o("cartaddonBrainGrowthRemovedForever");
        persisted.func_82580_o("cartaddonBrainGrowthWasCut");
        persisted.func_82580_o("cartaddonBrainGrowthCleanupUntil");
        root.func_218657_a("PlayerPersisted", persisted);

        removeBrainGrowthSpeedModifier(player);
        clearHeadZoanPoint(player, true);
        syncDevilFruit(player);

        // Zeroing the tier and setting lastAppliedSpeedTier to -1 makes the next passive update
        // recompute everything from doriki, because isBrainGrowthRemovedForever is now false.
        BrainGrowthAbility ability = getAbility(player);
        if (ability != null) {
            ability.currentHeadTier = 0;
            ability.lastAppliedSpeedTier = -1;
        }

        try {
            player.func_213323_x_();
        }
        catch (Throwable ignored) {
        }
    }

    /**
     * Does the same steps as resetAfterFruitLoss. onPlayerClone uses it when the clone comes from
     * a death.
     */
    public static void resetAfterDeath(PlayerEntity player) {
        resetAfterFruitLoss(player);
    }

    public static void restoreBrainGrowth(PlayerEntity player) {
        resetAfterFruitLoss(player);
    }

    private static void removeBrainGrowthSpeedModifier(LivingEntity entity) {
        if (entity == null) {
            return;
        }

        ModifiableAttributeInstance speed = entity.func_110148_a(Attributes.field_233821_d_);

        if (speed == null) {
            return;
        }

        // Removing by id alone would miss slowdowns stored under other ids, so the scan below also
        // matches modifiers by name.
        speed.func_188479_b(SPEED_UUID);

        // The loop runs over a copy, so removals do not change the collection being iterated. A
        // null name is treated as "".
        for (AttributeModifier modifier : new ArrayList<AttributeModifier>(speed.func_225505_c_())) {
            String name = modifier.func_111166_b() == null ? "" : modifier.func_111166_b().toLowerCase();

            // Matching ignores case and works on substrings, so this class's own "Doriki Head
            // Morph Speed Modifier" matches on "doriki head". Any other modifier whose name
            // contains one of these phrases is removed too.
            boolean isBrainGrowthSlowdown =
                    modifier.func_111167_a().equals(SPEED_UUID)
                            || name.contains("doriki head")
                            || name.contains("head morph")
                            || name.contains("brain growth")
                            || name.contains("learning prowess")
                            || name.contains("max doriki");

            if (isBrainGrowthSlowdown) {
                speed.func_111124_b(modifier);
            }
        }
    }

    private static void clearHeadZoanPoint(LivingEntity entity) {
        clearHeadZoanPoint(entity, false);
    }

    /**
     * Without force, a non-empty form that isBrainGrowthHeadForm does not recognise is kept. A
     * null, empty or head form is cleared. With force the zoan point is always cleared. Every
     * failure, including a missing capability, is swallowed.
     */
    private static void clearHeadZoanPoint(LivingEntity entity, boolean force) {
        try {
            IDevilFruit devilFruitData = DevilFruitCapability.get(entity);

            if (devilFruitData == null) {
                return;
            }

            String currentForm = getCurrentZoanPoint(devilFruitData);

            if (!force && currentForm != null && !currentForm.isEmpty() && !isBrainGrowthHeadForm(currentForm)) {
                return;
            }

            devilFruitData.setZoanPoint("");

            // Setting the zoan point alone may leave copies in other String fields, so matching
            // fields are also blanked by reflection and any sync-like methods are called.
            tryClearMatchingZoanFields(devilFruitData, force);
            tryCallSyncMethods(devilFruitData, entity);
        }
        catch (Throwable ignored) {
        }
    }

    private static void syncDevilFruit(LivingEntity entity) {
        // Works only for server-side player entities. The packet goes to the player and to players
        // around them, so both views drop the head form.
        if (!(entity instanceof ServerPlayerEntity)) {
            return;
        }

        try {
            ServerPlayerEntity player = (ServerPlayerEntity)entity;
            IDevilFruit devilFruitData = DevilFruitCapability.get(player);

            WyNetwork.sendTo((new SSyncDevilFruitPacket(player.func_145782_y(), devilFruitData)), player);
            WyNetwork.sendToAllAround((new SSyncDevilFruitPacket(player.func_145782_y(), devilFruitData)), player);
        }
        catch (Throwable ignored) {
        }
    }

    /**
     * Tries each public no-arg getter in the order listed and returns the first non-null result as
     * text. Returns null if none exist, all throw, or all return null.
     */
    private static String getCurrentZoanPoint(Object devilFruitData) {
        String[] getterNames = new String[] {
                "getZoanPoint",
                "getCurrentZoanPoint",
                "getZoanForm",
                "getCurrentZoanForm"
        };

        for (String getterName : getterNames) {
            try {
                Method method = devilFruitData.getClass().getMethod(getterName, new Class[0]);
                Object value = method.invoke(devilFruitData, new Object[0]);

                if (value != null) {
                    return value.toString();
                }
            }
            catch (Throwable ignored) {
            }
        }

        return null;
    }

    /**
     * Walks the class and every superclass, including private fields. Only fields declared as
     * String are touched, and each field is handled in its own try.
     */
    private static void tryClearMatchingZoanFields(Object devilFruitData, boolean force) {
        Class<?> currentClass = devilFruitData.getClass();

        while (currentClass != null) {
            for (Field field : currentClass.getDeclaredFields()) {
                try {
                    if (field.getType() != String.class) {
                        continue;
                    }

                    field.setAccessible(true);

                    Object rawValue = field.get(devilFruitData);
                    String fieldName = field.getName().toLowerCase();
                    String value = rawValue instanceof String ? ((String)rawValue).toLowerCase() : "";

                    // A field named zoanPoint matches on both "zoan" and "point", and one named
                    // currentForm matches on "form".
                    boolean fieldLooksLikeZoan =
                            fieldName.contains("zoan")
                                    || fieldName.contains("form")
                                    || fieldName.contains("point");

                    // A field with an unrelated name is still cleared when its value is a head
                    // form, for example a field holding "head3".
                    boolean valueLooksLikeHead = isBrainGrowthHeadForm(value);

                    /*
                     * If force is true, anything zoan/form-related is wiped.
                     */
                    if (force && fieldLooksLikeZoan) {
                        field.set(devilFruitData, "");
                        continue;
                    }

                    /*
                     * Otherwise zoan-like fields and fields holding a Brain Growth Head form are cleared.
                     */
                    if (fieldLooksLikeZoan || valueLooksLikeHead) {
                        field.set(devilFruitData, "");
                    }
                }
                catch (Throwable ignored) {
                }
            }

            currentClass = currentClass.getSuperclass();
        }
    }

    /**
     * For each name, the overload taking a LivingEntity is tried first and then the no-arg one, so
     * both may run. Names that do not exist are skipped silently.
     */
    private static void tryCallSyncMethods(Object devilFruitData, LivingEntity entity) {
        String[] methodNames = new String[] {
                "sync",
                "update",
                "markDirty",
                "setDirty"
        };

        for (String methodName : methodNames) {
            try {
                Method method = devilFruitData.getClass().getMethod(methodName, new Class[] { LivingEntity.class });
                method.invoke(devilFruitData, new Object[] { entity });
            }
            catch (Throwable ignored) {
            }

            try {
                Method method = devilFruitData.getClass().getMethod(methodName, new Class[0]);
                method.invoke(devilFruitData, new Object[0]);
            }
            catch (Throwable ignored) {
            }
        }
    }

    /**
     * Matching ignores case. The text must contain "head" and then either one of the numbered
     * patterns or the exact form of a registered head morph.
     */
    private static boolean isBrainGrowthHeadForm(String form) {
        if (form == null) {
            return false;
        }

        String value = form.toLowerCase();

        if (!value.contains("head")) {
            return false;
        }

        // These are substring checks, so "head1" also matches "head10" and "head12". A lookup like
        // "bighead" has no digit and falls through to the registry comparison.
        if (value.contains("head1")
                || value.contains("head2")
                || value.contains("head3")
                || value.contains("head4")
                || value.contains("head5")
                || value.contains("head6")
                || value.contains("head7")
                || value.contains("head8")
                || value.contains("head9")
                || value.contains("head10")
                || value.contains("head_1")
                || value.contains("head_2")
                || value.contains("head_3")
                || value.contains("head_4")
                || value.contains("head_5")
                || value.contains("head_6")
                || value.contains("head_7")
                || value.contains("head_8")
                || value.contains("head_9")
                || value.contains("head_10")
                || value.contains("head-1")
                || value.contains("head-2")
                || value.contains("head-3")
                || value.contains("head-4")
                || value.contains("head-5")
                || value.contains("head-6")
                || value.contains("head-7")
                || value.contains("head-8")
                || value.contains("head-9")
                || value.contains("head-10")) {
            return true;
        }

        // Compares the whole lowercased text with each tier's morph form, so a form named without
        // a digit is still recognised.
        try {
            for (int i = 1; i <= 10; i++) {
                MorphInfo morph = getHeadMorphStatic(i);

                if (morph != null && morph.getForm() != null && value.equals(morph.getForm().toLowerCase())) {
                    return true;
                }
            }
        }
        catch (Throwable ignored) {
        }

        return false;
    }

    private int getTierFromDoriki(int doriki) {
        // Integer division truncates toward zero, so 999 gives 0 and 10500 gives 10. Negative
        // results are raised to 0 and anything over 10 is lowered to 10, so 25000 gives 10.
        int tier = doriki / 1000;

        if (tier < 0) {
            return 0;
        }

        if (tier > 10) {
            return 10;
        }

        return tier;
    }

    private static MorphInfo getHeadMorphStatic(int tier) {
        // Maps tiers 1 to 10 to their head morphs. Any other value, including 0, gives null.
        switch (tier) {
            case 1:
                return (MorphInfo)(Object)CartMorphs.HEAD1.get();
            case 2:
                return (MorphInfo)(Object)CartMorphs.HEAD2.get();
            case 3:
                return (MorphInfo)(Object)CartMorphs.HEAD3.get();
            case 4:
                return (MorphInfo)(Object)CartMorphs.HEAD4.get();
            case 5:
                return (MorphInfo)(Object)CartMorphs.HEAD5.get();
            case 6:
                return (MorphInfo)(Object)CartMorphs.HEAD6.get();
            case 7:
                return (MorphInfo)(Object)CartMorphs.HEAD7.get();
            case 8:
                return (MorphInfo)(Object)CartMorphs.HEAD8.get();
            case 9:
                return (MorphInfo)(Object)CartMorphs.HEAD9.get();
            case 10:
                return (MorphInfo)(Object)CartMorphs.HEAD10.get();
            default:
                return null;
        }
    }

    private void updateSpeedModifier(LivingEntity entity, int tier) {
        ModifiableAttributeInstance speed = entity.func_110148_a(Attributes.field_233821_d_);

        if (speed == null) {
            return;
        }

        // At tier 0 the modifier is removed only when lastAppliedSpeedTier is not already 0. This
        // means -1 after a reset still triggers one removal, and later ticks do nothing.
        if (tier <= 0) {
            if (this.lastAppliedSpeedTier != 0) {
                speed.func_188479_b(SPEED_UUID);
                this.lastAppliedSpeedTier = 0;
            }
            return;
        }

        // A split player gets no slowdown even when a tier above 0 is passed in.
        if (entity instanceof PlayerEntity && StellaSplitAbility.hasSplit((PlayerEntity)entity)) {
            if (this.lastAppliedSpeedTier != 0) {
                speed.func_188479_b(SPEED_UUID);
                this.lastAppliedSpeedTier = 0;
            }
            return;
        }

        // Tier 3 gives -0.24, which with MULTIPLY_BASE takes 24% of the base speed off. Tier 10
        // reaches the 0.80 cap.
        double amount = -Math.min(0.80, 0.08 * tier);

        AttributeModifier existing = speed.func_111127_a(SPEED_UUID);

        if (existing != null) {
            // An existing modifier whose amount is within 1.0E-5 of the target is kept as it is,
            // so an unchanged tier does not remove and re-add it each update.
            if (Math.abs(existing.func_111164_d() - amount) < 1.0E-5D) {
                this.lastAppliedSpeedTier = tier;
                return;
            }
        }

        // The old entry is removed before the new one is added, so only one modifier under
        // SPEED_UUID is present.
        speed.func_188479_b(SPEED_UUID);

        AttributeModifier modifier = new AttributeModifier(
                SPEED_UUID,
                "Doriki Head Morph Speed Modifier",
                amount,
                AttributeModifier.Operation.MULTIPLY_BASE
        );

        speed.func_233767_b_(modifier);

        this.lastAppliedSpeedTier = tier;
    }

    private void removeSpeedModifier(LivingEntity entity) {
        // Goes through the name-matching removal, then marks the state as unknown so the next
        // tier-0 update still runs a removal.
        removeBrainGrowthSpeedModifier(entity);
        this.lastAppliedSpeedTier = -1;
    }

    public boolean isUsingHead10() {
        // Needs both the cached tier and an active morph, so it is true only while the tier-10
        // head is actually worn.
        return this.currentHeadTier == 10 && this.morphComponent.isMorphed();
    }

    public static boolean isHead10Active(LivingEntity entity) {
        return isTierActive(entity, 10);
    }

    /**
     * Looks in passive abilities first and then equipped ones. Any exception or missing data gives
     * null.
     */
    private static BrainGrowthAbility getAbility(PlayerEntity player) {
        try {
            IAbilityData abilityData = AbilityDataCapability.get(player);

            if (abilityData == null) {
                return null;
            }

            BrainGrowthAbility ability = abilityData.getPassiveAbility(INSTANCE);

            if (ability != null) {
                return ability;
            }

            return abilityData.getEquippedAbility(INSTANCE);
        }
        catch (Throwable ignored) {
            return null;
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs only in the END phase and only when field_72995_K is false.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        PlayerEntity player = event.player;

        if (player.field_70170_p.field_72995_K) {
            return;
        }

        CompoundNBT root = player.getPersistentData();

        // The teardown repeats on every such tick while the player is marked, split, or still
        // inside the cleanup window set at marking.
        boolean needsCleanup =
                isBrainGrowthRemovedForever(player)
                        || StellaSplitAbility.hasSplit(player)
                        || root.func_74763_f("cartaddonBrainGrowthCleanupUntil") > player.field_70170_p.func_82737_E();

        if (!needsCleanup) {
            return;
        }

        BrainGrowthAbility ability = getAbility(player);

        if (ability != null) {
            ability.currentHeadTier = 0;
            ability.removeSpeedModifier(player);
            ability.stopBrainGrowthMorph(player, true);
            ability.forceCleanPassiveUpdate(player);
            ability.stopBrainGrowthMorph(player, true);
        }
        else {
            removeBrainGrowthSpeedModifier(player);
            clearHeadZoanPoint(player, true);
            syncDevilFruit(player);

            try {
                player.func_213323_x_();
            }
            catch (Throwable ignored) {
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        PlayerEntity player = event.getPlayer();

        if (player == null || player.field_70170_p.field_72995_K) {
            return;
        }

        if (isBrainGrowthRemovedForever(player) || StellaSplitAbility.hasSplit(player)) {
            // Runs the full cut again at login for a player who is already marked or split.
            cutBrainGrowthHeadForever(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        PlayerEntity oldPlayer = event.getOriginal();
        PlayerEntity newPlayer = event.getPlayer();

        if (oldPlayer == null || newPlayer == null) {
            return;
        }

        if (newPlayer.field_70170_p.field_72995_K) {
            return;
        }

        // The decision uses the old player's state.
        boolean oldHadBrainGrowthCleanup =
                isBrainGrowthRemovedForever(oldPlayer)
                        || StellaSplitAbility.hasSplit(oldPlayer);

        if (!oldHadBrainGrowthCleanup) {
            return;
        }

        // A death clone clears all markers so growth can start again. Any other clone is cut
        // again.
        if (event.isWasDeath()) {
            resetAfterDeath(newPlayer);
        }
        else {
            cutBrainGrowthHeadForever(newPlayer);
        }
    }

    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        }

        PlayerEntity player = (PlayerEntity)entity;

        return BrainBrainCraftingRules.hasBrainBrainFruit(player)
                && !StellaSplitAbility.hasSplit(player)
                && !isBrainGrowthRemovedForever(player);
    }

    public static boolean isTierActive(LivingEntity entity, int tier) {
        if (entity == null) {
            return false;
        }

        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)entity;

            if (isBrainGrowthRemovedForever(player) || StellaSplitAbility.hasSplit(player)) {
                return false;
            }
        }

        try {
            // Unlike isBrainGrowthHeadForm, this is an exact case-sensitive comparison with that
            // tier's morph form. A null capability throws inside the try and gives false.
            String currentMorph = DevilFruitCapability.get(entity).getZoanPoint();
            MorphInfo tierMorph = getHeadMorphStatic(tier);

            return currentMorph != null
                    && tierMorph != null
                    && currentMorph.equals(tierMorph.getForm());
        }
        catch (Throwable ignored) {
            return false;
        }
    }

    public boolean isUsingTier(int tier) {
        // Like isUsingHead10, but for any tier. Tier 0 cannot match while morphed, because
        // getPassiveTransformation supplies no morph at tier 0.
        return this.currentHeadTier == tier && this.morphComponent.isMorphed();
    }
}
