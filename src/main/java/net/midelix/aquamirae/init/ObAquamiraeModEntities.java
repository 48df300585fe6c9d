/*
 * Declares the mod's entity types and supplies their attributes. Each field pairs a factory
 * constructor and a MobCategory with two floats given to m_20699_, then hands the unbuilt builder
 * to register and gets back a RegistryObject. A static subscriber on the mod bus then fills the
 * attribute event for every living type. The entity registry has to be filled before
 * registerAttributes runs, because that method calls get() on these fields.
 */
package net.midelix.aquamirae.init;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.midelix.aquamirae.entity.AnglerfishEntity;
import net.midelix.aquamirae.entity.CaptainCorneliaEntity;
import net.midelix.aquamirae.entity.CorneliaAttackAreaEntity;
import net.midelix.aquamirae.entity.GoldenMothEntity;
import net.midelix.aquamirae.entity.MawEntity;
import net.midelix.aquamirae.entity.MazeMotherEntity;
import net.midelix.aquamirae.entity.MazeRoseEntityEntity;
import net.midelix.aquamirae.entity.MazeStructureGeneratorEntity;
import net.midelix.aquamirae.entity.OxygeliumGeneratorEntity;
import net.midelix.aquamirae.entity.PillagersPatrolEntity;
import net.midelix.aquamirae.entity.PoisonChakramEntityEntity;
import net.midelix.aquamirae.entity.TorturedSoulEntity;

/**
 * Holds every entity type of the mod as a deferred entry. As with the blocks, get() only resolves
 * once Forge has run the entity registry event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ObAquamiraeModEntities {
	/**
	 * Entries are added in field order. The namespace prefixes every registry name, so "maw"
	 * becomes ob_aquamirae:maw.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "ob_aquamirae");
	/**
	 * This is the only AMBIENT type, and a PathfinderMob rather than a Monster, which is why it
	 * gets Mob's attributes below.
	 */
	public static final RegistryObject<EntityType<GoldenMothEntity>> GOLDEN_MOTH = register("golden_moth",
			EntityType.Builder.<GoldenMothEntity>m_20704_(GoldenMothEntity::new, MobCategory.AMBIENT).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<MawEntity>> MAW = register("maw",
			EntityType.Builder.<MawEntity>m_20704_(MawEntity::new, MobCategory.MONSTER).m_20699_(1f, 1f));
	/**
	 * Registered as WATER_CREATURE even though the class extends Monster, so it still takes
	 * Monster's attribute defaults.
	 */
	public static final RegistryObject<EntityType<AnglerfishEntity>> ANGLERFISH = register("anglerfish",
			EntityType.Builder.<AnglerfishEntity>m_20704_(AnglerfishEntity::new, MobCategory.WATER_CREATURE).m_20699_(2f, 1.6f));
	public static final RegistryObject<EntityType<MazeMotherEntity>> MAZE_MOTHER = register("maze_mother",
			EntityType.Builder.<MazeMotherEntity>m_20704_(MazeMotherEntity::new, MobCategory.MONSTER).m_20699_(3f, 2f));
	public static final RegistryObject<EntityType<CaptainCorneliaEntity>> CAPTAIN_CORNELIA = register("captain_cornelia",
			EntityType.Builder.<CaptainCorneliaEntity>m_20704_(CaptainCorneliaEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 2.4f));
	/**
	 * MISC, shared with the generators, chakram, rose and attack area, keeps these types out of
	 * the MONSTER, AMBIENT and WATER_CREATURE categories.
	 */
	public static final RegistryObject<EntityType<PillagersPatrolEntity>> PILLAGERS_PATROL = register("pillagers_patrol",
			EntityType.Builder.<PillagersPatrolEntity>m_20704_(PillagersPatrolEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<TorturedSoulEntity>> TORTURED_SOUL = register("tortured_soul",
			EntityType.Builder.<TorturedSoulEntity>m_20704_(TorturedSoulEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f));
	public static final RegistryObject<EntityType<OxygeliumGeneratorEntity>> OXYGELIUM_GENERATOR = register("oxygelium_generator",
			EntityType.Builder.<OxygeliumGeneratorEntity>m_20704_(OxygeliumGeneratorEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<MazeStructureGeneratorEntity>> MAZE_STRUCTURE_GENERATOR = register("maze_structure_generator",
			EntityType.Builder.<MazeStructureGeneratorEntity>m_20704_(MazeStructureGeneratorEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<PoisonChakramEntityEntity>> POISON_CHAKRAM_ENTITY = register("poison_chakram_entity",
			EntityType.Builder.<PoisonChakramEntityEntity>m_20704_(PoisonChakramEntityEntity::new, MobCategory.MISC).m_20699_(0.8f, 0.3f));
	public static final RegistryObject<EntityType<MazeRoseEntityEntity>> MAZE_ROSE_ENTITY = register("maze_rose_entity",
			EntityType.Builder.<MazeRoseEntityEntity>m_20704_(MazeRoseEntityEntity::new, MobCategory.MISC).m_20699_(0.6f, 0.6f));
	/**
	 * A plain Mob, so it sits outside the Monster loop in registerAttributes.
	 */
	public static final RegistryObject<EntityType<CorneliaAttackAreaEntity>> CORNELIA_ATTACK_AREA = register("cornelia_attack_area",
			EntityType.Builder.<CorneliaAttackAreaEntity>m_20704_(CorneliaAttackAreaEntity::new, MobCategory.MISC).m_20699_(1f, 1f));

	/**
	 * The builder is only built inside the supplier, so each type is created at registry time under
	 * the same name it is registered with.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// Example: register("maw", builder) stores only a supplier. When Forge runs it,
		// builder.m_20712_("maw") produces the type. The builder object is captured, so one
		// builder reused for two names would share its settings.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/** Each living type gets the default attributes of its base class. */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() resolves here because this event fires after the entity registry is filled.
		// GOLDEN_MOTH and CORNELIA_ATTACK_AREA are not Monster subclasses, so they take Mob's
		// supplier instead of Monster's.
		event.put(GOLDEN_MOTH.get(), Mob.m_21552_().m_22265_());
		event.put(CORNELIA_ATTACK_AREA.get(), Mob.m_21552_().m_22265_());
		// These ten entries cover every other type above. A newly added living type must go into
		// this list or get its own put, or the game has no attribute supplier for it. The bound ?
		// extends Monster lets one loop handle all ten differing classes.
		for (RegistryObject<? extends EntityType<? extends Monster>> monster : List.of(MAW, ANGLERFISH, MAZE_MOTHER, CAPTAIN_CORNELIA, PILLAGERS_PATROL, TORTURED_SOUL,
				OXYGELIUM_GENERATOR, MAZE_STRUCTURE_GENERATOR, POISON_CHAKRAM_ENTITY, MAZE_ROSE_ENTITY))
			event.put(monster.get(), Monster.m_33035_().m_22265_());
	}
}
