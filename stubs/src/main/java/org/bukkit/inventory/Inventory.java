// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.List;
import org.bukkit.event.inventory.InventoryType;

public record Inventory(List<ItemStack> items, InventoryType getType, Object getHolder) {
  /**
   * Appends without merging stacks or limits.
   */
  public void addItem(ItemStack... stacks) {
    items.addAll(List.of(stacks));
  }
}
