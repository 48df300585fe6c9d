// Stand-in for the host (Minecraft 1.18.2 / Forge 40): a server with one level; a server tick posts
// ServerTickEvent START, ticks the level, then posts END.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private final Commands commands = new Commands();
	private final StructureManager structureManager = new StructureManager();
	private final ServerLevel overworld;

	public MinecraftServer() {
		this.overworld = new ServerLevel(this);
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public Commands m_129892_() {
		return commands;
	}

	public StructureManager m_129909_() {
		return structureManager;
	}

	public void m_5705_(BooleanSupplier hasTimeLeft) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		// Only this one level ticks; the real server ticks every loaded level and the connections.
		overworld.m_8793_(hasTimeLeft);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
