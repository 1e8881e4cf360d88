// Stand-in for Bukkit's ChatColor: a colour is the section sign and its code.
package org.bukkit;

public enum ChatColor {
	BLUE, GOLD, RED, YELLOW;

	@Override
	public String toString() {
		return "\u00a7" + "96ce".charAt(ordinal());
	}
}
