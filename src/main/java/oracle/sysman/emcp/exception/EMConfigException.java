package oracle.sysman.emcp.exception;

/**
 * For reporting error in EM configuration
 */
public class EMConfigException extends Exception
{

  /**
   * Carries only a message and no wrapped cause.
   */
  public EMConfigException(String errorMessage)
  {
    super(errorMessage); 
  }

}
