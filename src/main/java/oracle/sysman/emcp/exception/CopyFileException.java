package oracle.sysman.emcp.exception;

/**
 * For reporting an error copying files
 */
public class CopyFileException extends Exception
{
  public Exception detail;
  
  public CopyFileException(String errorMessage)
  {
    // Passing null leaves the cause unset, so getCause returns null.
    this(errorMessage, null);
  }

  public CopyFileException(String errorMessage, Exception ex)
  {
    super(errorMessage);
    // initCause runs once here; a later initCause call on this exception would throw
    // IllegalStateException.
    initCause(ex);
    this.detail = ex;
  }
  
  /**
   * Returns the wrapped exception, or null if it refers to this exception.
   */
  public Throwable getCause()
  {
    return (detail == this ? null : detail);
  }

}
