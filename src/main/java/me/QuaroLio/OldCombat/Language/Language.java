package me.QuaroLio.OldCombat.Language;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * A message set keyed by message name. Player is null when text is resolved for the console.
 */
public interface Language {
	/*
	 * The class needs the following method: public void setup() public String getName(Player p) public HashMap<String, String> getList(Player p) public
	 * String getError(Player p, String key)
	 */
	public String getName(Player p);

	/**
	 * Implementations fill the map on first call via setup().
	 */
	public HashMap<String, String> getList(Player p);

	public String getError(Player p, String key);

	public void setup();
}
