/*
 * Supplies the French text for the configuration tool's progress messages, errors, prompts and
 * yes/no answers as key/value pairs, and offers a cached way to get the message bundle for the
 * JVM's default locale. The resources table pairs each fixed English key with a French string.
 * getContents hands that table to the ListResourceBundle machinery, which builds a lookup map from
 * it the first time a key is requested. getResBundle does not return an instance of this class
 * directly. It asks ResourceBundle.getBundle for the base family name under the default locale,
 * keeps the result in the static ms_rbBundle, and hands back that same object on later calls.
 * Strings containing {n} placeholders follow java.text.MessageFormat pattern syntax.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The _fr suffix on the family name makes ResourceBundle.getBundle choose this class when the
 * requested locale's language is French. If a base bundle with the unsuffixed name exists in this
 * package, it becomes this bundle's parent and answers any key missing from the table below, as
 * ResourceBundle's lookup chain defines.
 */
public class EMCAResourceBundle_fr extends ListResourceBundle
{
  /**
   * Cache used by getResBundle; null means either nothing has been loaded yet or the last load
   * attempt failed. The field is static, package-visible and not final, so code in this package
   * can replace or clear it. Setting it back to null forces the next getResBundle call to load
   * again.
   */
  static ResourceBundle ms_rbBundle = null;

  /**
   * Each row is {key, value}, and keys are case-sensitive, so YES and yes are separate entries
   * with upper- and lower-case answers. On first lookup ListResourceBundle copies the rows into a
   * map; a later row with the same key would replace an earlier one, and a null key or value makes
   * that load throw NullPointerException. In rows with placeholders, an apostrophe is written
   * twice because MessageFormat treats a lone quote as the start of quoted text: "Le fichier {0}
   * n''existe pas" with argument x.txt yields "Le fichier x.txt n'existe pas". The REPOS_REQ rows
   * start with a tab so they print indented beneath CREATE_REPOS_REQ.
   */
  final static Object[][] resources        =
        {
          {"CREATE_DIR",                        "Cr\u00e9er le r\u00e9pertoire {0}"},
          {"DELETING_FILE",                     "Suppression du fichier {0}"},
          {"COPYING_FILE",                      "Copie du fichier {0} vers {1}"},
          {"COMPLETE_COPYING_FILE",             "Fin de la copie du fichier {0} vers {1}"},
          {"FILE_NOT_EXIST",                    "Le fichier {0} n''existe pas"},
          {"CANNOT_READ_FILE",                  "Impossible de lire le fichier {0}"},
          {"FILE_EXISTS_NOT_COPIED",            "Le fichier {0} existe d\u00e9j\u00e0. Il n''a pas \u00e9t\u00e9 copi\u00e9."},
          {"EXPAND_WILDCARD",                   "Erreur lors de l''expansion de la sp\u00e9cification de caract\u00e8res g\u00e9n\u00e9riques : {0} "},
          {"BACKUP_ERROR",                      "Sauvegarde du fichier {0} impossible"},
          {"BACKUP_FILE",                       "Le fichier d''origine {0} est copi\u00e9 vers {1}"},
          {"UPDATE_FILE",                       "Mise \u00e0 jour du fichier {0} ..."},
          {"ERROR_READ_FILE",                   "Erreur lors de la lecture du fichier {0}"},
          {"UPDATE_COMPLETE",                   "Mise \u00e0 jour du fichier {0} r\u00e9ussie"},
          {"COMMAND_COMPLETE",                  "Ex\u00e9cution de {0} r\u00e9ussie"},
          {"START_COMMAND",                     "D\u00e9but de l''ex\u00e9cution : {0}"},
          {"AUTO_JOB_SETUP",                    "Configuration des notifications automatiques..."},
          {"CREATE_REPOS",                      "Cr\u00e9ation du r\u00e9f\u00e9rentiel..."},
          {"ERROR_GET_VERSION",                 "Erreur lors de l'obtention de la version \u00e0 partir du fichier XML. La version par d\u00e9faut sera utilis\u00e9e"},
          {"ERROR_GET_HOSTNAME",                "Erreur lors de l'obtention du nom d'h\u00f4te"},
          {"START_OMS",                         "D\u00e9marrage de la DBConsole..."},
          {"START_OMS_RAC",                      "D\u00e9marrage de la DBCconsole dans tous les noeuds de cluster. Cette op\u00e9ration prend un certain temps..."},
          {"PRECOMPILE_JSP",                    "Modification de global-web-application.xml..."},
          {"PRECOMPILE_JSP_SUCC",               "Modification de global-web-application.xml r\u00e9ussie"},
          {"ERROR_PRECOMPILE_JSP",              "Erreur lors de la modification de global-web-application.xml. La page JSP de pr\u00e9compilation ne fonctionne peut-\u00eatre pas correctement"},
          {"ERROR_WRITE_FILE",                  "Erreur lors de l''\u00e9criture du fichier {0}"},
          {"DISPLAY_REPOS_URL",                 ">>>>>>>>>>> URL Enterprise Manager : {0} <<<<<<<<<<<"},
          {"ERROR_CREATE_REPOS",                "Erreur lors de la cr\u00e9ation du r\u00e9f\u00e9rentiel. Impossible de terminer cette op\u00e9ration correctement"},
          {"CREATE_REPOS_REQ",                  "Avant de proc\u00e9der \u00e0 une nouvelle ex\u00e9cution, v\u00e9rifiez que les exigences suivantes sont remplies"},
          {"REPOS_REQ_1",                       "\tInstaller Java dans la base de donn\u00e9es via initjvm.sql"},
          {"REPOS_REQ_2",                       "\tLa taille de bloc de SYSAUX est sup\u00e9rieure ou \u00e9gale \u00e0 8 Ko"},
          {"REPOS_REQ_3",                       "\tLe r\u00e9f\u00e9rentiel n'existe pas encore"},
          {"REPOS_REQ_4",                       "\tLa taille de la file d'attente des travaux est sup\u00e9rieure ou \u00e9gale \u00e0 10"},
          {"CREATE_REPOS_SUCC",                 "Cr\u00e9ation du r\u00e9f\u00e9rentiel r\u00e9ussie"},
          {"ERROR_UPDATE_EMOMS_PROP",           "Erreur lors de la mise \u00e0 jour d'emoms.properties. Impossible de terminer cette op\u00e9ration correctement"},
          {"UPDATE_EMOMS_PROP_SUCC",            "Mise \u00e0 jour du fichier emoms.properties r\u00e9ussie"},
          {"ERROR_UPDATE_TARGETS_XML",          "Erreur lors de la mise \u00e0 jour de targets.xml. Impossible de terminer cette op\u00e9ration correctement"},
          {"UPDATE_TARGETS_XML_SUCC",           "Mise \u00e0 jour du fichier targets.xml r\u00e9ussie"},
          {"ERROR_SET_AUTO_JOB",                "Erreur lors de la configuration des notifications automatiques. Impossible de terminer cette op\u00e9ration correctement"},
          {"ERROR_SET_AUTO_BACKUP",             "Erreur lors de la configuration de la sauvegarde automatique. Cette op\u00e9ration ne sera pas effectu\u00e9e"},
          {"SET_AUTO_JOB_SUCC",                 "Configuration des notifications automatiques r\u00e9ussie"},
          {"SET_AUTO_BACKUP_SUCC",              "Configuration de la sauvegarde automatique r\u00e9ussie"},
          {"ERROR_START_OMS",                   "Erreur lors du d\u00e9marrage de la DBConsole. Impossible de terminer cette op\u00e9ration correctement"},
          {"START_OMS_SUCC",                    "D\u00e9marrage de la DBConsole r\u00e9ussi"},
          {"ERROR_DEPLOY_CLASSES",              "Erreur lors du d\u00e9ploiement des classes EM. Impossible de terminer cette op\u00e9ration correctement"},
          {"DEPLOY_CLASSES_SUCC",               "D\u00e9ploiement d'EM r\u00e9ussi"},
          {"START_DEPLOY",                      "D\u00e9ploiement des classes EM..."},
          {"ERROR_GETTING_HOSTNAME",            "Erreur lors de l''obtention du nom d''h\u00f4te \u00e0 partir du nom de noeud RAC {0}. Ce noeud n''est peut-\u00eatre pas configur\u00e9 correctement"},
          {"NO_NODE_LIST_FOUND",                "Aucun noeud RAC trouv\u00e9 lors de la configuration pour la base de donn\u00e9es RAC"},
          {"NO_SID_FOUND",                      "Aucun SID fourni"},
          {"NO_SYSMAN_PWD_SET",                 "Aucun mot de passe SYS d\u00e9fini"},
          {"EM_HOME_NOT_SET",                   "Param\u00e8tre EM_HOME non d\u00e9fini. Impossible de terminer cette op\u00e9ration correctement"},
          {"PROPAGATE_FILES",                   "Propagation des fichiers vers le noeud distant {0}..."},
          {"ERROR_GETTING_LOCALNODE",           "Erreur lors de l'extraction du noeud local dans le cluster"},
          {"ERROR_PROP_CONFIG",                 "Erreur lors de la propagation des modifications du fichier de configuration vers tous les noeuds de cluster. Impossible de terminer cette op\u00e9ration correctement"},
          {"NO_PARAM_VALUE",                    "Aucune valeur d\u00e9finie pour le param\u00e8tre {0}"},
          {"CENTRAL_RAC_NOT_SUPPORTED",         "Configuration de la console centrale pour la base de donn\u00e9es RAC non prise en charge. Aucune configuration n'est effectu\u00e9e"},
          {"ERROR_INIT_SQLENGINE",              "Erreur lors de l'initialisation du moteur SQL. Impossible de poursuivre cette op\u00e9ration"},
          {"ERROR_CENTRAL_SETUP",               "Erreur lors de la configuration pour la gestion centrale. Cette cible ne fera pas l'objet d'une gestion centrale"},
          {"CENTRAL_SETUP_SUCC",                "Configuration de la console centrale r\u00e9ussie"},
          {"ORACLE_HOME_NOT_SET",               "Valeur du param\u00e8tre ORACLE_HOME non d\u00e9finie"},
          {"CENTRAL_AGT_HOME_NOT_SET",          "Valeur du param\u00e8tre CENTRAL_AGT_HOME non d\u00e9finie"},
          {"PARAM_NOT_FOUND",                   "Valeur du param\u00e8tre {0} non d\u00e9finie"},
          {"ERROR_UPDATE_EMD_PROP",             "Erreur lors de la mise \u00e0 jour d''emd.properties. Emplacement d''enregistrement du fichier d''origine : {0}"},
          {"ERROR_UPDATE_REPOS_VARS",           "Erreur lors de la mise \u00e0 jour de repository.variables. Emplacement d''enregistrement du fichier d''origine : {0}"},
          {"ERROR_START_DBMS_JOB",              "Erreur lors du d\u00e9marrage des travaux SGBD. Ces travaux sont peut-\u00eatre d\u00e9j\u00e0 en cours d'ex\u00e9cution"},
          {"NO_UNIQUE_DB_NAME",                 "Impossible de d\u00e9finir un nom de base de donn\u00e9es unique correct"},
          {"ERROR_UPDATE_CONFIG_FILES",         "Erreur lors de la mise \u00e0 jour des fichiers de configuration n\u00e9cessaires."},
          {"ERROR_GETTING_ASM_SID",             "Erreur lors de l''extraction du SID ASM pour le noeud {0}"},
          {"ERROR_GETTING_ASM_OH",              "Erreur lors de l''extraction du r\u00e9pertoire d''origine Oracle Home ASM pour le noeud {0}"},
          {"ERROR_GETTING_ASM_PORT",            "Erreur lors de l''extraction du port ASM pour le noeud {0}"},
          {"ASM_RAC_NOT_SUPPORTED",             "La version en cours du contr\u00f4le de base de donn\u00e9es ne prend pas en charge les cibles ASM pour RAC"},

          {"EM_ALREADY_CONFIGURED",             "La DBConsole est d\u00e9j\u00e0 configur\u00e9e pour la base de donn\u00e9es {0}"},
          {"ERROR_READING_TARGETS",             "Erreur lors de la lecture des cibles"},
          {"INCORRECT_USAGE",                   "Syntaxe incorrecte :"},
          {"INVALID_OH",                        "R\u00e9pertoire d'origine ORACLE_HOME non valide"},
          {"EMCA_STARTED",                      "EMCA d\u00e9marr\u00e9 \u00e0"},
          {"EMCA_FINISHED",                     "EMCA arr\u00eat\u00e9 \u00e0"},
          {"ERROR_LOADING_PARAM_FILE",          "Erreur lors du chargement du fichier de param\u00e8tres"},
          {"EMCA_INFO_1",                       "Ce script va configurer une base de donn\u00e9es \u00e0 instance unique"},
          {"EMCA_INFO_2",                       "Pour configurer une base de donn\u00e9es de cluster, utilisez l'option -c"},
          {"INTERVIEW_INTRO_CLUSTER",           "Entrez les informations suivantes relatives \u00e0 la base de donn\u00e9es de cluster \u00e0 configurer"},
          {"INTERVIEW_INTRO_SINGLE",            "Entrez les informations suivantes relatives \u00e0 la base de donn\u00e9es \u00e0 configurer"},
          {"DATABASE_INSTANCE_HOSTNAME",        "Nom d'h\u00f4te de l'instance de base de donn\u00e9es"},
          {"DATABASE_HOSTNAME",                 "Nom d'h\u00f4te de la base de donn\u00e9es"},
          {"LISTENER_PORT",                     "Num\u00e9ro de port du processus d'\u00e9coute"},
          {"LISTENER_NAME",                     "Nom du processus d'\u00e9coute"},
          {"DATABASE_SID",                      "SID de la base de donn\u00e9es"},
          {"CLUSTER_NAME",                      "Nom du cluster"},
          {"DATABASE_NAME",                     "Nom de la base de donn\u00e9es"},
          {"SERVICE_NAME",                      "Nom de service"},
          {"EMAIL_ADD",                         "Adresse email pour la notification"},
          {"EMAIL_GATEWAY",                     "Passerelle email pour la notification"},
          {"AUTOMATIC_BACKUP_HOUR",             "Heures de la sauvegarde automatique (entrez un nombre)"},
          {"AUTOMATIC_BACKUP_MINUTE",           "Minutes de la sauvegarde automatique (entrez un nombre)"},
          {"ARCHIVE_LOG",                       "Journal d'archivage"},
          {"YES",                               "OUI"},
          {"NO",                                "NON"},
          {"yes",                               "oui"},
          {"no",                                "non"},
          {"BACKUP_HOST_USER",                  "Nom utilisateur de l'h\u00f4te pour la sauvegarde automatique"},
          {"BACKUP_USER_PASSWORD",              "Mot de passe utilisateur de l'h\u00f4te pour la sauvegarde automatique"},
          {"ASM_ORACLE_HOME",                   "ASM ORACLE_HOME"},
          {"ASM_SID",                           "ASM SID"},
          {"ASM_PORT",                          "Port ASM"},
          {"ASM_USER_ROLE",                     "R\u00f4le utilisateur ASM"},
          {"ASM_USER_NAME",                     "Nom utilisateur ASM"},
          {"ASM_USER_PASSWORD",                 "Mot de passe utilisateur ASM"},
          {"DBSNMP_PASSWORD",                   "Mot de passe de dbsnmp"},
          {"SYSMAN_PASSWORD",                   "Mot de passe de sysman"},
          {"SYS_PASSWORD",                      "Mot de passe de sys"},
          {"DATABASE_ORACLE_HOME",              "R\u00e9pertoire d'origine ORACLE_HOME de la base de donn\u00e9es"},
          {"EM_ORACLE_HOME",                    "R\u00e9pertoire d'origine ORACLE_HOME d'Enterprise Manager"},
          {"CONFIRMATION_INTRO",                "Vous avez indiqu\u00e9 les param\u00e8tres suivants"},
          {"CONFIRMATION_QUESTION",             "Souhaitez-vous continuer ?"},
          {"RECONFIGURATION_QUESTION",          "Voulez-vous reconfigurer la DBConsole pour la base de donn\u00e9es indiqu\u00e9e ?"},
          {"RECONFIGURATION_WARNING_CLUSTER",   "V\u00e9rifiez que la DBConsole a \u00e9t\u00e9 arr\u00eat\u00e9e pour tous les noeuds de cluster"},
          {"RECONFIGURATION_WARNING_SINGLE",    "V\u00e9rifiez que la DBConsole a \u00e9t\u00e9 arr\u00eat\u00e9e"},
          {"RECONFIGURATION_READY",             "Lorsque vous \u00eates pr\u00eat \u00e0 poursuivre, appuyez sur <Entr\u00e9e>"},
          {"EM_CONFIG_SUCCESS",                 "La configuration d'Enterprise Manager a r\u00e9ussi."},
          {"EM_CONFIG_FAILURE",                 "Impossible de terminer la configuration. Pour plus de d\u00e9tails, reportez-vous au fichier journal"},
          {"ERROR_READING_INPUT",               "Erreur lors de la lecture de l'entr\u00e9e"},
          {"ERROR_READING_PASSWORD",            "Erreur lors de la lecture du mot de passe"},
          {"ERROR_INSTANTIATING_EM_CONFIG",     "Erreur lors de l'instanciation des fichiers de configuration EM"},
          {"ERROR_INSTANTIATING_OC4J_CONFIG",   "Erreur lors de l'instanciation des fichiers de configuration OC4J"},
          {"ERROR_GETTING_FREE_PORTS",          "Erreur lors de l'extraction des ports libres"},
          {"ERROR_INSTANTIATE_EMOMS_PROP",      "Erreur lors du remplacement des valeurs dans emoms.prop"},
          {"ERROR_INSTANTIATE_EMD_PROP",        "Erreur lors du remplacement des valeurs dans emd.prop"},
          {"ERROR_UPDATE",                      "Erreur lors de la mise \u00e0 jour de {0}"},
          {"COPY_OC4J_FILES_START",             "Copie des fichiers de configuration OC4J de {0} vers {1}"},
          {"COPY_OC4J_FILES_FINISH",            "Copie des fichiers de configuration OC4J termin\u00e9e"},
          {"ERROR_COPY_OC4J_FILES",             "Erreur lors de la copie des fichiers de configuration OC4J de {0} vers {1}"},
          {"ERROR_CREATE_OC4J_SUBIDRS",         "Erreur lors de la cr\u00e9ation des sous-r\u00e9pertoires OC4J sous {0}"},
          {"ERROR_PARSE_XML",                   "Erreur lors de l''analyse du fichier XML {0}"},
          {"ERROR_RUNNING",                     "Erreur lors de l''ex\u00e9cution de {0}. Impossible de terminer {0} correctement"},
          {"STOP_OMS",                          "Arr\u00eat de la DBConsole..."},
          {"STOP_OMS_RAC",                      "Arr\u00eat de la DBConsole dans tous les noeuds de cluster. Cette op\u00e9ration prend un certain temps..."},
          {"ERROR_RETRIEVING_LISTENER",         "Erreur lors de l''extraction du processus d''\u00e9coute pour {0}"},
          {"ERROR_RETRIEVING_VIP",              "Erreur lors de l''extraction de l''adresse IP virtuelle pour {0}"},
          {"CENTRAL_AGENT_HOME",                "R\u00e9pertoire d'origine Oracle Home de l'agent central"},
          {"ERROR_REPOS_EXISTS",                "Ce r\u00e9f\u00e9rentiel existe d\u00e9j\u00e0."},
          {"ERROR_SHARED_POOL_SIZE",            "shared_pool_size doit \u00eatre sup\u00e9rieur ou \u00e9gal \u00e0 80 Mo."},
          {"ERROR_JOB_QUEUE",                   "job_queue_processes doit \u00eatre sup\u00e9rieur ou \u00e9gal \u00e0 1."},
          {"ERROR_DB_RECOVERY_FILE_DEST",       "db_recovery_file_dest n'existe pas."},
          {"ERROR_DB_RECOVERY_FILE_SIZE",       "db_recovery_file_dest_size doit \u00eatre sup\u00e9rieur \u00e0 0."},
          {"ERROR_RUN_EMCA",                    "Corrigez les erreurs et r\u00e9ex\u00e9cutez l'assistant Configuration d'EM en mode autonome."},
          {"ERROR_DELETE_DB",                   "Erreur lors de la suppression de la base de donn\u00e9es {0}"},
          {"ERROR_UPDATE_NODE",                 "Erreur lors de la mise \u00e0 jour de la configuration d''EM pour le noeud {0}"},
          {"ERROR_EM_NOT_CONFIGURED_RAC",	"EM n'est pas configur\u00e9 pour ce cluster. Aucune action propre \u00e0 EM ne peut \u00eatre ex\u00e9cut\u00e9e."},
          {"COPY_RIGHT",                        "Copyright @2003, Acme Software. Tous droits r\u00e9serv\u00e9s."}
        };

  /**
   * Called by ListResourceBundle rather than by application code, when it first needs the table
   * for a given bundle instance. It returns the shared static array itself rather than a copy, so
   * every instance of this class is backed by the same row objects.
   */
  protected Object[][] getContents()
  {
    // Returning the same array on every call works for lookups because ListResourceBundle reads
    // the rows only to build its own key map. Any change made to the array's rows would show up in
    // bundles loaded after the change.
    return resources;
  }  // getContents
  
  /**
   * Returns the bundle for the JVM default locale, or null if it could not be loaded. The first
   * successful result is kept in ms_rbBundle and reused, so a later Locale.setDefault call does
   * not change what this returns. Callers therefore need a null check before calling getString.
   * Example: with default locale fr_FR and no more specific fr_FR bundle present, the first call
   * resolves this French bundle, and every later call returns that same object without another
   * getBundle call.
   */
  public static ResourceBundle getResBundle()
  {
	  // Fast path once a bundle is cached. An earlier failed attempt left the field null, so this
	  // check falls through and the load is tried again.
	  if(ms_rbBundle != null)
	  {
		  // Handing back the cached object means all callers share one bundle instance. Because
		  // that instance is already loaded, they also share its already-built key map.
		  return ms_rbBundle;
	  }

	  // Any exception from the lookup is absorbed here rather than passed to the caller. The most
	  // common one is MissingResourceException, raised when no bundle of the family exists for the
	  // locale or its fallbacks.
	  try
	  {
		  // The base family name is passed, not this class's name, so getBundle chooses the
		  // concrete class from the locale. For a French default it picks this class, and for
		  // other locales it picks another suffixed bundle or the base bundle, with
		  // ResourceBundle's usual candidate and fallback order deciding between them.
		  ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault());
	  }
	  catch(Exception ex)
	  {
		  // Storing null keeps the field in its "not loaded" state. The caller then receives null,
		  // and a later call retries instead of returning a cached failure.
		  ms_rbBundle = null;
	  }
	
	  
	  // Reached after both a successful load and a failure. The value returned is either the
	  // freshly cached bundle or null.
	  return ms_rbBundle; 
  }
  
}  // EMCAResourceBundle_fr
