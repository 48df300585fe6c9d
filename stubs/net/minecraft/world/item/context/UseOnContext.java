// Stand-in for the host (Minecraft 1.18.2 / Forge 40): an item used on a block.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
	private final Player player;
	private final InteractionHand hand;
	private final BlockHitResult hitResult;
	private final Level level;

	public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
		this.player = player;
		this.hand = hand;
		this.hitResult = hitResult;
		this.level = player.f_19853_;
	}

	public Level m_43725_() {
		return level;
	}

	public BlockPos m_8083_() {
		return hitResult.m_82425_();
	}

	@Nullable
	public Player m_43723_() {
		return player;
	}
}
