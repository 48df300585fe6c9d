// Stand-in for the host (Minecraft 1.18.2 / Forge 40): does what FML does to start mods. It finds each
// META-INF/mods.toml on the class path, constructs the @Mod class of each mod there with its own mod bus,
// registers the mod's @Mod.EventBusSubscriber classes for this side on their bus, posts the registry events
// (blocks, items, then the rest), the entity attribute creation event, common setup (running enqueued work), and
// on the client the client setup, layer definitions (baked into the client's model set), entity renderers (built
// from their providers) and particle providers. main() loads the mods on the client side and prints what they registered.
package net.minecraftforge.fml;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.invoke.MethodHandles;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ModLoader {
	private static final Set<String> namespaces = new LinkedHashSet<>(List.of("minecraft", "forge"));
	private static final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
	private static Dist loadedDist;

	public static Set<String> namespaces() {
		return Collections.unmodifiableSet(namespaces);
	}

	/** Loads every mod on the class path for this side, once per run. */
	public static synchronized void load(Dist dist) {
		if (loadedDist != null) {
			if (loadedDist != dist)
				throw new IllegalStateException("Already loaded for " + loadedDist);
			return;
		}
		loadedDist = dist;
		FMLEnvironment.dist = dist;
		try {
			for (Class<?> vanilla : List.of(ForgeRegistries.class, Blocks.class, Items.class, MobEffects.class, EntityType.class, ParticleTypes.class))
				MethodHandles.lookup().ensureInitialized(vanilla);
			// Mods are found only through the META-INF/mods.toml files that this class loader can
			// see. FML instead finds mod files through its locators, such as the mods folder.
			for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml")))
				construct(url, dist);
		} catch (Exception e) {
			throw new IllegalStateException("Loading the mods failed", e);
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
			postEach(() -> registryEvent(registry));
		postEach(() -> new EntityAttributeCreationEvent(DefaultAttributes.FORGE));
		postEach(FMLCommonSetupEvent::new);
		if (dist == Dist.CLIENT)
			loadClient();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Event registryEvent(IForgeRegistry<?> registry) {
		return new RegistryEvent.Register(registry.getRegistryName(), registry);
	}

	/**
	 * Each mod's bus gets a new event, and that event's enqueued work runs as soon as that one mod
	 * has handled it, all on the calling thread. FML sends these setup events to mods in parallel
	 * and runs the queued work only after every mod has handled the event.
	 */
	private static void postEach(Supplier<? extends Event> event) {
		for (IEventBus bus : modBuses.values()) {
			Event posted = event.get();
			bus.post(posted);
			if (posted instanceof ParallelDispatchEvent setup)
				setup.runEnqueuedWork();
		}
	}

	private static void construct(URL modsToml, Dist dist) throws Exception {
		Config toml;
		try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
			toml = new TomlParser().parse(reader);
		}
		List<Class<?>> classes = classesBeside(modsToml);
		List<Config> mods = toml.get("mods");
		for (Config mod : mods) {
			String modId = mod.get("modId");
			Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
					.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + modsToml));
			IEventBus modBus = new EventBus();
			modBuses.put(modId, modBus);
			namespaces.add(modId);
			FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
			ModLoadingContext.get().activeModId = modId;
			modClass.getDeclaredConstructor().newInstance();
			for (Class<?> c : classes) {
				Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) || !Arrays.asList(subscriber.value()).contains(dist))
					continue;
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
			}
			FMLJavaModLoadingContext.set(null);
		}
	}

	/** The classes in the folder or jar that holds this mods.toml, the host's own left out. */
	private static List<Class<?>> classesBeside(URL modsToml) throws Exception {
		List<String> names = new ArrayList<>();
		if ("jar".equals(modsToml.getProtocol())) {
			JarURLConnection connection = (JarURLConnection) modsToml.openConnection();
			connection.setUseCaches(false);
			try (JarFile jar = connection.getJarFile()) {
				jar.stream().map(JarEntry::getName).forEach(names::add);
			}
		} else {
			Path root = Paths.get(modsToml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			if (name.endsWith(".class") && !name.startsWith("net/minecraft/") && !name.startsWith("net/minecraftforge/") && !name.startsWith("com/mojang/"))
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
		return classes;
	}

	private static void loadClient() {
		Minecraft minecraft = Minecraft.m_91087_();
		postEach(ParticleFactoryRegisterEvent::new);
		postEach(FMLClientSetupEvent::new);
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
		// Only this one vanilla layer is added before mods add theirs. The game builds all of its
		// own layer definitions into the model set.
		layers.put(ModelLayers.f_171241_, SlimeModel::m_170958_);
		postEach(() -> new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
		layers.forEach((location, definition) -> definitions.put(location, definition.get()));
		minecraft.m_167973_().setRoots(definitions);
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		postEach(() -> new EntityRenderersEvent.RegisterRenderers(providers));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(minecraft.m_167973_());
		providers.forEach((type, provider) -> minecraft.m_91290_().f_114362_.put(type, provider.m_174009_(context)));
	}

	public static void main(String[] args) {
		load(Dist.CLIENT);
		List<String> mods = new ArrayList<>(modBuses.keySet());
		System.out.println("Loaded mods: " + String.join(", ", namespaces));
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
			List<String> ids = registry.getKeys().stream().filter(k -> mods.contains(k.m_135827_())).map(Object::toString).collect(Collectors.toList());
			if (!ids.isEmpty())
				System.out.println(registry.getRegistryName().m_135815_() + " (" + ids.size() + "): " + String.join(", ", ids));
		}
		for (ModConfig config : ModLoadingContext.CONFIGS)
			System.out.println("config " + config.modId() + " " + config.type() + ": " + String.join(", ", config.spec().getValues().keySet()));
		System.out.println("entity attributes (" + DefaultAttributes.FORGE.size() + "): "
				+ DefaultAttributes.FORGE.keySet().stream().map(t -> String.valueOf(t.getRegistryName())).sorted().collect(Collectors.joining(", ")));
		System.out.println("brewing recipes (" + BrewingRecipeRegistry.getRecipes().size() + "): "
				+ BrewingRecipeRegistry.getRecipes().stream().map(r -> r.getClass().getName()).collect(Collectors.joining(", ")));
		System.out.println("render layers (" + ItemBlockRenderTypes.all().size() + "): "
				+ ItemBlockRenderTypes.all().entrySet().stream().map(e -> e.getKey().getRegistryName() + "=" + e.getValue()).collect(Collectors.joining(", ")));
		Minecraft minecraft = Minecraft.m_91087_();
		System.out.println("entity renderers (" + minecraft.m_91290_().f_114362_.size() + "): " + minecraft.m_91290_().f_114362_.entrySet().stream()
				.map(e -> e.getKey().getRegistryName() + "=" + e.getValue().getClass().getSimpleName()).collect(Collectors.joining(", ")));
		List<String> layers = minecraft.m_167973_().roots().keySet().stream().filter(l -> mods.contains(l.m_171123_().m_135827_())).map(Object::toString)
				.collect(Collectors.toList());
		System.out.println("layer definitions (" + layers.size() + "): " + String.join(", ", layers));
		System.out.println("particle providers (" + minecraft.f_91061_.f_107293_.size() + "): " + minecraft.f_91061_.f_107293_.entrySet().stream()
				.map(e -> e.getKey() + "=" + e.getValue().getClass().getSimpleName()).collect(Collectors.joining(", ")));
	}
}
