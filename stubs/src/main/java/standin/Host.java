// Stand-in for a Bukkit server, not the real one.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Loads one plugin like a server does, keeps the online players, delivers events and commands and
 * runs scheduled tasks: sync ones on one main thread, async ones beside it. It is also the console.
 * main(jar) reads console lines from standard input until "stop".
 */
public class Host implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
	private static final ThreadFactory DAEMON = r -> {
		Thread t = new Thread(r);
		t.setDaemon(true);
		return t;
	};
	private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor(DAEMON);
	private final ScheduledExecutorService async = Executors.newScheduledThreadPool(2, DAEMON);
	private final Map<String, HostPlayer> players = new LinkedHashMap<String, HostPlayer>();
	private final File pluginsFolder;
	private final PrintStream out;
	private JavaPlugin plugin;

	public Host(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		HandlerList.unregisterAll();
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host(new File("plugins"), System.out);
		host.enable(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Host.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				host.run(line);
			} catch (Exception e) {
				System.out.println("Error: " + e.getCause());
			}
		}
		host.stop();
	}

	/**
	 * Reads plugin.yml through the loader, creates the main class and enables it.
	 */
	public JavaPlugin enable(ClassLoader loader) throws Exception {
		PluginDescriptionFile d = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(d.getMain()).newInstance();
		plugin.init(d, new File(pluginsFolder, d.getName()));
		onMain(plugin::onEnable);
		out.println("Enabled " + d.getName() + " " + d.getVersion());
		return plugin;
	}

	/**
	 * Disables the plugin, then ends all tasks.
	 */
	public void stop() throws Exception {
		onMain(plugin::onDisable);
		main.shutdownNow();
		async.shutdownNow();
	}

	public HostPlayer player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException("No player " + name);
		}
		return players.get(name);
	}

	/**
	 * Runs one console line on the main thread and waits for it.
	 */
	public void run(String line) throws Exception {
		onMain(() -> handle(line.trim().split("\\s+")));
	}

	private void onMain(Runnable r) throws Exception {
		main.submit(r).get();
	}

	private void handle(String[] w) {
		switch (w[0]) {
		case "":
			break;
		case "join":
			players.put(w[1], new HostPlayer(out, w[1], w.length > 2 ? w[2] : "en_us"));
			callEvent(new PlayerJoinEvent(player(w[1])));
			break;
		case "quit":
			callEvent(new PlayerQuitEvent(player(w[1])));
			players.remove(w[1]);
			break;
		case "op":
			player(w[1]).op = true;
			break;
		case "hold":
			player(w[1]).setItemInMainHand(new ItemStack(Material.valueOf(w[2])));
			if (w.length > 3) {
				player(w[1]).setItemInOffHand(new ItemStack(Material.valueOf(w[3])));
			}
			break;
		case "rightclick":
			callEvent(new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_AIR));
			break;
		case "block":
			player(w[1]).blocking = w[2].equals("on");
			break;
		case "show":
			HostPlayer p = player(w[1]);
			out.println(p.getName() + ": attack speed " + p.getValue() + ", main hand " + p.getItemInMainHand() + ", offhand " + p.getItemInOffHand());
			break;
		case "swap":
			PlayerSwapHandItemsEvent swap = new PlayerSwapHandItemsEvent(player(w[1]));
			callEvent(swap);
			out.println(swap.isCancelled() ? "cancelled" : "allowed");
			break;
		case "click":
			InventoryClickEvent click = new InventoryClickEvent(player(w[1]),
					new InventoryView(w.length > 3 ? InventoryType.valueOf(w[3].toUpperCase()) : InventoryType.CRAFTING), Integer.parseInt(w[2]));
			callEvent(click);
			out.println(click.isCancelled() ? "cancelled" : "allowed");
			break;
		default:
			// "NAME: command" is typed by that player, anything else by the console.
			CommandSender sender = this;
			if (w[0].endsWith(":")) {
				sender = player(w[0].substring(0, w[0].length() - 1));
				w = Arrays.copyOfRange(w, 1, w.length);
			}
			String label = w[0].startsWith("/") ? w[0].substring(1) : w[0];
			PluginCommand cmd = plugin.getCommand(label);
			if (cmd == null) {
				sender.sendMessage("Unknown command.");
			} else {
				cmd.execute(sender, label, Arrays.copyOfRange(w, 1, w.length));
			}
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		// Gives a snapshot copy, while a Bukkit server returns an unmodifiable live view of its
		// online players.
		return new ArrayList<HostPlayer>(players.values());
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored, while Bukkit throws IllegalPluginAccessException for a
		// plugin that is not enabled.
		HandlerList.register(listener);
	}

	@Override
	public void callEvent(Event event) {
		HandlerList.call(event);
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// The plugin argument is ignored here too, while Bukkit refuses tasks from a disabled
		// plugin.
		return schedule(main, task, delay, period);
	}

	@Override
	public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(async, task, delay, period);
	}

	private static BukkitTask schedule(ScheduledExecutorService on, Runnable task, long delay, long period) {
		// Ticks become fixed 50 ms wall-clock steps rather than server ticks. scheduleAtFixedRate
		// throws IllegalArgumentException for a period of zero or less, where a Bukkit server runs
		// or repeats such a task instead.
		ScheduledFuture<?> f = on.scheduleAtFixedRate(() -> {
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}, delay * 50, period * 50, TimeUnit.MILLISECONDS);
		return () -> f.cancel(false);
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}
}
