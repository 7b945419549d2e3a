/*
 * Part of the plain stand-in for the cluster software (not rebuilt here; every node is this
 * machine). Reads the cluster description, a properties file named by the system property
 * oracle.ops.cluster:
 *   nodes=node1,node2            local_node=node1          shared=false
 *   crs_home=/path               node.node1.host=hostname  node.node1.vip=node1-vip
 *   node.node1.asm_sid=+ASM1     node.node1.asm_home=/path
 *   db.racdb=racdb1:node1,racdb2:node2   (each instance of a cluster database and its node)
 * A node without a host line has this machine's host name. Without the setting there is no cluster.
 */
package oracle.ops.mgmt.cluster;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Properties;

public class ClusterDescription {
    public static final String PROPERTY = "oracle.ops.cluster";

    /** The description; throws when no cluster is set up. */
    public static Properties read() throws ClusterException {
        String file = System.getProperty(PROPERTY);
        if (file == null || file.length() == 0)
            throw new ClusterException("No cluster is configured on this machine");
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (Exception e) {
            throw new ClusterException("Cannot read the cluster description " + file + ": " + e.getMessage());
        }
        return props;
    }

    /** A node's value of that key, such as vip; throws when the node has none. */
    public static String nodeValue(String node, String key) throws ClusterException {
        String value = read().getProperty("node." + node + "." + key);
        if (value == null || value.length() == 0)
            throw new ClusterException("No " + key + " for node " + node);
        return value;
    }

    /** The node's host name: this machine's unless the description names another. */
    public static String hostName(String node) throws ClusterException {
        String host = read().getProperty("node." + node + ".host");
        if (host != null && host.length() != 0)
            return host;
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            throw new ClusterException(e.getMessage());
        }
    }
}
