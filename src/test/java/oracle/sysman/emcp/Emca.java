package oracle.sysman.emcp;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/**
 * Runs the program as its users do: in a JVM of its own, on a fresh copy of the stand-in home.
 */
final class Emca
{
  /**
   * This path is resolved against the working directory, so the tests must run from the directory
   * that holds stubs.
   */
  static final Path STUB_HOME = Paths.get("stubs", "oracle_home").toAbsolutePath();

  /** The program's exit status and what it printed. */
  static final class Result
  {
    int exit;
    String out;
    String err;

    public String toString()
    {
      return "exit " + exit + "\n--- out\n" + out + "\n--- err\n" + err;
    }
  }

  /** A copy of the stand-in ORACLE_HOME under dir. */
  static Path freshHome(Path dir) throws Exception
  {
    Path home = dir.resolve("oracle_home");
    // Files.walk gives each directory before its contents, so a directory is always created before
    // any file is copied into it.
    try (Stream<Path> paths = Files.walk(STUB_HOME))
    {
      for (Path p : (Iterable<Path>) paths::iterator)
      {
        // The tree's root relativizes to an empty path, so the first entry creates home itself.
        Path target = home.resolve(STUB_HOME.relativize(p).toString());
        if (Files.isDirectory(p))
          Files.createDirectories(target);
        else
          Files.copy(p, target, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
    return home;
  }

  /** Runs mainClass with ORACLE_HOME set to home, the JVM options and the arguments. */
  static Result run(String mainClass, Path home, List<String> jvmOptions, String... args)
      throws Exception
  {
    List<String> cmd = new ArrayList<>();
    // The child runs the same java binary and class path as the test JVM, so it loads the classes
    // under test.
    cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    // A null home passes no ORACLE_HOME property at all.
    if (home != null)
      cmd.add("-DORACLE_HOME=" + home);
    cmd.addAll(jvmOptions);
    cmd.add(mainClass);
    cmd.addAll(Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    // Output goes to files rather than pipes, so a child that prints a lot cannot stall on a full
    // pipe while waitFor waits for it.
    File out = File.createTempFile("emca", ".out"), err = File.createTempFile("emca", ".err");
    pb.redirectOutput(out).redirectError(err);
    Process p = pb.start();
    // Closing stdin means any prompt reads end of input at once instead of waiting forever.
    p.getOutputStream().close();
    Result r = new Result();
    r.exit = p.waitFor();
    r.out = Files.readString(out.toPath());
    r.err = Files.readString(err.toPath());
    out.delete();
    err.delete();
    return r;
  }

  /**
   * Runs the assistant on home with the arguments, answering each prompt of the dialog, a list of
   * prompt and answer pairs, only once it has appeared, since passwords are read straight from
   * standard input. A prompt that does not appear within the time limit fails the run.
   */
  static Result interact(Path home, String[][] dialog, String... args) throws Exception
  {
    List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), "-DORACLE_HOME=" + home,
        EMConfigAssistant.class.getName()));
    cmd.addAll(Arrays.asList(args));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // StringBuffer is synchronized, because the reader thread appends to it while this thread
    // searches it.
    StringBuffer out = new StringBuffer();
    Thread reader = new Thread(() -> {
      try
      {
        int c;
        // Each byte is cast to a char, so only single-byte text is decoded correctly.
        while ((c = p.getInputStream().read()) != -1)
          out.append((char) c);
      }
      catch (Exception e)
      {
      }
    });
    reader.start();
    int pos = 0;
    for (String[] step : dialog)
    {
      // Each prompt has its own 30-second limit.
      long end = System.currentTimeMillis() + 30000;
      while (out.indexOf(step[0], pos) == -1)
      {
        // A child that has exited fails at once instead of waiting out the limit.
        if (System.currentTimeMillis() > end || !p.isAlive())
        {
          p.destroyForcibly();
          throw new AssertionError("No prompt '" + step[0] + "' in:\n" + out);
        }
        Thread.sleep(20);
      }
      // The search resumes after the matched prompt, so repeated prompt text must appear again
      // before the next answer is sent.
      pos = out.indexOf(step[0], pos) + step[0].length();
      p.getOutputStream().write((step[1] + "\n").getBytes(StandardCharsets.UTF_8));
      p.getOutputStream().flush();
    }
    p.getOutputStream().close();
    Result r = new Result();
    r.exit = p.waitFor();
    // The join after waitFor makes sure out holds all the output.
    reader.join();
    r.out = out.toString();
    // Standard error is merged into out, so err is left empty.
    r.err = "";
    return r;
  }

  /** The canonical name of this host, as the program finds it. */
  static String host() throws Exception
  {
    // A reverse lookup of the local address gives this host's name.
    return InetAddress.getByName(InetAddress.getLocalHost().getHostAddress()).getHostName();
  }

  /** The file's text. */
  static String read(Path file) throws Exception
  {
    return Files.readString(file);
  }

  /** Runs the assistant on home with the arguments. */
  static Result emca(Path home, String... args) throws Exception
  {
    return run(EMConfigAssistant.class.getName(), home, List.of(), args);
  }
}
