// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * A record, so type and amount cannot change after construction, unlike Bukkit.
 */
public record ItemStack(Material type, int amount, Map<Enchantment, Integer> enchantments) {
  public ItemStack(Material type, int amount) {
    this(type, amount, new HashMap<>());
  }

  public ItemStack(Material type) {
    this(type, 1);
  }

  public ItemStack(int id, int amount) {
    this(Material.getMaterial(id), amount);
  }

  public ItemStack(ItemStack stack) {
    this(stack.type, stack.amount, new HashMap<>(stack.enchantments));
  }

  public void addUnsafeEnchantment(Enchantment enchantment, int level) {
    enchantments.put(enchantment, level);
  }
}
