/*
 * Part of the plain stand-in for the cluster software (not rebuilt here): Windows service and
 * registry control on the nodes. Every node is this machine, so each call does its work here with
 * the system's service control (sc) and registry (reg) commands. Windows only: on any other system
 * it cannot be made.
 */
package oracle.ops.mgmt.cluster;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import oracle.sysman.emSDK.conf.Platform;

public class ClusterWindows {
    public ClusterWindows(int version) throws ClusterException {
        if (Platform.getCurPlatform() != Platform.WINDOWS)
            throw new ClusterException("Cluster service control is only available on Windows");
    }

    public boolean createServiceOnNode(String service, String executable, int startType, String node) throws ClusterException {
        return run("sc", "create", service, "binPath=", executable, "start=", startType == 2 ? "auto" : "demand");
    }

    public void createServiceDepOnNode(String service, String[] dependencies, String node) throws ClusterException {
        if (!run("sc", "config", service, "depend=", String.join("/", dependencies)))
            throw new ClusterException(output);
    }

    public boolean startServiceOnNode(String service, String node) throws ClusterException {
        return run("sc", "start", service);
    }

    public boolean stopServiceOnNode(String service, String node) throws ClusterException {
        return run("sc", "stop", service);
    }

    public boolean deleteServiceOnNode(String service, String node) throws ClusterException {
        return run("sc", "delete", service);
    }

    public void createRegKeyOnNode(String hive, String key, String node) throws ClusterException {
        if (!run("reg", "add", hive + "\\" + key, "/f"))
            throw new ClusterException(output);
    }

    public void deleteRegKeyOnNode(String hive, String key, String node) throws ClusterException {
        if (!run("reg", "delete", hive + "\\" + key, "/f"))
            throw new ClusterException(output);
    }

    public void setRegValueOnNode(String key, String name, Object value, String node) throws ClusterException {
        String type = value instanceof Integer ? "REG_DWORD" : "REG_SZ";
        if (!run("reg", "add", key, "/v", name, "/t", type, "/d", String.valueOf(value), "/f"))
            throw new ClusterException(output);
    }

    /** The last command's output. */
    private String output;

    /** Whether the command succeeds; its output is kept for the error. */
    private boolean run(String... command) {
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                in.transferTo(out);
            }
            output = out.toString();
            return p.waitFor() == 0;
        } catch (Exception e) {
            output = e.toString();
            return false;
        }
    }
}
