package oracle.sysman.emcp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.emSDK.conf.InventoryLoader;
import oracle.sysman.emcp.util.CopyFile;
import oracle.sysman.emcp.util.PortQuery;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Configuration helpers for DBConsole: choosing ports, editing port entries in XML files and
 * portlist.ini, and copying or removing files across cluster nodes.
 */
public class EMConfig implements IEMCAConstants {
    /**
     *  Handle for the logger mechanism
     */
    private static Logger m_logger = EMCALogManager.getLogger();
    
    /**
     * True if this is an RAC installation
     */
     private boolean m_isClusterConfig = false;
    
    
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
            ParamsManager.setParam("JMS_PORT", pq.getFreePort(5540, 5559));
        
        if( rmi_port == null || rmi_port.length() == 0 )
            ParamsManager.setParam("RMI_PORT", pq.getFreePort(5520, 5539));
        
        if( http_port == null || http_port.length() == 0 )
            ParamsManager.setParam("DBCONSOLE_HTTP_PORT", pq.getFreePort(5500, 5519));
        
        if( agent_port == null || agent_port.length() == 0)
            ParamsManager.setParam("AGENT_PORT", pq.getFreePort(1830, 1849));
        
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
        Level l = m_logger.getLevel();
        // A higher level value means less detail, so metrics are logged only at FINER or a more
        // detailed level.
        if(l.intValue() > Level.FINER.intValue()) {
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

}
