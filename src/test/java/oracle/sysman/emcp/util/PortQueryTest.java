/*
 * Checks reading a port attribute from an XML file with PortQuery, and the empty result for a
 * free-port range beyond the valid ports.
 */
package oracle.sysman.emcp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PortQueryTest
{
  @Test
  void readsThePortOfATag(@TempDir Path dir) throws Exception
  {
    Path xml = dir.resolve("rmi.xml");
    // The DOCTYPE names a DTD under the reserved .invalid domain, which cannot be fetched, yet the
    // port must still be read.
    Files.writeString(xml, "<?xml version=\"1.0\"?>\n"
        + "<!DOCTYPE rmi-server PUBLIC \"-//Example//DTD RMI//EN\" \"http://nowhere.invalid/rmi.dtd\">\n"
        + "<rmi-server port=\"5520\"><log><file path=\"rmi.log\"/></log></rmi-server>\n");
    assertEquals("5520", PortQuery.findUsedPortsFromXML(xml.toString(), "rmi-server", "port"));
  }

  @Test
  void aRangeBeyondTheLastPortHasNoFreePort()
  {
    // 65536 is one above the largest TCP port, so the range holds no usable port and an empty
    // string comes back.
    assertEquals("", new PortQuery().getFreePort(65536, 65536));
  }
}
