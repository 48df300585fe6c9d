// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the time to register particle providers.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
}
