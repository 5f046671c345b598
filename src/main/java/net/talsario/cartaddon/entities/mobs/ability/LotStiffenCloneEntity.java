/*
 * Defines a clone entity built on CartCloneEntity and registered as the LOT_STIFFEN_CLONE type.
 * The owner-taking constructor links the clone to its owner and gives it the owner's Busoshoku
 * Haki experience. createAttributes sets seven fixed attribute values on top of OPEntity's
 * defaults. The func_70106_y override sprays particles around the clone and then runs the parent's
 * version.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.noko.NokoProjectiles;

import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class LotStiffenCloneEntity extends CartCloneEntity
{

	/**
	 * Takes the entity type from the caller and sets no owner and no haki.
	 */
	public LotStiffenCloneEntity(EntityType type, World world)
	{
		super(type, world);
	}

    public LotStiffenCloneEntity(World world, LivingEntity owner)
    {
    	super(NokoProjectiles.LOT_STIFFEN_CLONE.get(), world);
    	this.field_70728_aV = 0;
    	// With a null world or the field_72995_K flag set, the clone is left without an owner and
    	// without haki.
    	if(world == null || world.field_72995_K)
    		return;
    	
        this.setOwner(owner);
        
        // The owner must be set and non-null here, since its haki data is read right away.
        IHakiData ownerHakiProps = HakiDataCapability.get(owner);
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());
    }
	
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233823_f_, 6)
        		.func_233815_a_(Attributes.field_233819_b_, 100.0D)
        		.func_233815_a_(Attributes.field_233821_d_, (double)0.3F)
        		.func_233815_a_(Attributes.field_233818_a_, 100.0D)
        		.func_233815_a_(Attributes.field_233820_c_, 2.0D)
        		.func_233815_a_(Attributes.field_233826_i_, 5.0D)
        		.func_233815_a_(Attributes.field_233827_j_, 4.0D);
    }
    
    @Override
    public void func_70106_y()
    {
    	// Burst of particles where the clone vanishes
    	if(!this.field_70170_p.field_72995_K)
        {
       		// Ten passes: even values of i give field_197613_f and odd ones give field_197598_I,
       		// so five of each.
       		for(int i = 0; i < 10; i++)
       		{
       			double offsetX = WyHelper.randomDouble();
       			double offsetY = WyHelper.randomDouble();
       			double offsetZ = WyHelper.randomDouble();
       			// The cast to ServerWorld relies on the field_72995_K check above being false.
       			if(i % 2 == 0)
       				((ServerWorld)this.func_130014_f_()).func_195598_a(ParticleTypes.field_197613_f, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + 1.5D + offsetY, this.func_226281_cx_() + offsetZ, 1, 0, 0, 0, 0.05D);
       			else
       				((ServerWorld)this.func_130014_f_()).func_195598_a(ParticleTypes.field_197598_I, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + 1.5D + offsetY, this.func_226281_cx_() + offsetZ, 1, 0, 0, 0, 0.05D);
       		}
        }
        // The particles are sent before the parent's func_70106_y runs.
        super.func_70106_y();
    }
}
