/*
 * Stand-in for the network configuration library's oracle.net.config.AddressConfig (not served
 * by any registry): an ADDRESS entry and its parameters.
 */
package oracle.net.config;

import java.util.HashMap;
import java.util.Map;

public class AddressConfig extends SchemaObjectConfig {
    public String prot;
    private final Map<String, String> params = new HashMap<String, String>();

    AddressConfig(Config.Entry entry) {
        super(ADDRESS, entry);
        for (Config.Entry child : entry.children) {
            if (child.value != null)
                params.put(child.name.toUpperCase(), child.value);
        }
        prot = getProtocolParam("PROTOCOL");
    }

    /** The address parameter of that name, such as HOST or PORT; null when it has none. */
    public String getProtocolParam(String name) {
        return params.get(name.toUpperCase());
    }
}
