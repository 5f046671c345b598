/*
 * Fires one slash projectile whose scale and damage follow the user's size attribute, then ends
 * Juicy Giant's hold if it is running and starts a 200-tick cooldown. The size read here is the
 * value Juicy Giant raises, so a grown user throws a bigger, harder slash that also ends the
 * growth.
 */
package net.talsario.cartaddon.abilities.shibo;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.shibo.JuicySlashProjectile;
import net.talsario.cartaddon.init.CartAttributes;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class JuicySlashAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "juicy_slash",
            ImmutablePair.of("Launches a crescent moon-shaped slash that grows with your size", null));

    /**
     * The tooltip shows a base of 15 damage; onUseEvent scales that damage by size.
     */
    @SuppressWarnings("unchecked")
	public static final AbilityCore<JuicySlashAbility> INSTANCE = new AbilityCore.Builder<JuicySlashAbility>("Juicy Slash", AbilityCategory.DEVIL_FRUITS, JuicySlashAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(200), DealDamageComponent.getTooltip(15F))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.AIR)
            .build();

    public JuicySlashAbility(AbilityCore<? extends IAbility> core)
    {
        super(core);
        this.isNew = true;
        // Only users who pass the swordsman check may use it.
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::onUseEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        JuicySlashProjectile proj = new JuicySlashProjectile(entity.field_70170_p, entity, this);
        // For a size of 2, the stored scale is 1.0 and damage is 30; a size of 1 gives 0.5 and 15.
        float sizeScale = (float) entity.func_233637_b_(CartAttributes.SIZE);
        proj.getPersistentData().func_74776_a("zaza_proj_scale", sizeScale / 2);
        proj.setDamage(15 * sizeScale);
        
        // Launched along the user's pitch and yaw with speed 2 and spread 1.
        proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 2F, 1.0F);
        
        entity.field_70170_p.func_217376_c(proj);
        // The arm-swing packet goes out only on the server side, which is what makes the
        // ServerWorld cast hold.
        if (!entity.field_70170_p.field_72995_K)
        {
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
        
        // If Juicy Giant is not equipped, the hold flag stays false and nothing is stopped.
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        JuicyGiantAbility juicyGiantAbility = abilityProps.getEquippedAbility(JuicyGiantAbility.INSTANCE);
		boolean juicygiantActive = false;
        if (juicyGiantAbility != null)
        {
        	juicygiantActive = juicyGiantAbility.isContinuous();
        }
        if (juicygiantActive)
        {
        	// Through its end event, stopping the hold resets Juicy Giant's growth and starts its
        	// own cooldown.
        	juicyGiantAbility.continuousComponent.stopContinuity(entity);
        }
        
        this.cooldownComponent.startCooldown(entity, 200);
    }
}
