/*
 * Holds the German texts for the configuration assistant's progress messages, errors and
 * interactive prompts, keyed by fixed identifiers that callers look up through Java's
 * ResourceBundle mechanism. ListResourceBundle calls getContents to get the key/value table and
 * answers getString lookups from it. The static getResBundle gives callers one shared bundle for
 * the JVM's default locale, loading it on first use and caching it in ms_rbBundle. It loads by
 * base name, so the bundle it returns is chosen by locale resolution and is not necessarily this
 * German class.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Found by ResourceBundle.getBundle through the "_de" suffix on the base name, so a German default
 * locale (for example de_DE, after no de_DE bundle is found) resolves to this class; if a base
 * EMCAResourceBundle bundle exists, it becomes the parent, and keys missing here fall back to it.
 */
public class EMCAResourceBundle_de extends ListResourceBundle
{
  /**
   * Cache shared by every caller of getResBundle; null means the bundle has not been loaded yet or
   * the last attempt threw, and in either case the next call tries to load it again.
   */
  static ResourceBundle ms_rbBundle = null;

	/**
	 * Each row is a {key, text} pair; keys are case-sensitive, so "YES" and "yes" are separate
	 * entries. ListResourceBundle rejects a null key or value with NullPointerException when it
	 * builds its lookup. A repeated key would leave only one value, the one stored last. Texts
	 * with {0} or {1} are MessageFormat patterns; for example, formatting COPYING_FILE with
	 * "a.txt" and "/tmp" gives "Datei a.txt wird in /tmp kopiert". ERROR_RUNNING uses {0} twice,
	 * so one argument fills both places.
	 */
	static final Object[][] resources = { 

    {"CREATE_DIR", "Verzeichnis {0} erstellen"},
    {"DELETING_FILE", "Datei {0} wird gelöscht"},
    {"COPYING_FILE", "Datei {0} wird in {1} kopiert"},
    {"COMPLETE_COPYING_FILE", "Kopieren von Datei {0} in {1} abgeschlossen"},
    {"FILE_NOT_EXIST", "Datei {0} ist nicht vorhanden"},
    {"CANNOT_READ_FILE", "Datei {0} kann nicht gelesen werden"},
    {"FILE_EXISTS_NOT_COPIED", "Datei {0} ist schon vorhanden. Datei wurde nicht kopiert."},
    {"EXPAND_WILDCARD", "Fehler beim Einblenden von Spezifikation mit Platzhalterzeichen: {0} "},
    {"BACKUP_ERROR", "Datei {0} kann nicht gesichert werden"},
    {"BACKUP_FILE", "Die Originaldatei {0} wird in {1} kopiert"},
    {"UPDATE_FILE", "Datei {0} wird aktualisiert ..."},
    {"ERROR_READ_FILE", "Fehler beim Lesen von Datei {0}"},
    {"UPDATE_COMPLETE", "Datei {0} erfolgreich aktualisiert"},
    {"COMMAND_COMPLETE" , "Ausführung von {0} erfolgreich abgeschlossen"},
    {"START_COMMAND", "Ausführung wird gestartet: {0}"},
    {"AUTO_JOB_SETUP", "Automatische Benachrichtigung wird eingerichtet..."},
    {"CREATE_REPOS", "Repository wird erstellt  ..."},
    {"ERROR_GET_VERSION", "Fehler beim Einlesen von Version aus XML. Die Standardversion wird benutzt"},
    {"ERROR_GET_HOSTNAME", "Fehler beim Einlesen von Host-Name"},
    {"START_OMS", "DBConsole wird gestartet ..."},
    {"START_OMS_RAC", "DBConsole wird in allen Cluster-Knoten gestartet. Dies dauert etwas länger ..."},
    {"PRECOMPILE_JSP", "global-web-application.xml wird bearbeitet ..."},
    {"PRECOMPILE_JSP_SUCC", "Bearbeiten von global-web-application.xml erfolgreich abgeschlossen"},
    {"ERROR_PRECOMPILE_JSP", "Fehler beim Bearbeiten von global-web-application.xml. Die Prekompilierung von JSP wird möglicherweise nicht richtig vorgenommen"},
    {"ERROR_WRITE_FILE", "Fehler beim Schreiben in Datei {0}"},
    {"DISPLAY_REPOS_URL", ">>>>>>>>>>> Der Enterprise Manager URL ist {0} <<<<<<<<<<<"}, 
    {"ERROR_CREATE_REPOS", "Fehler beim Erstellen des Repositorys. Das Repository konnte nicht erfolgreich erstellt werden."},
    {"CREATE_REPOS_REQ", "Stellen Sie sicher, dass die folgenden Anforderungen erfüllt sind, bevor Sie den Vorgang erneut ausführen"},
    {"REPOS_REQ_1", "	Java in der Datenbank mit initjvm.sql installieren"},
    {"REPOS_REQ_2", "	Blockgröße für SYSAUX ist größer als oder gleich 8 K"},
    {"REPOS_REQ_3", "	Repository ist noch nicht vorhanden"},
    {"REPOS_REQ_4", "	Job-Queue ist größer als oder gleich 10"},
    {"CREATE_REPOS_SUCC", "Repository wurde erfolgreich erstellt"},
    {"ERROR_UPDATE_EMOMS_PROP", "Fehler beim Aktualisieren von emoms.properties. Aktualisierenvorgang konnte nicht erfolgreich abgeschlossen werden"},
    {"UPDATE_EMOMS_PROP_SUCC", "Datei emoms.properties wurde erfolgreich aktualisiert"},
    {"ERROR_UPDATE_TARGETS_XML", "Fehler beim Aktualisieren von targets.xml. Aktualisierenvorgang konnte nicht erfolgreich abgeschlossen werden"},
    {"UPDATE_TARGETS_XML_SUCC", "Datei targets.xml file wurde erfolgreich aktualisiert"},
    {"ERROR_SET_AUTO_JOB", "Fehler beim Einrichten der automatischen Benachrichtigung. Setup konnte nicht erfolgreich abgeschlossen werden."},
    {"ERROR_SET_AUTO_BACKUP", "Fehler beim Einrichten des automatischen Backups. Automatisches Backup wird nicht ausgeführt."},
    {"SET_AUTO_JOB_SUCC", "Automatische Benachrichtigung erfolgreich eingerichtet"},
    {"SET_AUTO_BACKUP_SUCC", "Automatisches Backup erfolgreich eingerichtet"},
    {"ERROR_START_OMS", "Fehler beim Starten von DBConsole. DBConsole konnte nicht erfolgreich gestartet werden"},
    {"START_OMS_SUCC", "DBConsole erfolgreich gestartet"},
    {"ERROR_DEPLOY_CLASSES", "Fehler bei Bereitstellung von EM-Klassen. EM Deployment konnte nicht erfolgreich abgeschlossen werden."}, 
    {"DEPLOY_CLASSES_SUCC", "EM Deployment erfolgreich abgeschlossen"}, 
    {"START_DEPLOY", "EM-Klassen werden bereitgestellt..."},
    {"ERROR_GETTING_HOSTNAME", "Fehler beim Einlesen von Host-Name aus dem RAC-Knotennamen {0}. Dieser Knoten ist möglicherweise nicht richtig konfiguriert."},
    {"NO_NODE_LIST_FOUND", "Keine RAC-Knoten bei der Konfiguration für RAC-Datenbank gefunden"},
    {"NO_SID_FOUND", "Kein SID-Name angegeben"},
    {"NO_SYSMAN_PWD_SET", "Kein Sys-Kennwort festgelegt"},
    {"EM_HOME_NOT_SET", "Parameter EM_HOME ist nicht festgelegt. Konfiguration wird nicht erfolgreich abgeschlossen"},
    {"PROPAGATE_FILES", "Dateien werden an Remote-Knoten {0} propagiert..."},
    {"ERROR_GETTING_LOCALNODE", "Fehler beim Abrufen von lokalem Knoten in dem Cluster"},
    {"ERROR_PROP_CONFIG", "Fehler beim Propagieren von Änderungen an der Konfigurationsdatei an alle Cluster-Knoten. Propagierung konnte nicht erfolgreich abgeschlossen werden"}, 
    {"NO_PARAM_VALUE", "Für den Parameter {0} wurde kein Wert festgelegt"}, 
    {"CENTRAL_RAC_NOT_SUPPORTED", "Konfiguration von zentraler Konsole für RAC-Datenbank wird nicht unterstützt. Konfiguration wird nicht vorgenommen"},
    {"ERROR_INIT_SQLENGINE", "Fehler beim Initialisieren von SQL Engine. SQL-Vorgang kann nicht fortgesetzt werden"}, 
    {"ERROR_CENTRAL_SETUP", "Fehler beim Setup für zentrale Verwaltung. Dieses Ziel wird nicht zentral verwaltet"},
    {"CENTRAL_SETUP_SUCC", "Konfiguration von zentraler Konsole erfolgreich abgeschlossen"},
    {"ORACLE_HOME_NOT_SET", "Parameterwert ORACLE_HOME ist nicht festgelegt"},
    {"CENTRAL_AGT_HOME_NOT_SET", "Parameterwert CENTRAL_AGT_HOME ist nicht festgelegt"},
    {"PARAM_NOT_FOUND", "Wert für den Parameter {0} ist nicht festgelegt"}, 
    {"ERROR_UPDATE_EMD_PROP", "Fehler beim Aktualisieren von emd.properties. Die Originaldatei wurde in {0} gespeichert"},
    {"ERROR_UPDATE_REPOS_VARS", "Fehler beim Aktualisieren von repository.variables. Die Originaldatei wurde in {0} gespeichert"},
    {"ERROR_START_DBMS_JOB", "Fehler beim Starten von DBMS-Jobs. DBMS-Jobs werden möglicherweise schon ausgeführt"},
    {"NO_UNIQUE_DB_NAME", "Eindeutiger Datenbankname konnte nicht richtig festgelegt werden"},
    {"ERROR_UPDATE_CONFIG_FILES", "Fehler beim Aktualisieren der erforderlichen Konfigurationsdateien."}, 
    {"ERROR_GETTING_ASM_SID", "Fehler beim Abrufen von ASM-SID für Knoten {0}"},
    {"ERROR_GETTING_ASM_OH", "Fehler beim Abrufen von ASM ORACLE_HOME für Knoten {0}"},
    {"ERROR_GETTING_ASM_PORT", "Fehler beim Abrufen von ASM-Port für Knoten {0}"},
    {"ASM_RAC_NOT_SUPPORTED", "Aktuelle Version von Database Control unterstützt ASM-Ziele für RAC nicht"},
    {"EM_ALREADY_CONFIGURED", "DBConsole ist schon für die Datenbank {0} konfiguriert"},
    {"ERROR_READING_TARGETS", "Fehler beim Lesen von Zielen"},
    {"INCORRECT_USAGE", "Falsche Verwendung:"},
    {"INVALID_OH", "ORACLE_HOME ungültig"},
    {"EMCA_STARTED", "STARTED EMCA um"},
    {"EMCA_FINISHED", "FINISHED EMCA um"},
    {"ERROR_LOADING_PARAM_FILE", "Fehler beim Laden von Parameterdatei"},
    {"EMCA_INFO_1", "Das Skript konfiguriert eine Single Instance-Datenbank"},
    {"EMCA_INFO_2", "Um eine Cluster-Datenbank zu konfigurieren, verwenden Sie die Option \"-c\""},
    {"INTERVIEW_INTRO_CLUSTER", "Geben Sie die folgenden Informationen für die zu konfigurierende Cluster-Datenbank ein"},
    {"INTERVIEW_INTRO_SINGLE", "Geben Sie die folgenden Informationen für die zu konfigurierende Datenbank ein"},
    {"DATABASE_INSTANCE_HOSTNAME", "Host-Name von Datenbank-Instance"},
    {"DATABASE_HOSTNAME", "Host-Name von Datenbank"},
    {"LISTENER_PORT", "Listener-Port-Nummer"},
    {"LISTENER_NAME", "Listener-Name"},
    {"DATABASE_SID", "Datenbank-SID"},
    {"CLUSTER_NAME", "Cluster-Name"},
    {"DATABASE_NAME", "Datenbankname"},
    {"SERVICE_NAME", "Service-Name"},
    {"EMAIL_ADD", "E-Mail-Adresse für Benachrichtigung"},
    {"EMAIL_GATEWAY", "E-Mail-Gateway für Benachrichtigung"},
    {"AUTOMATIC_BACKUP_HOUR", "Stunde für automatisches Backup (als Zahl)"},
    {"AUTOMATIC_BACKUP_MINUTE", "Minute für automatisches Backup (als Zahl)"},
    {"ARCHIVE_LOG", "Archive Log"},
    {"YES", "YES"},
    {"NO", "NO"},
    {"yes", "ja"},
    {"no", "nein"},
    {"BACKUP_HOST_USER", "Host-Benutzername für automatisches Backup" },
    {"BACKUP_USER_PASSWORD", "Host-Benutzerkennwort für automatisches Backup"},
    {"ASM_ORACLE_HOME", "ASM ORACLE_HOME"},
    {"ASM_SID", "ASM SID"},
    {"ASM_PORT", "ASM-Port"},
    {"ASM_USER_ROLE", "ASM-Benutzerrolle"},
    {"ASM_USER_NAME", "ASM-Benutzername"},
    {"ASM_USER_PASSWORD", "ASM-Benutzerkennwort"},
    {"DBSNMP_PASSWORD", "Kennwort für dbsnmp"},
    {"SYSMAN_PASSWORD", "Kennwort für sysman"},
    {"SYS_PASSWORD", "Kennwort für sys"},
    {"DATABASE_ORACLE_HOME", "ORACLE_HOME von Datenbank"},
    {"EM_ORACLE_HOME", "ORACLE_HOME von Enterprise Manager "},
    {"CONFIRMATION_INTRO", "Sie haben die folgenden Einstellungen angegeben"},
    {"CONFIRMATION_QUESTION", "Möchten Sie fortfahren?"},
    {"RECONFIGURATION_QUESTION", "Möchten Sie DBConsole für die angegebene Datenbank neu konfigurieren?"},
    {"RECONFIGURATION_WARNING_CLUSTER", "Stellen Sie sicher, dass DBConsole für alle Cluster-Knoten heruntergefahren wurde"},
    {"RECONFIGURATION_WARNING_SINGLE", "Stellen Sie sicher, dass DBConsole heruntergefahren wurde"},
    {"RECONFIGURATION_READY", "Wenn Sie bereit sind, drücken Sie die <Eingabetaste>"},
    {"EM_CONFIG_SUCCESS", "Enterprise Manager-Konfiguration ist erfolgreich abgeschlossen"},
    {"EM_CONFIG_FAILURE", "Die Konfiguration konnte nicht abgeschlossen werden. Weitere Einzelheiten finden Sie in der Log-Datei"},
    {"ERROR_READING_INPUT", "Fehler beim Lesen der Eingabe"},
    {"ERROR_READING_PASSWORD", "Fehler beim Einlesen von Kennwort"},
    {"ERROR_INSTANTIATING_EM_CONFIG", "Fehler beim Instanziieren von EM-Konfigurationsdateien"},
    {"ERROR_INSTANTIATING_OC4J_CONFIG", "Fehler beim Instanziieren von OC4J-Konfigurationsdateien"},
    {"ERROR_GETTING_FREE_PORTS", "Fehler beim Abrufen von freien Ports"},
    {"ERROR_INSTANTIATE_EMOMS_PROP", "Fehler beim Ersetzen von Werten in emoms.prop"},
    {"ERROR_INSTANTIATE_EMD_PROP", "Fehler beim Ersetzen von Werten in emd.prop"},
    {"ERROR_UPDATE", "Fehler beim Aktualisieren von {0}"},
    {"COPY_OC4J_FILES_START", "OC4J-Konfigurationsdateien werden von {0} in {1} kopiert"},
    {"COPY_OC4J_FILES_FINISH", "Kopieren von OC4J-Konfigurationsdateien beendet"},
    {"ERROR_COPY_OC4J_FILES", "Fehler beim Kopieren von OC4J-Konfigurationsdateien von {0} in {1}"},
    {"ERROR_CREATE_OC4J_SUBIDRS", "Fehler beim Erstellen von OC4J-Unterverzeichnissen unter {0}"},
    {"ERROR_PARSE_XML", "Fehler beim Parsen von XML-Datei {0}"},
    {"ERROR_RUNNING", "Fehler bei der Ausführung von {0}. {0} konnte nicht erfolgreich abgeschlossen werden"},
    {"STOP_OMS", "DBConsole wird gestoppt ..."},
    {"STOP_OMS_RAC", "DBConsole wird in allen Cluster-Knoten gestoppt. Dies dauert etwas länger ..."},
    {"ERROR_RETRIEVING_LISTENER", "Fehler beim Abrufen von Listener für {0}"},
    {"ERROR_RETRIEVING_VIP", "Fehler beim Abrufen von VIP für {0}"},
    {"CENTRAL_AGENT_HOME", "Zentrales Agent-Standardverzeichnis"},
    {"ERROR_REPOS_EXISTS", "Repository ist schon vorhanden."},
    {"ERROR_SHARED_POOL_SIZE", "\"shared_pool_size\" muss größer als oder gleich 80 MB sein."},
    {"ERROR_JOB_QUEUE", "\"job_queue_processes\" muss größer als oder gleich 1 sein."},
    {"ERROR_DB_RECOVERY_FILE_DEST", "\"db_recovery_file_dest\" ist nicht vorhanden."},
    {"ERROR_DB_RECOVERY_FILE_SIZE", "\"db_recovery_file_dest_size\" muss größer als 0 sein."},
    {"ERROR_RUN_EMCA", "Beheben Sie den bzw. die Fehler, und führen Sie den EM-Konfigurationsassistenten erneut im Standalone-Modus aus."},
    {"ERROR_DELETE_DB", "Fehler beim Löschen von Datenbank {0}"},
    {"ERROR_UPDATE_NODE", "Fehler beim Aktualisieren von EM-Konfiguration für Knoten {0}"},
    {"ERROR_EM_NOT_CONFIGURED_RAC", "EM ist für dieses Cluster nicht konfiguriert. Keine EM-spezifischen Aktionen können ausgeführt werden."},
    {"COPY_RIGHT", "Copyright @2003, Oracle Corporation. All rights reserved. Alle Rechte vorbehalten"} 

	};

	/**
	 * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
	 * hash table. Reordering rows therefore does not change lookups, but a repeated key changes
	 * which value wins.
	 */
	protected Object[][] getContents()
	{
   		// Returns the shared static array itself, not a copy, so every instance of this class sees
   		// the same table.
   		return resources;
	}

  /**
   * Lazily loads the assistant's bundle for the default locale and returns the cached instance on
   * later calls. It returns null instead of throwing when loading fails, so callers must handle a
   * null result. The locale is read only on the load that succeeds, so a later change to
   * Locale.getDefault() has no effect once a bundle is cached.
   */
  public static ResourceBundle getResBundle()
  {
    // Fast path. After a successful load, every call returns the same object without asking
    // ResourceBundle to resolve the locale again.
    if (ms_rbBundle != null)
      return ms_rbBundle;
    // getBundle throws MissingResourceException, an unchecked exception, when no bundle matches
    // the base name. Catching Exception turns that, and any other failure raised while loading,
    // into a null result.
    try
    {
      // Resolution walks the candidate names from most to least specific. With a default locale of
      // de_DE, it tries EMCAResourceBundle_de_DE and then EMCAResourceBundle_de, which is this
      // class. With en_US, it tries EMCAResourceBundle_en_US and then reaches
      // EMCAResourceBundle_en. The base EMCAResourceBundle is the last fallback.
      ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault());
    }
    catch(Exception ex1)
    {
      // Leaves the cache empty after a failure, so the guard above does not short-circuit and the
      // next call tries to load the bundle again.
      ms_rbBundle = null;
    }
    // Non-null only when the load above succeeded. The same reference stays in ms_rbBundle for the
    // life of the class.
    return ms_rbBundle;
  }  
}
