/*
 * Stand-in for the agent SDK's oracle.sysman.emSDK.conf.TargetInstaller (not served by any
 * registry): reads and writes the agent's sysman/emd/targets.xml under the home named by the
 * EMHOME system property (or the home given), and lists the central agent homes that home is
 * registered with, one path a line in its sysman/config/centralagents.lst.
 */
package oracle.sysman.emSDK.conf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetsXml;

public class TargetInstaller {
    public static final String TARGETS_XML = "sysman" + File.separator + "emd" + File.separator + "targets.xml";
    public static final String CENTRAL_AGENTS = "sysman" + File.separator + "config" + File.separator + "centralagents.lst";

    private static File targetsFile(String home) {
        return new File(home, TARGETS_XML);
    }

    private static String emHome() {
        return System.getProperty("EMHOME", "");
    }

    /** The targets of that type (all when null) in the EMHOME home's targets.xml. */
    public static TargetInstance[] listTargets(String type) throws Exception {
        return listTargets(type, emHome());
    }

    /** The targets of that type (all when null) in the given home's targets.xml; none when it is missing. */
    public static TargetInstance[] listTargets(String type, String home) throws Exception {
        List<TargetInstance> targets = new ArrayList<TargetInstance>();
        File file = targetsFile(home);
        if (file.exists()) {
            for (TargetInstance t : TargetsXml.read(file)) {
                if (type == null || type.equals(t.getType()))
                    targets.add(t);
            }
        }
        return targets.toArray(new TargetInstance[0]);
    }

    /** Writes the target, replacing one of the same type and name. */
    public static void addTarget(TargetInstance target) throws Exception {
        File file = targetsFile(emHome());
        List<TargetInstance> targets = file.exists() ? TargetsXml.read(file) : new ArrayList<TargetInstance>();
        targets.removeIf(t -> t.getType().equals(target.getType()) && t.getName().equals(target.getName()));
        targets.add(target);
        TargetsXml.write(file, targets);
    }

    public static void deleteTarget(String type, String name) throws Exception {
        File file = targetsFile(emHome());
        if (!file.exists())
            return;
        List<TargetInstance> targets = TargetsXml.read(file);
        targets.removeIf(t -> t.getType().equals(type) && t.getName().equals(name));
        TargetsXml.write(file, targets);
    }

    public static String[] getCentralAgentHomes() throws Exception {
        File file = new File(emHome(), CENTRAL_AGENTS);
        List<String> homes = new ArrayList<String>();
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath())) {
                if (line.trim().length() != 0)
                    homes.add(line.trim());
            }
        }
        return homes.toArray(new String[0]);
    }
}
