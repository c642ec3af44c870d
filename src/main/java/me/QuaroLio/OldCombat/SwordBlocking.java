package me.QuaroLio.OldCombat;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;

/**
 * A right click with a sword puts a shield into the offhand. The offhand item is kept aside until
 * the player no longer blocks, quits, or the plugin reloads or stops.
 */
public class SwordBlocking implements Listener {
	private static SwordBlocking running;
	/**
	 * Kept offhand items, and when each player got the shield.
	 */
	private static HashMap<Player, ItemStack> kept = new HashMap<Player, ItemStack>();
	private static HashMap<Player, Long> since = new HashMap<Player, Long>();
	private BukkitTask task;

	public SwordBlocking(OldCombat plugin) {
		running = this;
		Bukkit.getPluginManager().registerEvents(this, plugin);
		// Every 5 ticks, players that stopped blocking get their item back.
		task = Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
			public void run() {
				for (Player p : new ArrayList<Player>(kept.keySet())) {
					// A client needs a few ticks to raise the shield, so it stays at least a second.
					if (!p.isBlocking() && System.currentTimeMillis() - since.get(p) >= 1000) {
						restore(p);
					}
				}
			}
		}, 5, 5);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		Player p = e.getPlayer();
		if (!kept.containsKey(p) && p.getInventory().getItemInMainHand().getType().name().endsWith("_SWORD")) {
			kept.put(p, p.getInventory().getItemInOffHand());
			since.put(p, System.currentTimeMillis());
			p.getInventory().setItemInOffHand(new ItemStack(Material.SHIELD));
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		restore(e.getPlayer());
	}

	private static void restore(Player p) {
		if (kept.containsKey(p)) {
			p.getInventory().setItemInOffHand(kept.remove(p));
			since.remove(p);
		}
	}

	/**
	 * Gives every kept item back.
	 */
	public static void RestoreAll() {
		for (Player p : new ArrayList<Player>(kept.keySet())) {
			restore(p);
		}
	}

	/**
	 * Unregisters the running instance and cancels its task.
	 */
	public static void disable() {
		if (running != null) {
			HandlerList.unregisterAll(running);
			running.task.cancel();
			running = null;
		}
	}
}
