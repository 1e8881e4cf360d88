// Stand-in for Bukkit's JavaPlugin; its data folder is under the system property "plugins".
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final String name = (String) new Yaml().<Map<?, ?>>load(
			JavaPlugin.class.getResourceAsStream("/plugin.yml")).get("name");
	private final File dataFolder = new File(System.getProperty("plugins", "plugins"), name);
	private final File configFile = new File(dataFolder, "config.yml");

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return new Server();
	}

	/**
	 * This reads config.yml afresh on each call, unlike Bukkit, which loads it once and returns
	 * the same object until reloadConfig.
	 */
	public FileConfiguration getConfig() {
		return YamlConfiguration.loadConfiguration(configFile);
	}

	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		try (InputStream in = JavaPlugin.class.getResourceAsStream("/config.yml")) {
			if (!configFile.exists()) {
				Files.copy(in, configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
