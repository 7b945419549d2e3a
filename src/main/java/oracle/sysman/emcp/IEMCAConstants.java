/*
 * Holds the shared constants of the configuration tool as static fields of an interface. These
 * include relative paths built with File.separator, data-model and property keys, hyphen-prefixed
 * command-line flags, target XML names, percent-delimited substitution markers, port ranges,
 * service codes and registry names. Because File.separator is not a compile-time constant, the
 * path fields are evaluated once at interface initialization. EMCALogManager resolves LOG_DIR and
 * EMCA_LOG against the ORACLE_HOME system property and names its logger with EMCA.
 */
package oracle.sysman.emcp;

import java.io.File;

/**
 * <p>
 * <b>Description:</b> Interface to hold constants for EMCA
 * </p>
 */

public interface IEMCAConstants {

    // common
    public static final String EMCA_EXT = ".emca";

    public static final String TMP_EXT = ".tmp";

    /**
     * Relative path: with a / separator it reads sysman/config/emoms.properties, and with \ it
     * uses backslashes instead.
     */
    public static final String EMOMS_PROPS = "sysman" + File.separator + "config" + File.separator + "emoms.properties";

    public static final String EMD_PROPS = "sysman" + File.separator + "config" + File.separator + "emd.properties";

    public static final String PORT_LIST_INI = "install" + File.separator + "portlist.ini";

    public static final String README_TXT = "install" + File.separator + "readme.txt";

    public static final String REPOS_VARS = "sysman" + File.separator + "emdrep" + File.separator + "config" + File.separator + "repository.variables";

    public static final String TARGETS_XML = "sysman" + File.separator + "emd" + File.separator + "targets.xml";

    public static final String TARGETS_DIR = "sysman" + File.separator + "emd";

    public static final String EMAGENT_DEPLOY = "bin" + File.separator + "emagentdeploy.pl";

    public static final String TARGET_DEPLOY = "bin" + File.separator + "targetdeploy.pl";

    /**
     * Five directory levels deep. Its first two segments equal OC4J_RELATIVE_PATH and its last
     * directory equals CONFIG_SUBDIR.
     */
    public static final String GWA = "oc4j" + File.separator + "j2ee" + File.separator + "OC4J_DBConsole" + File.separator + "config" + File.separator
            + "global-web-application.xml";

    public static final String PERL_UNIX = "perl" + File.separator + "bin" + File.separator + "perl";

    /**
     * Unlike PERL_UNIX, this path carries a fixed version directory, an architecture directory and
     * an .exe suffix, so the two are not interchangeable.
     */
    public static final String PERL_WINDOWS = "perl" + File.separator + "5.6.1" + File.separator + "bin" + File.separator + "MSWin32-x86" + File.separator
            + "perl.exe";

    public static final String ORA_INST = "oraInst.loc";

    public static final String OUI_LOC_ENV_VAR = "oracle.installer.oui_loc";

    public static final String OUI_DIR = "oui";

    public static final String LISTENER_DIR = "network" + File.separator + "admin";

    public static final String LISTENER_ORA = "listener.ora";

    /**
     * Same directory that prefixes EMOMS_PROPS, EMD_PROPS and EMCA_LOG.
     */
    public static final String LISTENER_TMP_DIR = "sysman" + File.separator + "config";

    /**
     * Equals OC4J_DBCONSOLE_DIR plus a trailing underscore. For example, appending x yields
     * OC4J_DBConsole_x.
     */
    public static final String OC4J_DBCONSOLE_PREFIX = "OC4J_DBConsole_";

    public static final String OC4J_DBCONSOLE_DIR = "OC4J_DBConsole";

    public static final String CONFIG_SUBDIR = "config";

    public static final String CONNECTORS_SUBDIR = "connectors";

    public static final String META_INF_SUBDIR = "META-INF";

    public static final String APP_DEPLOY_SUBDIR = "application-deployments";

    public static final String LOG_SUBDIR = "log";

    public static final String PERSISTENCE_SUBDIR = "persistence";

    public static final String OC4J_RELATIVE_PATH = "oc4j" + File.separator + "j2ee";

    /**
     * The three paths below also begin with the config segment, the same value as CONFIG_SUBDIR.
     */
    public static final String JMS_XML_RELATIVE_PATH = "config" + File.separator + "jms.xml";

    public static final String RMI_XML_RELATIVE_PATH = "config" + File.separator + "rmi.xml";

    public static final String HTTP_WEB_SITE_XML_RELATIVE_PATH = "config" + File.separator + "http-web-site.xml";

    public static final String SERVER_XML_RELATIVE_PATH = "config" + File.separator + "server.xml";

    public static final String ISQLPLUS_DIR = "isqlplus";

    public static final String OC4J_SEARCH_DIR = "OC4J_SEARCH";

    public static final String DIR_CREATED_SUCC_FILE = "succ.emca";

    public static final String EMCTL_UNIX = "bin" + File.separator + "emctl";

    /**
     * Built from EMCTL_UNIX, so with a / separator it is bin/emctl.bat. A change to EMCTL_UNIX
     * changes both.
     */
    public static final String EMCTL_WINDOWS = EMCTL_UNIX + ".bat";

    public static final String START = "start";

    public static final String STOP = "stop";

    public static final String DBCONSOLE = "dbconsole";

    /**
     * Same value as CONFIG_SUBDIR, though declared separately as a command word.
     */
    public static final String CONFIG = "config";

    public static final String AGENT = "agent";

    public static final String ADD_CENTRAL_AGENT = "addcentralagent";

    public static final String REMOVE_CENTRAL_AGENT = "removecentralagent";

    public static final String UPLOAD = "upload";

    /**
     * Holds a complete name=value pair, unlike PATH below, which is a bare variable name.
     */
    public static final String NEED_EXIT_CODE = "NEED_EXIT_CODE=1";

    public static final String EM_ADMIN_PWD = "EM_ADMIN_PWD=CHANGE_ME";

    public static final String PATH = "PATH";

    public static final String DEPLOY = "deploy";

    /**
     * EMCALogManager appends this to the ORACLE_HOME property to locate the logging properties
     * file it reads at class load.
     */
    public static final String EMCA_LOG = "sysman" + File.separator + "config" + File.separator + "emcalog.properties";

    /**
     * EMCALogManager creates this directory directly under the ORACLE_HOME property value when it
     * does not exist.
     */
    public static final String LOG_DIR = "cfgtoollogs";

    public static final String EM_REPOS_CREATION_LOG = "emca_repos_create";

    public static final String LOG_EXT = ".log";

    /**
     * In SimpleDateFormat pattern letters, hh is a 12-hour clock hour, so the trailing a (AM/PM
     * marker) is what separates morning from afternoon. The pattern contains no colons or spaces.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd_hh-mm-ss-a";

    public static final String EMREPOS_SQL = "sysman" + File.separator + "admin" + File.separator + "emdrep" + File.separator + "sql" + File.separator
            + "emreposcre.sql";

    /**
     * Shares the sysman/admin/emdrep/sql directory with EMREPOS_SQL and differs only in file name.
     */
    public static final String EMREPOS_OUTOFBOX_SQL = "sysman" + File.separator + "admin" + File.separator + "emdrep" + File.separator + "sql" + File.separator
            + "emreposoutofbox.sql";

    public static final String JMS_PORT_TAG = "jms-server";

    public static final String RMI_PORT_TAG = "rmi-server";

    public static final String HTTP_WEB_SITE_PORT_TAG = "web-site";

    /**
     * Attribute names, not element names. The two attribute constants here are PORT_ATTRIBUTE and
     * LOCAL_HOST_ADMIN_ATTRIBUTE.
     */
    public static final String PORT_ATTRIBUTE = "port";

    public static final String APP_SERVER_TAG = "application-server";

    public static final String LOCAL_HOST_ADMIN_ATTRIBUTE = "localhostIsAdmin";

    // constants for variables keys in the data model
    public static final String B_EMCA = "emca";

    /**
     * Logger name used by EMCALogManager. It differs from B_EMCA above, so the two are not
     * interchangeable.
     */
    public static final String EMCA = "oracle.sysman.emcp";

    /**
     * Same text as the system property EMCALogManager reads and as REG_VALUE_ORACLE_HOME.
     */
    public static final String REP_DB_OH = "ORACLE_HOME";

    public static final String EM_HOME = "EM_HOME";

    public static final String DB_UNIQUE_NAME = "DB_UNIQUE_NAME";

    public static final String REP_DB_HOST = "HOST";

    /**
     * REP_DB_HOST and REP_DB_PORT have the same values as HOST_UPPER and PORT_UPPER further down.
     */
    public static final String REP_DB_PORT = "PORT";

    public static final String REP_DB_SID = "SID";

    public static final String REP_DB_NAME = "DB_NAME";

    public static final String REP_DB_CLUSTER = "CLUSTER_NAME";

    public static final String REP_DB_OTHER_HOST = "OTHER_HOST";

    public static final String REP_DB_SERVICE = "SERVICE_NAME";

    public static final String LISTENER_NAME = "LISTENER";

    /**
     * Same value as LISTENER_NAME, so comparing the two always matches.
     */
    public static final String DEFAULT_LISTENER = "LISTENER";

    public static final String F_CONNECT = "-connect";

    public static final String F_SYS_PASSWORD = "-sys_password";

    public static final String F_REP_USER = "-repos_user";

    public static final String F_REP_PASSWORD = "-repos_password";

    public static final String F_REP_TBLSPACE = "-repos_tblspace";

    /**
     * Flags carry a leading hyphen and lowercase text. The matching data-model keys below,
     * REP_TBLSPACE and REP_ECM_TBLSPACE, are uppercase and unhyphenated.
     */
    public static final String F_REP_ECM_TBLSPACE = "-ecm_tblspace";

    public static final String REP_TBLSPACE = "REPOS_TBLSPACE";

    public static final String REP_ECM_TBLSPACE = "ECM_TBLSPACE";

    public static final String REP_DB_DBSNMP_PWD = "DBSNMP_PWD";

    public static final String REP_DB_SYS_PWD = "SYS_PWD";

    public static final String F_OUT_OF_BOX_SETUP = "-out_of_box_setup";

    public static final String MNTR = "oracle.sysman.eml.mntr";

    /**
     * Each key below is MNTR plus a dotted suffix, for example oracle.sysman.eml.mntr.emdRepSID.
     * Changing MNTR renames all of them.
     */
    public static final String EMD_REP_SID = MNTR + ".emdRepSID";

    public static final String EMD_REP_PORT = MNTR + ".emdRepPort";

    public static final String EMD_REP_CONNECT_DESCRIPTOR = MNTR + ".emdRepConnectDescriptor";

    public static final String EMD_REP_DBNAME = MNTR + ".emdRepDBName";

    public static final String EMD_REP_USER = MNTR + ".emdRepUser";

    public static final String EMD_REP_PWD = MNTR + ".emdRepPwd";

    public static final String EMD_REP_PWD_ENCRYPTED = MNTR + ".emdRepPwdEncrypted";

    public static final String EMD_REP_RAC = MNTR + ".emdRepRAC";

    public static final String EMD_REP_AGENT_URL = MNTR + ".repAgentUrl";
    
    public static final String SVLT = "oracle.sysman.emSDK.svlt";
    
    /**
     * Built the same way from SVLT, giving oracle.sysman.emSDK.svlt.ConsoleServerPort.
     */
    public static final String EMD_CONSOLE_SERVER_PORT = SVLT + ".ConsoleServerPort";

    public static final String EMD_CONSOLE_SERVER_HTTPS_PORT = SVLT + ".ConsoleServerHTTPSPort";
    
    public static final String REPOS_URL = "REPOSITORY_URL";

    public static final String VERSION = "VERSION";

    public static final String DEFAULT_VERSION = "1.0";

    public static final String HOST = "host";

    public static final String RAC_DB = "rac_database";

    public static final String CLUSTER = "cluster";

    public static final String CLUSTER_MEMBER = "cluster_member";

    public static final String TARGET = "Target";

    public static final String ORACLE_DB = "oracle_database";

    public static final String ORACLE_LSNR = "oracle_listener";

    public static final String ORACLE_EMD = "oracle_emd";

    public static final String TYPE = "TYPE";

    public static final String NAME = "NAME";

    public static final String COMP_MEM = "CompositeMembership";

    public static final String MEM_OF = "MemberOf";

    public static final String PROPERTY = "Property";

    public static final String VALUE = "VALUE";

    public static final String MACHINE_NAME = "MachineName";

    public static final String MACHINE = "Machine";

    public static final String PORT = "Port";

    /**
     * Same value as REP_DB_SID above.
     */
    public static final String SID = "SID";

    public static final String ORACLE_HOME = "OracleHome";

    public static final String USER_NAME = "UserName";

    /**
     * Lowercase, unlike USER_NAME and most other keys here.
     */
    public static final String PASSWORD = "password";

    public static final String DBSNMP = "dbsnmp";

    public static final String ENCRYPTED = "ENCRYPTED";

    public static final String CLUSTER_NAME = "ClusterName";

    public static final String SERVICE_NAME = "ServiceName";

    public static final String LSNR_ORA_DIR = "ListenerOraDir";

    public static final String LSNR_NAME = "LsnrName";

    public static final String NODE_LIST = "NODE_LIST";

    public static final String SID_LIST = "SID_LIST";

    public static final String EMD_WALLET_URL = "emdWalletSrcUrl";

    public static final String EMD_EMAIL = "EMAIL_ADDRESS";

    public static final String EMD_EMAIL_GATEWAY = "MAIL_SERVER_NAME";

    public static final String EMD_FROM_EMAIL = "MAIL_SERVER_SENDER_NAME";

    public static final String EMD_FROM_ADDR = "MAIL_SERVER_SENDER_ADDR";

    public static final String EMD_PROPERTIES_FROM_EMAIL = "emd_from_email_address";

    public static final String EMD_PROPERTIES_EMAIL_GATEWAY = "emd_email_gateway";

    public static final String EMD_PROPERTIES_EMAIL = "emd_email_address";

    public static final String SYS_USER = "SYS";

    public static final String SYSDBA_ROLE = "SYSDBA";

    public static final String SYSMAN_USER = "SYSMAN";

    public static final String SYSMAN_PWD = "SYSMAN_PWD";

    public static final String HOST_USER = "HOST_USER";

    public static final String HOST_USER_PWD = "HOST_USER_PWD";

    public static final String BACKUP_HOUR = "BACKUP_HOUR";

    public static final String BACKUP_MINUTE = "BACKUP_MINUTE";

    public static final String NO_ARCHIVE = "NO_ARCHIVE";

    public static final String CENTRAL_AGT_HOME = "CENTRAL_AGT_HOME";

    /**
     * Identical to HOSTNAME_MARKER further down. Both hold %HOSTNAME%.
     */
    public static final String HOSTNAME = "%HOSTNAME%";

    public static final String EM_REPOS_SID = "%EM_REPOS_SID%";

    public static final String SYSAUX = "SYSAUX";

    public static final String EMD_URL = "EMD_URL";

    /**
     * Ends with a space, so appending a name gives DEFINE NAME with exactly one space between.
     */
    public static final String DEFINE = "DEFINE ";

    public static final String OSM_INSTANCE = "osm_instance";

    public static final String ASM_OH = "ASM_OH";

    public static final String ASM_USER_NAME = "ASM_USER_NAME";
    
    public static final String ASM_USER_PWD = "ASM_USER_PWD";

    public static final String ASM_USER_ROLE = "ASM_USER_ROLE";

    public static final String ASM_PORT = "ASM_PORT";

    public static final String ASM_SID = "ASM_SID";

    /**
     * The value begins with a plus sign, so it is not a plain alphanumeric SID.
     */
    public static final String ASM_SID_DEFAULT = "+ASM";

    /**
     * Same values as SYS_USER and SYSDBA_ROLE above.
     */
    public static final String ASM_USER_NAME_DEFAULT = "SYS";

    public static final String ASM_ROLE_DEFAULT = "SYSDBA";

    public static final String ASM_SID_MARKER = "%ASM_SID%";
    
    public static final String ORACLE_HOME_MARKER = "%ORACLEHOME%";

    public static final String LISTENER_MARKER = "%LISTENER%";

    public static final String LISTENER_TARGET_MARKER = "%LISTENER_TARGET%";

    public static final String VIP_MARKER = "%VIP%";

    public static final String TCP = "TCP";

    public static final String HOST_UPPER = "HOST";

    public static final String PORT_UPPER = "PORT";

    //constants for emrepos creation
    public static final String ROLE = "Role";
    
    public static final String NORMAL = "NORMAL";    
    
    public static final String TRUE = "TRUE";
    
    public static final String FALSE = "FALSE";
    
    public static final String HOSTNAME_MARKER = "%HOSTNAME%";
    
    public static final String EM_REPOS_HOST_MARKER = "%EM_REPOS_HOST%";
  
    /**
     * The character that opens and closes every marker in this interface, such as %VIP% or
     * %EM_HTTP_PORT%.
     */
    public static final String MARKER_DELIMITER = "%";
    
    public static final String SYSMAN_PWD_ENCRYPTED = "SYSMAN_PWD_ENCRYPTED";
    
    public static final String DBSNMP_PWD_ENCRYPTED = "DBSNMP_PWD_ENCRYPTED";
    
    public static final String ASM_USER_PWD_ENCRYPTED = "ASM_USER_PWD_ENCRYPTED";

    /**
     * Same value as REG_VALUE_ORACLE_SID.
     */
    public static final String ORACLE_SID = "ORACLE_SID";

    public static final String EMHOME = "EMHOME";

    /**
     * 80 * 1024 * 1024 evaluates to 83886080, well below the int maximum of 2147483647, so it does
     * not overflow.
     */
    public static final int MIN_SHARED_POOL_SIZE = 80 * 1024 * 1024; //80M
    
    public static final String TNS_ADMIN = "TNS_ADMIN";
    
    public static final int MAX_UPLOAD_RETRIES = 5;
    
    public static final String REPOS_URL_TAIL = "em";
    
    public static final String TRUE_LOWER = "true";
    
    //constants for EM port
    public static final int JMS_PORT_MIN = 5540;

    /**
     * Counting both ends, each range below spans 20 ports. The console HTTP, RMI and JMS ranges
     * are contiguous: 5500-5519, 5520-5539 and 5540-5559. The agent range 1830-1849 stands apart.
     */
    public static final int JMS_PORT_MAX = 5559;

    public static final int RMI_PORT_MIN = 5520;

    public static final int RMI_PORT_MAX = 5539;

    public static final int DBCONSOLE_HTTP_PORT_MIN = 5500;

    public static final int DBCONSOLE_HTTP_PORT_MAX = 5519;

    public static final int AGENT_PORT_MIN = 1830;

    public static final int AGENT_PORT_MAX = 1849;

    public static final String RMI_PORT = "RMI_PORT";
    
    public static final String JMS_PORT = "JMS_PORT";
    
    public static final String AGENT_PORT = "AGENT_PORT";
    
    /**
     * Keys naming the four port values, matching the four ranges above.
     */
    public static final String DBCONSOLE_HTTP_PORT = "DBCONSOLE_HTTP_PORT";
    
    //constants for ports markers in EMD targets
    public static final String SERVLET_PORT_MARKER = "%EM_SERVLET_PORT%";
    
    /**
     * Percent-delimited like the other markers. All four here share the %EM_ prefix.
     */
    public static final String UPLOAD_PORT_MARKER = "%EM_UPLOAD_PORT%";
    
    public static final String HTTPS_PORT_MARKER = "%EM_UPLOAD_HTTPS_PORT%";
    
    public static final String HTTP_PORT_MARKER = "%EM_HTTP_PORT%";
 
    /**
     * Has no separator at the end, unlike OC4J_DBCONSOLE_PREFIX, so any suffix is appended
     * directly.
     */
    public static final String DB_CONSOLE_SERVICE_PREFIX = "OracleDBConsole";
 
    public static final String SERVICE_EXECUTABLE = "bin" + File.separator + "nmesrvc.exe";
    
    public static final String ORACLE_SERVICE = "OracleService";
    
    //constants for registry
    public static final String REG_KEY_LOCAL_MACHINE = "HKEY_LOCAL_MACHINE";
    
    /**
     * The doubled backslashes are Java escapes, so the runtime value has single backslashes.
     * File.separator does not affect it.
     */
    public static final String REG_SUBKEY_SYSMAN = "SOFTWARE\\Oracle\\SYSMAN";
    
    public static final String REG_SUBKEY_APPLICATION = "SYSTEM\\CurrentControlSet\\Services\\Eventlog\\Application";
    
    public static final String REG_VALUE_EMDROOT = "EMDROOT";
    
    public static final String REG_VALUE_ORACLE_HOME = "ORACLE_HOME";
    
    public static final String REG_VALUE_EMSTATE = "EMSTATE";
    
    public static final String REG_VALUE_CONSOLE_CFG = "CONSOLE_CFG";
    
    public static final String REG_VALUE_ORACLE_SID = "ORACLE_SID";
    
    public static final String REG_VALUE_TIMEOUT = "TIMEOUT";
    
    public static final String REG_VALUE_TRACE_LEVEL = "TRACE_LEVEL";
    
    public static final String REG_VALUE_EVENT_MSG_FILE = "EventMessageFile";
    
    public static final String REG_VALUE_TYPES_SUPPORTED = "TypesSupported";
    
    /**
     * Same value as DBCONSOLE above.
     */
    public static final String REG_DATA_CONSOLE_CFG = "dbconsole";
    
    public static final String REG_DATA_TIMEOUT = "15";
    
    /**
     * Held as strings, whereas REG_DATA_TYPES_SUPPORT below is an int.
     */
    public static final String REG_DATA_TRACE_LEVEL = "16";
    
    /**
     * Relative path joined with File.separator, unlike the fixed backslashes of the registry
     * subkeys.
     */
    public static final String REG_DATA_EVENT_MSG_FILE = "bin" + File.separator + "orasnmemsg.dll"; 
    
    public static final int REG_DATA_TYPES_SUPPORT = 7;
    
    public static final String SERVICE_OPS = "bin" + File.separator + "nmesrvops.exe";
    
    public static final String SERVICE_OPS_DELETE = "delete";
    
    public static final int START_SERVICE = 0;

    public static final int STOP_SERVICE = 1;
    
    /**
     * Distinct int codes 0, 1 and 2. They differ from the string command words START and STOP
     * above.
     */
    public static final int DELETE_SERVICE = 2;
    
    public static final String REGEDIT_EXE = "regedit.exe";
    
    public static final String REGEDIT_HEADER = "REGEDIT4";
    
    /**
     * Plain file name with no directory part.
     */
    public static final String REGEDIT_CMD_FILE = "emcp.reg";
    
    /* for Windows */
    public static final String WINDIR = "WINDIR";
    
    /**
     * 10 * 1000 evaluates to 10000.
     */
    public static final int SERVICE_WAIT_INTERVAL = 10 * 1000;
    
    public static final int SERVICE_MAX_RETRIES = 20;
    
    public static final String CMD = "CMD";
    
    public static final String CMD_ARG = "/C";
    
    /**
     * CMD_ARG and SILENT_MODE are slash-prefixed switches, unlike the hyphen-prefixed F_ flags.
     */
    public static final String SILENT_MODE = "/s";

}
