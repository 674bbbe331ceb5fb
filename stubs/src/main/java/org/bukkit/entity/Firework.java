// Stand-in of the server's Firework (not the server's own code): detonating prints the effect and ends it.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
  private FireworkMeta meta = new FireworkMeta();

  public FireworkMeta getFireworkMeta() {
    return meta;
  }

  public void setFireworkMeta(FireworkMeta meta) {
    this.meta = meta;
  }

  public void detonate() {
    getWorld().getEntities().remove(this);
    Server.print("[detonate] " + this + " " + meta);
  }
}
