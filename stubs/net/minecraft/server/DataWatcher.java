// Stand-in for the Minecraft server's DataWatcher: prints each watched value sent to the players.
package net.minecraft.server;

public class DataWatcher {
	private final String owner;

	DataWatcher(String owner) {
		this.owner = owner;
	}

	public void watch(int index, Object value) {
		System.out.println(owner + " watched " + index + " = " + value);
	}
}
