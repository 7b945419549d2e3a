/*
 * English bundle that adds nothing and inherits its contents from EMCAResourceBundle.
 */
package oracle.sysman.emcp.resource;

public class EMCAResourceBundle_en extends EMCAResourceBundle
{
}
