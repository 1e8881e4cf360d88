// Stand-in for Bukkit's Player: prints what it is sent and what becomes of its time and weather.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Set<String> permissions;

	public Player(Set<String> permissions) {
		this.permissions = permissions;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public void setPlayerTime(long time, boolean relative) {
		sendMessage("(time " + time + (relative ? " relative)" : ")"));
	}

	public void resetPlayerTime() {
		sendMessage("(time reset)");
	}

	public void setPlayerWeather(WeatherType type) {
		sendMessage("(weather " + type + ")");
	}

	public void resetPlayerWeather() {
		sendMessage("(weather reset)");
	}
}
