/*
 * Runs the assistant in a child JVM on a fresh copy of the home, pointing it through the
 * oracle.ops.cluster system property at a properties file that describes the cluster's nodes and
 * instances. Most tests call configure first, run one more assistant command, and then check the
 * files it leaves under the home. Those files are the per-instance state directories named
 * host_sid, the OC4J console directories, portlist.ini, commands.log and the SQL session log.
 * Every instance directory name starts with the host name that setUp looks up.
 */
package oracle.sysman.emcp;

import static oracle.sysman.emcp.SingleInstanceTest.assertContains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A cluster database: configure it, add and remove a node, remove it; every node is this machine. */
class ClusterTest
{
  /**
   * Resolved once against the working directory, so every run gets the same absolute path.
   * addANode starts its three-node description from this file's text.
   */
  static final Path CLUSTER = Path.of("stubs", "cluster.properties").toAbsolutePath();
  /**
   * Cluster parameter file that configure passes with -f.
   */
  static final String PARAMS = Path.of("stubs", "emca_rac.params").toAbsolutePath().toString();

  @TempDir
  Path dir;
  Path home;
  String host;

  /**
   * Runs before each test, so every test gets its own copied home and no configuration carries
   * over from another test.
   */
  @BeforeEach
  void setUp() throws Exception
  {
    home = Emca.freshHome(dir);
    host = Emca.host();
  }

  /**
   * The cluster file is a parameter so that addANode can pass a modified copy while the other
   * tests pass CLUSTER.
   */
  Emca.Result emca(Path cluster, String... args) throws Exception
  {
    return Emca.run(EMConfigAssistant.class.getName(), home, List.of("-Doracle.ops.cluster=" + cluster), args);
  }

  /**
   * Every test except aDatabaseTheClusterDoesNotKnow runs this first. A nonzero exit fails the
   * test and shows the whole output.
   */
  void configure() throws Exception
  {
    Emca.Result r = emca(CLUSTER, "-c", "-s", "-f", PARAMS);
    assertEquals(0, r.exit, r.toString());
  }

  /**
   * Returns emoms.properties from the emdRepConnectDescriptor key to the end of the file, so that
   * assertContains finds the expected line at the start. If the key is missing, indexOf gives -1
   * and substring throws, which fails the test.
   */
  String descriptor(String sid) throws Exception
  {
    String emoms = Emca.read(home.resolve(host + "_" + sid + "/sysman/config/emoms.properties"));
    return emoms.substring(emoms.indexOf("emdRepConnectDescriptor="));
  }

  /**
   * Builds the expected descriptor with one TCP ADDRESS on port 1521 per VIP, in the order given,
   * and each = written as backslash-equals. For example, vips("node1-vip") gives a list with a
   * single ADDRESS before LOAD_BALANCE.
   */
  static String vips(String... vips)
  {
    StringBuilder s = new StringBuilder("emdRepConnectDescriptor=(DESCRIPTION\\=(ADDRESS_LIST\\=");
    for (String vip : vips)
      s.append("(ADDRESS\\=(PROTOCOL\\=TCP)(HOST\\=").append(vip).append(")(PORT\\=1521))");
    return s.append("(LOAD_BALANCE\\=yes))(CONNECT_DATA\\=(SERVICE_NAME\\=racdb.example.com)))").toString();
  }

  @Test
  void configureAClusterDatabase() throws Exception
  {
    configure();
    // Each pair is an instance SID and the VIP that its targets.xml must carry as MachineName.
    for (String[] instance : new String[][] {{"racdb1", "node1-vip"}, {"racdb2", "node2-vip"}})
    {
      String targets = Emca.read(home.resolve(host + "_" + instance[0] + "/sysman/emd/targets.xml"));
      assertContains(targets, "<Target NAME=\"crs\" TYPE=\"cluster\"");
      assertContains(targets, "<Target DISPLAY_NAME=\"racdb\" NAME=\"racdb\" TYPE=\"rac_database\"");
      assertContains(targets, "NAME=\"racdb_" + instance[0] + "\" TYPE=\"oracle_database\"");
      assertContains(targets, "<Property NAME=\"SID\" VALUE=\"" + instance[0] + "\"/>");
      assertContains(targets, "<Property NAME=\"MachineName\" VALUE=\"" + instance[1] + "\"/>");
      assertContains(targets, "<Property NAME=\"LsnrName\" VALUE=\"LISTENER\"/>");
      // Any % left anywhere in targets.xml fails the test.
      assertFalse(targets.contains("%"), targets);
      assertTrue(Files.isDirectory(home.resolve("oc4j/j2ee/OC4J_DBConsole_" + host + "_" + instance[0])));
      // Each instance's descriptor lists both VIPs, not only its own.
      assertContains(descriptor(instance[0]), vips("node1-vip", "node2-vip"));
    }
    assertContains(Emca.read(home.resolve("install/portlist.ini")), "Enterprise Manager Console HTTP Port (racdb) = 5500");
    // Both consoles are started, racdb1 first, on consecutive lines of the log.
    assertContains(Emca.read(home.resolve("commands.log")),
                   "emctl start dbconsole ORACLE_SID=racdb1\nemctl start dbconsole ORACLE_SID=racdb2\n");
    assertContains(Emca.read(home.resolve("dbs/sqlengine_racdb1.log")), "emreposcre.sql");
  }

  @Test
  void addANode() throws Exception
  {
    configure();
    Path cluster3 = dir.resolve("cluster3.properties");
    // Builds a three-node description from the original text: node3 joins the node list, racdb3 is
    // mapped to it after racdb2, and node3's VIP line is appended. Each replace only takes effect
    // if its text appears exactly in cluster.properties.
    Files.writeString(cluster3, Files.readString(CLUSTER)
                      .replace("nodes=node1,node2", "nodes=node1,node2,node3")
                      .replace("racdb2:node2", "racdb2:node2,racdb3:node3") + "node.node3.vip=node3-vip\n");
    Emca.Result r = emca(cluster3, "-n", "node3", "-DB_NAME", "racdb", "-SID", "racdb3");
    assertEquals(0, r.exit, r.toString());
    assertTrue(Files.isDirectory(home.resolve("oc4j/j2ee/OC4J_DBConsole_" + host + "_racdb3")));
    assertContains(Emca.read(home.resolve(host + "_racdb3/sysman/emd/targets.xml")), "VALUE=\"node3-vip\"");
    // Adding a node also rewrites the descriptors of the existing instances, so each one lists all
    // three VIPs.
    assertContains(descriptor("racdb1"), vips("node1-vip", "node2-vip", "node3-vip"));
    assertContains(descriptor("racdb2"), vips("node1-vip", "node2-vip", "node3-vip"));
    // endsWith checks that starting the new console was the last command run.
    assertTrue(Emca.read(home.resolve("commands.log")).endsWith("emctl start dbconsole ORACLE_SID=racdb3\n"));

    // In central mode, with no central agent configured for the database, there is none to register with.
    r = emca(cluster3, "-m", "-n", "node3", "-DB_NAME", "racdb", "-SID", "racdb3", "-CENTRAL_AGT_HOME", dir.toString());
    assertEquals(0, r.exit, r.toString());
  }

  @Test
  void removeANode() throws Exception
  {
    configure();
    // -e with the node, database and SID removes the racdb2 instance only. Its console stop must
    // be the last command logged.
    Emca.Result r = emca(CLUSTER, "-e", "node2", "-DB_NAME", "racdb", "-SID", "racdb2");
    assertEquals(0, r.exit, r.toString());
    assertTrue(Emca.read(home.resolve("commands.log")).endsWith("emctl stop dbconsole ORACLE_SID=racdb2\n"));
    assertFalse(Files.exists(home.resolve(host + "_racdb2")));
    assertFalse(Files.exists(home.resolve("oc4j/j2ee/OC4J_DBConsole_" + host + "_racdb2")));
    // Only node1's VIP is left in the remaining instance's descriptor.
    assertContains(descriptor("racdb1"), vips("node1-vip"));
  }

  @Test
  void removeTheDatabase() throws Exception
  {
    configure();
    // -c with -x and the database name removes every instance of the database.
    Emca.Result r = emca(CLUSTER, "-c", "-x", "racdb");
    assertEquals(0, r.exit, r.toString());
    for (String sid : new String[] {"racdb1", "racdb2"})
    {
      assertFalse(Files.exists(home.resolve(host + "_" + sid)));
      assertFalse(Files.exists(home.resolve("oc4j/j2ee/OC4J_DBConsole_" + host + "_" + sid)));
    }
    assertFalse(Emca.read(home.resolve("install/portlist.ini")).contains("(racdb)"));
  }

  @Test
  void aDatabaseTheClusterDoesNotKnow() throws Exception
  {
    // No configure first. nosuchdb appears nowhere in cluster.properties, so the run fails with
    // exit status 1 and the no-nodes message.
    Emca.Result r = emca(CLUSTER, "-c", "-s", "-DB_NAME", "nosuchdb", "-CLUSTER_NAME", "crs", "-SERVICE_NAME", "s",
                         "-PORT", "1521", "-DBSNMP_PWD", "d", "-SYSMAN_PWD", "s", "-SYS_PWD", "x");
    assertEquals(1, r.exit, r.toString());
    assertContains(r.err, "No RAC nodes are found when configuring for RAC database");
  }
}
