/*
 * Spawns a mochi donut item for the user, raw or baked depending on the mode held by the
 * alternate-mode component. The use handler asks createItemStack for the item and hands it to the
 * item spawn component. It then starts a cooldown of 30 in raw mode or 180 in baked mode. Changing
 * mode swaps the ability icon to the matching texture. The mode starts as RAW, and the tooltip
 * lists both cooldowns.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.init.CartItems;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class DonutCreationAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION;
    protected final ItemSpawnComponent itemSpawnComponent;
    private final AltModeComponent altModeComponent;
    /**
     * Matches only the raw-mode cooldown; baked mode uses 180 directly in onUseEvent.
     */
    private static final float COOLDOWN = 30.0f;
    private static final ResourceLocation RAW;
    private static final ResourceLocation BAKED;
    public static final AbilityCore<DonutCreationAbility> INSTANCE;
    
    public DonutCreationAbility(final AbilityCore<DonutCreationAbility> core) {
        super(core);
        this.itemSpawnComponent = new ItemSpawnComponent(this);
        this.isNew = true;
        // The listener receives the mode as a generic value, so the lambda casts it to Mode before
        // calling onAltModeChange.
        this.altModeComponent = new AltModeComponent(this, Mode.class, Mode.RAW).addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode)mode));
        this.addComponents(this.itemSpawnComponent, this.altModeComponent);
        this.addUseEvent(200, this::onUseEvent);
    }
    
    private void onUseEvent(final LivingEntity entity, final IAbility ability) {
        // The item and the cooldown below both read the current mode during this call, so they
        // match the same mode.
        this.itemSpawnComponent.spawnItem(entity, this.createItemStack(entity));
        if (this.altModeComponent.getCurrentMode() == Mode.RAW) {
            this.cooldownComponent.startCooldown(entity, 30.0f);
        }
        else if (this.altModeComponent.getCurrentMode() == Mode.BAKED) {
            this.cooldownComponent.startCooldown(entity, 180.0f);
        }
    }
    
    public ItemStack createItemStack(final LivingEntity entity) {
        // Raw is the default and is replaced only in BAKED mode.
        ItemStack itemStack = new ItemStack((IItemProvider)CartItems.RAW_MOCHI_DONUT.get());
        if (this.altModeComponent.getCurrentMode() == Mode.BAKED) {
            itemStack = new ItemStack((IItemProvider)CartItems.MOCHI_DONUT.get());
        }
        return itemStack;
    }
    
    private void onAltModeChange(final LivingEntity entity, final IAbility ability, final Mode mode) {
        // Keeps the icon in step with the mode: RAW shows the raw donut texture and BAKED shows
        // the baked one.
        if (mode == Mode.RAW) {
            this.setDisplayIcon(DonutCreationAbility.RAW);
        }
        else if (mode == Mode.BAKED) {
            this.setDisplayIcon(DonutCreationAbility.BAKED);
        }
    }
    
    static {
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "donut_creation", new Pair[] { ImmutablePair.of("The user forms a mochi donut using their mochi like abilities.", null) });
        RAW = new ResourceLocation("cartaddon", "textures/items/raw_mochi_donut.png");
        BAKED = new ResourceLocation("cartaddon", "textures/items/mochi_donut.png");
        // The tooltip repeats 30 and 180, so keep it in step with the cooldowns in onUseEvent.
        INSTANCE = new AbilityCore.Builder("Donut Creation", AbilityCategory.DEVIL_FRUITS, DonutCreationAbility::new).addDescriptionLine(DonutCreationAbility.DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(30.0f, 180.0f) }).build();
    }
    
    /**
     * The modes the alt-mode component switches between; RAW is the mode set in the constructor.
     */
    public enum Mode
    {
        RAW, 
        BAKED;
    }
}
