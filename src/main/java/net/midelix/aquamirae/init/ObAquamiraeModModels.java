/*
 * Registers the layer definitions of eleven entity and armor models with Forge on the client. The
 * class listens on the mod event bus, and when Forge posts the layer-definitions event, one static
 * handler pairs each model's LAYER_LOCATION with that model's createBodyLayer factory.
 */
package net.midelix.aquamirae.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.midelix.aquamirae.client.model.Modelabyssal_armor;
import net.midelix.aquamirae.client.model.Modelanglerfish;
import net.midelix.aquamirae.client.model.Modelcaptain_cornelia;
import net.midelix.aquamirae.client.model.Modelgolden_moth;
import net.midelix.aquamirae.client.model.Modelmaw;
import net.midelix.aquamirae.client.model.Modelmaze_mother;
import net.midelix.aquamirae.client.model.Modelmaze_rose;
import net.midelix.aquamirae.client.model.Modelpoison_chakram;
import net.midelix.aquamirae.client.model.Modelterrible_armor;
import net.midelix.aquamirae.client.model.Modelthree_bolt_armor;
import net.midelix.aquamirae.client.model.Modeltortured_soul;

/**
 * Limiting the subscriber to Dist.CLIENT keeps these client model classes from being loaded on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ObAquamiraeModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each method reference is passed as a supplier rather than called here. A model whose
		// location is left out of this list has no definition to bake when its renderer asks for
		// that layer.
		event.registerLayerDefinition(Modelgolden_moth.LAYER_LOCATION, Modelgolden_moth::createBodyLayer);
		event.registerLayerDefinition(Modelpoison_chakram.LAYER_LOCATION, Modelpoison_chakram::createBodyLayer);
		event.registerLayerDefinition(Modeltortured_soul.LAYER_LOCATION, Modeltortured_soul::createBodyLayer);
		event.registerLayerDefinition(Modelterrible_armor.LAYER_LOCATION, Modelterrible_armor::createBodyLayer);
		event.registerLayerDefinition(Modelmaze_mother.LAYER_LOCATION, Modelmaze_mother::createBodyLayer);
		event.registerLayerDefinition(Modelmaze_rose.LAYER_LOCATION, Modelmaze_rose::createBodyLayer);
		event.registerLayerDefinition(Modelabyssal_armor.LAYER_LOCATION, Modelabyssal_armor::createBodyLayer);
		event.registerLayerDefinition(Modelanglerfish.LAYER_LOCATION, Modelanglerfish::createBodyLayer);
		event.registerLayerDefinition(Modelmaw.LAYER_LOCATION, Modelmaw::createBodyLayer);
		event.registerLayerDefinition(Modelcaptain_cornelia.LAYER_LOCATION, Modelcaptain_cornelia::createBodyLayer);
		event.registerLayerDefinition(Modelthree_bolt_armor.LAYER_LOCATION, Modelthree_bolt_armor::createBodyLayer);
	}
}
