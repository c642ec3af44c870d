// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {
	private final HumanEntity who;
	private final int rawSlot;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity who, int rawSlot) {
		this.who = who;
		this.rawSlot = rawSlot;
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
