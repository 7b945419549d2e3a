/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): node information
 * through the cluster home.
 */
package oracle.ops.mgmt.cluster;

public class ClusterInfo {
    public ClusterInfo(String crsHome) {
    }

    public String getHostName(String node) throws ClusterException {
        return ClusterDescription.hostName(node);
    }
}
