/*
 * Declares a procedure whose execute takes no arguments and does nothing.
 */
package net.midelix.aquamirae.procedures;

public class OxygeliumStemOnBlockRightClickedProcedure {
	public static void execute() {
	}
}
