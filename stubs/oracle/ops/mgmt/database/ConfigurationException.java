/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): a cluster database's
 * configuration cannot be read.
 */
package oracle.ops.mgmt.database;

public class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }
}
