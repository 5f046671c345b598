/*
 * Implements a summoning ability. Each use, made while the user is in one of three kirin morphs,
 * spawns a NightmareHoleEntity at the user's position and spends one stack. A static map keyed by
 * the user's UUID keeps the holes each user has spawned, so that once MAX_STACKS are tracked the
 * oldest is removed before a new one appears. When the stacks run out, the stack-change callback
 * starts the cooldown and refills the stacks. Equipping the ability also starts the cooldown.
 */
package net.talsario.cartaddon.abilities.ryukirin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.mobs.ability.NightmareHoleEntity;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class NightmareHolesAbility extends Ability {

    private static final int MAX_STACKS = 3;
    private static final int COOLDOWN = 1200;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nightmare_holes",
            Pair.of("Summons up to three Nightmare Portals that spawn nightmares from another realm.", null));

    public static final AbilityCore<NightmareHolesAbility> INSTANCE = new AbilityCore.Builder<>("Nightmare Holes", AbilityCategory.DEVIL_FRUITS, NightmareHolesAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, StackComponent.getTooltip(MAX_STACKS), CooldownComponent.getTooltip(COOLDOWN))
            .build();
    /**
     * Shared by all instances, so each user's list outlives a single use. Each list is in spawn
     * order, with index 0 the oldest hole.
     */
    private static final Map<UUID, List<NightmareHoleEntity>> ACTIVE_HOLES = new WeakHashMap<>();

    /**
     * Registers onStacksChange as the stack-change callback, which is how using up the stacks
     * leads to the cooldown.
     */
    private final StackComponent stackComponent = new StackComponent(this, MAX_STACKS).addStackChangeEvent(this::onStacksChange);
    private final RequireMorphComponent requireMorphComponent;

    public NightmareHolesAbility(AbilityCore<NightmareHolesAbility> core) {
        super(core);
        this.isNew = true;
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.KIRIN_HEAVY.get(), CartMorphs.KIRIN_FLY.get(), CartMorphs.KIRIN_HEAVY_ALT.get());
        this.addComponents(stackComponent, requireMorphComponent);
        this.addUseEvent(this::onUseEvent);
        this.addEquipEvent(this::equipEvent);
    }

    public void equipEvent(LivingEntity entity, Ability ability) {
        // Starting COOLDOWN (1200) here means a newly equipped ability begins on cooldown instead
        // of ready.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // With no stacks left, a use does nothing: no hole is spawned and no stack is spent.
        if (stackComponent.getStacks() <= 0) return;

        UUID playerId = entity.func_110124_au();
        List<NightmareHoleEntity> holes = ACTIVE_HOLES.computeIfAbsent(playerId, id -> new ArrayList<>());

        // Clean up dead entries
        holes.removeIf(h -> h == null || !h.func_70089_S() || h.field_70128_L);

        // Max 3 portals: kill oldest if at limit
        if (holes.size() >= MAX_STACKS) {
            // Example: with three tracked holes, index 0 (the first spawned) is taken off the list
            // and removed from the world if it still passes the check. That leaves two holes
            // before the new one is added.
            NightmareHoleEntity oldest = holes.remove(0);
            if (oldest != null && oldest.func_70089_S()) {
                oldest.func_70106_y();
            }
        }

        // Spawn new hole at the user's position
        NightmareHoleEntity newHole = new NightmareHoleEntity(entity.field_70170_p, entity);
        newHole.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
                entity.field_70177_z, entity.field_70125_A);
        newHole.setOwner(entity);
        // The hole is spawned into the user's world before it is added to the list.
        entity.field_70170_p.func_217376_c(newHole);

        holes.add(newHole);
        ACTIVE_HOLES.put(playerId, holes);
        // Spends one stack per use. Example: starting from 3, three uses give 2, 1 and then 0, and
        // the drop to 0 triggers onStacksChange.
        stackComponent.addStacks(entity, this, -1);
    }

    private void onStacksChange(LivingEntity entity, IAbility ability, int stacks) {
        // Only a count of zero or less matters here. Any other count does nothing, and at zero the
        // stacks are restored to their default after the cooldown starts.
        if (stacks <= 0) {
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
            this.stackComponent.revertStacksToDefault(entity, this);
        }
    }

}
