package oracle.sysman.emcp;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.emSDK.conf.InventoryLoader;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.util.CopyFile;
import oracle.sysman.emcp.util.ListenerUtil;
import oracle.sysman.emcp.util.PortQuery;
import oracle.sysman.emcp.util.StreamPipeThread;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is the entry point to Enterprise Manager Configuration Assistant.
 * After all the parameters and options are set, the perform method can be
 * called which executes the various steps involved in configuring EM.
 */
public class EMConfig implements IEMCAConstants
{
  private static Logger m_logger       = EMCALogManager.getLogger();
  private static String PERL5LIB       = null;
  private static String LDLIB          = null;
  private static String m_emHome       = null;

  // Boolean flags
  private boolean       m_isClusterConfig = false;
  private boolean       m_skipRepos       = false;
  private boolean       m_skipStartOMS    = false;
  private boolean       m_usesASM         = false;
  private boolean       m_updateEMDEmail  = false;
  private boolean       m_isCentralMode   = false;
  private boolean       m_automaticBackup = true;
  private boolean       m_startDBMSJobs    = false;
  private boolean       m_uploadTarget    = false;
  private boolean       m_unlockAccounts  = false;
  private boolean       m_storeReposVars = true;
  private boolean       m_addNode         = false;
  private boolean       m_deleteNode      = false;
  private boolean       m_checkConfig     = true;
  private boolean       m_isInView        = false;
  private String        m_modifyNode      = null;
  private String        m_modifyDB    	= null;
  private String        m_modifySID       = null;
  private boolean       m_multipleRACInstances = false;
  private String        m_deleteDB        = null;
  private SQLEngine     m_engine          = null;

  /**
   * Executes the configuration steps selected by the options set before.
   *
   * @throws EMConfigException if a required step fails
   */
  public void perform() throws EMConfigException
  {
    logMetrics("perform START");
    // ASM on a cluster is only reported at INFO level, and configuration carries on.
    if (m_isClusterConfig && m_usesASM)
    {
      String errmsg = ResourceBundleManager.getString("ASM_RAC_NOT_SUPPORTED");
      m_logger.log(Level.INFO, errmsg);
    }

    logMetrics("checkParameters START");
    // Parameter checks run before the configuration check, and they can also change state. They
    // copy the DB name or SID into ParamsManager, and for node changes they force cluster mode.
    checkParameters();
    logMetrics("checkParameters END");
    m_logger.log(Level.CONFIG, "Passed parameter check");

    if (m_checkConfig)
    {
      logMetrics("checkConfiguration START");
      checkConfiguration();
      logMetrics("checkConfiguration END");
      m_logger.log(Level.CONFIG, "Passed configuration check");
    }

    // This is set before any branch is taken, so every mode sees it. EM_HOME is required by every
    // branch of checkParameters, so it is present here.
    System.setProperty("oracle.installer.oui_loc",
                       ParamsManager.getParam("EM_HOME") + File.separator + "oui");

    // The modes are tried in a fixed order: delete DB, then add node, then delete node. If more
    // than one is set, only the first one runs. Each of them returns early and skips repository,
    // OMS and backup work.
    if (m_deleteDB != null)
    {
      logMetrics("deleteDB START");
      if (!deleteDB())
      {
        String errmsg = ResourceBundleManager.getString("ERROR_DELETE_DB", new String[] {m_deleteDB});
        m_logger.log(Level.SEVERE, errmsg);
        throw new EMConfigException(errmsg);
      }
      logMetrics("deleteDB END");
      return;
    }

    if (m_addNode)
    {
      logMetrics("addRACNode START");
      if (!addRACNode())
      {
        String errmsg = ResourceBundleManager.getString("ERROR_UPDATE_NODE", new String[] {m_modifyNode});
        m_logger.log(Level.SEVERE, errmsg);
        throw new EMConfigException(errmsg);
      }
      logMetrics("addRACNode END");
      return;
    }

    if (m_deleteNode)
    {
      logMetrics("deleteRACNode START");
      if (!deleteRACNode())
      {
        String errmsg = ResourceBundleManager.getString("ERROR_UPDATE_NODE", new String[] {m_modifyNode});
        m_logger.log(Level.SEVERE, errmsg);
        throw new EMConfigException(errmsg);
      }
      logMetrics("deleteRACNode END");
      return;
    }

    // The result of updateReposVars is not checked, so a failure here does not stop configuration.
    if (m_updateEMDEmail)
    {
      logMetrics("updateReposVars START");
      updateReposVars();
      logMetrics("updateReposVars END");
    }

    if (!m_skipRepos)
    {
      logMetrics("createRepository START");
      // A failure throws only after the help messages for the repository requirements have been
      // logged.
      if (!createRepository())
      {
        String errmsg = ResourceBundleManager.getString("ERROR_CREATE_REPOS");
        m_logger.log(Level.SEVERE, errmsg);
        m_logger.log(Level.INFO, ResourceBundleManager.getString("CREATE_REPOS_REQ"));
        m_logger.log(Level.INFO, ResourceBundleManager.getString("REPOS_REQ_2"));
        m_logger.log(Level.INFO, ResourceBundleManager.getString("REPOS_REQ_4"));
        throw new EMConfigException(errmsg);
      }
      logMetrics("createRepository END");
      m_logger.log(Level.INFO, ResourceBundleManager.getString("CREATE_REPOS_SUCC"));
    }

    // Unlocking is skipped in central mode or when the caller asked for no unlock; failing to
    // unlock is fatal.
    if (!m_isCentralMode && m_unlockAccounts)
    {
      logMetrics("unlockAccounts START");
      if (!unlockAccounts())
      {
        m_logger.log(Level.CONFIG, "Failed to unlock all related EM accounts");
        throw new EMConfigException(ResourceBundleManager.getString("EM_CONFIG_FAILURE"));
      }
      logMetrics("unlockAccounts END");
    }

    // The store step is skipped in central mode, and a failure is only logged at CONFIG level.
    if (m_storeReposVars && !m_isCentralMode && !storeReposVars())
    {
      m_logger.log(Level.CONFIG, "Error executing emreposoutofbox.sql");
    }

    // Starting the repository's DBMS jobs is not fatal either.
    if (m_startDBMSJobs && !startDBMSJobs())
    {
      m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_START_DBMS_JOB"));
    }

    logMetrics("getDBUniqueName START");
    getDBUniqueName();
    logMetrics("getDBUniqueName END");

    // Central mode returns here. Local SID handling, config file updates, OMS start, target upload
    // and backup setup never run in that mode.
    if (m_isCentralMode)
    {
      logMetrics("setupForCentralConsole START");
      if (!setupForCentralConsole())
      {
        String errmsg = ResourceBundleManager.getString("ERROR_CENTRAL_SETUP");
        m_logger.log(Level.SEVERE, errmsg);
        throw new EMConfigException(errmsg);
      }
      logMetrics("setupForCentralConsole END");
      m_logger.log(Level.INFO, ResourceBundleManager.getString("CENTRAL_SETUP_SUCC"));
      return;
    }

    // If DB Console is already configured for the local SID, stop it and
    // reuse its configured ports
    String sid = getLocalSID();
    // A null or empty local SID skips stopping the existing console and reusing its ports. The
    // config files are still updated with whatever ports are already set.
    if (sid != null && sid.length() != 0)
    {
      if (isDBConsoleConfigured(sid))
      {
        // The existing console is stopped before the config files are rewritten with the ports
        // read from it.
        stopOMS();
        // 912 is the Windows platform id
        if (Platform.getCurPlatform() == 912)
        {
          // This runs only on Windows, after stopOMS.
          serviceCommand(DELETE_SERVICE);
        }
        logMetrics("getConfiguredPorts START");
        getConfiguredPorts(sid);
        logMetrics("getConfiguredPorts END");
      }
    }
    else
    {
      m_logger.log(Level.CONFIG, "Couldn't find SID for local node");
    }

    logMetrics("updateConfigFiles START");
    // Failing to update the config files is fatal. Creating the Windows service afterwards is not.
    if (!updateConfigFiles())
    {
      String errmsg = ResourceBundleManager.getString("ERROR_UPDATE_CONFIG_FILES");
      m_logger.log(Level.SEVERE, errmsg);
      throw new EMConfigException(errmsg);
    }
    logMetrics("updateConfigFiles END");

    if (Platform.getCurPlatform() == 912 && !createWindowsService())
    {
      m_logger.log(Level.CONFIG, "Failed to create services and registry entries on Windows");
    }

    if (!m_skipStartOMS)
    {
      logMetrics("startOMS START");
      if (!startOMS())
      {
        String errmsg = ResourceBundleManager.getString("ERROR_START_OMS");
        m_logger.log(Level.SEVERE, errmsg);
        throw new EMConfigException(errmsg);
      }
      logMetrics("startOMS END");
      m_logger.log(Level.INFO, ResourceBundleManager.getString("START_OMS_SUCC"));
    }

    // The target is uploaded only when automatic backup is off, and a failed upload is only
    // logged.
    if (m_uploadTarget && !m_automaticBackup && !uploadTarget())
    {
      m_logger.log(Level.CONFIG, "Failed to upload database target");
    }

    if (m_automaticBackup)
    {
      logMetrics("setAutomaticBackup START");
      // A backup setup failure is logged as SEVERE but does not throw, so perform still completes.
      // The END metric is logged only on success.
      if (!setAutomaticBackup())
      {
        String errmsg = ResourceBundleManager.getString("ERROR_SET_AUTO_BACKUP");
        m_logger.log(Level.SEVERE, errmsg);
        m_logger.log(Level.CONFIG, "Automatic backup can be set up through DB Control");
      }
      else
      {
        logMetrics("setAutomaticBackup END");
        m_logger.log(Level.INFO, ResourceBundleManager.getString("SET_AUTO_BACKUP_SUCC"));
      }
    }

    m_logger.log(Level.INFO, getRepositoryURLMessage());
    // This is reached only when no early return was taken.
    endSQLEngine(m_engine);
    logMetrics("perform END");
  }

  /**
   * Sets whether isClusterConfig is set to true or false.
   *
   * @param isClusterConfig true if isClusterConfig is being set to true,
   *                                     false otherwise
   */
  public void setIsClusterConfig(boolean isClusterConfig)
  {
    m_logger.log(Level.CONFIG, "isClusterConfig value set to: " + isClusterConfig);
    m_isClusterConfig = isClusterConfig;
  }

  /**
   * Sets whether updateEMDEmail is set to true or false.
   *
   * @param updateEMDEmail true if updateEMDEmail is being set to true,
   *                                     false otherwise
   */
  public void setUpdateEMDEmail(boolean updateEMDEmail)
  {
    m_logger.log(Level.CONFIG, "updateEMDEmail value set to: " + updateEMDEmail);
    m_updateEMDEmail = updateEMDEmail;
  }

  /**
   * Sets whether skipStartOMS is set to true or false.
   *
   * @param skipStartOMS true if skipStartOMS is being set to true,
   *                     false otherwise
   */
  public void setSkipStartOMS(boolean skipStartOMS)
  {
    m_logger.log(Level.CONFIG, "skipStartOMS value set to: " + skipStartOMS);
    m_skipStartOMS = skipStartOMS;
  }

  /**
   * Sets whether skipRepos is set to true or false.
   *
   * @param skipRepos   true if skipRepos is being set to true,
   *                     false otherwise
   */
  public void setSkipRepos(boolean skipRepos)
  {
    m_logger.log(Level.CONFIG, "skipRepos value set to: " + skipRepos);
    m_skipRepos = skipRepos;
  }

  /**
   * Sets whether a database uses ASM or not
   *
   * @param usesASM     true if database uses ASM
   *                    false otherwise
   */
  public void setUsesASM(boolean usesASM)
  {
    m_logger.log(Level.CONFIG, "usesASM value set to: " + usesASM);
    m_usesASM = usesASM;
  }

  /**
   * Sets whether or not configuration should continue in central mode.
   *
   * @param isCentralMode   true if  configuration should continue in central mode,
   *                        false otherwise
   */
  public void setIsCentralMode(boolean isCentralMode)
  {
    m_logger.log(Level.CONFIG, "isCentralMode value set to: " + isCentralMode);
    m_isCentralMode = isCentralMode;
  }

  /**
   * Sets whether or not configuration to set up daily automatic backups for the
   * database.
   *
   * @param automaticBackup   true  if configuration should continue to set up
   *                         automotic backups.
   *                         false otherwise
   */
  public void setAutomaticBackup(boolean automaticBackup)
  {
    m_logger.log(Level.CONFIG, "automaticBackup value set to: " + automaticBackup);
    m_automaticBackup = automaticBackup;
  }

  /**
   * Sets whether or not to start DBMS Jobs
   *
   * @param startDBMSJobs   true  if DBMSJobs should be started
   *                         false otherwise
   */
  public void setStartDBMSJobs(boolean startDBMSJobs)
  {
    m_logger.log(Level.CONFIG, "startDBMSJobs value set to: " + startDBMSJobs);
    m_startDBMSJobs = startDBMSJobs;
  }

  /**
   * Sets whether or not to unlock EM-related accounts.
   *
   * @param unlockAccounts true  if EM-related accounts should be unlocked
   *                       false otherwise
   */
  public void setUnlockAccounts(boolean unlockAccounts)
  {
    m_logger.log(Level.CONFIG, "unlockAccounts value set to: " + unlockAccounts);
    m_unlockAccounts = unlockAccounts;
  }

  /**
   * Sets the name of the database which would be removed from EM config.
   *
   * @param deleteDB - A string specifying the name of the DB
   */
  public void setDeleteDB(String deleteDB)
  {
    m_logger.log(Level.CONFIG, "set to delete db/sid: " + deleteDB);
    m_deleteDB = deleteDB;
    // This turns off the configuration check. Calling setPerformConfigCheck(true) afterwards turns
    // it back on, so the order of calls matters.
    setPerformConfigCheck(false);
  }

  /**
   * Sets the given node name as a new member to the given RAC database
   * and SID in EM config.
   *
   * @param dbName - A string specifying the DB name the given node would be
   *                 added to
   * @param sid    - A string specifying the SID of the instance running on
   *                 the given node.
   * @param nodeName - A string specifying the node which should get added
   */
  public void setAddNode(String dbName, String sid, String nodeName)
  {
    m_logger.log(Level.CONFIG, "set to add node '" + nodeName + "' to RAC DB '" +
                 dbName + "' with SID '" + sid + "'");
    // The flag is never cleared by setDeleteNode, so if both are set, add node wins in perform.
    m_addNode = true;
    m_modifyNode = nodeName;
    m_modifyDB = dbName;
    m_modifySID = sid;
    // As with setDeleteDB, a later setPerformConfigCheck call overrides this.
    setPerformConfigCheck(false);
  }

  /**
   * Deletes the given node name from the given RAC database
   * and SID in EM config.
   *
   * @param dbName - A string specifying the DB name the given node would be
   *                 deleted from
   * @param sid    - A string specifying the SID of the instance running on
   *                 the given node.
   * @param nodeName - A string specifying the node which should get deleted from
   *                   the RAC Database in EM config.
   */
  public void setDeleteNode(String dbName, String sid, String nodeName)
  {
    m_logger.log(Level.CONFIG, "set to delete node '" + nodeName + "' from RAC DB '" +
                 dbName + "' with SID '" + sid + "'");
    m_deleteNode = true;
    m_modifyNode = nodeName;
    m_modifyDB = dbName;
    m_modifySID = sid;
    setPerformConfigCheck(false);
  }

  /**
   * Sets whether the configuration checks should be skipped or not.
   *
   * @param checkConfig   true  if Configuration should check for all parameters and configurations.
   *                      false otherwise
   */
  public void setPerformConfigCheck(boolean checkConfig)
  {
    m_logger.log(Level.CONFIG, "checkConfig value set to: " + checkConfig);
    m_checkConfig = checkConfig;
  }

  /**
   * Sets the console logging.
   *
   * @param consoleLogging   true -  for showing log messages on the console
   *                         false - for redirecting messages only to the log files
   */
  public void setConsoleLogging(boolean consoleLogging)
  {
    m_logger.log(Level.CONFIG, "consoleLogging value set to: " + consoleLogging);
    // Only the parent logger's handlers are changed, so every logger sharing that parent is
    // affected. Handlers that are not ConsoleHandler instances keep their level.
    Handler[] handlers = m_logger.getParent().getHandlers();
    for (int i = 0; i < handlers.length; i++)
    {
      if (handlers[i] instanceof ConsoleHandler)
      {
        if (consoleLogging)
          handlers[i].setLevel(Level.INFO);
        else
          handlers[i].setLevel(Level.OFF);
      }
    }
  }

  /**
   * Sets the upload target option
   * This option works in non-automatic backup mode
   *
   * @param uploadTarget   true -  Setup config to upload database target
   *                       false - No upload
   */
  public void setUploadTarget(boolean uploadTarget)
  {
    m_logger.log(Level.CONFIG, "uploadTarget value set to: " + uploadTarget);
    m_uploadTarget = uploadTarget;
  }

  /**
   * Sets the store Repository vars option
   *
   * @param storeReposVars   true -  Config will store repos vars
   *                         otherwise no repos vars stored
   */
  public void setStoreReposVars(boolean storeReposVars)
  {
    m_logger.log(Level.CONFIG, "storeReposVars value set to: " + storeReposVars);
    m_storeReposVars = storeReposVars;
  }

  /**
   * Sets the isInView option.
   * This method is for internal use.
   *
   * @param isInView - true if isInView is being set to true
   *                   false otherwise
   */
  void setIsInView(boolean isInView)
  {
    m_logger.log(Level.CONFIG, "isInView value set to: " + isInView);
    m_isInView = isInView;
  }

  /**
   * Resets all options to their defaults, ends the SQL engine
   * and clears the parameters held by ParamsManager.
   */
  public void clearState()
  {
    m_logger.log(Level.CONFIG, "clearState() invoked");
    // These values must match the field initializers. The static fields are not reset.
    m_checkConfig = true;
    m_isClusterConfig = false;
    m_skipRepos = false;
    m_skipStartOMS = false;
    m_usesASM = false;
    m_updateEMDEmail = false;
    m_isCentralMode = false;
    m_automaticBackup = true;
    m_startDBMSJobs = false;
    m_unlockAccounts = false;
    m_uploadTarget = false;
    m_storeReposVars = true;
    m_isInView = false;
    m_addNode = false;
    m_deleteNode = false;
    m_modifyNode = null;
    m_modifyDB = null;
    m_modifySID = null;
    m_multipleRACInstances = false;
    m_deleteDB = null;
    endSQLEngine(m_engine);
    // All parameters are cleared, including the DB_NAME or SID copied in by checkParameters.
    ParamsManager.clearParams();
  }

  // ----------------------------------------------------------------------------------------
  // Helper routines
  // ----------------------------------------------------------------------------------------

  /**
   * This method creates the repository by executing the repository creation
   * script.
   * 
   * @return true if operation was successful
   *         false otherwise
   */
  public boolean createRepository ()
  {    
    String oracleHome = ParamsManager.getParam("EM_HOME");
    String sysmanPwd = ParamsManager.getParam("SYSMAN_PWD");

    // Run the repository setup script against the repository
    SQLEngine engine = initSQLEngine("SYS", ParamsManager.getParam("SYS_PWD"), "SYSDBA");

    if (engine == null)
    {
      m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
      return false;
    }

    // Construct the logfile name based on the current time
    Date d = new Date();
    // The pattern uses a 12-hour clock with an AM/PM marker. It is appended directly after
    // "emca_repos_create" with no separator, and two runs within the same second get the same file
    // name.
    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ss-a");
    String logfile = oracleHome + File.separator + "cfgtoollogs" + File.separator + "emca_repos_create"
        + s.format(d) + ".log";

    try {

      // Pick a default temp tablespace. Use the first temp tablespace found.
      // Default to TEMP if none found.
      String temp = "TEMP";
      // The query has no ORDER BY, so the "first" temporary tablespace is whatever row the
      // database returns first. A null or empty result keeps TEMP.
      String[] result = engine
          .executeQuery("select tablespace_name from dba_tablespaces where contents='TEMPORARY'");
      if ((result != null) && (result.length != 0))
      {
        temp = result[0];
      }

      m_logger.log(Level.CONFIG, "Spooling to " + logfile);

      // These session settings are issued before the script so they apply to its output.
      engine.executeSql("set verify off");
      engine.executeSql("set feedback off");
      // The script arguments are passed space-separated in a fixed order: home, schema owner,
      // SYSMAN password, temp tablespace.
      engine.executeScript(oracleHome + File.separator + IEMCAConstants.EMREPOS_SQL
      + " " + oracleHome + " " + "SYSMAN" + " " + sysmanPwd + " "
      + temp, logfile);
      logMetrics("createRepository MIDDLE");
      // Spooling is turned off only on success. After an exception, only the engine is ended.
      engine.spoolOff();
      m_logger.log(Level.INFO, ResourceBundleManager.getString("CREATE_REPOS"));
      return true;

    } catch (Exception e) {
    	// Any exception, from the query or from the script, becomes a false return and is logged
    	// only at CONFIG level.
    	m_logger.log(Level.CONFIG, e.getMessage(), e);
      return false;
    } finally {    	
      // The engine is ended on every path, including success, exception and the early return.
      endSQLEngine(engine);
    }

  }

  /**
   * Checks if all the required parameters are specified.
   * Throws an exception if required parameters are not present.
   *
   * @throws EMConfigException if the required parameters are not present
   */
  void checkParameters() throws EMConfigException
  {
    String[] params = null;

    // Here we check & set all the necessary parameters for each configuration case.

    if (m_deleteDB != null)
    {
      params = new String[] {"EM_HOME"};
      checkParams(params);
      // On a cluster the name is treated as a DB name, and a node list is required. Otherwise the
      // same string is stored as the SID.
      if (m_isClusterConfig)
      {
        ParamsManager.setParam("DB_NAME", m_deleteDB);
        String[] nodeList = ParamsManager.getNodeList();
        if (nodeList == null || nodeList.length == 0)
        {
          String errmsg = ResourceBundleManager.getString("NO_NODE_LIST_FOUND");
          m_logger.log(Level.SEVERE, errmsg);
          throw new EMConfigException(errmsg);
        }
      }
      else
      {
        ParamsManager.setParam("SID", m_deleteDB);
      }
    }
    else if (m_addNode || m_deleteNode)
    {
      params = new String[] {"EM_HOME", "ORACLE_HOME"};
      checkParams(params);
      ParamsManager.setParam("DB_NAME", m_modifyDB);
      // Node changes always force cluster mode through the setter. This stays in effect until
      // clearState.
      setIsClusterConfig(true);
      String[] nodeList = ParamsManager.getNodeList();
      String[] sidList = ParamsManager.getSIDList();
      if (nodeList == null || nodeList.length == 0)
      {
        String errmsg = ResourceBundleManager.getString("NO_NODE_LIST_FOUND");
        m_logger.log(Level.SEVERE, errmsg);
        throw new EMConfigException(errmsg);
      }
      // Both the SID list and the SID given to the setter must be non-empty.
      if (sidList == null || sidList.length == 0 ||
          m_modifySID == null || m_modifySID.length() == 0)
      {
        String errmsg = ResourceBundleManager.getString("NO_SID_FOUND");
        m_logger.log(Level.SEVERE, errmsg);
        throw new EMConfigException(errmsg);
      }

      // Find out whether the node runs multiple RAC instances
      m_multipleRACInstances = checkIfMultipleRACInstances(m_modifyNode, m_modifySID);
    }
    else
    {
      params = new String[] {"EM_HOME", "PORT", "ORACLE_HOME", "DBSNMP_PWD"};
      checkParams(params);

      // ASM_USER_PWD is required only when SYS_PWD is null or empty.
      if (m_usesASM)
      {
        // Perform check for ASM system password only if SYS_PWD is not already specified
        String sys_pwd = ParamsManager.getParam("SYS_PWD");
        if (sys_pwd == null || sys_pwd.length() == 0)
        {
          params = new String[] {"ASM_USER_PWD"};
          checkParams(params);
        }
      }

      if (!m_isCentralMode)
      {
        params = new String[] {"SYSMAN_PWD"};
        checkParams(params);
        // HOST is needed for backups or for a single instance. A cluster configured without
        // automatic backup can omit it.
        if (m_automaticBackup || !m_isClusterConfig)
        {
          params = new String[] {"HOST"};
          checkParams(params);
        }
        
        if (m_automaticBackup)
        {
          // All the backup settings are required together whenever automatic backup is on. This is
          // the default.
          params = new String[] {"HOST_USER", "HOST_USER_PWD", "BACKUP_HOUR", "BACKUP_MINUTE", "NO_ARCHIVE"};
          checkParams(params);
        }
      }
      else // central mode checks
      {
        params = new String[] {"CENTRAL_AGT_HOME"};
        checkParams(params);

        // The SYSMAN password is only needed when the repository is created
        if (!m_skipRepos)
        {
          params = new String[] {"SYSMAN_PWD"};
          checkParams(params);
        }

        // In central mode, HOST is required only for a single instance.
        if (!m_isClusterConfig)
        {
          params = new String[] {"HOST"};
          checkParams(params);
        }
      }

      // A cluster needs SERVICE_NAME, CLUSTER_NAME and non-empty node and SID lists. A single
      // instance needs only SID.
      if (m_isClusterConfig)
      {
        params = new String[] {"SERVICE_NAME", "CLUSTER_NAME"};
        checkParams(params);

        String[] nodeList = ParamsManager.getNodeList();
        String[] sidList = ParamsManager.getSIDList();
        if (nodeList == null || nodeList.length == 0)
        {          
          String errmsg = ResourceBundleManager.getString("NO_NODE_LIST_FOUND");
          m_logger.log(Level.SEVERE, errmsg);
          throw new EMConfigException(errmsg);
        }
        if (sidList == null || sidList.length == 0)
        {
          String errmsg = ResourceBundleManager.getString("NO_SID_FOUND");
          m_logger.log(Level.SEVERE, errmsg);
          throw new EMConfigException(errmsg);
        }
      }
      else // not clustered
      {
        params = new String[] {"SID"};
        checkParams(params);
      }
    }
  }

    void checkConfiguration() throws EMConfigException
    {
        String errmsg = null;
        String value = null;
        String result[] = null;
        // For central mode, we cannot check for repository not existing
        if (m_isCentralMode && m_skipRepos)
            return;

        // initialize SQLEngine
        SQLEngine engine = initSQLEngine("SYS",
                ParamsManager.getParam("SYS_PWD"), "SYSDBA");

        if (!m_skipRepos)
        {
            try
            {
                // if both repos and the database are in management, check
                // whether there's already an install for this database
                result = engine
                        .executeQuery("select user_id from sys.dba_users where username='SYSMAN'");
            } catch (Exception e)
            {
                m_logger.log(Level.CONFIG, e.getMessage(), e);
            }

            if (result != null && result.length != 0)
            {
                errmsg = new StringBuffer().append(
                        ResourceBundleManager.getString("ERROR_REPOS_EXISTS")).append("  ").append(
                                ResourceBundleManager.getString("ERROR_RUN_EMCA")).toString();
                m_logger.log(Level.SEVERE, errmsg);
                endSQLEngine(engine);
                throw new EMConfigException(errmsg);
            }
        }

        // check init parameters: shared_pool size
        result = null;
        value = null;
        String msg = new StringBuffer().append(
                ResourceBundleManager.getString("ERROR_SHARED_POOL_SIZE")).append("  ").toString();
        try
        {
            result = engine
                    .executeQuery("select current_size from V$SGA_DYNAMIC_COMPONENTS where component like 'shared pool'");
        } catch (Exception e)
        {
            m_logger.log(Level.CONFIG, e.getMessage(), e);
        }
        // A missing or too small shared pool only gives a warning
        if (result != null && result.length != 0)
        {
            value = result[0];
            try
            {
                if (Double.parseDouble(value) < MIN_SHARED_POOL_SIZE)
                {
                    m_logger.log(Level.WARNING, msg);
                }
            } catch (Exception e)
            {
                m_logger.log(Level.WARNING, msg);
            }
        } else
        {
            m_logger.log(Level.WARNING, msg);
        }

        // check init parameters: job_queue_processes
        errmsg = "";
        msg = new StringBuffer().append(ResourceBundleManager.getString("ERROR_JOB_QUEUE")).append(
                "  ").toString();
        result = null;
        value = null;
        try
        {
            result = engine
                    .executeQuery("select value from v$parameter where name='job_queue_processes'");
        } catch (Exception e)
        {
            m_logger.log(Level.CONFIG, e.getMessage(), e);
        }
        if (result != null && result.length != 0)
        {
            value = result[0];
            try
            {
                if(Integer.parseInt(value) < 1)
                {
                    errmsg = new StringBuffer().append(errmsg).append(msg).toString();
                }
            } catch (Exception e)
            {
                errmsg = new StringBuffer().append(errmsg).append(msg).toString();
            }
        } else
        {
            errmsg = new StringBuffer().append(errmsg).append(msg).toString();
        }

        if (!m_isCentralMode && m_automaticBackup)
        {
            // check init parameters: db_recovery_file_dest (required for backup)
            result = null;
            value = null;
            msg = new StringBuffer().append(
                    ResourceBundleManager.getString("ERROR_DB_RECOVERY_FILE_DEST")).append("  ").toString();
            try
            {
                result = engine
                        .executeQuery("select value from v$parameter where name='db_recovery_file_dest'");
            } catch (Exception e)
            {
                m_logger.log(Level.CONFIG, e.getMessage(), e);
            }
            if (result != null && result.length != 0 && result[0] != null)
            {
                value = result[0];
                if (!value.startsWith("+"))
                {
                    File dest = new File(value);
                    if (!dest.exists())
                        errmsg = new StringBuffer().append(errmsg).append(msg).toString();
                }
            } else
            {
                errmsg = new StringBuffer().append(errmsg).append(msg).toString();
            }

            // check init parameters: db_recovery_file_dest_size (required for backup)
            msg = new StringBuffer().append(
                    ResourceBundleManager.getString("ERROR_DB_RECOVERY_FILE_SIZE")).append("  ").toString();
            result = null;
            value = null;
            try
            {
                result = engine
                        .executeQuery("select value from v$parameter where name='db_recovery_file_dest_size'");
            } catch (Exception e)
            {
                m_logger.log(Level.CONFIG, e.getMessage(), e);
            }
            if (result != null && result.length != 0)
            {
                value = result[0];
                try
                {
                    if (Double.parseDouble(value) <= 0)
                    {
                        errmsg = new StringBuffer().append(errmsg).append(msg).toString();
                    }
                } catch (Exception e)
                {
                    errmsg = new StringBuffer().append(errmsg).append(msg).toString();
                }
            } else
            {
                errmsg = new StringBuffer().append(errmsg).append(msg).toString();
            }
        }

        // end connection engine
        endSQLEngine(engine);

        if (errmsg != null && errmsg.length() != 0)
        {
            errmsg = new StringBuffer().append(errmsg).append(
                    ResourceBundleManager.getString("ERROR_RUN_EMCA")).toString();
            m_logger.log(Level.SEVERE, errmsg);
            throw new EMConfigException(errmsg);
        }
    }

    boolean unlockAccounts()
    {
        if (m_isInView)
            return true;
        SQLEngine engine = initSQLEngine("SYS",
                ParamsManager.getParam("SYS_PWD"), "SYSDBA");
        if (engine == null)
        {
            m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
            return false;
        }
        boolean success=true;
        if (m_unlockAccounts)
        {
            m_logger.log(Level.CONFIG,"Unlocking dbsnmp and sysman");
            try
            {
                // unlock the DBSNMP account
                String passwd = ParamsManager.getParam("DBSNMP_PWD");
                engine.executeSql(new StringBuffer()
                        .append("alter user dbsnmp identified by \"").append(passwd.replace("\"", "\"\""))
                        .append("\" account unlock")
                        .toString());
                m_logger.log(Level.CONFIG,"Unlocked DBSNMP account");
                // unlock the SYSMAN account only if it is created in DB
                if (m_skipRepos)
                {
                    passwd = ParamsManager.getParam("SYSMAN_PWD");
                    engine.executeSql(new StringBuffer().append("alter user sysman identified by \"").append(
                            passwd.replace("\"", "\"\"")).append("\" account unlock").toString());
                    m_logger.log(Level.CONFIG,"Unlocked SYSMAN account");
                }
                
            } catch (Exception e)
            {
                //This cannot be a critical failure
                m_logger.log(Level.CONFIG, e.getMessage(), e);
                success = false;
            }
        }

        try
        {
            engine.executeSql(
                    "declare " + "view_user varchar2(30); " + "view_pwd varchar2(30); "
                            + "begin sysman.mgmt_view_priv.get_view_user_creds"
                            + "(view_user, view_pwd); " + "execute immediate 'alter user '"
                            + " || view_user || "
                            + "' identified by ' || view_pwd || ' account unlock'; " + "end; \n /");
            m_logger.log(Level.CONFIG,"Unlocked mgmt_view account");
        } catch (Exception e)
        {
            //This cannot be a critical failure
            m_logger.log(Level.CONFIG, e.getMessage(), e);
            success = false;
            return success;
        } finally
        {
            endSQLEngine(engine);
        }
        return success;
    }

    void getDBUniqueName() throws EMConfigException
    {
        String unique_name = ParamsManager.getParam("DB_UNIQUE_NAME");
        String result[] = null;
        if (unique_name == null || unique_name.length() == 0)
        {
            m_logger.log(Level.CONFIG,"No Database unique name available. Will try to retrieve it from DB itself");
            SQLEngine engine = initSQLEngine("SYS", ParamsManager
                    .getParam("SYS_PWD"), "SYSDBA");
            if (engine == null)
            {
                String errmsg = ResourceBundleManager.getString("ERROR_INIT_SQLENGINE");
                m_logger.log(Level.WARNING, errmsg);
                throw new EMConfigException(ResourceBundleManager.getString("NO_UNIQUE_DB_NAME"));
            }
            try
            {
                result = engine.executeQuery("select value from v$parameter where name='db_name'");
                if (result == null || result.length == 0)
                {
                    String errmsg = ResourceBundleManager.getString("NO_UNIQUE_DB_NAME");
                    m_logger.log(Level.SEVERE,errmsg);
                    throw new EMConfigException(errmsg);
                }
                unique_name = result[0];
                try
                {
                    // We don't really need a database domain for a unique name
                    result = engine.executeQuery("select value from v$parameter where name='db_domain'");
                    if(result != null && result.length !=0)
                    {
                        if(result[0] != null && result[0].length() != 0)
                        {
                            unique_name = new StringBuffer().append(unique_name).append(".").append(result[0]).toString();
                        }
                    }
                }catch(Exception e)
                {
                    m_logger.log(Level.CONFIG,"No DB domain available", e);
                }
            } catch (Exception e)
            {
                m_logger.log(Level.SEVERE, e.getMessage(), e);
                throw new EMConfigException(e.getMessage());
            } finally
            {
                endSQLEngine(engine);
            }
            // We may not have a domain, but we still have a unique name
            ParamsManager.setParam("DB_UNIQUE_NAME", unique_name);
        }

    }

    boolean isDatabaseTargetInDB()
    {
        String passwd = ParamsManager.getParam("SYSMAN_PWD");
        if (!initSQLEngine("SYSMAN", passwd))
        {
            m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
            return false;
        }

        String name = ParamsManager.getParam("DB_UNIQUE_NAME");
        String type = null;
        if (m_isClusterConfig)
            type = "rac_database";
        else
            type = "oracle_database";
        try
        {
            String[] result = m_engine.executeQuery(new StringBuffer().append(
                    "select target_name from mgmt_targets where target_name='").append(name).append(
                            "' and target_type='").append(type).append("'").toString());
            if (result == null || result.length == 0)
                return false;
            return true;
        } catch (Exception e)
        {
            m_logger.log(Level.CONFIG, e.getMessage(), e);
            return false;
        }
    }

    boolean uploadTarget()
    {
        for (int i = 0; i < MAX_UPLOAD_RETRIES; i++)
        {
            if (executeEMCTL(new String[]
            { "upload" }))
            {
                m_logger.log(Level.CONFIG,"emctl upload succeeded");
                return true;
            }
        }
        return false;
    }

    public boolean updateConfigFiles()
    {
        if (!m_isCentralMode)
        {
        	String jms_port = ParamsManager.getParam("JMS_PORT");
        	String rmi_port = ParamsManager.getParam("RMI_PORT");
        	String http_port = ParamsManager.getParam("DBCONSOLE_HTTP_PORT");
        	String agent_port = ParamsManager.getParam("AGENT_PORT");

            if ( jms_port == null || jms_port.length() == 0
            		|| rmi_port == null || rmi_port.length() == 0
                    || http_port == null || http_port.length() == 0
                    || agent_port == null || agent_port.length() == 0)
            {
                logMetrics("getFreePorts START");
                if (!getFreePorts())
                {
                    m_logger.log(Level.SEVERE,ResourceBundleManager.getString("ERROR_GETTING_FREE_PORTS"));
                    return false;
                }
                logMetrics("getFreePorts END");
            }

            if (!m_addNode && !addPortEntries()) // Add port entries to portlist.ini
            {
                // warning only, so we'll continue
                m_logger.log(Level.CONFIG,"Failed to add port value entries to portlist.ini");
            }
        }

        logMetrics("updateEmdProps START");
        if (!updateEmdProps())
        {
            return false;
        }
        logMetrics("updateEmdProps END");

        logMetrics("updateTargets START");
        if (!updateTargets())
        { // Manipulate targets.XML
            m_logger.log(Level.SEVERE,ResourceBundleManager.getString("ERROR_UPDATE_TARGETS_XML"));
            return false;
        }
        logMetrics("updateTargets END");
        m_logger.log(Level.INFO, (ResourceBundleManager.getString("UPDATE_TARGETS_XML_SUCC")));

        logMetrics("updateEmomsProps START");
        if (!updateEmomsProps())
        { // manipulate emoms.PROPERTIES
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_UPDATE_EMOMS_PROP"));
            return false;
        }
        logMetrics("updateEmomsProps END");
        m_logger.log(Level.INFO, ResourceBundleManager.getString("UPDATE_EMOMS_PROP_SUCC"));

        logMetrics("instantiateEMConfigFiles START");
        if (!instantiateEMConfigFiles())
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_INSTANTIATING_EM_CONFIG"));
            return false;
        }
        logMetrics("instantiateEMConfigFiles END");

        // There's some OC4J stuff we can skip in central mode
        if (!m_isCentralMode)
        {
            logMetrics("instantiateOC4JConfigFiles START");
            if (!instantiateOC4JConfigFiles())
            {
                m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_INSTANTIATING_OC4J_CONFIG"));
                return false;
            }
            logMetrics("instantiateOC4JConfigFiles END");

            logMetrics("deployNonEMApps START");
            if (!deployNonEMApps())
            { // deploys non EM apps
                m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_DEPLOY_CLASSES"));
                return false;
            }
            logMetrics("deployNonEMApps END");

            if (!m_addNode && !logDBConsoleURL())
            {
                // warning only, so we'll continue
                m_logger.log(Level.CONFIG,"Failed to append DBConsole URL to readme.txt");
            }
        }
        return true;
    }

    public boolean setAutomaticBackup()
    {
        if (!isDatabaseTargetInDB())
        {
            logMetrics("uploadTarget START");
            if (!uploadTarget())
            {
                m_logger.log(Level.CONFIG,"Failed to upload database target");
                return false;
            }
            logMetrics("uploadTarget END");
        }

        String user = ParamsManager.getParam("HOST_USER");
        String user_pwd = ParamsManager.getParam("HOST_USER_PWD");
        String hourStr = ParamsManager.getParam("BACKUP_HOUR");
        String minStr = ParamsManager.getParam("BACKUP_MINUTE");
        String host = ParamsManager.getParam("HOST");
        String archiveStr = ParamsManager.getParam("NO_ARCHIVE");
        if (archiveStr == null || archiveStr.length() == 0)
            archiveStr = "YES";
        String sysman_password = ParamsManager.getParam("SYSMAN_PWD");

        // Automatic backups only get submitted from SYSMAN
        if (!initSQLEngine("SYSMAN", sysman_password))
        {
            m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
            return false;
        }

        String unique_name = ParamsManager.getParam("DB_UNIQUE_NAME");

        try
        {
            m_logger.log(Level.CONFIG,"Executing automatic backup setup ...");
            String dbKey = null;
            if (m_isClusterConfig)
                dbKey = "'rac_database',";
            else
                dbKey = "'oracle_database',";
            String conn_string = "";
            if (m_isClusterConfig)
            {
                conn_string = getClusterDesc();
            } else
            {
                StringBuffer buffer = new StringBuffer("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=");
                buffer.append(ParamsManager.getParam("HOST"));
                buffer.append(")(PORT=").append(ParamsManager.getParam("PORT")).append(
                        ")))");
                String connect = ParamsManager.getParam("SERVICE_NAME");
                if (connect == null || connect.length() == 0)
                {
                    m_logger.log(Level.CONFIG,"Service name not set; using database SID for connection descriptor instead");
                    connect = new StringBuffer().append("SID=").append(ParamsManager.getParam(
                            "SID")).toString();
                } else
                {
                    connect = new StringBuffer().append("SERVICE_NAME=").append(connect).toString();
                }
                buffer.append("(CONNECT_DATA=(").append(connect).append(")");
                buffer.append("(SERVER=DEDICATED)))");

                conn_string = buffer.toString();
            }
            m_logger.log(Level.CONFIG,new StringBuffer().append("Automatic backup arguments: ")
                    .append(user).append(",").append("SYSMAN").append(",").append("NORMAL")
                    .append(",").append(conn_string).append(",").append(
                            unique_name).append(",").append(dbKey).append(
                            "SuggestedBackup_").append(host).append(",").append(
                            "Automatic backup for ").append(host).append(",").append(
                            hourStr).append(",").append(minStr).append(",").append(
                            archiveStr).toString());
            // Each value goes into a quoted literal with its quotes doubled, and the hour and
            // minute as numbers, so no value can end its literal early.
            m_engine.executeSql(new StringBuffer().append("execute MGMT_REC.submit_out_of_box_backup('")
                    .append(user.replace("'", "''")).append("',").append("'").append(
                            user_pwd.replace("'", "''")).append("',").append(
                            "'").append("SYSMAN").append("',").append("'").append(
                            sysman_password.replace("'", "''")).append("',").append("'").append("NORMAL").append(
                            "',").append("'").append(conn_string.replace("'", "''")).append("',").append("'")
                            .append(unique_name.replace("'", "''")).append("',").append(dbKey).append(
                            "'SuggestedBackup_").append(host.replace("'", "''")).append("',").append(
                            "'Automatic backup for ").append(host.replace("'", "''")).append("',").append(
                            Integer.parseInt(hourStr.trim())).append(",").append(
                            Integer.parseInt(minStr.trim())).append(",").append("'")
                            .append(archiveStr.replace("'", "''")).append("');").toString());
            m_logger.log(Level.CONFIG,"Finished executing automatic backup setup");
            return true;
        } catch (Exception e)
        {
            m_logger.log(Level.CONFIG, e.getMessage(), e);
            return false;
        }
    }

    public boolean startDBMSJobs()
    {
        String passwd = ParamsManager.getParam("SYSMAN_PWD");
        if (passwd == null || passwd.length() == 0)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("NO_SYSMAN_PWD_SET"));
            return false;
        }
        if (!initSQLEngine("SYSMAN", passwd))
        {
            m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));
            return false;
        }
        try
        {
            m_engine.executeSql("execute emd_maintenance.submit_em_dbms_jobs");
            return true;
        } catch (Exception e)
        {
            m_logger.log(Level.CONFIG, e.getMessage(), e);
            return false;
        }
    }

    boolean deleteDB()
    {
        String oracleHome = ParamsManager.getParam("EM_HOME");
        String sid = getLocalSID();
        
        if (isDBConsoleConfigured(sid))
        {
            // Because we can't be certain about the status of the OMS, let's 
            // have emctl take care of the stopping
            stopOMS();
            // on platform 912 there's an OMS service that needs to be stopped as well
            if (Platform.getCurPlatform() == 912)
            {
                serviceCommand(DELETE_SERVICE);
            }
        }
        if(isCentralAgentConfigured(sid))
        {
        	// When deleting a db console using -deleteDb, unregister with the
        	// central agent in which it was registered
        	// The only way we can do this is assume that the user is trying
        	// to delete a db console that was configured using central mode.
        	// By setting the central mode to true, our unregistration call will 
        	// contact/unregister with the OMS that the agent was originally 
        	// registered to.
        	setIsCentralMode(true);
        	String [] unregisteredCentralAgents=unregisterFromCentralAgents();
        	if(unregisteredCentralAgents == null)
        	{
        		// This is just a warning, not a critical error
        		m_logger.log(Level.CONFIG, "Failed to unregister with the central agent");
        	}
        } 
        if (!removePortEntries())
        { // Remove ports entries from portlist.ini
            // Tolerate failure for now
            m_logger.log(Level.CONFIG,"Failed to remove entries from portlist.ini");
        }
        m_logger.log(Level.CONFIG,"Deleting state directories");
        if (m_isClusterConfig)
        {
            String[] nodeList = ParamsManager.getNodeList();
            String[] sidList = ParamsManager.getSIDList();
            for (int i = 0; i < nodeList.length; i++)
            {
                String hostname = getHostName(nodeList[i]);
                String emconfigdirpath = getStateDir(oracleHome, hostname, sidList[i]);
                String oc4jconfigdirpath = getOC4JDir(oracleHome, hostname, sidList[i]);
                File emconfigdir = new File(emconfigdirpath);
                File oc4jconfigdir = new File(oc4jconfigdirpath);
                if (!emconfigdir.exists())
                {
                    m_logger.log(Level.CONFIG,new StringBuffer().append(emconfigdirpath).append(
                            " does not exist.").toString());
                } else
                {
                    if (!removeDirsFromCluster(emconfigdirpath, nodeList))
                    {
                        return false;
                    }
                }
                if (!oc4jconfigdir.exists())
                {
                    m_logger.log(Level.CONFIG,new StringBuffer().append(oc4jconfigdirpath).append(
                            " does not exist.").toString());
                } else
                {
                    if (!removeDirsFromCluster(oc4jconfigdirpath, nodeList))
                    {
                        return false;
                    }
                }
            }
            return true;
        }
        File emconfigdir = new File(getStateDir(oracleHome, getLocalHost(), m_deleteDB));
        File oc4jconfigdir = new File(getOC4JDir(oracleHome, getLocalHost(), m_deleteDB));
        try
        {
            if (emconfigdir.exists())
            {
                deleteDirectory(emconfigdir);
            } else
            {
                m_logger.log(Level.CONFIG,emconfigdir.getAbsolutePath() + " does not exist");
            }
            if (oc4jconfigdir.exists())
            {
                deleteDirectory(oc4jconfigdir);
            } else
            {
                m_logger.log(Level.CONFIG,oc4jconfigdir.getAbsolutePath() + " does not exist");
            }
            return true;
        } catch (Exception e)
        {
            m_logger.log(Level.CONFIG,new StringBuffer().append("Unable to delete ").append(
                    emconfigdir.getAbsolutePath()).append(" and ").append(
                    oc4jconfigdir.getAbsolutePath()).toString());
            return false;
        }
    }

    /**
     * Adds m_modifyNode with SID m_modifySID to an existing EM setup. Returns false when neither a
     * console nor a central agent is configured locally, or when any required step fails.
     */
    boolean addRACNode() {
        // Check for existing setup on the rac node
        String sid = getLocalSID();
        // Means Console and Agent both are not configured
        if (!isCentralAgentConfigured(sid) && !isDBConsoleConfigured(sid)) {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_EM_NOT_CONFIGURED_RAC"));
            return false;
        }

        // A central agent takes priority. If both a central agent and a console are configured,
        // the central path runs and the local config files are not touched.
        if (isCentralAgentConfigured(sid)) {
            setIsCentralMode(true);
        }

        //
        // Copy state directory from earlier node
        //
        String oracleHome = ParamsManager.getParam("EM_HOME");
        String[] nodeList = ParamsManager.getNodeList();
        String[] sidList = ParamsManager.getSIDList();

        // Paths pair nodeList[i] with sidList[i] by index, so both lists must have the same
        // length. The copy is skipped when the node holds more than one RAC instance.
        if (!m_multipleRACInstances) {
            m_logger.log(Level.CONFIG, "Copying existing state dirs to new node");

            for(int i = 0; i < nodeList.length; i++) {
                String hostname = getHostName(nodeList[i]);
                String emconfigdirpath = getStateDir(oracleHome, hostname, sidList[i]);
                String oc4jconfigdirpath = getOC4JDir(oracleHome, hostname, sidList[i]);
                File emconfigdir = new File(emconfigdirpath);
                File oc4jconfigdir = new File(oc4jconfigdirpath);

                if( ! emconfigdir.exists() ) {
                    m_logger.log(Level.CONFIG, emconfigdirpath + " does not exist.");
                } else {
                    // A nonzero return from copyDirs is only logged. The loop goes on, and the add
                    // can still succeed without every directory copied.
                    if(copyDirs(emconfigdirpath, m_modifyNode, nodeList) != 0) {
                        m_logger.log(Level.CONFIG, "Error copying " + emconfigdirpath + " to " + m_modifyNode);
                    }
                }

                if( ! oc4jconfigdir.exists() ) {
                    m_logger.log(Level.CONFIG, oc4jconfigdirpath + " does not exist.");
                } else {
                    if(copyDirs(oc4jconfigdirpath, m_modifyNode, nodeList) != 0) {
                        m_logger.log(Level.CONFIG, "Error copying " + oc4jconfigdirpath + " to " + m_modifyNode);
                    }
                }
            } // end for

        } // end if (!m_multipleRACInstances)

        //
        // Get existing configuration information
        //
        if( ! getExistingConfiguration() ) {
            m_logger.log(Level.CONFIG, "Unable to retrieve existing configuration values.");
            return false;
        }

        //
        // Local copy of config files
        //

        if (m_isCentralMode) {
            if(!setupForCentralConsole()) {
                m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_CENTRAL_SETUP"));
                return false;
            }
            m_logger.log(Level.INFO, ResourceBundleManager.getString("CENTRAL_SETUP_SUCC"));
        } else {
            if(!updateConfigFiles()) {
                m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_UPDATE_CONFIG_FILES"));
                return false;
            }

            //
            // Global copy of config files
            //
            if(!updateConfigFilesForModifyNode()) {
                m_logger.log(Level.CONFIG, "Unable to update all the necessary config files for the new RAC node");
                return false;
            }

            //
            // In Windows, create service; elsewhere start the local agent on the new node
            //
            if(Platform.getCurPlatform() == 912) {
                if(!createWindowsService(new String[]{m_modifyNode}, new String[]{m_modifySID})) {
                    m_logger.log(Level.CONFIG, "Failed to create services and registry entries on node in Windows");
                    return false;
                }
            } else {
                if(!startOMS(new String[]{m_modifyNode}, new String[]{m_modifySID})) {
                    String errmsg = ResourceBundleManager.getString("ERROR_START_OMS");
                    m_logger.log(Level.SEVERE, errmsg);
                    return false;
                }
            }

        } // end else

        return true;
    }

    /**
     * Removes m_modifyNode and m_modifySID from the EM setup. It stops or unregisters the node's
     * agent, deletes its state directories across the cluster, and rewrites the config files on
     * the remaining nodes.
     */
    boolean deleteRACNode() {
        String oracleHome = ParamsManager.getParam("EM_HOME");

        //
        // Check for existing setup on the rac node
        //
        String sid = getLocalSID();
        // Means Central Agent and Console are not configured
        if (!isCentralAgentConfigured(sid) && !isDBConsoleConfigured(sid)) {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_EM_NOT_CONFIGURED_RAC"));
            return false;
        }

        //
        // Stop the agent on the deleted node
        //
        if (isDBConsoleConfigured(sid)) {
            // The agent is stopped before the state directories below are removed. Results of
            // stopOMS and serviceCommand are ignored, so deletion proceeds even if stopping fails.
            stopOMS(new String[]{m_modifyNode}, new String[]{m_modifySID});
            if (Platform.getCurPlatform() == 912) {
                serviceCommand(DELETE_SERVICE, new String[]{m_modifyNode}, new String[]{m_modifySID});
            }
        }

        //
        // Unregister deleted node from Central Agents
        //
        if (isCentralAgentConfigured(sid)) {
            setIsCentralMode(true);
            // A null result is only logged. Directory removal still follows.
            if (unregisterFromCentralAgents(null, new String[]{m_modifyNode}, new String[]{m_modifySID}) == null) {
                m_logger.log(Level.CONFIG, "Failed to unregister deleted node from the associated central agent");
            }
        }

        //
        // Delete state directories from all nodes
        //
        m_logger.log(Level.CONFIG, "Removing state directories");

        String hostname = getHostName(m_modifyNode);
        String[] nodeList = ParamsManager.getNodeList();
        String[] sidList = ParamsManager.getSIDList();
        // These are the removed node's own directories, named by its host and SID. Failing to
        // remove them from any cluster node aborts with false, unlike the per-SID cleanup below,
        // which only logs.
        String emconfigdirpath = getStateDir(oracleHome, hostname, m_modifySID);
        String oc4jconfigdirpath = getOC4JDir(oracleHome, hostname, m_modifySID);
        File emconfigdir = new File(emconfigdirpath);
        File oc4jconfigdir = new File(oc4jconfigdirpath);

        if( ! emconfigdir.exists() ) {
            m_logger.log(Level.CONFIG, emconfigdirpath + " does not exist.");
        } else {
            if(!removeDirsFromCluster(emconfigdirpath, nodeList)) {
                return false;
            }
        }

        if( ! oc4jconfigdir.exists() ) {
            m_logger.log(Level.CONFIG, oc4jconfigdirpath + " does not exist.");
        } else {
            if(!removeDirsFromCluster(oc4jconfigdirpath, nodeList)) {
                return false;
            }
        }

        //
        // Delete the other state directories from the deleted node
        //
        if (!m_multipleRACInstances) {

            m_logger.log(Level.CONFIG, "Removing other state directories on the deleted node");
            for(int i = 0; i < nodeList.length; i++) {
                // The entry for the removed SID is skipped because its directories were removed
                // just above.
                if (!sidList[i].equals(m_modifySID)) {
                    hostname = getHostName(nodeList[i]);
                    emconfigdirpath = getStateDir(oracleHome, hostname, sidList[i]);
                    oc4jconfigdirpath = getOC4JDir(oracleHome, hostname, sidList[i]);
                    emconfigdir = new File(emconfigdirpath);
                    oc4jconfigdir = new File(oc4jconfigdirpath);

                    if( ! emconfigdir.exists() ) {
                        m_logger.log(Level.CONFIG, emconfigdirpath + " does not exist.");
                    } else {
                        if(!removeDirsFromNodeIfNotCFS(emconfigdirpath, m_modifyNode, nodeList)) {
                            m_logger.log(Level.CONFIG, "Error deleting " + emconfigdirpath + " from " + m_modifyNode);
                        }
                    }

                    if( ! oc4jconfigdir.exists() ) {
                        m_logger.log(Level.CONFIG, oc4jconfigdirpath + " does not exist.");
                    } else {
                        if(!removeDirsFromNodeIfNotCFS(oc4jconfigdirpath, m_modifyNode, nodeList)) {
                            m_logger.log(Level.CONFIG, "Error deleting " + oc4jconfigdirpath + " from " + m_modifyNode);
                        }
                    }
                }

            } // end for

        } // end if (!m_multipleRACInstances)

        //
        // Get existing configuration information when not in central mode
        //
        if (!m_isCentralMode) {
            if( ! getExistingConfiguration() ) {
                m_logger.log(Level.CONFIG, "Unable to retrieve existing configuration values.");
                return false;
            }

            //
            // Global copy of config files
            //
            if(!updateConfigFilesForModifyNode()) {
                m_logger.log(Level.CONFIG, "Unable to update all the necessary config files for the deleted RAC node");
                return false;
            }
        }

        return true;
    }


    /**
     * Retrieve existing configuration information from existing config files and targets
     * of either the local RAC node or central agent, depending on m_isCentralMode variable
     * @return true if configuration values are retrieved successfully, false otherwise
     */
    boolean getExistingConfiguration() {
        String sid = getLocalSID();    // get local SID
        String host = getLocalHost();
        m_logger.log(Level.CONFIG, "Examining existing configuration of the cluster");

        //
        // Get port values if doing addNode on local node
        //
        if (!m_isCentralMode && !m_deleteNode) {
            if (!getConfiguredPorts(sid)) {
                return false;
            }
            m_logger.log(Level.CONFIG, "Retrieved port values");
        }

        //
        // Retrieve values from targets.xml
        //
        String oracleHome = ParamsManager.getParam("EM_HOME");

        setEMHomeProp();
        // ORACLE_SID is set as a JVM-wide system property and is not restored afterwards. Only the
        // EM home property is restored, in the finally block, even when listTargets throws.
        System.setProperty("ORACLE_SID", sid);
        TargetInstance targets[] = null;

        try {
            targets = oracle.sysman.emSDK.conf.TargetInstaller.listTargets(null);  // get all targets
        } catch(Exception e) {
            m_logger.log(Level.SEVERE, e.getLocalizedMessage(), e);
            return false;
        } finally {
            restoreEMHomeProp();
        }

        // A null or empty target list is a failure, because the required cluster and database
        // values cannot be filled.
        if((targets == null) || (targets.length == 0)) {
            m_logger.log(Level.CONFIG, "No targets found. Cannot determine existing configuration");
            return false;
        } else {
            m_logger.log(Level.CONFIG, "Retrieving values from targets.xml");
            for (int i = 0; i < targets.length; i++) {
                String type = targets[i].getType();

                // When several targets share a type, the later one in the list overwrites the
                // parameters set by the earlier one.
                if (type.equalsIgnoreCase("cluster")) {
                    ParamsManager.setParam("CLUSTER_NAME", targets[i].getName());
                } else if(type.equalsIgnoreCase("oracle_database")) {
                    ParamsManager.setParam("PORT", targets[i].getProperty("Port"));
                    ParamsManager.setParam("DBSNMP_PWD", targets[i].getProperty("password"));
                    if (targets[i].getProperties().findProperty("password").isValueEncrypted()) {
                        ParamsManager.setParam("DBSNMP_PWD_ENCRYPTED", "TRUE");
                    }
                } else if(type.equalsIgnoreCase("rac_database")) {
                    ParamsManager.setParam("DB_UNIQUE_NAME", targets[i].getName());
                    ParamsManager.setParam("SERVICE_NAME", targets[i].getProperty("ServiceName"));
                } else if (type.equalsIgnoreCase("osm_instance")) {
                    ParamsManager.setParam("ASM_USER_NAME", targets[i].getProperty("UserName"));
                    ParamsManager.setParam("ASM_USER_PWD", targets[i].getProperty("password"));
                    if (targets[i].getProperties().findProperty("password").isValueEncrypted()) {
                        ParamsManager.setParam("ASM_USER_PWD_ENCRYPTED", "TRUE");
                    }
                    ParamsManager.setParam("ASM_USER_ROLE", targets[i].getProperty("Role"));
                    ParamsManager.setParam("ASM_PORT", targets[i].getProperty("Port"));
                }
            } // end for

            m_logger.log(Level.CONFIG, "Retrieved values from targets.xml");

            // checkParams throws when a required value is missing, and that is turned into a false
            // return. The ASM values are optional and are not checked.
            String[] params = {"CLUSTER_NAME", "SERVICE_NAME", "DB_UNIQUE_NAME", "DBSNMP_PWD", "PORT"};
            try {
                checkParams(params);
            } catch(Exception e) {
                m_logger.log(Level.CONFIG, "Failed to retrieve all the required parameters");
                return false;
            }
        }

        //
        // Retrieve values from existing emoms.properties and emd.properties only if running local mode
        //  and not deletenode
        //
        if (!m_isCentralMode && !m_deleteNode) {
            String stateDir = getStateDir(oracleHome, host, sid);
            Properties emomsProps = getProperties(stateDir + File.separator + IEMCAConstants.EMOMS_PROPS);
            if (emomsProps == null)
                return false;
            ParamsManager.setParam("SYSMAN_PWD", emomsProps.getProperty("oracle.sysman.eml.mntr.emdRepPwd"));
            String encrypted = emomsProps.getProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted");
            if ("TRUE".equalsIgnoreCase(encrypted))
                ParamsManager.setParam("SYSMAN_PWD_ENCRYPTED", "TRUE");

            Properties emdProps = getProperties(stateDir + File.separator + IEMCAConstants.EMD_PROPS);
            if (emdProps == null)
                return false;
            ParamsManager.setParam("EMAIL_ADDRESS", emdProps.getProperty("emd_email_address"));
            ParamsManager.setParam("MAIL_SERVER_NAME", emdProps.getProperty("emd_email_gateway"));
            ParamsManager.setParam("MAIL_SERVER_SENDER_NAME", emdProps.getProperty("emd_from_email_address"));

            // These flags are set only on the local add path.
            setUpdateEMDEmail(true);
            setStoreReposVars(false);

            String[] params = {"SYSMAN_PWD"};
            try {
                checkParams(params);
            } catch(Exception e) {
                m_logger.log(Level.CONFIG, "Failed to retrieve all the required parameters");
                return false;
            }

        }

        m_logger.log(Level.CONFIG, "Completed retrieval of existing configuration values");
        return true;
    }

    /**
     * 	Secondary method to update the cluster-wide config files (EMOMS.PROPERTIES) after adding
     *  OR deleting a RAC node when agent is in local mode
     *  @return true if config files are updated successfully, false otherwise
     */
    boolean updateConfigFilesForModifyNode() {
        //
        // Update emoms.properties on the other nodes with the new EMRepDB (this is actually for RAC only)
        //
        String oracleHome = ParamsManager.getParam("EM_HOME");
        String[] nodeList = ParamsManager.getNodeList();
        String[] sidList = ParamsManager.getSIDList();
        String[] copyDirNodeList = nodeList;

        //
        // Exclude deleted node from copy list if deleting a node with only one instance
        //
        if (m_deleteNode) {
            // When other instances remain on the deleted node, that node stays in the copy list,
            // since those instances still use the file.
            if (!m_multipleRACInstances) {
                copyDirNodeList = removeNodeFromList(copyDirNodeList, m_modifyNode);
            }
        }

        // A null list aborts before any file is written.
        if (copyDirNodeList == null) {
            return false;
        }

        m_logger.log(Level.CONFIG, "Updating emdRepConnectDescriptor in all state directories");

        String rep_Desc = getClusterDesc();

        // Copy the file to each node into its state directory except for the SID on the deleted node
        //
        for(int i = 0; i < nodeList.length; i++) {
            // Both add and delete skip the modified SID's own file.
            if (!sidList[i].equals(m_modifySID)) {
                String hostname = getHostName(nodeList[i]);
                if (hostname == null) {
                    return false;
                }
                String emoms_prop = getStateDir(oracleHome, hostname, sidList[i]) + File.separator + IEMCAConstants.EMOMS_PROPS;

                Properties emomsProps = getProperties(emoms_prop);

                // An unreadable file is logged and skipped. A write or copy failure returns at
                // once, leaving files for earlier SIDs already updated.
                if(emomsProps == null) {
                    m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_READ_FILE", new String[]{emoms_prop}));
                } else {
                    emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor", rep_Desc);

                    if (!writeProperties(emomsProps, emoms_prop)) {
                        return false;
                    } else if (!copyFileToCluster(emoms_prop, copyDirNodeList)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Determines if EM is configured for a given database.  Returns false if EM is not configured.
     * @param db the name of the database
     * @return true if EM is configured, false otherwise
     */
    public boolean isEMConfigured(String db) {
        m_logger.log(Level.CONFIG, "isEMConfigured for DB: " + db);

        // Get actual SID if cluster
        if (m_isClusterConfig) {
            // The given name is stored as DB_NAME, and db is then replaced by the local SID. A
            // null or empty SID reports not configured.
            ParamsManager.setParam("DB_NAME", db);
            db = getLocalSID();
            if ((db == null) || (db.length() == 0)) {
                return false;
            }
        }

        return ( isDBConsoleConfigured(db) || isCentralAgentConfigured(db) );
    }

    // to determine the DB Console is configured
    public boolean isDBConsoleConfigured(String SIDName) {
        String oracleHome = ParamsManager.getParam("EM_HOME");
        File emconfigdir = new File(getStateDir(oracleHome, getLocalHost(), SIDName));
        File oc4jconfigdir = new File(getOC4JDir(oracleHome, getLocalHost(), SIDName));

        // Both the state directory and the OC4J directory must exist on the local host.
        return (emconfigdir.exists() && oc4jconfigdir.exists());
    }

    /**
     * Determine whether an associated Central Agent exists.
     * @param SIDName name of the database
     * @return true if a central agent home exists, false otherwise
     */
    boolean isCentralAgentConfigured(String SIDName) {
        // A null or empty SID returns before any system property is changed.
        if ((SIDName == null) || (SIDName.length() == 0)) {
            return false;
        }

        String[] centralAgtHomes = getCentralAgtHomes(SIDName);
        if ((centralAgtHomes == null) || (centralAgtHomes.length == 0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Get central agent homes
     * @param sid SID of the database
     * @return string array with the central agent homes
     */
    String[] getCentralAgtHomes(String sid) {
        // This sets ORACLE_SID for the whole JVM as a side effect of a lookup. The finally block
        // restores only the EM home property.
        System.setProperty("ORACLE_SID", sid);

        setEMHomeProp(null, sid);

        String[] centralAgtHomes = null;
        try {
            centralAgtHomes = oracle.sysman.emSDK.conf.TargetInstaller.getCentralAgentHomes();
        } catch(Exception e) {
            m_logger.log(Level.CONFIG, "Failed to retrieve central agent homes");
            return null;
        } finally {
            restoreEMHomeProp();
        }

        return centralAgtHomes;
    }

    /**
     * Get central agent homes
     * @return string array with the central agent homes
     */
    String[] getCentralAgtHomes() {
        String sid = getLocalSID();
        return getCentralAgtHomes(sid);
    }

    /**
     * Get oracle database targets
     * @return string array with the names of the oracle database targets
     */
    public String[] getOracleDatabaseTargets() throws Exception {
        String oracleHome = ParamsManager.getParam("EM_HOME");
        TargetInstance targets[] = oracle.sysman.emSDK.conf.TargetInstaller.listTargets("oracle_database", oracleHome);
        // Returns null rather than an empty array when no oracle_database targets exist.
        if((targets == null) || (targets.length == 0)) {
            m_logger.log(Level.CONFIG, "No 'oracle_database' type targets found.  No other database instance is configured to be managed by EM");
            return null;
        } else {
            String[] targetStrings = new String[targets.length];
            for (int i = 0; i < targets.length; i++) {
                targetStrings[i] = targets[i].getName();
            }
            return targetStrings;
        }
    }


    /**
     * This method is used to update emoms.properties file and store the values
     * gathered by the parameters manager.
     * @return A flag whether emoms.prop file was successfully updated
     */
    boolean updateEmomsProps() {
        String emoms_prop = ParamsManager.getParam("EM_HOME") + File.separator + IEMCAConstants.EMOMS_PROPS;
        // The template is read from the ".emca" file and the result is written to
        // emoms.properties. The template must already exist.
        String emoms_prop_template = emoms_prop + ".emca";
        File emoms = new File(emoms_prop_template);


        if(!emoms.exists()) {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("FILE_NOT_EXIST", new String[]{emoms_prop_template}));
            return false;
        }

        String rep_Desc = null;

        if(m_isClusterConfig) {
            rep_Desc = getClusterDesc();
        } else {
            // Example with HOST=dbhost, PORT=1521 and SERVICE_NAME=orcl:
            // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=orcl))).
            StringBuffer buffer = new StringBuffer("(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=");
            buffer.append(ParamsManager.getParam("HOST"));
            buffer.append(")(PORT=").append(ParamsManager.getParam("PORT")).append(")))");

            String connect = ParamsManager.getParam("SERVICE_NAME");
            // A null or empty service name falls back to SID=<SID> inside CONNECT_DATA.
            if((connect == null) || (connect.length() == 0)) {
                m_logger.log(Level.CONFIG, "Service name not set; using database SID for connection descriptor instead");
                connect = "SID=" + ParamsManager.getParam("SID");
            } else {
                connect = "SERVICE_NAME=" + connect;
            }
            buffer.append("(CONNECT_DATA=(").append(connect).append(")))");
            rep_Desc = buffer.toString();
        }

        m_logger.log(Level.INFO, ResourceBundleManager.getString("UPDATE_FILE", new String[]{emoms_prop}));

        Properties emomsProps = getProperties(emoms_prop_template);

        if(emomsProps == null) {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_READ_FILE", new String[]{emoms_prop_template}));
            return false;
        }

        //
        // Port number
        //
        emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepPort", ParamsManager.getParam("PORT"));

        //
        // Connection Descriptor
        //
        emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor", rep_Desc);

        //
        // Database Name
        //
        emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepDBName", ParamsManager.getParam("DB_UNIQUE_NAME"));

        //
        // SID Name
        //  If cluster, the SID is left as a marker
        //
        if(m_isClusterConfig) {
            // In a cluster the SID is left as the %EM_REPOS_SID% marker. The map built below has
            // no entry for it, so the marker survives the replacement pass.
            emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepSID", "%EM_REPOS_SID%");
            emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepRAC", "TRUE");
        } else {
            emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepSID", ParamsManager.getParam("SID"));
            emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepRAC", "FALSE");
        }

        //
        // User & Password
        //
        String encrypted = ParamsManager.getParam("SYSMAN_PWD_ENCRYPTED");
        // A null or empty encrypted flag is written as FALSE.
        if(encrypted == null || encrypted.length() <= 0) {
            encrypted = "FALSE";
        }

        emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepUser", "SYSMAN");
        String sysman_pwd = ParamsManager.getParam("SYSMAN_PWD");
        // Properties rejects null values with a NullPointerException, so a missing password is
        // stored as an empty string instead.
        if((sysman_pwd == null) || (sysman_pwd.length() == 0)) {
            sysman_pwd = "";
        }
        emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepPwd", sysman_pwd);
        emomsProps.setProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted", encrypted);

        //
        // Update HTTP & HTTPS ports & servlet port with the actual port values
        //
        String localhost = getLocalHost();
        HashMap map = new HashMap();
        String port_value = ParamsManager.getParam("DBCONSOLE_HTTP_PORT");

        // The HTTP and HTTPS upload markers both get the same DBCONSOLE_HTTP_PORT value. When no
        // port is set, each marker maps to itself so it stays in the file for a later pass.
        if((port_value != null) && (port_value.length() != 0)) {
            map.put("%EM_UPLOAD_PORT%", port_value);
            map.put("%EM_UPLOAD_HTTPS_PORT%", port_value);
        } else {
            map.put("%EM_UPLOAD_PORT%", "%EM_UPLOAD_PORT%");
            map.put("%EM_UPLOAD_HTTPS_PORT%", "%EM_UPLOAD_HTTPS_PORT%");
        }

        port_value = ParamsManager.getParam("AGENT_PORT");

        if((port_value != null) && (port_value.length() != 0)) {
            map.put("%EM_SERVLET_PORT%", port_value);
        } else {
            map.put("%EM_SERVLET_PORT%", "%EM_SERVLET_PORT%");
        }

        //
        // Repository Host and Node Name
        //
        map.put("%EM_REPOS_HOST%", localhost);
        map.put("%HOSTNAME%", localhost);

        // Only values of existing keys are replaced, so the key set being enumerated never
        // changes. A null result from replaceMarkers keeps the old value.
        Enumeration e = emomsProps.propertyNames();

        while(e.hasMoreElements()) {
            String key = (String)e.nextElement();
            String value = emomsProps.getProperty(key);
            value = replaceMarkers(value, map, "%");
            if(value != null) {
                emomsProps.setProperty(key, value);
            }
        }

        logMetrics("updateEmomsProps MIDDLE");

        if(!writeProperties(emomsProps, emoms_prop)) {
            return false;
        }

        return true;
    }

    /**
     * Builds EMD_PROPS under EM_HOME from its ".emca" template, overwriting any existing file.
     * Returns false, leaving the target file untouched, when the template is missing. Returns
     * false if reading or writing fails.
     */
    boolean updateEmdProps() {
        String emd_prop = ParamsManager.getParam("EM_HOME") + File.separator + EMD_PROPS;
        String emd_prop_template = emd_prop + ".emca";

        File emd = new File(emd_prop_template);

        if (!emd.exists()) {
            m_logger.log(Level.SEVERE, ResourceBundleManager
                    .getString("FILE_NOT_EXIST", new String[] {emd_prop_template}));
            return false;
        }

        String[] keys = null;
        String[] values = null;
        // keys and values stay null unless email updating is on; the read loop checks the same
        // flag before touching them.
        if (m_updateEMDEmail) {
            // Get values of email parameters
            String from_email = ParamsManager.getParam("MAIL_SERVER_SENDER_NAME");
            String email = ParamsManager.getParam("EMAIL_ADDRESS");
            String email_gateway = ParamsManager.getParam("MAIL_SERVER_NAME");

            ArrayList keysList = new ArrayList();
            ArrayList valuesList = new ArrayList();

            // Only non-empty parameters become keys, so template lines for unset email values are
            // copied unchanged. keysList and valuesList are filled in pairs, so index i matches in
            // both.
            if (from_email != null && from_email.length() != 0) {
                keysList.add("emd_from_email_address");
                valuesList.add(from_email);
            }

            if (email != null && email.length() != 0) {
                keysList.add("emd_email_address");
                valuesList.add(email);
            }

            if (email_gateway != null && email_gateway.length() != 0) {
                keysList.add("emd_email_gateway");
                valuesList.add(email_gateway);
            }

            keys = new String[keysList.size()];
            keysList.toArray(keys);

            values = new String[valuesList.size()];
            valuesList.toArray(values);
        }

        String localhost = getLocalHost();

        HashMap map = new HashMap();

        // Parse port_value to %EM_UPLOAD_PORT%
        String port_value = ParamsManager.getParam("DBCONSOLE_HTTP_PORT");

        // With no port given, each port marker maps to itself, so the marker text stays in the
        // written file.
        if (port_value != null && port_value.length() != 0) {
            map.put("%EM_UPLOAD_PORT%", port_value);

            map.put("%EM_HTTP_PORT%", port_value);
        } else {
            map.put("%EM_UPLOAD_PORT%", "%EM_UPLOAD_PORT%");
            map.put("%EM_HTTP_PORT%", "%EM_HTTP_PORT%");
        }

        map.put("%EM_REPOS_HOST%", localhost);

        map.put("%HOSTNAME%", localhost);

        m_logger.log(Level.INFO, ResourceBundleManager.getString("UPDATE_FILE",
                                                                 new String[] {emd_prop}));

        FileReader in = null;
        FileWriter out = null;
        BufferedReader bi = null;
        BufferedWriter bw = null;

        // Opening the writer truncates EMD_PROPS at once, so a failure partway leaves it partly
        // written.
        try {
            in = new FileReader(emd_prop_template);
            out = new FileWriter(emd_prop);

            bi = new BufferedReader(in);
            bw = new BufferedWriter(out);

            String s=null;
            while ((s = bi.readLine()) != null) {
                if (m_updateEMDEmail) {
                    // Update email parameters
                    for (int i = 0; i < keys.length; i++) {
                        // A prefix match replaces the whole line with key=value, dropping any
                        // trailing text. Only the first matching key is applied.
                        if (s.startsWith(keys[i])) {
                            s = keys[i] + "=" + values[i];
                            break;
                        }
                    }
                }

                // A null result means no replacement was made, and the line is kept as read.
                String tmp = replaceMarkers(s, map, "%");

                if (tmp != null) {
                    s = tmp;
                }

                bw.write(s, 0, s.length());
                bw.newLine();
            }
            
            logMetrics("updateEmdProps MIDDLE");
        } catch (Exception e) {
            m_logger.log(Level.SEVERE,
                          ResourceBundleManager.getString("ERROR_UPDATE_EMD_PROP",
                                                          new String[] {emd_prop}));

            return false;
        } finally {
            // Each close has its own try so one failure does not skip the rest. The buffered
            // writer is closed before the FileWriter so its pending output is flushed through
            // first.
            try {
                if (bi != null) bi.close();
            } catch (Exception e) {
            }

            try {
                if (bw != null) bw.close();
            } catch (Exception e) {
            }

            try {
                if (in != null) in.close();
            } catch (Exception e) {
            }

            try {
                if (out != null) out.close();
            } catch (Exception e) {
            }
        }

        return true;
    }

    /**
     * Rewrites only the email DEFINE lines of REPOS_VARS. It writes to a ".tmp_emca" file and
     * copies that back, so the original is only overwritten after the whole file has been
     * rewritten.
     */
    boolean updateReposVars() {
        String repos_vars = ParamsManager.getParam("EM_HOME") + File.separator + REPOS_VARS;
        String repos_vars_bk = repos_vars + ".backup_" + "emca";
        String repos_vars_tmp = repos_vars + ".tmp_" + "emca";

        File tmp = new File(repos_vars);

        if (!tmp.exists()) {
            m_logger.log(Level.SEVERE, ResourceBundleManager
                    .getString("FILE_NOT_EXIST", new String[] {repos_vars}));
            return false;
        }

        CopyFile copyFile = new CopyFile();

        try {
            // A failed backup is only a warning; the update goes on without one.
            copyFile.copyFile(repos_vars, repos_vars_bk, null, false);
            m_logger.log(Level.CONFIG, ResourceBundleManager
                    .getString("BACKUP_FILE", new String[] {repos_vars, repos_vars_bk}));
        } catch (Exception e) {
            m_logger.log(Level.WARNING, ResourceBundleManager
                    .getString("BACKUP_ERROR", new String[] {repos_vars}), e);
        }

        // Get values of email parameters
        ArrayList keysList = new ArrayList();
        ArrayList valuesList = new ArrayList();

        String emd_email = ParamsManager.getParam("EMAIL_ADDRESS");

        // Values are added before keys here, but always as a pair, so indexes in both lists still
        // line up. With no email parameters set, the file is copied through unchanged.
        if (emd_email != null && emd_email.length() != 0) {
            valuesList.add(emd_email);
            keysList.add("DEFINE EMAIL_ADDRESS");
        }

        String email_gate = ParamsManager.getParam("MAIL_SERVER_NAME");

        if (email_gate != null && email_gate.length() != 0) {
            valuesList.add(email_gate);
            keysList.add("DEFINE MAIL_SERVER_NAME");
        }

        String from_email = ParamsManager.getParam("MAIL_SERVER_SENDER_NAME");

        if (from_email != null && from_email.length() != 0) {
            valuesList.add(from_email);
            keysList.add("DEFINE MAIL_SERVER_SENDER_NAME");
        }

        String from_email_addr = ParamsManager.getParam("MAIL_SERVER_SENDER_ADDR");

        if (from_email_addr != null && from_email_addr.length() != 0) {
            valuesList.add(from_email_addr);
            keysList.add("DEFINE MAIL_SERVER_SENDER_ADDR");
        }

        String[] keys = new String[keysList.size()];
        keysList.toArray(keys);

        String[] values = new String[valuesList.size()];
        valuesList.toArray(values);

        m_logger.log(Level.INFO, ResourceBundleManager.getString("UPDATE_FILE",
                                                                 new String[] {
                                                                     repos_vars
                                                                 }));

        FileReader in = null;
        FileWriter out = null;
        BufferedReader bi = null;
        BufferedWriter bw = null;

        try {
            in = new FileReader(repos_vars);
            out = new FileWriter(repos_vars_tmp);

            bi = new BufferedReader(in);
            bw = new BufferedWriter(out);

            String s = null;

            m_logger.log(Level.CONFIG, "Writing the new email notification parameters to a tmp file");
            while ((s = bi.readLine()) != null) {
                //Update email parameters
                for (int i = 0; i < keys.length; i++) {
                    // A line matching one of the "DEFINE NAME" prefixes becomes "DEFINE
                    // NAME=value"; any other content on that line is dropped.
                    if (s.startsWith(keys[i])) {
                        s = keys[i] + "=" + values[i];
                        break;
                    }
                }

                bw.write(s, 0, s.length());
                bw.newLine();
            }
            
            logMetrics("updateReposVars MIDDLE");
        } catch (Exception e) {
            // The message names the backup copy, which still holds the contents from before this
            // run if the backup step succeeded.
            m_logger.log(Level.SEVERE,
                          ResourceBundleManager.getString("ERROR_UPDATE_REPOS_VARS",
                                                          new String[] {
                                                              repos_vars_bk
                                                          }));

            return false;
        } finally {
            try {
                if (bi != null) bi.close();
            } catch (Exception e) {
            }

            try {
                if (bw != null) bw.close();
            } catch (Exception e) {
            }

            try {
                if (in != null) in.close();
            } catch (Exception e) {
            }

            try {
                if (out != null) out.close();
            } catch (Exception e) {
            }
            
        }
        m_logger.log(Level.CONFIG, "Copying tmp file back to original");

        try {
            // If this copy fails, the tmp file is left in place and false is returned.
            copyFile.copyFile(repos_vars_tmp, repos_vars, null, false);

            m_logger.log(Level.CONFIG,
                          ResourceBundleManager.getString("UPDATE_COMPLETE",
                                                          new String[] {
                                                              repos_vars
                                                          }));
        } catch (Exception e) {
            m_logger.log(Level.SEVERE,
                          ResourceBundleManager.getString("ERROR_WRITE_FILE",
                                                          new String[] { repos_vars }),
                          e);

            return false;
        }

        m_logger.log(Level.CONFIG, "Removing tmp file");
        tmp = new File(repos_vars_tmp);
        // The delete result is ignored; a leftover tmp file does not change the return value.
        tmp.delete();

        return true;
    }

    /**
     * Runs EMREPOS_OUTOFBOX_SQL as SYSMAN, passing EM_HOME and "SYSMAN" as space-separated script
     * arguments. Returns false if the engine cannot be set up or the script fails.
     */
    boolean storeReposVars() {
        String oracleHome =
                ParamsManager.getParam("EM_HOME");
        String passwd = ParamsManager.getParam("SYSMAN_PWD");

        if (!initSQLEngine("SYSMAN", passwd)) {
            m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_INIT_SQLENGINE"));

            return false;
        }

        try {
            m_logger.log(Level.CONFIG, "Executing emreposoutofbox.sql ...");
            m_engine.executeScript(oracleHome + File.separator + EMREPOS_OUTOFBOX_SQL + " " +
                                   oracleHome + " " + "SYSMAN");
            m_logger.log(Level.CONFIG, "Finished executing emreposoutofbox.sql");
        } catch (Exception e) {
            // Logged only at CONFIG level, because a re-run against a database already set up with
            // the out-of-box jobs is expected to fail here.
            m_logger.log(Level.CONFIG, "emreposoutofbox.sql failed.  This may be caused by the re-running of this script if the database has already been configured for EM with out-of-box jobs.");
            m_logger.log(Level.CONFIG, e.getMessage(), e);

            return false;
        }

        return true;
    }

    /**
     * Replaces every registered target under EM_HOME with a fresh set: host, database, optional
     * ASM instance, and listener. Any exception returns false, possibly after some targets were
     * already added.
     */
    boolean updateTargets() {
        String oracleHome = ParamsManager.getParam("EM_HOME");
        String unique_name = ParamsManager.getParam("DB_UNIQUE_NAME");
                
        String encrypted = ParamsManager.getParam("DBSNMP_PWD_ENCRYPTED");
        boolean dbsnmpAlreadyEncrypted = false;
        // Only a case-insensitive "TRUE" counts as already encrypted. A missing, empty or other
        // value means the password is plain.
        if (encrypted != null && encrypted.length()>0) {
            if (encrypted.equalsIgnoreCase("TRUE")) {
                dbsnmpAlreadyEncrypted = true;
            }
        }
        encrypted = ParamsManager.getParam("ASM_USER_PWD_ENCRYPTED");
        boolean asmAlreadyEncrypted = false;
        if (encrypted != null && encrypted.length()>0) {
            if (encrypted.equalsIgnoreCase("TRUE")) {
                asmAlreadyEncrypted = true;
            }
        }
        
        // This system property is set for the target calls below. The finally block restores it on
        // every exit path, including exceptions.
        setEMHomeProp(oracleHome);

        try {
            // All existing targets are removed first, so a re-run does not leave duplicate or
            // stale targets.
            removeAllTargets(oracleHome);

            String version = getVersion(oracleHome);

            TargetInstance target = null;
            TargetProperties props = null;

            if (m_isClusterConfig) {
                ///////////////////////////////////////////////////////////////////////
                ////// BEGIN processing the target types for RAC configuration
                ///////////////////////////////////////////////////////////////////////
                // Host target index
                target = createTarget("host", "%HOSTNAME%", version);
                target.setDisplayName("%HOSTNAME%");

                CompositeTarget compMem = createCompositeTarget("cluster",
                                                                ParamsManager.getParam("CLUSTER_NAME"),
                                                                "cluster_member");
                target.addMembership(compMem);
                TargetInstaller.addTarget(target);

                // Cluster target index
                target = createTarget("cluster", ParamsManager.getParam("CLUSTER_NAME"), version);
                TargetInstaller.addTarget(target);

                // Oracle_database target index
                target = createTarget("oracle_database", unique_name + "_" + "%EM_REPOS_SID%",
                                      version);
                target.setDisplayName("%EM_REPOS_SID%");

                props = new TargetProperties();
                props.setValue("MachineName", "%VIP%");
                props.setValue("Port", ParamsManager.getParam("PORT"));
                props.setValue("SID", "%EM_REPOS_SID%");
                props.setValue("OracleHome", ParamsManager.getParam("ORACLE_HOME"));
                // For the user name the third argument is always true. For the password it is true
                // unless DBSNMP_PWD_ENCRYPTED was "TRUE".
                props.setValue("UserName", "dbsnmp", true);
                props.setValue("password", ParamsManager.getParam("DBSNMP_PWD"),
                               !dbsnmpAlreadyEncrypted);
                target.setProperties(props);

                compMem = createCompositeTarget("rac_database", unique_name, "cluster_member");
                target.addMembership(compMem);
                TargetInstaller.addTarget(target);

                // Rac_database target index
                target = createTarget("rac_database", unique_name, version);
                target.setDisplayName(unique_name);

                props = new TargetProperties();
                props.setValue("MachineName", "%VIP%");
                props.setValue("Port", ParamsManager.getParam("PORT"));
                props.setValue("SID", "%EM_REPOS_SID%");
                props.setValue("OracleHome", ParamsManager.getParam("ORACLE_HOME"));
                props.setValue("UserName", "dbsnmp", true);
                props.setValue("password", ParamsManager.getParam("DBSNMP_PWD"),
                               !dbsnmpAlreadyEncrypted);
                props.setValue("ClusterName", ParamsManager.getParam("CLUSTER_NAME"));
                props.setValue("ServiceName", ParamsManager.getParam("SERVICE_NAME"));
                target.setProperties(props);
                TargetInstaller.addTarget(target);

                ///////////////////////////////////////////////////////////////////////
                ////// END processing the target types for RAC configuration
                ///////////////////////////////////////////////////////////////////////
            } else {
                ///////////////////////////////////////////////////////////////////////
                ////// BEGIN processing the target types for non-RAC configuration
                ///////////////////////////////////////////////////////////////////////
                // Host target index
                target = createTarget("host", getLocalHost(), version);
                target.setDisplayName(getLocalHost());
                TargetInstaller.addTarget(target);

                // Oracle_database target index
                target = createTarget("oracle_database", unique_name, version);

                props = new TargetProperties();
                props.setValue("MachineName", ParamsManager.getParam("HOST"));
                props.setValue("Port", ParamsManager.getParam("PORT"));
                props.setValue("SID", ParamsManager.getParam("SID"));
                props.setValue("OracleHome", ParamsManager.getParam("ORACLE_HOME"));
                props.setValue("UserName", "dbsnmp", true);
                props.setValue("password", ParamsManager.getParam("DBSNMP_PWD"), !dbsnmpAlreadyEncrypted);
                target.setProperties(props);
                TargetInstaller.addTarget(target);
                ///////////////////////////////////////////////////////////////////////
                ////// END processing the target types for non-RAC configuration
                ///////////////////////////////////////////////////////////////////////
            }

            ///////////////////////////////////////////////////////////////////////
            ////// BEGIN processing the ASM target type if appropriate
            ///////////////////////////////////////////////////////////////////////
            if (m_usesASM) {
                // Use assumptions on null values
                String asm_user_name = ParamsManager.getParam("ASM_USER_NAME");

                if (asm_user_name == null || asm_user_name.length()==0)
                    asm_user_name = "SYS";

                String asm_user_pwd = ParamsManager.getParam("ASM_USER_PWD");

                if (asm_user_pwd == null || asm_user_pwd.length()==0)
                    asm_user_pwd = ParamsManager.getParam("SYS_PWD");
                String asm_role = ParamsManager.getParam("ASM_USER_ROLE");

                if (asm_role == null || asm_role.length()==0)
                    asm_role = "SYSDBA";
                String asm_port = ParamsManager.getParam("ASM_PORT");

                if (asm_port == null || asm_port.length()==0)
                    asm_port = ParamsManager.getParam("PORT");

                if (!m_isClusterConfig) {
                    String asm_sid = ParamsManager.getParam("ASM_SID");

                    // Single-instance defaults: SID "+ASM", and ORACLE_HOME as the ASM home.
                    if (asm_sid == null || asm_sid.length()==0)
                        asm_sid = "+ASM";
                    String asm_oh = ParamsManager.getParam("ASM_OH");

                    if (asm_oh == null || asm_oh.length()==0)
                        asm_oh = ParamsManager.getParam("ORACLE_HOME");
                    // ASM instance targets are created with a null version, unlike the other
                    // targets.
                    target = createTarget("osm_instance", asm_sid, null);
                    target.setDisplayName(asm_sid);

                    props = new TargetProperties();
                    props.setValue("SID", asm_sid);
                    props.setValue("MachineName", ParamsManager.getParam("HOST"));
                    props.setValue("OracleHome", asm_oh);
                    
                } else {
                    // In a cluster, the name, SID, machine and home all stay as markers, one ASM
                    // target per host.
                    target = createTarget("osm_instance", "%HOSTNAME%_%ASM_SID%", null);
                    target.setDisplayName("%ASM_SID%");

                    props = new TargetProperties();
                    props.setValue("SID", "%ASM_SID%");
                    props.setValue("MachineName", "%VIP%");
                    props.setValue("OracleHome", "%ORACLEHOME%");
                }
                
                props.setValue("UserName", asm_user_name);
                props.setValue("password", asm_user_pwd, !asmAlreadyEncrypted);
                props.setValue("Role", asm_role);
                props.setValue("Port", asm_port);
                target.setProperties(props);             
                TargetInstaller.addTarget(target);
            }
            ///////////////////////////////////////////////////////////////////////
            ////// END processing the ASM target type if appropriate
            ///////////////////////////////////////////////////////////////////////

            logMetrics("updateTargets MIDDLE");

            ///////////////////////////////////////////////////////////////////////
            ////// BEGIN processing the listener target type
            ///////////////////////////////////////////////////////////////////////
            props = new TargetProperties();

            String lsnr_ora_dir =
                    ParamsManager.getListenerOraDir(ParamsManager.getParam("ORACLE_HOME"));

            if (m_isClusterConfig) {
                target = createTarget("oracle_listener", "%LISTENER_TARGET%", version);
                props.setValue("Machine", "%VIP%");
                props.setValue("LsnrName", "%LISTENER%");
                props.setValue("Port", ParamsManager.getParam("PORT"));
                props.setValue("ListenerOraDir", lsnr_ora_dir);
                props.setValue("OracleHome", ParamsManager.getParam("ORACLE_HOME"));
            } else {
                // Listener details come from the detected local listener; the cluster branch uses
                // markers instead.
                ListenerUtil.ListenerTarget listener = ParamsManager.getLocalListener();

                target = createTarget("oracle_listener", listener.getTargetName(), version);
                props.setValue("Machine", listener.getMachineName());
                props.setValue("LsnrName", listener.getListenerName());
                props.setValue("Port", listener.getListenerPort());
                props.setValue("OracleHome", listener.getOracleHome());
                props.setValue("ListenerOraDir", lsnr_ora_dir);
            }

            target.setProperties(props);
            TargetInstaller.addTarget(target);
            ///////////////////////////////////////////////////////////////////////
            ////// END processing the listener target type
            ///////////////////////////////////////////////////////////////////////
        } catch (Exception e) {
            m_logger.log(Level.SEVERE, e.getLocalizedMessage(), e);

            return false;
        } finally {
            restoreEMHomeProp(); // restore "EM_HOME" system property in any case
        }

        return true;
    }

    public boolean startOMS() {
        return startOMS(null, null);
    }

    /**
     * Null or empty node and SID lists fall back to ParamsManager. The two lists are used in
     * parallel, so sidList must have an entry for each node. Returns the result of the start
     * command.
     */
    boolean startOMS(String[] nodeList, String[] sidList) {
        if (m_isClusterConfig) {
            if (nodeList == null || nodeList.length == 0) {
                nodeList = ParamsManager.getNodeList();
            }

            if (sidList == null || sidList.length == 0) {
                sidList = ParamsManager.getSIDList();
            }

            m_logger.log(Level.INFO, ResourceBundleManager.getString("START_OMS_RAC"));

            // Platform code 912 starts through serviceCommand; every other platform runs "emctl
            // start dbconsole".
            if (Platform.getCurPlatform() == 912) {
                return serviceCommand(START_SERVICE, nodeList, sidList);
            } else {
                return executeEMCTL(new String[] {"start", "dbconsole"}, nodeList, sidList);
            }
        } else {
            m_logger.log(Level.INFO, ResourceBundleManager.getString("START_OMS"));

            if (Platform.getCurPlatform() == 912) {
                return serviceCommand(START_SERVICE);
            } else {
                return executeEMCTL(new String[] {"start", "dbconsole"});
            }
        }
    }

    void stopOMS() {
        stopOMS(null, null);
    }

    /**
     * Same list defaults as startOMS. Any failure from the stop command is ignored here, since
     * nothing is returned.
     */
    void stopOMS(String[] nodeList, String[] sidList) {
        if (m_isClusterConfig) {
            if (nodeList == null || nodeList.length == 0) {
                nodeList = ParamsManager.getNodeList();
            }

            if (sidList == null || sidList.length == 0) {
                sidList = ParamsManager.getSIDList();
            }

            // The message only depends on how many nodes are stopped.
            if (nodeList.length > 1) {
                m_logger.log(Level.INFO, ResourceBundleManager.getString("STOP_OMS_RAC"));
            } else {
                m_logger.log(Level.INFO, ResourceBundleManager.getString("STOP_OMS"));
            }

            if (Platform.getCurPlatform() == 912) {
                serviceCommand(STOP_SERVICE, nodeList, sidList);
            } else {
                executeEMCTL(new String[] {"stop", "dbconsole"}, nodeList, sidList);
            }
        } else {
            m_logger.log(Level.INFO, ResourceBundleManager.getString("STOP_OMS"));

            if (Platform.getCurPlatform() == 912) {
                serviceCommand(STOP_SERVICE);
            } else {
                executeEMCTL(new String[] {"stop", "dbconsole"});
            }
        }
    }

    /**
     * Runs emctl with the given arguments. On platform 912 it goes through "CMD /C"; elsewhere the
     * emctl script under EM_HOME is run directly. Example: command {"start","dbconsole"} on 912
     * becomes {"/C", EM_HOME/EMCTL_WINDOWS, "start", "dbconsole"}.
     */
    boolean executeEMCTL(String[] command, String[] nodeList, String[] sidList) {
        String sid = "ORACLE_SID=";
        String[] envp = null;
        String executable = null;
        String EMCTL = EMCTL_UNIX;

        if (Platform.getCurPlatform() == 912) {
            EMCTL = EMCTL_WINDOWS;
            executable = "CMD";

            //////////////////
            // Prepare command parameters including emctl.bat
            //////////////////
            String[] cmdArray = new String[command.length + 2];
            cmdArray[0] = "/C";
            cmdArray[1] =
                    ParamsManager.getParam("EM_HOME") + File.separator +
                    EMCTL;

            for (int i = 0; i < command.length; i++) {
                cmdArray[i + 2] = command[i];
            }

            command = cmdArray;

            //////////////////
            // Prepare the environment setting (last slot is filled with ORACLE_SID per node)
            //////////////////
            envp = new String[4];

            envp[0] = "NEED_EXIT_CODE=1";
            envp[1] = "EM_ADMIN_PWD=welcome";
            envp[2] = "PATH=" + OsUtilsBase.getOsUtils().getEnvironmentValue("PATH");
        } else {
            executable =
                    ParamsManager.getParam("EM_HOME") + File.separator +
                    EMCTL;

            //////////////////
            // Prepare the environment setting (last slot is filled with ORACLE_SID per node)
            //////////////////
            envp = new String[3];

            envp[0] = "EM_ADMIN_PWD=welcome";
            envp[1] = "PATH=" + OsUtilsBase.getOsUtils().getEnvironmentValue("PATH");
        }

        if (m_isClusterConfig) {
            ClusterCmd clusterCmd = new ClusterCmd();

            String[] singleNode = new String[1];
            String errorMessage = null;
            // Run emctl on each node separately, each with its own SID
            for (int i = 0; i < nodeList.length; i++) {
                // singleNode is reused so each runCmd call targets just one node.
                singleNode[0] = nodeList[i];

                // This string is only for the log line; it ends with a trailing space.
                StringBuffer cmd = new StringBuffer();

                for (int j = 0; j < command.length; j++)
                    cmd = cmd.append(command[j] + " ");

                m_logger.log(Level.CONFIG,
                              "Executing 'emctl " + cmd.toString() + "' on node " + nodeList[i] +
                              " with sid " + sidList[i]);

                try {
                    // The last envp slot is overwritten for each node, so each node gets only its
                    // own SID.
                    envp[envp.length - 1] = sid + sidList[i];
                    clusterCmd.runCmd(executable, command, envp, singleNode);
                } catch (ClusterException ce) {
                    // A node failure does not stop the loop, and only the latest error message is
                    // kept. Any node that failed with a non-empty message makes the whole call
                    // return false.
                    errorMessage = ce.getLocalizedMessage();
                    m_logger.log(Level.WARNING, errorMessage);
                }
            }

            if (errorMessage != null && errorMessage.length() > 0) {
                return false;
            }

            return true;
        }

        return false;
    }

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
        // directory is propagated, and is removed again if that fails. A failure to create it is
        // only logged.
        dirCreated.createNewFile();
      } catch (Exception e) {
        m_logger.log(Level.CONFIG,"Could not create '" + dirCreated + "'");
      }

      if (copyDirsToCluster(destdir, copyDirNodeList) != 0) {
        //failed to copy to cluster; without the marker a rerun copies and propagates again
        dirCreated.delete();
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
          if(cmdType == START_SERVICE)
          {
            // start the service on the node
            if (!cw.startServiceOnNode(serviceName, nodeList[i]))
              errorMessage = startError + " " + nodeList[i];
          }
          else if(cmdType == STOP_SERVICE)
          {
            // stop the service on the node
            if (!cw.stopServiceOnNode(serviceName, nodeList[i]))
              errorMessage = stopError + " " + nodeList[i];
          }
          else if(cmdType == DELETE_SERVICE)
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
          if(cmdType == START_SERVICE)
            errorMessage = startError + " " + nodeList[i];
          else if(cmdType == STOP_SERVICE)
            errorMessage = stopError + " " + nodeList[i];
          else if(cmdType == DELETE_SERVICE)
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
      if (cmdType == START_SERVICE)
      {
        m_logger.log(Level.CONFIG, "Starting Windows service...");
        if(!osw.startService(service))
        {
          m_logger.log(Level.CONFIG, "Failed to start service");
          return false;
        }

        // Wait to ensure the service is fully started
        // 20 checks with a 10000 ms sleep after each give up after about 200 seconds; an
        // interrupted sleep is logged and still counts as one wait.
        int waitCount = 0;
        while(waitCount < SERVICE_MAX_RETRIES)
        {
          m_logger.log(Level.CONFIG, "Waiting for service '" + service + "' to fully start");
          if (osw.isServiceStarted(service))
            return true;

          waitCount++;

          try
          {
            // sleep for the amount of time
            Thread.sleep(SERVICE_WAIT_INTERVAL);
          }
          catch (Exception e)
          {
            m_logger.log(Level.CONFIG, "Error while waiting for service to start");
            m_logger.log(Level.CONFIG, e.getMessage(), e);
          }
        }
        return false;
      }
      else if (cmdType == STOP_SERVICE)
      {
        m_logger.log(Level.CONFIG, "Stopping Windows service...");
        if(!osw.stopService(service))
        {
          m_logger.log(Level.CONFIG, "Failed to stop service");
          return false;
        }

        // Wait to ensure the service is fully stopped
        // Same bound as for start: at most 20 waits of 10 seconds before reporting failure.
        int waitCount = 0;
        while(waitCount < SERVICE_MAX_RETRIES)
        {
          m_logger.log(Level.CONFIG, "Waiting for service '" + service + "' to fully stop");
          if (osw.isServiceStopped(service))
            return true;

          waitCount++;

          try
          {
            // sleep for the amount of time
            Thread.sleep(SERVICE_WAIT_INTERVAL);
          }
          catch (Exception e)
          {
            m_logger.log(Level.CONFIG, "Error while waiting for service to stop");
            m_logger.log(Level.CONFIG, e.getMessage(), e);
          }
        }
        return false;
      }
      else if (cmdType == DELETE_SERVICE)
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
        String dependencyList[] =
        {
          "OracleService" + sidList[i]
        };

        // The console service is made to depend on the database service of the same SID,
        // OracleService followed by the SID.
        cw.createServiceDepOnNode(serviceName, dependencyList, nodeList[i]);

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
        cw.setRegValueOnNode(key, "TIMEOUT", IEMCAConstants.REG_DATA_TIMEOUT, nodeList[i]);
        cw.setRegValueOnNode(key, "TRACE_LEVEL", IEMCAConstants.REG_DATA_TRACE_LEVEL, nodeList[i]);


        // set up the parameters for EventLog service
        cw.createRegKeyOnNode("HKEY_LOCAL_MACHINE",
          "SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\" + serviceName, nodeList[i]);
        key = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application\\" +
          serviceName;
        cw.setRegValueOnNode(key, "EventMessageFile",
          oracleHome + File.separator +
          IEMCAConstants.REG_DATA_EVENT_MSG_FILE, nodeList[i]);
        cw.setRegValueOnNode(key, "TypesSupported", new Integer(IEMCAConstants.REG_DATA_TYPES_SUPPORT), nodeList[i]);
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
    // No central agent home (null) means there is nothing to register with.
    for (int i=0; caHomes != null && i<caHomes.length; i++)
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

    /**
     * This method will find the free ports for the JMS, RMI, HTTP and agent
     * servers, skipping the ports already used by the DBConsole instances and
     * agents of all known Oracle homes.
     */
    boolean getFreePorts() {
        PortQuery pq = new PortQuery();
        Vector oracleHomes = null;
        
        try{
            // The inventory lists every known Oracle home. If it cannot be read, or returns null,
            // only EM_HOME is searched for used ports.
            oracleHomes = InventoryLoader.getAllHomeLocations();
        }
        catch(Exception e){
            m_logger.log(Level.CONFIG, "Failed to retrieve ORACLE_HOME's from inventory");
            oracleHomes = new Vector();
            oracleHomes.add(ParamsManager.getParam("EM_HOME"));
        }
        
        if(oracleHomes == null){
            m_logger.log(Level.CONFIG, "Failed to retrieve ORACLE_HOME's from inventory");
            oracleHomes = new Vector();
            oracleHomes.add(ParamsManager.getParam("EM_HOME"));
        }
        
        //look for ports for all OH's.
        Enumeration e = oracleHomes.elements();
        while(e.hasMoreElements()){
            String oracleHome = (String)e.nextElement();
            m_logger.log(Level.CONFIG, "Searching all DBConsole instances for used ports under ORACLE_HOME " + oracleHome);
            String path = oracleHome + File.separator + OC4J_RELATIVE_PATH;
            File oc4jdir = new File(path);
            if(!oc4jdir.exists())
                continue;
            
            String[] oc4jdirfiles = oc4jdir.list();
            for (int i=0;i<oc4jdirfiles.length;i++) {
                if (oc4jdirfiles[i].startsWith("OC4J_DBConsole")) {
                    String dir = oc4jdir.getAbsolutePath() + File.separator + oc4jdirfiles[i];
                    File oc4jinstance = new File(dir);
                    if (oc4jinstance.isDirectory()) {
                        // Here we read the jms, rmi and web site xml files and figure out
                        // the ports. This way each DBConsole has unique port number
                        // and they don't clash.
                        String port = PortQuery.findUsedPortsFromXML(dir+File.separator+JMS_XML_RELATIVE_PATH, "jms-server", "port");
                        pq.markPortUsed(port);
                        port = PortQuery.findUsedPortsFromXML(dir+File.separator+RMI_XML_RELATIVE_PATH, "rmi-server", "port");
                        pq.markPortUsed(port);
                        port = PortQuery.findUsedPortsFromXML(dir+File.separator+HTTP_WEB_SITE_XML_RELATIVE_PATH, "web-site", "port");
                        pq.markPortUsed(port);
                    }
                }
            }

            File oh = new File(oracleHome);
            String hostname = getLocalHost();
            String ohdirfiles[] = oh.list();
            String port = "";
            for(int j=0;j<ohdirfiles.length;j++){
                // Entries whose names start with the local host name are read as per-host agent
                // directories, and the agent port is taken from the EMD_PROPS file in each one.
                if(ohdirfiles[j].startsWith(hostname)){
                    String configpath = oh.getAbsolutePath()+File.separator+ohdirfiles[j]+File.separator+EMD_PROPS;
                    port = getAgentPort(configpath);
                    // A port that cannot be parsed is only logged. The search continues and that
                    // port is simply not reserved.
                    if(!pq.markPortUsed(port)){
                        m_logger.log(Level.CONFIG,"Cannnot parse EMD_URL correctly. No port identified");
                    }
                }
            }
            
            
            // The home's own EMD_PROPS is checked as well, covering an agent configured directly
            // in the home.
            String emconfigdir = oracleHome + File.separator + EMD_PROPS;
            port = getAgentPort(emconfigdir);
            if(!pq.markPortUsed(port)){
                m_logger.log(Level.CONFIG,"Cannnot parse EMD_URL correctly. No port identified");
            }
        }
        
        String jms_port = ParamsManager.getParam("JMS_PORT");
        String rmi_port = ParamsManager.getParam("RMI_PORT");
        String http_port = ParamsManager.getParam("DBCONSOLE_HTTP_PORT");
        String agent_port = ParamsManager.getParam("AGENT_PORT");
        
        // Only ports left empty by the caller are picked. Each kind draws from its own block of 20
        // ports, for example JMS from 5540 through 5559, so the kinds never compete for the same
        // number.
        if( jms_port == null || jms_port.length() == 0 )
            ParamsManager.setParam("JMS_PORT", pq.getFreePort(JMS_PORT_MIN, JMS_PORT_MAX));
        
        if( rmi_port == null || rmi_port.length() == 0 )
            ParamsManager.setParam("RMI_PORT", pq.getFreePort(RMI_PORT_MIN, RMI_PORT_MAX));
        
        if( http_port == null || http_port.length() == 0 )
            ParamsManager.setParam("DBCONSOLE_HTTP_PORT", pq.getFreePort(DBCONSOLE_HTTP_PORT_MIN, DBCONSOLE_HTTP_PORT_MAX));
        
        if( agent_port == null || agent_port.length() == 0)
            ParamsManager.setParam("AGENT_PORT", pq.getFreePort(AGENT_PORT_MIN, AGENT_PORT_MAX));
        
        // This method always returns true, even when no home could be searched.
        return true;
    }
    
    
    /**
     * Modify an attribute of an element in an xml file.
     *
     * @param file path to the xml file
     * @param tag element name in the xml file
     * @param attribute attribute of the element
     * @param value value of the attribute. This is usually a port number.
     */
    static boolean modifyPortValuesInXML(String file, String tag, String attribute, String value) {
        FileReader fr = null;
        PrintWriter pw = null;
        XMLDocument doc = null;
        
        String tmp = file + ".tmp";
        try{
            DOMParser parser = new DOMParser();
            parser.setValidationMode(0);
            parser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);
            fr = new FileReader(file);
            parser.parse(fr);
            doc = parser.getDocument();
            
            //Create the modifications to the DOM tree
            NodeList nodes = doc.selectNodes("//"+tag);
            // The "//tag" expression matches the element at any depth. Elements that lack the
            // attribute are left unchanged, because this method only updates attributes that
            // already exist.
            for(int i=0;i<nodes.getLength();i++){
                Node n = nodes.item(i);
                NamedNodeMap attrMap = n.getAttributes();
                if(attrMap != null){
                    Node attrNode = attrMap.getNamedItem(attribute);
                    if(attrNode != null) {
                        attrNode.setNodeValue(value);
                    }
                }
            }
        }
        catch(Exception e){
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_PARSE_XML",new String[] {file}), e);
            return false;
        }
        finally{
            try{
                // The reader is closed before the file is rewritten below, so the original is no
                // longer held open when the copy replaces it.
                if(fr != null)
                    fr.close();
            }
            catch(Exception ex){
            }
        }
        logMetrics("modifyPortValuesInXML MIDDLE");

        // The tree is written to file + ".tmp" and then copied over the original. If either step
        // fails, false is returned and the temp file stays on disk.
        try{
            //write to a temp file
            pw = new PrintWriter(new FileOutputStream(tmp));
            doc.print(pw);
            CopyFile cpyfl = new CopyFile();
            cpyfl.copyFile(tmp, file, null, false);
        }
        catch(Exception e){
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_WRITE_FILE",new String[] {file}), e);
            return false;
        }
        finally{
            try{
                if(pw != null)
                    pw.close();
            }
            catch(Exception ex){
            }
        }
        //remove the temp file if copied OK
        File f = new File(tmp);
        f.delete();
        return true;
    }
    
    /**
     * Set an attribute on every element with the given name in an xml file.
     *
     * @param file path to the xml file
     * @param tag element name in the xml file
     * @param attribute attribute of the element
     * @param value value of the attribute. This is usually a port number.
     */
    static boolean setAttributeInXML(String file, String tag, String attribute, String value) {
        FileReader fr = null;
        PrintWriter pw = null;
        XMLDocument doc = null;
        
        String tmp = file + ".tmp";
        
        try{
            DOMParser parser = new DOMParser();
            parser.setValidationMode(0);
            parser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);
            fr = new FileReader(file);
            parser.parse(fr);
            doc = parser.getDocument();
            
            //Create the modifications to the DOM tree
            NodeList nodes = doc.getElementsByTagName(tag);
            for(int i=0;i<nodes.getLength();i++){
                // getElementsByTagName returns only element nodes, so the cast cannot fail.
                Element el = (Element) nodes.item(i);
                el.setAttribute(attribute,value);
            }
        }
        catch(Exception e){
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_PARSE_XML",new String[] {file}), e);
            return false;
        }
        finally{
            try{
                if(fr != null)
                    fr.close();
            }
            catch(Exception ex){
            }
        }
        logMetrics("setAttributeInXML MIDDLE");

        try{
            //write to a temp file
            pw = new PrintWriter(new FileOutputStream(tmp));
            doc.print(pw);
            CopyFile cpyfl = new CopyFile();
            cpyfl.copyFile(tmp, file, null, false);
        }
        catch(Exception e){
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_WRITE_FILE",new String[] {file}), e);
            return false;
        }
        finally{
            try{
                if(pw != null)
                    pw.close();
            }
            catch(Exception ex){
            }
        }
        //remove the temp file if copied OK
        File f = new File(tmp);
        f.delete();
        return true;
    }
    
    /**
     * Called to add the entries of the EM port numbers
     * in the portlist.ini file.
     */
    boolean addPortEntries() {
        String portlist = ParamsManager.getParam("ORACLE_HOME") +
                File.separator + PORT_LIST_INI;
        String portlist_tmp = portlist+".tmp";
        
        m_logger.log(Level.INFO,ResourceBundleManager.getString("UPDATE_FILE",
                new String[] {portlist}));
        
        CopyFile copyFile = new CopyFile();
        try {
            // The backup copy doubles as the working file. A missing or unreadable portlist.ini
            // makes the method return false before anything is written.
            copyFile.copyFile(portlist, portlist_tmp, null, false);
            m_logger.log(Level.CONFIG,ResourceBundleManager.getString(
                    "BACKUP_FILE", new String[] {portlist, portlist_tmp}));
        }
        catch(Exception e) {
            m_logger.log(Level.CONFIG,ResourceBundleManager.getString("BACKUP_ERROR",
                    new String[] {portlist}), e);
            return false;
        }
        
	// In a cluster, entries are keyed by the database name, otherwise by the SID.
	// removePortEntries must use the same choice to find them again.
	String db = null;
	if(m_isClusterConfig)
	{
	  db = ParamsManager.getParam("DB_NAME");
	}
	else
	{
          db = ParamsManager.getParam("SID");
        }
        FileOutputStream fos = null;
        PrintWriter pw = null;
        
        try {
            // The file is opened in append mode, so the new entries follow the existing content of
            // the copy. Calling this twice adds the entries twice.
            fos = new FileOutputStream(portlist_tmp, true);
            pw = new PrintWriter(fos);
            m_logger.log(Level.CONFIG, "Writing the selected ports to a tmp file");
            pw.println(ResourceBundleManager.getString("EM_HTTP_PORT",
                    new String[] {db}) + " = " +
                    ParamsManager.getParam("DBCONSOLE_HTTP_PORT"));
            pw.println(ResourceBundleManager.getString("EM_AGENT_PORT",
                    new String[] {db}) + " = " +
                    ParamsManager.getParam("AGENT_PORT"));
            pw.flush();
        }
        catch(Exception e) {
            m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_UPDATE",
                    new String[] {portlist}), e);
            return false;
        }
        finally {
            try {
                if(fos != null)
                    fos.close();
            }
            catch(Exception ex)  {
            }
            try {
                if(pw != null)
                    pw.close();
            }
            catch(Exception ex) {
            }
        }
        
        try {
            copyFile.copyFile(portlist_tmp, portlist, null, false);
            m_logger.log(Level.CONFIG, ResourceBundleManager.getString("UPDATE_COMPLETE",
                    new String[] {portlist}));
        }
        catch(Exception e) {
            m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                    "ERROR_WRITE_FILE",new String[] {portlist}), e);
            return false;
        }
        File tmp = new File(portlist_tmp);
        // The temp file is deleted only after the copy back succeeded. On any earlier failure it
        // is left next to portlist.ini.
        tmp.delete();
            
        //Copy the changed portlist.ini to all cluster nodes
        if(m_isClusterConfig) {
            // Other nodes are updated only after the local file has changed. A failure here
            // returns false even though the local portlist.ini is already modified.
            if(!copyFileToCluster(portlist, ParamsManager.getNodeList())) {
                m_logger.log(Level.CONFIG, "Error copying portlist.ini to all cluster nodes");
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * This method will remove all the entries of the given database from the
     * portlist.ini.
     */
    boolean removePortEntries() {

        String portlist = ParamsManager.getParam("ORACLE_HOME") +
                File.separator + PORT_LIST_INI;
        String portlist_tmp = portlist+".tmp";
        CopyFile copyFile = new CopyFile();
        String db = null;

        if(m_isClusterConfig)
        {
          db = ParamsManager.getParam("DB_NAME");
        }
        else
        {
          db = ParamsManager.getParam("SID");
        }

        FileReader in = null;
        FileWriter out = null;
        BufferedReader bi = null;
        BufferedWriter bw = null;
        try{
            in = new FileReader(portlist);
            // The temp file is rebuilt from scratch, and portlist.ini is replaced only after the
            // whole file has been read without error. A missing portlist.ini makes the method
            // return false with nothing changed.
            out = new FileWriter(portlist_tmp);
            bi = new BufferedReader(in);
            bw = new BufferedWriter(out);
            String s = null;
            int start = -1, end =- 1;
            while((s=bi.readLine()) != null){
                start = s.indexOf("(");
                end = s.indexOf(")");                
                // A line is dropped when the text between its first '(' and its first ')',
                // trimmed, equals the database name ignoring case. Lines written by addPortEntries
                // can be removed only if the EM_HTTP_PORT and EM_AGENT_PORT strings put the name
                // inside parentheses.
                if((start != -1) && (end != -1) && (s.substring(start+1,end).trim().equalsIgnoreCase(db))){
                    m_logger.log(Level.CONFIG, "Removing entry from portlist.ini for "+db);                
                }else{
                    // Every kept line is rewritten with the platform line separator, whatever the
                    // file used before.
                    bw.write(s,0,s.length());
                    bw.newLine();
                }
            }
        }catch(Exception e){
            m_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_UPDATE",
                    new String[] {portlist}));
            return false;
        }finally{
            try {
                if(bi != null)
                    bi.close();
            }
            catch(Exception exc)  {
            }
            try {
                if(bw != null)
                    bw.close();
            }
            catch(Exception exc)  {
            }
            try {
                if(in != null)
                    in.close();
            }
            catch(Exception exc)  {
            }
            try {
                if(out != null)
                    out.close();
            }
            catch(Exception exc)  {
            }
            
        }


        try {
            copyFile.copyFile(portlist_tmp, portlist, null, false);
            m_logger.log(Level.CONFIG, ResourceBundleManager.getString("UPDATE_COMPLETE",
                    new String[] {portlist}));
        }
        catch(Exception e) {
            m_logger.log(Level.CONFIG, ResourceBundleManager.getString(
                    "ERROR_WRITE_FILE",new String[] {portlist}), e);
            return false;
        }

        File tmp = new File(portlist_tmp);
        tmp.delete();

        //Copy the changed portlist.ini to all cluster nodes
        if(m_isClusterConfig) {
            if(!copyFileToCluster(portlist, ParamsManager.getNodeList())) {
                m_logger.log(Level.CONFIG, "Error copying portlist.ini to all cluster nodes");
                return false;
            }
        }

        return true;

    }

    /**
     * Copies the directory, including sub-directories, from the local node
     * to the given node, or to the other cluster nodes when no node is given.
     *
     * @param copyDirName complete path to the directory to be copied to cluster
     * @param node target node, or null for the other nodes of the list
     * @param nodeList cluster nodes
     * @return 0 on success, 1 if the copy failed
     */
    static int copyDirs(String copyDirName, String node, String[] nodeList) {
        int exitStatus = 0;
        String errorMessage = null;
        String[] copyDirNodeList = null;

        // If CFS, or sometimes if NFS, there is nothing to do
        if(isShared(nodeList)) {
            return 0;  // Nothing to do
        }

        // When a node is named, the copy goes to that node alone and skips local-node and
        // duplicate filtering, so naming the local node still sends the copy.
        if((node != null) && (node.length() != 0)) {
            copyDirNodeList = new String[] {node};
        } else {
            // Remove the local node from the nodeList - it's already there
            copyDirNodeList = removeLocalNodeFromList(nodeList);
            // A null result from the helper means the list is used as given, and an empty one
            // means no other node needs the directory, so 0 is returned without calling the
            // cluster layer. The same null-versus-empty rule is repeated after duplicates are
            // removed.
            if(copyDirNodeList == null) {
                copyDirNodeList = nodeList;
            } else if(copyDirNodeList.length == 0) {
                return 0;
            }

            // Remove duplicate entries
            nodeList = copyDirNodeList;
            copyDirNodeList = removeDuplicates(nodeList);

            if(copyDirNodeList == null) {
                copyDirNodeList = nodeList;
            } else if(copyDirNodeList.length == 0) {
                return 0;
            }
        }

        try {
            ClusterCmd clusterCmd = new ClusterCmd();
            File nodeDir = new File(copyDirName);
            // A path that is not a directory is skipped without a log message and still returns 0.
            if(nodeDir.isDirectory()) {
                m_logger.log(Level.CONFIG,
                    "Copying " + copyDirName + " to cluster nodes " + ParamsManager.convertArrayToString(copyDirNodeList));
                clusterCmd.copyDirContentsToNodes(copyDirNodeList, copyDirName);
                m_logger.log(Level.CONFIG, "Copy to cluster node complete");
            }
        }
        catch(ClusterException ce) {
            m_logger.log(Level.CONFIG, "Error copying directory " + copyDirName + " to cluster",
               ce);
            errorMessage = ce.getLocalizedMessage();
        }

        if(errorMessage != null) {
            m_logger.log(Level.WARNING, errorMessage);
            // Only a non-empty localized message turns the result into 1. A ClusterException whose
            // message is null or empty still returns 0.
            if(errorMessage.length() > 0) {
                exitStatus = 1;
            }
        }

        return exitStatus;

    }

    /**
     * Copies to every listed node except the local one, with duplicates removed. The return value
     * is 0 on success and 1 on a failure that has a message.
     */
    static int copyDirsToCluster(String copyDirName, String[] nodeList) {
        return copyDirs(copyDirName, null, nodeList);
    }

    /**
     * Removes the directory from the given node unless the nodes share
     * a file system.
     */
    static boolean removeDirsFromNodeIfNotCFS(String removeDirName, String node, String[] nodeList) {
        String errorMessage = null;

        // When the nodes share a file system, nothing is deleted and true is returned.
        if(isShared(nodeList)) {
            return true;  // Nothing to do
        }

        try {
            ClusterCmd clusterCmd = new ClusterCmd();
            m_logger.log(Level.CONFIG, "Removing " + removeDirName + " from " + node);
            clusterCmd.removeDirFromNodes(new String[] {node}, removeDirName, true);
            return true;
        }
        catch (ClusterException ce) {
            m_logger.log(Level.CONFIG, "Error deleting " + removeDirName + " from node " +
                node, ce);
            errorMessage = ce.getLocalizedMessage();
            m_logger.log(Level.WARNING, errorMessage);
            return false;
        }
    }

    /**
     * Remove the local directory from all cluster nodes
     *
     * If CFS, remove the local directory
     */
    static boolean removeDirsFromCluster(String removeDirName, String[] nodeList) {
        String errorMessage = null;

        // On a shared file system, one local delete removes the directory for every node, so the
        // cluster command is not used.
        if(isShared(nodeList)) {
            File removeDir = new File(removeDirName);
            try {
                m_logger.log(Level.CONFIG, "CFS detected; removing directory locally");
                deleteDirectory(removeDir);
                return true;
            } catch (Exception e) {
                m_logger.log(Level.CONFIG,"Unable to delete " + removeDirName + " in CFS");
                return false;
            }
        }

        // Remove duplicate entries from nodeList
        String[] removeDirNodeList = removeDuplicates(nodeList);

        if(removeDirNodeList == null) {
            removeDirNodeList = nodeList;
        } else if(removeDirNodeList.length == 0) {
            return true;
        }

        try {
            ClusterCmd clusterCmd = new ClusterCmd();
            m_logger.log(Level.CONFIG, "Removing " + removeDirName + " from cluster " +
                ParamsManager.convertArrayToString(removeDirNodeList));
            clusterCmd.removeDirFromNodes(removeDirNodeList, removeDirName, true);
            return true;
        }
        catch (ClusterException ce) {
            m_logger.log(Level.CONFIG, "Error deleting " + removeDirName + " from cluster",
                ce);
            errorMessage = ce.getLocalizedMessage();
            m_logger.log(Level.WARNING, errorMessage);
            return false;
        }
    }

    /**
     * Used to copy files from the current node to all other cluster nodes.
     */
    static boolean copyFileToCluster(String copyFileName, String[] nodeList) {
        String errorMessage = null;
        String[] copyDirNodeList = null;

        // If CFS, or sometimes if NFS, there is nothing to do
        if(isShared(nodeList)) {
            return true;  // Nothing to do
        }

        // Remove the local node from the nodeList - it's already there
        copyDirNodeList = removeLocalNodeFromList(nodeList);

        if(copyDirNodeList == null) {
            copyDirNodeList = nodeList;
        } else if(copyDirNodeList.length == 0) {
            return true;
        }

        // Remove duplicate entries from nodeList
        nodeList = copyDirNodeList;
        copyDirNodeList = removeDuplicates(nodeList);

        if(copyDirNodeList == null) {
            copyDirNodeList = nodeList;
        } else if(copyDirNodeList.length == 0) {
            return true;
        }

        try {
            ClusterCmd clusterCmd = new ClusterCmd();
            m_logger.log(Level.CONFIG, "Copying file " + copyFileName + " to cluster " +
                ParamsManager.convertArrayToString(copyDirNodeList));
            clusterCmd.copyFileToNodes(copyFileName, copyDirNodeList);
            return true;
        }
        catch (ClusterException ce) {
            m_logger.log(Level.CONFIG, "Error copying file " + copyFileName + " to cluster",
                ce);
            errorMessage = ce.getLocalizedMessage();
            m_logger.log(Level.WARNING, errorMessage);
            return false;
        }
    }

    /**
     * Used to copy files from any cluster node to the current node.
     */
    static boolean copyFileFromNode(String node, String src, String dest) {
        String localNode = getLocalNode();

        // Nothing to copy if source and destination are the same file on the local node
        if((localNode != null) && !(localNode.length() == 0)) {
            // The copy is skipped only when the local node name is known and both the node and the
            // path match. node must not be null.
            if (node.equals(localNode) && src.equals(dest))
                return true;
        }
        String errorMessage = null;

        try {
            ClusterCmd clusterCmd = new ClusterCmd();
            m_logger.log(Level.CONFIG, "Copying file from " + src + " on node " +
                node + " to " + dest + " on localnode");
            clusterCmd.copyFileFromNode(node, src, dest);
            return true;
        }
        catch (ClusterException ce) {
            m_logger.log(Level.CONFIG, "Error copying file " + src + " from " +
                node, ce);
            errorMessage = ce.getLocalizedMessage();
            m_logger.log(Level.WARNING, errorMessage);
            return false;
        }
    }

    /**
     * Logs the debug/metrics messages.
     *
     * @param phase String to identify the JVM phase where this call is made.
     */
    static void logMetrics(String phase) {
        // Metrics are logged only when the level in effect is FINER or a more detailed level.
        if(!m_logger.isLoggable(Level.FINER)) {
            return;
        }
        Runtime r = Runtime.getRuntime();
        Calendar c = Calendar.getInstance();
        long freeMem = r.freeMemory();
        long totalMem = r.totalMemory();
        // Used memory is total minus free heap. For example, 64 MB total with 24 MB free logs
        // 41943040 bytes. The date is in epoch milliseconds.
        m_logger.log(Level.FINER,
            "METRICS:\tPhase:\t" + phase + "\t" + "Date:\t" + c.getTimeInMillis() +
            "\tUsed memory:\t" + (totalMem - freeMem));
    }

    /**
     * This method is used to determine if the same node is specified more
     * than once with different SIDs, indicating multiple RAC instances on
     * the same node.
     * @param node Node to check
     * @param sid Instance SID
     * @return boolean True if more than one instance resides on the node
     */
    boolean checkIfMultipleRACInstances(String node, String sid) {
        // Check for multiple RAC instances on same node
        String[] nodeList = ParamsManager.getNodeList();
        String[] sidList = ParamsManager.getSIDList();
        // The node and SID lists are parallel by index, so the SID list must be at least as long
        // as the node list. The result is true when another entry names the same node with a
        // different SID.
        for(int i=0; i<nodeList.length; i++) {
            if(nodeList[i].equals(node) && !sid.equals(sidList[i])) {
                m_logger.log(Level.CONFIG,
                    "Node '"+node+"' has multiple RAC instances");
                return true;
            }
        }

        return false;
    }

    /**
     * Are the nodes in question using a common file system?
     *
     * Acceptable inputs:
     *      nodeList = [node1, node2, ...]
     *
     * @return boolean
     */
    static boolean isShared(String[] nodeList)
    {
        boolean isShared = false;
        // Duplicates are dropped before the query, and a null result from removeDuplicates means
        // the original list is used.
        String[] filteredNodeList = removeDuplicates(nodeList);

        if(filteredNodeList == null) {
            filteredNodeList = nodeList;
        }

        try
        {
            // Any failure in the shared-storage check is reported as "not shared", so callers fall
            // back to explicit per-node copies and removals.
            isShared = Cluster.isShared(ParamsManager.getParam("ORACLE_HOME"), filteredNodeList);
        }
        catch(Exception e)
        {
          m_logger.log(Level.CONFIG,"Unable to determine if CFS is being used", e);
          return false;
        }

        m_logger.log(Level.CONFIG,"isShared: "+isShared);
        return isShared;
    }

    /**
     * A convenience method that gets the SID of the local node. For a cluster
     * configuration the SID is looked up for the local node (not the VIP
     * names), otherwise the SID parameter in ParamsManager is used.
     *
     * @return SID of this node
     */
    String getLocalSID()
    {
        // In a cluster the SID is looked up by the local node name, not the VIP. It is null when
        // the local node cannot be found.
        if (m_isClusterConfig)
        {
            // Get the local node.
            String localNode = getLocalNode();

            // Check for null
            if (localNode == null || localNode.length() == 0)
            {
                m_logger.log(Level.SEVERE,
                             ResourceBundleManager.getString("ERROR_GETTING_LOCALNODE"));
                return null;
            }

            // Return the sid for that node
            return getClusterSID(localNode);
        }
        else
        {
            return ParamsManager.getParam("SID");
        }
    }

    /**
     * A convenience method that gets the SID of the given node from the node
     * and SID lists in ParamsManager.
     *
     * @param node
     *            Node name.
     * @return SID of the node, or null if none is found.
     */
    String getClusterSID(
            String node)
    {
        String[] nodeList = ParamsManager.getNodeList();
        if (nodeList == null || nodeList.length == 0)
        {
            return null;
        }
        String[] sidList = ParamsManager.getSIDList();
        if (sidList == null || sidList.length == 0)
        {
            return null;
        }
        for (int i = 0; i < nodeList.length; i++)
        {
            if (nodeList[i].equals(node))
            {
                // Skip the SID that is being modified.
                if (m_modifySID != null && m_modifySID.equals(sidList[i]))
                {
                    continue;
                }

                return sidList[i];
            }
        }
        return null;
    }

    /**
     * A convenience method that gets the listener info of the given node from
     * the node and listener lists in ParamsManager.
     *
     * @param node
     *            Node name.
     * @return ListenerUtil.ListenerTarget ListenerTarget object with the
     *         listener info.
     */
    ListenerUtil.ListenerTarget getClusterListener(
            String node)
    {
        String[] nodeList = ParamsManager.getNodeList();
        ListenerUtil.ListenerTarget[] listenerList = ParamsManager.getListenerList();
        // The node and listener lists are parallel by index. Unlike getClusterSID, this expects
        // both lists to be non-null.
        for (int i = 0; i < nodeList.length; i++)
        {
            if (nodeList[i].equals(node))
                return listenerList[i];
        }
        return null;
    }

    /**
     * A convenience method that should be called to programmatically derive the
     * CRS Home of the cluster that this is part of.
     *
     * @return String representation of the CRS Home if this is part of a
     *         cluster, <tt>null</tt> if it cannot be determined
     */
    static String getCRSHome()
    {
        String crsHome = null;
        try
        {
            Util hasUtil = new Util();
            // Call the HAS API
            crsHome = hasUtil.getCRSHome();
        }
        catch (Exception e)
        {
            // Logged at CONFIG only, since a missing CRS home is expected outside a cluster.
            m_logger.log(Level.CONFIG, "Unable to determine CRS Home", e);
        }
        return crsHome;
    }

    /**
     * A convenience method that routes getting the vip from cluster
     *
     * @param node
     *            Node name
     * @return String Virtual IP for this node
     */
    static String getVIP(
            String node)
    {
        String vipName = null;

        try
        {
            // Any failure, including an unknown node, is logged and yields null.
            vipName =
                      new VIP(node).getVIPAddress().getVIPName();
        }
        catch (Exception e)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_RETRIEVING_VIP",
                                                                       new String[] { node }));
        }
        return vipName;
    }

    /**
     * This method should be called to get the directory used to store the
     * state of the installation for the given host and sid.
     *
     * @return String representation of the directory of where the state is
     *         maintained.
     */
    static String getStateDir(
            String oracleHome,
            String host,
            String sid)
    {
        String host_sid = host + "_" + sid;

        // For example oracleHome "/u01/em", host "db1" and sid "orcl" give "/u01/em/db1_orcl" on
        // Unix.
        return oracleHome + File.separator + host_sid;
    }

    /**
     * Obtain the OC4J dir for this installation.
     */
    static String getOC4JDir(
            String oracleHome,
            String host,
            String sid)
    {
        String host_sid = host + "_" + sid;
        // For example host "db1" and sid "orcl" give
        // oracleHome/OC4J_RELATIVE_PATH/OC4J_DBConsole_db1_orcl.
        return oracleHome + File.separator + OC4J_RELATIVE_PATH + File.separator + "OC4J_DBConsole_"
               + host_sid;
    }

    /**
     * This method should be called to get the name of the local host
     *
     * @return String representation of the local host name.
     */
    static String getLocalHost()
    {
        return ParamsManager.getHostName();
    }

    /**
     * This method should be called to get the fully qualified domain name of
     * the given node
     *
     * @return String representation of the fully qualified domain name of the
     *         host
     */
    public static String getHostName(
            String node)
    {
        m_logger.log(Level.CONFIG, "Specified node: " + node);
        // Passing null as the CRS home makes the overload look it up.
        return getHostName(null, node);
    }

    /*
     * Get the fully qualified domain name of the host based on the specified
     * node and crs home. If no crs home is given, it is looked up.
     */
    static String getHostName(
            String crsHome,
            String node)
    {
        String hostname = null;

        // An empty CRS home is treated like null and looked up again.
        if (crsHome == null || crsHome.length() == 0)
            crsHome = getCRSHome();

        // With a CRS home we go to the cluster info for the hostname,
        // otherwise we ask the cluster API directly.
        try
        {
            if ((crsHome != null) && (crsHome.length() != 0))
            {
                ClusterInfo info =
                                   new ClusterInfo(crsHome);
                hostname = info.getHostName(node);
            }
            else
            {
                hostname =
                           Cluster.getHostName(node);
            }

            // Get the hostname
            InetAddress host = InetAddress.getByName(hostname);

            if (host != null)
            {
                // Normalize the hostname
                host = InetAddress.getByName(host.getHostAddress());
                hostname = host.getHostName();
            }
        }
        catch (Exception e)
        {
            // On failure the method returns whatever was set before the exception: null, or a name
            // that was not normalized.
            m_logger.log(Level.SEVERE,
                    ResourceBundleManager.getString("ERROR_GETTING_HOSTNAME", new String[] { node }),
                    e);
        }

        return hostname;
    }

    /**
     * This method will take the input string, replace all markers (found in the
     * map) with the associated replacement value. The input string will be
     * immutable.
     *
     * @param inputLine
     *            the input string.
     * @param map
     *            a hash map with the replacement values.
     * @param marker
     *            the variable marker token.
     * @return a new string with all the variables marker associated in the map
     *         replaced, or null if the marker is not in the input string
     */
    static String replaceMarkers(
            String inputLine,
            HashMap map,
            String marker)
    {

        Iterator k;

        // Returns null when the marker is absent, so callers can tell an untouched line from a
        // rewritten one. String.replaceAll treats keys as regular expressions and values as
        // replacement patterns, so '$' and '\' in them have special meaning. HashMap order is
        // unspecified, so a value that contains another key gives order-dependent results.
        if (inputLine.indexOf(marker) != -1)
        {
            for (k = map.keySet().iterator(); k.hasNext();)
            {
                String key = (String) k.next();
                inputLine = inputLine.replaceAll(key, (String) map.get(key));
            }

            return inputLine;
        }

        return null;
    }

    /**
     * Delete a directory and everything under it. (no exception thrown)
     */
    static void deleteDirectory(
            File path) throws IOException
    {
        // Get the list of files
        File[] files = path.listFiles();

        // Iterate through each file
        for (int i = 0; files != null && i < files.length; i++)
        {
            if (files[i].isDirectory())
            {
                // Subdirectories are emptied first, because File.delete does not remove a
                // non-empty directory. A failed delete only returns false, which is ignored here.
                deleteDirectory(files[i]);
            }
            // Delete the file
            files[i].delete();
        }

        m_logger.log(Level.CONFIG, "Done deleting " + path.getAbsolutePath());

        // Get rid of the parent
        path.delete();
    }

    /**
     * Get the repository URL message.
     *
     * @return message for display.
     */
    public String getRepositoryURLMessage()
    {
        String sid = getLocalSID();
        return ResourceBundleManager.getString("DISPLAY_REPOS_URL",
                new String[] { getRepositoryURL(sid) });
    }

    /**
     * Get the repository URL.
     *
     * @return the url.
     */
    public static String getRepositoryURL(
            String sid)
    {
        // Get the repository url from the emd.properties file
        Properties emdProps = getEMDProperties(sid);

        // An unreadable emd.properties file yields an empty string rather than null.
        if (emdProps == null)
            return "";

        String repos_url = emdProps.getProperty("REPOSITORY_URL");

        // Strip off irrelevant part of URL string
        int index = repos_url.lastIndexOf("em");

        if (index == -1)
            return repos_url;

        return repos_url.substring(0, index + "em".length());
    }

    /**
     * Get the emd.properties file for this installation.
     *
     * @param sid
     *            the ORACLE_SID of the local db
     * @return the properties, or null if they cannot be read
     */
    static Properties getEMDProperties(
            String sid)
    {
        // Construct path and name of emd properties file
        String emd_prop =
                          getStateDir(ParamsManager.getParam("EM_HOME"), getLocalHost(), sid)
                                  + File.separator + EMD_PROPS;

        // Read in the emd properties file
        return getProperties(emd_prop);
    }

    /**
     * Get the properties file
     *
     * @param propFile
     *            name of file
     * @return Properties, or null if the file cannot be read
     */
    static Properties getProperties(
            String propFile)
    {
        Properties props = new Properties();
        FileInputStream iStream = null;

        try
        {
            // Get the stream
            iStream = new FileInputStream(propFile);

            // Read in properties
            props.load(iStream);
        }
        catch (Exception ex)
        {
            m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_READ_FILE",
                                                                        new String[] { propFile }));
            // Any read failure gives null, not an empty Properties, so callers must check for
            // null.
            props = null;
        }
        finally
        {
            try
            {
                if (iStream != null)
                    iStream.close();
            }
            catch (Exception e)
            {
            }
        }

        return props;
    }

    /**
     * Write a properties file.
     *
     * @param props
     *            properties object
     * @param propFile
     *            full pathname of properties file
     * @return true if the properties file was written successfully, false
     *         otherwise.
     */
    static boolean writeProperties(
            Properties props,
            String propFile)
    {
        FileOutputStream oStream = null;
        try
        {
            Date date = new Date();
            oStream = new FileOutputStream(propFile);
            // The header comment of the file is the current time from Date.toString.
            props.store(oStream, date.toString());
            m_logger.log(Level.CONFIG, ResourceBundleManager.getString("UPDATE_COMPLETE",
                                                                       new String[] { propFile }));
        }
        catch (Exception e)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_WRITE_FILE",
                                                                       new String[] { propFile }),
                         e);
            // The finally block still closes the stream after this return.
            return false;
        }
        finally
        {
            try
            {
                if (oStream != null)
                    oStream.close();
            }
            catch (Exception e)
            {
            }
        }
        return true;
    }

    /**
     * This method will remove all duplicated entries in the given String array
     *
     * @param list
     *            String[] of possible nodes with duplicates.
     * @return original String[] with no duplicates.
     */
    static String[] removeDuplicates(
            String[] list)
    {
        if (list == null || list.length == 0)
        {
            return list;
        }

        // For null, empty or single-element input the same array is returned, not a copy.
        if (list.length == 1)
        {
            return list;
        }

        ArrayList aList = new ArrayList();

        for (int i = 0; i < list.length; i++)
        {
            // ArrayList.indexOf compares with equals. The first occurrence of each value is kept,
            // in input order.
            if (aList.indexOf(list[i]) == -1)
            {
                aList.add(list[i]);
            }
        }

        String[] filteredList = new String[aList.size()];
        aList.toArray(filteredList);

        return filteredList;
    }

    /**
     * This method will remove an entry in the String Array containing nodes
     * associated to this database installation.
     *
     * @param nodeList
     *            String[] of possible nodes with duplicates.
     * @param node
     *            the node to remove from the original.
     * @return original String[] without the node to be removed.
     */
    static String[] removeNodeFromList(
            String[] nodeList,
            String node)
    {
        if (nodeList == null || nodeList.length == 0 || node == null || node.length() == 0)
        {
            // No node to remove or no nodes to remove it from
            return nodeList;
        }

        // Every occurrence of the node is removed. If none matches, a new array with the same
        // contents is returned.
        if (nodeList.length == 1 && nodeList[0].equals(node))
        {
            // Only 1 node and that is the one to be removed
            return new String[0];
        }

        // Take the original and make a new list out of it to modify
        ArrayList aList = new ArrayList(Arrays.asList(nodeList));

        // Look for the node to be removed and remove it
        for (int i = (nodeList.length - 1); i >= 0; i--)
        {
            if (node.equals(nodeList[i]))
            {
                // Walking from the end means removing index i never shifts the indices still to
                // visit, so aList stays aligned with nodeList.
                aList.remove(i);
            }
        }

        // Reset nodeList to the newly modified list
        nodeList = new String[aList.size()];
        aList.toArray(nodeList);

        return nodeList;
    }

    /**
     * Get the local node of this installation.
     */
    static String getLocalNode()
    {
        String localNode = null;
        try
        {
            localNode = Cluster.getLocalNode();
        }
        catch (ClusterException e)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_GETTING_LOCALNODE"), e);
        }

        return localNode;
    }

    /**
     * This method will remove the node associated to this database
     * installation.
     *
     * @param nodeList
     *            String[] of possible nodes with duplicates.
     * @return original String[] without the local node name in it.
     */
    static String[] removeLocalNodeFromList(
            String[] nodeList)
    {
        // If the local node cannot be determined it is null, and removeNodeFromList returns the
        // list unchanged.
        return removeNodeFromList(nodeList, getLocalNode());
    }

    /**
     * Check the list of entries for null.
     *
     * @param params
     *            array of params
     */
    static void checkParams(
            String[] params) throws EMConfigException
    {
        // Stops at the first missing or empty parameter. params itself must be non-null.
        for (int i = 0; i < params.length; i++)
        {
            // Fail if the parameter is null or zero length
            String value = ParamsManager.getParam(params[i]);
            if (value == null || value.length() == 0)
            {
                String errmsg =
                                ResourceBundleManager.getString("PARAM_NOT_FOUND",
                                                                new String[] { params[i] });
                m_logger.log(Level.WARNING, errmsg);
                throw new EMConfigException(errmsg);
            }
        }
    }

    /**
     * Return the Version of the specified oracleHome
     */
    String getVersion(
            String oracleHome)
    {
        // EMHOME points at the given home only for the target lookup; the finally block restores
        // it on every path, including the early return.
        setEMHomeProp(oracleHome);
        try
        {
            TargetInstance[] targets = TargetInstaller.listTargets(null);
            for (int i = 0; i < targets.length; i++)
            {
                String version = targets[i].getVersion();
                if (version != null && version.length() != 0)
                    return version;
            }
            // "1.0" is the fallback when no target carries a non-empty version, and also when the
            // lookup throws.
            return "1.0";
        }
        catch (Exception e)
        {
            m_logger.log(Level.WARNING, ResourceBundleManager.getString("ERROR_GET_VERSION"));
            return "1.0";
        }
        finally
        {
            restoreEMHomeProp();
        }
    }

    /**
     * Create a new target instance.
     */
    static TargetInstance createTarget(
            String type,
            String name,
            String version) throws Exception
    {
        return new TargetInstance(type, name, version, null);
    }

    /**
     * Create a new composite target instance.
     */
    static CompositeTarget createCompositeTarget(
            String type,
            String name,
            String association) throws Exception
    {
        return new CompositeTarget(type, name, association);
    }

    /**
     * Remove all targets stored in targets.xml.
     */
    void removeAllTargets(
            String stateDir)
    {
        // A failure part way leaves the remaining targets in place; it is only logged, and EMHOME
        // is still restored.
        setEMHomeProp(stateDir);
        try
        {
            TargetInstance[] targets = TargetInstaller.listTargets(null);
            for (int i = 0; i < targets.length; i++)
            {
                TargetInstaller.deleteTarget(targets[i].getType(), targets[i].getName());
            }
        }
        catch (Exception e)
        {
            m_logger.log(Level.CONFIG,
                    "Failed to remove all the necessary targets from targets.xml");
        }
        finally
        {
            restoreEMHomeProp();
        }

    }

    /**
     * Set the system variable EMHOME to the local host and sid
     */
    void setEMHomeProp()
    {
        setEMHomeProp(null, null);
    }

    /**
     * Set the system variable EMHOME to the specified host and sid
     */
    void setEMHomeProp(
            String host,
            String sid)
    {
        if (host == null || host.length() == 0)
            host = getLocalHost();
        if (sid == null || sid.length() == 0)
            sid = getLocalSID();
        String oracleHome = ParamsManager.getParam("EM_HOME");
        setEMHomeProp(getStateDir(oracleHome, host, sid));
    }

    /**
     * Set the system variable EMHOME
     */
    static void setEMHomeProp(
            String stateDir)
    {
        // System.setProperty throws NullPointerException on a null value, so a missing state dir
        // becomes an empty string.
        if (stateDir == null)
            stateDir = "";
        // System.setProperty returns the previous value, which is kept so restoreEMHomeProp can
        // put it back. Only one prior value is held, so each set must be restored before the next
        // set.
        m_emHome = System.setProperty("EMHOME", stateDir);
    }

    /**
     * Restore the system variable EMHOME to what it was.
     */
    static void restoreEMHomeProp()
    {
        // An EMHOME that had no prior value comes back as an empty string, not as an unset
        // property, because setProperty cannot take null.
        if (m_emHome == null)
            System.setProperty("EMHOME", "");
        else
            System.setProperty("EMHOME", m_emHome);
    }

    /**
     * Build the connect descriptor of the cluster: an address with the VIP and
     * port of each configured node, load balancing, and the service name.
     */
    String getClusterDesc()
    {
        // Initialize the buffer
        StringBuffer buffer = new StringBuffer("(DESCRIPTION=" + "(ADDRESS_LIST=");

        // Get the port from the parameter list
        String port = ParamsManager.getParam("PORT");

        // Get the node list
        String[] nodeList = removeDuplicates(ParamsManager.getNodeList());

        // Get the vip for this node
        String vipName = null;

        // Add each node in the node list
        for (int i = 0; i < nodeList.length; i++)
        {
            // If the node is being deleted, and there are not multiple RAC
            // instances on it.
            if (m_deleteNode && !m_multipleRACInstances && nodeList[i].equals(m_modifyNode))
            {
                // The node list was deduplicated, so a node with several instances gives one
                // address. A node is left out only when it is being deleted and holds no other RAC
                // instance.
                continue;
            }

            // Get the vipName
            vipName = getVIP(nodeList[i]);

            // Nodes whose VIP cannot be resolved are dropped without error. If none resolve,
            // ADDRESS_LIST is empty.
            if (vipName != null)
            {
                buffer.append("(ADDRESS=" + "(PROTOCOL=TCP)" + "(HOST=").append(vipName).append(")");
                buffer.append("(PORT=").append(port).append("))");
            }

        }

        // With one VIP "vip1", port "1521" and service "svc" the result is
        // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=vip1)(PORT=1521))(LOAD_BALANCE=yes))(CONNECT_DATA=(SERVICE_NAME=svc))).
        buffer.append("(LOAD_BALANCE=yes))" + "(CONNECT_DATA=" + "(SERVICE_NAME=");
        buffer.append(ParamsManager.getParam("SERVICE_NAME")).append(")))");

        return buffer.toString();
    }

    /**
     * This method will invoke an external process to execute the given command
     *
     * @param cmdArray -
     *            command to execute
     * @return boolean true if the operation is successful
     */
    static boolean executeCommand(
            String[] cmdArray)
    {
        return executeCommand(cmdArray, null);
    }

    /**
     * This method will invoke an external process to execute the given command
     *
     * @param cmdArray -
     *            command to execute
     * @param envp -
     *            environment setting
     * @return boolean true if the operation is successful
     */
    static boolean executeCommand(
            String[] cmdArray,
            String[] envp)
    {
        // cmdArray must hold at least one element; the first is the program, named in the
        // completion message.
        String command = cmdArray[0];
        Process proc = null;
        StreamPipeThread sptOut = null, sptErr = null;
        StringWriter subOutWriter = new StringWriter();
        StringWriter subErrWriter = new StringWriter();

        int exitValue = 1;

        StringBuffer cmd = new StringBuffer();
        // The joined command is only for logging and ends with a trailing space. Arguments
        // containing spaces are not quoted in it.
        for (int j = 0; j < cmdArray.length; j++)
            cmd = cmd.append(cmdArray[j] + " ");

        m_logger.log(Level.CONFIG, ResourceBundleManager.getString("START_COMMAND",
                                                                   new String[] { cmd.toString() }));

        Runtime rt = Runtime.getRuntime();

        try
        {
            if (envp == null)
            {
                proc = rt.exec(cmdArray);
            }
            else
            {
                proc = rt.exec(cmdArray, envp);
            }

            if (proc != null)
            {
                // stdout and stderr are drained on their own threads while waiting. A child that
                // fills a pipe buffer would block, and waitFor would never return.
                sptOut =
                         new StreamPipeThread(new InputStreamReader(proc.getInputStream()),
                                              subOutWriter);
                sptOut.start();
                sptErr =
                         new StreamPipeThread(new InputStreamReader(proc.getErrorStream()),
                                              subErrWriter);
                sptErr.start();
                exitValue = proc.waitFor();

                try
                {
                    // Joining after waitFor makes sure the captured output is complete before it
                    // is logged.
                    sptOut.join();
                    sptErr.join();
                }
                catch (InterruptedException ie)
                {
                }

                try
                {
                    subOutWriter.close();
                    subErrWriter.close();
                }
                catch (Exception e)
                {
                }

                m_logger.log(Level.CONFIG, "Exit value of " + exitValue);

                if (exitValue == 0)
                {
                    m_logger.log(Level.CONFIG, ResourceBundleManager.getString("COMMAND_COMPLETE",
                                                                               new String[] { command }));
                    // true only on exit status 0. A nonzero exit, a failure to start or any
                    // exception falls through to the error log and returns false.
                    return true;
                }
            }
        }
        catch (Exception ex)
        {
            m_logger.log(Level.SEVERE, ex.getMessage(), ex);
        }
        finally
        {
            if (proc != null)
            {
                String subOutStr = subOutWriter.toString();
                String subErrStr = subErrWriter.toString();
                if (!"".equals(subOutStr) || !"".equals(subErrStr))
                {
                    m_logger.log(Level.CONFIG, subOutStr);
                    m_logger.log(Level.CONFIG, subErrStr);
                }
                proc.destroy();
            }
        }

        m_logger.log(Level.SEVERE,
                     ResourceBundleManager.getString("ERROR_RUNNING", new String[] { cmd.toString() }));
        return false;
    }

    /**
     * Get the proper Perl executable file.
     */
    static String getPerl()
    {
        // 912 is the Windows platform id
        if (Platform.getCurPlatform() == 912)
        {
            return PERL_WINDOWS;
        }

        return PERL_UNIX;
    }

    /**
     * Get the PERL5Lib variable
     */
    static String getPerl5Lib()
    {
        // Built once and cached in a static field for the life of the JVM. A later change to
        // EM_HOME is not reflected.
        if (PERL5LIB != null)
            return PERL5LIB;

        String oracleHome = ParamsManager.getParam("EM_HOME");
        // The "NAME=value" form matches the envp entries that executeCommand passes to
        // Runtime.exec.
        StringBuffer buffer = new StringBuffer("PERL5LIB=");

        if (Platform.getCurPlatform() == 912)
        {
            buffer.append(oracleHome + File.separator + "perl" + File.separator + "5.6.1"
                          + File.separator + "bin" + File.separator + "MSWin32-x86"
                          + File.pathSeparator);

            buffer.append(oracleHome + File.separator + "perl" + File.separator + "5.6.1"
                          + File.separator + "lib" + File.pathSeparator);

            buffer.append(oracleHome + File.separator + "perl" + File.separator + "5.6.1"
                          + File.separator + "lib" + File.separator + "MSWin32-x86"
                          + File.pathSeparator);

            buffer.append(oracleHome + File.separator + "perl" + File.separator + "site"
                          + File.separator + "5.6.1" + File.separator + "lib" + File.pathSeparator);

            buffer.append(oracleHome + File.separator + "perl" + File.separator + "site"
                          + File.separator + "5.6.1" + File.separator + "MSWin32-x86"
                          + File.separator + "auto" + File.pathSeparator);

            buffer.append(oracleHome + File.separator + "perl" + File.separator + "site"
                          + File.separator + "5.6.1" + File.separator + "lib" + File.separator
                          + "win32" + File.pathSeparator);
        }
        else
        {
            buffer.append(oracleHome + File.separator + "perl" + File.separator + "lib"
                          + File.separator + "5.6.1" + File.separator + "sun-solaris"
                          + File.pathSeparator);

            buffer.append(oracleHome + File.separator + "perl" + File.separator + "lib"
                          + File.separator + "5.6.1" + File.pathSeparator);

            buffer.append(oracleHome + File.separator + "perl" + File.separator + "lib"
                          + File.separator + "site_perl" + File.separator + "5.6.1"
                          + File.separator + "sun4-solaris" + File.pathSeparator);
            buffer.append(oracleHome + File.separator + "perl" + File.separator + "lib"
                          + File.separator + "site_perl" + File.separator + "5.6.1"
                          + File.pathSeparator);
            buffer.append(oracleHome + File.separator + "perl" + File.separator + "lib"
                          + File.separator + "site_perl" + File.pathSeparator);
            buffer.append(oracleHome + File.separator + "perl" + File.separator + "lib"
                          + File.separator + "5.6.1" + File.separator + "sun4-solaris"
                          + File.separator + "auto" + File.separator + "POSIX" + File.pathSeparator);
        }

        // These entries follow the platform-specific ones on every platform.
        buffer.append(oracleHome + File.separator + "sysman" + File.separator + "admin"
                      + File.separator + "scripts" + File.pathSeparator);

        buffer.append(oracleHome + File.separator + "bin" + File.pathSeparator);
        buffer.append(System.getProperty("PERL5LIB", ""));

        // Store it
        PERL5LIB = buffer.toString();

        return PERL5LIB;
    }

    /**
     * Get the LD Lib variable
     */
    static String getLDLib()
    {
        // Cached after the first call, like PERL5LIB, so EM_HOME is read only once.
        if (LDLIB != null)
            return LDLIB;

        String oracleHome = ParamsManager.getParam("EM_HOME");
        StringBuffer buffer = new StringBuffer("LD_LIBRARY_PATH=");
        // Earlier entries are searched first, so lib32 takes precedence over lib.
        buffer.append(oracleHome + File.separator + "lib32" + File.pathSeparator);
        buffer.append(oracleHome + File.separator + "lib" + File.pathSeparator);
        buffer.append(oracleHome + File.separator + "perl" + File.separator + "lib"
                      + File.pathSeparator);
        buffer.append(System.getProperty("LD_LIBRARY_PATH", ""));

        // Store it
        LDLIB = buffer.toString();

        return LDLIB;
    }

    /**
     * This method will give you a SQL engine to run queries on top of the
     * database with. You should still call endSQLEngine() after use.
     *
     * @param user
     *            The user name as a string of the database you expect to access
     *            with.
     * @param passwd
     *            The user password as a string of the database you expect to
     *            access with.
     * @param role
     *            The role that you are trying to access with. Can be null if
     *            you want to login as normal user.
     * @return a SQLEngine to query from if null is returned then there was a
     *         failure
     */
    SQLEngine initSQLEngine(
            String user,
            String passwd,
            String role)
    {

        SQLEngine engine = null;
        String oracleSID = null;

        // Get oracle sid
        oracleSID = getLocalSID();

        // Check to see if they are not null
        if (oracleSID == null || oracleSID.length() == 0)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("NO_SID_FOUND"));
            return null;
        }

        // Get oracle home
        String oracleHome = ParamsManager.getParam("EM_HOME");

        // Use the secret sys proxy login
        if (user.equals("SYS") && "SYSDBA".equals(role)
            && (passwd == null || passwd.length() == 0))
        {
            user = "";
            passwd = "";
        }

        try
        {
            // Create the sql engine
            m_logger.log(Level.CONFIG, "SQLEngine connecting with SID: " + oracleSID
                                       + ", oracleHome: " + oracleHome + ", and user: " + user);
            // A role that is null or empty means a plain connect without a role.
            engine = SQLEngine.getSQLEngine(oracleSID, new OracleHome(oracleHome));
            if (role == null || role.length() == 0)
                engine.connect(user, passwd);
            else
                engine.connect(user, passwd, role);
            m_logger.log(Level.CONFIG, "SQLEngine created successfully and connected");
        }
        catch (Exception e)
        {
            m_logger.log(Level.CONFIG, e.getMessage(), e);
            // Any engine created before the failure is closed. A null engine is a no-op in
            // endSQLEngine.
            endSQLEngine(engine);
            return null;
        }
        return engine;
    }

    /**
     * This method will create the SQL engine of this object, if there is none
     * yet, and connect it to the database without a role.
     *
     * @param uname
     *            The user name as a string of the database you expect to access
     *            with.
     * @param passwd
     *            The user password as a string of the database you expect to
     *            access with.
     * @return true if a SQL engine is available, false if there was a failure
     */
    boolean initSQLEngine(
            String uname,
            String passwd)
    {
        // An existing engine is reused as is. The credentials passed here are ignored until that
        // engine has been ended.
        if (m_engine == null)
        {
            m_engine = initSQLEngine(uname, passwd, null);
            if (m_engine == null)
                return false;
        }
        return true;
    }

    /**
     * This method will take a SQL engine and call .done() on it. This
     * essentially closes it out and you are no longer able to use the SQL
     * connection.
     *
     * @param engine
     *            the engine to close.
     */
    void endSQLEngine(
            SQLEngine engine)
    {
        try
        {
            if (engine != null)
                engine.done();
        }
        catch (Exception ex)
        {
            m_logger.log(Level.CONFIG, "Error closing SQLEngine", ex);
        }
        // m_engine is cleared only when the engine closed is this object's own, so the next
        // two-argument initSQLEngine creates a fresh one.
        if (engine == m_engine)
            m_engine = null;
    }

    /**
     * Destroy this object.
     */
    protected void finalize() throws Throwable
    {
        // Finalization is not guaranteed to run, so callers should still end the engine
        // themselves.
        m_logger.log(Level.CONFIG, "finalize() called for EMConfig");

        // Close
        endSQLEngine(m_engine);
    }

    public void testPortQuery()
    {
    }

    /**
     * Prints the host name of the node given after -h, or the local host name
     * if none is given.
     */
    public static void main(
            String[] args)
    {
        for (int i = 0; i < args.length; i++)
        {
            if ("-h".equals(args[i]))
            {
                // Each "-h" consumes the next argument. A trailing "-h" prints the local host, and
                // other arguments are ignored.
                i++;
                if (i >= args.length)
                {
                    System.out.println(getLocalHost());
                }
                else
                {
                    String host = args[i];
                    if (host == null || host.length() == 0)
                    {
                        System.out.println(getLocalHost());
                    }
                    else
                    {
                        System.out.println(getHostName(host));
                    }
                }
            }
        }
    }
} // EMConfig
