// Stand-in for CraftBukkit's player: chat goes to standard output, and only an op holds a permission.
package org.bukkit.craftbukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftLivingEntity implements Player {
	public boolean op;

	public CraftPlayer(World world, String name, Location location) {
		super(world, name, location);
	}

	public String getName() {
		return getHandle().name;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("message to " + getName() + ": " + message);
	}
}
