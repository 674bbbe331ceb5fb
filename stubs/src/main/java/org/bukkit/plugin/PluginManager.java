// Stand-in of the server's PluginManager (not the server's own code): hands events to the listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
  private final List<Listener> listeners = new ArrayList<Listener>();

  public void registerEvents(Listener listener, Plugin plugin) {
    listeners.add(listener);
  }

  /** Calls each registered @EventHandler method that takes the event's class, in the order registered. */
  public void call(final Object event) {
    for (final Listener listener : listeners) {
      for (final Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
            && method.getParameterTypes()[0] == event.getClass()) {
          Bukkit.getServer().guard(() -> method.invoke(listener, event));
        }
      }
    }
  }
}
