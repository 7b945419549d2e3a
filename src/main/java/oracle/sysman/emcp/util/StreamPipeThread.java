/*
 * Drains an input on a low-priority thread: run reads 512-unit chunks from the byte stream if one
 * was given, otherwise from the character reader, and writes each chunk to the matching output
 * when one exists, else discards it. The loop stops when read returns -1, and any exception also
 * ends the thread silently.
 */
package oracle.sysman.emcp.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class StreamPipeThread extends Thread
{
  private InputStream in = null;

  private OutputStream out = null;

  private Reader rin = null;

  private Writer wout = null;

  public StreamPipeThread(InputStream in)
  {
    setPriority(Thread.MIN_PRIORITY);
    this.in = in;
  }

  public StreamPipeThread(InputStream in, OutputStream out)
  {
    setPriority(Thread.MIN_PRIORITY);
    this.in = in;
    this.out = out;
  }

  public StreamPipeThread(Reader rin)
  {
    setPriority(Thread.MIN_PRIORITY);
    this.rin = rin;
  }

  public StreamPipeThread(Reader rin, Writer wout)
  {
    setPriority(Thread.MIN_PRIORITY);
    this.rin = rin;
    this.wout = wout;
  }

  public void run()
  {
    byte[] b = new byte[512];
    char c[] = new char[512];
    try
    {
      int len = 0;
      while (len >= 0)
      {
        if (this.in != null)
        {
          len = this.in.read(b);
          if (this.out != null)
          {
            if (len != -1)
            {
              this.out.write(b, 0, len);
            }
          }
        }
        else
        {
          // This branch needs rin set; with neither input, the NullPointerException is swallowed
          // and the thread exits at once.
          len = this.rin.read(c);
          if (this.wout != null)
          {
            if (len != -1)
            {
              this.wout.write(c, 0, len);
              // Each character chunk is flushed right away; the byte path never flushes.
              this.wout.flush();
            }
          }
        }
      }
    }
    catch (Exception e)
    {
    }
  }
}
