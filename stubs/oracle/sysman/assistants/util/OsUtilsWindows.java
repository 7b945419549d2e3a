/*
 * Stand-in for the assistants' oracle.sysman.assistants.util.OsUtilsWindows (not served by any
 * registry): Windows service control through the system's service control command (sc).
 */
package oracle.sysman.assistants.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class OsUtilsWindows extends OsUtilsBase {
    public boolean isServiceExists(String service) {
        return sc("query", service) != null;
    }

    public boolean startService(String service) {
        return sc("start", service) != null;
    }

    public boolean stopService(String service) {
        return sc("stop", service) != null;
    }

    public boolean isServiceStarted(String service) {
        return state(service, "RUNNING");
    }

    public boolean isServiceStopped(String service) {
        return state(service, "STOPPED");
    }

    private boolean state(String service, String state) {
        String out = sc("query", service);
        return out != null && out.contains(state);
    }

    /** The command's output, or null when it fails. */
    private String sc(String command, String service) {
        try {
            Process p = new ProcessBuilder("sc", command, service).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                in.transferTo(out);
            }
            return p.waitFor() == 0 ? out.toString() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
