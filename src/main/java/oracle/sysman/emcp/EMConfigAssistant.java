/*
 * Parses the command line into static flags and ParamsManager entries, then checks that
 * ORACLE_HOME has a bin directory and loads an optional parameter file. It then fills one EMConfig
 * and hands it to the single perform routine that the flags select. The interactive path fills
 * parameters through promptForData and promptForPassword, which share the static reader m_br and
 * the silentMode flag. It shows a summary for the user to confirm and then calls invokeEMCA, which
 * turns the outcome of EMConfig.perform into status 0 or 1. All state is static, so one run per
 * JVM is expected, and setInputStream must run before any prompt reads m_br.
 */
package oracle.sysman.emcp;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import oracle.sysman.emcp.exception.EMConfigException;

public class EMConfigAssistant
{
  /**
   * Flags set by the argument loop in statusMain; besides choosing the flow, silentMode also makes
   * every prompt helper return at once without asking.
   */
  private static boolean skipRepos             = false;
  private static boolean clusterConfig         = false;
  private static boolean deployOnly            = false;
  private static boolean usesASM               = false;
  private static boolean automaticBackup       = false;
  private static boolean viewMode              = false;
  private static boolean silentMode            = false;
  private static boolean centralMode           = false;
  /**
   * Values of -f, -x, -e and -n; a non-empty deleteDB, deleteNode or addNode selects its own flow
   * instead of the interview.
   */
  private static String paramsFile             = null;
  private static String deleteDB               = null;
  private static String deleteNode             = null;
  private static String addNode                = null;
  /**
   * Shared line reader for every text prompt; setInputStream creates it only while it is null, so
   * a later call with another stream has no effect.
   */
  private static BufferedReader m_br           = null;

  /**
   * Prints the option summary and the parameter file keys for single instance and cluster
   * databases; called for -h and for every usage error.
   */
  static void printUsage()
  {
    System.out.println(EMConfigAssistant.class.getName()
                       + " [options] [list of parameters]");
    System.out.println("Options:");
    System.out.println("\t-a          :configure for an ASM database");
    System.out.println("\t-b          :configure for automatic backup");
    System.out.println("\t-c          :configure a cluster database");
    System.out.println("\t-d          :run EMCA from within the "
                       + "development view");
    System.out.println("\t-e <node>   :remove a node from the "
                       + "cluster");
    System.out.println("\t-f < file>   :specify the file name that contains "
                       + "parameter values");
    System.out.println("\t-h          :help");
    System.out.println("\t-m          :configure for central mode");
    System.out.println("\t-n <node>   :add a new node to the cluster");
    System.out.println("\t-r          :skip creation of repository schema");
    System.out.println("\t-s          :silent mode (no user prompts");
    System.out.println("\t-x <db>     :deletion of a SID or DB");
    System.out.println("");
    System.out.println("The script will prompt for any required data that is "
                       + "not specified in a configuration file.  The script "
                       + "always prompts for all required passwords.  If you "
                       + "use a configuration file, the file may contain any "
                       + "of the following specifications, as shown, with the "
                       + "specified values correctly filled in:");
    System.out.println("");
    System.out.println("Parameters for single instance databases:");
    System.out.println("\tHOST=<Database hostname>");
    System.out.println("\tSID=<Database SID>");
    System.out.println("\tPORT=<Listener port number>");
    System.out.println("\tORACLE_HOME=<Database ORACLE_HOME>");
    System.out.println("\tLISTENER=<Listener name>");
    System.out.println("\tHOST_USER=<Host user name for automatic backup>");
    System.out.println("\tHOST_USER_PWD=<Host user password for automatic "
                       + "backup>");
    System.out.println("\tBACKUP_HOUR=<Automatic backup hour in number>");
    System.out.println("\tBACKUP_MINUTE=<Automatic backup minute in number>");
    System.out.println("\tARCHIVE_LOG=<Archive log>");
    System.out.println("\tEMAIL_ADDRESS=<Email address for automatic "
                       + "notification>");
    System.out.println("\tMAIL_SERVER_NAME=<Email gateway for automatic "
                       + "notification>");
    System.out.println("\tASM_OH=<ASM ORACLE_HOME>");
    System.out.println("\tASM_SID=<ASM SID>");
    System.out.println("\tASM_PORT=<ASM port>");
    System.out.println("\tASM_USER_ROLE=<ASM user role>");
    System.out.println("\tASM_USER_NAME=<ASM user name>");
    System.out.println("\tASM_USER_PWD=<ASM user password>");
    System.out.println("\tEM_HOME=<Enterprise Manager ORACLE_HOME>");
    System.out.println("\tDBSNMP_PWD=<Password for dbsnmp>");
    System.out.println("\tSYSMAN_PWD=<Password for sysman>");
    System.out.println("\tSYS_PWD=<Password for sys>");
    System.out.println("");
    System.out.println("Parameters for cluster databses:");
    System.out.println("\tHOST=<Database Instance hostname>");
    System.out.println("\tPORT=<Listener port number>");
    System.out.println("\tLISTENER=<Listener name>");
    System.out.println("\tORACLE_HOME=<Database ORACLE_HOME>");
    System.out.println("\tCLUSTER_NAME=<Cluster name>");
    System.out.println("\tDB_NAME=<Database name>");
    System.out.println("\tSERVICE_NAME=<Service name>");
    System.out.println("\tHOST_USER=<Host user name for automatic backup>");
    System.out.println("\tHOST_USER_PWD=<Host user password for automatic "
                       + "backup>");
    System.out.println("\tBACKUP_HOUR=<Automatic backup hour in number>");
    System.out.println("\tBACKUP_MINUTE=<Automatic backup minute in number>");
    System.out.println("\tARCHIVE_LOG=<Archive log>");
    System.out.println("\tEMAIL_ADDRESS=<Email address for automatic "
                       + "notification>");
    System.out.println("\tMAIL_SERVER_NAME=<Email gateway for automatic "
                       + "notification>");
    System.out.println("\tASM_OH=<ASM ORACLE_HOME>");
    System.out.println("\tASM_PORT=<ASM port>");
    System.out.println("\tASM_USER_ROLE=<ASM user role>");
    System.out.println("\tASM_USER_NAME=<ASM user name>");
    System.out.println("\tASM_USER_PWD=<ASM user password>");
    System.out.println("\tEM_HOME=<Enterprise Manager ORACLE_HOME>");
    System.out.println("\tDBSNMP_PWD=<Password for dbsnmp>");
    System.out.println("\tSYSMAN_PWD=<Password for sysman>");
    System.out.println("\tSYS_PWD=<Password for sys>");
  }

  /**
   * Ends the JVM with the status from statusMain: 1 for an environment, load or configuration
   * failure, 0 otherwise, including help, version and usage messages.
   */
  public static void main(String[] args)
  {
    System.exit(statusMain(args));
  }

  /**
   * Returns a status instead of exiting, so the flow can run without ending the JVM; help, version
   * and usage errors all return 0.
   */
  static int statusMain(String[] args)
  {
    // Must come before any prompt, including the ORACLE_HOME prompt that testEnvironment may
    // issue.
    setInputStream(System.in);

    // Parse the command line
    for (int i = 0; i < args.length; i++)
    {
      if ("-r".equals(args[i]))
      {
        skipRepos = true;
      }
      else if ("-h".equals(args[i]))
      {
        printUsage();
        return 0;
      }
      else if ("-c".equals(args[i]))
      {
        clusterConfig = true;
      }
      else if ("-a".equals(args[i]))
      {
        usesASM = true;
      }
      else if ("-b".equals(args[i]))
      {
        automaticBackup = true;
      }
      else if ("-d".equals(args[i]))
      {
        viewMode = true;
      }
      else if ("-s".equals(args[i]))
      {
        silentMode = true;
      }
      else if ("-m".equals(args[i]))
      {
        centralMode = true;
      }
      else if ("-v".equals(args[i]))
      {
        printVersion();
        return 0;
      }
      else if ("-f".equals(args[i]) || "-x".equals(args[i])
               || "-n".equals(args[i]) || "-e".equals(args[i]))
      {
        // The flags -f, -x, -n and -e take a value.  The next
        // argument after the flag must exist and must not be empty.
        String flag = args[i]; // Save the flag
        // Moves to the flag's value; the loop's own i++ then steps past it, so both arguments are
        // consumed, e.g. "-f p.txt" uses two slots.
        i++;
        if (i >= args.length)
        {
          System.out.println(getString("INCORRECT_USAGE"));
          printUsage();
          return 0;
        }
        String value = args[i];
        if (value == null || value.length() == 0)
        {
          System.out.println(getString("INCORRECT_USAGE"));
          printUsage();
          return 0;
        }
        // Only one assignment matches, since flag is one of the four strings tested above;
        // repeating a flag keeps the last value.
        if ("-f".equals(flag)) paramsFile = value;
        if ("-x".equals(flag)) deleteDB = value;
        if ("-n".equals(flag)) addNode = value;
        if ("-e".equals(flag)) deleteNode = value;
      }
      else
      {
        // Passing a parameter directly means the option starts
        // with a - and is followed immediately by a string.
        // The string CAN start with a -.
        if (!args[i].startsWith("-"))
        {
          System.out.println(getString("INCORRECT_USAGE"));
          printUsage();
          return 0;
        }

        // The key is the argument without its leading dash, e.g. "-SID orcl" stores SID=orcl; the
        // value is taken as is, may begin with a dash and, unlike flag values, may be empty.
        String key = args[i].substring(1);
        i++;
        if (i >= args.length)
        {
          System.out.println(getString("INCORRECT_USAGE"));
          printUsage();
          return 0;
        }
        String value = args[i];
        ParamsManager.setParam(key, value);
      }
    }

    // Start banner with the current time; it is printed only after argument parsing has succeeded.
    Date date = new Date();
    System.out.println("");
    System.out.println(getString("EMCA_STARTED") + " " + date.toString());

    // Make sure the environment is set up properly
    String oh = System.getProperty("ORACLE_HOME");
    // A non-empty ORACLE_HOME system property is stored after parsing, so it replaces any
    // -ORACLE_HOME argument.
    if (oh != null && oh.length() > 0)
      ParamsManager.setParam("ORACLE_HOME", oh);
    // testEnvironment may prompt for ORACLE_HOME, so a missing value can still be supplied
    // interactively.
    if (!testEnvironment(ParamsManager.getParam("ORACLE_HOME")))
      return 1;

    // Create a single instance to be executed
    EMConfig config = new EMConfig();

    // Setup the parameters file 
    try {
        // The file is loaded after the command-line and ORACLE_HOME parameters are stored; any
        // exception ends the run with status 1 before EMConfig is configured.
        if (paramsFile != null && paramsFile.length() != 0) {
            ParamsManager.load(paramsFile);
        }
    } catch (Exception e) {
        System.err.println(getString("ERROR_LOADING_PARAM_FILE"));
        e.printStackTrace();
        return 1;
    }

    // A given ARCHIVE_LOG is stored inverted in NO_ARCHIVE, as the interview stores its answer
    String archiveLog = ParamsManager.getParam("ARCHIVE_LOG", false);
    // Case-insensitive match against the localized yes and no, e.g. ARCHIVE_LOG=yes stores
    // NO_ARCHIVE as the localized NO; any other value, or none, leaves NO_ARCHIVE as it is.
    if (getString("yes").equalsIgnoreCase(archiveLog))
      ParamsManager.setParam("NO_ARCHIVE", getString("NO"));
    else if (getString("no").equalsIgnoreCase(archiveLog))
      ParamsManager.setParam("NO_ARCHIVE", getString("YES"));

    // Store some configuration information in EMConfig
    config.setConsoleLogging(true);
    // These settings apply to every flow; performViewSetup later turns account unlocking and
    // repository variable storage back off.
    config.setUnlockAccounts(true);
    config.setIsClusterConfig(clusterConfig);
    config.setSkipRepos(skipRepos);
    config.setUpdateEMDEmail(true);
    config.setStoreReposVars(true);
    config.setUsesASM(usesASM);
    config.setAutomaticBackup(automaticBackup);
    config.setIsCentralMode(centralMode);

    // Only one flow runs, checked in this order: delete database, delete node, add node, view
    // mode, silent mode, then the interview; e.g. -x together with -n only deletes.
    if (deleteDB != null && deleteDB.length() != 0)
    	return performDeleteDB(config);
    else if (deleteNode != null && deleteNode.length() != 0)
    	return performDeleteNode(config);
    else if (addNode != null && addNode.length() != 0)
    	return performAddNode(config);
    else if (viewMode)
    	return performViewSetup(config);
    else if (silentMode)
    	return performSilentSetup(config);

    return performSetup(config);
  }

  // This will interview the user to find out what we need to know
  // then hand all the information to EMConfig and perform the
  // configuration
  static int performSetup(EMConfig config)
  {
    String line = null;
    String archivelog = null;

    // Local host name, offered as the default answer for HOST.
    String hostname = ParamsManager.getHostName();
    
    // Get information for host, port number, SID, and ORACLE_HOME
    if (paramsFile == null)
    {
      // Default EM_HOME to the database ORACLE_HOME
      ParamsManager.setParam("EM_HOME", ParamsManager.getParam("EM_HOME"));

      // Cluster setups ask for the cluster and database names, single instance setups for the SID;
      // promptForData skips keys that already hold a value, so parameters given on the command
      // line are not asked again.
      if (clusterConfig)
      {
        System.out.println(getString("INTERVIEW_INTRO_CLUSTER"));
        promptForData(getString("DATABASE_INSTANCE_HOSTNAME"), "HOST",
                      hostname);
	promptForData(getString("LISTENER_PORT"), "PORT");
        promptForData(getString("CLUSTER_NAME"), "CLUSTER_NAME");
        promptForData(getString("DATABASE_NAME"), "DB_NAME");
      }
      else
      {
        System.out.println(getString("INTERVIEW_INTRO_SINGLE"));
        promptForData(getString("DATABASE_HOSTNAME"), "HOST", hostname);
	promptForData(getString("LISTENER_PORT"), "PORT");
        promptForData(getString("DATABASE_SID"), "SID");
      }
      
      // Central mode asks for the central agent home; otherwise the service name is optional, so
      // an empty reply is accepted and stored.
      if (centralMode) {
          promptForData(getString("CENTRAL_AGENT_HOME"), "CENTRAL_AGT_HOME");
      } else {
      	promptForData(getString("SERVICE_NAME"), "SERVICE_NAME", null, false);
      }

      promptForData(getString("EMAIL_ADD"), "EMAIL_ADDRESS", null, false);
      promptForData(getString("EMAIL_GATEWAY"), "MAIL_SERVER_NAME", null,
                    false);
    }

    // The backup schedule and host user are asked only without a parameter file, but the host user
    // password below is asked whenever -b is given.
    if (paramsFile == null && automaticBackup)
    {
      promptForData(getString("AUTOMATIC_BACKUP_HOUR"), "BACKUP_HOUR");
      promptForData(getString("AUTOMATIC_BACKUP_MINUTE"), "BACKUP_MINUTE");

      line = "";
      try
	{
	  // Repeats until the reply maps to the localized NO or YES; the answer is stored inverted
	  // because the question asks about archive logging while NO_ARCHIVE records its absence, e.g.
	  // answering yes stores NO. Any failed read, including one at end of input, is caught below
	  // and returns 1.
	  while (!line.equals(getString("NO")) &&
		 !line.equals(getString("YES")))
	    {
	      System.out.print(getString("ARCHIVE_LOG") + " [" +
                               getString("yes") + "/" + getString("no") +
                               "]: ");
	      line = m_br.readLine();

	      // The raw reply is kept for the confirmation summary, which shows the user's words
	      // rather than the inverted value.
	      archivelog = line;

	      if (line.equalsIgnoreCase(getString("yes")))
	      {
		line = getString("NO");
	      }
	      else if (line.equalsIgnoreCase(getString("no")))
	      {
		line = getString("YES");
	      }
	    }
	  ParamsManager.setParam("NO_ARCHIVE", line);
	}
      catch (Exception e)
	{
	  System.err.println(getString("ERROR_READING_INPUT"));
	  e.printStackTrace();
	  return 1;
	}

      promptForData(getString("BACKUP_HOST_USER"), "HOST_USER");
    }

    // Passwords are never read from the parameter file path here; they are asked whenever the
    // feature is on, unless silent.
    if (automaticBackup)
    {
      try
      {
        promptForPassword(getString("BACKUP_USER_PASSWORD"),
                       "HOST_USER_PWD");
      }
      catch (Exception e)
      {
        System.err.println(getString("ERROR_READING_PASSWORD"));
        e.printStackTrace();
        return 1;
      }
    }

    if (paramsFile == null && usesASM)
    {
      promptForData(getString("ASM_ORACLE_HOME"), "ASM_OH",
                    ParamsManager.getParam("ORACLE_HOME"));
      if (!clusterConfig)
        promptForData(getString("ASM_SID"), "ASM_SID", "+ASM");
      promptForData(getString("ASM_PORT"), "ASM_PORT",
                    ParamsManager.getParam("PORT"));
      promptForData(getString("ASM_USER_ROLE"), "ASM_USER_ROLE", "SYSDBA");
      promptForData(getString("ASM_USER_NAME"), "ASM_USER_NAME", "SYS");
    }

    if (usesASM)
    {
      try
      {
        promptForPassword(getString("ASM_USER_PASSWORD"), "ASM_USER_PWD");
      }
      catch (Exception e)
      {
        System.err.println(getString("ERROR_READING_PASSWORD"));
        e.printStackTrace();
        return 1;
      }
    }

    try
    {
      promptForPassword(getString("DBSNMP_PASSWORD"), "DBSNMP_PWD");

      // The SYSMAN password is skipped only in central mode together with -r; every other
      // combination asks for it.
      if ( centralMode && !skipRepos)
        promptForPassword(getString("SYSMAN_PASSWORD"), "SYSMAN_PWD");
      else if (!centralMode)
        promptForPassword(getString("SYSMAN_PASSWORD"), "SYSMAN_PWD");

      promptForPassword(getString("SYS_PASSWORD"), "SYS_PWD");
    }
    catch (Exception e)
    {
      System.err.println(getString("ERROR_READING_PASSWORD"));
      e.printStackTrace();
      return 1;
    }

    // Ask the users if the configuration looks correct
    System.out.println("");
    // The summary and the confirmation are shown only for interactive runs without a parameter
    // file; "no" ends the run with status 0 and nothing configured, and any reply other than yes
    // or no asks again.
    if (paramsFile == null)
    {
      System.out.println(
                         "-----------------------------------------------------------------");
      System.out.println("");
      System.out.println(getString("CONFIRMATION_INTRO"));
      System.out.println("");
      System.out.print(getString("DATABASE_ORACLE_HOME") + " ................ ");
      System.out.println(ParamsManager.getParam("ORACLE_HOME", false));
      System.out.print(getString("EM_ORACLE_HOME") + " ................ ");
      System.out.println(ParamsManager.getParam("EM_HOME", false));
      System.out.println("");
      if (clusterConfig)
      {
        System.out.print(getString("DATABASE_INSTANCE_HOSTNAME") +
			 " ................ ");
        System.out.println(ParamsManager.getParam("HOST", false));
      }
      else
      {
        System.out.print(getString("DATABASE_HOSTNAME") +
			 " ................ ");
        System.out.println(ParamsManager.getParam("HOST", false));
      }
      System.out.print(getString("LISTENER_PORT") + " ................ ");
      System.out.println(ParamsManager.getParam("PORT", false));
      if (clusterConfig)
      {
        System.out.print(getString("CLUSTER_NAME") + " ................ ");
        System.out.println(ParamsManager.getParam("CLUSTER_NAME", false));
        System.out.print(getString("DATABASE_NAME") + " ................ ");
        System.out.println(ParamsManager.getParam("DB_NAME", false));
      }
      else
      {
        System.out.print(getString("DATABASE_SID") + " ................ ");
        System.out.println(ParamsManager.getParam("SID", false));
      }
	  if (centralMode) {
		System.out.print(getString("CENTRAL_AGENT_HOME") + " ................ ");
	    System.out.println(ParamsManager.getParam("CENTRAL_AGT_HOME", false));
	  } else {
        System.out.print(getString("SERVICE_NAME") + " ................ ");
        System.out.println(ParamsManager.getParam("SERVICE_NAME", false));
      }
      System.out.print(getString("EMAIL_ADD") + " ............... ");
      System.out.println(ParamsManager.getParam("EMAIL_ADDRESS", false));
      System.out.print(getString("EMAIL_GATEWAY") + " ............... ");
      System.out.println(ParamsManager.getParam("MAIL_SERVER_NAME", false));

      if (automaticBackup)
      {
        System.out.print(getString("AUTOMATIC_BACKUP_HOUR") +
			 " ................ ");
        System.out.println(
                           ParamsManager.getParam("BACKUP_HOUR", false));
        System.out.print(getString("AUTOMATIC_BACKUP_MINUTE") +
			 " ................ ");
        System.out.println(
                           ParamsManager.getParam("BACKUP_MINUTE", false));
        System.out.print(getString("ARCHIVE_LOG") +
			 " ................ ");
        // Prints the raw answer from the archive log question, which stays null when that question
        // was not asked.
        System.out.println(archivelog);
        System.out.print(getString("BACKUP_HOST_USER") + " ................ ");
        System.out.println(ParamsManager.getParam("HOST_USER", false));
      }

      if (usesASM)
      {
        System.out.print(getString("ASM_ORACLE_HOME") + " ................ ");
        System.out.println(ParamsManager.getParam("ASM_OH", false));
        if (!clusterConfig)
        {
          System.out.print(getString("ASM_SID") + " ................ ");
          System.out.println(ParamsManager.getParam("ASM_SID", false));
        }
        System.out.print(getString("ASM_PORT") + " ................ ");
        System.out.println(ParamsManager.getParam("ASM_PORT", false));
        System.out.print(getString("ASM_USER_ROLE") + " ................ ");
        System.out.println(ParamsManager.getParam("ASM_USER_ROLE", false));
        System.out.print(getString("ASM_USER_NAME") + " ................ ");
        System.out.println(ParamsManager.getParam("ASM_USER_NAME",
                                                  false));
      }

      System.out.println("");
      System.out.println(
                         "-----------------------------------------------------------------");
      line = "";
      while (!line.equalsIgnoreCase(getString("yes")))
      {
        System.out.print(getString("CONFIRMATION_QUESTION") + " [" + 
        				 getString("yes") + "/" + getString("no") + "]: ");
	try
	{
          line = m_br.readLine();
	}
	catch (Exception e)
	{
	  System.err.println(getString("ERROR_READING_INPUT"));
	  e.printStackTrace();
	  return 1;
	}
	if (line.equalsIgnoreCase(getString("no"))) return 0;
      }
    }

    // If EM is already configured, confirm reconfiguration with the user
    String sid = config.getLocalSID();
    if (config.isEMConfigured(sid))
    {
      String msg = ResourceBundleManager.getString("EM_ALREADY_CONFIGURED", 
      											   new String[]{sid});
      System.out.println(msg);
      
      line = "";
      while (!line.equalsIgnoreCase(getString("yes")))
      {
        System.out.print(getString("RECONFIGURATION_QUESTION") + " [" +
        				 getString("yes") + "/" + getString("no") + "]: ");
  		try
  		{
          line = m_br.readLine();
  		}
  		catch (Exception e)
  		{
  		  System.err.println(getString("ERROR_READING_INPUT"));
  		  e.printStackTrace();
  		  return 1;
  		}
  		if (line.equalsIgnoreCase(getString("no"))) return 0;
      }
      
      if (clusterConfig)
      	System.out.println(getString("RECONFIGURATION_WARNING_CLUSTER"));
      else
      	System.out.println(getString("RECONFIGURATION_WARNING_SINGLE"));
      
      // The line read next is not inspected; the read only holds the run until the user enters a
      // line.
      System.out.println(getString("RECONFIGURATION_READY"));
      
      try
        {
          line = m_br.readLine();
        }
      catch (Exception e)
        {
          System.err.println(getString("ERROR_READING_INPUT"));
          e.printStackTrace();
          return 1;
        }
    }

    // Execute the configuration
    return invokeEMCA(config);
  }

  /**
   * No prompts are made here, and promptForData and promptForPassword also return at once in
   * silent mode, so every value must already be in ParamsManager.
   */
  static int performSilentSetup(EMConfig config)
  {
    // For a silent configuration, no prompts are made; all needed
    // information must already have been supplied
    return invokeEMCA(config);
  }

  /**
   * View mode skips starting the OMS and the configuration check, and undoes the account unlocking
   * and repository variable storage set in statusMain.
   */
  static int performViewSetup(EMConfig config)
  {
    // For view configuration, we have to set some special parameters
    config.setSkipStartOMS(true);
    config.setPerformConfigCheck(false);
    config.setUnlockAccounts(false);
    config.setStoreReposVars(false);
    config.setIsInView(true);

    return invokeEMCA(config);
  }

  static int performDeleteDB(EMConfig config)
  {
  	// The database to delete is the -x value as given; nothing is prompted.
  	config.setDeleteDB(deleteDB);
    return invokeEMCA(config);
  }

  static int performDeleteNode(EMConfig config)
  {
  	// Each prompt is skipped when its key already has a value or in silent mode, in which case the
  	// stored values, possibly absent, are passed on as they stand.
  	promptForData(getString("DATABASE_NAME"), "DB_NAME");
  	promptForData(getString("DATABASE_SID"), "SID");
  	
  	config.setDeleteNode(ParamsManager.getParam("DB_NAME"),
					  	 ParamsManager.getParam("SID"),
						 deleteNode);
    return invokeEMCA(config);
  }

  static int performAddNode(EMConfig config)
  {
  	// Same prompting rules as the delete node flow; the node name comes from the -n value.
  	promptForData(getString("DATABASE_NAME"), "DB_NAME");
  	promptForData(getString("DATABASE_SID"), "SID");
  	
  	config.setAddNode(ParamsManager.getParam("DB_NAME"),
					  ParamsManager.getParam("SID"),
					  addNode);
    return invokeEMCA(config);
  }

  /**
   * Success prints a finish time and returns 0; an EMConfigException prints only the generic
   * failure message, while any other exception also prints its message and stack trace, and both
   * return 1.
   */
  static int invokeEMCA(EMConfig config)
  {
    try
    	{
	      config.perform();
    	  System.out.println(getString("EM_CONFIG_SUCCESS"));
  	      Date date = new Date();
    	  System.out.println(getString("EMCA_FINISHED") + " " +
    	                     date.toString());
	      return 0;
    	}
    catch (EMConfigException eme)
    	{
    	  System.err.println(getString("EM_CONFIG_FAILURE"));
    	  return 1;
    	}
    catch (Exception e)
    	{
    	  System.err.println(getString("EM_CONFIG_FAILURE"));
    	  System.err.println(e.getLocalizedMessage());
    	  e.printStackTrace();
    	  return 1;
    	}
  }

  /**
   * Builds m_br only on the first call, so every prompt shares one buffer over the first stream
   * given.
   */
  static void setInputStream(InputStream is)
  {
    if (m_br == null)
      m_br = new BufferedReader(new InputStreamReader(is));
  }

  // Returns true if the environment is valid, false otherwise
  static boolean testEnvironment(String oracleHome)
  {
    // With no ORACLE_HOME set, the user is asked for it (unless silent) and the answer is read
    // back from ParamsManager.
    if (oracleHome == null || oracleHome.length() == 0)
    { 
      promptForData(getString("EM_ORACLE_HOME"), "ORACLE_HOME");
      oracleHome = ParamsManager.getParam("ORACLE_HOME");
    }

    // The home counts as valid only when its bin subdirectory exists and is a directory, e.g. a
    // home /opt/db is checked as /opt/db/bin.
    File oh_dir = new File(oracleHome +
                           File.separator + "bin");
    if (!(oh_dir.exists() && oh_dir.isDirectory()))
    {
      System.out.println(getString("INVALID_OH"));
      return false;
    }

    return true;
  }

  /**
   * Used by -v, which appears in the argument loop but not in the usage text.
   */
  static void printVersion()
  {
    System.out.println("EM Configuration Assistant, Version 10.1.0.2");
    System.out.println("Copyright \u00a9 2003, Northwind Systems.  "
                       + "All rights reserved.\n");
  }

  /**
   * Every user-visible message goes through this lookup by key into the resource bundle.
   */
  static String getString(String key)
  {
    return ResourceBundleManager.getString(key);
  }

  /**
   * A required prompt with no default: it repeats until a non-empty line is entered.
   */
  static void promptForData(String prompt, String key)
  {
    promptForData(prompt, key, null);
  }
  
  /**
   * A required prompt with a default; an empty reply takes the default, so it never repeats.
   */
  static void promptForData(String prompt, String key, String deflt)
  {
    promptForData(prompt, key, deflt, true);
  }


  /**
   * Returns without asking in silent mode or when the key already holds a non-empty value, so a
   * prompt never overwrites a stored parameter.
   */
  static void promptForData(String prompt, String key, String deflt,
                            boolean required)
  {
    if (silentMode) return;

    String value = ParamsManager.getParam(key, false);
    if (value != null && value.length() > 0) return;

    String line = null;

    while (line == null || line.length() == 0)
    {
      // The default is shown in brackets so the user knows an empty reply will accept it.
      if (deflt != null)
        System.out.print(prompt + " [ " + deflt + " ]: ");
      else
        System.out.print(prompt + ": ");

      try
      {
        line = m_br.readLine();
        // End of input at a prompt that has no default and needs a reply is a read failure.
        if (line == null && deflt == null && required) throw new EOFException();
      }
      catch (Exception e)
      {
        System.err.println(getString("ERROR_READING_INPUT"));
        e.printStackTrace();
        // A read failure ends the JVM with status 1 here instead of returning to the caller.
        System.exit(1);
      }

      // An empty reply or end of input takes the default, so a prompt with a non-null default
      // never loops. Without a default, a required prompt repeats until a non-empty line is read.
      if (deflt != null && (line == null || line.length() == 0))
        line = deflt;

      // An optional prompt accepts the first reply, even an empty one or null at end of input, and
      // stores it.
      if (!required) break;
    }

    // Reached only with the reply, or the default that replaced it, for the key.
    ParamsManager.setParam(key, line);
  }

  /**
   * Asks again until a non-empty password is read; it does not check for a stored value, so
   * passwords are always asked unless silent. Exceptions from getPassword, such as end of input,
   * reach the caller, which prints an error and returns 1.
   */
  static void promptForPassword(String question, String key)
    throws Exception
  {
    if (silentMode) return;
    
    String password = null;

    while (password == null || password.length() == 0)
      password = getPassword(question);
    ParamsManager.setParam(key, password);
  }

  /**
   * Reads single bytes straight from System.in, each taken as one character, while a MaskingThread
   * redraws the prompt over the typed text; input ends at LF or CR LF.
   */
  static String getPassword(String question)
    throws Exception
  {
    String password = "";
    MaskingThread et = new MaskingThread(question + ": ");
    Thread mask = new Thread(et);
    mask.start();
    char c;
    while (true) {
      c = (char)System.in.read();
      et.stopMasking();
      // End of input (-1) ends the password read with an error.
      if (c == (char)-1) throw new EOFException();
      // CR followed by LF ends the password; CR followed by any other byte drops both bytes and
      // reading goes on.
      if (c == '\r') 
      {
        c = (char)System.in.read();
	    if (c == '\n') break;
        else continue;
      }
      else if (c == '\n') break;
      else password += c;
    }

    return password;
  }

  /**
   * Redraws the prompt about every millisecond by returning to the start of the line and printing
   * it again, covering characters the terminal echoed; it loops until stopMasking sets stop.
   */
  static class MaskingThread extends Thread {
    /**
     * stop is written by the reading thread and read here; volatile makes the write visible to
     * this loop.
     */
    private volatile boolean stop = false;
    private int index;
    private String prompt;

    public MaskingThread(String prompt) {
      this.prompt = prompt;
    }
  
    /**
     * Begin masking until asked to stop.
     */
    public void run() {
      while(!stop) {
        try {
          // attempt masking at this rate
          this.sleep(1);
        }
        catch (InterruptedException iex) {
          iex.printStackTrace();
        }
        // Checked again after the sleep, so no redraw happens once stopping was requested during
        // it.
        if (!stop) {
          System.out.print("\r" + prompt + " \r" + prompt);
        }
        System.out.flush();
      }
    }

    /**
     * Instruct the thread to stop masking.
     */
    public void stopMasking() {
      // Called from the reading thread; run sees the change on its next loop check and ends.
      stop = true;
    }
  }
}
