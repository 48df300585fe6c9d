/*
 * Returns the server config's generateStructures setting unchanged, ignoring the dependency map it
 * receives.
 */
package net.midelix.aquamirae.procedures;

import java.util.Map;

import net.midelix.aquamirae.ModConfig;

public class PillagersShipGenerationConditionProcedure {
    public static boolean executeProcedure(Map<String, Object> dependencies) {
        return ModConfig.ServerConfig.generateStructures.get();
    }
}
