package me.QuaroLio.OldCombat;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;

import standin.Host;

/**
 * Enables the plugin in the stand-in host like a server, runs console lines and reads what they
 * print.
 */
abstract class HostTest {
	static final File CONFIG = new File("plugins/OldCombat/config.yml");
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Host host;

	/**
	 * Starts with a new config.yml holding the given lines, or none.
	 */
	void start(String... config) throws Exception {
		CONFIG.delete();
		if (config.length > 0) {
			write(config);
		}
		host = new Host(new File("plugins"), new PrintStream(printed, true, "UTF-8"));
		host.enable(getClass().getClassLoader());
	}

	static void write(String... lines) throws Exception {
		CONFIG.getParentFile().mkdirs();
		Files.write(CONFIG.toPath(), Arrays.asList(lines));
	}

	String printed() {
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Runs console lines and returns what they printed.
	 */
	String run(String... lines) throws Exception {
		int from = printed().length();
		for (String line : lines) {
			host.run(line);
		}
		return printed().substring(from);
	}

	/**
	 * Runs the line every 100 ms until what is printed from now on holds the text, three seconds at
	 * most.
	 */
	void eventually(String line, String text) throws Exception {
		int from = printed().length();
		for (int i = 0; i < 30; i++) {
			host.run(line);
			if (printed().substring(from).contains(text)) {
				return;
			}
			Thread.sleep(100);
		}
		fail("no \"" + text + "\" in: " + printed().substring(from));
	}

	@AfterEach
	void stop() throws Exception {
		if (host != null) {
			host.stop();
			host = null;
		}
	}
}
