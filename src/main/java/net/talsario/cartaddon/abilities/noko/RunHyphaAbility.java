/*
 * Fires a single soot blade per use. Each use first asks SporeMeterAbility to spend 15 spores,
 * then plays a sound, shoots one projectile and starts the cooldown. The ProjectileComponent calls
 * createProjectile every time shoot runs, so useEvent decides when a blade is fired and
 * createProjectile decides what is fired. If the spore check fails, useEvent returns before the
 * sound, the shot and the cooldown.
 */
package net.talsario.cartaddon.abilities.noko;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.projectiles.noko.RunHyphaProjectile;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class RunHyphaAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "run_hypha",
            ImmutablePair.of("The user fires off a blade of soot slicing through both terrain and targets.", null));

    /**
     * Used both by the cooldown tooltip in INSTANCE and by startCooldown in useEvent, so changing
     * it here keeps the two in step.
     */
    private static final int COOLDOWN = 460;

    public static final AbilityCore<RunHyphaAbility> INSTANCE = new AbilityCore.Builder<>("Run Hypha", AbilityCategory.DEVIL_FRUITS, RunHyphaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.POISON)
            .build();

    /**
     * Created in the field initializer so it already exists when the constructor registers it; the
     * method reference means a new projectile is built on each shot rather than once.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public RunHyphaAbility(AbilityCore<RunHyphaAbility> core) {
        super(core);

        super.isNew = true;
        super.addComponents(this.projectileComponent);

        super.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
    	// The spore check comes first, so a failed check costs no cooldown and fires nothing; only
    	// the text component is passed back to the entity.
    	if (!SporeMeterAbility.consumeSpores(entity, 15)) {
    		entity.func_145747_a(new StringTextComponent("Not enough spores!"), entity.func_110124_au());
    		return;
    	}
    	entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.DESERT_SPADA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
        this.projectileComponent.shoot(entity, 3.0F, 1.0F);
        // The cooldown starts only after the shot, so it is skipped whenever the spore check above
        // returned early.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private RunHyphaProjectile createProjectile(LivingEntity entity)
    {
        RunHyphaProjectile proj = new RunHyphaProjectile(entity.field_70170_p, entity);
        // Every blade gets a max life of 30, so how far it travels depends on this together with
        // the 3.0F passed to shoot.
        proj.setMaxLife(30);
        return proj;
    }

}
