/*
 * Defines a hidden devil-fruit ability that fires a slash projectile and then goes on cooldown.
 * The static INSTANCE core holds the tooltip lines and the damage-source traits: imbuing haki
 * nature, slash type and air element. It builds each instance through the constructor reference.
 * Each instance owns a ProjectileComponent whose factory is createProjectile. When the ability is
 * used, onUseEvent acts on the held item, shoots through that component, sends a hand animation
 * from the server and starts the cooldown, in that order.
 */
package net.talsario.cartaddon.abilities.hoya;

import net.talsario.cartaddon.entities.projectiles.hoya.MajinSaidanProjectile;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class MajinEntitySaidanAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "majin_entity_saidan",
            ImmutablePair.of("The user's controlled genie launches a powerful ranged slash, causing great destruction.", null));

    /**
     * The same cooldown value feeds both the tooltip in INSTANCE and startCooldown in onUseEvent,
     * so the shown and applied cooldowns stay equal.
     */
    private static final float COOLDOWN = 300;
    private static final float DAMAGE = 55;

    /**
     * Marked hidden with setHidden. Unlike the Majin Saidan core, it gets no morph requirement or
     * swordsman can-use check in its constructor.
     */
    public static final AbilityCore<MajinEntitySaidanAbility> INSTANCE = new AbilityCore.Builder<MajinEntitySaidanAbility>("Majin Entity Saidan", AbilityCategory.DEVIL_FRUITS, MajinEntitySaidanAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.AIR)
            .setHidden()
            .build();

    private final ProjectileComponent projectileComponent;

    public MajinEntitySaidanAbility(AbilityCore<MajinEntitySaidanAbility> core) {
        super(core);
        this.isNew = true;

        // createProjectile is passed as the factory, so shoot builds a fresh projectile for the
        // user on each call.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

        // Only the projectile component is registered here; the cooldownComponent used in
        // onUseEvent comes from the Ability base.
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    // Callbacks

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        ItemStack stack = entity.func_184614_ca();
        // Runs before the shot and the cooldown, with an amount of 1 and a callback that names the
        // main-hand slot for the user.
        stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
        this.projectileComponent.shoot(entity);
        // The cast to ServerWorld is only reached when this flag is false, so the
        // SAnimateHandPacket with hand index 0 is only sent from that side.
        if(!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, (IPacket<?>) new SAnimateHandPacket(entity, 0));
        // The cooldown starts last, after the projectile has already been shot.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Each call creates a new projectile in the user's world, owned by the user and tied to this
     * ability instance.
     */
    private MajinSaidanProjectile createProjectile(LivingEntity entity) {
        return new MajinSaidanProjectile(entity.field_70170_p, entity, this);
    }

}
