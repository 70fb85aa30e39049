// Stand-in for Bukkit's Location: a place in the world.
package org.bukkit;

public class Location {
	public double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
