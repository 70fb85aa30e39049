/*
 * Turns the toggle lists kept by trail into visible effects: on each PlayerMoveEvent it checks the
 * mover's name against the lists in a fixed order and acts only on the first match, so a player
 * with several trails on shows just one. Fire, ender and smoke play world effects at the feet and
 * one block higher. Heart spawns an ocelot, broadcasts an effect for it and removes it. The three
 * custom trails write a configured colour into the player's entity data and schedule a reset.
 */
package me.dimension.smoke;

import java.util.logging.Logger;

import net.minecraft.server.DataWatcher;
import net.minecraft.server.EntityLiving;
import net.minecraft.server.PotionBrewer;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.entity.CraftOcelot;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class traillistener implements Listener {
	public Logger log = Logger.getLogger("Minecraft");
	public static trail plugin;
	public traillistener(trail instance) {
		// The field is static, so the most recently constructed listener decides which plugin
		// every instance reads.
		plugin = instance;
	}

	@EventHandler
	public void onPlayerMoveEvent(PlayerMoveEvent event) {
		//Firetrail
		if (plugin.FireTrailUsers.contains(event.getPlayer().getName())){
			Player sender = event.getPlayer();
			World world = sender.getWorld();
			Location location = sender.getLocation();
			// getLocation returns a new Location on each call, so raising location2 by one block
			// leaves location at the feet.
			Location location2 = sender.getLocation();
			location2.setY(location.getY() + 1);
			world.playEffect(location2, Effect.MOBSPAWNER_FLAMES, 1);
			world.playEffect(location, Effect.MOBSPAWNER_FLAMES, 1);
		}
		//Endertrail
		else if (plugin.EnderTrailUsers.contains(event.getPlayer().getName())){
			Player sender = event.getPlayer();
			World world = sender.getWorld();
			Location location = sender.getLocation();
			Location location2 = sender.getLocation();
			location2.setY(location.getY() + 1);
			world.playEffect(location2, Effect.ENDER_SIGNAL, 1);
			world.playEffect(location, Effect.ENDER_SIGNAL, 1);
		}
		//Smoketrail
		else if (plugin.SmokeTrailUsers.contains(event.getPlayer().getName())){
			Player sender = event.getPlayer();
			World world = sender.getWorld();
			Location location = sender.getLocation();
			Location location2 = sender.getLocation();
			location2.setY(location.getY() + 1);
			world.playEffect(location2, Effect.SMOKE, 10);
			world.playEffect(location, Effect.SMOKE, 10);
		}
		//Hearttrail
			else if (plugin.HeartTrailUsers.contains(event.getPlayer().getName())){
				Player sender = event.getPlayer(); 
				// The ocelot lasts only for this handler call, removed right after the effect is
				// broadcast; the casts depend on the CraftBukkit implementation classes.
				CraftOcelot ocelot = (CraftOcelot) sender.getWorld().spawn(sender.getLocation(), Ocelot.class); 
				((CraftLivingEntity) sender).getHandle().world.broadcastEntityEffect(
	                    ocelot.getHandle(), (byte) 7);
				ocelot.remove();
		}
		//Customparticle
		else if (plugin.BlueBubbleTrailUsers.contains(event.getPlayer().getName())){
				Player sender = event.getPlayer();
				// getInt yields 0 when Particle1 is neither set nor defaulted; 300 is the reset
				// delay in server ticks.
				this.addPotionGraphicalEffect(sender, plugin.getConfig().getInt("Particle1"), 300);
		}
		//Customparticle2
		else if (plugin.WhiteBubbleTrailUsers.contains(event.getPlayer().getName())){
			Player sender = event.getPlayer();
			this.addPotionGraphicalEffect(sender, plugin.getConfig().getInt("Particle2"), 300);
		}
		//Customparticle3
		else if (plugin.LightBubbleTrailUsers.contains(event.getPlayer().getName())){
			Player sender = event.getPlayer();
			this.addPotionGraphicalEffect(sender, plugin.getConfig().getInt("Particle3"), 300);
		}
	}
	public void addPotionGraphicalEffect(LivingEntity entity, final int color, int duration)
	{
	    // Writes the colour straight into the entity's watched data, then after duration ticks, on
	    // the main thread, recomputes the value from the entity's current potion effects (0 when
	    // it has none) and writes that back. Every move queues another reset, so a moving player
	    // builds up overlapping writes.
	    final EntityLiving entityLiving = ((CraftLivingEntity) entity).getHandle();
	    final DataWatcher dataWatcher = entityLiving.getDataWatcher();
	    dataWatcher.watch(8, color);
	    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	        @Override
	        public void run() {
	            int potionColor = 0;
	            if (!entityLiving.effects.isEmpty()) {
	                potionColor = PotionBrewer.a(entityLiving.effects.values());
	            }
	            dataWatcher.watch(8, potionColor);
	        }
	    }, duration);
	}
}
