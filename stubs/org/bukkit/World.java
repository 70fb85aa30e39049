// Stand-in for Bukkit's World: prints the effects and spawns its players would see.
package org.bukkit;

import org.bukkit.craftbukkit.entity.CraftOcelot;

public class World {
	public final net.minecraft.server.World handle = new net.minecraft.server.World();

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("effect " + effect + " at " + location + " data " + data);
	}

	/** Only ocelots are spawned here. */
	public <T> T spawn(Location location, Class<T> type) {
		System.out.println("spawned ocelot at " + location);
		return type.cast(new CraftOcelot(this, location));
	}
}
