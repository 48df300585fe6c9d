/*
 * Runs once per player tick. When the registry name found through m_204166_ and m_203334_ at the
 * entity's position equals deep_frozen_ocean, it drives three config-gated effects: white ash
 * particles, a ship horn at a random spot, and an ice maze theme. The horn and the theme each use
 * a countdown in the entity's persistent data. Each call lowers the countdown by 0.05, and once it
 * reaches zero it is reset to a value between the configured min and max. Every effect is a
 * command, run only where m_5776_() is false and m_20194_() is non-null.
 */
package net.midelix.aquamirae.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.midelix.aquamirae.ModConfig;

@Mod.EventBusSubscriber
public class IceMazeAmbientProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Filtering on END moves the countdowns once per tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it passes null, which the private overload never
	 * reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double _sndAngle = 0;
		double _sndDis = 0;
		double _sndVol = 0;
		if (new ResourceLocation("deep_frozen_ocean").equals(((world.m_204166_(new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()))).m_203334_()).getRegistryName())) {
			if ((ModConfig.ClientConfig.iceMazeParticles.get())) {
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					entity.m_20194_().m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4),
							"particle minecraft:white_ash ~ ~3 ~ 6 3 6 1 1");
				}
			}
			if ((ModConfig.ClientConfig.iceMazeAmbient.get())) {
				// At 0.05 per call, a countdown reset to 10 lasts 200 calls before the next horn.
				entity.getPersistentData().m_128347_("iceMazeAmbient", (entity.getPersistentData().m_128459_("iceMazeAmbient") - 0.05));
				if (entity.getPersistentData().m_128459_("iceMazeAmbient") <= 0) {
					entity.getPersistentData().m_128347_("iceMazeAmbient", (Mth.m_14072_(new Random(), ModConfig.ClientConfig.iceMazeAmbientMin.get(), ModConfig.ClientConfig.iceMazeAmbientMax.get())));
					// Random angle, distance and volume for the horn sound around the player
					_sndAngle = Mth.m_14064_(new Random(), 0, 6.3);
					_sndDis = Mth.m_14064_(new Random(), 6, 10);
					_sndVol = Mth.m_14064_(new Random(), 0.1, 0.4);
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
						// The offset is polar. Angle 0 with distance 8 gives ~8.0 ~1 ~0.0, so the
						// horn sounds 6 to 10 blocks away horizontally and one block up.
						entity.m_20194_().m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4),
								"playsound ob_aquamirae:ambient.ship_horn ambient @s ~" + Math.cos(_sndAngle) * _sndDis + " ~1 ~" + Math.sin(_sndAngle) * _sndDis + " " + _sndVol + " 1 0");
					}
				}
			}
			if ((ModConfig.ClientConfig.iceMazeMusic.get())) {
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					// This stopsound runs on every call while music is enabled and silences the
					// music source. The theme is played in the ambient source, so this command
					// does not cut it off.
					entity.m_20194_().m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4), "stopsound @s music");
				}
				entity.getPersistentData().m_128347_("iceMazeMusic", (entity.getPersistentData().m_128459_("iceMazeMusic") - 0.05));
				if (entity.getPersistentData().m_128459_("iceMazeMusic") <= 0) {
					entity.getPersistentData().m_128347_("iceMazeMusic", (Mth.m_14072_(new Random(), ModConfig.ClientConfig.iceMazeMusicMin.get(), ModConfig.ClientConfig.iceMazeMusicMax.get())));
					if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
						entity.m_20194_().m_129892_().m_82117_(entity.m_20203_().m_81324_().m_81325_(4),
								"playsound ob_aquamirae:music.ice_maze_theme ambient @s");
					}
				}
			}
		}
	}
}
