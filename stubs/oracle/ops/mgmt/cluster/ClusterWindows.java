/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): Windows service and
 * registry control on the nodes. Windows only: on any other system it cannot be made.
 */
package oracle.ops.mgmt.cluster;

public class ClusterWindows {
    public ClusterWindows(int version) throws ClusterException {
        throw new ClusterException("Cluster service control is only available on Windows");
    }

    public boolean createServiceOnNode(String service, String executable, int startType, String node) throws ClusterException {
        return false;
    }

    public void createServiceDepOnNode(String service, String[] dependencies, String node) throws ClusterException {
    }

    public boolean startServiceOnNode(String service, String node) throws ClusterException {
        return false;
    }

    public boolean stopServiceOnNode(String service, String node) throws ClusterException {
        return false;
    }

    public boolean deleteServiceOnNode(String service, String node) throws ClusterException {
        return false;
    }

    public void createRegKeyOnNode(String hive, String key, String node) throws ClusterException {
    }

    public void deleteRegKeyOnNode(String hive, String key, String node) throws ClusterException {
    }

    public void setRegValueOnNode(String key, String name, Object value, String node) throws ClusterException {
    }
}
