/*
 * Drives the trail plugin end to end through console lines and checks its effects as printed text.
 * Before each test, System.out goes into a buffer, a new Server loads and enables the plugin named
 * in plugin.yml, and alice is made an op. After each test, restore puts the real output back. The
 * run helper clears the buffer first, so each assertion sees only what its own lines printed.
 */
package me.dimension.smoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs console lines on the stand-in server, with the plugin loaded from plugin.yml, and checks
 * what the server shows.
 */
public class trailTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Captured when the test object is built, before start swaps System.out, so restore can return
	 * the real stream.
	 */
	private final PrintStream console = System.out;
	private Server server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = new Server(plugins.getRoot());
		// Only ops hold permissions on this server, so bob, who is never opped, is denied below.
		run("op alice");
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString();
	}

	private void writeConfig(String text) throws Exception {
		// The server names the data folder after the name in plugin.yml, so this folder name must
		// match it.
		File folder = new File(plugins.getRoot(), "trail");
		folder.mkdirs();
		Files.writeString(new File(folder, "config.yml").toPath(), text);
	}

	@Test
	public void enablesRegistersAndDisables() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		Logger.getLogger("Minecraft").addHandler(handler);
		// This second server is built after the handler is attached, so its enable message is
		// logged.
		server = new Server(plugins.getRoot());
		run("op alice", "alice /smoketrail");
		assertTrue(run("alice move 0 64 0").contains("effect SMOKE"));
		assertFalse(server.run("stop"));
		// StreamHandler buffers its output, and without a flush the log may still be empty.
		handler.flush();
		Logger.getLogger("Minecraft").removeHandler(handler);
		assertTrue(log.toString().matches("(?s).*INFO: \\[SmokeTrail\\]is now enabled!\n.*INFO: \\[SmokeTrail\\]is now disabled\n"));
	}

	@Test
	public void eachCommandTogglesItsOwnTrail() throws Exception {
		String[][] commands = { { "smoketrail", "[SmokeTrail]" }, { "hearttrail", "[HeartTrail]" },
				{ "customtrail1", "[CustomTrail1]" }, { "customtrail2", "[CustomTrail2]" },
				{ "customtrail3", "[CustomTrail3]" }, { "endertrail", "[EnderTrail]" }, { "firetrail", "[FireTrail]" } };
		for (String[] command : commands) {
			assertEquals("message to alice: \u00a79" + command[1] + "is now on\n", run("alice /" + command[0]));
		}
		for (String[] command : commands) {
			assertEquals("message to alice: \u00a7c" + command[1] + "is now off\n", run("alice /" + command[0]));
		}
		assertEquals("", run("alice move 0 64 0"));
	}

	@Test
	public void deniedOrMalformedCommandsChangeNothing() throws Exception {
		assertEquals("", run("bob /firetrail", "alice /firetrail on", "bob move 0 64 0", "alice move 0 64 0"));
		assertEquals("Unknown command: alice /fly\n", run("alice /fly"));
	}

	@Test
	public void fireEnderAndSmokePlayAtTwoHeightsInOrder() throws Exception {
		run("alice /smoketrail", "alice /endertrail", "alice /firetrail", "alice /hearttrail");
		// With four trails on, only fire plays, once at y + 1 (71.0) and once at y (70.0).
		assertEquals("effect MOBSPAWNER_FLAMES at 1.0 71.0 2.0 data 1\neffect MOBSPAWNER_FLAMES at 1.0 70.0 2.0 data 1\n",
				run("alice move 1 70 2"));
		run("alice /firetrail");
		assertEquals("effect ENDER_SIGNAL at 1.0 71.0 2.0 data 1\neffect ENDER_SIGNAL at 1.0 70.0 2.0 data 1\n",
				run("alice move 1 70 2"));
		run("alice /endertrail");
		assertEquals("effect SMOKE at 1.0 71.0 2.0 data 10\neffect SMOKE at 1.0 70.0 2.0 data 10\n", run("alice move 1 70 2"));
		run("alice /smoketrail", "alice /customtrail1");
		// Heart is still on, so its ocelot output comes before anything from the custom colour.
		assertTrue(run("alice move 1 70 2").startsWith("spawned ocelot"));
	}

	@Test
	public void heartSpawnsShowsAndRemovesAnOcelot() throws Exception {
		run("alice /hearttrail");
		assertEquals("spawned ocelot at 3.0 64.0 4.0\nentity effect 7 on ocelot\nremoved ocelot\n", run("alice move 3 64 4"));
	}

	@Test
	public void customColourComesFromTheJarAndGoesBackAfter300Ticks() throws Exception {
		run("alice /customtrail1");
		assertEquals("alice watched 8 = 255\n", run("alice move 0 64 0"));
		assertEquals("", run("tick 299"));
		// Scheduled at tick 0, a 300-tick delay comes due at tick 300, so 299 ticks leave it
		// pending and the next tick runs it.
		assertEquals("alice watched 8 = 0\n", run("tick 1"));
		run("alice /customtrail1", "alice /customtrail3");
		server.player("alice").getHandle().effects.put(1, 0xFF0000);
		server.player("alice").getHandle().effects.put(2, 0x0000FF);
		assertEquals("alice watched 8 = 11393254\n", run("alice move 0 64 0"));
		// Once restored, the colour is the channel mean of the effects: red (255+0)/2 = 127, green
		// 0 and blue (0+255)/2 = 127, which gives 0x7F007F.
		assertEquals("alice watched 8 = " + 0x7F007F + "\n", run("tick 300"));
	}

	@Test
	public void customColourFromTheDataFolderOverTheJar() throws Exception {
		writeConfig("Particle2: 42\n");
		// The split drops the toggle message and keeps only the line from the move.
		assertEquals("alice watched 8 = 42\n", run("alice /customtrail2", "alice move 0 64 0").split("\n", 2)[1]);
		// Particle1 is absent from the written file, so it falls back to the jar's value.
		assertEquals(255, traillistener.plugin.getConfig().getInt("Particle1"));
	}

	@Test
	public void reloadCustomConfigPutsTheFileOverItsDefaults() throws Exception {
		writeConfig("Particle3: 7\n");
		traillistener.plugin.reloadCustomConfig();
		assertEquals(7, traillistener.plugin.customConfig.getInt("Particle3"));
		// Particle2 is absent from the file, so the defaults supply it.
		assertEquals(16777215, traillistener.plugin.customConfig.getInt("Particle2"));
	}
}
