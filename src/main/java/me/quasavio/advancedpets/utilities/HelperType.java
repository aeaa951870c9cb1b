/*
 * Severity levels that Helper.printToConsole turns into console tags.
 */
package me.quasavio.advancedpets.utilities;

public enum HelperType {
	NORMAL(),
	WARNING(),
	ERROR();
}
