/*
 * Checks CopyFile on temporary files: a copy of a nested tree, and a non-overwriting copy onto an
 * existing file.
 */
package oracle.sysman.emcp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CopyFileTest
{
  @Test
  void copiesATreeRecursively(@TempDir Path dir) throws Exception
  {
    Path src = dir.resolve("src");
    Files.createDirectories(src.resolve("a/b"));
    Files.writeString(src.resolve("top.txt"), "top");
    Files.writeString(src.resolve("a/b/deep.txt"), "deep");
    // dst does not exist beforehand. With true as the last argument, both the top file and the
    // file under a/b must end up inside it.
    new CopyFile().copyFile(src.toString(), dir.resolve("dst").toString(), null, true);
    assertEquals("top", Files.readString(dir.resolve("dst/top.txt")));
    assertEquals("deep", Files.readString(dir.resolve("dst/a/b/deep.txt")));
  }

  @Test
  void notOverwriteLeavesAnExistingFileAlone(@TempDir Path dir) throws Exception
  {
    Path src = dir.resolve("new.txt");
    Path dst = dir.resolve("old.txt");
    Files.writeString(src, "new");
    Files.writeString(dst, "old");
    // The target already exists, so it must keep its old content.
    new CopyFile().copyFileNotOverwrite(src.toString(), dst.toString(), null, false);
    assertEquals("old", Files.readString(dst));
  }
}
