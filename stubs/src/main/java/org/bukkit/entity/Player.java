// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
  String name;
  Location location;
  List<String> permissions;
  Inventory inventory = new Inventory(new ArrayList<>(), null, this);

  public Player(String name, Location location, List<String> permissions) {
    this.name = name;
    this.location = location;
    this.permissions = permissions;
  }

  public String getName() {
    return name;
  }

  /**
   * Only listed names pass, while Bukkit also counts operator status and defaults.
   */
  public boolean hasPermission(String permission) {
    return permissions.contains(permission);
  }

  public void performCommand(String command) {
    Bukkit.getServer().dispatchCommand(this, command);
  }

  public Location getLocation() {
    return location;
  }

  public World getWorld() {
    return location.getWorld();
  }

  public Inventory getInventory() {
    return inventory;
  }

  public void playSound(Location location, Sound sound, float volume, float pitch) {
    sendMessage("hears " + sound);
  }

  /**
   * Empty here, unlike Bukkit, which resends the inventory.
   */
  public void updateInventory() {
  }

  public void closeInventory() {
  }
}
