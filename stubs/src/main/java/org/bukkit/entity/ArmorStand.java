// Stand-in of the server's ArmorStand (not the server's own code): visibility and gravity show in its line.
package org.bukkit.entity;

public class ArmorStand extends Entity {
  private boolean visible = true;
  private boolean gravity = true;

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setGravity(boolean gravity) {
    this.gravity = gravity;
  }

  @Override
  public String toString() {
    return super.toString() + (visible ? "" : " invisible") + (gravity ? "" : " without gravity");
  }
}
