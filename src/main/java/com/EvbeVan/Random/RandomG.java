/*
 * A Bukkit plugin that gives a player one random item on the "gift" command, then blocks further
 * gifts for 1800 seconds. The cooldown lives in two maps keyed by player name: one holds the
 * seconds left and one holds the per-second task that counts them down. The command handler fills
 * both maps, and the task empties them at zero. Right-clicking an emerald block runs the same
 * command for the player. Entity explosions break no blocks, and placed TNT becomes primed TNT at
 * once.
 */
package com.EvbeVan.Random;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Chest;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class RandomG extends JavaPlugin implements Listener {
  /**
   * Holds each gifted player for 200 ticks (10 seconds at 20 ticks per second); a delayed task in
   * onCommand removes them.
   */
  ArrayList<Player> players = new ArrayList<Player>();
  /**
   * A key being present means that player is still on cooldown; the value is the number of whole
   * seconds left.
   */
  private HashMap<String, Integer> cooldownTime;
  /**
   * Removed together with the matching cooldownTime entry when the countdown reaches zero, so the
   * two maps always hold the same names.
   */
  private HashMap<String, BukkitRunnable> cooldownTask;
  private Enchantment enchantment;
  private List<Enchantment> enchants = new ArrayList<Enchantment>();
  /**
   * The pool the gift is drawn from; onCommand appends to it just before drawing.
   */
  public ArrayList<ItemStack> items = new ArrayList<ItemStack>();

  public void onEnable() {
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "RandomGift is on :)");
    // Both maps are created here, so onCommand depends on onEnable having run first.
    this.cooldownTime = new HashMap<String, Integer>();
    this.cooldownTask = new HashMap<String, BukkitRunnable>();
    Bukkit.getServer().getPluginManager().registerEvents(this, this);

  }

  public void onDisable() {
    Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "RandomGift is off..");
  }

  public boolean onCommand(CommandSender sender, Command command, String commandlabel, final String[] args) {

    // Returning false for a non-player makes Bukkit show the command's usage text.
    if (!(sender instanceof Player)) return false;
    Player p = (Player) sender;
    // A player without the permission also falls through to false.
    if (commandlabel.equalsIgnoreCase("gift") && p.hasPermission("RandomGift.Use"))
    {
      if (this.cooldownTime.containsKey(p.getName())) {
        // Shows the live countdown value, for example 1795 five seconds after a gift.
        p.sendMessage(ChatColor.RED + "[RandomGift] Next Gifts in " + ChatColor.YELLOW + this.cooldownTime.get(p.getName()) + ChatColor.RED + " seconds.");

        return true;
      }

      players.add(p);
      ParticleEffect.sendToPlayer(ParticleEffect.HEART, p.getLocation().add(.5, 1.5, .5), 0.25F, 0.25F, 0.25F, 0.5F, 20);
      p.sendMessage(ChatColor.YELLOW + "[RandomGift] You Got An Gifts! " + ChatColor.RED + " :)");
      // 1800 seconds is 30 minutes.
      this.cooldownTime.put(p.getName(), 1800);
      // Counts the remaining cooldown down once per second and clears it at zero
      this.cooldownTask.put(p.getName(), new BukkitRunnable() {
        public void run() {
          RandomG.this.cooldownTime.put(p.getName(), RandomG.this.cooldownTime.get(p.getName()) - 1);
          // The check runs after the decrement, so the entry is cleared on the run that reaches
          // zero and the next /gift passes the containsKey check.
          if (RandomG.this.cooldownTime.get(p.getName()) == 0) {
            RandomG.this.cooldownTime.remove(p.getName());
            RandomG.this.cooldownTask.remove(p.getName());
            cancel();
          }
        }
      });
      // With a 20-tick delay and a 20-tick period, the task runs once per second, so 1800 runs
      // take about 30 minutes.
      this.cooldownTask.get(p.getName()).runTaskTimer(this, 20L, 20L);

      items.add(new ItemStack(Material.GOLDEN_APPLE, 1));
      ItemStack sword = new ItemStack(Material.IRON_SWORD);
      // The unsafe variant skips Bukkit's level and item-type checks.
      sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
      items.add(new ItemStack(sword));
      ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
      chestplate.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
      items.add(new ItemStack(chestplate));
      ItemStack boots = new ItemStack(Material.IRON_BOOTS);
      boots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 2);
      items.add(new ItemStack(boots));
      ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
      helmet.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
      items.add(new ItemStack(helmet));
      ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
      leggings.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 2);
      items.add(new ItemStack(leggings));
      ItemStack fishingRod = new ItemStack(Material.FISHING_ROD);
      fishingRod.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
      items.add(new ItemStack(fishingRod));
      items.add(new ItemStack(Material.ARROW, 32));
      items.add(new ItemStack(Material.TNT, 1));
      items.add(new ItemStack(Material.WEB, 5));
      items.add(new ItemStack(322, 2));
      items.add(new ItemStack(Material.CAKE, 1));
      items.add(new ItemStack(Material.STONE, 32));
      items.add(new ItemStack(Material.DIAMOND_BOOTS, 1));
      items.add(new ItemStack(Material.BLAZE_ROD, 1));
      items.add(new ItemStack(Material.POTION, 1));
      Random r = new Random();
      // nextInt(size) yields an index from 0 to size-1, so every list entry has an equal chance.
      ItemStack itm = items.get(r.nextInt(items.size()));
      p.getInventory().addItem(itm);
      Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
        public void run() {
          players.remove(p);
        }
      }, 200L);
      return true;
    }
    return false;
  }

  @EventHandler
  public void onEmeraldClick(PlayerInteractEvent e) {
    // getClickedBlock is null for clicks on air; the call on b then throws, and the catch below
    // ends the handler quietly.
    try {
      final Player p = e.getPlayer();
      Action a = e.getAction();
      Block b = e.getClickedBlock();
      b.getLocation().add(.5, 1.5, .5);
      if ((a != Action.RIGHT_CLICK_BLOCK) || (!p.hasPermission("RandomGift.Emerald.Use"))) {
        return;
      }

      if (b.getType() != Material.EMERALD_BLOCK) {
        return;
      }
      p.playSound(p.getLocation(), Sound.ORB_PICKUP, 12.0F, 4.0F);
      p.updateInventory();
      // Running the command as the player three ticks later sends emerald clicks through the same
      // permission and cooldown checks as a typed /gift.
      Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
        public void run() {
          p.performCommand("gift");
        }
      }, 3L);
    } catch (NullPointerException ignored) {
    }
  }

  @EventHandler
  public void onInventoryOpenEvent(InventoryOpenEvent e) {
    if (!(e.getInventory().getHolder() instanceof Chest)) {
      e.getInventory().getType();
      if (InventoryType.CHEST == null) {
        e.setCancelled(true);
        e.getPlayer().closeInventory();
      }
    }
  }

  @EventHandler(priority = EventPriority.HIGH)
  public void onCreeperExplosion(EntityExplodeEvent e) {
    // Emptying the block list keeps the blast and its damage but leaves every block standing; this
    // applies to every entity explosion, not only creepers.
    e.blockList().clear();
  }

  @EventHandler(priority = EventPriority.HIGH)
  public void onBlockPlace(BlockPlaceEvent event) {
    event.getPlayer();
    if (event.getBlock().getType() == Material.TNT) {
      // Type id 0 turns the placed block to air, and the 0.5 offsets centre the primed TNT in that
      // block.
      event.getBlock().setTypeId(0);
      event.getPlayer().getWorld().spawnEntity(event.getBlock().getLocation().add(.5, 0.5, .5), EntityType.PRIMED_TNT);
    }
  }
}
