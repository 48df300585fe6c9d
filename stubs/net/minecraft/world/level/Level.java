// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a level holding blocks (air where none is set), entities
// and a biome per position; a changed block state runs the new block's onPlace on the server.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Level implements LevelAccessor {
	public final Random f_46441_ = new Random();
	private final boolean isClientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, Biome> biomes = new HashMap<>();
	private Biome defaultBiome = ForgeRegistries.BIOMES.getValue(new ResourceLocation("plains"));
	protected final List<Entity> entities = new ArrayList<>();
	private long dayTime;
	private float rainLevel;

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	@Override
	public boolean m_5776_() {
		return isClientSide;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored and true always comes back; the game returns false for an unchanged
		// state and also runs the old block's onRemove and neighbour updates.
		BlockState old = m_8055_(pos);
		if (state.m_60734_() == Blocks.f_50016_)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (!isClientSide && !old.equals(state))
			state.m_60734_().m_6807_(state, this, pos, old, false);
		return true;
	}

	@Override
	public boolean m_7967_(Entity entity) {
		entity.f_19853_ = this;
		entities.add(entity);
		return true;
	}

	/** The entities in this level, in the order they were added. */
	public List<Entity> m_8583_() {
		return entities;
	}

	@Override
	public long m_8044_() {
		return dayTime;
	}

	@Override
	public Holder<Biome> m_204166_(BlockPos pos) {
		return Holder.m_205709_(biomes.getOrDefault(pos, defaultBiome));
	}

	/** Stand-in: sets the biome of one position, or of every position not set (pos null). */
	public void setBiome(BlockPos pos, Biome biome) {
		if (pos == null)
			defaultBiome = biome;
		else
			biomes.put(pos, biome);
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance();
	}

	@Override
	public MinecraftServer m_142572_() {
		return null;
	}

	public void m_46734_(float rainLevel) {
		this.rainLevel = rainLevel;
	}

	public boolean m_46471_() {
		return rainLevel > 0.2F;
	}

	public boolean m_46758_(BlockPos pos) {
		// Rain here covers every position; the game also needs open sky and a rainy biome.
		return m_46471_();
	}
}
