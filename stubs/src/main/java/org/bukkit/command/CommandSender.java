// Stand-in for the Bukkit API.
package org.bukkit.command;

public interface CommandSender {
  String name();

  default void sendMessage(String message) {
    System.out.println(name() + ": " + message);
  }
}
