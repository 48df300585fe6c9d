/*
 * Deferred register for the mod's enchantments in the ob_aquamirae namespace. Each supplier runs
 * only when Forge fires the enchantment registry event, and get() on either entry does not resolve
 * until then.
 */
package net.midelix.aquamirae.init;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.midelix.aquamirae.enchantment.CrystallizationEnchantment;
import net.midelix.aquamirae.enchantment.NeptunesMercyEnchantment;

public class ObAquamiraeModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "ob_aquamirae");
	/**
	 * The main-hand slot is supplied here, whereas NeptunesMercyEnchantment fixes its chest slot
	 * inside its own constructor.
	 */
	public static final RegistryObject<Enchantment> CRYSTALLIZATION = REGISTRY.register("crystallization", () -> new CrystallizationEnchantment(EquipmentSlot.MAINHAND));
	public static final RegistryObject<Enchantment> NEPTUNES_MERCY = REGISTRY.register("neptunes_mercy", () -> new NeptunesMercyEnchantment());
}
