/*
 * Runs the main classes in child JVMs and checks the first lines they print for -h, a bare word,
 * -v, and EMConfig's host lookup for a cluster node. The home given to the assistant holds only a
 * bin directory.
 */
package oracle.sysman.emcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The program's start: usage, incorrect usage, version, and EMConfig -h. */
class StartTest
{
  @TempDir
  Path dir;

  /**
   * Creating bin is enough for the temp directory to pass the home check that runsThatStop shows
   * failing without it.
   */
  Path home() throws Exception
  {
    Files.createDirectories(dir.resolve("bin"));
    return dir;
  }

  @Test
  void usage() throws Exception
  {
    Emca.Result r = Emca.emca(home(), "-h");
    assertEquals(0, r.exit, r.toString());
    assertTrue(r.out.startsWith("oracle.sysman.emcp.EMConfigAssistant [options]"), r.out);
    assertTrue(r.out.contains("-x <db>     :deletion of a SID or DB"), r.out);
  }

  @Test
  void bareWordIsIncorrectUsage() throws Exception
  {
    Emca.Result r = Emca.emca(home(), "foo");
    // No exit status is checked, only that the usage text follows the Incorrect usage line.
    assertTrue(r.out.startsWith("Incorrect usage:\noracle.sysman.emcp.EMConfigAssistant [options]"), r.out);
  }

  @Test
  void version() throws Exception
  {
    Emca.Result r = Emca.emca(home(), "-v");
    assertEquals(0, r.exit, r.toString());
    assertTrue(r.out.startsWith("EM Configuration Assistant, Version 10.1.0.2"), r.out);
  }

  @Test
  void hostNameOfAClusterNode() throws Exception
  {
    Path cluster = dir.resolve("cluster.properties");
    // node2 is localhost and node1 is a name under the reserved .invalid domain. Only node2 is
    // asked for, and EMConfig -h node2 must print its canonical host name followed by a newline.
    Files.writeString(cluster, "nodes=node1,node2\nlocal_node=node1\nnode.node1.host=node1.invalid\n"
                      + "node.node2.host=localhost\n");
    // A null home means no ORACLE_HOME property is passed to this JVM.
    Emca.Result r = Emca.run(EMConfig.class.getName(), null,
                             List.of("-Doracle.ops.cluster=" + cluster), "-h", "node2");
    assertEquals(InetAddress.getByName("localhost").getCanonicalHostName() + "\n", r.out, r.toString());
  }
}
