/*
 * Builds a custom cold biome and hooks it into world generation through two steps that must happen
 * in order. During the Forge biome registry event, a nested handler assembles the biome's
 * ambience, surface, structures, features and mob spawns, then registers it as
 * "ob_aquamirae:ice_maze". The result is kept in a static field. Later, during common setup, the
 * registered biome's key is looked up from that field and used to tag the biome in the biome
 * dictionary and add it to the icy biome list with a configurable weight.
 */
package net.midelix.aquamirae.world.biome;

import net.minecraft.block.Blocks;
import net.minecraft.client.audio.BackgroundMusicSelector;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeAmbience;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.DefaultBiomeFeatures;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.biome.MoodSoundAmbience;
import net.minecraft.world.biome.ParticleEffectAmbience;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.Features;
import net.minecraft.world.gen.feature.ProbabilityConfig;
import net.minecraft.world.gen.feature.structure.StructureFeatures;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.midelix.aquamirae.ModConfig;
import net.midelix.aquamirae.ObAquamiraeModElements;

@ObAquamiraeModElements.ModElement.Tag
public class ColdAbyssBiome extends ObAquamiraeModElements.ModElement {
	/**
	 * Written only by the registry handler and read by init, so init depends on the registry event
	 * having already filled it.
	 */
	public static Biome biome;

	public ColdAbyssBiome(ObAquamiraeModElements instance) {
		// The number 87 is passed through to the mod-element base class unchanged.
		super(instance, 87);
		// Biome registration is a mod-bus event, so the handler has to be registered on the mod
		// event bus rather than the general Forge bus.
		FMLJavaModLoadingContext.get().getModEventBus().register(new BiomeRegisterHandler());
	}

	private static class BiomeRegisterHandler {

		@SubscribeEvent
		public void registerBiomes(RegistryEvent.Register<Biome> event) {
			// The null check makes a repeated registry event a no-op, so the biome is never built
			// or registered twice.
			if (biome == null) {
				// Both sounds are fetched by id from the sound registry, so the mod's sound events
				// must already be registered when this runs.
				BiomeAmbience effects = new BiomeAmbience.Builder().func_235239_a_(12638463).func_235246_b_(-14662251)
						.func_235248_c_(-14662251).func_242539_d(7972607).func_242540_e(-10444421).func_242541_f(-8342377)
						.func_235243_a_(new MoodSoundAmbience((SoundEvent) ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("ob_aquamirae:ambient.ship_horn")), 200, 8, 2))
						.func_235240_a_(new BackgroundMusicSelector((SoundEvent) ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("ob_aquamirae:music.ice_maze_theme")), 12000, 24000, true))
						.func_235244_a_(new ParticleEffectAmbience(ParticleTypes.field_239820_at_, 0.005f)).func_235238_a_();
				// The same block state fills all three slots of the surface config, so the top,
				// under and underwater layers all use one block.
				BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder()
						.func_242517_a(SurfaceBuilder.field_215396_G.func_242929_a(new SurfaceBuilderConfig(
								Blocks.field_150351_n.func_176223_P(), Blocks.field_150351_n.func_176223_P(), Blocks.field_150351_n.func_176223_P())));
				biomeGenerationSettings.func_242516_a(StructureFeatures.field_244142_h);
				biomeGenerationSettings.func_242516_a(StructureFeatures.field_244152_r);
				biomeGenerationSettings.func_242516_a(StructureFeatures.field_244147_m);
				biomeGenerationSettings.func_242516_a(StructureFeatures.field_244133_D);
				// A configured feature with probability config 0.3 is added to the vegetal
				// decoration stage, alongside the default feature groups added below.
				biomeGenerationSettings.func_242513_a(GenerationStage.Decoration.VEGETAL_DECORATION,
						((ConfiguredFeature<?, ?>) Feature.field_203234_at.func_225566_b_(new ProbabilityConfig(0.3f))
								.func_242731_b(32)).func_227228_a_(Features.Placements.field_244003_n));
				DefaultBiomeFeatures.func_243750_j(biomeGenerationSettings);
				DefaultBiomeFeatures.func_243728_al(biomeGenerationSettings);
				DefaultBiomeFeatures.func_243740_e(biomeGenerationSettings);
				DefaultBiomeFeatures.func_243725_ai(biomeGenerationSettings);
				MobSpawnInfo.Builder mobSpawnInfo = new MobSpawnInfo.Builder().func_242571_a();
				// Adds one monster spawn entry with weight 20 and groups of 1 to 3.
				mobSpawnInfo.func_242575_a(EntityClassification.MONSTER,
						new MobSpawnInfo.Spawners(EntityType.field_200750_ap, 20, 1, 3));
				biome = new Biome.Builder().func_205415_a(Biome.RainType.SNOW).func_205419_a(Biome.Category.ICY)
						.func_205421_a(-1.8f).func_205420_b(0.1f).func_205414_c(-0.5f).func_205417_d(0.2f).func_235097_a_(effects)
						.func_242458_a(mobSpawnInfo.func_242577_b()).func_242457_a(biomeGenerationSettings.func_242508_a())
						.func_242455_a();
				// The registry name is ice_maze, not cold_abyss, and init relies on this
				// registered entry to find the biome's key.
				event.getRegistry().register(biome.setRegistryName("ob_aquamirae:ice_maze"));
			}
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public void init(FMLCommonSetupEvent event) {
		// The biome's key is rebuilt from its id in the world-gen biome registry, which works only
		// after the registry event above has set the field.
		BiomeDictionary.addTypes(
				RegistryKey.func_240903_a_(Registry.field_239720_u_, WorldGenRegistries.field_243657_i.func_177774_c(biome)),
				new BiomeDictionary.Type[] { BiomeDictionary.Type.COLD, BiomeDictionary.Type.WATER });
		// The spawn weight comes from the server config at setup time, so changing that value
		// affects only setups that run after the change.
		BiomeManager.addBiome(BiomeManager.BiomeType.ICY, new BiomeManager.BiomeEntry(
				RegistryKey.func_240903_a_(Registry.field_239720_u_, WorldGenRegistries.field_243657_i.func_177774_c(biome)),
				ModConfig.ServerConfig.iceMazeWeight.get()));

	}

}
