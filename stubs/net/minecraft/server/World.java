// Stand-in for the Minecraft server's world: prints the entity effects its players would see.
package net.minecraft.server;

public class World {
	public void broadcastEntityEffect(EntityLiving entity, byte effect) {
		System.out.println("entity effect " + effect + " on " + entity.name);
	}
}
