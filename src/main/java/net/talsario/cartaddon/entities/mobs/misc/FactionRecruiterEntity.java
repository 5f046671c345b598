package net.talsario.cartaddon.entities.mobs.misc;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * The faction recruiter (CartEntities.RECRUITER): a civilian whose talk is the FACTION_RECRUITER
 * interaction, which offers to join the marines, pirates, revolutionaries or bounty hunters.
 */
public class FactionRecruiterEntity extends OPEntity {

	public FactionRecruiterEntity(EntityType type, World world) {
		super(type, world);
	}

	@Override
	protected void func_184651_r() {
		// Civilian before the basic goals, like the traders, so no faction attacks him.
		this.getEntityStats().setFaction(ModValues.CIVILIAN);
		MobsHelper.addBasicNPCGoals(this);
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
				.func_233815_a_(Attributes.field_233821_d_, 0.25D)
				.func_233815_a_(Attributes.field_233818_a_, 20.0D);
	}
}
