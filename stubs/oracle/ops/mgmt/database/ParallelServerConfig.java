/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): a cluster database's
 * instances and the node of each.
 */
package oracle.ops.mgmt.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParallelServerConfig {
    private final Map<String, String> nodes = new LinkedHashMap<String, String>();

    ParallelServerConfig(String instances) throws ConfigurationException {
        for (String instance : instances.split(",")) {
            String[] sidNode = instance.trim().split(":");
            if (sidNode.length != 2)
                throw new ConfigurationException("Instance without a node: " + instance);
            nodes.put(sidNode[0].trim(), sidNode[1].trim());
        }
    }

    public String[] enumerateInstances() throws ConfigurationException {
        return nodes.keySet().toArray(new String[0]);
    }

    public String getNode(String sid) throws ConfigurationException {
        return nodes.get(sid);
    }
}
