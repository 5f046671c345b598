/*
 * Breaks a small block volume at the spot the user is looking at and, for players, hands them the
 * broken blocks as items. The constructor registers useEvent as the single use handler, and that
 * handler runs the whole effect on every use: a ray trace picks the aim point, a closeness check
 * gates the effect, a 4×3×4 scan removes allowed blocks, and a particle burst shows them. The
 * cooldown is started at the end of every use, whether or not any block broke.
 */
package net.talsario.cartaddon.abilities.juku;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModTags;
import xyz.pixelatedw.mineminenomi.particles.effects.BreakingBlocksParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RotAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rot", ImmutablePair.of("The user breaks blocks in front of them, picking them up.", null));
	private static final float COOLDOWN = 100;
	
	public static final AbilityCore<RotAbility> INSTANCE = new AbilityCore.Builder<RotAbility>("Rot", AbilityCategory.DEVIL_FRUITS, RotAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.build();
	/**
	 * Created once per ability instance and reused; each use replaces its position list before the
	 * effect is spawned.
	 */
	private BreakingBlocksParticleEffect.Details details;
	
	public RotAbility(AbilityCore<RotAbility> core) 
	{
		super(core);
		this.isNew = true;
		this.details = new BreakingBlocksParticleEffect.Details(100);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		RayTraceResult mop = WyHelper.rayTraceBlocks(entity, 32.0D);
		BlockPos.Mutable mutpos = new BlockPos.Mutable();
		
		// Block breaking only happens when this value, computed from the entity and the hit
		// coordinates, is under 5.0F; a far target still costs the full cooldown below.
		if(MathHelper.func_76133_a(entity.func_70092_e(mop.func_216347_e().field_72450_a, mop.func_216347_e().field_72448_b, mop.func_216347_e().field_72449_c)) < 5.0F)
		{
			List<BlockPos> positions = new ArrayList<>();
			
			// x and z run from -2 to 1 and y from 0 to 2, so 4 × 3 × 4 = 48 positions are tried,
			// reaching downward from the hit point.
			for(int x = -2; x < 2; x++)
				for(int y = 0; y < 3; y++)
					for(int z = -2; z < 2; z++)
					{	
						// The (int) cast truncates toward zero, so a hit at x = -3.7 starts from
						// -3 while 3.7 starts from 3.
						int posX = (int) mop.func_216347_e().field_72450_a + x;
						int posY = (int) mop.func_216347_e().field_72448_b - y;
						int posZ = (int) mop.func_216347_e().field_72449_c + z;
						mutpos.func_181079_c(posX, posY, posZ);
						// The block is read before it is replaced with air, so the item handed
						// over below is the block that was actually there.
						Block tempBlock = entity.field_70170_p.func_180495_p(mutpos).func_177230_c();
						// Kairoseki blocks are never broken
						if(!tempBlock.func_203417_a(ModTags.Blocks.KAIROSEKI) && AbilityHelper.placeBlockIfAllowed(entity, mutpos, Blocks.field_150350_a.func_176223_P(), DefaultProtectionRules.CORE_FOLIAGE_ORE))
						{
							if(entity instanceof PlayerEntity)
								((PlayerEntity)entity).field_71071_by.func_70441_a(new ItemStack(tempBlock));
							// mutpos is overwritten on every pass, so storing it directly would
							// leave every list entry at the last position tried.
							positions.add(mutpos.func_185334_h());
						}
					
					}

			// The particle effect is skipped when nothing was removed, for example when every
			// block was protected or tagged KAIROSEKI.
			if(positions.size() > 0)
			{
				this.details.setPositions(positions);
				WyHelper.spawnParticleEffect(ModParticleEffects.BREAKING_BLOCKS.get(), entity, 0.0D, 0.0D, 0.0D, this.details);
			}
		}

		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
