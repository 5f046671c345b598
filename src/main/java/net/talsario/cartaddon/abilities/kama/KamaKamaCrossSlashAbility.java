/*
 * Defines a devil-fruit ability that plays a crossed attack animation, wears down the items in
 * both of a player's hands, and spawns two slash projectiles, one of each kind, launched with
 * identical arguments. The static INSTANCE core builds the tooltip from the description text, the
 * cooldown and the projectile tooltips, and creates each ability through the constructor. The
 * constructor wires an animation component and a projectile component and registers onUseEvent as
 * the use handler. The use handler ends by starting the inherited cooldown.
 */
package net.talsario.cartaddon.abilities.kama;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.kama.KamaSliceSideProjectile;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class KamaKamaCrossSlashAbility extends Ability
{
	/**
	 * Registers one line of text under the "cartaddon" mod id and this ability's key, with null as
	 * the pair's second element.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kama_kama_cross_slash",
			(Pair) ImmutablePair.of("The user fires two air slashes at their opponent.", null));
	/**
	 * The tooltip shows this value, but the use handler starts a longer cooldown: 160 + 40 = 200.
	 */
	private static final int COOLDOWN = 160;
	
	public static final AbilityCore<KamaKamaCrossSlashAbility> INSTANCE = new AbilityCore.Builder<KamaKamaCrossSlashAbility>("Kama Kama Cross Slash", AbilityCategory.DEVIL_FRUITS, KamaKamaCrossSlashAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
	        .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceType(SourceType.SLASH)
			.setSourceElement(SourceElement.AIR).build();
	
	private final ProjectileComponent projectileComponent;
	private final AnimationComponent animationComponent;
	
	public KamaKamaCrossSlashAbility(AbilityCore<KamaKamaCrossSlashAbility> core) 
	{
		super(core);
		
		super.isNew = true;
		
		// The projectile component receives createProjectile as its factory, while onUseEvent
		// builds and spawns its own two projectiles directly.
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		
		this.animationComponent = new AnimationComponent(this);
		
		this.addComponents(this.animationComponent, this.projectileComponent);
		
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity,ModAnimations.CROSSED_ATTACK, 2);
		
		// Players wear down the items held in both hands
		if(entity instanceof PlayerEntity)
		{
			ItemStack stack = entity.func_184614_ca();
			// Each held stack takes 1 point of damage; if it breaks, the callback passes the
			// matching slot, MAINHAND for the first stack and OFFHAND for the second.
			stack.func_222118_a(1, entity, (user) -> {user.func_213361_c(EquipmentSlotType.MAINHAND);});
			stack = entity.func_184592_cb();
			stack.func_222118_a(1, entity, (user) -> {user.func_213361_c(EquipmentSlotType.OFFHAND);});
		}
		
		// The packet is sent only when the world flag is false, and the cast to ServerWorld relies
		// on that guard.
		if(!entity.field_70170_p.field_72995_K)
			((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		
		KamaSliceUpProjectile proj = new KamaSliceUpProjectile(entity.field_70170_p, entity);
		entity.field_70170_p.func_217376_c(proj);
		// Both slashes are added to the world first and then launched with the same arguments,
		// including 1.0 added to the entity's second rotation field, so they share a starting
		// heading and differ only in their projectile class.
		proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z+1.0F, 0.0F, 2.5F, 0.75F);
		KamaSliceSideProjectile proj2 = new KamaSliceSideProjectile(entity.field_70170_p, entity);
		entity.field_70170_p.func_217376_c(proj2);
		proj2.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z+1.0F, 0.0F, 2.5F, 0.75F);
		
		this.cooldownComponent.startCooldown(entity, COOLDOWN+40);
	}
	
	/**
	 * Factory for the projectile component: it builds one up-slash in the given entity's world,
	 * owned by that entity.
	 */
	private KamaSliceUpProjectile createProjectile(LivingEntity entity)
	{
		return new KamaSliceUpProjectile(entity.field_70170_p, entity);
	}
}
