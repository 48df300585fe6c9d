// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the server's level; particles sent and structures placed
// are recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public record SentParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
	}

	public record PlacedStructure(net.minecraft.resources.ResourceLocation template, net.minecraft.core.BlockPos pos,
			net.minecraft.world.level.block.Rotation rotation, net.minecraft.world.level.block.Mirror mirror) {
	}

	private final MinecraftServer server;
	/** Every sendParticles call, in order. */
	public final List<SentParticles> sentParticles = new ArrayList<>();
	/** Every structure template placed, in order. */
	public final List<PlacedStructure> placedStructures = new ArrayList<>();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_142572_() {
		return server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public StructureManager m_8875_() {
		return server.m_129909_();
	}

	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		sentParticles.add(new SentParticles(type, x, y, z, count, dx, dy, dz, speed));
		// Returns count; the real method sends to nearby players and returns how many received the
		// packet.
		return count;
	}

	/** Ticks every entity that is not removed, then drops the removed ones. */
	public void m_8793_(BooleanSupplier hasTimeLeft) {
		// Only entities tick; weather, time, blocks and chunks stand still.
		for (Entity entity : new ArrayList<>(entities))
			if (!entity.m_146910_())
				entity.m_8119_();
		entities.removeIf(Entity::m_146910_);
	}
}
