// Stand-in for Bukkit's server; main starts the plugin and hands it each typed line (see README).
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public Server getPluginManager() {
		return this;
	}

	/** The plugin has no event handlers, so there is nothing to call. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}

	public static void main(String[] args) throws Exception {
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Player player = new Player(Set.of(args));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			CommandSender sender = line.startsWith("/") ? player : System.out::println;
			String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		plugin.onDisable();
	}
}
