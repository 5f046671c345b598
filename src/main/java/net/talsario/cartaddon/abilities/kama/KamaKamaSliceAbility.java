/*
 * Defines a devil-fruit ability that fires one upward slash projectile while playing an
 * upper-slash animation. The static INSTANCE core builds the tooltip from the description, a
 * cooldown line and a damage line, and creates each ability through the constructor. The
 * constructor adds only an animation component and registers onUseEvent. Each use animates the
 * entity, spawns and launches the projectile, sends a hand animation packet when the world flag is
 * false, and starts the inherited cooldown.
 */
package net.talsario.cartaddon.abilities.kama;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.kama.KamaSliceUpProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class KamaKamaSliceAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kama_kama_slice",
            (Pair) ImmutablePair.of("Launches a crescent moon-shaped slash, which destroys everything in its path", null));
    /**
     * The tooltip shows 140 + 80 = 220, while onUseEvent starts the cooldown at the plain 140.
     */
    private static final float COOLDOWN = 140;
    /**
     * In this class, this value is read only by the damage tooltip line.
     */
    private static final float DAMAGE = 25;
    /**
     * Passed as the length argument when UPPER_SLASH starts in onUseEvent.
     */
    private static final int ANIMATION_TICKS = 7;

    public static final AbilityCore<KamaKamaSliceAbility> INSTANCE = new AbilityCore.Builder<KamaKamaSliceAbility>("Kama Kama Slice", AbilityCategory.DEVIL_FRUITS, KamaKamaSliceAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN + 80),
                    DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.AIR).build();

    private final AnimationComponent animationComponent;

    public KamaKamaSliceAbility(AbilityCore<KamaKamaSliceAbility> core)
    {
        super(core);

        isNew = true;

        this.animationComponent = new AnimationComponent(this);
        this.addComponents(this.animationComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.UPPER_SLASH, ANIMATION_TICKS);

        KamaSliceUpProjectile proj = new KamaSliceUpProjectile(entity.field_70170_p, entity);
        entity.field_70170_p.func_217376_c(proj);
        // The projectile is added to the world before it is launched, using the entity's rotation
        // fields unchanged and 1.0 as the last argument, whereas the cross slash adds 1.0 to the
        // second rotation field and passes 0.75.
        proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 2.5F, 1.0F);


        // The cast to ServerWorld is reached only when the world flag is false, so the guard must
        // stay in front of it.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
