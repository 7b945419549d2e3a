/*
 * Part of the plain stand-in for the cluster software (not rebuilt here; every node is this
 * machine): answers from the cluster description (see ClusterDescription).
 */
package oracle.ops.mgmt.cluster;

import java.util.Properties;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.ParallelServer;

public class Cluster {
    public static String getLocalNode() throws ClusterException {
        String node = ClusterDescription.read().getProperty("local_node");
        if (node == null || node.length() == 0)
            throw new ClusterException("The local node is not known");
        return node;
    }

    /** The node's host name; without a cluster, the node's own name. */
    public static String getHostName(String node) throws ClusterException {
        if (System.getProperty(ClusterDescription.PROPERTY) == null)
            return node;
        return ClusterDescription.hostName(node);
    }

    /** Whether the home is on a file system the nodes share. */
    public static boolean isShared(String oracleHome, String[] nodes) throws ClusterException {
        return Boolean.parseBoolean(ClusterDescription.read().getProperty("shared", "false"));
    }

    /** The cluster database of that name, or null when the cluster has none. */
    public static ParallelServer getParallelServer(String dbName) throws ConfigurationException {
        Properties props;
        try {
            props = ClusterDescription.read();
        } catch (ClusterException e) {
            throw new ConfigurationException(e.getMessage());
        }
        String instances = props.getProperty("db." + dbName);
        if (instances == null || instances.length() == 0)
            return null;
        return new ParallelServer(instances);
    }
}
