/*
 * Stand-in for the network configuration library's oracle.net.config.SchemaObjectConfig (not
 * served by any registry): one part of a listener's endpoint, with its nested parts.
 */
package oracle.net.config;

import java.util.Vector;

public class SchemaObjectConfig {
    /** The kinds, as isA() gives them. */
    static final int ADDRESS = 0, ADDRESS_LIST = 1, DESCRIPTION = 2, DESCRIPTION_LIST = 3, OTHER = -1;

    public Vector children = new Vector();
    private final int kind;

    SchemaObjectConfig(int kind, Config.Entry entry) {
        this.kind = kind;
        for (Config.Entry child : entry.children) {
            SchemaObjectConfig part = of(child);
            if (part != null)
                children.add(part);
        }
    }

    public int isA() {
        return kind;
    }

    /** The part an entry stands for, or null for a plain parameter. */
    static SchemaObjectConfig of(Config.Entry entry) {
        String name = entry.name.toUpperCase();
        if (name.equals("ADDRESS"))
            return new AddressConfig(entry);
        if (name.equals("ADDRESS_LIST"))
            return new AddressListConfig(entry);
        if (name.equals("DESCRIPTION"))
            return new DescriptionConfig(entry);
        if (name.equals("DESCRIPTION_LIST"))
            return new DescriptionListConfig(entry);
        return null;
    }
}
