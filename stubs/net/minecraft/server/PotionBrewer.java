// Stand-in for the Minecraft server's PotionBrewer: mixes effect colours.
package net.minecraft.server;

import java.util.Collection;

public class PotionBrewer {
	/** The mean of each RGB channel of the colours. */
	public static int a(Collection<Integer> colours) {
		int r = 0, g = 0, b = 0;
		for (int c : colours) {
			r += c >> 16 & 255;
			g += c >> 8 & 255;
			b += c & 255;
		}
		int n = colours.size();
		return r / n << 16 | g / n << 8 | b / n;
	}
}
