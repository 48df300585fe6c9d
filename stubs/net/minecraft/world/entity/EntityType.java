// Stand-in for the host (Minecraft 1.18.2 / Forge 40): an entity type made by its factory; the vanilla types are
// the few the code and its tags name. Tags are read from the class path (TagKey).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
	/** LIGHTNING_BOLT. */
	public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, MobCategory.MISC);
	/** ITEM (name not known for certain). */
	public static final EntityType<ItemEntity> f_20461_ = vanilla("item", (type, level) -> new ItemEntity(type, level), MobCategory.MISC);
	/** PLAYER (name not known for certain). */
	public static final EntityType<?> f_20532_ = vanilla("player", null, MobCategory.MISC);
	/** VILLAGER (name not known for certain). */
	public static final EntityType<?> f_20492_ = vanilla("villager", null, MobCategory.MISC);
	/** WANDERING_TRADER (name not known for certain). */
	public static final EntityType<?> f_20494_ = vanilla("wandering_trader", null, MobCategory.CREATURE);
	/** PILLAGER (name not known for certain). */
	public static final EntityType<?> f_20513_ = vanilla("pillager", null, MobCategory.MONSTER);
	/** VINDICATOR (name not known for certain). */
	public static final EntityType<?> f_20493_ = vanilla("vindicator", null, MobCategory.MONSTER);
	/** EVOKER (name not known for certain). */
	public static final EntityType<?> f_20568_ = vanilla("evoker", null, MobCategory.MONSTER);
	/** ILLUSIONER (name not known for certain). */
	public static final EntityType<?> f_20459_ = vanilla("illusioner", null, MobCategory.MONSTER);
	/** ZOMBIE (name not known for certain). */
	public static final EntityType<?> f_20501_ = vanilla("zombie", null, MobCategory.MONSTER);

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width;
	private final float height;

	public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, MobCategory category) {
		// Every vanilla type here is 0.6 by 1.8; real sizes differ, such as 0.25 by 0.25 for items
		// and 0 by 0 for lightning.
		EntityType<T> type = new EntityType<>(factory, category, 0.6F, 1.8F);
		ForgeRegistries.ENTITIES.register(type.setRegistryName(name));
		return type;
	}

	@Nullable
	public T m_20615_(Level level) {
		return factory == null ? null : factory.m_20721_(this, level);
	}

	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		// Membership is read from files on first use and then kept; real tags are rebound on each
		// data reload.
		return getRegistryName() != null && tag.contains(getRegistryName());
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F;
		private float height = 1.8F;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			// The id is ignored; the real build looks up its data-fixer type.
			return new EntityType<>(factory, category, width, height);
		}
	}
}
