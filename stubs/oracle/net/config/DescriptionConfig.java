/*
 * Stand-in for the network configuration library's oracle.net.config.DescriptionConfig (not served by any
 * registry): a DESCRIPTION entry, holding its nested parts in children.
 */
package oracle.net.config;

public class DescriptionConfig extends SchemaObjectConfig {
    DescriptionConfig(Config.Entry entry) {
        super(DESCRIPTION, entry);
    }
}
