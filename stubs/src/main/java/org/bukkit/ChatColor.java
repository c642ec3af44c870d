// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/**
	 * Turns altChar followed by a colour or format code into the section sign form.
	 */
	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote("" + altChar) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
