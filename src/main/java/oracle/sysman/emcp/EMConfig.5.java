package oracle.sysman.emcp;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.cluster.Version;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.util.CopyFile;
import oracle.sysman.emcp.util.ListenerUtil;

public class EMConfig implements IEMCAConstants {

  private static Logger m_logger = EMCALogManager.getLogger();

  private boolean m_isClusterConfig = false;
  private boolean m_usesASM = false;

  //If we're adding a node this is true
  private boolean m_addNode = false;
  //these are for modifying node or sid (node or sid is being added or deleted)
  private String m_modifyNode = null;
  private String m_modifySID = null;

  /**
   * By default the EM environment variables are passed to emctl.
   */
  boolean executeEMCTL(String[] command) {
    return executeEMCTL(command, true);
  }

  // useEnv controls whether the EM environment variables are passed to emctl
  boolean executeEMCTL(String[] command, boolean useEnv) {
    String sid = "ORACLE_SID=";
    String[] envp = null;
    String[] cmdArray = null;
    //Select the EMCTL binary based on platform
    String EMCTL = EMCTL_UNIX; //assume not Windows
    if (Platform.getCurPlatform() == 912) {
      EMCTL = EMCTL_WINDOWS;

      if (useEnv) {
          // The array is one longer than the entries filled here; the last slot is left for
          // ORACLE_SID, which is set only when the command actually runs. Windows gets 4 slots,
          // other platforms 3.
          envp = new String[4];
          envp[0] = "NEED_EXIT_CODE=1";
          envp[1] = "EM_ADMIN_PWD=welcome";
          envp[2] = "PATH=" + oracle.sysman.assistants.util.OsUtilsBase.getOsUtils().getEnvironmentValue("PATH");
        }
      //For Windows, we use CMD /C and pass EMCTL and the arguments
      //as separate array elements
      cmdArray = new String[command.length+3];
      // The command is shifted by three slots behind CMD, /C and emctl. A 2-element command, for
      // example, yields a 5-element array.
      cmdArray[0] = "CMD";
      cmdArray[1] = "/C";
      cmdArray[2] = ParamsManager.getParam("EM_HOME") +
        File.separator + EMCTL;
      for (int i=0; i<command.length; i++) {
        cmdArray[i+3] = command[i];
      }
      
    } else {  
        if (useEnv) {
            // Two entries are filled and the third slot is reserved for ORACLE_SID, as on Windows.
            envp = new String[3];
            envp[0] = "EM_ADMIN_PWD=welcome";
            envp[1] = "PATH=" + oracle.sysman.assistants.util.OsUtilsBase.getOsUtils().getEnvironmentValue("PATH");
        }
      // The emctl path takes slot 0 and the command follows from slot 1, so a 2-element command
      // gives 3 elements.
      cmdArray = new String[command.length+1];
      cmdArray[0] = ParamsManager.getParam("EM_HOME") +
        File.separator + EMCTL;
      for (int i=0; i<command.length; i++) {
        cmdArray[i+1] = command[i];
      }
    }

    // In a cluster config emctl is never run from here, and the method returns false.
    if (! m_isClusterConfig) {
      // envp is only non-null when useEnv is true, so the SID is written only in that case. It
      // always goes into the last slot.
      if (useEnv) { envp[envp.length-1] = sid + ParamsManager.getParam("SID"); }
      return executeCommand(cmdArray,envp);
    }

    return false;
  }




  /*
    For each instance, deploy an instance-specific state directory.
  */
  boolean instantiateEMConfigFiles() {
    String[] nodeList = null;
    String[] copyDirNodeList = null;
    String[] sidList = null;
    String oracleHome = ParamsManager.getParam("EM_HOME");

    String localhost = getLocalHost();
    m_logger.log(Level.CONFIG, "Local host name: " + localhost);

    if (m_isClusterConfig) {
      nodeList = ParamsManager.getNodeList();
      sidList = ParamsManager.getSIDList();
      copyDirNodeList = nodeList;

      // When adding a node, only that node and SID are deployed. copyDirNodeList keeps the full
      // node list, so the new files are still propagated to every node.
      if (m_addNode) {
        nodeList = new String[1];
        sidList  = new String[1];
        nodeList[0] = m_modifyNode;
        sidList[0]  = m_modifySID;
      }
    } else {
      // In a non-cluster config copyDirNodeList stays null, and the single instance uses the local
      // host and the SID parameter.
      nodeList = new String[1];
      sidList = new String[1];
      nodeList[0] = localhost;
      sidList[0] = ParamsManager.getParam("SID");
    }


    // nodeList and sidList are read by the same index. The first failure stops the loop, and state
    // dirs deployed for earlier nodes remain in place.
    for (int i=0; i<nodeList.length; i++) {
      if (! deployStateDirs(localhost, nodeList[i], sidList[i], copyDirNodeList)) {
        m_logger.log(Level.CONFIG,"Failed to deploy state dirs");
        return false;
      }
    }
    // This runs only after every node's state dir has been deployed.
    removeAllTargets(oracleHome);

    //Delete emoms.properties file
    File emoms_prop  = new File(ParamsManager.getParam("EM_HOME") + File.separator + EMOMS_PROPS);
    // The delete result is ignored, and a missing file is not an error.
    if(emoms_prop.exists())
    	emoms_prop.delete();
    
    logMetrics("instantiateEMConfigFiles MIDDLE");
    return true;
  }



  // Deploys the agent and targets into the state directory of one instance

  boolean deployStateDirs(String localhost, String node, String sid, String[] copyDirNodeList) {
    String oracleHome = ParamsManager.getParam("EM_HOME");
    String hostname = null;

    if (m_isClusterConfig) {
      hostname = getHostName(node);
    } else {
      hostname = localhost;
    }
    // A null host name ends the deploy for this instance before anything is written.
    if (hostname == null) {
      return false;
    }

    String copyDirName = getStateDir(oracleHome, hostname, sid);

    // The agent deploy runs before the target deploy and writes into the same state dir. Either
    // one failing stops the rest.
    if (! executeAgentDeploy(hostname, sid, copyDirName, localhost)) {
      return false;
    }
    if (! executeTargetDeploy(hostname, node, sid, copyDirName)) {
      return false;
    }
 
    CopyFile copyFile = new CopyFile();
    // A failure to copy oraInst.loc is logged but does not fail the deploy.
    try {
      copyFile.copyFile(oracleHome + File.separator + "oraInst.loc",
                        copyDirName + File.separator + "oraInst.loc",
                        null, false);
    } catch (Exception e) {
      m_logger.log(Level.CONFIG,"Error copying oraInst.loc",e);
    }

if (m_isClusterConfig) {
    m_logger.log(Level.INFO, ResourceBundleManager.getString("PROPAGATE_FILES",
                                new String[] { node }));

    logMetrics("deployStateDirs MIDDLE");
    // Any non-zero result from copyDirsToCluster is treated as failure.
    if (copyDirsToCluster(copyDirName, copyDirNodeList) != 0) {
      return false;
    }
}
    return true;
  }

  // Runs emagentdeploy.pl and generates the agent home for the database instance
  boolean executeAgentDeploy(String hostname, String sid, String copyDirName, String localhost) {
    String port = ParamsManager.getParam("AGENT_PORT");
    // A null or empty port becomes "", so the host argument is sent as, for example, "node1:".
    if (port == null || port.length() == 0) {
      port = "";
    }

    String[] envp = { getPerl5Lib(), getLDLib()};
    // On Windows, emctl runs the deploy
if (Platform.getCurPlatform() == 912) {
      String[] emCmdArray = {
        "deploy",
        "dbconsole", 
        copyDirName,
        hostname + ":" + port,
        localhost,
        sid };

      return executeEMCTL(emCmdArray, false);
}

    String oracleHome = ParamsManager.getParam("EM_HOME");

    // The argument order is fixed: perl, script, -m rac, state dir, host:port, local host, SID.
    String emCmdArray[] = new String[8];
    emCmdArray[0] = oracleHome + File.separator + getPerl();
    emCmdArray[1] = oracleHome + File.separator + EMAGENT_DEPLOY;
    emCmdArray[2] = "-m";
    emCmdArray[3] = "rac";
    emCmdArray[4] = copyDirName;
    emCmdArray[5] = hostname + ":" + port;
    emCmdArray[6] = localhost;
    emCmdArray[7] = sid;

    logMetrics("emagentdeploy.pl START");
    if (! executeCommand(emCmdArray, envp)) {
      return false;
    }
    logMetrics("emagentdeploy.pl END");
    return true;
  }

  // Runs targetdeploy.pl
  boolean executeTargetDeploy(String hostname, String node, String sid, String copyDirName) {
    String asm_sid = null;
    String asm_oracle_home = null;
    String[] envp = { getPerl5Lib(), getLDLib()};
    String oracleHome = ParamsManager.getParam("EM_HOME");


    Vector targetCmd = new Vector();
    targetCmd.add(oracleHome + File.separator + getPerl());
    targetCmd.add(oracleHome + File.separator + TARGET_DEPLOY);

    if (m_isClusterConfig) {
      //pass the node's VIP
      String vipName = getVIP(node);
      if (vipName == null) {
        return false;
      }
      // Option flags come before the three positional arguments, which are appended last: state
      // dir, host name and SID.
      targetCmd.add("-v");
      targetCmd.add(vipName);

      ListenerUtil.ListenerTarget listener = getClusterListener(node);
      targetCmd.add("-l");
      targetCmd.add(listener.getListenerName());
      targetCmd.add("-t");
      targetCmd.add(listener.getTargetName());

      if (m_usesASM) {
        String[] instances = null;
        try {
          instances = ASM.getInstances(node, new Version());
        } catch (Exception e) {
          m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_GETTING_ASM_SID",
                          new String[] { node } ));
          return false;
        }
        // A null or empty instance list is treated the same as a lookup exception.
        if (instances == null || instances.length <= 0) {
          m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_GETTING_ASM_SID",
                          new String[] { node } ));
          return false;
        }
        // Only the first ASM instance reported for the node is passed on.
        asm_sid = instances[0];

        try {
          asm_oracle_home = ASM.getOracleHome(asm_sid, node, new Version());
        } catch (Exception e) {
          m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_GETTING_ASM_OH",
                          new String[] { node } ));
          return false;
        }

        targetCmd.add("-s");
        targetCmd.add(asm_sid);
        targetCmd.add("-o");
        targetCmd.add(asm_oracle_home);
      }


    }

    targetCmd.add(copyDirName);
    targetCmd.add(hostname);
    targetCmd.add(sid);

    String[] targetCmdArray = new String[targetCmd.size()];
    targetCmd.toArray(targetCmdArray);

    logMetrics("targetdeploy.pl START");
    if (! executeCommand(targetCmdArray, envp)) {
      return false;
    }
    logMetrics("targetdeploy.pl END");
    return true;
  }

  // Sets the correct port/node information in JMS.xml, RMI.xml and HTTP.xml for OC4J_DBCONSOLE
  boolean instantiateOC4JConfigFiles() {
    String[] nodeList = null;
    String[] copyDirNodeList = null;
    String[] sidList = null;
    String hostname = null;
    String oracleHome = ParamsManager.getParam("EM_HOME");
    String localhost = getLocalHost();

    if (m_isClusterConfig) {
      nodeList = ParamsManager.getNodeList();
      sidList = ParamsManager.getSIDList();
      copyDirNodeList = nodeList;

      // This applies the same add-node narrowing as instantiateEMConfigFiles, and propagation
      // still goes to the full node list.
      if (m_addNode) {
        nodeList = new String[1];
        sidList  = new String[1];
        nodeList[0] = m_modifyNode;
        sidList[0]  = m_modifySID;
      }
    } else {
      nodeList = new String[1];
      sidList = new String[1];
      nodeList[0] = localhost;
      sidList[0] = ParamsManager.getParam("SID");
    }

    String srcdir = oracleHome + File.separator + OC4J_RELATIVE_PATH + File.separator + "OC4J_DBConsole";

    // server.xml is changed once in the source directory before any copy, so every per-instance
    // copy inherits localhostIsAdmin.
    if (!setAttributeInXML(srcdir + File.separator + SERVER_XML_RELATIVE_PATH, "application-server", "localhostIsAdmin", "true")) {
        m_logger.log(Level.CONFIG,"Failed to set value in server.xml for application-server tag");
        return false;
    }
    

    for (int i=0; i<nodeList.length; i++) {
      if (m_isClusterConfig) {
        hostname = getHostName(nodeList[i]);
      } else {
        hostname = localhost;
      }
      if (hostname == null) {
        return false;
      }

      // Each instance gets its own OC4J copy, but all copies receive the same JMS, RMI and HTTP
      // ports.
      String destdir = getOC4JDir(oracleHome, hostname, sidList[i]);


      if (! copyOC4JDir(srcdir, destdir)) {
        return false;
      }

      // The || chain stops at the first file that fails, leaving any later port files unmodified.
      if (!modifyPortValuesInXML(destdir + File.separator + JMS_XML_RELATIVE_PATH, "jms-server", "port", ParamsManager.getParam("JMS_PORT")) ||
          !modifyPortValuesInXML(destdir + File.separator + RMI_XML_RELATIVE_PATH, "rmi-server", "port", ParamsManager.getParam("RMI_PORT")) ||
          !modifyPortValuesInXML(destdir + File.separator + HTTP_WEB_SITE_XML_RELATIVE_PATH, "web-site", "port", ParamsManager.getParam("DBCONSOLE_HTTP_PORT")) ) {
        return false;
      }

if (m_isClusterConfig) {
      m_logger.log(Level.INFO, ResourceBundleManager.getString("PROPAGATE_FILES",
                                  new String[] { nodeList[i] }));

      if (copyDirsToCluster(destdir, copyDirNodeList) != 0) {
        return false;
      }
}
    }

    logMetrics("instantiateOC4JConfigFiles MIDDLE");
    return true;
  }



  boolean deployNonEMApps() {
    // A non-cluster config has nothing to deploy here and reports success.
    if (! m_isClusterConfig) return true;

    String[] nodeList=  ParamsManager.getNodeList();
    String[] copyDirNodeList = nodeList;
    String hostname = null;
    String oracleHome = ParamsManager.getParam("EM_HOME");

      if (m_addNode) {
        nodeList = new String[1];
        nodeList[0] = m_modifyNode;
      }

    String isqlplusBaseDir = oracleHome + File.separator + OC4J_RELATIVE_PATH + File.separator + "isqlplus";
    String searchBaseDir = oracleHome + File.separator + OC4J_RELATIVE_PATH + File.separator + "OC4J_SEARCH";

    //for each host, make DIR_hostname from the master copy; NOTE: DEPLOY ONLY
    //iSQL*Plus and Enterprise Search OC4Js
    for (int i=0; i<nodeList.length; i++) {
      hostname = getHostName(nodeList[i]);
      if (hostname == null) {
        return false;
      }
      // Copy failures for these two apps are only logged and do not fail the method. A null host
      // name does fail it.
      if (! copyAndPropagateOC4JDir(isqlplusBaseDir, hostname, copyDirNodeList)) {
        m_logger.log(Level.CONFIG,"Failed to copy isqlplus directory");
      }
      if (! copyAndPropagateOC4JDir(searchBaseDir, hostname, copyDirNodeList)) {
        m_logger.log(Level.CONFIG,"Failed to copy OC4J_SEARCH directory");
      }
    }
    logMetrics("deployNonEMApps MIDDLE");
    return true;
  }



  boolean copyAndPropagateOC4JDir(String srcdir, String hostname, String[] copyDirNodeList) {
    // The per-host copy sits next to the master, for example ".../isqlplus" becomes
    // ".../isqlplus_node1".
    String destdir = srcdir + "_" + hostname;

    //If the directory has not already been created, copy it from the "master"
    //copy and propagate to cluster
    File dirCreated = new File(destdir + File.separator + "succ.emca");

    File dest = new File(destdir);
    // The directory counts as done only when both it and the succ.emca marker exist. Reruns skip
    // both the copy and the propagation for that host.
    if (!dest.exists() || !dirCreated.exists()) {
      m_logger.log(Level.CONFIG,"Directory '" + destdir + "' not previously created; it will be copied now.");

      if (! copyOC4JDir(srcdir, destdir)) {
        return false;
      }

      m_logger.log(Level.INFO, ResourceBundleManager.getString("PROPAGATE_FILES",
                                new String[] { hostname }));

      // A null node list fails here, after the local copy has already been made.
      if (copyDirNodeList == null) {
        return false;
      }

      //Create "success" file
      try {
        // The marker is created before copyDirsToCluster runs, so it already exists when the
        // directory is propagated. A failure to create it is only logged.
        dirCreated.createNewFile();
      } catch (Exception e) {
        m_logger.log(Level.CONFIG,"Could not create '" + dirCreated + "'");
      }

      if (copyDirsToCluster(destdir, copyDirNodeList) != 0) {
        //failed to copy to cluster
        return false;
      }
    }

    return true;
  }


  //copies the OC4J subdirectories and creates the log and persistence directories
  boolean copyOC4JDir(String srcdir, String destdir) {
    m_logger.log(Level.CONFIG,ResourceBundleManager.getString("COPY_OC4J_FILES_START",
                                new String[] { srcdir, destdir }));
   // only the needed subdirectories are copied
    CopyFile copyFile = new CopyFile();
    String subdir = null;

    // Each subdirectory is copied independently, and a failure is logged without stopping the
    // others. The method always returns true.
    try {
      subdir = "config";
      copyFile.copyFile(srcdir + File.separator + subdir,
                        destdir + File.separator + subdir,
                        null, true);
    } catch (Exception e) {
      m_logger.log(Level.WARNING,
              ResourceBundleManager.getString("ERROR_COPY_OC4J_FILES",
                                new String[] { srcdir, destdir }));
    }

    try {
      subdir = "connectors";
      copyFile.copyFile(srcdir + File.separator + subdir,
                        destdir + File.separator + subdir,
                        null, true);
    } catch (Exception e) {
      m_logger.log(Level.WARNING,
              ResourceBundleManager.getString("ERROR_COPY_OC4J_FILES",
                                new String[] { srcdir, destdir }));
    }

    try {
      subdir = "META-INF";
      copyFile.copyFile(srcdir + File.separator + subdir,
                        destdir + File.separator + subdir,
                        null, true);
    } catch (Exception e) {
      m_logger.log(Level.WARNING,
              ResourceBundleManager.getString("ERROR_COPY_OC4J_FILES",
                                new String[] { srcdir, destdir }));
    }

    try {
      subdir = "application-deployments";
      copyFile.copyFile(srcdir + File.separator + subdir,
                        destdir + File.separator + subdir,
                        null, true);
    } catch (Exception e) {
      m_logger.log(Level.WARNING,
              ResourceBundleManager.getString("ERROR_COPY_OC4J_FILES",
                                new String[] { srcdir, destdir }));
    }

    m_logger.log(Level.CONFIG,ResourceBundleManager.getString("COPY_OC4J_FILES_FINISH"));
    //Create the log and persistence directories, even if the copies above failed
    try {
      subdir = "log";
      File f = new File(destdir + File.separator + subdir);
      if (!f.exists()) {
        f.mkdirs();
      }

      subdir = "persistence";
      f = new File(destdir + File.separator + subdir);
      if (!f.exists()) {
        f.mkdirs();
      }
    } catch (Exception e) {
      m_logger.log(Level.SEVERE,
              ResourceBundleManager.getString("ERROR_CREATE_OC4J_SUBIDRS",
                                new String[] { destdir }));
    }
    return true;
  }

  // logs the URL for the EM repository into readme.txt
  boolean logDBConsoleURL() {

    String oracleHome = ParamsManager.getParam("EM_HOME");
    String readme = oracleHome + File.separator + README_TXT;
    String readme_tmp = readme + ".tmp";

    File f = new File(readme);
    // A missing readme.txt is created empty so the backup copy below has a source.
    if (! f.exists() ) {
      m_logger.log(Level.CONFIG,f.getAbsolutePath() + " does not exist; creating it now.");
      try {
        f.createNewFile();
      } catch (Exception e) {
        m_logger.log(Level.CONFIG,"Error creating " + f.getAbsolutePath(),e);
        return false;
      }
    }

    //Backup readme.txt
    CopyFile copyFile = new CopyFile();
    try {
      copyFile.copyFile(readme, readme_tmp, null, false);
      m_logger.log(Level.CONFIG,ResourceBundleManager.getString("BACKUP_FILE",
                                    new String[] {readme, readme_tmp }));
    } catch (Exception e) {
      m_logger.log(Level.CONFIG,ResourceBundleManager.getString("BACKUP_ERROR",
                                    new String[] { readme }),e);
      return false;
    }

    //Now concatenate DBConsole url to temp file
    FileOutputStream fos =null;
    PrintWriter pw =null;
    try {
      // The file is opened in append mode, so the URL is added after the backed-up readme
      // contents.
      fos = new FileOutputStream(readme_tmp,true);
      pw = new PrintWriter(fos);
      m_logger.log(Level.CONFIG,"Writing DBConsole URL to readme.txt");
      pw.println(getRepositoryURL(getLocalSID()));
      pw.flush();
    } catch (Exception e) {
      m_logger.log(Level.CONFIG,ResourceBundleManager.getString("ERROR_UPDATE",
                                    new String[] { readme_tmp }),e);
      return false;
    } finally {
      try {
        if(fos!= null) {
          fos.close();
        }
      }
      catch(Exception e) {
      }
      try {
        if(pw != null) {
          pw.close();
        }
      }
      catch(Exception e) {
      }
    }

    //Backup succeeded, now copy temp file to readme.txt
    try {
      // readme.txt is replaced only after the temp file was written. On any earlier failure the
      // original is left as it was, and the temp file may remain.
      copyFile.copyFile(readme_tmp, readme, null, false);
      m_logger.log(Level.CONFIG,ResourceBundleManager.getString("UPDATE_COMPLETE",
                                    new String[] { readme }));
    } catch (Exception e) {
      m_logger.log(Level.CONFIG,ResourceBundleManager.getString("ERROR_WRITE_FILE",
                                    new String[] { readme }),e);
      return false;
    }

    //Remove temp file
    File tmp = new File(readme_tmp);
    // The delete result is ignored.
    tmp.delete();

    return true;
  }

  boolean serviceCommand(int cmdType) {
    String[] nodeList = null;
    String[] sidList = null;

    // Outside a cluster config both lists are passed as null.
    if (m_isClusterConfig) {
      nodeList = ParamsManager.getNodeList();
      sidList = ParamsManager.getSIDList();
    }
    return serviceCommand(cmdType, nodeList, sidList);
  }

}
