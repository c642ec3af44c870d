/*
 * Supplies the German text for the de_de locale, with the same key set as the English table, so
 * each lookup finds an entry. The static table is filled on the first getList call, and the
 * placeholders in each string are resolved by Messages.
 */
package me.QuaroLio.OldCombat.Language;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class German implements Language {
	/**
	 * Shared by every German instance; setup puts the same keys each time, so repeating it is
	 * harmless.
	 */
	private static HashMap<String, String> msg = new HashMap<String, String>();

	@Override
	public String getName(Player p) {
		return "Deutsch";
	}

	@Override
	public void setup() {
		msg.put("cmd.desc", "Verwalte die Funktionen von OldCombat.");
		msg.put("cmd.help", "%rBenutze %h1/oldcombat%r, um alle Befehle anzuzeigen.");

		msg.put("aviablecommands", "Es stehen folgende Befehle zur Auswahl:");
		msg.put("nocommands", "Du darfst keine Befehle ausführen.");
		msg.put("help.info", "%c|command|/oldcombat info|%h1/oldcombat info|%r Zeigt Informationen an");
		msg.put("help.reload", "%c|command|/oldcombat reload|%h1/oldcombat reload|%r Lädt die Einstellungen neu");
		msg.put("cmd.notfound", "Der Befehl %h1/oldcombat %v%r konnte nicht gefunden werden.");
		msg.put("cmd.para", "Falsche Benutzung des Befehls!");
		msg.put("perm", "Du hast nicht die ausreichenden Berechtigungen.");
		msg.put("onlyplayers", "Nur Spieler können diesen Befehl ausführen.");
		msg.put("cmd.errorcmd", "Ein Fehler ist bei der Ausführung des Befehls aufgetreten.");
		msg.put("reloaded", "Alle Einstellungen wurden neu geladen.");

		msg.put("infoheader", "Informationen");
		msg.put("version", "%h1Version: %r%v");
		msg.put("author", "%h1Author: %r%v");
		msg.put("website", "%h1Website: %r%v");
		msg.put("config", "%h1%v: %r%v");

		msg.put("update", "Eine neue Version ist verfügbar: %h1%v%r (installiert: %h1%v%r)");
		msg.put("update.failed", "Die Suche nach Updates konnte %h1%v%r nicht lesen.");
	}

	@Override
	public HashMap<String, String> getList(Player p) {
		if (msg.isEmpty()) {
			setup();
		}
		return msg;
	}

	@Override
	public String getError(Player p, String key) {
		// Messages looks keys up only in the player's own language, so a key missing here yields
		// this text rather than the English one.
		return "&7MELDE: &6" + key;
	}
}
