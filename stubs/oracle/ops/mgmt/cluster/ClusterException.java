/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): its exception.
 */
package oracle.ops.mgmt.cluster;

public class ClusterException extends Exception {
    public ClusterException(String message) {
        super(message);
    }
}
