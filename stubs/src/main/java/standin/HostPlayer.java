// Stand-in for a Bukkit server's player, not the real one.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

/**
 * An online player with its client locale, both hands, its blocking state and its attack speed
 * (the only attribute). Its messages are printed as "[NAME] text".
 */
public class HostPlayer implements Player, PlayerInventory, AttributeInstance {
	private final PrintStream out;
	private final String name;
	/**
	 * The client locale, read by reflection through getHandle() like a server's player handle.
	 */
	private final String locale;
	boolean op;
	boolean blocking;
	private ItemStack main = new ItemStack(Material.AIR);
	private ItemStack off = new ItemStack(Material.AIR);
	private final List<AttributeModifier> modifiers = new ArrayList<AttributeModifier>();

	HostPlayer(PrintStream out, String name, String locale) {
		this.out = out;
		this.name = name;
		this.locale = locale;
	}

	public HostPlayer getHandle() {
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Only the op flag counts, while Bukkit also grants permissions whose default is true to
		// players who are not op.
		return op;
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(BaseComponent... components) {
				out.println("[" + name + "] " + ComponentSerializer.toString(components));
			}
		};
	}

	@Override
	public PlayerInventory getInventory() {
		return this;
	}

	@Override
	public boolean isBlocking() {
		return blocking;
	}

	@Override
	public AttributeInstance getAttribute(Attribute attribute) {
		// Every attribute gives this same instance with base 4, while Bukkit keeps one instance
		// per attribute and returns null for one the entity lacks.
		return this;
	}

	@Override
	public ItemStack getItemInMainHand() {
		return main;
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		main = item;
	}

	@Override
	public ItemStack getItemInOffHand() {
		return off;
	}

	@Override
	public void setItemInOffHand(ItemStack item) {
		off = item;
	}

	@Override
	public double getBaseValue() {
		return 4;
	}

	@Override
	public double getValue() {
		double value = getBaseValue();
		for (AttributeModifier m : modifiers) {
			value += m.getAmount();
		}
		return value;
	}

	@Override
	public void addModifier(AttributeModifier modifier) {
		if (modifiers.contains(modifier)) {
			throw new IllegalArgumentException("Modifier is already applied");
		}
		modifiers.add(modifier);
	}

	@Override
	public void removeModifier(AttributeModifier modifier) {
		modifiers.remove(modifier);
	}
}
