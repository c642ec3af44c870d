package me.QuaroLio.OldCombat.Commands;

import me.QuaroLio.OldCombat.Language.Messages;
import me.QuaroLio.OldCombat.OldCombat;
import me.QuaroLio.OldCombat.SwordBlocking;
import me.QuaroLio.OldCombat.Util.Config;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * "/oldcombat reload" undoes the effects of the current config, reloads it, then applies the new
 * one.
 */
public class ReloadCMD implements SubCommand {
	
	@Override
	public boolean onCommand(CommandSender s, String[] args) {
		if (args.length != 0) {
			return false;
		}
		
		// State is undone before reloadConfigs so that hit-delay is read with its old value.
		// Otherwise a changed value would leave modifiers on or remove ones never added.
		SwordBlocking.RestoreAll();
		SwordBlocking.disable();
		
		//Restores all attackspeeds
		if (!Config.getConfig().getBoolean("hit-delay")) {
			//If the hit delay was disabled, the attackspeed modifier is removed from all online players
			for (Player p : Bukkit.getOnlinePlayers()) {
				OldCombat.removeAttackSpeed(p);
			}
		}
		
		Config.reloadConfigs();
		
		//Adds the new attackspeeds
		if (!Config.getConfig().getBoolean("hit-delay")) {
			//If the hit delay is disabled, all online players get the attackspeed modifier of 99999999
			for (Player p : Bukkit.getOnlinePlayers()) {
				OldCombat.addAttackSpeed(p);
			}
		}
		
		// Only starts again if still enabled; disable() above stopped the previous instance.
		if (Config.getConfig().getBoolean("sword-blocking")) {
			new SwordBlocking(OldCombat.instance);
		}
		Messages.success(s, "reloaded");
		
		return true;
	}
	
	@Override
	public String permission() {
		return "oc.reload";
	}

	@Override
	public boolean console() {
		return true;
	}
}
