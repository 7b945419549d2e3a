package oracle.sysman.emcp.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.EMCALogManager;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Tracks ports known to be taken, from the services file at construction and from every port this
 * object has handed out or probed, so one instance never returns the same port twice.
 */
public class PortQuery
{

  private static final String UNIX_SERVICES_FILE = "/etc/services";

  private static final String WINDOWS_SERVICES_FILE = new StringBuffer().append(
    File.separator).append("drivers").append(File.separator).append("etc").
    append(File.separator).append("Services").toString();

  private static final String WINDOWS_SYSTEM_32 = "system32";

  /**
   * Used as an inclusive upper bound on endrange: the highest real port.
   */
  private static final int MAX_PORT = 65535;

  private static Logger m_logger = EMCALogManager.getLogger();

  // Port numbers (as strings) that are known to be in use.
  private Vector usedPorts = null;

  /**
   * Returns the lowest value port in the range of ports [beginrange,
   * endrange] that is unassigned.
   * 
   * @param beginrange
   *          - beginning of port range
   * @param endrange
   *          - end of port range
   * @return The lowest, unassigned port in the range of ports.
   */
  public String getFreePort(int beginrange, int endrange)
  {
    // check input
    if (beginrange < 0 || endrange > PortQuery.MAX_PORT
      || beginrange > endrange)
    {
      // An empty string, not null, signals both bad input and no free port, so callers must check
      // for it.
      return "";
    }

    // iterate over all ports until find a port not in use
    for (int i = beginrange; i <= endrange; i++)
    {
      // Ports listed in the services file or already handed out are skipped without a socket
      // probe.
      if (this.usedPorts.contains(Integer.toString(i)))
      {
        continue;
      }

      if (isPortFree(i))
      {
        // The returned port is recorded so the next call on this instance moves past it, even
        // though nothing binds it yet.
        this.markPortUsed(Integer.toString(i));
        return Integer.toString(i);
      }
      else
      {
        // A port that failed the probe is remembered so later calls do not probe it again.
        this.markPortUsed(Integer.toString(i));
      }
    }// end for beginrange - endrange

    return "";
  }

  public boolean findUsedPortsFromFile(String file, String separator)
  {
    // get used ports from a file
    String line = null;
    String port = null;

    BufferedReader br = null;
    FileReader fr = null;

    int index = 0;

    try
    {
      fr = new FileReader(file);
      br = new BufferedReader(fr);

      while ((line = br.readLine()) != null)
      {
        // Only the text after the last separator is taken, so with separator "=" the line
        // "HTTP_PORT=1830" yields "1830".
        index = line.lastIndexOf(separator);
        if (index != -1)
        {
          port = line.substring(index + 1);
          port = port.trim();
          if (!this.markPortUsed(port))
          {
            // Parsing stops at the first matching line whose tail is not an integer; ports marked
            // before it stay marked.
            return false;
          }
        }
      }// end while

    }// end try
    catch (Exception e)
    {
      m_logger.log(Level.CONFIG,
        new StringBuffer().append("Could not find or correctly parse file ")
          .append(file).append(" with separator ").append(separator)
          .toString());
      return false;
    }// end catch
    finally
    {
      try
      {
        if (br != null)
        {
          br.close();
        }
      }
      catch (Exception e)
      {
      }
      try
      {
        if (fr != null)
        {
          fr.close();
        }
      }
      catch (Exception e)
      {
      }
    }// end finally

    return true;
  }

  public boolean markPortUsed(String port)
  {
    // mark that a port is occupied
    if (port == null || port.length() == 0)
    {
      return false;
    }
    // Accepts anything Integer.parseInt accepts, so negative numbers and values above the port
    // range are stored too.
    if (!this.isANumber(port))
    {
      return false;
    }

    // Ports are kept as strings, so "080" and "80" count as different entries.
    if (!this.usedPorts.contains(port))
    {
      this.usedPorts.addElement(port);
    }
    return true;
  }

  public static String findUsedPortsFromXML(String file, String tag,
    String attribute)
  {
    FileReader fr = null;
    NodeList nl = null;
    NamedNodeMap nnmap = null;

    String port = null;

    // get used ports from XML file
    try
    {
      DOMParser parser = new DOMParser();
      parser.setValidationMode(0);
      // Marks the document standalone so the parser does not go looking for an external DTD.
      parser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);

      fr = new FileReader(file);
      parser.parse(fr);

      XMLDocument doc = parser.getDocument();

      // The tag is placed in an XPath "//" expression and matches at any depth, so it must be a
      // valid XPath name.
      nl = doc.selectNodes(new StringBuffer().append("//").append(tag)
        .toString());

      for (int i = 0; i < nl.getLength(); i++)
      {
        Node n = nl.item(i);

        nnmap = n.getAttributes();
        if (nnmap != null)
        {
          if (nnmap.getNamedItem(attribute) != null)
          {
            port = nnmap.getNamedItem(attribute).getNodeValue().trim();
            if (PortQuery.isANumber(port))
            {
              // Returns only the first numeric attribute value in document order; it does not mark
              // anything used on this instance.
              return port;
            }
          }
        }// end if nnmap != null
      }// end for i
      // Null means no matching element had a numeric attribute; it is also returned when reading
      // or parsing fails.
      return null;
    }// end try catch
    catch (Exception e)
    {
      m_logger.log(Level.CONFIG,
        new StringBuffer().append("Could not find or correctly parse file ")
          .append(file).append(" in searching for tag ").append(tag).append(
            " with attribute ").append(attribute).toString(), e);
      return null;
    }
    finally
    {
      try
      {
        if (fr != null)
        {
          fr.close();
        }
      }
      catch (Exception e)
      {
      }
    }// end finally
  }

  public static boolean isANumber(String s)
  {
    try
    {
      Integer.parseInt(s);
      return true;
    }// end try
    catch (Exception NumberFormatException)
    {
      m_logger.log(Level.CONFIG,
        new StringBuffer().append("String ").append(s).append("is not a number")
          .toString());
      return false;
    }

  }

  public void printUsedPorts()
  {
    for (int i = 0; i < this.usedPorts.size(); i++)
    {
      System.out.println(this.usedPorts.elementAt(i));
    }
  }

  // Default Constructor
  public PortQuery()
  {
    // collect the ports currently listed as used
    this.usedPorts = new Vector();
    // Runs during construction, so every new instance reads the services file again.
    this.findUsedPorts();
  }

  private void findUsedPorts()
  {
    boolean isUnix = true;
    String windowsRoot = "";

    // 912 is the Windows platform id
    if (Platform.getCurPlatform() == 912)
    {
      isUnix = false;
    }

    if (!isUnix)
    {
      // The Windows path is built from the WINDIR environment value plus system32 and the drivers
      // path.
      windowsRoot = new StringBuffer().append(
        OsUtilsBase.getOsUtils().getEnvironmentValue("WINDIR")).append(
        File.separator).append(PortQuery.WINDOWS_SYSTEM_32).toString();
    }

    File serviceFile = null;

    m_logger.log(Level.INFO, "Searching services file for used port");

    BufferedReader br = null;
    FileReader fr = null;
    try
    {
      // mark the ports in the services file as used
      if (isUnix)
      {
        serviceFile = new File(PortQuery.UNIX_SERVICES_FILE);
      }// end if isUnix
      else
      {
        serviceFile = new File(new StringBuffer().append(windowsRoot).append(
          File.separator).append(PortQuery.WINDOWS_SERVICES_FILE).toString());
      }// end else isUnix

      // A missing or unreadable services file leaves the used list empty rather than failing.
      if (!(serviceFile.exists() && serviceFile.canRead()))
      {
        return;
      }
      fr = new FileReader(serviceFile);
      br = new BufferedReader(fr);
      // parse file with StreamTokenizer,
      // skipping # comments and only looking at number tokens
      StreamTokenizer st = new StreamTokenizer(br);
      st.commentChar('#');
      // Every numeric token counts, so a service entry "telnet 23/tcp" marks 23; a number
      // appearing in an alias name would be marked as well.
      st.parseNumbers();

      // loop through all of the tokens in the services file to
      // look for TT_NUMBER (-2) tokens
      while ((StreamTokenizer.TT_EOF != st.nextToken()))
      {

        // check for tokens equal to TT_NUMBER
        if (StreamTokenizer.TT_NUMBER == st.ttype)
        {
          // There may be multiple entries for a single port
          // (e.g. <-- shows two entries)
          // telnet 23/tcp
          // telnet 23/udp <----

          Double d = new Double(st.nval);
          // A fractional token is cut to its integer part, so 1.5 becomes "1".
          String s = Integer.toString(d.intValue());

          this.markPortUsed(s);
        }
      }// end while
      br.close();
    }// end try
    catch (Exception e)
    {
      m_logger.log(Level.CONFIG, "Services file could not be found");
      // DO NOT do anything--if file doesn't exist it doesn't exist
    }// end catch
    finally
    {
      try
      {
        if (br != null)
        {
          br.close();
        }
      }
      catch (Exception e)
      {
      }
      try
      {
        if (fr != null)
        {
          fr.close();
        }
      }
      catch (Exception e)
      {
      }
    }// end finally

  }

  protected boolean isPortFree(int port)
  {
    ServerSocket s = null;

    InetAddress allHostInetAddresses[] = null;
    InetAddress localInetAddress = null;
    try
    {
      // Host Name / Virtual Host Name
      localInetAddress = InetAddress.getLocalHost();
      // The host name is looked up again so that every address it resolves to is probed, including
      // virtual ones.
      String hostName = localInetAddress.getHostName();
      // Physical & Virtual IP Addresses
      allHostInetAddresses = InetAddress.getAllByName(hostName);

      // IPv4 loopback address
      String ipv4_loopback = "127.0.0.1";
      localInetAddress = InetAddress.getByName(ipv4_loopback);
    }
    catch (UnknownHostException uhe)
    {
      m_logger.log(Level.CONFIG, "Cannot determine IP address");
    }

    /* Test Physical & Virtual Hosts */
    try
    {
      if (allHostInetAddresses != null)
      {
        for (int i = 0; i < allHostInetAddresses.length; i++)
        {
          // The port counts as free only if it can be bound on every host address, then on
          // loopback, then on the wildcard; the first failure ends the check.
          s = new ServerSocket(port, 0, allHostInetAddresses[i]);
          s.close();
          s = null;
        }
      }
      /* Test Loopback */
      if (localInetAddress != null)
      {
        s = new ServerSocket(port, 0, localInetAddress);
        s.close();
        s = null;
      }
      /* Test Wildcard */
      s = new ServerSocket(port);
      s.close();
      s = null;
    }
    catch (IOException ioe)
    {
      // Any bind failure makes the port count as used, whatever the reason.
      return false;
    }
    return true;
  }
}
