package oracle.sysman.emcp;

import java.io.File;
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
    try (Stream<Path> paths = Files.walk(STUB_HOME))
    {
      for (Path p : (Iterable<Path>) paths::iterator)
      {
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
  static Result run(String mainClass, Path home, String input, List<String> jvmOptions, String... args)
      throws Exception
  {
    List<String> cmd = new ArrayList<>();
    cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    if (home != null)
      cmd.add("-DORACLE_HOME=" + home);
    cmd.addAll(jvmOptions);
    cmd.add(mainClass);
    cmd.addAll(Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    File out = File.createTempFile("emca", ".out"), err = File.createTempFile("emca", ".err");
    pb.redirectOutput(out).redirectError(err);
    Process p = pb.start();
    p.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
    p.getOutputStream().close();
    Result r = new Result();
    r.exit = p.waitFor();
    r.out = Files.readString(out.toPath());
    r.err = Files.readString(err.toPath());
    out.delete();
    err.delete();
    return r;
  }

  /** Runs the assistant on home with the arguments. */
  static Result emca(Path home, String... args) throws Exception
  {
    return run(EMConfigAssistant.class.getName(), home, "", List.of(), args);
  }
}
