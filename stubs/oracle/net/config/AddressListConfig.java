/*
 * Stand-in for the network configuration library's oracle.net.config.AddressListConfig (not served by any
 * registry): a ADDRESS_LIST entry, holding its nested parts in children.
 */
package oracle.net.config;

public class AddressListConfig extends SchemaObjectConfig {
    AddressListConfig(Config.Entry entry) {
        super(ADDRESS_LIST, entry);
    }
}
