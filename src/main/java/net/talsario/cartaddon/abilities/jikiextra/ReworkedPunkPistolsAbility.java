/*
 * Defines a repeater ability that fires TRIGGERS projectiles, INTERVAL apart, from one use. A
 * constructor check requires ITEMS_PER_SHOT × TRIGGERS magnetic items (2 × 6 = 12) before use. For
 * each shot, getProjectileFactory picks ITEMS_PER_SHOT of them from the inventory and passes them
 * to a new NewPunkPistolProjectile. RepeaterAbility2 reads getMaxTriggers, getTriggerInterval and
 * getRepeaterCooldown for the barrage's pacing and cooldown.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.jikiextra.NewPunkPistolProjectile;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * Fires TRIGGERS magnetized metal fists (NewPunkPistolProjectile), each made of ITEMS_PER_SHOT
 * magnetic items; while Punk Clash is active they home on the assigned targets.
 */
public class ReworkedPunkPistolsAbility extends RepeaterAbility2
{
    /**
     * ITEMS_PER_SHOT and TRIGGERS multiply into the total shown in DESCRIPTION and enforced by the
     * use check. Raising TRIGGERS to 8, for instance, would make both read 16.
     */
    private static final int ITEMS_PER_SHOT = 2;
    private static final int TRIGGERS = 6;
    private static final int INTERVAL = 4;
    private static final float COOLDOWN = 240.0F;

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_punk_pistols",
            Pair.of("Uses %s magnetic items to launch a barrage of metal fists at the enemy.", new Object[] { "§a" + (ITEMS_PER_SHOT * TRIGGERS) + "§r" }));

    public static final AbilityCore<ReworkedPunkPistolsAbility> INSTANCE = new AbilityCore.Builder<ReworkedPunkPistolsAbility>("Punk Pistols", AbilityCategory.DEVIL_FRUITS, ReworkedPunkPistolsAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.METAL)
            .build();

    public ReworkedPunkPistolsAbility(AbilityCore<ReworkedPunkPistolsAbility> core)
    {
        super(core);
        this.isNew = true;
        // The check counts the full 12 up front, once per use, while each shot draws only its own
        // 2 in getProjectileFactory.
        this.addCanUseCheck(JikiHelper.getMetalicItemsCheck(ITEMS_PER_SHOT * TRIGGERS));
    }

    @Override
    public int getMaxTriggers()
    {
        return TRIGGERS;
    }

    @Override
    public int getTriggerInterval()
    {
        // Six triggers INTERVAL apart leave five gaps, so the last fist leaves 5 × 4 = 20 after
        // the first.
        return INTERVAL;
    }

    @Override
    public float getRepeaterCooldown()
    {
        // COOLDOWN also feeds the tooltip in INSTANCE, so the displayed cooldown follows this
        // value.
        return COOLDOWN;
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity)
    {
        // Each fist carries the items it was made of, which are dropped where it lands.
        List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);
        // Selection starts from the full inventory list fetched just above and asks JikiHelper for
        // ITEMS_PER_SHOT magnetic items, fresh for every shot.
        List<ItemStack> items = JikiHelper.getMagneticItemsNeeded(inventory, ITEMS_PER_SHOT);
        // One projectile is built per call, carrying its owner and the items just chosen, so six
        // calls make the barrage.
        return new NewPunkPistolProjectile(entity.field_70170_p, entity, items);
    }
}
