package me.QuaroLio.OldCombat;

import me.QuaroLio.OldCombat.Commands.CommandHandler;
import me.QuaroLio.OldCombat.Util.Config;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point and its own listener. The static instance is set first in onEnable and used
 * by commands and messages.
 */
public class OldCombat extends JavaPlugin implements Listener{
	public static OldCombat instance;
	/**
	 * The same modifier object is passed to both add and remove, so removal targets exactly what
	 * was added.
	 */
	private static AttributeModifier attackSpeed;
	
	public static void addAttackSpeed(Player p) {
		p.getAttribute(Attribute.valueOf("GENERIC_ATTACK_SPEED")).addModifier(attackSpeed);
	}
	public static void removeAttackSpeed(Player p) {
		p.getAttribute(Attribute.valueOf("GENERIC_ATTACK_SPEED")).removeModifier(attackSpeed);
	}
	
	public void onEnable() {
		instance = this;
		
		Config.load(this);
		Config.check("offhand", false, "false => The offhand can not be used");
		Config.check("hit-delay", false, "false => With out a hitdelay (like MC 1.8)");
		Config.check("sword-blocking", true, "true => Rightclick with a sword will enable a shield");
		
		Bukkit.getPluginManager().registerEvents(this, this);
		// Adding 99999999 to attack speed leaves the attack cooldown effectively zero.
		attackSpeed = new AttributeModifier("OldCombatAttackSpeed", 99999999d, AttributeModifier.Operation.ADD_NUMBER);
		
		// Must run after attackSpeed is created, because addAttackSpeed uses it.
		if (!Config.getConfig().getBoolean("hit-delay")) {
			//If the hit delay is disabled, all online players get the attackspeed modifier of 99999999
			for (Player p : Bukkit.getOnlinePlayers()) {
					addAttackSpeed(p);
			}
		}
		
		if (Config.getConfig().getBoolean("sword-blocking")) {
			new SwordBlocking(this);
		}
		
		//Loads the command handler
		CommandHandler.load();

		//Starts the update checker
		new Updater(this, 30);
	}
	
	public void onDisable() {
		// Sword-blocking state is restored before the plugin shuts down.
		SwordBlocking.RestoreAll();
		
		//Restores all attackspeeds
		if (!Config.getConfig().getBoolean("hit-delay")) {
			//If the hit delay is disabled, the attackspeed modifier is removed from all online players
			for (Player p : Bukkit.getOnlinePlayers()) {
				removeAttackSpeed(p);
			}
		}
	}
	
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e) {
		if (getConfig().getBoolean("hit-delay") == false) {
			//If the hit delay is disabled, the joining player gets the attackspeed modifier
			addAttackSpeed(e.getPlayer());
		}
	}
	
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onLeave(PlayerQuitEvent e) {
		if (Config.getConfig().getBoolean("hit-delay") == false) {
			//If the hit delay is disabled, the attackspeed modifier is removed from the leaving player
			removeAttackSpeed(e.getPlayer());
		}
	}
		
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (Config.getConfig().getBoolean("offhand") == true) {

			return;
		}
		if (!(e.getWhoClicked() instanceof Player)) {
			// Only clicks of players are handled
			return;
		}
		// In the player's own inventory view, raw slot 45 is the offhand.
		if (e.getRawSlot() == 45 && e.getView().getType() == InventoryType.CRAFTING) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onSwitch(PlayerSwapHandItemsEvent e) {
		// Cancelling the hand swap keeps items out of the offhand while it is disabled.
		if (!Config.getConfig().getBoolean("offhand")) {
			e.setCancelled(true);
		}
	}
}
