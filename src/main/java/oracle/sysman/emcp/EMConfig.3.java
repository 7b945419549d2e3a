package oracle.sysman.emcp;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;

/**
 * Configures and reconfigures EM for single databases and RAC clusters. It shares state with other
 * steps through ParamsManager parameters and the mode flags below.
 */
public class EMConfig implements IEMCAConstants {
    private static Logger m_logger = EMCALogManager.getLogger();

    private boolean m_isClusterConfig = false;
    private boolean m_isCentralMode = false;
    private boolean m_deleteNode = false;
    private String m_modifyNode = null;
    private String m_modifySID = null;
    private boolean m_multipleRACInstances = false;       // Applies only with add/delete node.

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
                }
                return false;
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
                serviceCommand(2, new String[]{m_modifyNode}, new String[]{m_modifySID});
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
                TargetProperties props = null;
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
            ParamsManager.setParam("SYSMAN_PWD", emomsProps.getProperty("oracle.sysman.eml.mntr.emdRepPwd"));
            String encrypted = emomsProps.getProperty("oracle.sysman.eml.mntr.emdRepPwdEncrypted");
            if ("TRUE".equalsIgnoreCase(encrypted))
                ParamsManager.setParam("SYSMAN_PWD_ENCRYPTED", "TRUE");

            Properties emdProps = getProperties(stateDir + File.separator + IEMCAConstants.EMD_PROPS);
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

}
