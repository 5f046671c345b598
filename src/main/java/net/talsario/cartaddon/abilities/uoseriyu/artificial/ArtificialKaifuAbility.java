/*
 * Defines a repeating ability that fires volleys of air-blade projectiles while the user is in one
 * of the listed dragon forms. A shared ability core registers the description, tooltips, slash
 * damage type and special haki nature. The constructor attaches the morph and pool components,
 * replaces the default shot with a five-blade volley and adds two extra use checks. Getters report
 * six triggers, a ten-unit interval and the cooldown, and the projectile factory builds each
 * blade, lengthening its life in the flying form.
 */
package net.talsario.cartaddon.abilities.uoseriyu.artificial;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.uoseriyu.UoSeiryuHelper;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.uoseiryu.KaifuProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.RepeaterAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MorphHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ArtificialKaifuAbility extends RepeaterAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kaifu",
            ImmutablePair.of("The user fires multiple cutting air blades.", null
            ));
    /**
     * One constant feeds both the cooldown tooltip and the cooldown field, so the shown value and
     * the returned value start equal.
     */
    private static final float COOLDOWN = 400;
    public static final AbilityCore<ArtificialKaifuAbility> INSTANCE = new AbilityCore.Builder<>("Artificial Kaifu", AbilityCategory.DEVIL_FRUITS,
            ArtificialKaifuAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceType(SourceType.SLASH)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * The requirement component is handed the four morphs that permit this ability.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_HEAVY.get(), CartMorphs.SEIRYU_FLY.get(), CartMorphs.SEIRYU_HEAVY_PARTIAL.get(), CartMorphs.SEIRYU_HEAVY_PARTIAL2.get());
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.SEIRYU_ABILITY);

    private float cooldown = COOLDOWN;
    /**
     * With five blades per trigger, a full run of six triggers fires 30 blades.
     */
    private int triggers = 6;
    private int interval = 10;


    public ArtificialKaifuAbility(AbilityCore<ArtificialKaifuAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.requireMorphComponent, this.poolComponent);
        // Each trigger fires a volley of five spread-out blades
        this.setCustomShootLogic(user -> {
            for(int i = 0; i < 5; i++) {
                // Every pass makes the same shootWithSpread call, so any difference between the
                // five blades of a volley comes from the spread alone.
                this.projectileComponent.shootWithSpread(user, 1.75F, 1F, 5);
            }
        });

        // These checks are added after the components, on top of the morph requirement.
        super.addCanUseCheck(UoSeiryuHelper::usingKaenDaiko);
        super.addCanUseCheck(AbilityLimits::usingBrawler);
    }

    public int getMaxTriggers() {
        return this.triggers;
    }

    public int getTriggerInterval() {
        return this.interval;
    }

    public float getRepeaterCooldown() {
        return this.cooldown;
    }

    @Override
    public AbilityProjectileEntity getProjectileFactory(LivingEntity entity) {
        KaifuProjectile projectile = new KaifuProjectile(entity.field_70170_p, entity);
        // Blades travel twice as long while in the flying form
        if (MorphHelper.getZoanInfo(entity) == CartMorphs.SEIRYU_FLY.get()) {
            // The new limit is based on the life read right after construction, so a starting life
            // of 20 would give a maximum life of 40.
            projectile.setMaxLife(projectile.getLife() * 2);
        }
        return projectile;
    }
}
