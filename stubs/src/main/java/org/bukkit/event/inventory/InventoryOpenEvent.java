// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public record InventoryOpenEvent(Inventory getInventory, Player getPlayer) {
  /**
   * Only prints, while Bukkit stores the flag.
   */
  public void setCancelled(boolean cancelled) {
    if (cancelled) {
      getPlayer.sendMessage("the inventory stays closed");
    }
  }
}
