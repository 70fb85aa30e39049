// Stand-in for the Minecraft server's living entity: its watched values and active effects.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class EntityLiving {
	public final World world;
	public final String name;
	/** Active effects: each effect id to its colour. */
	public final Map<Integer, Integer> effects = new HashMap<Integer, Integer>();
	private final DataWatcher dataWatcher;

	public EntityLiving(World world, String name) {
		this.world = world;
		this.name = name;
		this.dataWatcher = new DataWatcher(name);
	}

	public DataWatcher getDataWatcher() {
		return dataWatcher;
	}
}
