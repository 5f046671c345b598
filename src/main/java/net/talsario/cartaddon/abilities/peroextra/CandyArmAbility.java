/*
 * Defines a devil-fruit punch ability that paints a limb texture over the user while its
 * continuity is active. While continuity is on and the user's main hand is empty, it lets a punch
 * deal a fixed amount of damage. The inherited continuous component drives the overlay through
 * start and end callbacks registered in the constructor. The static core wires the constructor
 * into registration, with tooltip values drawn from the same constants the punch uses.
 */
package net.talsario.cartaddon.abilities.peroextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class CandyArmAbility extends PunchAbility2
{

    private static final ITextComponent[] DESCRIPTION =
			AbilityHelper.registerDescriptionText("cartaddon", "candy_arm",
					new Pair[] {ImmutablePair.of("The user coats their arm with ice.", null)});

    /**
     * Returned as the punch hold time and also passed to the continuity tooltip, so changing it
     * updates both together.
     */
    private static final float THRESHOLD = 600;
    /**
     * Shared by getPunchCooldown and the cooldown tooltip line so the two cannot drift apart.
     */
    private static final float COOLDOWN = 200;
    public CandyArmAbility(AbilityCore<CandyArmAbility> core) {
        super(core);
        super.isNew = true;
        // The callbacks hook onto the continuous component inherited from the superclass. Pairing
        // show with hide keeps the overlay from outliving the active state.
        this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd); // continuity, dictates if the ability is active or not

        // The overlay field is already set here because instance field initializers run before the
        // constructor body. Registering it lets the base ability manage it alongside its own
        // components.
        this.addComponents(skinOverlayComponent);

    }

    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
        this.skinOverlayComponent.showAll(entity);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        this.skinOverlayComponent.hideAll(entity);
    }
    public float getPunchDamage()
    {
        return 15;
    }

    @Override
    public float getPunchCooldown()
    {
        return COOLDOWN;
    }

    @Override
    public  boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source)
    {
        return true;
    }
    
    public float getPunchHoldTime()
    {
        return THRESHOLD;
    }

    @Override
    public Predicate<LivingEntity> canActivate()
    {
        // Both conditions must hold, so the punch cannot be activated while continuity is off,
        // even with an empty hand.
        return entity -> entity.func_184614_ca().func_190926_b() && this.continuousComponent.isContinuous(); //requires user to have no item in main hand
    }

    public int getUseLimit() {
        return -1;
    }

    /**
     * Passes the constructor reference as the factory, so instances are created through the core.
     * The advanced tooltip reuses THRESHOLD and COOLDOWN.
     */
    public static final AbilityCore<CandyArmAbility> INSTANCE = new AbilityCore.Builder<CandyArmAbility>("Candy Arm", AbilityCategory.DEVIL_FRUITS, CandyArmAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
            DealDamageComponent.getTooltip(18.0F), ContinuousComponent.getTooltip(THRESHOLD),
                    CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.FIST)
            .build();

    /**
     * Built per instance from the shared static overlay, which is ready by then because static
     * fields initialize before any instance is made.
     */
    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
    /**
     * Limb-part overlay using the candy arm texture, shared by every instance.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setOverlayPart(AbilityOverlay.OverlayPart.LIMB)
            .setTexture(CartResources.CANDY_ARM)
            .build();
}
