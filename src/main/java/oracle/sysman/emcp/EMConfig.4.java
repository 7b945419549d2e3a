package oracle.sysman.emcp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emcp.util.CopyFile;
import oracle.sysman.emcp.util.ListenerUtil;

/**
 * Configures the local console: rewrites the agent and repository property files, registers
 * monitoring targets, and starts or stops the console through emctl. The cluster and ASM flags
 * choose which targets and markers are written.
 */
public class EMConfig implements IEMCAConstants {
    // Logger for EM Configuration Assistant
    private static Logger m_logger = EMCALogManager.getLogger();

    /**
     * When set, targets get %...% markers such as %VIP% and %HOSTNAME% instead of concrete host
     * values, and emctl runs once per cluster node.
     */
    private boolean m_isClusterConfig = false;
    private boolean m_usesASM = false;
    private boolean m_updateEMDEmail = false;
    /**
     * Set by initSQLEngine; storeReposVars only uses it after that call succeeds.
     */
    private SQLEngine m_engine = null;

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
                return serviceCommand(0, nodeList, sidList);
            } else {
                return executeEMCTL(new String[] {"start", "dbconsole"}, nodeList, sidList);
            }
        } else {
            m_logger.log(Level.INFO, ResourceBundleManager.getString("START_OMS"));

            if (Platform.getCurPlatform() == 912) {
                return serviceCommand(0);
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
                serviceCommand(1, nodeList, sidList);
            } else {
                executeEMCTL(new String[] {"stop", "dbconsole"}, nodeList, sidList);
            }
        } else {
            m_logger.log(Level.INFO, ResourceBundleManager.getString("STOP_OMS"));

            if (Platform.getCurPlatform() == 912) {
                serviceCommand(1);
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

}
