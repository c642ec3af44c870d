/*
 * Collects message keys with their values and sends them as one block: the first entry goes out
 * with the plugin prefix in the color chosen by MessageColor, and each later one on its own line
 * behind a tree branch. send produces plain text, while sendF parses %c click markup through the
 * formatted Messages methods.
 */
package me.QuaroLio.OldCombat.Language;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Multiline {
	public static enum MessageColor {
		INFO,
		SUCCESS,
		ERROR;
	};

	/**
	 * Holds a key and its values unresolved, so the text is looked up for each receiver only when
	 * sent.
	 */
	private class UnformatedMessage {
		private final String key;
		private final Object[] values;

		public UnformatedMessage(String key, Object... values) {
			this.key = key;
			this.values = values;
		}

		public String getKey() {
			return key;
		}

		public Object[] getValues() {
			return values;
		}
	}

	private ArrayList<UnformatedMessage> msgs = new ArrayList<UnformatedMessage>();
	private MessageColor color;
	
	public Multiline(MessageColor color) {
		this.color = color;
	}

	public Multiline add(String key, Object... values) {
		msgs.add(new UnformatedMessage(key, values));
		return this;
	}

	/**
	 * Needs at least one entry, since the header is read from entry 0.
	 */
	public void send(CommandSender p) {
		switch (color) {
		case INFO:
			Messages.info(p, msgs.get(0).getKey(), msgs.get(0).getValues());
			break;
		case SUCCESS:
			Messages.success(p, msgs.get(0).getKey(), msgs.get(0).getValues());
			break;
		case ERROR:
			Messages.error(p, msgs.get(0).getKey(), msgs.get(0).getValues());
			break;
		default:
			break;
		}
		for (int i = 1; i < msgs.size(); i++) {
			String c = "├";
			// With three entries the second line gets ├ and the third gets └, closing the branch.
			if ((i + 1) == msgs.size()) {
				c = "└";
			}
			p.sendMessage("" + ChatColor.GRAY + c + " " + Messages.msg(p, msgs.get(i).getKey(), msgs.get(i).getValues()));
		}
	}

	public int size() {
		return msgs.size();
	}

	public void sendF(CommandSender p) {
		switch (color) {
		case INFO:
			Messages.infoF(p, msgs.get(0).getKey(), msgs.get(0).getValues());
			break;
		case SUCCESS:
			Messages.successF(p, msgs.get(0).getKey(), msgs.get(0).getValues());
			break;
		case ERROR:
			Messages.errorF(p, msgs.get(0).getKey(), msgs.get(0).getValues());
			break;
		default:
			break;
		}
		for (int i = 1; i < msgs.size(); i++) {
			String c = "├";
			if ((i + 1) == msgs.size()) {
				c = "└";
			}
			Messages.msgFormat(p, msgs.get(i).getKey(), msgs.get(i).getValues()).before("" + ChatColor.GRAY + c + " ").send(p);
		}
	}
}
