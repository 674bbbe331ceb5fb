// Stand-in of the server's FireworkEffect (not the server's own code): the builder writes out the effect.
package org.bukkit;

public class FireworkEffect {
  private final String effect;

  private FireworkEffect(String effect) {
    this.effect = effect;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String toString() {
    return effect;
  }

  public enum Type {
    BALL_LARGE
  }

  public static class Builder {
    private final StringBuilder effect = new StringBuilder();

    public Builder flicker(boolean flicker) {
      return flicker ? add("flicker") : this;
    }

    public Builder trail(boolean trail) {
      return trail ? add("trail") : this;
    }

    public Builder with(Type type) {
      return add(type.name());
    }

    public Builder withColor(Color color) {
      return add(color.name());
    }

    public Builder withFade(Color color) {
      return add("fade " + color);
    }

    private Builder add(String part) {
      effect.append(effect.length() > 0 ? " " : "").append(part);
      return this;
    }

    /**
     * This build never checks for a colour; Bukkit's throws IllegalStateException when none was
     * added.
     */
    public FireworkEffect build() {
      return new FireworkEffect(effect.toString());
    }
  }
}
