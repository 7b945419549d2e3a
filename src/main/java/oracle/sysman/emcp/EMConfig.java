package oracle.sysman.emcp;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.exception.EMConfigException;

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

    // Unlocking is gated only by central mode, and failing to unlock is fatal.
    if (!m_isCentralMode)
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
          serviceCommand(2);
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
} // EMConfig
