/*
 * Loads the mod and checks what registration left in each Forge registry. It uses exact counts or
 * sets where every entry is known, and containsAll where only some ids are pinned. It also checks
 * that deferred handles resolve to the registered objects and that the tenacity brewing recipe was
 * added.
 */
package net.midelix.aquamirae;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;
import net.midelix.aquamirae.init.ObAquamiraeModEntities;
import net.midelix.aquamirae.recipes.brewing.PotionOfTenacityRecipeBrewingRecipe;

/** The host finds and starts the mod, and every register is filled. */
class LoadTest {
	/**
	 * Keeps only keys in the ob_aquamirae namespace and returns their paths, so vanilla entries
	 * never affect the counts and the sets compare bare ids.
	 */
	private static Set<String> ids(IForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(k -> k.m_135827_().equals("ob_aquamirae")).map(ResourceLocation::m_135815_).collect(Collectors.toSet());
	}

	@Test
	void loadingFillsEachRegisterWithTheIdsTheCodeNames() {
		Mods.load();
		assertTrue(ModList.get().isLoaded("ob_aquamirae"));
		assertEquals(21, ids(ForgeRegistries.BLOCKS).size());
		// The holder's id must equal the registry name of the block it resolves to, which shows
		// the handle points at the object that was registered.
		assertEquals(ObAquamiraeModBlocks.CORNELIA_SPAWNER.getId(), ObAquamiraeModBlocks.CORNELIA_SPAWNER.get().getRegistryName());
		assertTrue(ids(ForgeRegistries.ITEMS).containsAll(List.of("spinefish", "cooked_spinefish", "spinefish_bones", "esca", "sea_casserole", "divider", "poisoned_blade",
				"whisper_of_the_abyss", "abyssal_helmet", "abyssal_chestplate", "abyssal_leggings", "abyssal_boots", "music_disc_horizon", "rune_of_the_storm",
				"ship_graveyard_echo", "abyssal_amethyst", "anglers_fang", "wisteria_niveis", "dead_sea_scroll", "fin_cutter", "remnants_saber", "oxygelium",
				"pirate_pouch", "dagger_of_greed")));
		assertEquals(12, ids(ForgeRegistries.ENTITIES).size());
		// Looking the id up directly in the registry must give the same instance that the handle
		// returns.
		assertEquals(ObAquamiraeModEntities.CORNELIA_ATTACK_AREA.get(), ForgeRegistries.ENTITIES.getValue(new ResourceLocation("ob_aquamirae:cornelia_attack_area")));
		assertEquals(Set.of("crystallization", "fury", "power_of_the_depths"), ids(ForgeRegistries.MOB_EFFECTS));
		assertEquals(Set.of("potion_of_tenacity"), ids(ForgeRegistries.POTIONS));
		assertEquals(Set.of("shine", "ghost_shine", "ghost"), ids(ForgeRegistries.PARTICLE_TYPES));
		assertTrue(ids(ForgeRegistries.SOUND_EVENTS).containsAll(List.of("music_disc", "entity.drowned_captain.horn", "item.pouch.open")));
		// The recipe is found only by its class here, and GearTest checks what it actually brews.
		assertTrue(BrewingRecipeRegistry.getRecipes().stream().anyMatch(r -> r instanceof PotionOfTenacityRecipeBrewingRecipe));
	}
}
