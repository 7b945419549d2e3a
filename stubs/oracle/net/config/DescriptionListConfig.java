/*
 * Stand-in for the network configuration library's oracle.net.config.DescriptionListConfig (not served by any
 * registry): a DESCRIPTION_LIST entry, holding its nested parts in children.
 */
package oracle.net.config;

public class DescriptionListConfig extends SchemaObjectConfig {
    DescriptionListConfig(Config.Entry entry) {
        super(DESCRIPTION_LIST, entry);
    }
}
