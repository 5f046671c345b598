/*
 * Runs a three-step cycle. Use starts a 60-tick charge. The start of the charge puts the user in
 * the PUNK_GIBSON morph and shows the attract effect. The end of the charge fires an
 * ExplosiveDamnedPunkProjectile on the server, drops the morph and starts a 600-tick cooldown. Use
 * is gated by JikiHelper's metallic-item check with REQUIRED_IRON as its count.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.jikiextra.ExplosiveDamnedPunkProjectile;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Forms the giant metal arm during CHARGE_TIME and, when the charge ends, fires it as a railgun
 * blast (ExplosiveDamnedPunkProjectile) that explodes where it lands.
 */
public class ReworkedDamnedPunkAbility extends Ability
{
    /**
     * Read both by the use check in the constructor and by the description, so changing it updates
     * the requirement and the tooltip together.
     */
    private static final int REQUIRED_IRON = 40;
    /**
     * §a and §r are Minecraft formatting codes: the count is shown in green and the rest of the
     * line returns to the normal style.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_damned_punk",
            Pair.of("Uses %s magnetic items to form a giant metal arm and fires a devastating electromagnetic blast from it.", new Object[] { "§a" + REQUIRED_IRON + "§r" }));

    private static final float CHARGE_TIME = 60.0F;
    private static final float COOLDOWN = 600.0F;

    public static final AbilityCore<ReworkedDamnedPunkAbility> INSTANCE = new AbilityCore.Builder<ReworkedDamnedPunkAbility>("Damned Punk", AbilityCategory.DEVIL_FRUITS, ReworkedDamnedPunkAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.METAL)
            .build();

    /**
     * Its start event morphs the user and its end event fires the shot, so this component drives
     * the whole ability.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedDamnedPunkAbility(AbilityCore<ReworkedDamnedPunkAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.morphComponent, this.projectileComponent);
        this.addCanUseCheck(JikiHelper.getMetalicItemsCheck(REQUIRED_IRON));
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Pressing again while already charging does nothing here, so the 60-tick charge is not
        // restarted.
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        // The Damned Punk arm shares the "punk_gibson" form with Punk Gibson.
        this.morphComponent.startMorph(entity, CartMorphs.PUNK_GIBSON.get());
        JikiHelper.spawnAttractEffect(entity);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        // Only the server spawns the projectile, while the morph stop and the cooldown below run
        // on both sides.
        if (!entity.field_70170_p.field_72995_K)
            this.projectileComponent.shoot(entity, 3.0F, 0.0F);

        this.morphComponent.stopMorph(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Called by the projectile component for each shot and returns a new projectile owned by the
     * user in the user's current world.
     */
    private ExplosiveDamnedPunkProjectile createProjectile(LivingEntity entity)
    {
        return new ExplosiveDamnedPunkProjectile(entity.field_70170_p, entity);
    }
}
