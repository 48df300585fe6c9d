package net.midelix.aquamirae.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.midelix.aquamirae.Hekate;

public class MawUpdateProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        double ent = 0;
        // Hekate.updateEntity always runs before the isPrepared check, so the check sees the
        // updated entity.
        Hekate.updateEntity(entity);
        if (Hekate.isPrepared(entity))
            Hekate.playPrepared(entity);
        ent = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
    }
}
