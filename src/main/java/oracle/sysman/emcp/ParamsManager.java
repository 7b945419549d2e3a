package oracle.sysman.emcp;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.ParallelServer;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.sysman.emcp.util.ListenerUtil;
import oracle.sysman.emcp.util.ListenerUtil.ListenerTarget;

/**
 Manage DBConsole parameters. Read parameters from a property file and default values from
 system property
 */

public class ParamsManager
{
    /**
     * Shared process-wide store. The load method is synchronized, but getParam, setParam and the
     * cache fields are not, so concurrent callers see no ordering between them.
     */
    private static Properties m_params = new Properties();
    private static Logger m_logger = EMCALogManager.getLogger();

    //RAC node list;
    private static  String [] m_RACNodes = null;

    //RAC instance SID's
    private static  String [] m_RACSIDs = null;

    // Cached list of RAC listeners
    private static ListenerTarget [] m_lsnrNames = null;


    /**
     * Load parameter file
     */

    public static synchronized void load(String paramFile) throws Exception
    {
        m_logger.log(Level.CONFIG, "initialize ParamManager");

        // A null or empty path loads nothing and leaves earlier values in place. Only a non-empty
        // path can raise an exception.
        if (paramFile != null && paramFile.length() != 0)
        {
            m_logger.log(Level.CONFIG, "Loading parameter file " + paramFile);
            FileInputStream iStream = null;
            try
            {
                iStream = new FileInputStream(paramFile);
                Properties params = new Properties();
                // The file is read into a separate Properties first, so a load that fails part-way
                // adds none of its keys to m_params.
                params.load(iStream);

                // Note: parameter passed to this API overrides values from system property
                m_params.putAll(params);
            }
            catch(Exception ex)
            {
                m_logger.log(Level.WARNING, ex.getMessage(), ex);
                // The failure is logged and then rethrown unchanged, so the caller still decides
                // whether a bad file is fatal.
                throw ex;
            }
            finally
            {
                try
                {
                    // Close errors are swallowed here so they cannot hide the load result or the
                    // exception being rethrown.
                    if (iStream != null) iStream.close();
                }
                catch (Exception e) {}
            }
        }
        else
        {
            m_logger.log(Level.CONFIG, "No parameter file. Default parameters will not be available");
        }
    }

    /// Return parameter value
    public static String getParam(String key)
    {
        return getParam(key, true);
    }

    /**
     * An empty stored value counts as missing. HOST, ORACLE_HOME and EM_HOME are filled from
     * fallbacks and cached with setParam, so later calls skip the lookup. Any other key returns
     * null or "" as found.
     */
    static String getParam(String key, boolean log)
    {
        String value = m_params.getProperty(key);
        if (value == null || value.length() == 0)
        {
            if ("HOST".equals(key))
            {
                value = getHostName();
                // If host resolution fails, nothing is cached, so the next call tries again.
                if (value != null)
                    setParam(key, value);
            }
            else if ("ORACLE_HOME".equals(key))
            {
                value = System.getProperty("ORACLE_HOME");
                if (value != null)
                    setParam(key, value);
            }
            else if ("EM_HOME".equals(key))
            {
                // EM_HOME mirrors ORACLE_HOME. The stored parameter wins over the system property.
                value = m_params.getProperty("ORACLE_HOME");
                if (value == null || value.length() == 0)
                    value = System.getProperty("ORACLE_HOME");

                if (value != null)
                    setParam(key, value);
            }
            else if (log)
            {
                // Passing log=false suppresses this message for callers that only probe a key.
                m_logger.log(Level.CONFIG, ResourceBundleManager.getString("NO_PARAM_VALUE", new String[]{key}));
            }
        }
        return value;
    }

    /// Set parameter.
    public static void setParam(String key, String value)
    {
        m_params.setProperty(key, value);
    }

    /// Set parameters
    public static void addParams(Map params)
    {
        m_params.putAll(params);
    }


    /**
     * Clear parameters
     */

    public static void clearParams()
    {
        m_params.clear();
        m_RACNodes = null;
        m_RACSIDs = null;
        m_lsnrNames = null;
    }


    /**
     * Get the list of listeners for the RAC nodes.  If the cached list of listeners
     * does not exist, or the cached list does not match the node list, then
     * look up the listener of each RAC node.
     *
     * Note: The TNS_ADMIN is configured per database, subsequently per ORACLE_HOME.
     * However, in a shared ORACLE_HOME cluster TNS_ADMIN must be the same even if the listener.ora
     * is different for a node; therefore one TNS_ADMIN should be good enough.
     *
     * @return An array of listener targets, one per node.
     */

    public static ListenerTarget[] getListenerList()
    {
        // Retrieve the node list and determine if it is shared.
        // If m_lsnrNames not initialized or the size is different than the number of nodes, then rebuild cache.
        if (m_lsnrNames == null || m_RACNodes == null || m_lsnrNames.length != m_RACNodes.length)
        {
            // Rebuilding the cache also fills m_RACNodes, which may trigger a database query
            // through getNodeList.
            String nodeList[] = getNodeList();

            if (nodeList == null)
            {
                // Without a node list there is nothing to build, and the stale listener cache
                // stays as it was.
                return null;
            }

            boolean isShared = EMConfig.isShared(nodeList);

            // The array holds exactly one slot per node, in node order. Every path in the loop
            // below fills slot i.
            m_lsnrNames = new ListenerTarget[nodeList.length];

            // Get the oracle_home and port from the EM properties
            String oracleHome = getParam("ORACLE_HOME");
            String port = getParam("PORT");


            // Get tns admin directory
            String tns_admin = getListenerOraDir(oracleHome);

            ListenerTarget listener = null;

            ListenerUtil lu = new ListenerUtil();

            // Every node's remote listener.ora is copied to this same path. It is deleted after
            // each node so the next node never reads the previous node's file.
            String listener_tmp = oracleHome + File.separator
                + IEMCAConstants.LISTENER_TMP_DIR + File.separator + "listener.ora";


            // Consider nodes one by one
            for( int i = 0; i < nodeList.length; i++ )
            {
                String hostName = EMConfig.getHostName(nodeList[i]);
                String listener_dir = "";

                // If it's a shared file system, the directory is the same as localhost
                if (isShared == false)
                {
                    // If non-shared file system then copy over listener.ora file from remote node
                    if (EMConfig.copyFileFromNode(nodeList[i], tns_admin + File.separator
                        +"listener.ora", listener_tmp) == false)
                    {
                        // Just use default name
                        m_logger.log(Level.CONFIG, "Error copying remote listener.ora file from node '"+nodeList[i]
                            +"' with TNS_ADMIN '" + tns_admin + "'; using default listener name.");
                        // Fallback name, for example "LISTENER_node1" when LISTENER is unset and
                        // the node is node1. The continue skips the temp-file cleanup, since no
                        // copy was made.
                        m_lsnrNames[i] = new ListenerTarget(getListenerName() + "_" + nodeList[i], hostName, hostName,
                                oracleHome,
                                port);
                        continue;
                    }
                    else
                    {
                        listener_dir = oracleHome + File.separator + IEMCAConstants.LISTENER_TMP_DIR;
                    }
                }
                else
                {
                    listener_dir = tns_admin;
                }

                try
                {
                    // On a shared file system the local TNS_ADMIN is read for every node, and only
                    // hostName differs between calls.
                    listener = lu.getListenerTarget(port,listener_dir,oracleHome,hostName);
                    if (listener != null)
                    {
                        m_logger.log(Level.CONFIG, "Found RAC listener named: "+listener.getListenerName());
                        m_lsnrNames[i] = listener;
                    }
                    else
                    {
                        m_logger.log(Level.CONFIG, "No RAC listener found.  Using default listener name.");
                        m_lsnrNames[i] = new ListenerTarget(getListenerName()+"_"+nodeList[i], hostName, hostName,
                                oracleHome,
                                port);
                    }
                }
                catch (Exception e)
                {
                    m_logger.log(Level.CONFIG,
                        "Error retrieving listener name for node '"+nodeList[i]+
                            "' using static discovery mechanism. Default listener name will be used.", e);
                    m_lsnrNames[i] = new ListenerTarget(getListenerName()+"_"+nodeList[i], hostName, hostName,
                            oracleHome,
                            port);
                }

                // Try removing the temporary copied file
                File tmp = new File(listener_tmp);
                // Cleanup failure is only logged, so one undeletable file does not stop the
                // remaining nodes from being processed.
                try
                {
                    if (tmp.exists())
                        tmp.delete();
                }

                catch (Exception e)
                {
                    m_logger.log(Level.CONFIG, "Error deleting "+listener_tmp);
                    // shouldn't raise exception here; merely log error message
                }
            }
        }
        // The cache is reused until the node count changes or clearParams runs. Changing node
        // names while keeping the same count does not trigger a rebuild.
        return m_lsnrNames;
    }


    /**
     * getListenerName - try and get the name of the listener from the parameters
     * otherwise use a default value.
     */

    static String getListenerName()
    {
        // Side effect: an unset LISTENER is stored as "LISTENER", so later getParam("LISTENER")
        // calls return it too.
        String lsnr = getParam("LISTENER");
        if (lsnr == null || lsnr.length() == 0)
        {
            lsnr = "LISTENER";
            setParam("LISTENER", lsnr);
        }

        return lsnr;
    }

    /**
     * getLocalListener - given a specific listener name, and others, return the ListenerTarget.  If no
     * target was found, then return the default listener name.
     * @return ListenerTarget
     */

    static ListenerTarget getLocalListener()
    {

        ListenerUtil lu = new ListenerUtil();
        ListenerTarget listener = null;

        // An explicit LISTENER parameter skips listener.ora discovery entirely.
        String lsnr = getParam("LISTENER");
        if (lsnr == null || lsnr.length() == 0)
        {
            try
            {
                // Get tns admin, host name, and oracle home
                String tns_admin = getListenerOraDir(getParam("ORACLE_HOME"));

                // Note: This listener target may not be the intended one if more than one listener is
                // configured on the same node.
                listener = lu.getListenerTarget(getParam("PORT"), tns_admin, getParam("ORACLE_HOME"), getParam("HOST"));
                // If getListenerTarget returns null, this line throws. The catch logs a warning,
                // and the default listener below is used.
                m_logger.log(Level.CONFIG, "Found listener named: " + listener.getListenerName());
            }
            catch (Exception e)
            {
                m_logger.log(Level.WARNING,
                    ResourceBundleManager.getString("ERROR_RETRIEVING_LISTENER", new String[]{getParam("HOST")}), e);
            }
        }
        else
        {
            m_logger.log(Level.CONFIG, "Using specified listener name: " + lsnr);
            listener = new ListenerTarget(lsnr, getParam("HOST"), getParam("HOST"),  getParam("ORACLE_HOME"),
                getParam("PORT"));
        }

        if (listener == null)
        {
            m_logger.log(Level.CONFIG, "Using default listener name");
            // Last resort, so callers always receive a non-null target.
            listener = new ListenerTarget("LISTENER", getParam("HOST"), getParam("HOST"), getParam("ORACLE_HOME"),
                getParam("PORT"));
        }

        return listener;
    }


    /**
     * Get the directory where the listener.ora file is located.
     * TNS_ADMIN is configured per database, subsequently per ORACLE_HOME.
     *
     * However, in a shared ORACLE_HOME cluster TNS_ADMIN must be the same even if the listener.ora
     * is different for a node; therefore one TNS_ADMIN should be good enough.
     *
     * @param oracleHome - used if the value of TNS_ADMIN is not found as a system property
     * @return tns_admin - the location of the listener.ora file.
     */

    static String getListenerOraDir(String oracleHome)
    {
        // If TNS_ADMIN is set, use it; otherwise derive it from the oracle home
        String tns_admin = System.getProperty("TNS_ADMIN");
        if (tns_admin == null || tns_admin.length() == 0)
        {
            // The TNS_ADMIN system property, not the environment, takes precedence. Otherwise
            // oracleHome is used even when it is null, which yields a path starting with "null".
            tns_admin = oracleHome + File.separator + IEMCAConstants.LISTENER_DIR;
        }

        return tns_admin;
    }


    /**
     * Get host name - the local address is resolved back to a host name,
     * so the name of the host's first interface is returned.
     * @return String containing the host name
     */

    public static String getHostName()
    {
        String hostname = null;
        InetAddress local;
        try
        {
            local = InetAddress.getLocalHost();
            if (local != null)
            {
                // Canonicalize!
                local = InetAddress.getByName(local.getHostAddress());
                hostname = local.getHostName();
            }
        }
        catch (Exception e)
        {
            m_logger.log(Level.SEVERE, ResourceBundleManager.getString("ERROR_GET_HOSTNAME"), e);
        }

        // Returns null on failure, and getParam("HOST") then stores nothing.
        return hostname;
    }


    /**
     * Set the node list. Some of the parameter processing is deferred until later in the process,
     * so the node list can be set or changed after the parameters were loaded.
     *
     * @param nodeList  An array list of node names
     */

    public static void setNodeList(String[] nodeList)
    {
        // A null or empty array still replaces the cached list, but NODE_LIST keeps its old value.
        // getNodeList will then fall back to that parameter.
        m_RACNodes = nodeList;
        if (m_RACNodes != null && m_RACNodes.length != 0)
        {
            String nlString = convertArrayToString(m_RACNodes);
            setParam("NODE_LIST", nlString);
            m_logger.log(Level.CONFIG, "Node list set to " + nlString);
        }

        // Since the node list was set, the SID list will be obtained later if it wasn't set.
        m_RACSIDs = null;
    }

    /**
     * Set node and SID lists
     *
     * @param nodeList  An array list of node names
     * @param sidList  An array list of SIDs
     */

    public static void setNodeList(String[] nodeList, String[] sidList)
    {
        m_RACNodes = nodeList;
        if (m_RACNodes != null && m_RACNodes.length != 0)
        {
            String nlString = convertArrayToString(m_RACNodes);
            setParam("NODE_LIST", nlString);
            m_logger.log(Level.CONFIG, "Node list set to " + nlString);
        }

        // Unlike the node list, a null or empty sidList leaves SID_LIST unchanged.
        m_RACSIDs = sidList;
        if (m_RACSIDs != null && m_RACSIDs.length != 0)
        {
            String slString = convertArrayToString(m_RACSIDs);
            setParam("SID_LIST", slString);
            m_logger.log(Level.CONFIG, "SID list set to " + slString);
        }
    }


    /**
     * Set the SID list obtained later in the processing
     * @param sidList  An array list of SIDs
     */

    static void setSIDList(String[] sidList)
    {
        // Only the cache is updated. SID_LIST is not written.
        m_RACSIDs = sidList;
    }


    /**
     * Get the list of nodes
     *
     * @return String[] the list of nodes
     */

    public static String[] getNodeList()
    {
        if (m_RACNodes != null)
        {
            return m_RACNodes;
        }

        // Order of lookup: the cached array, then the NODE_LIST parameter, then the database.
        m_RACNodes = convertStringToArray(getParam("NODE_LIST"));
        if (m_RACNodes == null)
        {
            queryDBForNodeList();
        }

        return m_RACNodes;
    }

    /**
     * Get the list of SIDs for a RAC configuration
     *
     * @return String[] An array of SIDs.
     */

    public static String[] getSIDList()
    {
        // When no node list exists, the database query fills both nodes and SIDs at once.
        // NODE_LIST is not consulted here.
        if (m_RACNodes == null)
        {
            queryDBForNodeList();
        }
        else if (m_RACSIDs == null)
        {
            // Now try the sid list;
            // if null then try to use the base sid;
            // if that is null then query db!
            m_RACSIDs = convertStringToArray(getParam("SID_LIST"));
            if (m_RACSIDs == null)
            {
                String baseSID = getParam("SID");
                if (baseSID != null && baseSID.length() != 0)
                {
                    m_RACSIDs = new String[m_RACNodes.length];
                    for (int i = 0; i < m_RACNodes.length; i++)
                    {
                        // Derived SIDs are numbered from 1 in node order. For example, base SID
                        // "orcl" with three nodes gives orcl1, orcl2, orcl3.
                        m_RACSIDs[i] = baseSID + (i + 1);
                    }
                }
                else
                {
                    queryDBForNodeList();
                }
            }
        }

        return m_RACSIDs;
    }


    /**
     * Convert a string containing a comma separated list of nodes into an array
     * of nodes
     *
     * @param nodeList String containing the list of nodes
     * @return String[] An array of nodes
     */

    static String[] convertStringToArray(String nodeList)
    {
        // Null, empty, or all-comma input such as ",," returns null, never an empty array. Empty
        // tokens between commas are dropped.
        if (nodeList != null && nodeList.length() != 0)
        {
            StringTokenizer st = new StringTokenizer(nodeList, ",");
            int count = st.countTokens();
            if (count > 0)
            {
                String[] sArray = new String[count];
                for (int i = 0; i < count; i++)
                {
                    sArray[i] = st.nextToken().trim();
                    m_logger.log(Level.CONFIG, sArray[i] + " added for the RAC");
                }
                return sArray;
            }
        }

        return null;
    }

    /**
     * Convert an array of nodes into a comma separated string
     *
     * @param sArray String[] An array of nodes
     * @return String The string representation of all the elements in the array.
     */

    static String convertArrayToString(String[] sArray)
    {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < sArray.length; i++)
        {
            // A null element becomes an empty entry, so ["a",null,"b"] gives "a,,b". Reading that
            // string back with convertStringToArray drops the gap.
            if (sArray[i] == null)
                buf.append("");
            else
                buf.append(sArray[i]);
            if (i < sArray.length - 1)
                buf.append(",");
        }
        return buf.toString();
    }

    /**
     * Query the database for the list of nodes and sids in the RAC configuration
     */

    static void queryDBForNodeList()
    {
        // If the node list doesn't get set we need to figure it out from the database.
        String dbName = getParam("DB_NAME");
        // Without DB_NAME no query runs, and both caches stay as they were.
        if (dbName == null || dbName.length() == 0) return;

        try
        {
            ParallelServer pServer = Cluster.getParallelServer(dbName);
            if (pServer == null) return;

            ParallelServerConfig pConfig = pServer.getConfiguration();
            // SIDs and nodes are paired by index, so m_RACNodes[i] is the node hosting
            // m_RACSIDs[i].
            m_RACSIDs = pConfig.enumerateInstances();
            if (m_RACSIDs != null && m_RACSIDs.length != 0)
            {
                String value = convertArrayToString(m_RACSIDs);
                setParam("SID_LIST", value);
            }

            m_RACNodes = new String[m_RACSIDs.length];

            for (int i = 0; i < m_RACSIDs.length; i++)
            {
                m_RACNodes[i] = pConfig.getNode(m_RACSIDs[i]);
            }

            if (m_RACNodes != null && m_RACNodes.length != 0)
            {
                String value = convertArrayToString(m_RACNodes);
                setParam("NODE_LIST", value);
            }
        }
        catch(ConfigurationException ce)
        {
            // Only ConfigurationException is caught. Other runtime exceptions reach the caller.
            m_logger.log(Level.CONFIG, "Error accessing database for getting RAC node list");
        }
    }
}
