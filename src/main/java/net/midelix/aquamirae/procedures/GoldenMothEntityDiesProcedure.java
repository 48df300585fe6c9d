/*
 * Provides an execute entry point that takes no arguments and does nothing.
 */
package net.midelix.aquamirae.procedures;

public class GoldenMothEntityDiesProcedure {
	public static void execute() {
	}
}
