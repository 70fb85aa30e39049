/*
 * Keeps per-player trail toggles for a Bukkit plugin: onCommand adds or removes the sender's name
 * in one of seven name lists, and the listener registered in onEnable reads those lists on every
 * player move to draw particles. The lists live only in memory, so toggles do not survive an
 * unload. The listener receives this instance through its constructor, which runs while the pl
 * field is initialised, before onEnable registers it. reloadCustomConfig loads config.yml from the
 * data folder and uses the copy packaged in the jar as defaults.
 */
package me.dimension.smoke;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class trail extends JavaPlugin {
	public final Logger log = Logger.getLogger("Minecraft");
	public boolean enabled = false;
	public static trail plugin;
	/**
	 * Built during field initialisation, so the constructor sees a partly built plugin; it only
	 * stores the reference and reads the lists later, when move events arrive.
	 */
	public final traillistener pl = new traillistener(this);
	/**
	 * Each list holds the names of players with that trail switched on. onCommand adds a name only
	 * when it is absent, so toggling never duplicates it. Commands customtrail1, customtrail2 and
	 * customtrail3 toggle BlueBubbleTrailUsers, WhiteBubbleTrailUsers and LightBubbleTrailUsers
	 * respectively.
	 */
	public final ArrayList<String> FireTrailUsers = new ArrayList<String>();
	public final ArrayList<String> BlueBubbleTrailUsers = new ArrayList<String>();
	public final ArrayList<String> WhiteBubbleTrailUsers = new ArrayList<String>();
	public final ArrayList<String> LightBubbleTrailUsers = new ArrayList<String>();
	public final ArrayList<String> SmokeTrailUsers = new ArrayList<String>();
	public final ArrayList<String> EnderTrailUsers = new ArrayList<String>();
	public final ArrayList<String> HeartTrailUsers = new ArrayList<String>();
	public String smoketag = "[SmokeTrail]";
	public String firetag = "[FireTrail]";
	public String endertag = "[EnderTrail]";
	public String customtag1 = "[CustomTrail1]";
	public String customtag2 = "[CustomTrail2]";
	public String customtag3 = "[CustomTrail3]";
	public String hearttag = "[HeartTrail]";
	public ChatColor Red = ChatColor.RED;
	public ChatColor Blue = ChatColor.BLUE;
	 
	// Custom config
	public FileConfiguration customConfig = null;
	public File customConfigFile = null;
	
	public String togglemessageon = "is now on";
	public String togglemessageoff = "is now off";
	

	@Override
	public void onEnable() {
		log.info(smoketag + "is now enabled!");
	    PluginManager pm = this.getServer().getPluginManager();
	    // Without this registration the move handler never runs and toggling a trail has no
	    // visible effect.
	    pm.registerEvents(this.pl, this);
	}
		
	/**
	 * The File is created once and reused, but each call re-reads the file from disk; a missing
	 * file gives an empty configuration.
	 */
	public void reloadCustomConfig() {
	    if (customConfigFile == null) {
	    customConfigFile = new File(getDataFolder(), "config.yml");
	    }
	    customConfig= YamlConfiguration.loadConfiguration(customConfigFile);
	       
	    // Look for defaults in the jar
	    InputStream defConfigStream = this.getResource("config.yml");
	    // When the jar bundles a config.yml, its values become defaults, so keys missing from the
	    // disk file resolve to the bundled values.
	    if (defConfigStream != null) {
	        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	        customConfig.setDefaults(defConfig);
	    }
	}
		
	@Override
	public void onDisable() {
		log.info(smoketag + "is now disabled");
	}


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLablel, String[] args) {
		//Smoketrail
		if (commandLablel.equalsIgnoreCase("smoketrail") && sender.hasPermission("smoketrail.use.smoke") && args.length == 0) {
	       if (this.SmokeTrailUsers.contains(sender.getName())){
	    	   this.SmokeTrailUsers.remove(sender.getName());
	    	   sender.sendMessage(this.Red + smoketag + this.togglemessageoff);
	       } else {
	    	   this.SmokeTrailUsers.add(sender.getName());
	    	   sender.sendMessage(this.Blue + smoketag + this.togglemessageon);
	       }
		}
		//Hearttrail
		if (commandLablel.equalsIgnoreCase("hearttrail") && sender.hasPermission("smoketrail.use.heart") && args.length == 0) {
		       if (this.HeartTrailUsers.contains(sender.getName())){
		    	   this.HeartTrailUsers.remove(sender.getName());
		    	   sender.sendMessage(this.Red + hearttag + this.togglemessageoff);
		       } else {
		    	   this.HeartTrailUsers.add(sender.getName());
		    	   sender.sendMessage(this.Blue + hearttag + this.togglemessageon);
		       }
			}
		//Custom Trail1
		if (commandLablel.equalsIgnoreCase("customtrail1") && sender.hasPermission("smoketrail.use.particle1") && args.length == 0) {
		       if (this.BlueBubbleTrailUsers.contains(sender.getName())){
		    	   this.BlueBubbleTrailUsers.remove(sender.getName());
		    	   sender.sendMessage(this.Red + customtag1 + this.togglemessageoff);
		       } else {
		    	   this.BlueBubbleTrailUsers.add(sender.getName());
		    	   sender.sendMessage(this.Blue + customtag1 + this.togglemessageon);
		       }
			}
		//Custom Trail2
		if (commandLablel.equalsIgnoreCase("customtrail2") && sender.hasPermission("smoketrail.use.particle2") && args.length == 0) {
		       if (this.WhiteBubbleTrailUsers.contains(sender.getName())){
		    	   this.WhiteBubbleTrailUsers.remove(sender.getName());
		    	   sender.sendMessage(this.Red + customtag2 + this.togglemessageoff);
		       } else {
		    	   this.WhiteBubbleTrailUsers.add(sender.getName());
		    	   sender.sendMessage(this.Blue + customtag2 + this.togglemessageon);
		       }
			}
		//Custom Trail3
		if (commandLablel.equalsIgnoreCase("customtrail3") && sender.hasPermission("smoketrail.use.particle3") && args.length == 0) {
		       if (this.LightBubbleTrailUsers.contains(sender.getName())){
		    	   this.LightBubbleTrailUsers.remove(sender.getName());
		    	   sender.sendMessage(this.Red + customtag3 + this.togglemessageoff);
		       } else {
		    	   this.LightBubbleTrailUsers.add(sender.getName());
		    	   sender.sendMessage(this.Blue + customtag3 + this.togglemessageon);
		       }
			}
		//Endertrail
		if (commandLablel.equalsIgnoreCase("endertrail") && sender.hasPermission("smoketrail.use.ender") && args.length == 0) {
		       if (this.EnderTrailUsers.contains(sender.getName())){
		    	   this.EnderTrailUsers.remove(sender.getName());
		    	   sender.sendMessage(this.Red + endertag + this.togglemessageoff);
		       } else {
		    	   this.EnderTrailUsers.add(sender.getName());
		    	   sender.sendMessage(this.Blue + endertag + this.togglemessageon);
		       }
			}
		//Firetrail
		if (commandLablel.equalsIgnoreCase("firetrail") && sender.hasPermission("smoketrail.use.fire") && args.length == 0) {
	       if (this.FireTrailUsers.contains(sender.getName())){
	    	   this.FireTrailUsers.remove(sender.getName());
	    	   sender.sendMessage(this.Red + firetag + this.togglemessageoff);
	       } else {
	    	   this.FireTrailUsers.add(sender.getName());
	    	   sender.sendMessage(this.Blue + firetag + this.togglemessageon);
	       }
		}
		// Returning true for every label, including unmatched ones or ones with arguments, keeps
		// Bukkit from printing the command's usage text.
		return true;
	}
}
