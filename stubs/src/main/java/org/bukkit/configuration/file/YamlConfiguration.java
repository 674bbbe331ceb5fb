// Stand-in of the server's YamlConfiguration (not the server's own code): dotted paths into nested sections,
// read from and written to a file by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
  private Map<String, Object> root = new LinkedHashMap<String, Object>();

  /** An empty configuration when the file is missing or unreadable. */
  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    if (file.exists()) {
      try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
        Object data = new Yaml().load(in);
        if (data instanceof Map) {
          config.root = section((Map<?, ?>) data);
        }
      } catch (IOException e) {
      }
    }
    return config;
  }

  private static Map<String, Object> section(Map<?, ?> map) {
    Map<String, Object> section = new LinkedHashMap<String, Object>();
    for (Map.Entry<?, ?> entry : map.entrySet()) {
      Object value = entry.getValue();
      section.put(String.valueOf(entry.getKey()), value instanceof Map ? section((Map<?, ?>) value) : value);
    }
    return section;
  }

  private Object get(String path) {
    Object value = root;
    for (String key : path.split("\\.")) {
      value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  public void set(String path, Object value) {
    String[] keys = path.split("\\.");
    Map<String, Object> section = root;
    for (int i = 0; i < keys.length - 1; i++) {
      Object next = section.get(keys[i]);
      if (!(next instanceof Map)) {
        next = new LinkedHashMap<String, Object>();
        section.put(keys[i], next);
      }
      section = (Map<String, Object>) next;
    }
    section.put(keys[keys.length - 1], value);
  }

  public void save(File file) throws IOException {
    file.getAbsoluteFile().getParentFile().mkdirs();
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
      new Yaml(options).dump(root, out);
    }
  }

  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<String>();
    Object value = get(path);
    if (value instanceof List) {
      // Every entry is kept as String.valueOf here, nested maps and nulls included, unlike Bukkit,
      // which keeps only strings and primitive wrappers.
      for (Object entry : (List<?>) value) {
        list.add(String.valueOf(entry));
      }
    }
    return list;
  }

  public int getInt(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null || value instanceof Map ? null : String.valueOf(value);
  }

  public boolean getBoolean(String path) {
    return Boolean.TRUE.equals(get(path));
  }

  public boolean isSet(String path) {
    return get(path) != null;
  }

  /** The top-level keys in file order (NoxChest asks for these alone). */
  public Set<String> getKeys(boolean deep) {
    // The deep flag is ignored in this stub, so only top-level keys come back; Bukkit's
    // getKeys(true) also lists the keys of nested sections as dotted paths.
    return new LinkedHashSet<String>(root.keySet());
  }
}
