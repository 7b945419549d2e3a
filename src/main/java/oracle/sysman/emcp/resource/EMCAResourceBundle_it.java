/*
 * Supplies Italian message patterns for a configuration tool's console output and prompts, stored
 * as key/value rows in a static table that the standard ListResourceBundle machinery reads through
 * getContents. Callers look messages up by key string. Patterns containing {0} or {1} take
 * arguments through a MessageFormat-style formatter. The static getResBundle method loads the
 * bundle family named after the base class for the JVM default locale and caches the result in a
 * static field, so after a successful load no further lookup is made. When the default locale is
 * Italian, that lookup resolves to this class.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by naming convention, since the "_it" suffix marks it
 * as the Italian candidate for the base family name. It must therefore stay in the same package
 * and keep a public no-argument constructor (here the implicit one) so that reflection can
 * instantiate it.
 */
public class EMCAResourceBundle_it extends ListResourceBundle
{

  /**
   * Cache shared by every caller of getResBundle. A null value means either that nothing has been
   * loaded yet or that the last load failed, and in both cases the next call performs a fresh
   * lookup. The field holds whichever bundle getBundle chose, which is not necessarily an instance
   * of this class.
   */
  static ResourceBundle ms_rbBundle  =  null;


  /**
   * Each row is a two-element pair, with the key first and the pattern second. Keys are matched
   * case-sensitively, so "YES" and "yes" are separate entries. Patterns with a placeholder write a
   * literal apostrophe as '' because MessageFormat treats a lone quote as the start of quoted
   * text. For example, "Avvio dell''esecuzione: {0}" with the argument "emca.sh" yields "Avvio
   * dell'esecuzione: emca.sh". In ERROR_RUNNING, both {0} occurrences receive the same first
   * argument. The leading \t in the REPOS_REQ rows is part of the text and is returned as-is.
   */
  static final Object[][] resources =
  {
    { "CREATE_DIR", "Crea directory {0}" },
    { "DELETING_FILE", "Eliminazione del file {0}" },
    { "COPYING_FILE","Copia del file {0} in {1}"},
    { "COMPLETE_COPYING_FILE","Copia del file {0} in {1} completata"},
    { "FILE_NOT_EXIST","Il file {0} non esiste"},
    { "CANNOT_READ_FILE","Impossibile leggere il file {0}"},
    { "FILE_EXISTS_NOT_COPIED", "Il file {0} esiste già. La copia non è stata eseguita."},
    { "EXPAND_WILDCARD","Errore durante l''espansione delle specifiche dei caratteri jolly: {0} "},
    { "BACKUP_ERROR","Impossibile eseguire il backup del file {0}"},
    { "BACKUP_FILE","Il file originale {0} è stato copiato in {1}"},
    { "UPDATE_FILE", "Aggiornamento del file {0} in corso..."},
    { "ERROR_READ_FILE", "Errore durante la lettura del file {0}"},
    { "UPDATE_COMPLETE", "Aggiornamento del file {0} completato"},
    { "COMMAND_COMPLETE", "Esecuzione di {0} completata"},
    { "START_COMMAND", "Avvio dell''esecuzione: {0}"},
    { "AUTO_JOB_SETUP", "Impostazione notifica automatica in corso..." },
    { "CREATE_REPOS", "Creazione del repository in corso..." },
    { "ERROR_GET_VERSION",  "Errore durante il recupero della versione da XML. Verrà utilizzata la versione predefinita." },
    { "ERROR_GET_HOSTNAME",  "Errore durante il recupero del nome host" },
    { "START_OMS",  "Avvio della DBConsole in corso..." },
    { "START_OMS_RAC",  "Avvio della DBConsole in tutti i nodi del cluster. Questa operazione richiede del tempo..." },
    { "PRECOMPILE_JSP", "Modifica di global-web-application.xml in corso..."},
    { "PRECOMPILE_JSP_SUCC", "Modifica di global-web-application.xml completata"},
    { "ERROR_PRECOMPILE_JSP", "Errore durante la modifica di global-web-application.xml. La precompilazione di JSP (Java Server Page) potrebbe non funzionare correttamente." },
    { "ERROR_WRITE_FILE", "Errore durante la scrittura del file {0}" },
    { "DISPLAY_REPOS_URL",  ">>>>>>>>>>> L''URL di Enterprise Manager è {0} <<<<<<<<<<<" },
    { "ERROR_CREATE_REPOS", "Errore durante la creazione del repository. Impossibile completare la creazione del repository." },
    { "CREATE_REPOS_REQ", "Prima di eseguire nuovamente l'operazione, assicurarsi che vengano soddisfatti i requisiti riportati di seguito." },
    {  "REPOS_REQ_1", "\tInstallazione di Java nel database tramite initjvm.sql" },
    {  "REPOS_REQ_2", "\tLa dimensione blocco per SYSAUX è maggiore o uguale a 8K" },
    {  "REPOS_REQ_3", "\tIl repository non esiste già" },
    {  "REPOS_REQ_4", "\tLa dimensione della coda dei job è maggiore o uguale a 10" },
    { "CREATE_REPOS_SUCC", "Creazione del repository completata" },
    { "ERROR_UPDATE_EMOMS_PROP", "Errore durante l'aggiornamento di emoms.properties. Impossibile completare l'aggiornamento." },
    { "UPDATE_EMOMS_PROP_SUCC", "Aggiornamento del file emoms.properties completato."},
    { "ERROR_UPDATE_TARGETS_XML", "Errore durante l'aggiornamento di targets.xml. Impossibile completare l'aggiornamento."},
    { "UPDATE_TARGETS_XML_SUCC", "Aggiornamento del file targets.xml completato"},
    { "ERROR_SET_AUTO_JOB", "Errore durante l'impostazione della notifica automatica. Impossibile completare l'impostazione." },
    { "ERROR_SET_AUTO_BACKUP", "Errore durante l'impostazione del backup automatico. Il backup automatico non verrà eseguito." },
    { "SET_AUTO_JOB_SUCC", "Impostazione della notifica automatica completata"},
    { "SET_AUTO_BACKUP_SUCC", "Impostazione del backup automatico completata"},
    { "ERROR_START_OMS", "Errore durante l'avvio della DBConsole. Impossibile completare l'avvio." },
    { "START_OMS_SUCC", "Avvio della DBConsole completato."},
    { "ERROR_DEPLOY_CLASSES" , "Errore durante la distribuzione delle classi EM. Impossibile completare la distribuzione."},
    { "DEPLOY_CLASSES_SUCC", "Distribuzione delle classi EM completata"},
    { "START_DEPLOY", "Distribuzione delle classi EM in corso..."},
    { "ERROR_GETTING_HOSTNAME", "Errore durante il recupero del nome host dal nome nodo RAC {0}. È possibile che questo nodo non sia configurato correttamente."},
    { "NO_NODE_LIST_FOUND", "Nessun nodo RAC trovato durante la configurazione per il database RAC"},
    { "NO_SID_FOUND", "Nessun nome SID Oracle fornito"},
    { "NO_SYSMAN_PWD_SET", "Nessuna password sys impostata" },
    { "EM_HOME_NOT_SET", "Parametro EM_HOME non impostato. La configurazione non verrà completata."},
    { "PROPAGATE_FILES", "Propagazione dei file al nodo remoto {0} in corso..."},
    { "ERROR_GETTING_LOCALNODE", "Errore durante il recupero del nodo locale nel cluster"},
    { "ERROR_PROP_CONFIG", "Errore durante la propagazione delle modifiche del file di configurazione a tutti i nodi del cluster. Impossibile completare la propagazione." },
    { "NO_PARAM_VALUE", "Nessun valore impostato per il parametro {0}" },
    { "CENTRAL_RAC_NOT_SUPPORTED", "Configurazione di Central console per il database RAC non supportata. Non è stata eseguita alcuna operazione di configurazione."},
    { "ERROR_INIT_SQLENGINE", "Errore durante l'inizializzazione di SQL engine. Impossibile continuare l'operazione SQL."},
    { "ERROR_CENTRAL_SETUP", "Errore durante l'impostazione della gestione centrale. Questo oggetto non verrà gestito centralmente."},
    { "CENTRAL_SETUP_SUCC", "Configurazione di Central console completata" },
    { "ORACLE_HOME_NOT_SET", "Valore del parametro ORACLE_HOME non impostato" },
    { "CENTRAL_AGT_HOME_NOT_SET", "Valore del parametro CENTRAL_AGT_HOME non impostato" },
    { "PARAM_NOT_FOUND", "Valore per il parametro {0} non impostato" },
    { "ERROR_UPDATE_EMD_PROP", "Errore durante l''aggiornamento di emd.properties. Il file originale è stato salvato in {0}" },
    { "ERROR_UPDATE_REPOS_VARS", "Errore durante l''aggiornamento di repository.variables. Il file originale è stato salvato in {0}." },
    { "ERROR_START_DBMS_JOB", "Errore durante l'avvio dei job DBMS. I job DBMS potrebbero già essere in esecuzione."},
    { "NO_UNIQUE_DB_NAME", "Impossibile impostare correttamente un nome del database univoco"},
    { "ERROR_UPDATE_CONFIG_FILES", "Errore durante l'aggiornamento dei file di configurazione necessari." },
    { "ERROR_GETTING_ASM_SID", "Errore durante il recupero del SID ASM per il nodo {0}"},
    { "ERROR_GETTING_ASM_OH", "Errore durante il recupero di ORACLE_HOME ASM per il nodo {0}"},
    { "ERROR_GETTING_ASM_PORT", "Errore durante il recupero della porta ASM per il nodo {0}"},
    { "ASM_RAC_NOT_SUPPORTED", "La versione corrente di Database Control non supporta oggetti ASM per RAC"},
    { "EM_ALREADY_CONFIGURED", "DBConsole già configurata per il database {0}"},
    { "ERROR_READING_TARGETS", "Errore durante la lettura degli oggetti"},
    { "INCORRECT_USAGE", "Uso non corretto:"},
    { "INVALID_OH", "ORACLE_HOME non valido" },
    { "EMCA_STARTED", "EMCA AVVIATO alle" },
    { "EMCA_FINISHED", "EMCA TERMINATO alle" },
    { "ERROR_LOADING_PARAM_FILE", "Errore durante il caricamento del file dei parametri" },
    { "EMCA_INFO_1", "Questo script configurerà un database a istanza singola"},
    { "EMCA_INFO_2", "Per configurare un database cluster, utilizzare l'opzione '-c'"},
    { "INTERVIEW_INTRO_CLUSTER", "Immettere le seguenti informazioni sul database cluster da configurare"},
    { "INTERVIEW_INTRO_SINGLE", "Immettere le seguenti informazioni sul database da configurare"},
    { "DATABASE_INSTANCE_HOSTNAME", "Nome host dell'istanza di database"},
    { "DATABASE_HOSTNAME", "Nome host del database"},
    { "LISTENER_PORT", "Numero di porta del listener"},
    { "LISTENER_NAME", "Nome listener"},
    { "DATABASE_SID", "SID del database"},
    { "CLUSTER_NAME", "Nome del cluster" },
    { "DATABASE_NAME", "Nome del database"},
    { "SERVICE_NAME", "Nome di servizio"},
    { "EMAIL_ADD", "Indirizzo di posta elettronica per la notifica"},
    { "EMAIL_GATEWAY", "Gateway di posta elettronica per la notifica"},
    { "AUTOMATIC_BACKUP_HOUR", "Ora backup automatico (in numeri)"},
    { "AUTOMATIC_BACKUP_MINUTE", "Minuto backup automatico (in numeri)"},
    { "ARCHIVE_LOG", "Log di archivio"},
    { "YES", "SÌ"},
    { "NO", "NO"},
    { "yes", "sì"},
    { "no", "no"},
    { "BACKUP_HOST_USER", "Nome utente host per il backup automatico"},
    { "BACKUP_USER_PASSWORD", "Password utente host per il backup automatico"},
    { "ASM_ORACLE_HOME", "ASM ORACLE_HOME"},
    { "ASM_SID", "ASM SID"},
    { "ASM_PORT", "Porta ASM"},
    { "ASM_USER_ROLE", "Ruolo utente ASM"},
    { "ASM_USER_NAME", "Nome utente ASM"},
    { "ASM_USER_PASSWORD", "Password utente ASM"},
    { "DBSNMP_PASSWORD", "Password per dbsnmp"},
    { "SYSMAN_PASSWORD", "Password per sysman"},
    { "SYS_PASSWORD", "Password per sys"},
    { "DATABASE_ORACLE_HOME", "ORACLE_HOME del database"},
    { "EM_ORACLE_HOME", "ORACLE_HOME di Enterprise Manager"},
    { "CONFIRMATION_INTRO", "Sono state specificate le seguenti impostazioni" },
    { "CONFIRMATION_QUESTION", "Continuare?" },
    { "RECONFIGURATION_QUESTION", "Si desidera riconfigurare la DBConsole per il database specificato?"},
    { "RECONFIGURATION_WARNING_CLUSTER", "Assicurarsi che la DBConsole sia stata chiusa per tutti i nodi del cluster"},
    { "RECONFIGURATION_WARNING_SINGLE", "Assicurarsi che la DBConsole sia stata chiusa" },
    { "RECONFIGURATION_READY", "Quando si è pronti per continuare, premere <Invio>"},
    { "EM_CONFIG_SUCCESS", "Configurazione di Enterprise Manager completata" },
    { "EM_CONFIG_FAILURE", "Impossibile completare la configurazione. Fare riferimento al file di log per i dettagli." },
    { "ERROR_READING_INPUT", "Errore durante la lettura dell'input" },
    { "ERROR_READING_PASSWORD", "Errore durante la lettura della password" },
    { "ERROR_INSTANTIATING_EM_CONFIG", "Errore durante la creazione dell'istanza dei file di configurazione EM" },
    { "ERROR_INSTANTIATING_OC4J_CONFIG", "Errore durante la creazione dell'istanza dei file di configurazione OC4J" },
    { "ERROR_GETTING_FREE_PORTS", "Errore durante il recupero delle porte libere" },
    { "ERROR_INSTANTIATE_EMOMS_PROP", "Errore durante la sostituzione dei valori in emoms.prop" },
    { "ERROR_INSTANTIATE_EMD_PROP", "Errore durante la sostituzione dei valori in emd.prop" },
    { "ERROR_UPDATE", "Errore durante l''aggiornamento di {0}" },
    { "COPY_OC4J_FILES_START", "Copia dei file di configurazione OC4J da {0} in {1}" },
    { "COPY_OC4J_FILES_FINISH", "Copia dei file di configurazione OC4J completata" },
    { "ERROR_COPY_OC4J_FILES", "Errore durante la copia dei file di configurazione OC4J da {0} in {1}" },
    { "ERROR_CREATE_OC4J_SUBIDRS", "Errore durante la creazione delle sottodirectory OC4J in {0}" },
    { "ERROR_PARSE_XML", "Errore durante l''analisi del file XML {0}" },
    { "ERROR_RUNNING", "Errore durante l''esecuzione di {0}. Impossibile completare {0}." },
    { "STOP_OMS", "Arresto della DBConsole in corso..." },
    { "STOP_OMS_RAC", "Arresto della DBConsole in tutti i nodi del cluster. Questa operazione richiede del tempo..." },
    { "ERROR_RETRIEVING_LISTENER", "Errore durante il recupero del listener per {0}" },
    { "ERROR_RETRIEVING_VIP", "Errore durante il recupero del VIP per {0}" },
    { "CENTRAL_AGENT_HOME", "Home agente centrale" },
    { "ERROR_REPOS_EXISTS", "Il repository esiste già." },
    { "ERROR_SHARED_POOL_SIZE", "'shared_pool_size' deve essere maggiore o uguale a 80 MB." },
    { "ERROR_JOB_QUEUE", "'job_queue_processes' deve essere maggiore o uguale a 1." },
    { "ERROR_DB_RECOVERY_FILE_DEST", "'db_recovery_file_dest' non esiste." },
    { "ERROR_DB_RECOVERY_FILE_SIZE", "'db_recovery_file_dest_size' deve essere maggiore di 0." },
    { "ERROR_RUN_EMCA","Correggere l'errore o gli errori ed eseguire di nuovo l'assistente alla configurazione di EM in modalità standalone." },
    { "ERROR_DELETE_DB", "Errore durante l''eliminazione del database {0}" },
    { "ERROR_UPDATE_NODE", "Errore durante l''aggiornamento della configurazione EM per il nodo {0}" },
    { "ERROR_EM_NOT_CONFIGURED_RAC", "EM non è configurato per questo cluster. Impossibile eseguire azioni specifiche di EM." },
    { "COPY_RIGHT", "Copyright @2003, Example Software Ltd. Tutti i diritti riservati." },
  }; // end of resources

  /**
   * ListResourceBundle calls this when it first needs a key and copies the rows into its own
   * lookup map. A row with a null key or a null value makes that load throw NullPointerException,
   * and if a key is repeated, the later row wins. Renaming a key here breaks any lookup that still
   * uses the old name; such a lookup throws MissingResourceException unless a parent bundle
   * supplies the key.
   */
  protected Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so writing into the returned rows
    // would change the table for every instance of this class.
    return resources ;
  }

  /**
   * Returns the cached bundle, or loads it on first use. The locale is read only at load time, so
   * changing Locale.getDefault() after a successful call does not switch languages for later
   * callers. Returns null when loading fails, so callers must check the result before calling
   * getString on it.
   */
  public static ResourceBundle getResBundle()
  {

    // Fast path: once a bundle is cached, no further getBundle search or class loading takes
    // place.
    if (ms_rbBundle != null)
      return ms_rbBundle;  //already retrieved!

    try
    {
      // Passes the base family name rather than this class's name, so getBundle searches
      // candidates from most to least specific. With default locale it_IT, it tries
      // EMCAResourceBundle_it_IT, then EMCAResourceBundle_it (this class), then the base name.
      // Keys absent from the chosen bundle are then looked up along its parent chain.
      ms_rbBundle = ResourceBundle.getBundle( "oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault() );
    }
    catch(Exception ex1)
    {
      // getBundle reports a missing family with MissingResourceException. Catching every Exception
      // here turns that failure, and any other lookup failure, into a null result. Leaving the
      // field null means a later call retries the load instead of reusing the failure.
      ms_rbBundle = null;
    }

    // Reached only after a load attempt, so it carries either the newly cached bundle or null when
    // the attempt failed.
    return ms_rbBundle;
  }
}

/* For emacs:
Please do not remove these lines.
Local Variables:
Mode: java
tab-width: 2
End:
*/
