/*
 * All tests share one load from @BeforeAll and read the results back through ForgeRegistries and
 * Minecraft.m_91087_(), the same lookups the game makes. A registration that is missing therefore
 * fails at the lookup or the assertion, not during setup. Expected values are kept in maps keyed
 * by id, so each case fails with its id in the message.
 */
package net.midelix.aquamirae.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.RenderProperties;
import net.minecraftforge.registries.ForgeRegistries;
import net.midelix.aquamirae.Mods;
import net.midelix.aquamirae.client.model.Modelabyssal_armor;
import net.midelix.aquamirae.client.particle.GhostParticle;
import net.midelix.aquamirae.client.particle.GhostShineParticle;
import net.midelix.aquamirae.client.particle.ShineParticle;
import net.midelix.aquamirae.init.ObAquamiraeModParticleTypes;

/** Tooltips, render layers, renderers, armour models and particles: what client setup and the client events leave in the host. */
class ClientTest {
	@BeforeAll
	static void load() {
		Mods.load();
	}

	/**
	 * Bare ids get the ob_aquamirae namespace, and an id that already contains a colon is used as
	 * written.
	 */
	private static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id.contains(":") ? id : "ob_aquamirae:" + id));
	}

	/**
	 * Builds a fresh stack and asks for its tooltip with no level. Lines come back as their
	 * translation keys, so the assertions compare keys such as item.ob_aquamirae.esca.
	 */
	private static List<String> tooltip(Item item) {
		return new ItemStack(item).m_41651_(null, TooltipFlag.Default.NORMAL).stream().map(Component::getString).toList();
	}

	/** What a part draws: its offset and each cube it hands to the consumer. */
	private static String drawn(ModelPart part) {
		List<String> cubes = new ArrayList<>();
		// The lambda records each cube's origin and size as one comma-joined string, in the order
		// the part hands them over.
		part.m_104301_(null, (x, y, z, w, h, d) -> cubes.add(x + "," + y + "," + z + "," + w + "," + h + "," + d), 0, 0);
		// The offsets f_104200_ and f_104201_ are prefixed, so two parts with the same cubes but
		// different offsets still compare unequal.
		return part.f_104200_ + "," + part.f_104201_ + cubes;
	}

	@Test
	void tooltipsGetTheLinesTooltipAquamiraeRegistersBelowTheName() {
		// Maps each item id to the lines expected after the name, in order. Map.of has no fixed
		// iteration order, so each entry is checked on its own.
		Map<String, List<String>> lines = Map.of(
				"esca", List.of("tooltip.esca", "tooltip.food6", "tooltip.material"),
				"spinefish", List.of("tooltip.spinefish", "tooltip.food2"),
				"oxygelium", List.of("tooltip.oxygelium", "tooltip.material"),
				"sea_casserole", List.of("tooltip.sea_casserole_line1", "tooltip.food6", "tooltip.sea_casserole_line2"),
				"dead_sea_scroll", List.of("tooltip.dead_sea_scroll_line1", "tooltip.dead_sea_scroll_line2"),
				"rune_of_the_storm", List.of("tooltip.rune_of_the_storm"));
		lines.forEach((id, expected) -> {
			List<String> tooltip = tooltip(item(id));
			// The first line must be the name key, and everything the mod adds is compared as the
			// rest of the list.
			assertEquals("item.ob_aquamirae." + id, tooltip.get(0));
			assertEquals(expected, tooltip.subList(1, tooltip.size()), id);
		});
		// Spinefish bones get no extra lines, so the tooltip is the name alone.
		assertEquals(List.of("item.ob_aquamirae.spinefish_bones"), tooltip(item("spinefish_bones")));
		// ob_core is not loaded: an item under its heart_of_the_storm id gets none of those lines.
		Item heart = new Item(new Item.Properties()).setRegistryName("ob_core:heart_of_the_storm");
		// Only the bare name key may come back for the item named under ob_core.
		assertEquals(List.of("item.ob_core.heart_of_the_storm"), tooltip(heart));
	}

	@Test
	void clientSetupSetsTheRenderLayerOfEachListedBlock() {
		// The four translucent blocks and the sixteen cutout blocks together make up every block
		// whose layer is checked.
		Set<String> translucent = Set.of("golden_moth_in_a_jar", "luminescent_lamp", "frozen_chest", "luminescent_bubble");
		List<String> cutout = List.of("painting_oxygelium", "painting_anglerfish", "painting_tortured_soul", "painting_aurora", "wisteria_bottom", "elodea",
				"elodea_small", "oxygelium_stem", "oxygelium_bud", "oxygelium_bud_empty", "oxygelium_bud_rare", "ice_maze_ground_1_holder",
				"ice_maze_ground_2_holder", "ice_maze_ground_3_holder", "wisteria_top", "structures_holder");
		// Every listed block maps to the name of its expected layer. Building actual over the same
		// keys makes one map comparison report every mismatch at once.
		Map<String, String> expected = new HashMap<>();
		translucent.forEach(id -> expected.put(id, "translucent"));
		cutout.forEach(id -> expected.put(id, "cutout"));
		Map<String, String> actual = new HashMap<>();
		// m_49966_ gives the block's default state, so only that state's layer is read.
		expected.keySet().forEach(id -> actual.put(id,
				ItemBlockRenderTypes.m_109282_(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("ob_aquamirae", id)).m_49966_()).toString()));
		assertEquals(expected, actual);
	}

	@Test
	void eachEntityTypeHasARendererWithABakedModelAndItsTexture() {
		// Most entities use a texture named after their id. The six in this map differ, and three
		// of them share empty.png.
		Map<String, String> textures = new HashMap<>(Map.of("anglerfish", "anglerfish", "captain_cornelia", "captain", "poison_chakram_entity", "poison_chakram",
				"cornelia_attack_area", "empty", "oxygelium_generator", "empty", "maze_structure_generator", "empty"));
		for (String id : List.of("golden_moth", "maw", "maze_mother", "pillagers_patrol", "tortured_soul", "maze_rose_entity"))
			textures.put(id, id);
		textures.forEach((id, texture) -> {
			// Creates an instance in the client level so that the renderer dispatcher has an
			// entity to choose a renderer for.
			Entity entity = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("ob_aquamirae", id)).m_20615_(Minecraft.m_91087_().f_91073_);
			EntityRenderer<? super Entity> renderer = Minecraft.m_91087_().m_91290_().m_114382_(entity);
			assertNotNull(renderer, id);
			// m_5478_ must return ob_aquamirae:textures/<texture>.png for this entity.
			assertEquals(new ResourceLocation("ob_aquamirae:textures/" + texture + ".png"), renderer.m_5478_(entity), id);
			// The cast requires every listed type to be drawn by a LivingEntityRenderer, and the
			// lambda collects one width per cube its model draws.
			List<Float> cubes = new ArrayList<>();
			((LivingEntityRenderer<?, ?>) renderer).m_7200_().m_7695_(null, (x, y, z, w, h, d) -> cubes.add(w), 0, 0, 1, 1, 1, 1);
			// An empty list fails the entity, because its model drew no cubes.
			assertFalse(cubes.isEmpty(), id);
		});
	}

	@Test
	void eachParticleTypeMakesItsParticleThroughItsProvider() {
		// Pairs each registered type with the particle class its provider should build.
		Map<SimpleParticleType, Class<?>> particles = Map.of(ObAquamiraeModParticleTypes.SHINE.get(), ShineParticle.class,
				ObAquamiraeModParticleTypes.GHOST_SHINE.get(), GhostShineParticle.class, ObAquamiraeModParticleTypes.GHOST.get(), GhostParticle.class);
		// The expected lifetime is keyed by class, so a provider that builds the right class with
		// the wrong age still fails.
		Map<Class<?>, Integer> lifetimes = Map.of(ShineParticle.class, 20, GhostShineParticle.class, 30, GhostParticle.class, 40);
		particles.forEach((type, kind) -> {
			// Spawns at 1, 2, 3 with speed 0, 0.1, 0 through the particle engine, which picks the
			// provider by type.
			Particle particle = Minecraft.m_91087_().f_91061_.m_107370_(type, 1, 2, 3, 0, 0.1, 0);
			// Comparing getClass() against a possibly null particle reports a missing provider as
			// a mismatch rather than a NullPointerException.
			assertEquals(kind, particle == null ? null : particle.getClass());
			assertEquals(lifetimes.get(kind), particle.m_107273_());
			// The sprite name must equal the type's registry name, so each provider must be given
			// its own sprite set.
			assertEquals(type.getRegistryName().toString(), ((TextureSheetParticle) particle).sprite().name());
		});
	}

	@Test
	void abyssalPiecesAnswerArmourModelsFromTheirPartsAndCopyTheWearersPose() {
		// A default model whose seven named parts are all the same empty part, so any part the
		// armour model leaves alone draws as nothing.
		ModelPart empty = new ModelPart(List.of(), Map.of());
		HumanoidModel<?> defaultModel = new HumanoidModel<>(new ModelPart(List.of(),
				Map.of("head", empty, "hat", empty, "body", empty, "right_arm", empty, "left_arm", empty, "right_leg", empty, "left_leg", empty)));
		// Riding is set only on the default model, and the checks at the end require it to be
		// copied across.
		defaultModel.f_102609_ = true;
		ServerPlayer wearer = Mods.playerOnNewServer();
		// The wearer crouches, so the crouching flag on the returned model must be true as well.
		wearer.m_20260_(true);
		// Bakes the armour layer from the client's entity model set, so the expected parts come
		// from the same layer the items use.
		Modelabyssal_armor<?> parts = new Modelabyssal_armor<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelabyssal_armor.LAYER_LOCATION));
		// Maps each piece to the humanoid slots it should fill. Boots fill the leg slots with the
		// boot parts, not the leg parts.
		Map<String, Map<String, ModelPart>> pieces = Map.of(
				"abyssal_helmet", Map.of("head", parts.helmet),
				"abyssal_chestplate", Map.of("body", parts.body, "left_arm", parts.left_arm, "right_arm", parts.right_arm),
				"abyssal_leggings", Map.of("left_leg", parts.left_leg, "right_leg", parts.right_leg),
				"abyssal_boots", Map.of("left_leg", parts.left_boot, "right_leg", parts.right_boot));
		Map<String, EquipmentSlot> slots = Map.of("abyssal_helmet", EquipmentSlot.HEAD, "abyssal_chestplate", EquipmentSlot.CHEST, "abyssal_leggings",
				EquipmentSlot.LEGS, "abyssal_boots", EquipmentSlot.FEET);
		pieces.forEach((id, expected) -> {
			ItemStack stack = new ItemStack(item(id));
			// Asks the item's render properties for the model worn in the piece's own slot, as the
			// armour layer would.
			HumanoidModel<?> model = RenderProperties.get(item(id)).getArmorModel(wearer, stack, slots.get(id), defaultModel);
			Map<String, ModelPart> actual = Map.of("head", model.f_102808_, "hat", model.f_102809_, "body", model.f_102810_, "right_arm", model.f_102811_,
					"left_arm", model.f_102812_, "right_leg", model.f_102813_, "left_leg", model.f_102814_);
			// Slots not listed for a piece must draw like the empty part, so the helmet leaves the
			// hat, body and limbs blank. Parts are compared through drawn(), by what they draw.
			actual.forEach((name, part) -> assertEquals(drawn(expected.getOrDefault(name, empty)), drawn(part), id + " " + name));
			// Crouching comes from the wearer and riding from the default model, while young must
			// stay false.
			assertTrue(model.f_102817_, id + " crouching");
			assertTrue(model.f_102609_, id + " riding");
			assertFalse(model.f_102610_, id + " young");
		});
	}
}
