/*
 * Declares the mod's blocks as deferred registry entries under the ob_aquamirae namespace, and on
 * the physical client runs a render-layer hook for each block class during client setup. Each
 * static field holds a RegistryObject handle. The Block behind a handle is built by its
 * constructor reference only when Forge fires the block registry event, so REGISTRY must be
 * attached to the mod event bus elsewhere, and get() must not be called before that.
 * ClientSideHandler is a separate nested subscriber limited to Dist.CLIENT. Its setup method calls
 * static methods on the block classes and does not read the outer class's fields.
 */
package net.midelix.aquamirae.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.midelix.aquamirae.block.CorneliaSpawnerBlock;
import net.midelix.aquamirae.block.ElodeaBlock;
import net.midelix.aquamirae.block.ElodeaSmallBlock;
import net.midelix.aquamirae.block.FrozenChestBlock;
import net.midelix.aquamirae.block.IceMazeGround1HolderBlock;
import net.midelix.aquamirae.block.IceMazeGround2HolderBlock;
import net.midelix.aquamirae.block.IceMazeGround3HolderBlock;
import net.midelix.aquamirae.block.JarOfGoldenMothBlock;
import net.midelix.aquamirae.block.LuminescentBubbleBlock;
import net.midelix.aquamirae.block.LuminescentLampBlock;
import net.midelix.aquamirae.block.OxygeliumBudBlock;
import net.midelix.aquamirae.block.OxygeliumBudEmptyBlock;
import net.midelix.aquamirae.block.OxygeliumBudRareBlock;
import net.midelix.aquamirae.block.OxygeliumStemBlock;
import net.midelix.aquamirae.block.PaintingAuroraBlock;
import net.midelix.aquamirae.block.PaintingTorturedSoulBlock;
import net.midelix.aquamirae.block.PaitingAnglerfishBlock;
import net.midelix.aquamirae.block.PaitingOxygeliumBlock;
import net.midelix.aquamirae.block.StructuresHolderBlock;
import net.midelix.aquamirae.block.WisteriaBottomBlock;
import net.midelix.aquamirae.block.WisteriaTopBlock;

public class ObAquamiraeModBlocks {
    /**
     * The second argument is the namespace, so each entry becomes ob_aquamirae:<name>. Every path
     * passed to register below must be a valid lowercase resource path and unique in this
     * namespace, or registration fails when the event fires.
     */
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "ob_aquamirae");
    /**
     * Each register call stores a supplier, here a no-argument constructor reference, and returns
     * a handle that resolves to the built block after registration. The field name, registry path
     * and class name are not tied to each other, as PaitingOxygeliumBlock under painting_oxygelium
     * shows.
     */
    public static final RegistryObject<Block> PAINTING_OXYGELIUM = REGISTRY.register("painting_oxygelium", PaitingOxygeliumBlock::new);
    public static final RegistryObject<Block> PAINTING_ANGLERFISH = REGISTRY.register("painting_anglerfish", PaitingAnglerfishBlock::new);
    public static final RegistryObject<Block> PAINTING_TORTURED_SOUL = REGISTRY.register("painting_tortured_soul", PaintingTorturedSoulBlock::new);
    public static final RegistryObject<Block> PAINTING_AURORA = REGISTRY.register("painting_aurora", PaintingAuroraBlock::new);
    public static final RegistryObject<Block> GOLDEN_MOTH_IN_A_JAR = REGISTRY.register("golden_moth_in_a_jar", JarOfGoldenMothBlock::new);
    public static final RegistryObject<Block> LUMINESCENT_LAMP = REGISTRY.register("luminescent_lamp", LuminescentLampBlock::new);
    public static final RegistryObject<Block> FROZEN_CHEST = REGISTRY.register("frozen_chest", FrozenChestBlock::new);
    public static final RegistryObject<Block> WISTERIA_BOTTOM = REGISTRY.register("wisteria_bottom", WisteriaBottomBlock::new);
    public static final RegistryObject<Block> ELODEA = REGISTRY.register("elodea", ElodeaBlock::new);
    public static final RegistryObject<Block> ELODEA_SMALL = REGISTRY.register("elodea_small", ElodeaSmallBlock::new);
    public static final RegistryObject<Block> OXYGELIUM_STEM = REGISTRY.register("oxygelium_stem", OxygeliumStemBlock::new);
    public static final RegistryObject<Block> OXYGELIUM_BUD = REGISTRY.register("oxygelium_bud", OxygeliumBudBlock::new);
    public static final RegistryObject<Block> OXYGELIUM_BUD_EMPTY = REGISTRY.register("oxygelium_bud_empty", OxygeliumBudEmptyBlock::new);
    public static final RegistryObject<Block> LUMINESCENT_BUBBLE = REGISTRY.register("luminescent_bubble", LuminescentBubbleBlock::new);
    public static final RegistryObject<Block> OXYGELIUM_BUD_RARE = REGISTRY.register("oxygelium_bud_rare", OxygeliumBudRareBlock::new);
    public static final RegistryObject<Block> ICE_MAZE_GROUND_1_HOLDER = REGISTRY.register("ice_maze_ground_1_holder", IceMazeGround1HolderBlock::new);
    public static final RegistryObject<Block> ICE_MAZE_GROUND_2_HOLDER = REGISTRY.register("ice_maze_ground_2_holder", IceMazeGround2HolderBlock::new);
    public static final RegistryObject<Block> ICE_MAZE_GROUND_3_HOLDER = REGISTRY.register("ice_maze_ground_3_holder", IceMazeGround3HolderBlock::new);
    public static final RegistryObject<Block> WISTERIA_TOP = REGISTRY.register("wisteria_top", WisteriaTopBlock::new);
    public static final RegistryObject<Block> STRUCTURES_HOLDER = REGISTRY.register("structures_holder", StructuresHolderBlock::new);
    /**
     * CORNELIA_SPAWNER is the only block declared here with no registerRenderLayer call in
     * ClientSideHandler; each of the other twenty blocks gets one.
     */
    public static final RegistryObject<Block> CORNELIA_SPAWNER = REGISTRY.register("cornelia_spawner", CorneliaSpawnerBlock::new);

    /**
     * Bus MOD together with value CLIENT makes Forge load and subscribe this class only on a
     * physical client, so a dedicated server never reaches client-side code through these hooks.
     * The annotation registers static methods only, so clientSetup must stay static.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientSideHandler {

        /**
         * Runs once during client setup, after the registries are filled. The calls go through
         * static methods on the block classes rather than through the RegistryObject fields, so
         * their order carries no meaning. Adding a block means adding a field above and, if the
         * block needs one, a call here.
         */
        @SubscribeEvent
        public static void clientSetup(FMLClientSetupEvent event) {
            PaitingOxygeliumBlock.registerRenderLayer();
            PaitingAnglerfishBlock.registerRenderLayer();
            PaintingTorturedSoulBlock.registerRenderLayer();
            PaintingAuroraBlock.registerRenderLayer();
            JarOfGoldenMothBlock.registerRenderLayer();
            LuminescentLampBlock.registerRenderLayer();
            FrozenChestBlock.registerRenderLayer();
            WisteriaBottomBlock.registerRenderLayer();
            ElodeaBlock.registerRenderLayer();
            ElodeaSmallBlock.registerRenderLayer();
            OxygeliumStemBlock.registerRenderLayer();
            OxygeliumBudBlock.registerRenderLayer();
            OxygeliumBudEmptyBlock.registerRenderLayer();
            LuminescentBubbleBlock.registerRenderLayer();
            OxygeliumBudRareBlock.registerRenderLayer();
            IceMazeGround1HolderBlock.registerRenderLayer();
            IceMazeGround2HolderBlock.registerRenderLayer();
            IceMazeGround3HolderBlock.registerRenderLayer();
            WisteriaTopBlock.registerRenderLayer();
            StructuresHolderBlock.registerRenderLayer();
        }
    }
}
