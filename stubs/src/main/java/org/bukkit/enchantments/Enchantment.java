// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment {
  DAMAGE_ALL, PROTECTION_ENVIRONMENTAL, PROTECTION_FALL, PROTECTION_EXPLOSIONS, DURABILITY
}
