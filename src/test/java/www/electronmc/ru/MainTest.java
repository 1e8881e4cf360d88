/*
 * Feeds typed lines to the stub Server's main as stdin, with the given strings as the player's
 * permissions, and compares everything printed. The plugins property points the data folder at a
 * per-test temporary folder, so each run in a test reads the config.yml left by the run before it.
 */
package www.electronmc.ru;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Stdout is restored in finally so that a throwing run does not swallow later output, and the
	 * output is decoded as UTF-8 to keep the section sign intact.
	 */
	private String run(String lines, String... permissions) throws Exception {
		System.setProperty("plugins", folder.getRoot().getPath());
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server.main(permissions);
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void firstStartAsksForRestart() throws Exception {
		assertEquals("(time 1000 relative)\n\u00a7cERROR: pWeather plugin did not installed properly. You must restart server.\n",
				run("/ptime day", "ptime.ptime"));
		assertEquals("(time 1000 relative)\n[pWeather] Your time is day.\n", run("/ptime day", "ptime.ptime"));
	}

	@Test
	public void playerSetsOwnTimeAndWeather() throws Exception {
		// A first start with no input writes the config, so the checked run skips the restart
		// error.
		run("");
		assertEquals("(time 13000 relative)\n[pWeather] Your time is night.\n(time reset)\n[pWeather] Your time is reset.\n"
				+ "(weather DOWNFALL)\n[pWeather] Your weather is rain.\n(weather reset)\n[pWeather] Your weather is reset.\n"
				+ "[pWeather] /pweather clear|rain|reset|help\n \n\u00a76pWeather help\n \n"
				+ "\u00a76/ptime day|night|reset\n\u00a76/pweather clear|rain|reset\n \n",
				run("/ptime night\n/ptime reset\n/pweather rain\n/pweather reset\n/pweather\n/ptime help",
						"ptime.ptime", "ptime.pweather"));
	}

	@Test
	public void refusalsWithoutPrefix() throws Exception {
		run("");
		Path config = folder.getRoot().toPath().resolve("pWeather/config.yml");
		Files.writeString(config, Files.readString(config).replace("enable: 1", "enable: 0"));
		// Without a leading slash, ptime day comes from the console, and pweather rain is refused
		// because the player lacks ptime.pweather.
		assertEquals("Only a player can do this.\nYou may not do this.\n", run("ptime day\n/pweather rain", "ptime.ptime"));
	}
}
