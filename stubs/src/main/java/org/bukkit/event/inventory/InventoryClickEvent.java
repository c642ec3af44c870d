// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event {
	private final HumanEntity who;
	private final InventoryView view;
	private final int rawSlot;
	private boolean cancelled;

	/**
	 * Clicker is given apart; Bukkit's getWhoClicked takes the view's player.
	 */
	public InventoryClickEvent(HumanEntity who, InventoryView view, int rawSlot) {
		this.who = who;
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public InventoryView getView() {
		return view;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
