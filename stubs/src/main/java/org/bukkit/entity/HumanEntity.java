// Stand-in of the server's HumanEntity (not the server's own code): an entity with a name.
package org.bukkit.entity;

public class HumanEntity extends Entity {
  private final String name;

  public HumanEntity(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
