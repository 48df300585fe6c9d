/*
 * Exercises the mod's blocks and items on a test server that records performed commands and placed
 * structure pieces. Each test gets a fresh player and level through newServer, writes block states
 * at vertical offsets from POS with set, acts through an item stack or a block state, then checks
 * states with at, command strings with commands, or pieces with placeHolder. The recorded commands
 * pile up for the life of one server, so counts within a test are cumulative and only newServer
 * starts them again from zero.
 */
package net.midelix.aquamirae.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.midelix.aquamirae.Mods;
import net.midelix.aquamirae.init.ObAquamiraeModBlocks;
import net.midelix.aquamirae.init.ObAquamiraeModItems;

/** The ice maze ground holders; oxygelium planting and growth, the stem's use, the pirate pouch. */
class BlocksTest {
	/**
	 * Maps a piece's horizontal offset from its holder, as [dx, dz], to the rotation the piece
	 * must carry. The four keys are the corners of a square 40 wide, so a piece at (+20, -20) must
	 * be CLOCKWISE_90.
	 */
	private static final Map<List<Integer>, Rotation> CORNERS = Map.of(List.of(-20, -20), Rotation.NONE, List.of(20, -20), Rotation.CLOCKWISE_90,
			List.of(20, 20), Rotation.CLOCKWISE_180, List.of(-20, 20), Rotation.COUNTERCLOCKWISE_90);
	/**
	 * Every helper offsets this position vertically only, so dy 0 is y 60 and dy 2 is y 62.
	 */
	private static final BlockPos POS = new BlockPos(4, 60, -7);
	private ServerPlayer player;
	private ServerLevel level;

	@BeforeEach
	void newServer() {
		player = Mods.playerOnNewServer();
		level = (ServerLevel) player.f_19853_;
	}

	private List<String> commands() {
		// Holds every command the server has performed since newServer, in order, with the sources
		// dropped; tests compare whole lists, so one extra command fails them.
		return player.m_20194_().m_129892_().performed.stream().map(Commands.Performed::command).toList();
	}

	/**
	 * Writes the block's default state at dy above POS. Pass waterlogged true only for blocks
	 * whose states carry that property.
	 */
	private void set(int dy, Block block, boolean waterlogged) {
		BlockState state = block.m_49966_();
		if (waterlogged)
			state = state.m_61124_(BlockStateProperties.f_61362_, true);
		level.m_7731_(POS.m_142082_(0, dy, 0), state, 3);
	}

	private BlockState at(int dy) {
		return level.m_8055_(POS.m_142082_(0, dy, 0));
	}

	/** Uses oxygelium from a main-hand stack of 5 on the block dy above POS; returns the count left. */
	private int useOxygelium(int dy) {
		ItemStack stack = new ItemStack(ObAquamiraeModItems.OXYGELIUM.get(), 5);
		// The count is read back from the main hand, so a use that does nothing returns 5 and one
		// that takes an item returns 4.
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		BlockPos pos = POS.m_142082_(0, dy, 0);
		// The hit is at the centre of pos on its upper face, so the item acts as if clicked on top
		// of that block.
		stack.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82539_(pos), Direction.UP, pos, false)));
		return player.m_21205_().m_41613_();
	}

	/**
	 * Clears the list first so it holds only this placement's pieces. The returned list is the
	 * level's live list, so the next call empties it.
	 */
	private List<ServerLevel.PlacedStructure> placeHolder(Block holder, BlockPos pos) {
		level.placedStructures.clear();
		level.m_7731_(pos, holder.m_49966_(), 3);
		// A holder must turn its own spot into f_50016_ as soon as it is placed.
		assertEquals(Blocks.f_50016_, level.m_8055_(pos).m_60734_());
		return level.placedStructures;
	}

	/**
	 * An offset that is not a CORNERS key gives null and fails against any rotation. Example:
	 * pos+(20, -6, -20) with down 6 needs CLOCKWISE_90.
	 */
	private static void assertCorner(ServerLevel.PlacedStructure piece, BlockPos pos, String template, int down) {
		assertEquals("ob_aquamirae:" + template, piece.template().toString());
		assertEquals(pos.m_123342_() - down, piece.pos().m_123342_());
		assertEquals(CORNERS.get(List.of(piece.pos().m_123341_() - pos.m_123341_(), piece.pos().m_123343_() - pos.m_123343_())), piece.rotation(), piece.toString());
	}

	@Test
	void placedGroundHoldersClearTheirSpotAndPlaceMazePieces() {
		// The first holder can place more than one piece, so only the presence of maze_6_20 is
		// checked; the second always places exactly one.
		assertTrue(placeHolder(ObAquamiraeModBlocks.ICE_MAZE_GROUND_1_HOLDER.get(), POS).stream().anyMatch(p -> p.template().toString().equals("ob_aquamirae:maze_6_20")));
		assertEquals(1, placeHolder(ObAquamiraeModBlocks.ICE_MAZE_GROUND_2_HOLDER.get(), POS).size());
	}

	@Test
	void groundHolderPiecesSitAtCornersPairedWithTheirRotations() {
		// Different positions may give either one or three pieces, so 200 positions are tried and
		// both outcomes are checked.
		for (int i = 0; i < 200; i++) {
			BlockPos pos = new BlockPos(i * 100, 70, -i);
			List<ServerLevel.PlacedStructure> pieces = placeHolder(ObAquamiraeModBlocks.ICE_MAZE_GROUND_1_HOLDER.get(), pos);
			// The three-piece order is fixed: two maze_6_20 corners at (-20, -20) and (20, -20), 6
			// down, then an unrotated spiral at (-12, -1, -12). The spiral is cut off before the
			// corner checks.
			if (pieces.size() == 3) {
				assertEquals(List.of(pos.m_142082_(-20, -6, -20), pos.m_142082_(20, -6, -20), pos.m_142082_(-12, -1, -12)), pieces.stream().map(p -> p.pos()).toList());
				assertEquals("ob_aquamirae:maze_spiral_1_12", pieces.get(2).template().toString());
				assertEquals(Rotation.NONE, pieces.get(2).rotation());
				pieces = pieces.subList(0, 2);
			} else
				assertEquals(1, pieces.size(), pieces.toString());
			for (ServerLevel.PlacedStructure piece : pieces)
				assertCorner(piece, pos, "maze_6_20", 6);
			pieces = placeHolder(ObAquamiraeModBlocks.ICE_MAZE_GROUND_2_HOLDER.get(), pos);
			assertEquals(1, pieces.size());
			assertCorner(pieces.get(0), pos, "maze_11_48", 11);
		}
	}

	@Test
	void oxygeliumOnASturdyBlockUnderTwoWaterBlocksPlantsAndTakesOneItem() {
		set(0, Blocks.f_50069_, false);
		set(1, Blocks.f_49990_, false);
		set(2, Blocks.f_49990_, false);
		// One of the five items is used up, leaving 4.
		assertEquals(4, useOxygelium(0));
		assertEquals(List.of("playsound minecraft:block.bubble_column.bubble_pop block @a ~ ~ ~ 5 1 0", "playsound minecraft:block.coral_block.place block @a ~ ~ ~ 5 1 0",
				"setblock ~ ~ ~ ob_aquamirae:oxygelium_stem[waterlogged=true]", "setblock ~ ~ ~ ob_aquamirae:oxygelium_bud_empty[waterlogged=true]"), commands());
		// These are the y values of the command sources: both sounds run at 60 on the clicked
		// block, the stem setblock at 61 and the bud at 62, so ~ ~ ~ places the plant above the
		// clicked block.
		List<Double> heights = player.m_20194_().m_129892_().performed.stream().map(p -> p.source().m_81371_().f_82480_).toList();
		assertEquals(List.of(60.0, 60.0, 61.0, 62.0), heights);
		// In creative the stack stays at 5, but the four commands run again, giving 8.
		player.m_143403_(GameType.CREATIVE);
		assertEquals(5, useOxygelium(0));
		assertEquals(8, commands().size());
	}

	@Test
	void oxygeliumGrowsAStemWithABudUnderWaterByOneBlockAndDoesNothingOnOtherLayouts() {
		// A value of 0 uses the item on the stem and -1 on the block under it; both runs must grow
		// the plant.
		for (int clicked : new int[]{0, -1}) {
			// The column is rebuilt because the previous pass changed it and added a command.
			newServer();
			set(-1, Blocks.f_50069_, false);
			set(0, ObAquamiraeModBlocks.OXYGELIUM_STEM.get(), true);
			set(1, clicked == 0 ? ObAquamiraeModBlocks.OXYGELIUM_BUD.get() : ObAquamiraeModBlocks.OXYGELIUM_BUD_EMPTY.get(), true);
			set(2, Blocks.f_49990_, false);
			// The state is saved so that the bud one block higher must match it exactly,
			// properties included.
			BlockState bud = at(1);
			assertEquals(4, useOxygelium(clicked));
			// Growth puts a waterlogged stem where the bud was and moves the bud up one.
			assertEquals(List.of(ObAquamiraeModBlocks.OXYGELIUM_STEM.get().m_49966_().m_61124_(BlockStateProperties.f_61362_, true), bud), List.of(at(1), at(2)));
			assertEquals(ObAquamiraeModBlocks.OXYGELIUM_STEM.get(), at(0).m_60734_());
			// Growth records one command, where planting records four.
			assertEquals(1, commands().size());
		}

		Block stem = ObAquamiraeModBlocks.OXYGELIUM_STEM.get();
		Block bud = ObAquamiraeModBlocks.OXYGELIUM_BUD.get();
		// Each layout is written upward from dy 0, the clicked block, and matches neither planting
		// nor growth. The use must take nothing, record nothing and leave every block unchanged.
		for (List<Block> layout : List.of(List.of(Blocks.f_50069_, Blocks.f_49990_), List.of(Blocks.f_49990_, Blocks.f_49990_, Blocks.f_49990_),
				List.of(stem, bud), List.of(stem, stem, Blocks.f_49990_), List.of(Blocks.f_50069_, stem, bud))) {
			newServer();
			for (int dy = 0; dy < layout.size(); dy++)
				set(dy, layout.get(dy), false);
			assertEquals(5, useOxygelium(0), layout.toString());
			assertEquals(List.of(), commands());
			for (int dy = 0; dy < layout.size(); dy++)
				assertEquals(layout.get(dy), at(dy).m_60734_());
		}
	}

	@Test
	void usingTheStemSucceedsAndLeavesIt() {
		set(0, ObAquamiraeModBlocks.OXYGELIUM_STEM.get(), true);
		BlockState stem = at(0);
		// The stem state's use is called directly; it must return SUCCESS and leave the state as
		// it was.
		assertEquals(InteractionResult.SUCCESS, stem.m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82539_(POS), Direction.UP, POS, false)));
		assertEquals(stem, at(0));
	}

	@Test
	void thePiratePouchTakesOnePouchAndGivesOneDyedLeatherPiece() {
		// Maps the item word in the give command to the slot text its data must contain.
		Map<String, String> slots = Map.of("helmet", "head", "chestplate", "chest", "leggings", "legs", "boots", "feet");
		ItemStack pouches = new ItemStack(ObAquamiraeModItems.PIRATE_POUCH.get(), 30);
		player.m_21008_(InteractionHand.MAIN_HAND, pouches);
		// Each use takes one pouch and adds two commands, a sound then a give, so once left
		// pouches remain there are 2*(30-left) commands: 2 after the first use, 60 after the last.
		for (int left = 29; left >= 0; left--) {
			player.m_21205_().m_41682_(level, player, InteractionHand.MAIN_HAND);
			assertEquals(left, player.m_21205_().m_41613_());
			List<String> commands = commands();
			assertEquals(2 * (30 - left), commands.size());
			assertEquals("playsound ob_aquamirae:item.pouch.open player @a ~0.5 ~0.5 ~0.5 1 1 0", commands.get(commands.size() - 2));
			String give = commands.get(commands.size() - 1);
			// Pulls out the piece word from a command like /give @s minecraft:leather_boots{...}.
			// A command that does not match stays whole and fails the slot check.
			String piece = give.replaceFirst("^/give @s minecraft:leather_(\\w+)\\{.*", "$1");
			assertTrue(slots.containsKey(piece), give);
			// With limit -1 the split keeps trailing empty parts, so the part count minus one is
			// exactly how often the slot text occurs, and that must be 2.
			assertEquals(2, give.split("Slot:\"" + slots.get(piece) + "\"", -1).length - 1, give);
			int color = Integer.parseInt(give.replaceFirst(".*, color:(\\d+)}.*", "$1"));
			// The bounds work out to 25800 and 51400, both inclusive.
			assertTrue(color >= 100 * 256 + 200 && color <= 200 * 256 + 200, give);
			assertTrue(give.endsWith("]}"), give);
		}
		// Used from the off hand it opens nothing: the main hand's emerald stays, and nothing is given.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42616_));
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ObAquamiraeModItems.PIRATE_POUCH.get(), 3));
		player.m_21206_().m_41682_(level, player, InteractionHand.OFF_HAND);
		// The emerald count of 1, the 3 untouched pouches and the unchanged total of 60 commands
		// show that the off-hand use took and gave nothing.
		assertEquals(1, player.m_21205_().m_41613_());
		assertEquals(3, player.m_21206_().m_41613_());
		assertEquals(2 * 30, commands().size());
	}
}
