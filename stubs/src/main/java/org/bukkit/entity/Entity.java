// Stand-in of the server's Entity (not the server's own code): something in the world at a location.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;

public class Entity {
  private Location location;
  private String customName;
  private boolean customNameVisible;
  private Entity passenger;

  public World getWorld() {
    return location.getWorld();
  }

  public Location getLocation() {
    return new Location(getWorld(), location.getX(), location.getY(), location.getZ());
  }

  public boolean teleport(Location to) {
    location = new Location(to.getWorld(), to.getX(), to.getY(), to.getZ());
    return true;
  }

  /** The other entities of the world within x, y and z of this one. */
  public List<Entity> getNearbyEntities(double x, double y, double z) {
    List<Entity> nearby = new ArrayList<Entity>();
    for (Entity other : getWorld().getEntities()) {
      if (other != this && Math.abs(other.location.getX() - location.getX()) <= x
          && Math.abs(other.location.getY() - location.getY()) <= y && Math.abs(other.location.getZ() - location.getZ()) <= z) {
        nearby.add(other);
      }
    }
    return nearby;
  }

  public void remove() {
    getWorld().getEntities().remove(this);
    Server.print("[remove] " + this);
  }

  public void setCustomName(String name) {
    customName = name;
  }

  public void setCustomNameVisible(boolean visible) {
    customNameVisible = visible;
  }

  /** The passenger rides this entity, at its location. */
  public boolean setPassenger(Entity passenger) {
    this.passenger = passenger;
    passenger.teleport(location);
    return true;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + " at " + location + (customNameVisible ? " \"" + customName + "\"" : "")
        + (passenger != null ? " carrying " + passenger.getClass().getSimpleName() : "");
  }
}
