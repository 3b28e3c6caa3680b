// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
  Location location;
  Material type;

  public Block(Location location, Material type) {
    this.location = location;
    this.type = type;
  }

  public Location getLocation() {
    return location;
  }

  public Material getType() {
    return type;
  }

  /**
   * Returns nothing, unlike Bukkit, which returns a boolean.
   */
  public void setTypeId(int id) {
    type = Material.getMaterial(id);
  }
}
