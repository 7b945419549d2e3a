/*
 * Runs the assistant in a child JVM on a fresh copied home for each single-instance option, then
 * checks the SQL it logged, the commands it ran and the files it wrote or left out. setRow edits
 * rows such as job_queue_processes and db_recovery_file_dest in dbs/sqlengine_orcl.dat before a
 * run. This steers the database checks the assistant makes.
 */
package oracle.sysman.emcp;

import static oracle.sysman.emcp.SingleInstanceTest.PARAMS;
import static oracle.sysman.emcp.SingleInstanceTest.assertContains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The options that change a single-instance configuration: -b, -a, -m, -d. */
class OptionsTest
{
  /**
   * Silent -b arguments shared by both backup tests. The host password contains a single quote,
   * and the backup time is hour 2, minute 30.
   */
  static final String[] BACKUP = {"-s", "-b", "-f", PARAMS, "-HOST_USER", "oracle", "-HOST_USER_PWD", "host'pw",
                                  "-BACKUP_HOUR", "2", "-BACKUP_MINUTE", "30", "-ARCHIVE_LOG", "yes"};

  @TempDir
  Path dir;

  /**
   * String.replace changes every match of from and changes nothing when from is absent. A wrong
   * from therefore leaves the row unchanged, and the test then fails on its assertions rather than
   * here.
   */
  static void setRow(Path home, String from, String to) throws Exception
  {
    Path data = home.resolve("dbs/sqlengine_orcl.dat");
    Files.writeString(data, Files.readString(data).replace(from, to));
  }

  @Test
  void automaticBackup() throws Exception
  {
    Path home = Emca.freshHome(dir);
    String host = Emca.host();
    Emca.Result r = Emca.emca(home, BACKUP);
    assertEquals(0, r.exit, r.toString());
    // The upload command comes directly after the console start.
    assertContains(Emca.read(home.resolve("commands.log")),
                   "emctl start dbconsole ORACLE_SID=orcl\nemctl upload ORACLE_SID=orcl\n");
    // The quote in host'pw appears doubled as 'host''pw' inside the SQL string literal.
    // BACKUP_HOUR 2 and BACKUP_MINUTE 30 appear as the numbers near the end of the call.
    assertContains(Emca.read(home.resolve("dbs/sqlengine_orcl.log")),
                   "[SYSMAN] execute MGMT_REC.submit_out_of_box_backup('oracle','host''pw','SYSMAN','sysman_pwd','NORMAL',"
                   + "'(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=" + host + ")(PORT=1521)))"
                   + "(CONNECT_DATA=(SID=orcl)(SERVER=DEDICATED)))','orcl','oracle_database','SuggestedBackup_" + host
                   + "','Automatic backup for " + host + "',2,30,'NO');");
  }

  @Test
  void automaticBackupNeedsTheRecoveryArea() throws Exception
  {
    Path home = Emca.freshHome(dir);
    // Points the recovery area at a directory that was never created, so the -b run must stop with
    // exit 1.
    setRow(home, "db_recovery_file_dest value=+FRA", "db_recovery_file_dest value=" + dir.resolve("missing"));
    Emca.Result r = Emca.emca(home, BACKUP);
    assertEquals(1, r.exit, r.toString());
    assertContains(r.err, "'db_recovery_file_dest' does not exist.");

    // Same home and arguments, now pointing at the existing temp directory. The run succeeds, so
    // the missing directory was the only cause of the failure.
    setRow(home, "db_recovery_file_dest value=" + dir.resolve("missing"), "db_recovery_file_dest value=" + dir);
    assertEquals(0, Emca.emca(home, BACKUP).exit);
  }

  @Test
  void asm() throws Exception
  {
    Path home = Emca.freshHome(dir);
    // -a with the ASM home, SID, port and password passed as options.
    Emca.Result r = Emca.emca(home, "-s", "-a", "-f", PARAMS, "-ASM_OH", "/u01/asm", "-ASM_SID", "+ASM1",
                              "-ASM_PORT", "1522", "-ASM_USER_PWD", "asmpw");
    assertEquals(0, r.exit, r.toString());
    String targets = Emca.read(home.resolve(Emca.host() + "_orcl/sysman/emd/targets.xml"));
    assertContains(targets, "<Target DISPLAY_NAME=\"+ASM1\" NAME=\"+ASM1\" TYPE=\"osm_instance\">");
    assertContains(targets, "<Property NAME=\"OracleHome\" VALUE=\"/u01/asm\"/>");
    assertContains(targets, "<Property NAME=\"UserName\" VALUE=\"SYS\"/>");
    assertContains(targets, "<Property NAME=\"Role\" VALUE=\"SYSDBA\"/>");
    assertContains(targets, "<Property NAME=\"Port\" VALUE=\"1522\"/>");
    // The ASM password is stored encrypted, and its plain text must appear nowhere in targets.xml.
    assertContains(targets, "<Property ENCRYPTED=\"TRUE\" NAME=\"password\"");
    assertFalse(targets.contains("asmpw"), targets);
  }

  @Test
  void centralManagementAndItsRemoval() throws Exception
  {
    Path home = Emca.freshHome(dir);
    // A directory that exists is given as the central agent home. The agent commands below must
    // name this path.
    Path agent = Files.createDirectories(dir.resolve("agent"));
    Emca.Result r = Emca.emca(home, "-s", "-m", "-f", PARAMS, "-CENTRAL_AGT_HOME", agent.toString());
    assertEquals(0, r.exit, r.toString());
    // Matched literally, exactly as the program prints it.
    assertContains(r.err, "Central console configuration completed successully");
    assertContains(Emca.read(home.resolve("commands.log")),
                   "emctl config agent addcentralagent " + agent + " " + home + " ORACLE_SID=orcl");
    // Central mode unlocks no accounts, creates no local console directory and records no console
    // port.
    assertFalse(Emca.read(home.resolve("dbs/sqlengine_orcl.log")).contains("account unlock"));
    assertFalse(Files.exists(home.resolve("oc4j/j2ee/OC4J_DBConsole_" + Emca.host() + "_orcl")));
    assertFalse(Emca.read(home.resolve("install/portlist.ini")).contains("(orcl)"));

    // Plain -x without -m still runs removecentralagent with the same agent home and removes the
    // state directory.
    r = Emca.emca(home, "-x", "orcl");
    assertEquals(0, r.exit, r.toString());
    assertContains(Emca.read(home.resolve("commands.log")),
                   "emctl config agent removecentralagent " + agent + " " + home + " ORACLE_SID=orcl");
    assertFalse(Files.exists(home.resolve(Emca.host() + "_orcl")));
  }

  @Test
  void developmentView() throws Exception
  {
    Path home = Emca.freshHome(dir);
    // No database check: a database that fails it is still configured.
    setRow(home, "job_queue_processes value=10", "job_queue_processes value=0");
    // -f without -s fails for want of a password in runsThatStop, yet -d with -f completes without
    // any input.
    Emca.Result r = Emca.emca(home, "-d", "-f", PARAMS);
    assertEquals(0, r.exit, r.toString());
    String session = Emca.read(home.resolve("dbs/sqlengine_orcl.log"));
    // The development view unlocks no accounts, skips the out-of-box script and runs no emctl
    // command. It still writes the targets and the console configuration with JMS port 5540.
    assertFalse(session.contains("account unlock"), session);
    assertFalse(session.contains("emreposoutofbox.sql"), session);
    assertFalse(Emca.read(home.resolve("commands.log")).contains("emctl"));
    assertContains(Emca.read(home.resolve(Emca.host() + "_orcl/sysman/emd/targets.xml")), "TYPE=\"oracle_database\"");
    assertContains(Emca.read(home.resolve("oc4j/j2ee/OC4J_DBConsole_" + Emca.host() + "_orcl/config/jms.xml")),
                   "port=\"5540\"");
  }
}
