package oracle.sysman.emcp;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emcp.resource.EMCAResourceBundle;

/**
 Utility class to manage the locale resources, particularly messages.
 */

public class ResourceBundleManager
{
    private static Logger m_logger = EMCALogManager.getLogger();

    public static final String EMCA_RB_NAME = "oracle.sysman.emcp.EMCAResourceBundle";

    /**
     * Null when loading the bundle failed. Each lookup method handles that case in its own way.
     */
    private static ResourceBundle m_resBundle = null;

    static
    {
        _init();
    }


    /**
     * Initialize the m_resBundle variable
     */

    private static void _init()
    {
        try
        {
            m_resBundle = EMCAResourceBundle.getResBundle();
        }
        catch(Exception ex)
        {
            /*
             * ResourceBundle not available.
             * We don't throw exception so that others can at least continue to use
             */
            m_logger.log(Level.WARNING, "Failed to find " + EMCA_RB_NAME + ". Text messages will not be localized.");
        }
    }


    /**
     * Get the resource string for a key
     *
     * @param key   The resource key
     * @return      String containing the resource string
     */

    public static String getString(String key)
    {
        if (m_resBundle != null)
        {
            try
            {
                return m_resBundle.getString(key);
            }
            catch (Exception ex)
            {
                // A missing key returns the key itself, so callers always get a non-null string to
                // log.
                return key;
            }
        }
        else
        {
            return key;
        }
    }


    /**
     * Get the resource string for a key
     *
     * @param key   The resource key
     * @param args  The arguments that go inside the resource string replacing {0} with the first element, {1} with the second and so forth.
     * @return      String containing the resource string
     */

    public static String getString(String key, Object[] args)
    {

        // A blank pattern is passed to the constructor; the real pattern is applied below.
        MessageFormat formatter = new MessageFormat("");
        try
        {
            formatter.applyPattern(m_resBundle.getString(key));
            // MessageFormat rules apply. For example, a single quote in the pattern must be
            // doubled to appear in the output.
            return formatter.format(args);
        }
        catch (Exception ex)
        {
            return key;
        }
    }
}
