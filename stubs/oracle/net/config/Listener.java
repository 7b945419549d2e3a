/*
 * Stand-in for the network configuration library's oracle.net.config.Listener (not served by any
 * registry): a listener defined in the listener.ora file of a Config.
 */
package oracle.net.config;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class Listener {
    private final Config.Entry entry;

    public Listener(Config config, String name) throws Exception {
        entry = config.read().get(name.toUpperCase());
        if (entry == null)
            throw new Exception("No listener " + name);
    }

    /** The names of the entries that define addresses, in file order. */
    public static String[] enumListeners(Config config) throws Exception {
        List<String> names = new ArrayList<String>();
        for (Map.Entry<String, Config.Entry> e : config.read().entrySet()) {
            for (Config.Entry child : e.getValue().children) {
                if (SchemaObjectConfig.of(child) != null) {
                    names.add(e.getValue().name);
                    break;
                }
            }
        }
        return names.toArray(new String[0]);
    }

    /** The entry's top-level parts. */
    public Enumeration enumEndpoints() {
        Vector parts = new Vector();
        for (Config.Entry child : entry.children) {
            SchemaObjectConfig part = SchemaObjectConfig.of(child);
            if (part != null)
                parts.add(part);
        }
        return parts.elements();
    }
}
