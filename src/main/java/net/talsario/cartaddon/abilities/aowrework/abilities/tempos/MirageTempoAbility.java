/*
 * Spawns seven WaxCloneEntity copies around the caster at random whole-block x/z offsets, level
 * with the caster. Each clone is given the caster as owner and as the target of func_70604_c, set
 * to use the owner's texture, and given a func_77946_l result of the caster's stack in every
 * equipment slot. A 40-second cooldown then starts. Use needs a ClimaTact and a FOGGY weather
 * cloud.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities.tempos;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkEvents;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.WeatherCloudReworkEntity;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.mobs.ability.WaxCloneEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MirageTempoAbility extends Ability {
    // Name & Description
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mirage_tempo",
            (Pair<String, ?>[]) new Pair[] { Pair.of("The user creates a few wax copies of themselves (Use the Color Palette for color on the clones)", null) });

    // Main Vars
    private static final float COOLDOWN = 20 * 40; // 40 sec

    // Constructor
    public MirageTempoAbility(AbilityCore<MirageTempoAbility> core) {
        super(core);
        this.isNew = true;

        // Events
        addUseEvent(this::oneUseEvent);

        // locks
        addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
        addCanUseCheck(AOWReworkEvents.requiresWeather(WeatherCloudReworkEntity.CloudForm.FOGGY));
    }

    /**
     * Spawns a fixed seven clones per use, then starts the cooldown once.
     */
    private void oneUseEvent(LivingEntity player, IAbility ability) {
        for (int i = 0; i < 7; i++) {
            // The cast to int truncates toward zero, so a value of -1.6 gives -1 and 1.9 gives 1;
            // clones land on whole-block offsets from the caster.
            int offsetX = (int) WyHelper.randomWithRange(-2, 2);
            int offsetZ = (int) WyHelper.randomWithRange(-2, 2);

            WaxCloneEntity clone = new WaxCloneEntity(player.field_70170_p);
            // Each clone takes the caster's y as is, with fixed 180.0F and 0.0F angles, whatever
            // way the caster is facing.
            clone.func_70012_b(player.func_226277_ct_() + offsetX, player.func_226278_cu_(), player.func_226281_cx_() + offsetZ, 180.0F, 0.0F);
            clone.setOwner(player);
            clone.func_70604_c(player);
            clone.setUseOwnerTexture();

            // Every EquipmentSlotType is visited, so the clone's gear matches the caster's in all
            // slots, empty ones included; each stack goes through func_77946_l before being set.
            for (EquipmentSlotType slot : EquipmentSlotType.values()) {
                ItemStack stack = player.func_184582_a(slot);
                clone.func_184201_a(slot, stack.func_77946_l());
            }

            // Each clone is added to the world inside the loop, so all seven exist before the
            // cooldown starts.
            player.field_70170_p.func_217376_c(clone);
        }

        // cooldown
        this.cooldownComponent.startCooldown(player, COOLDOWN);
    }

    // Base ACore
    public static final AbilityCore<MirageTempoAbility> INSTANCE = new AbilityCore.Builder<>("Mirage Tempo", AbilityCategory.STYLE,
            MirageTempoAbility::new).addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)).setUnlockCheck(entity -> true)
                    .build();
}
