package oracle.sysman.emcp;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.exception.EMConfigException;

public class EMConfig implements IEMCAConstants
{
    // the m_logger object for the JRE
    private static Logger          m_logger          = EMCALogManager.getLogger();
    private boolean                m_isClusterConfig = false;
    private boolean                m_skipRepos       = false;
    private boolean                m_isCentralMode   = false;
    private boolean                m_automaticBackup = true;
    private boolean                m_unlockAccounts = false;
    private boolean                m_addNode = false;
    private boolean                m_isInView=false;
    private String                 m_deleteDB        = null;
    private SQLEngine              m_engine          = null;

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
                if (Double.parseDouble(value) < 83886080)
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
            if (result != null && result.length != 0)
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
                        .append("alter user dbsnmp identified by ").append(passwd).append(" account unlock")
                        .toString());
                m_logger.log(Level.CONFIG,"Unlocked DBSNMP account");
                // unlock the SYSMAN account only if it is created in DB
                if (m_skipRepos)
                {
                    passwd = ParamsManager.getParam("SYSMAN_PWD");
                    engine.executeSql(new StringBuffer().append("alter user sysman identified by ").append(
                            passwd).append(" account unlock").toString());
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
        for (int i = 0; i < 5; i++)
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
            m_engine.executeSql(new StringBuffer().append("execute MGMT_REC.submit_out_of_box_backup('")
                    .append(user).append("',").append("'").append(user_pwd).append("',").append(
                            "'").append("SYSMAN").append("',").append("'").append(
                            sysman_password).append("',").append("'").append("NORMAL").append(
                            "',").append("'").append(conn_string).append("',").append("'")
                            .append(unique_name).append("',").append(dbKey).append(
                            "'SuggestedBackup_").append(host).append("',").append(
                            "'Automatic backup for ").append(host).append("',").append(
                            hourStr).append(",").append(minStr).append(",").append("'")
                            .append(archiveStr).append("');").toString());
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
                serviceCommand(2);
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
}
