/*
 * Static accessors that each return one fixed Bukkit ChatColor constant, so callers pick chat
 * colors and text styles through method calls instead of naming the enum. No state is kept, so
 * calls can come in any order.
 */
package me.quasavio.advancedpets.utilities;

import org.bukkit.ChatColor;

public class Formatter {

	public static ChatColor getColorAqua() {
		return ChatColor.AQUA;
	}
	
	public static ChatColor getColorBlack() {
		return ChatColor.BLACK;
	}

	public static ChatColor getColorBlue() {
		return ChatColor.BLUE;
	}

	/**
	 * Methods named getFormat return style codes, not colors; put them after a color code in a
	 * string, because a color code clears any style set before it.
	 */
	public static ChatColor getFormatBold() {
		return ChatColor.BOLD;
	}

	public static ChatColor getColorDarkAqua() {
		return ChatColor.DARK_AQUA;
	}

	public static ChatColor getColorDarkBlue() {
		return ChatColor.DARK_BLUE;
	}

	public static ChatColor getColorDarkGray() {
		return ChatColor.DARK_GRAY;
	}

	public static ChatColor getColorDarkGreen() {
		return ChatColor.DARK_GREEN;
	}

	public static ChatColor getColorDarkPurple() {
		return ChatColor.DARK_PURPLE;
	}

	public static ChatColor getColorDarkRed() {
		return ChatColor.DARK_RED;
	}

	public static ChatColor getColorGold() {
		return ChatColor.GOLD;
	}

	public static ChatColor getColorGray() {
		return ChatColor.GRAY;
	}

	public static ChatColor getColorGreen() {
		return ChatColor.GREEN;
	}

	public static ChatColor getFormatItalic() {
		return ChatColor.ITALIC;
	}

	public static ChatColor getColorLightPurple() {
		return ChatColor.LIGHT_PURPLE;
	}

	/**
	 * MAGIC shows the text after it as constantly changing random characters.
	 */
	public static ChatColor getFormatMagic() {
		return ChatColor.MAGIC;
	}

	public static ChatColor getColorRed() {
		return ChatColor.RED;
	}

	/**
	 * RESET clears both the color and every style set earlier in the same string.
	 */
	public static ChatColor getFormatReset() {
		return ChatColor.RESET;
	}
	
	public static ChatColor getFormatStrikethrough() {
		return ChatColor.STRIKETHROUGH;
	}

	public static ChatColor getFormatUnderline() {
		return ChatColor.UNDERLINE;
	}

	public static ChatColor getColorWhite() {
		return ChatColor.WHITE;
	}

	public static ChatColor getColorYellow() {
		return ChatColor.YELLOW;
	}
}
