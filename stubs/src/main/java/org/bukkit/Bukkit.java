// Stand-in for the Bukkit API.
package org.bukkit;

public class Bukkit {
  static Server server;

  public static Server getServer() {
    return server;
  }

  public static Server getScheduler() {
    return server;
  }
}
