package me.QuaroLio.OldCombat.Language.API;

import java.util.ArrayList;
import java.util.Arrays;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A chat message made of parts. Each part comes from legacy text (§ codes kept as colours), and
 * command, suggest, link, tooltip and insert act on the newest part.
 */
public class FancyMessage {
	private ArrayList<BaseComponent> parts = new ArrayList<BaseComponent>();
	private BaseComponent[] last;

	public FancyMessage(String text) {
		then(text);
	}

	public FancyMessage then(String text) {
		last = TextComponent.fromLegacyText(text);
		parts.addAll(Arrays.asList(last));
		return this;
	}

	public FancyMessage command(String command) {
		return click(ClickEvent.Action.RUN_COMMAND, command);
	}

	public FancyMessage suggest(String command) {
		return click(ClickEvent.Action.SUGGEST_COMMAND, command);
	}

	public FancyMessage link(String url) {
		return click(ClickEvent.Action.OPEN_URL, url);
	}

	private FancyMessage click(ClickEvent.Action action, String value) {
		for (BaseComponent c : last) {
			c.setClickEvent(new ClickEvent(action, value));
		}
		return this;
	}

	@SuppressWarnings("deprecation")
	public FancyMessage tooltip(String text) {
		// The BaseComponent[] form is the one that older servers have too.
		for (BaseComponent c : last) {
			c.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(text)));
		}
		return this;
	}

	public FancyMessage insert(String text) {
		for (BaseComponent c : last) {
			c.setInsertion(text);
		}
		return this;
	}

	/**
	 * Puts a plain part in front of the message.
	 */
	public FancyMessage before(String text) {
		parts.addAll(0, Arrays.asList(TextComponent.fromLegacyText(text)));
		return this;
	}

	/**
	 * A player gets chat components, any other sender the legacy text.
	 */
	public void send(CommandSender s) {
		BaseComponent[] all = parts.toArray(new BaseComponent[0]);
		if (s instanceof Player) {
			((Player) s).spigot().sendMessage(all);
		} else {
			s.sendMessage(BaseComponent.toLegacyText(all));
		}
	}
}
