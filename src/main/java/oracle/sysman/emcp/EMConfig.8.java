package oracle.sysman.emcp;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.util.ListenerUtil;
import oracle.sysman.emcp.util.StreamPipeThread;

/**
 * Helpers for configuration steps: node, SID and host lookups, EMHOME switching, property files,
 * external commands and SQL engines. An instance also carries cluster-modify state and owns at
 * most one SQL engine in m_engine.
 */
public class EMConfig implements IEMCAConstants
{

    private static Logger m_logger = EMCALogManager.getLogger();
    private static String PERL5LIB = null;
    private static String LDLIB = null;
    private static String m_emHome = null;
    private boolean m_isClusterConfig = false;
    private boolean m_deleteNode = false;
    private String m_modifyNode = null;
    private String m_modifySID = null;
    private boolean m_multipleRACInstances = false;
    private SQLEngine m_engine = null;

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
        TargetInstance tInst = new TargetInstance(type, name, version, null);
        return tInst;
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
                if ((subOutStr != null) && !(subOutStr.equals("")))
                {
                    m_logger.log(Level.CONFIG, subOutStr);
                    m_logger.log(Level.CONFIG, subErrStr);
                    proc.destroy();
                }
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
        buffer.append(System.getProperty("PERL5LIB"));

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
        buffer.append(System.getProperty("LD_LIBRARY_PATH"));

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
}
