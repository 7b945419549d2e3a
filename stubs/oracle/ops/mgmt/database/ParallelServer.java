/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): a cluster database,
 * from its line in the cluster description.
 */
package oracle.ops.mgmt.database;

public class ParallelServer {
    private final String instances;

    /** instances: sid:node,sid:node,... */
    public ParallelServer(String instances) {
        this.instances = instances;
    }

    public ParallelServerConfig getConfiguration() throws ConfigurationException {
        return new ParallelServerConfig(instances);
    }
}
