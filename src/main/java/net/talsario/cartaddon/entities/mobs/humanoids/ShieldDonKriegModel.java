/*
 * A client-only HumanoidModel for ShieldTrainerEntity that adds no pose changes of its own. Every
 * overload, whether it is given an Entity, a LivingEntity or a CreatureEntity, casts its argument
 * to T and forwards to the T overload. That overload passes the same arguments to HumanoidModel's
 * setupAnim. The casts are unchecked, so this model must only be used with ShieldTrainerEntity
 * instances, or the cast throws ClassCastException.
 */
package net.talsario.cartaddon.entities.mobs.humanoids;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.entities.mobs.quests.givers.ShieldTrainerEntity;

import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.HumanoidModel;

@OnlyIn(Dist.CLIENT)
public class ShieldDonKriegModel<T extends ShieldTrainerEntity> extends HumanoidModel
{
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) 
	{
		super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}
	
	@Override
	public void setupAnim(CreatureEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) 
	{
		// Casting to T makes overload resolution pick the T version rather than this method, so
		// the call does not recurse.
		this.setupAnim((T) entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}
	
	@Override
    public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) 
	{
        this.setupAnim((T) entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
	
	@Override
    public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) 
	{
		this.setupAnim((T) entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
