// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface LivingEntity {
	World getWorld();

	Location getLocation();

	void remove();
}
