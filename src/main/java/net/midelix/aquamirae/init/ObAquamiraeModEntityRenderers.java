/*
 * Binds each of the mod's twelve entity types to its client renderer when Forge collects renderer
 * registrations. The class is subscribed to the mod event bus on the physical client only. Its
 * single handler reads entity types from ObAquamiraeModEntities, which must already be registered
 * by the time this event fires.
 */
package net.midelix.aquamirae.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.midelix.aquamirae.client.renderer.AnglerfishRenderer;
import net.midelix.aquamirae.client.renderer.CaptainCorneliaRenderer;
import net.midelix.aquamirae.client.renderer.CorneliaAttackAreaRenderer;
import net.midelix.aquamirae.client.renderer.GoldenMothRenderer;
import net.midelix.aquamirae.client.renderer.MawRenderer;
import net.midelix.aquamirae.client.renderer.MazeMotherRenderer;
import net.midelix.aquamirae.client.renderer.MazeRoseEntityRenderer;
import net.midelix.aquamirae.client.renderer.MazeStructureGeneratorRenderer;
import net.midelix.aquamirae.client.renderer.OxygeliumGeneratorRenderer;
import net.midelix.aquamirae.client.renderer.PillagersPatrolRenderer;
import net.midelix.aquamirae.client.renderer.PoisonChakramEntityRenderer;
import net.midelix.aquamirae.client.renderer.TorturedSoulRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ObAquamiraeModEntityRenderers {

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() resolves the RegistryObject and would throw if the entity registry had not yet
        // run. An entity type left out of this list has no renderer to draw it on the client.
        event.registerEntityRenderer(ObAquamiraeModEntities.GOLDEN_MOTH.get(), GoldenMothRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.MAW.get(), MawRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.ANGLERFISH.get(), AnglerfishRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.MAZE_MOTHER.get(), MazeMotherRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.CAPTAIN_CORNELIA.get(), CaptainCorneliaRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.PILLAGERS_PATROL.get(), PillagersPatrolRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.TORTURED_SOUL.get(), TorturedSoulRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.OXYGELIUM_GENERATOR.get(), OxygeliumGeneratorRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.MAZE_STRUCTURE_GENERATOR.get(), MazeStructureGeneratorRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.POISON_CHAKRAM_ENTITY.get(), PoisonChakramEntityRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.MAZE_ROSE_ENTITY.get(), MazeRoseEntityRenderer::new);
        event.registerEntityRenderer(ObAquamiraeModEntities.CORNELIA_ATTACK_AREA.get(), CorneliaAttackAreaRenderer::new);
    }
}
