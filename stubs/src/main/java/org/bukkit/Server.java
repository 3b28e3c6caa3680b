// Stand-in for a Minecraft server: loads the plugin and plays typed words.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  record Task(Runnable run, long due, long period) {
  }

  JavaPlugin plugin;
  List<Listener> listeners = new ArrayList<>();
  List<Task> tasks = new ArrayList<>();
  long now;

  public Server() throws Exception {
    Bukkit.server = this;
    Scanner yml = new Scanner(getClass().getResourceAsStream("/plugin.yml"));
    yml.findWithinHorizon("main: (\\S+)", 0);
    plugin = (JavaPlugin) Class.forName(yml.match().group(1)).getConstructor().newInstance();
    plugin.onEnable();
  }

  public CommandSender getConsoleSender() {
    return () -> "console";
  }

  public Server getPluginManager() {
    return this;
  }

  public Server getScheduler() {
    return this;
  }

  /**
   * The plugin argument is ignored, unlike Bukkit, which ties each listener to its plugin.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) {
    listeners.add(listener);
  }

  public void callEvent(Object event) throws Exception {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getMethods()) {
        // Priority is ignored and handlers run in reflection order, unlike Bukkit, which orders
        // them by priority.
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
          method.invoke(listener, event);
        }
      }
    }
  }

  public void dispatchCommand(CommandSender sender, String label) {
    // The whole command word becomes the label with no arguments, unlike Bukkit, which splits
    // arguments off.
    plugin.onCommand(sender, new Command(), label, new String[0]);
  }

  /**
   * Ignores the plugin and returns no task id, unlike Bukkit, which returns an int id.
   */
  public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
    runTaskTimer(task, delay, 0);
  }

  public void runTaskTimer(Runnable task, long delay, long period) {
    tasks.add(new Task(task, now + delay, period));
  }

  public void cancel(Runnable task) {
    tasks.removeIf(t -> t.run == task);
  }

  public void tick(long ticks) {
    while (ticks-- > 0) {
      now++;
      for (Task t : List.copyOf(tasks)) {
        if (t.due == now && tasks.remove(t)) {
          if (t.period > 0) {
            runTaskTimer(t.run, t.period, t.period);
          }
          t.run.run();
        }
      }
    }
  }

  public static void main(String[] permissions) throws Exception {
    Server server = new Server();
    Player steve = new Player("Steve", new Location(new World("world"), 0, 64, 0), List.of(permissions));
    for (Scanner in = new Scanner(System.in); in.hasNext();) {
      String word = in.next();
      if (word.equals("wait")) {
        server.tick(in.nextLong());
      } else if (word.equals("open")) {
        server.callEvent(new InventoryOpenEvent(new Inventory(List.of(), InventoryType.CHEST, null), steve));
      } else if (word.startsWith("/")) {
        steve.performCommand(word.substring(1));
      } else {
        Material type = Material.valueOf(in.next());
        Block block = new Block(steve.getLocation(), type);
        if (word.equals("click")) {
          server.callEvent(new PlayerInteractEvent(steve, Action.valueOf(in.next()), type == Material.AIR ? null : block));
        } else if (word.equals("place")) {
          server.callEvent(new BlockPlaceEvent(block, steve));
          System.out.println("block: " + block.getType());
        } else {
          List<Block> blocks = new ArrayList<>(List.of(block));
          server.callEvent(new EntityExplodeEvent(blocks));
          System.out.println("breaks: " + blocks);
        }
      }
    }
    System.out.println("Steve holds " + steve.getInventory().items());
    server.plugin.onDisable();
  }
}
