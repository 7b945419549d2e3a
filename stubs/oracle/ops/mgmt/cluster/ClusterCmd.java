/*
 * Part of the plain stand-in for the cluster software (not rebuilt here; every node is this
 * machine): runs commands on the nodes, and copies and removes files on them, all here.
 */
package oracle.ops.mgmt.cluster;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

public class ClusterCmd {
    /** Runs the command once for each node, with the given environment. */
    public void runCmd(String executable, String[] args, String[] envp, String[] nodes) throws ClusterException {
        String[] cmd = new String[args.length + 1];
        cmd[0] = executable;
        System.arraycopy(args, 0, cmd, 1, args.length);
        for (int i = 0; i < nodes.length; i++) {
            try {
                Process p = Runtime.getRuntime().exec(cmd, envp);
                p.getOutputStream().close();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = p.getInputStream(); InputStream err = p.getErrorStream()) {
                    in.transferTo(out);
                    err.transferTo(out);
                }
                int exit = p.waitFor();
                if (exit != 0)
                    throw new ClusterException(executable + " exited with " + exit + " on node " + nodes[i] + ": " + out);
            } catch (ClusterException e) {
                throw e;
            } catch (Exception e) {
                throw new ClusterException("Cannot run " + executable + " on node " + nodes[i] + ": " + e.getMessage());
            }
        }
    }

    /** The directory is already on every node, since every node is this machine. */
    public void copyDirContentsToNodes(String[] nodes, String dir) throws ClusterException {
    }

    /** The file is already on every node, since every node is this machine. */
    public void copyFileToNodes(String file, String[] nodes) throws ClusterException {
    }

    public void copyFileFromNode(String node, String src, String dest) throws ClusterException {
        try {
            File from = new File(src), to = new File(dest);
            if (from.getCanonicalPath().equals(to.getCanonicalPath()))
                return;
            to.getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            throw new ClusterException("Cannot copy " + src + " from node " + node + ": " + e.getMessage());
        }
    }

    public void removeDirFromNodes(String[] nodes, String dir, boolean recursive) throws ClusterException {
        File root = new File(dir);
        if (!root.exists())
            return;
        try (Stream<java.nio.file.Path> paths = Files.walk(root.toPath())) {
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (Exception e) {
            throw new ClusterException("Cannot remove " + dir + ": " + e.getMessage());
        }
    }
}
