// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.EntityType;

public record World(String getName) {
  public void spawnEntity(Location location, EntityType type) {
    System.out.println(type + " spawns in " + getName + " at " + location);
  }

  public World spigot() {
    return this;
  }

  /**
   * Only prints, ignoring id, data, offsets, speed and radius.
   */
  public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int count, int radius) {
    System.out.println(count + " " + effect + " particles in " + getName + " at " + location);
  }
}
