// Stand-in for CraftBukkit's living entity: a Bukkit entity over its server handle.
package org.bukkit.craftbukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;

import net.minecraft.server.EntityLiving;

public class CraftLivingEntity implements LivingEntity {
	private final World world;
	private final EntityLiving handle;
	public Location location;

	public CraftLivingEntity(World world, String name, Location location) {
		this.world = world;
		this.handle = new EntityLiving(world.handle, name);
		this.location = location;
	}

	public EntityLiving getHandle() {
		return handle;
	}

	public World getWorld() {
		return world;
	}

	/** A new copy each call. */
	public Location getLocation() {
		return new Location(location.x, location.y, location.z);
	}

	public void remove() {
		System.out.println("removed " + handle.name);
	}
}
