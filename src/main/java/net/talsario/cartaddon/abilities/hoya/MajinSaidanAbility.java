/*
 * Fires a slash projectile for a user who is in the MAJIN_CONTROL morph and passes the swordsman
 * check, then puts the ability on cooldown. The INSTANCE core carries the tooltip text and the
 * imbuing, slash and air damage-source traits, and creates instances through the constructor. Each
 * instance wires up a RequireMorphComponent, a swordsman can-use check and a ProjectileComponent
 * backed by createProjectile. When used, onUseEvent acts on the held item, shoots, broadcasts a
 * hand animation from the server and starts the cooldown. The use path matches
 * MajinEntitySaidanAbility, which has neither the morph nor the swordsman gate.
 */
package net.talsario.cartaddon.abilities.hoya;

import net.talsario.cartaddon.entities.projectiles.hoya.MajinSaidanProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class MajinSaidanAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "majin_saidan",
            ImmutablePair.of("The user's controlled genie launches a powerful ranged slash, causing great destruction.", null));

    private static final float COOLDOWN = 300;
    private static final float DAMAGE = 55;
    /**
     * Not hidden, unlike the entity variant's core. It shares that core's description text,
     * cooldown and damage-source traits.
     */
    public static final AbilityCore<MajinSaidanAbility> INSTANCE = new AbilityCore.Builder<MajinSaidanAbility>("Majin Saidan", AbilityCategory.DEVIL_FRUITS, MajinSaidanAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.AIR)
            .build();

    private final ProjectileComponent projectileComponent;
    private final RequireMorphComponent requireMorphComponent;

    public MajinSaidanAbility(AbilityCore<MajinSaidanAbility> core) {
        super(core);
        this.isNew = true;

        // The morph supplier is resolved at construction, so MAJIN_CONTROL must already exist when
        // an instance is built.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.MAJIN_CONTROL.get());

        // Use is gated on AbilityHelper.canUseSwordsmanAbilities as well as on the morph
        // component.
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);

        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

        // Both components are registered in one call. The morph component gates use, while the
        // projectile component is the one onUseEvent shoots through.
        this.addComponents(this.projectileComponent, this.requireMorphComponent);

        this.addUseEvent(this::onUseEvent);
    }

    // Callbacks

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        ItemStack stack = entity.func_184614_ca();
        // Runs before shooting, with an amount of 1 and a callback that names the main-hand slot
        // for the user.
        stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
        this.projectileComponent.shoot(entity);
        // The cast to ServerWorld is only reached when this flag is false, so the hand animation
        // packet with index 0 is only sent from that side.
        if(!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, (IPacket<?>) new SAnimateHandPacket(entity, 0));
        // The cooldown starts after the shot, using the same value shown in the tooltip.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * The factory given to the projectile component builds one new projectile per shot, owned by
     * the user and tied to this ability.
     */
    private MajinSaidanProjectile createProjectile(LivingEntity entity) {
        return new MajinSaidanProjectile(entity.field_70170_p, entity, this);
    }

}
