/*
 * Runs the assistant as users do, in a child JVM per run on a fresh copy of the home. It checks
 * what a single-instance configuration leaves: the SQL session log, portlist.ini, the host_orcl
 * state directory, the OC4J console configuration and commands.log. Silent runs take their
 * parameters from emca.params or the command line. Interactive runs go through Emca.interact,
 * which answers each prompt only after it appears. PARAMS and assertContains are also imported by
 * the package's other test classes.
 */
package oracle.sysman.emcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** Configuring a single-instance database, removing it, and the checks that stop a run. */
class SingleInstanceTest
{
  /**
   * Absolute path to the single-instance parameter file passed with -f.
   */
  static final String PARAMS = Path.of("stubs", "emca.params").toAbsolutePath().toString();

  @TempDir
  Path dir;

  /**
   * The failure message holds the missing part and the whole text, so a mismatch shows what was
   * produced instead.
   */
  static void assertContains(String text, String part)
  {
    assertTrue(text.contains(part), "'" + part + "' not in:\n" + text);
  }

  @Test
  void silentConfigurationAndSecondRun() throws Exception
  {
    Path home = Emca.freshHome(dir);
    String host = Emca.host();
    Emca.Result r = Emca.emca(home, "-s", "-f", PARAMS);
    assertEquals(0, r.exit, r.toString());
    assertContains(r.out, "Enterprise Manager configuration is completed successfully");

    String session = Emca.read(home.resolve("dbs/sqlengine_orcl.log"));
    // The repository creation script runs as SYS with the home, SYSMAN, the SYSMAN password from
    // the params file and TEMP as arguments.
    assertContains(session, "[SYS as SYSDBA] @" + home + "/sysman/admin/emdrep/sql/emreposcre.sql "
                   + home + " SYSMAN sysman_pwd TEMP");
    assertContains(session, "alter user dbsnmp identified by \"dbsnmp_pwd\" account unlock");
    assertContains(session, "sysman.mgmt_view_priv.get_view_user_creds");
    assertContains(session, "[SYSMAN] @" + home + "/sysman/admin/emdrep/sql/emreposoutofbox.sql " + home + " SYSMAN");
    assertContains(Emca.read(home.resolve("install/portlist.ini")),
                   "Enterprise Manager Console HTTP Port (orcl) = 5500\nEnterprise Manager Agent Port (orcl) = 1830");

    Path state = home.resolve(host + "_orcl");
    assertContains(Emca.read(state.resolve("sysman/config/emd.properties")),
                   "REPOSITORY_URL=http://" + host + ":5500/em/upload");
    // The connect descriptor in emoms.properties has each = escaped with a backslash and ends with
    // the SID form of CONNECT_DATA.
    assertContains(Emca.read(state.resolve("sysman/config/emoms.properties")),
                   "(HOST\\=" + host + ")(PORT\\=1521)))(CONNECT_DATA\\=(SID\\=orcl)))");
    String targets = Emca.read(state.resolve("sysman/emd/targets.xml"));
    assertContains(targets, "NAME=\"" + host + "\" TYPE=\"host\"");
    assertContains(targets, "NAME=\"orcl\" TYPE=\"oracle_database\"");
    // The DBSNMP password is written encrypted, and its plain text must not appear.
    assertContains(targets, "<Property ENCRYPTED=\"TRUE\" NAME=\"password\"");
    assertFalse(targets.contains("dbsnmp_pwd"), targets);
    assertContains(targets, "NAME=\"LISTENER_" + host + "\" TYPE=\"oracle_listener\"");

    Path config = home.resolve("oc4j/j2ee/OC4J_DBConsole_" + host + "_orcl/config");
    // JMS, RMI and HTTP ports 5540, 5520 and 5500 are written into the console's own configuration
    // files.
    assertContains(Emca.read(config.resolve("jms.xml")), "<jms-server port=\"5540\">");
    assertContains(Emca.read(config.resolve("rmi.xml")), "<rmi-server port=\"5520\">");
    assertContains(Emca.read(config.resolve("http-web-site.xml")), "port=\"5500\"");
    assertContains(Emca.read(config.resolve("server.xml")), "localhostIsAdmin=\"true\"");
    assertContains(Emca.read(home.resolve("commands.log")), "emctl start dbconsole ORACLE_SID=orcl");
    assertContains(Emca.read(home.resolve("install/readme.txt")), "http://" + host + ":5500/em");
    // The console URL is reported on the error stream, not standard output.
    assertContains(r.err, "The Enterprise Manager URL is http://" + host + ":5500/em");

    // A second run stops the console first and keeps the ports.
    r = Emca.emca(home, "-s", "-f", PARAMS);
    assertEquals(0, r.exit, r.toString());
    // The stop follows directly after the first run's start, because commands.log keeps growing
    // across runs on the same home.
    assertContains(Emca.read(home.resolve("commands.log")),
                   "emctl start dbconsole ORACLE_SID=orcl\nemctl stop dbconsole ORACLE_SID=orcl\n");
    assertContains(Emca.read(config.resolve("http-web-site.xml")), "port=\"5500\"");
    assertContains(Emca.read(config.resolve("jms.xml")), "<jms-server port=\"5540\">");
  }

  @Test
  void parametersOnTheCommandLine() throws Exception
  {
    Path home = Emca.freshHome(dir);
    // No -f: every required parameter comes as an option, and -SERVICE_NAME makes the descriptor
    // use SERVICE_NAME in place of SID.
    Emca.Result r = Emca.emca(home, "-s", "-SID", "orcl", "-PORT", "1521", "-DBSNMP_PWD", "d",
                              "-SYSMAN_PWD", "s", "-SYS_PWD", "x", "-SERVICE_NAME", "orcl.example.com");
    assertEquals(0, r.exit, r.toString());
    assertContains(Emca.read(home.resolve(Emca.host() + "_orcl/sysman/config/emoms.properties")),
                   "(CONNECT_DATA\\=(SERVICE_NAME\\=orcl.example.com)))");
    assertContains(Emca.read(home.resolve("dbs/sqlengine_orcl.log")), "alter user dbsnmp identified by \"d\" account unlock");
  }

  @Test
  void skipRepositoryUnlocksSysman() throws Exception
  {
    Path home = Emca.freshHome(dir);
    // With -r the repository creation script is not run, and SYSMAN is unlocked with its password.
    Emca.Result r = Emca.emca(home, "-s", "-r", "-f", PARAMS);
    assertEquals(0, r.exit, r.toString());
    String session = Emca.read(home.resolve("dbs/sqlengine_orcl.log"));
    assertFalse(session.contains("emreposcre.sql"), session);
    assertContains(session, "alter user sysman identified by \"sysman_pwd\" account unlock");
  }

  @Test
  void removeDatabase() throws Exception
  {
    Path home = Emca.freshHome(dir);
    assertEquals(0, Emca.emca(home, "-s", "-f", PARAMS).exit);
    Emca.Result r = Emca.emca(home, "-x", "orcl");
    assertEquals(0, r.exit, r.toString());
    assertContains(Emca.read(home.resolve("commands.log")), "emctl stop dbconsole ORACLE_SID=orcl");
    assertFalse(Files.exists(home.resolve(Emca.host() + "_orcl")));
    assertFalse(Files.exists(home.resolve("oc4j/j2ee/OC4J_DBConsole_" + Emca.host() + "_orcl")));
    assertFalse(Emca.read(home.resolve("install/portlist.ini")).contains("(orcl)"));
  }

  @Test
  void interactiveConfigurationAndReconfiguration() throws Exception
  {
    Path home = Emca.freshHome(dir);
    // Prompt and answer pairs in the order the assistant asks. An empty answer sends just a
    // newline, and each prompt must appear within the time Emca.interact allows.
    String[][] dialog = {
        {"Listener port number: ", "1521"}, {"Database SID: ", "orcl"}, {"Service name: ", ""},
        {"Email address for notification: ", "dba@example.com"}, {"Email gateway for notification: ", ""},
        {"Password for dbsnmp: ", "d"}, {"Password for sysman: ", "s"}, {"Password for sys: ", "x"},
        {"Do you wish to continue? [yes/no]: ", "yes"}};
    Emca.Result r = Emca.interact(home, dialog);
    assertEquals(0, r.exit, r.toString());
    // The summary pads each label with dots before its value, and the text must match exactly.
    assertContains(r.out, "Database SID ................ orcl");
    assertContains(r.out, "Email address for notification ............... dba@example.com");
    assertContains(r.out, "Enterprise Manager configuration is completed successfully");
    assertContains(Emca.read(home.resolve(Emca.host() + "_orcl/sysman/config/emd.properties")),
                   "emd_email_address=dba@example.com");

    // The reconfiguration dialog is the first one plus two steps. Since interact searches only
    // past the previous prompt, the reconfigure question must come after the continue prompt, and
    // the Enter prompt after that.
    String[][] again = new String[dialog.length + 2][];
    System.arraycopy(dialog, 0, again, 0, dialog.length);
    again[dialog.length] = new String[] {"re-configure DBConsole for the specified database? [yes/no]: ", "yes"};
    again[dialog.length + 1] = new String[] {"press <Enter>", ""};
    r = Emca.interact(home, again);
    assertEquals(0, r.exit, r.toString());
    assertContains(r.out, "DBConsole is already configured for the database orcl");
    assertContains(Emca.read(home.resolve("commands.log")), "emctl stop dbconsole ORACLE_SID=orcl");

    // An EM home given on the command line is kept.
    String[][] declined = dialog.clone();
    // clone copies the array of pairs, so replacing the last pair leaves dialog unchanged.
    // Declining still exits 0, and the summary shows the -EM_HOME value.
    declined[dialog.length - 1] = new String[] {"Do you wish to continue? [yes/no]: ", "no"};
    r = Emca.interact(home, declined, "-EM_HOME", dir.resolve("em_home").toString());
    assertEquals(0, r.exit, r.toString());
    assertContains(r.out, "Enterprise Manager ORACLE_HOME ................ " + dir.resolve("em_home"));
  }

  @Test
  @Timeout(300)
  void runsThatStop() throws Exception
  {
    Path home = Emca.freshHome(dir);
    // Input that ends at a prompt or at a password is an error.
    Emca.Result r = Emca.emca(home);
    assertEquals(1, r.exit, r.toString());
    assertContains(r.err, "Error reading input");
    // With -f but without -s, the passwords are still asked for, and the closed input makes
    // reading them fail.
    r = Emca.emca(home, "-f", PARAMS);
    assertEquals(1, r.exit, r.toString());
    assertContains(r.err, "Error reading in password");

    // Silent mode with DBSNMP_PWD left out fails and names the missing parameter.
    r = Emca.emca(home, "-s", "-SID", "orcl", "-PORT", "1521", "-SYSMAN_PWD", "s");
    assertEquals(1, r.exit, r.toString());
    assertContains(r.err, "Value for the parameter DBSNMP_PWD is not set");

    Path data = home.resolve("dbs/sqlengine_orcl.dat");
    // Setting job_queue_processes to 0 fails the database check, and no state directory is created
    // for orcl.
    Files.writeString(data, Files.readString(data).replace("job_queue_processes value=10", "job_queue_processes value=0"));
    r = Emca.emca(home, "-s", "-f", PARAMS);
    assertEquals(1, r.exit, r.toString());
    assertContains(r.err, "'job_queue_processes' must be greater than or equal to 1.");
    assertFalse(Files.exists(home.resolve(Emca.host() + "_orcl")));

    // An empty directory lacks bin and is rejected as ORACLE_HOME. This message goes to standard
    // output, not the error stream.
    Path noBin = Files.createDirectories(dir.resolve("no_bin"));
    r = Emca.emca(noBin, "-s", "-f", PARAMS);
    assertEquals(1, r.exit, r.toString());
    assertContains(r.out, "Invalid ORACLE_HOME");
  }
}
