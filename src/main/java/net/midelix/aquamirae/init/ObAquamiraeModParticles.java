/*
 * Binds the mod's three custom particle types to their client-side factories when Forge posts the
 * particle factory registration event on the mod bus, on the client only.
 */
package net.midelix.aquamirae.init;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.midelix.aquamirae.client.particle.GhostParticle;
import net.midelix.aquamirae.client.particle.GhostShineParticle;
import net.midelix.aquamirae.client.particle.ShineParticle;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ObAquamiraeModParticles {
	@SubscribeEvent
	public static void registerParticles(ParticleFactoryRegisterEvent event) {
		// The same Minecraft.m_91087_().f_91061_ target receives one provider per type, so adding
		// a particle means adding a matching line here.
		Minecraft.m_91087_().f_91061_.m_107378_(ObAquamiraeModParticleTypes.SHINE.get(), ShineParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_(ObAquamiraeModParticleTypes.GHOST_SHINE.get(), GhostShineParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_(ObAquamiraeModParticleTypes.GHOST.get(), GhostParticle::provider);
	}
}
