package me.QuaroLio.OldCombat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import me.QuaroLio.OldCombat.Language.Messages;

import org.bukkit.Bukkit;

/**
 * Checks off the main thread, at once and then every few minutes, whether a newer version is out.
 * The address comes from the JVM setting -Doldcombat.update-url; without it nothing is checked.
 */
public class Updater {
	public Updater(final OldCombat plugin, int minutes) {
		final String url = System.getProperty("oldcombat.update-url");
		if (url == null) {
			return;
		}
		Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, new Runnable() {
			public void run() {
				check(url, plugin.getDescription().getVersion());
			}
		}, 0, minutes * 60 * 20L);
	}

	/**
	 * The first line of the body is the newest version. The console is told when it differs.
	 */
	private static void check(String url, String version) {
		try (BufferedReader r = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
			String newest = r.readLine();
			if (newest != null && !newest.trim().equals(version)) {
				Messages.info("update", newest.trim(), version);
			}
		} catch (IOException e) {
			Messages.error("update.failed", url);
		}
	}
}
