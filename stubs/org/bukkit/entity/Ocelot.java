// Stand-in for Bukkit's Ocelot.
package org.bukkit.entity;

public interface Ocelot extends LivingEntity {
}
