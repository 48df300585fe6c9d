/*
 * Adds translated lines to the tooltips of specific items. init fills a shared static multimap
 * from item id to line-adding callbacks, then registers a Forge event-bus listener. On each
 * tooltip event, the listener looks up the hovered stack's item id and runs its callbacks in
 * registration order. Every callback inserts at index 1, directly under the first line, so a later
 * call ends up above earlier ones; that is why each item's lines are registered bottom-up.
 */
package net.midelix.aquamirae;

import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.ModList;

public class TooltipAquamirae {
    /**
     * LinkedListMultimap keeps every entry for an id, duplicates included, in insertion order, and
     * that order decides the final layout. The map is written by init and read by the listener.
     */
    private static final Multimap<ResourceLocation, BiConsumer<ItemStack, List<Component>>> TOOLTIPS = LinkedListMultimap.create();

    /**
     * Each call adds all entries again and registers another listener, so it should run once.
     * Trace for sea_stew: inserting line4, line3, line2, food12 and line1 each at index 1 leaves
     * the tooltip as the first line, then line1, food12, line2, line3, line4.
     */
    public static void init() {
        // Heart of the Storm
        createTooltip("ob_core:heart_of_the_storm", "enchantment.ob_aquamirae.piercing_strike");
        // This id is under ob_core, not ob_aquamirae, so these four lines are kept only if that
        // mod is loaded too.
        createTooltip("ob_core:heart_of_the_storm", "enchantment.ob_aquamirae.crystallization");
        createTooltip("ob_core:heart_of_the_storm", "tooltip.heart_of_the_storm_line2");
        createTooltip("ob_core:heart_of_the_storm", "tooltip.heart_of_the_storm_line1");
        // Materials
        createTooltip("ob_aquamirae:fin", "tooltip.material");
        createTooltip("ob_aquamirae:anglers_fang", "tooltip.material");
        createTooltip("ob_aquamirae:sharp_bones", "tooltip.material");
        createTooltip("ob_aquamirae:oxygen_tank", "tooltip.material");
        // Oxygelium
        createTooltip("ob_aquamirae:oxygelium", "tooltip.material");
        createTooltip("ob_aquamirae:oxygelium", "tooltip.oxygelium");
        // Esca
        createTooltip("ob_aquamirae:esca", "tooltip.material");
        createTooltip("ob_aquamirae:esca", "tooltip.food6");
        createTooltip("ob_aquamirae:esca", "tooltip.esca");
        // Luminescent Bubble
        createTooltip("ob_aquamirae:luminescent_bubble_item", "tooltip.luminescent_bubble");
        createTooltip("ob_aquamirae:luminescent_lamp", "tooltip.luminescent_bubble");
        // Sea Stew
        createTooltip("ob_aquamirae:sea_stew", "tooltip.sea_stew_line4");
        createTooltip("ob_aquamirae:sea_stew", "tooltip.sea_stew_line3");
        createTooltip("ob_aquamirae:sea_stew", "tooltip.sea_stew_line2");
        createTooltip("ob_aquamirae:sea_stew", "tooltip.food12");
        createTooltip("ob_aquamirae:sea_stew", "tooltip.sea_stew_line1");
        // Sea Casserole
        createTooltip("ob_aquamirae:sea_casserole", "tooltip.sea_casserole_line2");
        createTooltip("ob_aquamirae:sea_casserole", "tooltip.food6");
        createTooltip("ob_aquamirae:sea_casserole", "tooltip.sea_casserole_line1");
        // Poseidon's Breakfast
        createTooltip("ob_aquamirae:poseidons_breakfast", "tooltip.poseidons_breakfast_line6");
        createTooltip("ob_aquamirae:poseidons_breakfast", "tooltip.poseidons_breakfast_line5");
        createTooltip("ob_aquamirae:poseidons_breakfast", "tooltip.poseidons_breakfast_line4");
        createTooltip("ob_aquamirae:poseidons_breakfast", "tooltip.poseidons_breakfast_line3");
        createTooltip("ob_aquamirae:poseidons_breakfast", "tooltip.poseidons_breakfast_line2");
        createTooltip("ob_aquamirae:poseidons_breakfast", "tooltip.food20");
        createTooltip("ob_aquamirae:poseidons_breakfast", "tooltip.poseidons_breakfast_line1");
        // Spinefish
        createTooltip("ob_aquamirae:spinefish", "tooltip.food2");
        createTooltip("ob_aquamirae:spinefish", "tooltip.spinefish");
        // Cooked Spinefish
        createTooltip("ob_aquamirae:cooked_spinefish", "tooltip.food6");
        createTooltip("ob_aquamirae:cooked_spinefish", "tooltip.cooked_spinefish");
        // Rune of the Storm
        createTooltip("ob_aquamirae:rune_of_the_storm", "tooltip.rune_of_the_storm");
        // Shell Horn
        createDarkTooltip("ob_aquamirae:shell_horn", "tooltip.shell_horn_line3");
        createDarkTooltip("ob_aquamirae:shell_horn", "tooltip.shell_horn_line2");
        createTooltip("ob_aquamirae:shell_horn", "tooltip.shell_horn_line1");
        // Dead Sea Scroll
        createTooltip("ob_aquamirae:dead_sea_scroll", "tooltip.dead_sea_scroll_line2");
        createTooltip("ob_aquamirae:dead_sea_scroll", "tooltip.dead_sea_scroll_line1");
        // The listener is registered only after the map is filled, so it never sees a partial
        // table.
        MinecraftForge.EVENT_BUS.addListener(TooltipAquamirae::insertTooltipsAquamirae);
    }

    private static void insertTooltipsAquamirae(ItemTooltipEvent event) {
        final ItemStack stack = event.getItemStack();
        final Collection<BiConsumer<ItemStack, List<Component>>> tooltipEntries =
                TOOLTIPS.get(stack.m_41720_().getRegistryName());
        if (tooltipEntries != null && !tooltipEntries.isEmpty()) {
            final List<Component> itemTooltips = event.getToolTip();
            for (BiConsumer<ItemStack, List<Component>> tooltipConsumer : tooltipEntries) {
                // The callbacks edit the event's own list in place, so each insert shifts the
                // earlier inserted lines down.
                tooltipConsumer.accept(stack, itemTooltips);
            }
        }
    }

    private static void createTooltip(String id, String tooltip) {
        // The component is built once here and reused on every event. Its text is translated
        // whenever it is shown.
        final Component text = new TranslatableComponent(tooltip);
        // Inserting at index 1 requires the list to already hold at least one line; an empty list
        // would throw IndexOutOfBoundsException.
        createTooltip(id, (stack, tooltips) -> tooltips.add(1, text));
    }

    private static void createDarkTooltip(String id, String tooltip) {
        final Component text = new TranslatableComponent(tooltip);
        // Both the prefix and the line are translated to strings at display time and joined into
        // one literal TextComponent. For example, a prefix P and a line L give the single line
        // "PL".
        createTooltip(id, (stack, tooltips) -> tooltips.add(1,
                new TextComponent(new TranslatableComponent("tooltip.stick_dark").getString()
                        + text.getString())));
    }

    /**
     * Inserts the resolved "tooltip.durability" text as a literal line at index 1.
     */
    private static void createStatsTooltip(String id, String tooltip) {
        createTooltip(id, (stack, tooltips) -> tooltips.add(1,
                new TextComponent(new TranslatableComponent("tooltip.durability").getString())));
    }

    private static void createTooltip(String id, BiConsumer<ItemStack, List<Component>> tooltip) {
        final ResourceLocation itemId = new ResourceLocation(id);
        // A callback is stored only when ModList reports the id returned by m_135827_ as loaded;
        // otherwise it is dropped without notice.
        if (ModList.get().isLoaded(itemId.m_135827_()))
            TOOLTIPS.put(itemId, tooltip);
    }
}
