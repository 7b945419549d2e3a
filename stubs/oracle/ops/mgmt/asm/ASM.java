/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): a node's ASM instance
 * and its home.
 */
package oracle.ops.mgmt.asm;

import oracle.ops.mgmt.cluster.ClusterDescription;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;

public class ASM {
    public static String[] getInstances(String node, Version version) throws ClusterException {
        return new String[] {ClusterDescription.nodeValue(node, "asm_sid")};
    }

    public static String getOracleHome(String sid, String node, Version version) throws ClusterException {
        return ClusterDescription.nodeValue(node, "asm_home");
    }
}
