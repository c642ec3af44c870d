/*
 * Turns message keys into colored chat text for players and the console. A player is matched to a
 * language table by the client locale read from the server handle, and the console or an unknown
 * locale gets the en_us table. The text then goes through manage to fill in colors and values. The
 * plain info, error and success methods send a prefixed string, while the F variants also parse %c
 * click markup into a FancyMessage.
 */
package me.QuaroLio.OldCombat.Language;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.regex.Matcher;

import me.QuaroLio.OldCombat.Language.API.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messages {
	public static String prefix = "OldCombat";
	public static ChatColor d = ChatColor.GRAY;
	/**
	 * Maps a lowercase locale such as de_de to its table; en_us and en_gb hold separate English
	 * instances that share one static text map.
	 */
	private static HashMap<String, Language> languages = new HashMap<String, Language>();

	/*
	 * Text styling: %r resets to the normal text color, %v is replaced by the next value.
	 * 
	 * Available colors: %h1ThemeColor1%r (Gold) %h2ThemeColor2%r (Red)
	 * 
	 * Clickable parts (only in formatted messages):
	 * %c|Option|Command|Text|[|Option|Command|Text|...]
	 * -command: Execute or hand over a command -suggest: Will insert the command -url: Opens the url in the browser -tooltip: Shows the command as tooltip
	 * -insert: Inserts the text as a command into the chat
	 */

	public static void info(CommandSender s, String key, Object... values) {
		if (s instanceof Player) {
			info((Player) s, key, values);
		} else {
			info(key, values);
		}
	}

	public static void info(Player p, String key, Object... values) {
		// The tag color separates the kinds: aqua for info, red for error and green for success.
		p.sendMessage("§7[§b" + prefix + "§7] " + d + manage(msg(p, key), values));
	}

	public static void info(String key, Object... values) {
		Bukkit.getConsoleSender().sendMessage("§7[§b" + prefix + "§7] " + d + manage(msg(key), values));
	}

	public static void infoF(CommandSender p, String key, Object... values) {
		// Builds the clickable message first and then prepends the prefix, so the %c parts stay
		// clickable while the prefix does not.
		FancyMessage fm = msgFormat(p, key, values);
		fm.before("§7[§b" + prefix + "§7] " + d);
		fm.send(p);
	}

	public static void error(CommandSender s, String key, Object... values) {
		if (s instanceof Player) {
			error((Player) s, key, values);
		} else {
			error(key, values);
		}
	}

	public static void error(Player p, String key, Object... values) {
		p.sendMessage("§7[§c" + prefix + "§7] " + d + manage(msg(p, key), values));
	}

	public static void error(String key, Object... values) {
		Bukkit.getConsoleSender().sendMessage("§7[§c" + prefix + "§7] " + d + manage(msg(key), values));
	}

	public static void errorF(CommandSender p, String key, Object... values) {
		FancyMessage fm = msgFormat(p, key, values);
		fm.before("§7[§c" + prefix + "§7] " + d);
		fm.send(p);
	}

	public static void success(CommandSender s, String key, Object... values) {
		if (s instanceof Player) {
			success((Player) s, key, values);
		} else {
			success(key, values);
		}
	}

	public static void success(Player p, String key, Object... values) {
		p.sendMessage("§7[§a" + prefix + "§7] " + d + manage(msg(p, key), values));
	}

	public static void success(String key, Object... values) {
		Bukkit.getConsoleSender().sendMessage("§7[§a" + prefix + "§7] " + d + manage(msg(key), values));
	}

	public static void successF(CommandSender p, String key, Object... values) {
		FancyMessage fm = msgFormat(p, key, values);
		fm.before("§7[§a" + prefix + "§7] " + d);
		fm.send(p);
	}

	/**
	 * Splits a managed string at the first %c into leading plain text and clickable groups;
	 * without %c the whole text is one plain part.
	 */
	private static FancyMessage format(String msg) {
		FancyMessage fm;
		if (msg.contains("%c")) {
			// Command "|" is separating
			fm = new FancyMessage(msg.split("%c")[0]);
			msg = msg.split("%c", 2)[1];
			// Each group is |action|command|text| and consumes its closing '|', so a following
			// group starts with '|' again. For '|command|/oldcombat info|§6/oldcombat info|§7
			// Shows information' the text '§6/oldcombat info' gets the click and tooltip, and '§7
			// Shows information' is left over.
			while (msg.startsWith("|")) {
				// Could have multiple then hover options
				msg = msg.substring(1);
				// Just removed the first "|"
				String action = msg.split("[|]")[0];
				// What the click will do
				String command = msg.split("[|]")[1];
				// What the click will do in detail
				msg = msg.split("[|]", 3)[2];
				String text = msg.split("[|]")[0];
				// Text which will be written in the chat
				fm.then(text);
				// An action outside these five adds the text with no click or tooltip.
				switch (action) {
				case "command":
					// Execute or hand over a command
					fm.command(command);
					fm.tooltip(ChatColor.GOLD + command);
					break;
				case "suggest":
					// Will insert the command
					fm.suggest(command);
					fm.tooltip(ChatColor.GOLD + command);
					break;
				case "url":
					// Opens the url in the browser
					fm.link(command);
					fm.tooltip(ChatColor.GOLD + command);
					break;
				case "tooltip":
					// Shows the command as tooltip
					fm.tooltip(command);
					break;
				case "insert":
					// Inserts the text as a command into the chat
					fm.insert(command);
					fm.tooltip(ChatColor.GOLD + command);
					break;
				}
				msg = msg.split("[|]", 2)[1];
			}
			// Text after the last group becomes a final plain part.
			if (msg.length() > 0) {
				fm.then(msg);
			}
			return fm;
		}
		return new FancyMessage(msg);
	}

	/**
	 * Colors are expanded before the & codes are translated, and each %v takes the next value in
	 * order: '%h1%v: %r%v' with ('offhand', false) becomes '&6offhand: §7false', then '§6offhand:
	 * §7false'. Extra values are ignored and unmatched %v markers stay in the text.
	 */
	private static String manage(String msg, Object... values) {
		// A missing text becomes a fixed notice instead of failing on the replace calls.
		if (msg == null) {
			msg = "There is an error!";
		}
		msg = msg.replace("%h1", "&6");
		msg = msg.replace("%h2", "&c");
		msg = msg.replace("%r", d + "");

		int i = 0;
		while (msg.contains("%v") && i < values.length) {
			// quoteReplacement keeps "$" and "\" in a value verbatim.
			msg = msg.replaceFirst("%v", Matcher.quoteReplacement(values[i] + ""));
			i++;
		}
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	public static String msg(CommandSender s, String key, Object... values) {
		if (s instanceof Player) {
			return msg((Player) s, key, values);
		}
		return msg(key, values);
	}

	/**
	 * Starts from the language's report text and replaces it only if the player's own table has
	 * the key; no other language is consulted.
	 */
	public static String msg(Player p, String msg, Object... values) {
		setup();
		Language l = getLanguage(p);
		String message = l.getError(p, msg);

		if (l.getList(p).containsKey(msg)) {
			message = l.getList(p).get(msg);
		}

		return manage(message, values);
	}

	/**
	 * Console path: a missing key returns the default language's report text, color-translated but
	 * without value substitution.
	 */
	public static String msg(String msg, Object... values) {
		if (!getDefault().getList(null).containsKey(msg)) {
			return ChatColor.translateAlternateColorCodes('&', getDefault().getError(null, msg));
		}
		return manage(getDefault().getList(null).get(msg), values);
	}

	public static FancyMessage msgFormat(CommandSender s, String key, Object... values) {
		if (s instanceof Player) {
			return msgFormat((Player) s, key, values);
		}
		return msgFormat(key, values);
	}

	public static FancyMessage msgFormat(Player p, String msg, Object... values) {
		setup();
		Language l = getLanguage(p);
		String message = l.getError(p, msg);

		if (l.getList(p).containsKey(msg)) {
			message = l.getList(p).get(msg);
		}

		return format(manage(message, values));
	}

	public static FancyMessage msgFormat(String msg, Object... values) {
		if (!getDefault().getList(null).containsKey(msg)) {
			return new FancyMessage(ChatColor.translateAlternateColorCodes('&', getDefault().getError(null, msg)));
		}
		return format(manage(getDefault().getList(null).get(msg), values));
	}

	private static void setup() {
		if (languages.isEmpty()) {
			languages.put("en_us", new English());
			languages.put("en_gb", new English());

			languages.put("de_de", new German());
		}
	}

	public static Language getLanguage(Player p) {
		setup();
		String s = getLocale(p).toLowerCase();
		if (languages.containsKey(s)) {
			return languages.get(s);
		}
		return getDefault();
	}

	public static Language getLanguage(String key) {
		setup();
		if (languages.containsKey(key.toLowerCase())) {
			return languages.get(key.toLowerCase());
		}
		return getDefault();
	}

	/**
	 * Compares by identity, so it returns the key the given instance was stored under; an unknown
	 * instance yields en_us.
	 */
	public static String getKey(Language l) {
		for (String s : languages.keySet()) {
			if (l == languages.get(s)) {
				return s;
			}
		}
		return "en_us";
	}

	private static Language getDefault() {
		setup();
		return languages.get("en_us");
	}

	// Reads the client locale from the server-side player handle via reflection
	private static String getLocale(Player p) {
		// Any failure here gives an empty locale, which getLanguage maps to the default table; if
		// get finds no getHandle method it returns null and the invoke throws into this catch.
		Object ep = null;
		try {
			ep = get("getHandle", p.getClass()).invoke(p);
		} catch (Exception e) {
			return "";
		}
		Field f;
		try {
			f = ep.getClass().getDeclaredField("locale");
		} catch (NoSuchFieldException | SecurityException e) {
			return "";
		}
		f.setAccessible(true);
		String language = "";
		try {
			language = (String) f.get(ep);
		} catch (IllegalArgumentException | IllegalAccessException e) {
			return "";
		}
		return language;
	}

	/**
	 * Returns the first declared method with this name, ignoring parameters and inherited methods.
	 */
	private static Method get(String name, Class<?> clazz) {
		for (Method m : clazz.getDeclaredMethods()) {
			if (m.getName().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
