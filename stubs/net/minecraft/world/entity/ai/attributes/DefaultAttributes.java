// Stand-in for the host (Minecraft 1.18.2 / Forge 40): the attributes of each living entity type: the vanilla
// types the stand-in knows (only the attributes it keeps), and those the mods put on EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;

public class DefaultAttributes {
	/** Forge's: what the mods put on EntityAttributeCreationEvent. */
	public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE = new HashMap<>();
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = Map.of(
			EntityType.f_20532_, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22265_(),
			EntityType.f_20492_, Mob.m_21552_().m_22265_(),
			EntityType.f_20494_, Mob.m_21552_().m_22265_(),
			EntityType.f_20513_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 5.0D).m_22265_(),
			EntityType.f_20493_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 5.0D).m_22265_(),
			EntityType.f_20568_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 24.0D).m_22265_(),
			EntityType.f_20459_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 32.0D).m_22265_(),
			EntityType.f_20501_, Monster.m_33035_().m_22268_(Attributes.f_22281_, 3.0D).m_22265_());

	@Nullable
	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		return SUPPLIERS.containsKey(type) ? SUPPLIERS.get(type) : FORGE.get(type);
	}
}
