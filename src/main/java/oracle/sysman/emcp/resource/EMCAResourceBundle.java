/*
 * Supplies the message and prompt texts of a database console configuration tool as a
 * ListResourceBundle whose keys are string IDs, with many values holding java.text.MessageFormat
 * placeholders such as {0} and {1}. getContents hands the static key/value table to the standard
 * ResourceBundle machinery, which builds its lookup map from it the first time a key is asked for.
 * getResBundle loads this bundle through ResourceBundle.getBundle for the default locale, keeps it
 * in a static field shared by every caller, and returns null when loading fails. A caller then
 * looks up a text by key, for example "COPYING_FILE", and fills its placeholders with the two file
 * paths.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Inherited getString and getObject do the lookups, and key matching is case-sensitive, so "YES"
 * and "yes" are separate entries that map to their own spellings. Each key and value in the table
 * must be non-null, because ListResourceBundle throws NullPointerException while building its map.
 * A repeated key would silently replace the earlier pair instead of raising an error. A value such
 * as "Error executing {0}. {0} could not be completed successfully" uses the same argument twice.
 * Values with a literal apostrophe are treated as quoting by MessageFormat if they are passed
 * through it.
 */
public class EMCAResourceBundle extends ListResourceBundle
{
  // singleton to hold the resource bundle
  static ResourceBundle ms_rbBundle = null;
  
  
  /**
   * The contents must be an array of pairs of keys and values.
   */
  static final Object[][] resources = 
  {
      {"CREATE_DIR", "Create directory {0}"},
      {"DELETING_FILE", "Deleting file {0}"},
      {"COPYING_FILE", "Copying file {0} to {1}"},
      {"COMPLETE_COPYING_FILE", "Completed copying file {0} to {1}"},
      {"FILE_NOT_EXIST", "File {0} does not exist"},
      {"CANNOT_READ_FILE", "Cannot read file {0}"},
      {"FILE_EXISTS_NOT_COPIED", "File {0} already exists. File was not copied."},
      {"EXPAND_WILDCARD", "Error expanding wildcard specification: {0} "},
      {"BACKUP_ERROR", "Could not back up file {0}"},
      {"BACKUP_FILE", "The original file {0} is copied to {1}"},
      {"UPDATE_FILE", "Updating file {0} ..."},
      {"ERROR_READ_FILE", "Error reading file {0}"},
      {"UPDATE_COMPLETE", "File {0} is successfully updated"},
      {"COMMAND_COMPLETE", "Execution of {0} completed successfully"},
      {"START_COMMAND", "Starting execution: {0}"},
      {"AUTO_JOB_SETUP", "Setting up automatic notification ..."},
      {"CREATE_REPOS", "Creating repository ..."},
      {"ERROR_GET_VERSION",
      "Error getting version from the XML. The default version will be used"},
      {"ERROR_GET_HOSTNAME", "Error getting host name"},
      {"START_OMS", "Starting the DBConsole ..."},
      {"START_OMS_RAC",
      "Starting the DBConsole in all cluster nodes. This will take a while ..."},
      {"PRECOMPILE_JSP", "Editing global-web-application.xml ..."},
      {"PRECOMPILE_JSP_SUCC",
      "Editing global-web-application.xml completed successfully"},
      {"ERROR_PRECOMPILE_JSP",
      "Error editing global-web-application.xml. Pre-compiling JSP may not function correctly"},
      {"ERROR_WRITE_FILE", "Error writing file {0}"},
      {"DISPLAY_REPOS_URL",
      ">>>>>>>>>>> The Enterprise Manager URL is {0} <<<<<<<<<<<"},
      {"ERROR_CREATE_REPOS",
      "Error creating the repository. Repository creation could not be completed successfully"},
      {"CREATE_REPOS_REQ",
      "Make sure that following requirements are met before running it again"},
      {"REPOS_REQ_1","\tInstall Java in the database using initjvm.sql"},
      {"REPOS_REQ_2","\tBlock size for SYSAUX is greater than or equal to 8K"},
      {"REPOS_REQ_3","\tRepository does not already exist"},
      {"REPOS_REQ_4","\tJob queue size is greater than or equal to 10"},
      {"CREATE_REPOS_SUCC", "Repository was created successfully"},
      {"ERROR_UPDATE_EMOMS_PROP",
      "Error updating emoms.properties. Update could not be completed successfully"},
      {"UPDATE_EMOMS_PROP_SUCC", "emoms.properties file is updated successfully"},
      {"ERROR_UPDATE_TARGETS_XML",
      "Error updating targets.xml. Update could not be completed successfully"},
      {"UPDATE_TARGETS_XML_SUCC", "targets.xml file is updated successfully"},
      {"ERROR_SET_AUTO_JOB",
      "Error setting up the automatic notification. Setup could not be completed successfully"},
      {"ERROR_SET_AUTO_BACKUP",
      "Error setting up the automatic backup. Automatic backup will not be performed"},
      {"SET_AUTO_JOB_SUCC", "Automatic notification is set up successfully"},
      {"SET_AUTO_BACKUP_SUCC", "Automatic backup is set up successfully"},
      {"ERROR_START_OMS",
      "Error starting DBConsole. DBConsole could not be started successfully"},
      {"START_OMS_SUCC", "DBConsole is started successfully"},
      {"ERROR_DEPLOY_CLASSES",
      "Error deploying EM classes. EM deployment could not be completed successfully"},
      {"DEPLOY_CLASSES_SUCC", "EM deployment completed successfully"},
      {"START_DEPLOY", "Deploying EM classes..."},
      {"ERROR_GETTING_HOSTNAME",
      "Error getting host name from the RAC node name {0}. This node may not be configured correctly"},

      {"NO_NODE_LIST_FOUND",
      "No RAC nodes are found when configuring for RAC database"},
      {"NO_SID_FOUND", "No SID name is provided"},
      {"NO_SYSMAN_PWD_SET", "No sys password is set"},
      {"EM_HOME_NOT_SET",
      "EM_HOME parameter is not set. Configuration will not be completed successfully"},
      {"PROPAGATE_FILES", "Propagating files to remote node {0} ..."},
      {"ERROR_GETTING_LOCALNODE", "Error retrieving local node in the cluster"},
      {"ERROR_PROP_CONFIG",
      "Error propagating configuration file changes to all cluster nodes. Propagation could not be completed successfully"},
      {"NO_PARAM_VALUE", "No value was set for the parameter {0}"},
      {"CENTRAL_RAC_NOT_SUPPORTED",
      "Central console configuration for RAC Database is not supported. No configuration is performed"},
      {"ERROR_INIT_SQLENGINE", "Error initializing SQL engine. SQL operation cannot proceed"},
      {"ERROR_CENTRAL_SETUP",
      "Error setting up for central management. This target will not be centrally managed"},
      {"CENTRAL_SETUP_SUCC",
      "Central console configuration completed successully"},
      {"ORACLE_HOME_NOT_SET", "ORACLE_HOME parameter value is not set"},
      {"CENTRAL_AGT_HOME_NOT_SET", "CENTRAL_AGT_HOME parameter value is not set"},
      {"PARAM_NOT_FOUND", "Value for the parameter {0} is not set"},
      {"ERROR_UPDATE_EMD_PROP",
      "Error updating emd.properties. The original file was saved to {0}"},
      {"ERROR_UPDATE_REPOS_VARS",
      "Error updating repository.variables. The original file was saved to {0}"},
      {"ERROR_START_DBMS_JOB",
      "Error starting DBMS jobs. DBMS jobs may already be running"},
      {"NO_UNIQUE_DB_NAME", "Could not set unique database name correctly"},
      {"ERROR_UPDATE_CONFIG_FILES",
      "Error updating the necessary configuration files."},
      {"ERROR_GETTING_ASM_SID","Error retrieving ASM SID for node {0}"},
      {"ERROR_GETTING_ASM_OH","Error retrieving ASM ORACLE_HOME for node {0}"},
      {"ERROR_GETTING_ASM_PORT","Error retrieving ASM port for node {0}"},
      {"ASM_RAC_NOT_SUPPORTED","Current version of Database Control does not support ASM targets for RAC"},
      {"EM_ALREADY_CONFIGURED", "DBConsole is already configured for the database {0}"},
      {"ERROR_READING_TARGETS", "Error in reading targets"},

      {"INCORRECT_USAGE","Incorrect usage:"},
      {"INVALID_OH","Invalid ORACLE_HOME"},
      {"EMCA_STARTED","STARTED EMCA at"},
      {"EMCA_FINISHED","FINISHED EMCA at"},
      {"ERROR_LOADING_PARAM_FILE","Error loading parameter file"},
      {"EMCA_INFO_1","This script is going to configure a single instance database"},
      {"EMCA_INFO_2","To configure a cluster database, use option '-c'"},
      {"INTERVIEW_INTRO_CLUSTER","Enter the following information about the cluster database to be configured"},
      {"INTERVIEW_INTRO_SINGLE","Enter the following information about the database to be configured"},
      {"DATABASE_INSTANCE_HOSTNAME","Database Instance host name"},
      {"DATABASE_HOSTNAME","Database host name"},
      {"LISTENER_PORT","Listener port number"},
      {"LISTENER_NAME","Listener name"},
      {"DATABASE_SID","Database SID"},
      {"CLUSTER_NAME","Cluster name"},
      {"DATABASE_NAME","Database name"},
      {"SERVICE_NAME","Service name"},
      {"EMAIL_ADD","Email address for notification"},
      {"EMAIL_GATEWAY","Email gateway for notification"},
      {"AUTOMATIC_BACKUP_HOUR","Automatic backup hour (as a number)"},
      {"AUTOMATIC_BACKUP_MINUTE","Automatic backup minute (as a number)"},
      {"ARCHIVE_LOG","Archive Log"},
      {"YES","YES"},
      {"NO","NO"},
      {"yes","yes"},
      {"no","no"},
      {"BACKUP_HOST_USER","Host user name for automatic backup"},
      {"BACKUP_USER_PASSWORD","Host user password for automatic backup"},

      {"ASM_ORACLE_HOME","ASM ORACLE_HOME"},
      {"ASM_SID","ASM SID"},
      {"ASM_PORT","ASM port"},
      {"ASM_USER_ROLE","ASM user role"},
      {"ASM_USER_NAME","ASM user name"},
      {"ASM_USER_PASSWORD","ASM user password"},
      {"DBSNMP_PASSWORD","Password for dbsnmp"},
      {"SYSMAN_PASSWORD","Password for sysman"},
      {"SYS_PASSWORD","Password for sys"},
      {"DATABASE_ORACLE_HOME","Database ORACLE_HOME"},
      {"EM_ORACLE_HOME","Enterprise Manager ORACLE_HOME"},
      {"CONFIRMATION_INTRO","You have specified the following settings"},
      {"CONFIRMATION_QUESTION","Do you wish to continue?"},
      {"RECONFIGURATION_QUESTION","Would you like to re-configure DBConsole for the specified database?"},
      {"RECONFIGURATION_WARNING_CLUSTER","Make sure that DBConsole has been shutdown for all cluster nodes"},
      {"RECONFIGURATION_WARNING_SINGLE","Make sure that DBConsole has been shutdown"},
      {"RECONFIGURATION_READY","When you are ready to continue, press <Enter>"},
      {"EM_CONFIG_SUCCESS","Enterprise Manager configuration is completed successfully"},
      {"EM_CONFIG_FAILURE","Could not complete the configuration. Refer to the log file for details"},

      {"ERROR_READING_INPUT","Error reading input"},
      {"ERROR_READING_PASSWORD","Error reading in password"},
      {"ERROR_INSTANTIATING_EM_CONFIG","Error instantiating EM configuration files"},
      {"ERROR_INSTANTIATING_OC4J_CONFIG","Error instantiating OC4J configuration files"},
      {"ERROR_GETTING_FREE_PORTS","Error retrieving free ports"},
      {"ERROR_INSTANTIATE_EMOMS_PROP","Error replacing values in emoms.prop"},
      {"ERROR_INSTANTIATE_EMD_PROP","Error replacing values in emd.prop"},
      {"ERROR_UPDATE","Error updating {0}"},
      {"COPY_OC4J_FILES_START","Copying OC4J config files from {0} to {1}"},
      {"COPY_OC4J_FILES_FINISH","Finished copying OC4J config files"},
      {"ERROR_COPY_OC4J_FILES","Error copying OC4J config files from {0} to {1}"},
      {"ERROR_CREATE_OC4J_SUBIDRS","Error creating OC4J subdirectories under {0}"},
      {"ERROR_PARSE_XML","Error parsing XML file {0}"},
      {"ERROR_RUNNING","Error executing {0}. {0} could not be completed successfully"},      
      {"STOP_OMS","Stopping the DBConsole ..."},
      {"STOP_OMS_RAC","Stopping the DBConsole in all cluster nodes. This will take a while ..."},
      {"ERROR_RETRIEVING_LISTENER","Error retrieving listener for {0}"},
      {"ERROR_RETRIEVING_VIP","Error retrieving VIP for {0}"},
      {"CENTRAL_AGENT_HOME","Central Agent Home"},
      {"ERROR_REPOS_EXISTS","Repository already exists."},
      {"ERROR_SHARED_POOL_SIZE","'shared_pool_size' must be greater than or equal to 80 MB."},
      {"ERROR_JOB_QUEUE","'job_queue_processes' must be greater than or equal to 1."},
      {"ERROR_DB_RECOVERY_FILE_DEST","'db_recovery_file_dest' does not exist."},
      {"ERROR_DB_RECOVERY_FILE_SIZE","'db_recovery_file_dest_size' must be greater than 0."},
      {"ERROR_RUN_EMCA","Fix the error(s) and run EM Configuration Assistant again in standalone mode."},
      {"ERROR_DELETE_DB","Error deleting database {0}"},
      {"ERROR_UPDATE_NODE","Error updating EM configuration for node {0}"},
      {"ERROR_EM_NOT_CONFIGURED_RAC","EM is not configured for this cluster. No EM-specific actions can be performed."},      											   
      {"EM_HTTP_PORT","Enterprise Manager Console HTTP Port ({0})"},
      {"EM_AGENT_PORT","Enterprise Manager Agent Port ({0})"},
      {"COPY_RIGHT","Copyright @2003, Example Corp. All rights reserved."}
  };


  /**
   * workhorse method : returns resources
   */
  protected Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, and the base class reads it when
    // it first builds its lookup map. Editing the array after the first lookup therefore has no
    // effect on a bundle that is already loaded. The resources field has package access, so other
    // classes in this package can read or change the same array.
    return resources;
  }
 
  /*
   * static methods
   */
  public static ResourceBundle getResBundle()
  {
    // Fast path: once a bundle has been cached, every later call returns that same instance
    // without another search. A null field here means either that nothing has been loaded yet or
    // that the last attempt to load failed.
    if (ms_rbBundle != null)
      return ms_rbBundle;

    // Any exception from the load, such as MissingResourceException when the base name cannot be
    // resolved, is caught here so that callers get a null result instead of an exception.
    try
    {
      // The base name must match this class's fully qualified name, because getBundle finds list
      // bundles by loading a class with that name. It searches the candidate names for
      // Locale.getDefault() and can settle on this class as the base bundle. The default locale is
      // read only on the first successful call, so a later change of the default locale does not
      // change the bundle that is already cached.
      ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault());
    }
    catch(Exception ex)
    {
      // Leaves the cache empty, so the next call runs getBundle again instead of remembering the
      // failure. Each caller must therefore be ready to receive null, and a later call can still
      // succeed if the earlier failure does not recur.
      ms_rbBundle = null;
    }
    // Returns the bundle loaded just now, or null if loading failed, so this method never throws
    // on a load failure.
    return ms_rbBundle;
  }

}
