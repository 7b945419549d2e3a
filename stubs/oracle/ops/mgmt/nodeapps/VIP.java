/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): a node's virtual IP.
 */
package oracle.ops.mgmt.nodeapps;

import oracle.ops.mgmt.cluster.ClusterDescription;
import oracle.ops.mgmt.cluster.ClusterException;

public class VIP {
    /** A virtual IP address and its name. */
    public static class Address {
        private final String name;

        Address(String name) {
            this.name = name;
        }

        public String getVIPName() {
            return name;
        }
    }

    private final String node;

    public VIP(String node) {
        this.node = node;
    }

    public Address getVIPAddress() throws ClusterException {
        return new Address(ClusterDescription.nodeValue(node, "vip"));
    }
}
