/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): the cluster home.
 */
package oracle.ops.mgmt.has;

import oracle.ops.mgmt.cluster.ClusterDescription;
import oracle.ops.mgmt.cluster.ClusterException;

public class Util {
    public String getCRSHome() throws ClusterException {
        String home = ClusterDescription.read().getProperty("crs_home");
        if (home == null || home.length() == 0)
            throw new ClusterException("The cluster home is not known");
        return home;
    }
}
