/*
 * Ignores a null entity. Otherwise it calls Hekate.updateEntity first, then calls
 * Hekate.playPrepared only if Hekate.isPrepared reports true after that update.
 */
package net.midelix.aquamirae.procedures;

import net.minecraft.world.entity.Entity;
import net.midelix.aquamirae.Hekate;

public class MawUpdateProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        Hekate.updateEntity(entity);
        if (Hekate.isPrepared(entity))
            Hekate.playPrepared(entity);
    }
}
