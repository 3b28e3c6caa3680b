// Stand-in for the Bukkit API.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ) {
  /**
   * Unlike Bukkit, which changes this location, returns a new one.
   */
  public Location add(double x, double y, double z) {
    return new Location(getWorld, getX + x, getY + y, getZ + z);
  }

  public String toString() {
    return "x=" + getX + ", y=" + getY + ", z=" + getZ;
  }
}
