// Stand-in for Bukkit's ChatColor: the client's colour codes used in chat text.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
