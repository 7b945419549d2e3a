/*
 * Supplies Spanish text for messages, prompts and labels as a ListResourceBundle table keyed by
 * message name, and offers a static accessor that loads and caches a bundle for the default
 * locale. The Java ResourceBundle machinery calls getContents to build its key lookup.
 * getResBundle asks ResourceBundle.getBundle for the family base name, so the bundle it returns
 * matches the JVM default locale, and is this Spanish table only when that locale resolves to
 * Spanish. The cached bundle lives in one static field shared by every caller, and a failed load
 * leaves it null so the next call tries again.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 *      The resource bundle that contains the ES (Spanish) localized strings
 *      of EMCA.
 */
public class EMCAResourceBundle_es extends ListResourceBundle
{
  /**
   * Cache for getResBundle, shared by every caller of that method. It starts null, is set on the
   * first successful lookup and is reset to null when the lookup throws, so null means not loaded
   * yet and makes the next call try again. Because it is neither final nor private, any code in
   * this package can also replace it.
   */
  static ResourceBundle ms_rbBundle = null;

  /**
   * Key/value pairs handed to ListResourceBundle; each inner array holds a key string and its
   * localized text. Keys are case-sensitive, so YES and yes are separate entries. Texts containing
   * {0} or {1} are patterns: the bundle returns them verbatim and the caller fills in the
   * arguments, for example with java.text.MessageFormat, where ERROR_RUNNING uses {0} twice and so
   * shows the same argument in both places. The backslash-u escapes are turned into characters by
   * the compiler, which keeps the source plain ASCII. A null key or value here would make
   * ListResourceBundle throw NullPointerException when it builds its lookup.
   */
  final static Object[][] resources = 
    {
      {"CREATE_DIR",        "Crear Directorio {0}"},
      {"DELETING_FILE",     "Suprimiendo el archivo {0}"},
      {"COPYING_FILE",          "Copiando el archivo {0} en {1}"},
      {"COMPLETE_COPYING_FILE", "Copiado del archivo {0} en {1} terminado"},
      {"FILE_NOT_EXIST",        "El archivo {0} no existe"},
      {"CANNOT_READ_FILE",      "No se puede leer el archivo {0}"},
      {"FILE_EXISTS_NOT_COPIED", "Ya existe el archivo {0}. No se ha copiado el archivo."},
      {"EXPAND_WILDCARD",       "Error al ampliar la especificaci\u00f3n de comod\u00edn: {0} "},
      {"BACKUP_ERROR",          "No se ha podido realizar la copia de seguridad del archivo {0}"},
      {"BACKUP_FILE",           "El archivo original {0} se ha copiado en {1}"},
      {"UPDATE_FILE",           "Actualizando el archivo {0} ..."},
      {"ERROR_READ_FILE",       "Error al leer el archivo {0}"},
      {"UPDATE_COMPLETE",       "El archivo {0} se ha actualizado correctamente"},

      {"COMMAND_COMPLETE",  "La ejecuci\u00f3n de {0} se ha realizado correctamente"},
      {"START_COMMAND", "Iniciando ejecuci\u00f3n: {0}"},
      {"AUTO_JOB_SETUP", "Configurando notificaci\u00f3n autom\u00e1tica..."},
      {"CREATE_REPOS", "Creando repositorio..."},
      {"ERROR_GET_VERSION", "Error al obtener la versi\u00f3n de XML. Se utilizar\u00e1 la versi\u00f3n por defecto"},
      {"ERROR_GET_HOSTNAME", "Error al obtener el nombre del host"},
      {"START_OMS", "Iniciando la consola de base de datos..."},
      {"START_OMS_RAC", "Iniciando la consola de base de datos en todos los nodos del agrupamiento. Tardar\u00e1 unos minutos..."},
      {"PRECOMPILE_JSP", "Editando global-web-application.xml ..."},
      {"PRECOMPILE_JSP_SUCC", "La edici\u00f3n de global-web-application.xml se ha realizado correctamente"},
      {"ERROR_PRECOMPILE_JSP", "Error al editar global-web-application.xml. Puede que la compilaci\u00f3n anterior de JSP no funcione correctamente"},
      {"ERROR_WRITE_FILE", "Error al escribir el archivo {0}"},
      {"DISPLAY_REPOS_URL", ">>>>>>>>>>> La direcci\u00f3n URL de Enterprise Manager es {0} <<<<<<<<<<<"},
      {"ERROR_CREATE_REPOS", "Error al crear el repositorio. La creaci\u00f3n del repositorio no se ha realizado correctamente"},
      {"CREATE_REPOS_REQ", "Aseg\u00farese de que se cumplen los siguientes requisitos antes de volverlo a ejecutar"},
      {"REPOS_REQ_1", "\tInstale Java en la base de datos utilizando initjvm.sql"},
      {"REPOS_REQ_2", "\tEl tama\u00f1o de bloque para SYSAUX es mayor o igual que 8 K"},
      {"REPOS_REQ_3", "\tYa no existe el repositorio"},
      {"REPOS_REQ_4", "\tEl tama\u00f1o de la cola de trabajos es mayor o igual que 10"},
      {"CREATE_REPOS_SUCC", "El repositorio se ha creado correctamente"},
      {"ERROR_UPDATE_EMOMS_PROP", "Error al actualizar emoms.properties. La actualizaci\u00f3n no se ha podido realizar correctamente"},
      {"UPDATE_EMOMS_PROP_SUCC", "El archivo emoms.properties se ha actualizado correctamente"},
      {"ERROR_UPDATE_TARGETS_XML", "Error al actualizar targets.xml. La actualizaci\u00f3n no se ha podido realizar correctamente"},
      {"UPDATE_TARGETS_XML_SUCC", "El archivo targets.xml se ha actualizado correctamente"},
      {"ERROR_SET_AUTO_JOB", "Error al configurar la notificaci\u00f3n autom\u00e1tica. La configuraci\u00f3n no se ha podido realizar correctamente"},
      {"ERROR_SET_AUTO_BACKUP", "Error al configurar la copia de seguridad autom\u00e1tica. No se realizar\u00e1 la copia de seguridad autom\u00e1tica"},
      {"SET_AUTO_JOB_SUCC", "La notificaci\u00f3n autom\u00e1tica se ha configurado correctamente"},
      {"SET_AUTO_BACKUP_SUCC", "La copia de seguridad autom\u00e1tica se ha configurado correctamente"},
      {"ERROR_START_OMS", "Error al iniciar la consola de base de datos. La consola de base de datos no se ha podido iniciar correctamente"},
      {"START_OMS_SUCC", "La consola de base de datos se ha iniciado correctamente"},
      {"ERROR_DEPLOY_CLASSES", "Error al desplegar las clases de EM. El despliegue de EM no se ha podido realizar correctamente"},
      {"DEPLOY_CLASSES_SUCC", "El despliegue de EM se ha realizado correctamente"},
      {"START_DEPLOY", "Desplegando clases de EM..."},
      {"ERROR_GETTING_HOSTNAME", "Error al obtener el nombre del host del nombre del nodo de RAC {0}. Puede que este nodo no est\u00e9 configurado correctamente"},
      {"NO_NODE_LIST_FOUND", "No se ha encontrado ning\u00fan nodo de RAC al configurar para la base de datos de RAC"},
      {"NO_SID_FOUND", "No se ha proporcionado ning\u00fan nombre de SID"},
      {"NO_SYSMAN_PWD_SET", "No se ha definido ninguna contrase\u00f1a sys"},
      {"EM_HOME_NOT_SET", "No se ha definido el par\u00e1metro EM_HOME. La configuraci\u00f3n no se realizar\u00e1 correctamente"},
      {"PROPAGATE_FILES", "Propagando archivos en el nodo remoto {0} ..."},
      {"ERROR_GETTING_LOCALNODE", "Error al recuperar el nodo local del agrupamiento"},
      {"ERROR_PROP_CONFIG", "Error al propagar los cambios del archivo de configuraci\u00f3n en todos los nodos del agrupamiento. La propagaci\u00f3n no se ha podido realizar correctamente"},
      {"NO_PARAM_VALUE", "No se ha definido ning\u00fan valor para el par\u00e1metro {0}"},
      {"CENTRAL_RAC_NOT_SUPPORTED", "No est\u00e1 soportada la configuraci\u00f3n de la consola central para la base de datos de RAC. No se ha realizado ninguna configuraci\u00f3n"},
      {"ERROR_INIT_SQLENGINE", "Error al inicializar el sistema SQL. La operaci\u00f3n SQL no puede continuar"},
      {"ERROR_CENTRAL_SETUP", "Error al configurar para la gesti\u00f3n central. Este destino no se gestionar\u00e1 de forma central"},
      {"CENTRAL_SETUP_SUCC", "La configuraci\u00f3n de la consola central se ha realizado correctamente"},
      {"ORACLE_HOME_NOT_SET", "El valor del par\u00e1metro ORACLE_HOME no est\u00e1 definido"},
      {"CENTRAL_AGT_HOME_NOT_SET", "El valor del par\u00e1metro CENTRAL_AGT_HOME no est\u00e1 definido"},
      {"PARAM_NOT_FOUND", "El valor del par\u00e1metro {0} no est\u00e1 definido"},

      {"ERROR_UPDATE_EMD_PROP", "Error al actualizar emd.properties. El archivo original se ha guardado en {0}"},
      {"ERROR_UPDATE_REPOS_VARS", "Error al actualizar repository.variables. El archivo original se ha guardado en {0}"},

      {"ERROR_START_DBMS_JOB", "Error al iniciar los trabajos de DBMS. Puede que ya se est\u00e9n ejecutando los trabajos de DBMS"},

      {"NO_UNIQUE_DB_NAME", "No se ha podido definir el nombre \u00fanico de base de datos correctamente"},

      {"ERROR_UPDATE_CONFIG_FILES", "Error al actualizar los archivos de configuraci\u00f3n necesarios."},

      {"ERROR_GETTING_ASM_SID", "Error al recuperar el SID de ASM para el nodo {0}"},
      {"ERROR_GETTING_ASM_OH", "Error al recuperar ORACLE_HOME de ASM para el nodo {0}"},
      {"ERROR_GETTING_ASM_PORT", "Error al recuperar el puerto de ASM para el nodo {0}"},
      {"ASM_RAC_NOT_SUPPORTED", "La versi\u00f3n actual de Database Control no soporta destinos de ASM para RAC"},

      {"EM_ALREADY_CONFIGURED", "La consola de base de datos ya est\u00e1 configurada para la base de datos {0}"},
      {"ERROR_READING_TARGETS", "Error al leer los destinos"},
      {"INCORRECT_USAGE", "Uso incorrecto:"},
      {"INVALID_OH", "ORACLE_HOME no v\u00e1lido"},
      {"EMCA_STARTED", "EMCA iniciado en"},
      {"EMCA_FINISHED", "EMCA terminado en"},
      {"ERROR_LOADING_PARAM_FILE", "Error al cargar el archivo de par\u00e1metros"},
      {"EMCA_INFO_1", "Este archivo de comandos va a configurar una base de datos de instancia \u00fanica"},
      {"EMCA_INFO_2", "Para configurar una base de datos de agrupamiento, utilice la opci\u00f3n '-c'"},

      {"INTERVIEW_INTRO_CLUSTER", "Introduzca la siguiente informaci\u00f3n sobre la base de datos de agrupamiento que se va a configurar"},
      {"INTERVIEW_INTRO_SINGLE", "Introduzca la siguiente informaci\u00f3n sobre la base de datos que se va a configurar"},
      {"DATABASE_INSTANCE_HOSTNAME", "Nombre del Host de la Instancia de Base de Datos"},
      {"DATABASE_HOSTNAME", "Nombre del Host de la Base de Datos"},
      {"LISTENER_PORT", "N\u00famero de Puerto del Listener"},
      {"LISTENER_NAME", "Nombre del Listener"},
      {"DATABASE_SID", "SID de Base de Datos"},
      {"CLUSTER_NAME", "Nombre del Agrupamiento"},
      {"DATABASE_NAME", "Nombre de la Base de Datos"},
      {"SERVICE_NAME", "Nombre del Servicio"},
      {"EMAIL_ADD", "Direcci\u00f3n de Correo Electr\u00f3nico para Notificaci\u00f3n"},
      {"EMAIL_GATEWAY", "Gateway de Correo Electr\u00f3nico para Notificaci\u00f3n"},
      {"AUTOMATIC_BACKUP_HOUR", "Hora de Copia de Seguridad Autom\u00e1tica (como n\u00famero)"},
      {"AUTOMATIC_BACKUP_MINUTE", "Minuto de Copia de Seguridad Autom\u00e1tica (como n\u00famero)"},
      {"ARCHIVE_LOG", "Archive Log"},
      {"YES", "S\u00cd"},
      {"NO", "NO"},
      {"yes", "s\u00ed"},
      {"no", "no"},
      {"BACKUP_HOST_USER", "Usuario de Host para Copia de Seguridad Autom\u00e1tica"},
      {"BACKUP_USER_PASSWORD", "Contrase\u00f1a de Usuario de Host para Copia de Seguridad Autom\u00e1tica"},
      {"ASM_ORACLE_HOME", "ASM ORACLE_HOME"},
      {"ASM_SID", "ASM SID"},
      {"ASM_PORT", "Puerto de ASM"},
      {"ASM_USER_ROLE", "Rol de Usuario de ASM"},
      {"ASM_USER_NAME", "Usuario de ASM"},
      {"ASM_USER_PASSWORD", "Contrase\u00f1a de Usuario de ASM"},
      {"DBSNMP_PASSWORD", "Contrase\u00f1a para dbsnmp"},
      {"SYSMAN_PASSWORD", "Contrase\u00f1a para sysman"},
      {"SYS_PASSWORD", "Contrase\u00f1a para sys"},
      {"DATABASE_ORACLE_HOME", "ORACLE_HOME de Base de Datos"},

      {"EM_ORACLE_HOME", "ORACLE_HOME de Enterprise Manager"},
      {"CONFIRMATION_INTRO", "Ha especificado los siguientes valores"},
      {"CONFIRMATION_QUESTION", "\u00bfDesea continuar?"},
      {"RECONFIGURATION_QUESTION", "\u00bfDesea volver a configurar la consola de base de datos para la base de datos especificada?"},
      {"RECONFIGURATION_WARNING_CLUSTER","Aseg\u00farese de que la consola de base de datos se ha cerrado para todos los nodos de agrupamiento"},
      {"RECONFIGURATION_WARNING_SINGLE","Aseg\u00farese de que la consola de base de datos se ha cerrado"},
      {"RECONFIGURATION_READY", "Cuando est\u00e9 preparado para continuar, pulse <Intro>"},
      {"EM_CONFIG_SUCCESS", "La configuraci\u00f3n de Enterprise Manager se ha realizado correctamente"},
      {"EM_CONFIG_FAILURE", "No se ha podido realizar la configuraci\u00f3n. Consulte el archivo log para obtener m\u00e1s informaci\u00f3n"},
      {"ERROR_READING_INPUT", "Error al leer la entrada"},
      {"ERROR_READING_PASSWORD", "Error al leer en la contrase\u00f1a"},
      {"ERROR_INSTANTIATING_EM_CONFIG", "Error al instanciar los archivos de configuraci\u00f3n de EM"},
      {"ERROR_INSTANTIATING_OC4J_CONFIG", "Error al instanciar los archivos de configuraci\u00f3n de OC4J"},
      {"ERROR_GETTING_FREE_PORTS", "Error al recuperar los puertos libres"},
      {"ERROR_INSTANTIATE_EMOMS_PROP", "Error al sustituir los valores en emoms.prop"},
      {"ERROR_INSTANTIATE_EMD_PROP", "Error al sustituir los valores en emd.prop"},
      {"ERROR_UPDATE", "Error al actualizar {0}"},
      {"COPY_OC4J_FILES_START", "Copiando archivos de configuraci\u00f3n de OC4J de {0} en {1}"},
      {"COPY_OC4J_FILES_FINISH", "Se han terminado de copiar los archivos de configuraci\u00f3n de OC4J"},
      {"ERROR_COPY_OC4J_FILES", "Error al copiar los archivos de configuraci\u00f3n de OC4J de {0} en {1}"},
      {"ERROR_CREATE_OC4J_SUBIDRS", "Error al crear subdirectorios de OC4J en {0}"},
      {"ERROR_PARSE_XML", "Error al analizar el archivo XML {0}"},
      {"ERROR_RUNNING", "Error al ejecutar {0}. {0} no se ha podido realizar correctamente"},
      {"STOP_OMS", "Parando la consola de base de datos ..."},
      {"STOP_OMS_RAC", "Parando la consola de base de datos en todos los nodos del agrupamiento. Tardar\u00e1 unos minutos..."},
      {"ERROR_RETRIEVING_LISTENER", "Error al recuperar el listener para {0}"},
      {"ERROR_RETRIEVING_VIP", "Error al recuperar VIP para {0}"},
      {"CENTRAL_AGENT_HOME", "Directorio Ra\u00edz del Agente Central"},
      {"ERROR_REPOS_EXISTS", "El repositorio ya existe."},
      {"ERROR_SHARED_POOL_SIZE", "'shared_pool_size' debe ser mayor o igual que 80 MB."},
      {"ERROR_JOB_QUEUE", "'job_queue_processes' debe ser mayor o igual que 1."},
      {"ERROR_DB_RECOVERY_FILE_DEST", "'db_recovery_file_dest' no existe."},
      {"ERROR_DB_RECOVERY_FILE_SIZE", "'db_recovery_file_dest_size' debe ser mayor que 0."},
      {"ERROR_RUN_EMCA", "Corrija los errores y vuelva a ejecutar el Asistente de Configuraci\u00f3n de EM en modo aut\u00f3nomo."},
      {"ERROR_DELETE_DB", "Error al suprimir la base de datos {0}"},
      {"ERROR_UPDATE_NODE", "Error al actualizar la configuraci\u00f3n de EM para el nodo {0}"},
      {"ERROR_EM_NOT_CONFIGURED_RAC", "EM no est\u00e1 configurado para este agrupamiento. No se puede realizar acciones espec\u00edficas de EM."},

      // MGMTSH BEGIN
      {"COPY_RIGHT", "Copyright @2003, Example Vendor Inc. Todos los Derechos Reservados."},
      // MGMTSH END
     };

  /**
   * Called by the ResourceBundle framework rather than by application code. The first key lookup
   * or key listing on this bundle reads the array once and copies the pairs into an internal map,
   * and later lookups use that map. When a key is missing here, lookup falls through to the parent
   * bundle chosen by getBundle, and a key missing from the whole chain raises
   * MissingResourceException.
   */
  protected Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // reads the same table. Edits made to the array after a bundle has built its map would not
    // show up in that bundle.
    return resources;
  }

  /**
   * Returns the message bundle for the JVM default locale, loading it only until one load
   * succeeds. Although declared on the Spanish class, it asks for the base family name, so with an
   * English default the result is whatever that locale resolves to in the family, not this table.
   * Callers must be ready for null, which comes back whenever loading failed.
   */
  public static ResourceBundle getResBundle()
  {
    // Fast path: once a bundle has been cached, the default locale is not consulted again, so a
    // later Locale.setDefault has no effect on what this method returns.
    if( ms_rbBundle != null )
    {
      return ms_rbBundle;
    }

    // getBundle throws MissingResourceException when no bundle in the family can be found for the
    // locale or as a fallback. Catching Exception here turns that failure, and any other, into a
    // null result instead of an exception.
    try
    {
      // getBundle searches from the most specific candidate down to the base. For example, a
      // default of es_ES tries EMCAResourceBundle_es_ES, then EMCAResourceBundle_es, which is this
      // class and is built through its implicit public no-argument constructor, and then the base
      // name as the parent.
      ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault());
    }
    catch( java.lang.Exception ex )
    {
      // Keeps the cache empty after a failure, so the null check above lets the next call retry
      // the load.
      ms_rbBundle = null;
    }

    // Null here means loading failed on this call; a non-null value is the same instance that
    // every later call returns.
    return ms_rbBundle;
  }
}
