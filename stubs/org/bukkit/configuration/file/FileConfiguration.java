// Stand-in for Bukkit's FileConfiguration: keys read from a file, with defaults behind them.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<?, ?> values;
	private FileConfiguration defaults;

	FileConfiguration(Map<?, ?> values) {
		this.values = values;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public int getInt(String path) {
		Object value = values.get(path);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return defaults == null ? 0 : defaults.getInt(path);
	}
}
