package net.talsario.cartaddon.abilities.sniperextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BowTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;

/**
 * Sniper shot: the next bow shot fires a heavy iron ball that hits hard and pierces armor.
 */
public class ReworkedTetsuBoshiAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tetsu_boshi",
            Pair.of("The user fires a heavy iron ball at the target.", null));

    private static final float COOLDOWN = 160;
    private static final float DAMAGE = 20;

    public static final AbilityCore<ReworkedTetsuBoshiAbility> INSTANCE = new AbilityCore.Builder<ReworkedTetsuBoshiAbility>("Tetsu Boshi", AbilityCategory.STYLE, ReworkedTetsuBoshiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip())
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BULLET)
            .setUnlockCheck(ReworkedTetsuBoshiAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this);
    private final BowTriggerComponent bowTriggerComponent = new BowTriggerComponent(this).addShootEvent(this::shoot);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedTetsuBoshiAbility(AbilityCore<ReworkedTetsuBoshiAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.bowTriggerComponent, this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Using the ability only arms it; the shot and the cooldown come with the next bow shot.
     */
    public void onUseEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity);
    }

    /**
     * Shoot event for the bow. It returns false when the ability is not armed.
     */
    public boolean shoot(LivingEntity entity, IAbility ability)
    {
        if (!this.continuousComponent.isContinuous())
            return false;

        // Hit-scan is read again on every shot from Hissatsu.
        this.projectileComponent.setHitScan(ReworkedHissatsuAbility.checkHitScan(entity));
        this.projectileComponent.shoot(entity, 3.5F, 0.5F);

        // One arming gives exactly one shot.
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);

        return true;
    }

    public NormalBulletProjectile createProjectile(LivingEntity entity)
    {
        NormalBulletProjectile proj = new NormalBulletProjectile(entity.field_70170_p, entity);
        proj.setDamage(DAMAGE);
        proj.setArmorPiercing(0.5F);
        return proj;
    }

    /**
     * Only players can unlock this. They need the sniper flag and a finished SNIPER_TRIAL_01,
     * which gives this ability.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.isSniper() && questProps.hasFinishedQuest(CartQuests.SNIPER_TRIAL_01);
    }
}
