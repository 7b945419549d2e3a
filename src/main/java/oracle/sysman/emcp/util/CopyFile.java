package oracle.sysman.emcp.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emcp.EMCALogManager;
import oracle.sysman.emcp.ResourceBundleManager;
import oracle.sysman.emcp.exception.CopyFileException;

/**
 * This class copies the files [and directory] from source to destination location.
 */

public class CopyFile
{

	/**
	 * The size of the byte buffer in _copyFile; each read asks for at most this many bytes.
	 */
	private static int defaultBufferSize = 8192;

	// A constant to distinguish between complete file name and a file extension
	private final static char TYPE_CHAR = '.';

	// search wild card char
	private final static char WILDCARD_CHAR = '*';

	// copy suffix
	private final static String COPY_SUFFIX = "_copy";

	/**
	 * Static, so the count is shared by every CopyFile instance and is never reset; getFilesCopied
	 * reports the total since class load.
	 */
	private static int filesCopied = 0;

	/**
	 * Static like filesCopied; it counts only directories that mkdirs actually created, not ones
	 * that already existed.
	 */
	private static int dirsCreated = 0;

	private static Logger m_logger = EMCALogManager.getLogger ();

	/**
	 * This method gets the number of files copied to target directory.
	 */
	public int getFilesCopied ()
	{
		return filesCopied;
	}

	/**
	 * This method gets the number of directory created at target.
	 */
	public int getDirsCreated ()
	{
		return dirsCreated;
	}

	/**
	 * Inserts the suffix before the last dot, e.g. "a/b.txt" with "_copy" gives "a/b_copy.txt",
	 * and "readme" gives "readme_copy". A dot in a directory name with no dot in the file name is
	 * treated as the extension dot.
	 */
	public String makeDestFile (String p_srcFile, String p_suffix)
	{
		String stem = new String ();
		int dotIdx = p_srcFile.lastIndexOf (TYPE_CHAR);
		if (dotIdx == -1)
		{
			stem = p_srcFile;
			stem = stem + p_suffix;
		}
		else
		{
			stem = p_srcFile.substring (0, dotIdx);
			stem = stem + p_suffix;
			stem = stem + p_srcFile.substring (dotIdx, p_srcFile.length ());
		}
		return stem;
	}

	/**
	 * This method deletes a file.
	 * 
	 * @param delSpec -
	 *            specification of the file/directory to be deleted (full path).
	 * @return true if delete is successful or delete is not required, false otherwise
	 * @exception CopyFileException
	 */
	boolean _deleteFile (String delSpec) throws CopyFileException
	{
		File delFile = new File (delSpec);
		try
		{
			// A missing file is not an error, and a failed delete() also returns true without
			// logging, so callers cannot tell a failed delete from success.
			if (delFile.exists () && delFile.delete ())
			{
				Object[] msgsArgs = { delFile.getAbsolutePath () };
				m_logger.log (Level.CONFIG, ResourceBundleManager.getString ("DELETING_FILE", msgsArgs));
			}
			return true;
		}
		catch (Exception ex)
		{
			Object[] msgsArgs = { delFile.getAbsolutePath () };
			throw new CopyFileException (ResourceBundleManager.getString ("DELETING_FILE", msgsArgs), ex);
		}
	}

	/**
	 * This method copies a single file.
	 * 
	 * @param srcSpec
	 *            This is the full path of source file.
	 * @param dstSpec
	 *            This is the full path of destination file.
	 * @exception CopyFileException
	 */
	void _copyFile (String srcSpec, String dstSpec) throws CopyFileException
	{
		File srcFile = new File (srcSpec);
		File dstFile = new File (dstSpec);

		BufferedInputStream inStream = null;
		BufferedOutputStream outStream = null;
		byte[] bbuf = new byte[defaultBufferSize];
		int read = 0;
		boolean opCompleted = false;

		try
		{
			if (!srcFile.exists ())
			{
				Object[] msgsArgs = { srcFile.getAbsolutePath () };
				throw new CopyFileException (ResourceBundleManager.getString ("FILE_NOT_EXIST", msgsArgs));
			}
			else if (!srcFile.canRead ())
			{
				Object[] msgsArgs = { srcFile.getAbsolutePath () };
				throw new CopyFileException (ResourceBundleManager.getString ("CANNOT_READ_FILE", msgsArgs));
			}
			// An existing destination is only logged; FileOutputStream truncates it and it is
			// overwritten.
			if (dstFile.exists ())
			{
				m_logger.log (Level.FINE, "Destination file already exist: " + dstFile.getAbsolutePath ());
			}

			inStream = new BufferedInputStream (new FileInputStream (srcFile));
			outStream = new BufferedOutputStream (new FileOutputStream (dstFile));

			// Copies raw bytes, so binary files pass through unchanged.
			while ((read = inStream.read (bbuf, 0, defaultBufferSize)) != -1)
			{
				outStream.write (bbuf, 0, read);
			}
			opCompleted = true;
		}
		catch (Exception ex)
		{
			// A failed copy closes what it opened before it reports the error.
			try
			{
				if (inStream != null)
					inStream.close ();
				if (outStream != null)
					outStream.close ();
			}
			catch (Exception closeEx)
			{
			}
			Object[] msgsArgs = { srcFile.getAbsolutePath (), dstFile.getAbsolutePath () };
			throw new CopyFileException (ResourceBundleManager.getString ("COPYING_FILE", msgsArgs), ex);
		}

		// After a full copy the streams are closed here, and a failure to close is reported.
		try
		{
			if (inStream != null)
				inStream.close ();
			if (outStream != null)
				outStream.close ();
		}
		catch (Exception ex)
		{
			Object[] msgsArgs = { srcFile.getAbsolutePath (), dstFile.getAbsolutePath () };
			throw new CopyFileException (ResourceBundleManager.getString ("COMPLETE_COPYING_FILE", msgsArgs), ex);
		}

		// This is reached only after a full copy and a clean close, so filesCopied counts only
		// finished files.
		if (opCompleted)
		{
			filesCopied++;
			Object[] msgsArgs = { srcFile.getAbsolutePath (), dstFile.getAbsolutePath () };
			m_logger.log (Level.CONFIG, ResourceBundleManager.getString ("COPYING_FILE", msgsArgs));
		}
	}

	/**
	 * Filter object used to return files only with the given extension, or an entry that is a directory.
	 */
	static FilenameFilter filterByFileType (final String afn)
	{
		// Returns true for directories so that recursion can still descend into them; names with
		// no dot have no extension and do not pass the filter. The comparison ignores
		// case and covers only the text after the last dot: "x.TXT" matches "txt", but "x.tar.gz"
		// matches only "gz".
		return new FilenameFilter ()
		{
			String fn = afn;

			public boolean accept (File dir, String n)
			{
				File checkFile = new File (dir, n);
				if (checkFile.isDirectory ())
					return true;
				String stem = checkFile.getName ();
				int idx = stem.lastIndexOf (TYPE_CHAR);
				if (idx == -1)
					return false;
				return fn.equalsIgnoreCase (stem.substring (idx + 1, stem.length ()));
			}
		};
	}

	/**
	 * This method creates a directory (including parent directories, if necessary) at the destination path.
	 */
	boolean _makeDirectory (String dirSpec) throws CopyFileException
	{
		try
		{
			File fObj = new File (dirSpec);
			// An existing path returns true even if it is a regular file and not a directory.
			if (fObj.exists ())
				return true;

			// mkdirs creates any missing parents, but dirsCreated rises by only one per call,
			// whatever the number of levels created.
			if (!fObj.mkdirs ())
			{
				Object[] msgsArgs = { fObj.getAbsolutePath () };
				throw new CopyFileException (ResourceBundleManager.getString ("CREATE_DIR", msgsArgs));
			}
			dirsCreated++;
			Object[] msgsArgs = { fObj.getAbsolutePath () };
			m_logger.log (Level.CONFIG, ResourceBundleManager.getString ("CREATE_DIR", msgsArgs));
			return true;
		}
		catch (Exception ex)
		{
			Object[] msgsArgs = { dirSpec };
			// This also rewraps the CopyFileException thrown just above, so the CREATE_DIR message
			// appears twice in the cause chain.
			throw new CopyFileException (ResourceBundleManager.getString ("CREATE_DIR", msgsArgs), ex);
		}
	}

	/**
	 * This method is used to copy files to the destination source, if the destination file already exists, it deletes the
	 * existing file and then copies the new one.
	 * 
	 * @param srcSpec
	 *            specification of the file to be copied to destination (full path). Can be a directory. May not be null.
	 * @param dstSpec
	 *            specification of the to be created file with full path, where the source file to be copied. Can be a
	 *            directory path. May not be null.
	 * @param afn
	 *            specifies the extension used for filtering. A valid value must be specified if the source is a
	 *            directory and the desired copy operation is for files of the specified type (extension).
	 * @param rFlag -
	 *            if the flag is true and source located is a directory, operation is recursively applied to
	 *            subdirectories.
	 * @exception CopyFileException
	 */
	public void copyFile (String srcSpec, String dstSpec, String afn, boolean rFlag) throws CopyFileException
	{
		boolean overwrite = true;

		copyFile (srcSpec, dstSpec, afn, rFlag, overwrite);
	}

	/**
	 * This method is used to copy files to the destination source. If the destination file already exists, it does
	 * nothing
	 * 
	 * @param srcSpec
	 *            specification of the file to be copied to destination (full path). Can be a directory. May not be null.
	 * @param dstSpec
	 *            specification of the to be created file with full path, where the source file to be copied. Can be a
	 *            directory path. May not be null.
	 * @param afn
	 *            specifies the extension used for filtering. A valid value must be specified if the source is a
	 *            directory and the desired copy operation is for files of the specified type (extension).
	 * @param rFlag -
	 *            if the flag is true and source located is a directory, operation is recursively applied to
	 *            subdirectories.
	 * @exception CopyFileException
	 */
	public void copyFileNotOverwrite (String srcSpec, String dstSpec, String afn, boolean rFlag)
			throws CopyFileException
	{
		boolean overwrite = false;

		copyFile (srcSpec, dstSpec, afn, rFlag, overwrite);
	}

	/**
	 * This method is used to copy one or more files to the destination source.
	 * 
	 * @param srcSpec
	 *            specification of the file to be copied to destination (full path). Can be a directory. May not be null.
	 * @param dstSpec
	 *            specification of the to be created file with full path, where the source file to be copied. Can be a
	 *            directory path. May not be null.
	 * @param afn
	 *            specifies the extension used for filtering. A valid value must be specified if the source is a
	 *            directory and the desired copy operation is for files of the specified type (extension).
	 * @param rFlag -
	 *            if the flag is true and source located is a directory, operation is recursively applied to
	 *            subdirectories.
	 * @param overwrite -
	 *            if the flag is false and destination file already exist, we doen't overwrite the destination file.
	 * @exception CopyFileException
	 */
	void copyFile (String srcSpec, String dstSpec, String afn, boolean rFlag, boolean overwrite)
			throws CopyFileException
	{
		File srcFile = new File (srcSpec);
		File dstFile = new File (dstSpec);
		String currDstSpec;
		int i, j;
		File currFile;
		File currDstFile;
		// processList works as a breadth-first queue. Subdirectories are appended while it is
		// being iterated, and processUnits tracks its growing size so the for loop also reaches
		// the newly added entries.
		ArrayList processList = new ArrayList ();
		int processUnits = 0;
		currDstSpec = new String (dstFile.getAbsolutePath ());

		m_logger.log (Level.FINE, "copyFile [in]srcSpec = " + srcFile.getAbsolutePath ());

		m_logger.log (Level.FINE, "copyFile [in]dstSpec = " + dstFile.getAbsolutePath ());

		if (afn != null)
		{
			m_logger.log (Level.FINE, "copyFile [in]filterString = " + afn);
		}
		if (rFlag)
		{
			m_logger.log (Level.FINE, "copyFile [in]rFlag = " + rFlag);
		}
		if (overwrite)
		{
			m_logger.log (Level.FINE, "copyFile [in]overwrite = " + overwrite);
		}

		try
		{
			if (!srcFile.exists ())
			{
				Object[] msgsArgs = { srcFile.getAbsolutePath () };
				throw new CopyFileException (ResourceBundleManager.getString ("FILE_NOT_EXIST", msgsArgs));
			}
			else if (!srcFile.canRead ())
			{
				Object[] msgsArgs = { srcFile.getAbsolutePath () };
				throw new CopyFileException (ResourceBundleManager.getString ("CANNOT_READ_FILE", msgsArgs));
			}

			if (srcFile.isDirectory ())
			{
				// The start location is a directory. Iterate through list of
				// files and directories.
				processList.add (srcFile);
				processUnits++;

				// Work through the list of subdirectories.
				for (i = 0; i < processUnits; i++)
				{
					currFile = (File) processList.get (i);
					File[] list;

					// Obtain array of files within this directory.
					if ((afn == null) || (afn.length () == 0))
					{
						// listFiles returns null on an I/O error or when the path is not a
						// directory; that null then fails at list.length and is reported as
						// COPYING_FILE.
						list = currFile.listFiles ();
					}
					else
					{
						list = currFile.listFiles (filterByFileType (afn));
					}

					// Every sub-directory below the start directory (i > 0)
					// has a path relative to the source directory. This
					// sub-directory pathname must be replicated in the
					// destination directory.
					if (i > 0)
					{
						// Removes the source root prefix. For example, source /a/src and current
						// /a/src/x/y give "/x/y", which is appended to the destination root.
						String relativePath = currFile.getAbsolutePath ().substring (
								srcFile.getAbsolutePath ().length ());
						currDstSpec = dstFile.getAbsolutePath () + relativePath;
					}
					else
					{
						// First directory specification is just the
						// destination specification.
						currDstSpec = dstFile.getAbsolutePath ();
					}
					currDstFile = new File (currDstSpec);

					// An empty directory is still replicated at the destination.
					if (list.length == 0)
					{
						// Only a directory with no matching entries is created here; otherwise the
						// destination directory is created lazily when its first file is copied. A
						// directory that holds only subdirectories is therefore never created
						// unless it is needed.
						_makeDirectory (currDstFile.getAbsolutePath ());
					}

					for (j = 0; j < list.length; j++)
					{
						if (list[j].isDirectory ())
						{
							if (rFlag)
							{
								// Subdirectories are queued only when rFlag is set; without it,
								// only the files directly in the top directory are copied.
								processList.add (new File (list[j].getAbsolutePath ()));
								processUnits++;
							}
						}
						else
						{
							// Create the destination directory if necessary.
							if (!currDstFile.exists ())
							{
								_makeDirectory (currDstFile.getAbsolutePath ());
							}

							String actualDstSpec = currDstFile.getAbsolutePath () + File.separatorChar
									+ list[j].getName ();

							File checkDstFile = new File (actualDstSpec);

							if (checkDstFile.exists ())
							{
								if (overwrite == false)
								{
									Object[] msgsArgs = { actualDstSpec };
									m_logger.log (Level.INFO, ResourceBundleManager.getString ("FILE_EXISTS_NOT_COPIED"),
											msgsArgs);
									// With overwrite off, an existing target is skipped and the
									// loop moves on to the other files.
									continue;
								}
								else
									_deleteFile (actualDstSpec);
							}

							_copyFile (list[j].getAbsolutePath (), actualDstSpec);
						}
					}
				}
			}
			else
			{
				// A single file is copied either into the destination
				// directory or to the destination file path; the parent
				// directory is created if missing.
				String dirName;

				// A destination that does not yet exist is treated as a file path, not a
				// directory. Its parent is created, and the copy takes that exact name.
				if (dstFile.isDirectory ())
					dirName = dstFile.getAbsolutePath ();
				else
					dirName = dstFile.getAbsoluteFile ().getParent ();

				File dirFile = new File (dirName);

				if (!dirFile.exists ())
				{
					_makeDirectory (dirFile.getAbsolutePath ());
				}

				String actualDstSpec = new String ();

				if (dstFile.isDirectory ())
				{
					actualDstSpec = dstFile.getAbsolutePath () + File.separatorChar + srcFile.getName ();
				}
				else
				{
					actualDstSpec = dstFile.getAbsolutePath ();
				}

				File checkDstFile = new File (actualDstSpec);

				if (checkDstFile.exists ())
				{
					if (overwrite == false)
					{
						Object[] msgsArgs = { actualDstSpec };
						m_logger.log (Level.INFO, ResourceBundleManager.getString ("FILE_EXISTS_NOT_COPIED"), msgsArgs);
						// With overwrite off, an existing destination ends the call without error
						// and without copying.
						return;
					}
					else
						_deleteFile (actualDstSpec);
				}

				_copyFile (srcFile.getAbsolutePath (), actualDstSpec);
			}
		}
		catch (Exception ex)
		{
			m_logger.log (Level.CONFIG, "exception caught in copyFile: ", ex);
			Object[] msgsArgs = { srcFile.getAbsolutePath (), dstFile.getAbsolutePath () };
			throw new CopyFileException (ResourceBundleManager.getString ("COPYING_FILE", msgsArgs), ex);
		}
	}

	/**
	 * This method converts a wildcarded spec (using WILDCARD_CHAR (*)) into a list of specifications, substituting
	 * each subdirectory found at the wildcard position and keeping only readable existing paths.
	 * 
	 * @param spec -
	 *            wildcarded specification.
	 * @return an array of matched specifications (null if nothing matches).
	 * @exception CopyFileException
	 */
	public static String[] expandWildCardSpec (String spec) throws CopyFileException
	{
		ArrayList workList = new ArrayList ();
		String[] list = null;
		try
		{
			int idx = spec.indexOf (WILDCARD_CHAR);
			if (idx == -1)
			{
				workList.add (spec);
			}
			else
			{
				// Everything before the first '*' is listed as a directory. If that path is not a
				// directory, listFiles returns null and nothing matches.
				String curr = spec.substring (0, idx);
				File currFile = new File (curr);
				File[] fileList = currFile.listFiles ();

				if (fileList != null)
				{
					for (int i = 0; i < fileList.length; i++)
					{
						String[] elist = null;

						if (fileList[i].isDirectory ())
						{
							// If nothing but at most one character follows the wildcard, add the directory name
							// to the spec list and continue the loop.
							if (spec.length () <= (idx + 2))
							{
								workList.add (fileList[i].getAbsolutePath ());
							}
							else
							{
								String expand = fileList[i].getAbsolutePath () + File.separatorChar
										+ spec.substring (idx + 2);

								// If the expanded directory path still has wildcard characters, process through it
								// recursively; else, add the pathname to the spec list
								if (expand.indexOf (WILDCARD_CHAR) != -1)
								{
									// Each later '*' is expanded by recursion, one level per
									// wildcard.
									elist = expandWildCardSpec (expand);
									if (elist != null)
									{
										for (int j = 0; j < elist.length; j++)
										{
											workList.add (elist[j]);
										}
									}
								}
								else
								{
									File expandFile = new File (expand);
									// Without a further wildcard, a candidate is kept only if it
									// exists and is readable; with a trailing wildcard, every
									// subdirectory is kept unchecked.
									if (expandFile.exists () && expandFile.canRead ())
									{
										workList.add (expand);
									}
								}
							}
						}
					}
				}
			}

			// Put contents of workList into an array.
			if (!workList.isEmpty ())
			{
				list = new String[workList.size ()];
				workList.toArray (list);
			}
			// The result is null rather than an empty array when nothing matches, so callers must
			// check for null.
			return list;
		}

		catch (Exception ex)
		{
			m_logger.log (Level.SEVERE, "exception caught in expandWildCardSpec: ", ex);
			Object[] msgsArgs = { spec };
			throw new CopyFileException (ResourceBundleManager.getString ("EXPAND_WILDCARD", msgsArgs), ex);
		}
	}

	/**
	 * This method checks filename for wildcard (*).
	 * 
	 * @param spec -
	 *            file specification
	 */
	public boolean isWildCard (String spec)
	{
		if (spec.indexOf (WILDCARD_CHAR) == -1)
			return false;
		else
			return true;
	}
}
