/*
 * Prints plugin messages to standard output, each prefixed with the plugin name and a severity tag
 * chosen from HelperType.
 */
package me.quasavio.advancedpets.utilities;

import me.quasavio.advancedpets.core.Main;

public class Helper {
	
	public static void printToConsole(String message, HelperType type) {
		// NORMAL adds no tag; WARNING and ERROR add one in parentheses.
		switch(type) {
		case NORMAL:
			System.out.println("[" + Main.getPluginName() + "] " + message);
			break;
		case WARNING:
			System.out.println("[" + Main.getPluginName() + "] (WARNING) " + message);
			break;
		case ERROR:
			System.out.println("[" + Main.getPluginName() + "] (ERROR) " + message);
			break;
		}
	}
}
