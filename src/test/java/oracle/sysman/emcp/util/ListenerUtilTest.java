/*
 * Checks ListenerUtil.getListenerTarget against listener.ora files written into a temp directory.
 * It must pick the listener whose TCP address has the given port and report its name, machine,
 * port and target name. The shared text has three listeners, one split over lines and one without
 * HOST, with a SID_LIST entry among them.
 */
package oracle.sysman.emcp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.sysman.emcp.exception.EMConfigException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListenerUtilTest
{
  /**
   * LISTENER2's PORT sits on the line after its HOST, and LISTENER3's address has no HOST, so one
   * file covers both cases.
   */
  static final String LISTENER_ORA =
      "# three listeners, the one on 1522 second\n"
      + "LISTENER =\n"
      + "  (DESCRIPTION_LIST =\n"
      + "    (DESCRIPTION =\n"
      + "      (ADDRESS_LIST =\n"
      + "        (ADDRESS = (PROTOCOL = TCP)(HOST = dbhost1)(PORT = 1521))\n"
      + "      )))\n"
      + "SID_LIST_LISTENER2 = (SID_LIST = (SID_DESC = (SID_NAME = orcl)(ORACLE_HOME = /u01/db)))\n"
      + "LISTENER2 = (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = dbhost2)\n"
      + "    (PORT = 1522)))\n"
      + "LISTENER3 = (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(PORT = 1523)))\n";

  @Test
  void findsTheListenerOnThePort(@TempDir Path dir) throws Exception
  {
    Files.writeString(dir.resolve("listener.ora"), LISTENER_ORA);
    ListenerUtil.ListenerTarget target =
        new ListenerUtil().getListenerTarget("1522", dir.toString(), "/u01/db", "myhost");
    assertEquals("LISTENER2", target.getListenerName());
    assertEquals("dbhost2", target.getMachineName());
    assertEquals("1522", target.getListenerPort());
    // The target name is the listener name, an underscore and the host name passed in, here
    // LISTENER2_myhost. The HOST from the file is not used for it.
    assertEquals("LISTENER2_myhost", target.getTargetName());
    // An address without HOST takes the given host name.
    target = new ListenerUtil().getListenerTarget("1523", dir.toString(), "/u01/db", "myhost");
    assertEquals("myhost", target.getMachineName());
  }

  @Test
  void noListenerOnThePortThrows(@TempDir Path dir) throws Exception
  {
    Files.writeString(dir.resolve("listener.ora"), LISTENER_ORA);
    // No address uses port 1600, and the call throws EMConfigException rather than returning a
    // value.
    assertThrows(EMConfigException.class,
        () -> new ListenerUtil().getListenerTarget("1600", dir.toString(), "/u01/db", "myhost"));
  }

  @Test
  void findsATcpAddressAfterAnIpcOne(@TempDir Path dir) throws Exception
  {
    // The IPC address comes first in the same DESCRIPTION, so the lookup must pass over it and
    // take the TCP address after it.
    Files.writeString(dir.resolve("listener.ora"), "LISTENER = (DESCRIPTION = (ADDRESS = (PROTOCOL = IPC)(KEY = EXTPROC1521))\n"
        + "    (ADDRESS = (PROTOCOL = TCP)(HOST = dbhost)(PORT = 1521)))\n");
    ListenerUtil.ListenerTarget target =
        new ListenerUtil().getListenerTarget("1521", dir.toString(), "/u01/db", "myhost");
    assertEquals("LISTENER", target.getListenerName());
    assertEquals("dbhost", target.getMachineName());
  }
}
