/*
 * Runs a timed armor transformation. On the server it takes a fixed value of Gasha Storage
 * materials, adds ten flat attribute bonuses and keeps the taken stacks until the ability ends. A
 * use must pass two checks (the morph is not already active and enough material is stored) and
 * then starts continuity. The start event takes the materials, checks their value, and either
 * applies the bonuses or refunds and stops. Each tick stops continuity once the morph is gone, and
 * the end event strips the bonuses, gives the stacks back and starts the cooldown. The
 * consumedMaterials list is the state shared by start, end, save and load.
 */
package net.talsario.cartaddon.abilities.gasha;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireAbilityComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class ClankArmorAbility extends Ability {

    /**
     * DURATION feeds both triggerContinuity and the tooltip, and COOLDOWN feeds both the tooltip
     * and onEnd, so changing one constant keeps the text and the behaviour in step; MATERIAL_COST
     * is used by the use check, by the take in onStart and by the value check there.
     */
    private static final float DURATION = 600f;
    private static final float COOLDOWN = 700f;
    private static final float MATERIAL_COST = 800f;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "clank_armor",
            ImmutablePair.of("The user activates Clank Armor, borrowing materials from Gasha Storage while active.", null));

    public static final AbilityCore<ClankArmorAbility> INSTANCE =
            new AbilityCore.Builder("Clank Armor", AbilityCategory.DEVIL_FRUITS, ClankArmorAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            RequireAbilityComponent.getTooltip(),
                            ContinuousComponent.getTooltip(DURATION),
                            CooldownComponent.getTooltip(COOLDOWN, COOLDOWN))
                    .build();

    private static RequireAbilityComponent.CheckData FULL_BODY_CHECK =
            new RequireAbilityComponent.CheckData(BusoshokuHakiFullBodyHardeningAbility.INSTANCE, RequireAbilityComponent.START_IF_NOT_ACTIVE);

    /**
     * Each bonus has a fixed UUID so removeClankStats can find it again by id rather than by
     * object; with ADDITION the amount is added to the attribute's base, so an armor value of 4
     * reads 14 while this is active.
     */
    private static AttributeModifier CA_ARMOR = new AttributeModifier(
            UUID.fromString("a5e5a55b-0b60-4ed0-9f37-6bdcce0c2d31"), "Clank Armor Bonus",
            10.0D, AttributeModifier.Operation.ADDITION);

    private static AttributeModifier CA_ARMOR_TOUGHNESS = new AttributeModifier(
            UUID.fromString("2c6b3b1b-0a0f-4d68-8c1c-6db6fe3c6f78"), "Clank Armor Toughness Bonus",
            20.0D, AttributeModifier.Operation.ADDITION);

    private static AttributeModifier CA_DAMAGE = new AttributeModifier(
            UUID.fromString("8e5c5358-3c37-4d7f-a332-5165a5c1b2a4"), "Clank Punch Damage Bonus",
            10.0D, AttributeModifier.Operation.ADDITION);

    private static AttributeModifier CA_KNOCKBACK_RESISTANCE = new AttributeModifier(
            UUID.fromString("d913e8d4-84bb-4a36-87c3-593c2ad9c7de"), "Clank Knockback Resistance Bonus",
            5.0D, AttributeModifier.Operation.ADDITION);

    private static AttributeModifier CA_SPEED = new AttributeModifier(
            UUID.fromString("6af0c5f7-41d3-4b6c-9b47-5d52a2ff9c0a"), "Clank Speed Bonus",
            0.02D, AttributeModifier.Operation.ADDITION);

    private static AttributeModifier CA_FALL = new AttributeModifier(
            UUID.fromString("b8b847b3-1f5e-46bb-b3b9-1b36a2d1e1ab"), "Clank Fall Resistance Bonus",
            20.0D, AttributeModifier.Operation.ADDITION);

    private static AttributeModifier CA_JUMP = new AttributeModifier(
            UUID.fromString("b5e5ad2c-2ee0-4bf0-bf0e-7e5cc2e0cf0c"), "Clank Jump Bonus",
            1.5D, AttributeModifier.Operation.ADDITION);

    private static AttributeModifier CA_TOUGHNESS = new AttributeModifier(
            UUID.fromString("e7b6e24f-2f77-49b6-a6cc-bb2c6dba9b8f"), "Clank Toughness Bonus",
            3.0D, AttributeModifier.Operation.ADDITION);

    private static AttributeModifier CA_REACH_DISTANCE = new AttributeModifier(
            UUID.fromString("1d9a3d0b-5f88-4f1f-8a2a-2ef1f6e7b9b1"), "Clank Reach Distance Bonus",
            0.8D, AttributeModifier.Operation.ADDITION);

    private static AttributeModifier CA_ATTACK_RANGE = new AttributeModifier(
            UUID.fromString("a0a4a5d7-2c58-4d7c-bb64-1e2c8d53dd21"), "Clank Attack Range Bonus",
            0.8D, AttributeModifier.Operation.ADDITION);

    /**
     * Stacks taken from storage for the current activation: filled in onStart, written by save and
     * read by load so a reload keeps them, and emptied by returnMaterials once they are handed
     * back.
     */
    private final List<ItemStack> consumedMaterials = new ArrayList<>();
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart).addTickEvent(this::onTick).addEndEvent(this::onEnd);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final RequireAbilityComponent requireAbilityComponent = new RequireAbilityComponent(this, FULL_BODY_CHECK);

    public ClankArmorAbility(AbilityCore<ClankArmorAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(continuousComponent, morphComponent, requireAbilityComponent);

        // Refuses with no message while the morph is already active, so a second use cannot take
        // materials again for the same transformation.
        this.addCanUseCheck((player, ability) -> CartMorphs.CLANK_ARMOR.get().isActive(player) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
        this.addCanUseCheck((player, ability) -> {
            // Only checks that storage holds enough value; the stacks actually taken in onStart
            // are measured again before any bonus is applied.
            if (!GashaHelper.hasEnoughMaterial(player, MATERIAL_COST)) {
                return AbilityUseResult.fail(ModI18n.ABILITY_MESSAGE_NOT_ENOUGH_MATERIALS);
            }
            return AbilityUseResult.success();
        });

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Only starts the continuous phase for DURATION; the real work happens in the start, tick
        // and end events registered on the component.
        this.continuousComponent.triggerContinuity(entity, DURATION);
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        // Materials and attributes are handled only on the logical server; the client goes
        // straight to starting the morph.
        if (!entity.field_70170_p.field_72995_K) {
            // Clears leftovers so the value check below counts only what this activation takes.
            this.consumedMaterials.clear();

            // Storage is read through a PlayerEntity, so other entities stop at once without a
            // morph or bonuses.
            if (!(entity instanceof PlayerEntity)) {
                this.continuousComponent.stopContinuity(entity);
                return;
            }

            PlayerEntity player = (PlayerEntity) entity;

            List<ItemStack> taken = GashaHelper.takeMaterialItemsFromStorage(player, MATERIAL_COST);
            this.consumedMaterials.addAll(taken);

            // Verify that the entire material requirement was consumed.
            float takenValue = GashaHelper.getMaterialValueOfStacks(entity, this.consumedMaterials);
            // The 0.01 margin absorbs float rounding: a taken value of 799.995 gives 800.005 and
            // passes, while 799.98 gives 799.99 and is refunded.
            if (takenValue + 0.01f < MATERIAL_COST) {
                // Anything wrong, return the consumed materials and don't start activation.
                returnMaterials(entity);
                // Removing by id leaves none of this ability's modifiers on the entity after the
                // refund.
                removeClankStats(entity);
                this.continuousComponent.stopContinuity(entity);
                return;
            }
            applyClankStats(entity);
        }
        // Reached on the client every time, but on the server only after a successful take, so the
        // server never starts the morph without payment.
        this.morphComponent.startMorph(entity, CartMorphs.CLANK_ARMOR.get());
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // Ends the ability as soon as the morph is gone, instead of waiting for DURATION to run
        // out.
        if (!CartMorphs.CLANK_ARMOR.get().isActive(entity)) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void onEnd(LivingEntity entity, IAbility ability) {
        // The morph stops on both sides, while bonuses and materials are undone only on the server
        // where they were applied; the cooldown starts either way.
        this.morphComponent.stopMorph(entity);

        if (!entity.field_70170_p.field_72995_K) {
            removeClankStats(entity);
            returnMaterials(entity);
        }

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Goes through addTransient, so calling this twice still leaves only one copy of each bonus.
     */
    private void applyClankStats(LivingEntity entity) {
        addTransient(entity, Attributes.field_233826_i_, CA_ARMOR);
        addTransient(entity, Attributes.field_233827_j_, CA_ARMOR_TOUGHNESS);
        addTransient(entity, ModAttributes.PUNCH_DAMAGE.get(), CA_DAMAGE);
        addTransient(entity, Attributes.field_233821_d_, CA_SPEED);
        addTransient(entity, ModAttributes.FALL_RESISTANCE.get(), CA_FALL);
        addTransient(entity, ModAttributes.JUMP_HEIGHT.get(), CA_JUMP);
        addTransient(entity, ModAttributes.TOUGHNESS.get(), CA_TOUGHNESS);
        addTransient(entity, Attributes.field_233820_c_, CA_KNOCKBACK_RESISTANCE);
        addTransient(entity, ForgeMod.REACH_DISTANCE.get(), CA_REACH_DISTANCE);
        addTransient(entity, ModAttributes.ATTACK_RANGE.get(), CA_ATTACK_RANGE);
    }

    /**
     * Mirrors applyClankStats attribute for attribute and matches each modifier by its UUID;
     * missing attributes or modifiers are skipped.
     */
    private void removeClankStats(LivingEntity entity) {
        removeById(entity, Attributes.field_233826_i_, CA_ARMOR.func_111167_a());
        removeById(entity, Attributes.field_233827_j_, CA_ARMOR_TOUGHNESS.func_111167_a());
        removeById(entity, ModAttributes.PUNCH_DAMAGE.get(), CA_DAMAGE.func_111167_a());
        removeById(entity, Attributes.field_233821_d_, CA_SPEED.func_111167_a());
        removeById(entity, ModAttributes.FALL_RESISTANCE.get(), CA_FALL.func_111167_a());
        removeById(entity, ModAttributes.JUMP_HEIGHT.get(), CA_JUMP.func_111167_a());
        removeById(entity, ModAttributes.TOUGHNESS.get(), CA_TOUGHNESS.func_111167_a());
        removeById(entity, Attributes.field_233820_c_, CA_KNOCKBACK_RESISTANCE.func_111167_a());
        removeById(entity, ForgeMod.REACH_DISTANCE.get(), CA_REACH_DISTANCE.func_111167_a());
        removeById(entity, ModAttributes.ATTACK_RANGE.get(), CA_ATTACK_RANGE.func_111167_a());
    }

    // Skips entities without the attribute and modifiers that are already applied.
    private void addTransient(LivingEntity entity, Attribute attribute, AttributeModifier modifier) {
        ModifiableAttributeInstance instance = entity.func_110148_a(attribute);
        if (instance == null) {
            return;
        }
        // A second modifier with the same UUID cannot sit on one attribute instance, so this check
        // makes repeated applies harmless.
        if (instance.func_111127_a(modifier.func_111167_a()) != null) {
            return;
        }
        instance.func_233767_b_(modifier);
    }

    private void removeById(LivingEntity entity, Attribute attribute, UUID id) {
        ModifiableAttributeInstance instance = entity.func_110148_a(attribute);
        if (instance == null) {
            return;
        }
        // Removes only when the id is present, so calling this on an entity without the bonus does
        // nothing.
        if (instance.func_111127_a(id) != null) {
            instance.func_188479_b(id);
        }
    }

    // If the entity is a player, send the materials back to Gasha Storage and drop them if that fails.

    private void returnMaterials(LivingEntity entity) {
        // An empty list means nothing was taken or the stacks were already handed back, as after a
        // refund in onStart.
        if (this.consumedMaterials.isEmpty()) {
            return;
        }
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            for (ItemStack stack : this.consumedMaterials) {
                if (stack == null) {
                    continue;
                }
                if (stack.func_190926_b()) {
                    continue;
                }
                // A stack that does not fit back into storage is dropped by the player instead of
                // being lost.
                if (!GashaHelper.addItemToStorage(player, stack)) {
                    player.func_71019_a(stack, false);
                }
            }
            // Marks the storage as changed once, after all the stacks have been added.
            GashaHelper.getGashaStorage(player).func_70296_d();
        } else {
            for (ItemStack stack : this.consumedMaterials) {
                if (stack == null) {
                    continue;
                }
                if (stack.func_190926_b()) {
                    continue;
                }
                // Non-players have no storage here, so each stack is dropped at the entity with no
                // height offset.
                entity.func_70099_a(stack, 0.0f);
            }
        }
        // Clearing stops a later call, such as the one in onEnd, from handing the same stacks back
        // twice.
        this.consumedMaterials.clear();
    }

    // Save self, then save the consumed materials list.

    @Override
    public CompoundNBT save(CompoundNBT nbt) {
        nbt = super.save(nbt);
        // Null and empty stacks are skipped, so the saved list holds only real stacks, each
        // written as its own compound.
        ListNBT list = new ListNBT();
        for (ItemStack stack : this.consumedMaterials) {
            if (stack == null) {
                continue;
            }
            if (stack.func_190926_b()) {
                continue;
            }
            CompoundNBT savedStack = new CompoundNBT();
            stack.func_77955_b(savedStack);
            list.add(savedStack);
        }
        nbt.func_218657_a("consumedMaterials", list);
        return nbt;
    }

    // Load self, then try to load the saved consumed material stacks.

    @Override
    public void load(CompoundNBT nbt) {
        super.load(nbt);
        // Cleared first so that loading replaces the stacks already held instead of adding to
        // them.
        this.consumedMaterials.clear();
        if (nbt.func_74764_b("consumedMaterials")) {
            // Type 10 is the NBT compound tag, which matches how save writes each stack.
            ListNBT list = nbt.func_150295_c("consumedMaterials", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundNBT savedStack = list.func_150305_b(i);
                // A compound that does not read back to a known item gives an empty stack, which
                // is skipped.
                ItemStack stack = ItemStack.func_199557_a(savedStack);
                if (stack.func_190926_b()) {
                    continue;
                }
                this.consumedMaterials.add(stack);
            }
        }
    }

}
