/*
 * Each test starts with no config.yml, so the defaults are written, and checks only what its own
 * console lines printed: the command list, info with its usage and permission checks, reload of an
 * edited file, and a German client.
 */
package me.QuaroLio.OldCombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * /oldcombat and its subcommands, in the sender's language.
 */
class CommandsTest extends HostTest {
	@Test
	void listShowsTheCommandsTheSenderMayRun() throws Exception {
		start();
		String console = run("oc");
		assertTrue(console.contains("/oldcombat info§7 Shows information") && console.contains("/oldcombat reload§7 Reloads"), console);
		// A player who just joined holds no permission, so the list is replaced by a refusal.
		assertTrue(run("join Bob", "Bob: oc").contains("You are not allowed to execute any commands."));
		String notFound = run("oldcombat nosuch");
		assertTrue(notFound.contains("/oldcombat nosuch§7 could not be found.") && notFound.contains("to show all commands."), notFound);
	}

	@Test
	void infoShowsVersionAndConfigAndChecksUsageAndPermission() throws Exception {
		start();
		String info = run("oc info");
		for (String line : new String[] { "Version: §71.0", "Author: §7QuaroLio", "Website: §7", "offhand: §7false", "hit-delay: §7false", "sword-blocking: §7true" }) {
			assertTrue(info.contains(line), info);
		}
		// Config.check's OldCombat_COMMENT_ keys share the file but must stay out of the info.
		assertFalse(info.contains("COMMENT"), info);
		String wrong = run("oc info x");
		assertTrue(wrong.contains("Wrong usage of the command!") && wrong.contains("/oldcombat info"), wrong);
		assertTrue(run("join Bob", "Bob: oc info").contains("You don't have the permission."));
	}

	@Test
	void reloadUndoesOldValuesAndAppliesTheEditedFile() throws Exception {
		start();
		run("join Alice");
		// The file changes on disk while the plugin runs; only the reload reads it.
		write("hit-delay: true", "offhand: true", "sword-blocking: true");
		assertTrue(run("oc reload").contains("The configuration has been reloaded."));
		// With hit-delay on, the attack speed Alice got at join is taken away, leaving the base 4.
		assertEquals(4, host.player("Alice").getValue());
		assertEquals("allowed\n", run("swap Alice"));
	}

	@Test
	void germanClientGetsGermanTextAndClickableHelp() throws Exception {
		start();
		run("join Alice de_de", "join Bob en_gb");
		assertTrue(run("Alice: oc info").contains("Du hast nicht die ausreichenden Berechtigungen."));
		assertTrue(run("Bob: oc info").contains("You don't have the permission."));
		// Once Alice is op the list reaches her as chat components, so its click events show in
		// JSON.
		String list = run("op Alice", "Alice: oc");
		assertTrue(list.contains("Es stehen folgende Befehle zur Auswahl:"), list);
		assertTrue(list.contains("\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/oldcombat info\"}"), list);
		assertTrue(list.contains("Zeigt Informationen an"), list);
	}
}
