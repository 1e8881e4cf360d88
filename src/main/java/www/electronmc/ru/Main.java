/*
 * Gives each player a personal time of day and weather through the ptime and pweather commands,
 * with reply texts read from config.yml. onEnable registers the plugin as a listener and writes a
 * default config.yml if none exists. onCommand checks the sender and the permission, applies the
 * setting and replies through config(key). The shared config field is read from disk once, and
 * every reply depends on its loadplugin key being set.
 */
package www.electronmc.ru;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.WeatherType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	
	Logger log = this.getLogger();
	
	File confFile = new File(this.getDataFolder(), "config.yml");
	
	/**
	 * Loaded when the object is built, before onEnable can create the file, so on a first start it
	 * stays empty and config(key) returns the restart error until the next start.
	 */
	FileConfiguration config = YamlConfiguration.loadConfiguration(confFile);
	
	@Override
	public void onEnable() {
		
		log.info(" ");
		log.info(ChatColor.YELLOW + "      PERSONAL WEATHER");
		log.info(ChatColor.GOLD + "                    by Example_dev");
		log.info(" ");
		log.info(ChatColor.BLUE + " Loading:");
		
		getServer().getPluginManager().registerEvents(this, this);
		log.info("  Events registered!");
		
		if (confFile.exists()){
			log.info("  Config loaded!");
		}else{
			log.info("  There is not config.yml, creating new file...");
			// Copies the bundled defaults into getConfig() and writes them to disk; the config
			// field above does not see this new file.
			getConfig().options().copyDefaults(true); 
			saveDefaultConfig();
			log.info("  Config created!");
		}
		
		log.info(" ");
		log.info(ChatColor.YELLOW + "      Plugin loaded!");
		log.info(ChatColor.YELLOW + "Thanks you for using our product!");
		log.info(ChatColor.RED + "              :)");
		log.info(" ");
		
		if (config.getString("loadplugin") == null){
			log.warning(ChatColor.RED + "You installed pWeather plugin! For load this plugin you must to restart server!");
		}
	}
	
	
	@Override
	public void onDisable() {
		// Saves getConfig(), which is a separate object from the config field used for replies.
		saveConfig();
	}

	
	/**
	 * Always returns true, so no usage text is shown; an argument that matches no branch sends
	 * nothing.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player){
			
			Player p = (Player) sender;

			//ptime
			
			if (cmd.getName().equalsIgnoreCase("ptime")){
				if (p.hasPermission("ptime.ptime")){
					if (args.length == 0){
						p.sendMessage(config("language.helptime"));
						return true;
					}
					if (args[0].equalsIgnoreCase("help")){
						p.sendMessage(" ");
						// Help lines are read directly, so they get neither the prefix nor the
						// loadplugin check.
						p.sendMessage(ChatColor.GOLD + config.getString("help.title"));
						p.sendMessage(" ");
						p.sendMessage(ChatColor.GOLD + config.getString("help.lines.1"));
						p.sendMessage(ChatColor.GOLD + config.getString("help.lines.2"));
						p.sendMessage(" ");
					}
					if (args[0].equalsIgnoreCase("day")){
						// 1000 ticks is daytime and 13000 is night on the Minecraft day cycle.
						p.setPlayerTime(1000, true);
						p.sendMessage(config("language.day"));
					}
					if (args[0].equalsIgnoreCase("night")){
						p.setPlayerTime(13000, true);
						p.sendMessage(config("language.night"));
					}
					if (args[0].equalsIgnoreCase("reset")){
						p.resetPlayerTime();
						p.sendMessage(config("language.timereset"));
					}
				}else{
					p.sendMessage(config("noperms"));
				}
			}
			
			//pweather
			
			if (cmd.getName().equalsIgnoreCase("pweather")){
				// Uses the ptime.pweather permission node, under the same ptime prefix as the time
				// command.
				if (p.hasPermission("ptime.pweather")){
					if (args.length == 0){
						p.sendMessage(config("language.helpweather"));
						return true;
					}
					if (args[0].equalsIgnoreCase("help")){
						p.sendMessage(" ");
						p.sendMessage(ChatColor.GOLD + config.getString("help.title"));
						p.sendMessage(" ");
						p.sendMessage(ChatColor.GOLD + config.getString("help.lines.1"));
						p.sendMessage(ChatColor.GOLD + config.getString("help.lines.2"));
						p.sendMessage(" ");
					}
					if (args[0].equalsIgnoreCase("reset")){
						p.resetPlayerWeather();
						p.sendMessage(config("language.weatherreset"));
					}
					if (args[0].equalsIgnoreCase("clear")){
						p.setPlayerWeather(WeatherType.CLEAR);
						p.sendMessage(config("language.clear"));
					}
					if (args[0].equalsIgnoreCase("rain")){
						p.setPlayerWeather(WeatherType.DOWNFALL);
						p.sendMessage(config("language.rain"));
					}
				}else{
					p.sendMessage(config("noperms"));
				}
			}
			
		}else{
			sender.sendMessage(config("language.nonplayererror"));
		}
		return true;
	}
	
	/**
	 * Returns the text at key, or a fixed error while loadplugin is unset; with
	 * settings.prefix.enable set to 1 the prefix and a space go in front, so prefix [pW] and text
	 * Day give "[pW] Day".
	 */
	public String config(String key){
		if (config.getString("loadplugin") == null){
			return ChatColor.RED + "ERROR: pWeather plugin did not installed properly. You must restart server.";
		}else{
			int prefix = config.getInt("settings.prefix.enable");
			if (prefix == 0){
				return config.getString(key);
			}else if (prefix == 1){
				return config.getString("settings.prefix.prefix") + " " + config.getString(key);
			}else{
				log.warning(ChatColor.RED + "ERROR: plugin can not load settings.prefix.enable. Invalid number. It can be 1 or 0");
				return config.getString(key);
			}
		}
	}
	
}
