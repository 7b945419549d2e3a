/*
 * Calls EMConfig inside the test JVM instead of a child process. Parameters go in through
 * ParamsManager's static setters and stay set until clearState. The test configures with automatic
 * backup off and DBMS jobs on, checks the session log and the configured state, then clears the
 * state.
 */
package oracle.sysman.emcp;

import static oracle.sysman.emcp.SingleInstanceTest.assertContains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** EMConfig as another program uses it: options and parameters set in code, then perform(). */
class EMConfigApiTest
{
  @Test
  void configureWithTheDBMSJobsThroughTheAPI(@TempDir Path dir) throws Exception
  {
    Path home = Emca.freshHome(dir);
    EMConfig config = new EMConfig();
    // ParamsManager is used only through static calls, so these values are shared by the whole JVM
    // until clearState runs at the end.
    ParamsManager.setParam("ORACLE_HOME", home.toString());
    ParamsManager.setParam("SID", "orcl");
    ParamsManager.setParam("PORT", "1521");
    ParamsManager.setParam("DBSNMP_PWD", "d");
    ParamsManager.setParam("SYSMAN_PWD", "s");
    ParamsManager.setParam("SYS_PWD", "x");
    config.setAutomaticBackup(false);
    config.setStartDBMSJobs(true);
    config.perform();

    String session = Emca.read(home.resolve("dbs/sqlengine_orcl.log"));
    assertContains(session, "[SYSMAN] execute emd_maintenance.submit_em_dbms_jobs");
    // The accounts are unlocked only when the caller asks for it.
    assertFalse(session.contains("account unlock"), session);
    assertTrue(config.isEMConfigured("orcl"));
    // The URL is built from this host and console port 5500.
    assertEquals("http://" + Emca.host() + ":5500/em", EMConfig.getRepositoryURL("orcl"));

    config.clearState();
    assertNull(ParamsManager.getParam("SID"));
  }
}
