// Stand-in of the server's World (not the server's own code): its blocks (AIR until set) and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
  private final String name;
  final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
  private final List<Entity> entities = new ArrayList<Entity>();
  private final List<Entity> spawned = new ArrayList<Entity>();

  public World(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Block getBlockAt(final int x, final int y, final int z) {
    return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
  }

  public List<Entity> getEntities() {
    return entities;
  }

  public void playSound(Location location, Sound sound, float volume, float pitch) {
    Server.print("[sound] " + sound + " at " + location);
  }

  public <T extends Entity> T spawn(Location location, Class<T> type) {
    try {
      return add(type.getDeclaredConstructor().newInstance(), location);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(type + " cannot be spawned", e);
    }
  }

  public Item dropItem(Location location, ItemStack item) {
    return add(new Item(item), location);
  }

  private <T extends Entity> T add(T entity, Location location) {
    entity.teleport(location);
    entities.add(entity);
    spawned.add(entity);
    return entity;
  }

  /** Prints what was spawned since the last call, as it stands now, as a server sends new entities to clients. */
  void flush() {
    for (Entity entity : spawned) {
      Server.print("[spawn] " + entity);
    }
    spawned.clear();
  }
}
