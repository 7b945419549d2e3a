/*
 * Configures logging for the tool once, when the class is first loaded. It creates the log
 * directory under the ORACLE_HOME system property if that directory is absent, then loads logging
 * settings from a properties file under the same home. Finally it publishes a single named logger
 * that getLogger returns.
 */
package oracle.sysman.emcp;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * The class initializes log manager and creates logger for EMCA.
 * 
 */

public class EMCALogManager
{
    /**
     * Assigned only at the end of the static block, after the config attempt, so getLogger returns
     * it whether or not the properties file loaded.
     */
    private static Logger m_logger = null;

    static
    {
        // If ORACLE_HOME is unset, the concatenation starts with the text null, so the directory
        // is made relative to the working directory. mkdir creates only the last level and its
        // result is ignored.
        String strLoggerDir = System.getProperty("ORACLE_HOME") + File.separator + IEMCAConstants.LOG_DIR;
        File loggerDirFile = new File(strLoggerDir);
        if (!loggerDirFile.exists())
        {
            loggerDirFile.mkdir();
        }

        LogManager logManger = LogManager.getLogManager();
        FileInputStream iStream = null;
        String strEMCALogPropertiesFile = System.getProperty("ORACLE_HOME") + File.separator + IEMCAConstants.EMCA_LOG;
        try
        {
            iStream = new FileInputStream(strEMCALogPropertiesFile);
            // readConfiguration resets the manager and applies the file's settings. On any
            // exception, the prior defaults remain in force.
            logManger.readConfiguration(iStream);                        
        }
        catch (Exception e)
        {
            System.err.println("Error initializing EMCA log setting. Default setting will be used");
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (iStream != null)
                    iStream.close();
            }
            catch (Exception ioe)
            {
            }
        }

        // Obtained after configuration so levels set for this name apply. Logger.getLogger has
        // already registered it, so addLogger just returns false.
        m_logger = Logger.getLogger(IEMCAConstants.EMCA);
        logManger.addLogger(m_logger);
    }
    
    /**
     * Gets the logger of type
     * "oracle.sysman.emcp".
     * 
     * @return Initialized logger
     */
    public static Logger getLogger()
    {
            return m_logger;
    }
}
