package com.EvbeVan.Random;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * Particle effects shown to the players near a location.
 */
public enum ParticleEffect {
  HEART;

  public static void sendToPlayer(ParticleEffect effect, Location location, float offsetX, float offsetY, float offsetZ, float speed, int count) {
    location.getWorld().spigot().playEffect(location, Effect.valueOf(effect.name()), 0, 0, offsetX, offsetY, offsetZ, speed, count, 16);
  }
}
