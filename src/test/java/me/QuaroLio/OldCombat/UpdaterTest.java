/*
 * Runs the update check against a local HTTP server, whose address reaches Updater through the
 * oldcombat.update-url property. The server answers with a fixed body and counts the latch down
 * once asked, so a test can wait for the first check.
 */
package me.QuaroLio.OldCombat;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * The update check against a local server.
 */
class UpdaterTest extends HostTest {
	private HttpServer server;
	private final CountDownLatch asked = new CountDownLatch(1);

	private void serve(String body) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/version", e -> {
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			e.sendResponseHeaders(200, b.length);
			e.getResponseBody().write(b);
			e.close();
			asked.countDown();
		});
		server.start();
		// Set before start, since Updater reads the property only when it is built.
		System.setProperty("oldcombat.update-url", "http://127.0.0.1:" + server.getAddress().getPort() + "/version");
	}

	@AfterEach
	void close() {
		// Cleared so later tests start without any check.
		System.clearProperty("oldcombat.update-url");
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	void newerVersionIsAnnounced() throws Exception {
		serve("9.9\n");
		start();
		eventually("", "A new version is available: §69.9§7 (running: §61.0");
	}

	@Test
	void runningVersionIsNotAnnounced() throws Exception {
		serve("1.0\n");
		start();
		// Waits for the request, then briefly for the answer to be handled.
		asked.await(3, TimeUnit.SECONDS);
		Thread.sleep(200);
		assertFalse(printed().contains("new version"), printed());
	}

	@Test
	void unreachableAddressGivesAWarning() throws Exception {
		// A port that was bound and closed again has no listener, so the connection fails.
		ServerSocket closed = new ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"));
		System.setProperty("oldcombat.update-url", "http://127.0.0.1:" + closed.getLocalPort() + "/version");
		closed.close();
		start();
		eventually("oc info", "The update check could not read");
	}
}
