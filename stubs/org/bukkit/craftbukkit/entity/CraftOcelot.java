// Stand-in for CraftBukkit's ocelot.
package org.bukkit.craftbukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Ocelot;

public class CraftOcelot extends CraftLivingEntity implements Ocelot {
	public CraftOcelot(World world, Location location) {
		// This stub creates its own handle named "ocelot", unlike CraftBukkit, whose ocelot wraps
		// an existing server entity.
		super(world, "ocelot", location);
	}
}
