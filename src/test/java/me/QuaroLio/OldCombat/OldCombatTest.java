/*
 * Drives the plugin from enable to stop: defaults written with their comment keys, the
 * attack-speed modifier, the offhand lock and the sword's borrowed shield. Stopping is tested as
 * well, since the modifier and any kept offhand item must be undone then.
 */
package me.QuaroLio.OldCombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import standin.HostPlayer;

/**
 * The start, attack speed, the offhand lock, sword blocking and the stop.
 */
class OldCombatTest extends HostTest {
	@Test
	void startWritesMissingDefaultsWithCommentsAndKeepsEditedValues() throws Exception {
		start("offhand: true");
		String file = new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8");
		assertTrue(file.contains("offhand: true"), file);
		// A key the file already has gets neither a new value nor a comment.
		assertFalse(file.contains("OldCombat_COMMENT_offhand"), file);
		assertTrue(file.contains("OldCombat_COMMENT_hit-delay: false => With out a hitdelay (like MC 1.8)\nhit-delay: false"), file);
		assertTrue(file.contains("OldCombat_COMMENT_sword-blocking: true => Rightclick with a sword will enable a shield\nsword-blocking: true"), file);
	}

	@Test
	void withoutHitDelayOnlinePlayersHaveTheAttackSpeedUntilTheyLeaveOrItStops() throws Exception {
		start();
		run("join Alice", "join Bob");
		HostPlayer alice = host.player("Alice");
		HostPlayer bob = host.player("Bob");
		// 4 is the base attack speed; without hit-delay each joined player gets a modifier adding
		// 99999999.
		assertEquals(4 + 99999999d, alice.getValue());
		run("quit Alice");
		assertEquals(4, alice.getValue());
		// Stopping the host disables the plugin, which must undo the modifier for Bob, who is
		// still online.
		stop();
		assertEquals(4, bob.getValue());
	}

	@Test
	void withHitDelayNobodyGetsTheAttackSpeed() throws Exception {
		start("hit-delay: true");
		run("join Alice");
		assertEquals(4, host.player("Alice").getValue());
	}

	@Test
	void offhandLockCancelsSwapAndSlot45Only() throws Exception {
		start();
		// Raw slot 45 is the offhand in the player's own view; in a chest view that number is
		// another slot.
		assertEquals("cancelled\ncancelled\nallowed\nallowed\n", run("join Alice", "swap Alice", "click Alice 45", "click Alice 10", "click Alice 45 chest"));
		stop();
		start("offhand: true");
		assertEquals("allowed\nallowed\n", run("join Alice", "swap Alice", "click Alice 45"));
	}

	@Test
	void swordGivesShieldOnceUntilBlockingEnds() throws Exception {
		start();
		run("join Alice", "hold Alice STICK TORCH", "rightclick Alice");
		assertEquals("TORCH", host.player("Alice").getItemInOffHand().toString());
		// The second click changes nothing, as Alice already has a kept item.
		run("hold Alice DIAMOND_SWORD TORCH", "rightclick Alice", "rightclick Alice");
		// The shield stays a second even before the player blocks, then as long as the player blocks.
		Thread.sleep(500);
		assertTrue(run("show Alice", "block Alice on").contains("offhand SHIELD"));
		Thread.sleep(1000);
		assertTrue(run("show Alice").contains("offhand SHIELD"));
		run("block Alice off");
		// The restoring task runs every 5 ticks, so the test polls instead of sleeping a fixed
		// time.
		eventually("show Alice", "offhand TORCH");
	}

	@Test
	void keptItemComesBackOnQuitReloadAndStop() throws Exception {
		start();
		run("join Alice", "join Bob", "hold Alice IRON_SWORD TORCH", "hold Bob GOLD_SWORD STICK", "rightclick Alice", "rightclick Bob");
		HostPlayer alice = host.player("Alice");
		run("quit Alice");
		assertEquals("TORCH", alice.getItemInOffHand().toString());
		write("sword-blocking: false");
		// The reload hands back Bob's kept STICK even though he still holds the sword.
		assertTrue(run("oc reload", "show Bob").contains("offhand STICK"));
		assertTrue(run("hold Bob GOLD_SWORD", "rightclick Bob", "show Bob").contains("offhand STICK"));
		stop();
		start();
		run("join Alice", "hold Alice STONE_SWORD TORCH", "rightclick Alice");
		// start made a new host, so Alice is fetched again.
		alice = host.player("Alice");
		stop();
		assertEquals("TORCH", alice.getItemInOffHand().toString());
	}
}
