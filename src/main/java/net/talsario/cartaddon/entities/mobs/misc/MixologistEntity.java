package net.talsario.cartaddon.entities.mobs.misc;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartInteractions;

import xyz.pixelatedw.mineminenomi.api.helpers.InteractionsHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * The bar's mixologist (CartEntities.MIXOLOGIST): a civilian who stands around and talks. What he
 * says is the MIXOLOGIST interaction and its news, rumor and rum steps (CartInteractions).
 */
public class MixologistEntity extends OPEntity {

	public MixologistEntity(EntityType type, World world) {
		super(type, world);
	}

	@Override
	protected void func_184651_r() {
		// Civilian before the basic goals, like the traders, so he is nobody's enemy.
		this.getEntityStats().setFaction(ModValues.CIVILIAN);
		MobsHelper.addBasicNPCGoals(this);
	}

	@Override
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		// A right click opens his talk with the player.
		InteractionsHelper.openInteraction(player, this, CartInteractions.MIXOLOGIST.get());
		return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233821_d_, 0.25D)
				.func_233815_a_(Attributes.field_233818_a_, 20.0D);
	}
}
