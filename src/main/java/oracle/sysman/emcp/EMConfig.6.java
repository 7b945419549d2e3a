package oracle.sysman.emcp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.emcp.util.PortQuery;

public class EMConfig implements IEMCAConstants
{
  private static Logger m_logger = EMCALogManager.getLogger();
  /**
   * Selects the per-node ClusterWindows path instead of acting on the local service only.
   */
  private boolean m_isClusterConfig = false;
  /**
   * Set when a node is being added; m_modifyNode and m_modifySID then name the node and SID whose
   * central agent registration is redone.
   */
  private boolean m_addNode = false;
  private String m_modifyNode = null;
  private String m_modifySID = null;


  /**
   * Helper method to start/stop/or delete an OEM service
   */
  boolean serviceCommand(int cmdType, String nodeList[], String sidList[])
  {
    OsUtilsWindows osw = (OsUtilsWindows) OsUtilsBase.getOsUtils();
    // Service names are OracleDBConsole followed by a SID, here the local one.
    String service = "OracleDBConsole" + getLocalSID();

    // The local service must exist even in cluster mode, where the services on the nodes are then
    // named from sidList.
    if (!osw.isServiceExists(service))
    {
      m_logger.log(Level.CONFIG, "Service does not exist");
      return false;
    }

    if(m_isClusterConfig)
    {
      ClusterWindows cw = null;
      String stopError = "Failed to stop service on node";
      String startError = "Failed to start service on node";
      String deleteError = "Failed to remove all associated service and registry entries from node";
      String errorMessage = "";

      try
      {
        // initialize the clusterWindows object
        cw = new ClusterWindows(4);
      }
      catch (ClusterException ce)
      {
        m_logger.log(Level.CONFIG, "Failed to initialize ClusterWindows");
        m_logger.log(Level.WARNING, ce.getLocalizedMessage());
        return false;
      }

      // sidList is indexed alongside nodeList and must be at least as long. cmdType 0 starts, 1
      // stops and 2 deletes the service and its registry keys.
      for (int i=0; i < nodeList.length; i++)
      {
        String serviceName = "OracleDBConsole" + sidList[i];
        // Because errorMessage carries over, the check below logs an earlier node's message again
        // after each later node.
        try
        {
          if(cmdType == 0)
          {
            // start the service on the node
            if (!cw.startServiceOnNode(serviceName, nodeList[i]))
              errorMessage = startError + " " + nodeList[i];
          }
          else if(cmdType == 1)
          {
            // stop the service on the node
            if (!cw.stopServiceOnNode(serviceName, nodeList[i]))
              errorMessage = stopError + " " + nodeList[i];
          }
          else if(cmdType == 2)
          {
            // call the ClusterWindows delete services and registry entries
            if (!cw.deleteServiceOnNode(serviceName, nodeList[i]))
              errorMessage = deleteError + " " + nodeList[i];

            // The results of the registry key deletes are not checked; only a ClusterException
            // from them marks the node as failed.
            cw.deleteRegKeyOnNode("HKEY_LOCAL_MACHINE", "SOFTWARE\\Oracle\\SYSMAN\\" +
              serviceName, nodeList[i]);

            // remove the associated parts in the Eventlog service area
            cw.deleteRegKeyOnNode("HKEY_LOCAL_MACHINE", "SYSTEM\\CurrentControlSet\\" +
            "Services\\Eventlog\\Application\\" + serviceName, nodeList[i]);
          }

          // print out any delayed error messages
          if(errorMessage.length() > 0)
            m_logger.log(Level.CONFIG, errorMessage);
        }
        catch (ClusterException ce)
        {
          if(cmdType == 0)
            errorMessage = startError + " " + nodeList[i];
          else if(cmdType == 1)
            errorMessage = stopError + " " + nodeList[i];
          else if(cmdType == 2)
            errorMessage = deleteError + " " + nodeList[i];
          m_logger.log(Level.CONFIG, errorMessage);
          m_logger.log(Level.WARNING, ce.getLocalizedMessage());
        }

      }
      // errorMessage is never cleared between nodes, so one failing node makes the whole call
      // return false. An empty nodeList or a cmdType outside 0 to 2 leaves it empty and returns
      // true.
      if(errorMessage == null || errorMessage.length() <= 0)
        return true;
      else
        return false;
    }
    else
    {
      if (cmdType == 0)
      {
        m_logger.log(Level.CONFIG, "Starting Windows service...");
        if(!osw.startService(service))
        {
          m_logger.log(Level.CONFIG, "Failed to start service");
          return false;
        }

        // Wait to ensure the service is fully started
        int waitTime = 10000; // milliseconds
        // 20 checks with a 10000 ms sleep after each give up after about 200 seconds; an
        // interrupted sleep is logged and still counts as one wait.
        int maxWaits = 20;
        int waitCount = 0;
        while(waitCount < maxWaits)
        {
          m_logger.log(Level.CONFIG, "Waiting for service '" + service + "' to fully start");
          if (osw.isServiceStarted(service))
            return true;

          waitCount++;

          try
          {
            // sleep for the amount of time
            Thread.sleep(waitTime);
          }
          catch (Exception e)
          {
            m_logger.log(Level.CONFIG, "Error while waiting for service to start");
            m_logger.log(Level.CONFIG, e.getMessage(), e);
          }
        }
        return false;
      }
      else if (cmdType == 1)
      {
        m_logger.log(Level.CONFIG, "Stopping Windows service...");
        if(!osw.stopService(service))
        {
          m_logger.log(Level.CONFIG, "Failed to stop service");
          return false;
        }

        // Wait to ensure the service is fully stopped
        int waitTime = 10000; // milliseconds
        // Same bound as for start: at most 20 waits of 10 seconds before reporting failure.
        int maxWaits = 20;
        int waitCount = 0;
        while(waitCount < maxWaits)
        {
          m_logger.log(Level.CONFIG, "Waiting for service '" + service + "' to fully stop");
          if (osw.isServiceStopped(service))
            return true;

          waitCount++;

          try
          {
            // sleep for the amount of time
            Thread.sleep(waitTime);
          }
          catch (Exception e)
          {
            m_logger.log(Level.CONFIG, "Error while waiting for service to stop");
            m_logger.log(Level.CONFIG, e.getMessage(), e);
          }
        }
        return false;
      }
      else if (cmdType == 2)
      {
        // Delete uses the local service name; nodeList and sidList are not used outside cluster
        // mode.
        return deleteLocalWindowsService(service);
      }
    }

    // shouldn't get here
    return false;
  }


  /**
   * Remove a Windows service and its associated Registry entries on a local host
   */
  boolean deleteLocalWindowsService(String serviceName)
  {
    String oracleHome = ParamsManager.getParam("EM_HOME");
    // remove the service
    String deleteSrvCmd[] =
    {
        "CMD", "/C",
        oracleHome + File.separator + IEMCAConstants.SERVICE_OPS,
        "delete", serviceName
    };
    // A failed service delete is only logged; the registry entries are still removed.
    if(!executeCommand(deleteSrvCmd))
      m_logger.log(Level.CONFIG, "Failed to delete service " + serviceName);

    // remove windows registry entries
    // Generate the Registry file to delete the service from the registry
    // Use a file with reg file extension
    String stateDir = getStateDir(oracleHome, EMConfig.getLocalHost(),
      getLocalSID());
    String result;
    FileWriter out = null;
    BufferedWriter bw = null;
    // The reg file is written into the state directory of the local host and SID and deleted after
    // the merge.
    String input = stateDir + File.separator + "emcp.reg";
    String errorMessage;

    errorMessage = "Failed to remove registry entries";

    try
    {
      out = new FileWriter(input);
      bw = new BufferedWriter(out);

      // The REGEDIT4 header and a blank line make this a file regedit accepts; a bracketed key
      // name prefixed with "-" deletes that key and its values.
      result = "REGEDIT4";
      bw.write(result, 0, result.length());
      bw.newLine();
      bw.newLine();

      // Remove the SYSMAN key of the service
      StringBuffer buf = new StringBuffer("[-");
      buf.append("HKEY_LOCAL_MACHINE").append("\\").
        append("SOFTWARE\\Oracle\\SYSMAN").append("\\").append(serviceName).
        append("]");
      bw.write(buf.toString(), 0, buf.length());
      bw.newLine();

      // remove the associated parts in the Eventlog service area
      buf = new StringBuffer("[-");
      buf.append("HKEY_LOCAL_MACHINE").append("\\").
        append("SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application").append("\\").
        append(serviceName).append("]");
      bw.write(buf.toString(), 0, buf.length());
      // The flush is required because the FileWriter is closed before the BufferedWriter below, so
      // anything still buffered would otherwise be lost. Any exception from either close is
      // ignored.
      bw.flush();
    }
    catch (Exception e)
    {
      m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_UPDATE",
        new String[] {input}));
      m_logger.log(Level.CONFIG, errorMessage);
      // Only a failure to write the reg file returns false, and it returns before the cleanup
      // below, so a partial emcp.reg can remain in the state directory.
      return false;
    }
    finally
    {
      try
      {
        if (out != null)
          out.close();
      }
      catch (Exception ex)
      {
      }

      try
      {
        if (bw != null)
          bw.close();
      }
      catch (Exception ex)
      {
      }
    }

    // Merge the reg file into the registry
    String regeditCmd[] =
    {
        "CMD", "/C",
        OsUtilsBase.getOsUtils().getEnvironmentValue("WINDIR") +
        File.separator + "regedit.exe",
        "/s", input
    };

    // regedit /s merges the file without prompting; a failure is only logged.
    if(!executeCommand(regeditCmd))
      m_logger.log(Level.CONFIG, errorMessage);

    // remove the generated file
    File tmp = new File(input);
    tmp.delete();
    // Returns true even when the service delete or the regedit merge failed; those are only
    // logged.
    return true;
  }


  /**
   * This method will setup windows services. In a cluster configuration it
   * creates a service for each of the nodes and sids in ParamsManager.
   */
  boolean createWindowsService()
  {
    String nodeList[] = null;
    String sidList[] = null;

    if (m_isClusterConfig)
    {
      nodeList = ParamsManager.getNodeList();
      sidList = ParamsManager.getSIDList();
      return createWindowsService(nodeList, sidList);
    }
    else
    {
      // Outside a cluster configuration no service is created here and the call reports success.
      return true;
    }
  }


  /**
   * This method will setup a windows service. It also writes the complete
   * registry for windows. It uses object of class ClusterWindows to set and
   * manage registry and services.
   */
  boolean createWindowsService(String[] nodeList, String[] sidList)
  {
    String oracleHome = ParamsManager.getParam("EM_HOME");
    String errorMessage = null;
    ClusterWindows cw;

    try
    {
      // initialize the clusterWindows object
      cw = new ClusterWindows(4);
    }
    catch (ClusterException ce)
    {
      m_logger.log(Level.CONFIG, "Failed to initialize ClusterWindows");
      m_logger.log(Level.WARNING, ce.getLocalizedMessage());
      return false;
    }

    for (int i=0; i<nodeList.length; i++)
    {
      String serviceName = "OracleDBConsole" + sidList[i];

      try
      {
        boolean result = cw.createServiceOnNode(serviceName,
          oracleHome + File.separator + IEMCAConstants.SERVICE_EXECUTABLE,
          2, nodeList[i]);

        // A failed create is logged but the dependency and registry steps are still attempted for
        // that node.
        if (!result)
        {
          errorMessage = "Error in creating service on node '" +
              nodeList[i] + "' with SID '" + sidList[i] + "'";
          m_logger.log(Level.CONFIG, errorMessage);
        }

        // set service dependency
        String dependentNodeList[] =
        {
          "OracleService" + sidList[i]
        };

        // The console service is made to depend on the database service of the same SID,
        // OracleService followed by the SID.
        cw.createServiceDepOnNode(serviceName, dependentNodeList, nodeList[i]);

        // Create the SYSMAN registry key of the service.
        cw.createRegKeyOnNode("HKEY_LOCAL_MACHINE", "SOFTWARE\\Oracle\\SYSMAN\\" + serviceName, nodeList[i]);
        String key = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Oracle\\SYSMAN\\" + serviceName ;
        // The state directory is computed per node from that node's host name, not the local host.
        String stateDir = EMConfig.getStateDir(oracleHome,
          EMConfig.getHostName(nodeList[i]), sidList[i]);

        // setup registry entries for the service
        cw.setRegValueOnNode(key, "EMDROOT", oracleHome, nodeList[i]);
        cw.setRegValueOnNode(key, "ORACLE_HOME",
          oracleHome, nodeList[i]);
        cw.setRegValueOnNode(key, "EMSTATE", stateDir, nodeList[i]);
        cw.setRegValueOnNode(key, "CONSOLE_CFG", "dbconsole", nodeList[i]);
        cw.setRegValueOnNode(key, "ORACLE_SID", sidList[i], nodeList[i]);
        cw.setRegValueOnNode(key, "TIMEOUT", "15", nodeList[i]);
        cw.setRegValueOnNode(key, "TRACE_LEVEL", "16", nodeList[i]);


        // set up the parameters for EventLog service
        cw.createRegKeyOnNode("HKEY_LOCAL_MACHINE",
          "SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\" + serviceName, nodeList[i]);
        key = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\" +
          serviceName;
        cw.setRegValueOnNode(key, "EventMessageFile",
          oracleHome + File.separator +
          IEMCAConstants.REG_DATA_EVENT_MSG_FILE, nodeList[i]);
        cw.setRegValueOnNode(key, "TypesSupported", new Integer(7), nodeList[i]);
      }
      catch (ClusterException ce)
      {
        // A ClusterException skips the remaining steps for this node only; the loop moves on to
        // the next node.
        m_logger.log(Level.CONFIG,
          "Failed to create all necessary service and registry entries");
        errorMessage = ce.getLocalizedMessage();
        m_logger.log(Level.WARNING, errorMessage);
      }
    }

    // errorMessage is kept from any earlier node, so a failure anywhere makes the result false.
    if(errorMessage == null || errorMessage.length() <= 0)
      return true;
    else
      return false;
  }


  /**
   * Update the configuration files and register the agent with the
   * central agent, unregistering it first where it is already configured.
   */
  boolean setupForCentralConsole()
  {
    String[] caHomes = null;
    String[] unregisteredCentralAgents = null;

    String sid = getLocalSID();
    String caHome = ParamsManager.getParam("CENTRAL_AGT_HOME");

    // Outside add-node mode only the home in CENTRAL_AGT_HOME is unregistered and registered
    // again, and a failed unregister is ignored.
    caHomes = new String[]{caHome};

    // Unregister the agent with the central agent before making any changes
    if (isCentralAgentConfigured(sid))
    {
      if (m_addNode)
      {
        // In add-node mode only the modified node and SID are unregistered, from every home
        // returned by getCentralAgtHomes, since caHomes is null.
        unregisteredCentralAgents = unregisterFromCentralAgents(null, new String[]{m_modifyNode},
                                                                new String[]{m_modifySID});
        if (unregisteredCentralAgents == null || unregisteredCentralAgents.length ==0)
        {
          m_logger.log(Level.CONFIG, "Failed to unregister with the central agent");
          // When unregistering the added node succeeded nowhere, fall back to every known central
          // agent home so that registration after the update still targets them all.
          unregisteredCentralAgents = getCentralAgtHomes();
        }
      }
      else
        // It is not necessary to check for the return value here
        unregisterFromCentralAgents(caHomes, null, null);
    }

    // Update the configuration files
    if (!updateConfigFiles())
    {
      m_logger.log(Level.SEVERE, ResourceBundleManager.getString(
        "ERROR_UPDATE_CONFIG_FILES"));
      return false;
    }

    // Now register the newly configured agent with the central agent
    if (m_addNode)
    {
      // In add-node mode a failed registration is only logged and setup still returns true;
      // otherwise it returns false.
      if (!registerWithCentralAgents(unregisteredCentralAgents, new String[]{m_modifyNode},
                                    new String[]{m_modifySID}))
        m_logger.log(Level.CONFIG, "Failed to register with central agent for the added node");
    }
    else
    {
      if (!registerWithCentralAgents(caHomes, null, null))
      {
        m_logger.log(Level.CONFIG, "Failed to register with central agent");
        return false;
      }
    }

    return true;
  }


  /**
   * Register with the given central agent
   */
  boolean registerWithCentralAgents(String[] caHomes, String nodeList[],
    String sidList[])
  {
    String oracleHome = ParamsManager.getParam("EM_HOME");
    m_logger.log(Level.CONFIG, "Registering with central agent");

    boolean success = true;
    for (int i=0; i<caHomes.length; i++)
    {
      // Arguments to emctl: config agent addcentralagent, the central agent home, then this EM
      // home.
      String command[] = new String[5];
      command[0] = "config";
      command[1] = "agent";
      command[2] = "addcentralagent";
      command[3] = caHomes[i];
      command[4] = oracleHome;

      // In a cluster a failure on one central agent makes the result false but the remaining
      // agents are still tried; a single instance stops at the first failure.
      if (m_isClusterConfig)
      {
        // Null or empty node and SID lists fall back to those in ParamsManager; the replacement is
        // kept for later iterations.
        if ((nodeList == null) || (nodeList.length == 0))
          nodeList = ParamsManager.getNodeList();

        if ((sidList == null) || (sidList.length == 0))
          sidList = ParamsManager.getSIDList();

        if (!executeEMCTL(command, nodeList, sidList))
        {
          m_logger.log(Level.CONFIG, "Error registering with " + caHomes[i] +
            " on all nodes");

          // Generate a warning, but no need to exit the program
          success = false;
        }
      }
      else
      {
        if (!executeEMCTL(command))
        {
          m_logger.log(Level.CONFIG, "Error registering with " + caHomes[i]);

          return false;
        }
      }
    }

    m_logger.log(Level.CONFIG, "Finished registering with central agent");

    return success;
  }


  /**
   * Unregister with the central agent
   * Return a list of central agent homes from which we unregistered successfully.
   */
  String[] unregisterFromCentralAgents()
  {
    return unregisterFromCentralAgents(null, null, null);
  }


  /**
   * Unregister with the given central agent
   */
  String[] unregisterFromCentralAgents(String caHomes[], String nodeList[], String sidList[])
  {
    String oracleHome = ParamsManager.getParam("EM_HOME");
    m_logger.log(Level.CONFIG, "Unregistering from central agent");

    String centralAgtHomes[] = null;

    if ((caHomes == null) || (caHomes.length == 0))
      centralAgtHomes = getCentralAgtHomes();
    else
      centralAgtHomes = caHomes;

    // No central agent home is known, so there is nothing to unregister.
    if (centralAgtHomes == null)
      // no central agent specified
      return null;

    ArrayList succList = new ArrayList();
    for (int i=0; i<centralAgtHomes.length; i++)
    {
      String command[] = new String[5];
      command[0] = "config";
      command[1] = "agent";
      command[2] = "removecentralagent";
      command[3] = centralAgtHomes[i];
      command[4] = oracleHome;

      if (m_isClusterConfig)
      {
        if ((nodeList == null) || (nodeList.length == 0))
          nodeList = ParamsManager.getNodeList();

        if ((sidList == null) || (sidList.length == 0))
          sidList = ParamsManager.getSIDList();

        if (executeEMCTL(command, nodeList, sidList))
          succList.add(centralAgtHomes[i]);
        else
        {
          m_logger.log(Level.CONFIG, "Error unregistering from " + centralAgtHomes[i]
            + " on all relevant nodes");
        }
      }
      else
      {
        if (executeEMCTL(command))
          succList.add(centralAgtHomes[i]);
        else
        {
          m_logger.log(Level.CONFIG, "Error unregistering from " + centralAgtHomes[i]);
        }
      }
    }

    m_logger.log(Level.CONFIG, "Succeeded in unregistering from " +
      succList.size() + " out of " + centralAgtHomes.length + " central agents");

    // Returns only the homes that succeeded, and null rather than an empty array when none did;
    // with 3 homes and 2 successes the result holds those 2.
    if (succList.size() == 0)
      return null;

    centralAgtHomes = new String[succList.size()];
    succList.toArray(centralAgtHomes);

    return centralAgtHomes;
  }


  /**
   * Retreive the values of any port numbers that have already been chosen for this instance. If they are present
   * set them in the ParamsManager. Fail if we find a partial set.
   *
   * @return    true if the configuration directories exist and all of the
   *            JMS, RMI, HTTP and agent ports were found; false if the
   *            directories are missing or any of the ports could not be found.
   */
  boolean getConfiguredPorts(String sid)
  {
    boolean errorOccurred = false;
    String oracleHome = ParamsManager.getParam("EM_HOME");
    File emconfigdir = new File(getStateDir(oracleHome, EMConfig.getLocalHost(), sid));
    File oc4jconfigdir = new File(getOC4JDir(oracleHome, EMConfig.getLocalHost(), sid));
    // Both the state and OC4J directories must exist as directories; otherwise no port is read or
    // set and false is returned.
    if (emconfigdir.exists() && oc4jconfigdir.exists() &&
        emconfigdir.isDirectory() && oc4jconfigdir.isDirectory())
    {

      // Check each port parameter for a value and individually attempt to retrieve any value that was not passed
      // in as an argument
      String jms_port = ParamsManager.getParam("JMS_PORT");
      // A port already given as a parameter takes precedence over the value in the configuration
      // files.
      String rmi_port = ParamsManager.getParam("RMI_PORT");
      String http_port = ParamsManager.getParam("DBCONSOLE_HTTP_PORT");
      String agent_port = ParamsManager.getParam("AGENT_PORT");

      // Read any port not passed in from the configuration files
      if (jms_port == null || jms_port.length() == 0)
      {
        jms_port = PortQuery.findUsedPortsFromXML(oc4jconfigdir + File.separator +
          IEMCAConstants.JMS_XML_RELATIVE_PATH, "jms-server",
          "port");
      }

      if (rmi_port == null || rmi_port.length() == 0)
      {
        rmi_port = PortQuery.findUsedPortsFromXML(oc4jconfigdir + File.separator +
          IEMCAConstants.RMI_XML_RELATIVE_PATH, "rmi-server",
          "port");
      }

      if (http_port == null || http_port.length() == 0)
      {
        http_port = PortQuery.findUsedPortsFromXML(oc4jconfigdir + File.separator +
          IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH, "web-site",
          "port");
      }

      if (agent_port == null || agent_port.length() == 0)
      {
        agent_port = getAgentPort(emconfigdir + File.separator +
          IEMCAConstants.EMD_PROPS);
      }

      // Each port found is stored even when another is missing, so a partial set can be left in
      // ParamsManager while false is returned.
      if ((jms_port != null && jms_port.length() != 0))
        ParamsManager.setParam("JMS_PORT", jms_port);
      else
      {
        m_logger.log(Level.CONFIG, "Incomplete EM Configuration detected in file " +
          oc4jconfigdir + File.separator + IEMCAConstants.JMS_XML_RELATIVE_PATH);
        errorOccurred = true;
      }

      if ((rmi_port != null && rmi_port.length() != 0))
        ParamsManager.setParam("RMI_PORT", rmi_port);
      else
      {
        m_logger.log(Level.CONFIG, "Incomplete EM Configuration detected in file " +
          oc4jconfigdir + File.separator + IEMCAConstants.RMI_XML_RELATIVE_PATH);
        errorOccurred = true;
      }

      if ((http_port != null && http_port.length() != 0))
        ParamsManager.setParam("DBCONSOLE_HTTP_PORT", http_port);
      else
      {
        m_logger.log(Level.CONFIG, "Incomplete EM Configuration detected in file " +
          oc4jconfigdir + File.separator + IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH);
        errorOccurred = true;
      }

      if ((agent_port != null && agent_port.length() != 0))
        ParamsManager.setParam("AGENT_PORT", agent_port);
      else
      {
        m_logger.log(Level.CONFIG, "Incomplete EM Configuration detected in file "
          + emconfigdir + File.separator + IEMCAConstants.EMD_PROPS);
        errorOccurred = true;
      }

      return !errorOccurred;
    }

    return false;
  }


  /**
   *  Retrieve the agent_port setting from the emd properties file
   */
  String getAgentPort(String path)
  {
    // Get the emd.properties file
    Properties emdprops = getProperties(path);
    String port = null;

    if (emdprops != null)
    {
      String emd_url = emdprops.getProperty("EMD_URL");
      if (emd_url != null && emd_url.length() != 0)
      {
        String[] results = emd_url.split(":");
        // The port is in the third part, followed by the path
        if (results.length >=3)
        {
          int index = results[2].indexOf('/');
          // A third piece with no slash yields no port, and the method returns null.
          if (index != -1)
          {
            port = results[2].substring(0, index);
          }
        }
      }
    }

    // A port that is not numeric is rejected the same way as a missing one.
    if ((port == null) || (!PortQuery.isANumber(port)))
    {
      m_logger.log(Level.CONFIG, "Cannnot parse EMD_URL correctly. No port identified");
      return null;
    }

    return port;
  }

}
