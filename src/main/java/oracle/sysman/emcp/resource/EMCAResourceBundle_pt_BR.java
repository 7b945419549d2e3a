/*
 * Supplies the Brazilian Portuguese text for the configuration assistant's messages, prompts and
 * labels, as a table that maps string keys to display strings. The standard ListResourceBundle
 * machinery reads the table through getContents and serves lookups by key. A static helper,
 * getResBundle, resolves a bundle for the shared base name and the JVM default locale. It caches
 * the first successful result in a static field, so every later caller gets that one instance.
 * Because the locale is read only when that first load succeeds, a later change to the default
 * locale has no effect on what the helper returns.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Lookups such as getString(key) are inherited from ListResourceBundle and are answered from the
 * resources table below. When a key is absent here, the standard lookup moves on to any parent
 * bundle that ResourceBundle.getBundle attached. If no bundle in that chain has the key, the
 * lookup throws MissingResourceException rather than returning null.
 */
public class EMCAResourceBundle_pt_BR extends ListResourceBundle
{
    /**
     * Lazy cache for getResBundle, shared by every caller in the JVM. It stays null until a load
     * succeeds, and a null value makes the next call try the lookup again. No synchronization
     * guards it, so two threads making the first call together may each perform the lookup, and
     * the last assignment is the one kept.
     */
    static ResourceBundle ms_rbBundle = null;
    /**
     * Each row has exactly two elements, a String key and its non-null display value;
     * ListResourceBundle throws NullPointerException on a null key or value when it builds its
     * lookup map. Keys are case-sensitive, so "YES" and "yes" are separate entries: the upper-case
     * one keeps the English word while the lower-case one is translated. Tokens such as {0} and
     * {1} are kept as written, because nothing in this class substitutes them. The REPOS_REQ_*
     * values begin with a tab so that they print indented under CREATE_REPOS_REQ. A key has to
     * match the one used in the other locale bundles, or lookups in this locale fall through to a
     * parent bundle.
     */
    static final Object[][] resources =
        { 
        {"CREATE_DIR","Criar diretório {0}"},        
        {"DELETING_FILE","Deletando o arquivo {0}"},        
        {"COPYING_FILE","Copiando o arquivo {0} para {1}"},
        {"COMPLETE_COPYING_FILE","Cópia do arquivo {0} para {1} concluída"},
        {"FILE_NOT_EXIST","O arquivo {0} não existe"},
        {"CANNOT_READ_FILE","Não é possível ler o arquivo {0}"},
        {"FILE_EXISTS_NOT_COPIED","O arquivo {0} já existe. O arquivo não foi copiado."},
        {"EXPAND_WILDCARD","Erro ao expandir especificação de curinga: {0} "},
        {"BACKUP_ERROR","Não foi possível fazer o backup do arquivo {0}"},
        {"BACKUP_FILE","O arquivo original {0} foi copiado para {1}"},
        {"UPDATE_FILE","Atualizando o arquivo {0} ..."},
        {"ERROR_READ_FILE","Erro ao ler o arquivo {0}"},
        {"UPDATE_COMPLETE","O arquivo {0} foi atualizado com sucesso"},
        {"COMMAND_COMPLETE","A execução de {0} foi concluída com sucesso"},
        {"START_COMMAND","Iniciando execução: {0}"},
        {"AUTO_JOB_SETUP","Configurando notificação automática ..."},
        {"CREATE_REPOS","Criando repositório ..."},        
        {"ERROR_GET_VERSION","Erro ao obter versão do XML. A versão default será usada"},        
        {"ERROR_GET_HOSTNAME","Erro ao obter nome de host"},
        {"START_OMS","Iniciando a DBConsole ..."},              
        {"START_OMS_RAC","Iniciando a DBConsole em todos os nós do cluster. Isso pode demorar..."},
        {"PRECOMPILE_JSP","Editando global-web-application.xml ..."},        
        {"PRECOMPILE_JSP_SUCC","A edição de global-web-application.xml foi concluída com sucesso"},        
        {"ERROR_PRECOMPILE_JSP","Erro ao editar global-web-application.xml. A pré-compilação de JSP talvez não funcione corretamente"},      
        {"ERROR_WRITE_FILE","Erro ao gravar o arquivo {0}"},
        {"DISPLAY_REPOS_URL", ">>>>>>>>>>> O URL do Enterprise Manager é {0} <<<<<<<<<<<"},        
        {"ERROR_CREATE_REPOS","Erro ao criar repositório. Não foi possível concluir a criação de repositório com sucesso"},
        {"CREATE_REPOS_REQ","Certifique-se de que os requisitos a seguir sejam cumpridos antes de executá-lo novamente"},
        {"REPOS_REQ_1","\tInstalar Java no banco de dados usando initjvm.sql"},
        {"REPOS_REQ_2","\tTamanho de bloco de SYSAUX é maior ou igual a 8K"},
        {"REPOS_REQ_3","\tO repositório ainda não existe"},
        {"REPOS_REQ_4","\tO tamanho da fila de jobs é maior ou igual a 10"},
        {"CREATE_REPOS_SUCC","Repositório criado com sucesso"},
        {"ERROR_UPDATE_EMOMS_PROP","Erro ao atualizar emoms.properties. Não foi possível concluir a atualização com sucesso"},
        {"UPDATE_EMOMS_PROP_SUCC","a atualização do arquivo emoms.properties foi concluída com sucesso"},
        {"ERROR_UPDATE_TARGETS_XML","Erro ao atualizar targets.xml. Não foi possível concluir a atualização com sucesso"},
        {"UPDATE_TARGETS_XML_SUCC","a atualização do arquivo targets.xml foi concluída com sucesso"},
        {"ERROR_SET_AUTO_JOB","Erro ao configurar notificação automática. Não foi possível concluir a configuração com sucesso"},
        {"ERROR_SET_AUTO_BACKUP","Erro ao configurar backup automático. O backup automático não será executado"},
        {"SET_AUTO_JOB_SUCC","Notificação automática configurada com sucesso"},
        {"SET_AUTO_BACKUP_SUCC","Backup automático configurado com sucesso"},
        {"ERROR_START_OMS","Erro ao iniciar DBConsole. Não foi possível iniciar a DBConsole com sucesso"},
        {"START_OMS_SUCC","DBConsole iniciada com sucesso"},
        {"ERROR_DEPLOY_CLASSES","Erro ao disponibilizar classes EM. Não foi possível concluir a disponibilização EM com sucesso"},
        {"DEPLOY_CLASSES_SUCC","Disponibilização EM concluída com sucesso"},
        {"START_DEPLOY","Disponibilizando classes EM..."},
        {"ERROR_GETTING_HOSTNAME","Erro ao obter nome de host do nome de nó RAC {0}. Esse nó pode estar configurado incorretamente"},
        {"NO_NODE_LIST_FOUND","Nenhum nó RAC foi encontrado durante a configuração de banco de dados RAC"},
        {"NO_SID_FOUND","Não foi fornecido nome de SID"},        
        {"NO_SYSMAN_PWD_SET","Não há senha sys definida"},
        {"EM_HOME_NOT_SET","O parâmetro EM_HOME não está definido. A configuração não será concluída com sucesso"},
        {"PROPAGATE_FILES","Propagando arquivos para o nó remoto {0} ..."},
        {"ERROR_GETTING_LOCALNODE","Erro ao recuperar nó local no cluster"},
        {"ERROR_PROP_CONFIG","Erro ao propagar alterações de arquivos de configuração para todos os nós do cluster. Não foi possível concluir a propagação com sucesso"},
        {"NO_PARAM_VALUE","Nenhum valor foi definido para o parâmetro {0}"},
        {"CENTRAL_RAC_NOT_SUPPORTED","A configuração da console central do Banco de Dados RAC não é suportada. Nenhuma configuração é executada"},
        {"ERROR_INIT_SQLENGINE","Erro ao inicializar mecanismo SQL. A operação SQL não pode prosseguir"},
        {"ERROR_CENTRAL_SETUP","Erro ao configurar gerenciamento central. Esse destino não será gerenciado de forma centralizada"},
        {"CENTRAL_SETUP_SUCC","Configuração de console central concluída com sucesso"},
        {"ORACLE_HOME_NOT_SET","O valor do parâmetro ORACLE_HOME não está definido"},
        {"CENTRAL_AGT_HOME_NOT_SET","O valor do parâmetro CENTRAL_AGT_HOME não está definido"},
        {"PARAM_NOT_FOUND","O valor do parâmetro {0} não está definido"},
        {"ERROR_UPDATE_EMD_PROP","Erro ao atualizar emd.properties. O arquivo original foi salvo em {0}"},
        {"ERROR_UPDATE_REPOS_VARS","Erro ao atualizar repository.variables. O arquivo original foi salvo em {0}"},
        {"ERROR_START_DBMS_JOB","Erro ao iniciar jobs DBMS. Os Jobs DBMS podem já estar em execução"},
        {"NO_UNIQUE_DB_NAME","Não foi possível definir nome de banco de dados exclusivo corretamente"},
        {"ERROR_UPDATE_CONFIG_FILES","Erro ao atualizar os arquivos de configuração necessários."},
        {"ERROR_GETTING_ASM_SID","Erro ao recuperar ASM SID para o nó {0}"},
        {"ERROR_GETTING_ASM_OH","Erro ao recuperar ASM ORACLE_HOME para o nó {0}"},
        {"ERROR_GETTING_ASM_PORT","Erro ao recuperar porta ASM para o nó {0}"},
        {"ASM_RAC_NOT_SUPPORTED","A versão atual do Controle de Banco de Dados não suporta alvos ASM para RAC"},
        {"EM_ALREADY_CONFIGURED","A DBConsole já está configurada para o banco de dados {0}"},
        {"ERROR_READING_TARGETS","Erro ao ler destinos"},
        {"INCORRECT_USAGE","Uso incorreto:"},
        {"INVALID_OH","ORACLE_HOME inválido"},
        {"EMCA_STARTED","STARTED EMCA em"},
        {"EMCA_FINISHED","FINISHED EMCA em"},
        {"ERROR_LOADING_PARAM_FILE","Erro ao carregar arquivo de parâmetros"},
        {"EMCA_INFO_1","Este script vai configurar um banco de dados com uma única instância"},
        {"EMCA_INFO_2","Para configurar um banco de dados do cluster, use a opção '-c'"},
        {"INTERVIEW_INTRO_CLUSTER","Especifique as informações a seguir sobre o banco de dados do cluster a ser configurado"},
        {"INTERVIEW_INTRO_SINGLE","Especifique as informações a seguir sobre o banco de dados a ser configurado"},
        {"DATABASE_INSTANCE_HOSTNAME","Nome do host de Instância do Banco de dados"},
        {"DATABASE_HOSTNAME","Nome do host do banco de dados"},
        {"LISTENER_PORT","Número da porta do listener"},
        {"LISTENER_NAME","Nome do listener"},
        {"DATABASE_SID","SID do Banco de Dados"},
        {"CLUSTER_NAME","Nome do cluster"},
        {"DATABASE_NAME","Nome do banco de dados"},
        {"SERVICE_NAME","Nome do serviço"},
        {"EMAIL_ADD","Endereço de e-mail para notificação"},
        {"EMAIL_GATEWAY","Gateway de e-mail para notificação"},
        {"AUTOMATIC_BACKUP_HOUR","Horário de backup automático (como um número)"},
        {"AUTOMATIC_BACKUP_MINUTE","Minuto do backup automático (como um número)"},
        {"ARCHIVE_LOG","Log de Arquivamento"},
        {"YES","YES"},
        {"NO","NO"},
        {"yes","sim"},
        {"no","não"},
        {"BACKUP_HOST_USER","Nome de usuário do host para backup automático"},
        {"BACKUP_USER_PASSWORD","Senha de usuário do host para backup automático"},
        {"ASM_ORACLE_HOME","ASM ORACLE_HOME"},
        {"ASM_SID","ASM SID"},
        {"ASM_PORT","Porta ASM"},
        {"ASM_USER_ROLE","Atribuição de usuário ASM"},
        {"ASM_USER_NAME","Nome de usuário ASM"},
        {"ASM_USER_PASSWORD","Senha de usuário ASM"},
        {"DBSNMP_PASSWORD","Senha para dbsnmp"},        
        {"SYSMAN_PASSWORD","Senha para sysman"},
        {"SYS_PASSWORD","Senha para sys"},
        {"DATABASE_ORACLE_HOME","ORACLE_HOME do banco de dados"},
        {"EM_ORACLE_HOME","ORACLE_HOME do Enterprise Manager"},
        {"CONFIRMATION_INTRO","Você especificou as seguintes definições"},
        {"CONFIRMATION_QUESTION","Deseja continuar?"},
        {"RECONFIGURATION_QUESTION","Gostaria de reconfigurar a DBConsole do banco de dados especificado?"},
        {"RECONFIGURATION_WARNING_CLUSTER","Certifique-se de que a DBConsole foi desativada para todos os nós do cluster"},
        {"RECONFIGURATION_WARNING_SINGLE","Certifique-se de que a DBConsole foi desativada"},        
        {"RECONFIGURATION_READY","Quando estiver pronto para continuar, pressione <Enter>"},
        {"EM_CONFIG_SUCCESS","A configuração do Enterprise Manager foi concluída com sucesso"},
        {"EM_CONFIG_FAILURE","Não foi possível concluir a configuração. Consulte o arquivo de log para obter detalhes"},
        {"ERROR_READING_INPUT","Erro ao ler a entrada"},
        {"ERROR_READING_PASSWORD","Erro ao ler senha"},
        {"ERROR_INSTANTIATING_EM_CONFIG","Erro ao instanciar arquivos de configuração do EM"},
        {"ERROR_INSTANTIATING_OC4J_CONFIG","Erro ao instanciar arquivos de configuração do OC4J"},
        {"ERROR_GETTING_FREE_PORTS","Erro ao recuperar portas livres"},
        {"ERROR_INSTANTIATE_EMOMS_PROP","Erro ao substituir valores em emoms.prop"},
        {"ERROR_INSTANTIATE_EMD_PROP","Erro ao substituir valores em emd.prop"},
        {"ERROR_UPDATE","Erro ao atualizar {0}"},
        {"COPY_OC4J_FILES_START","Copiando arquivos config do OC4J de {0} para {1}"},
        {"COPY_OC4J_FILES_FINISH","Cópia de arquivos config do OC4J finalizada"},
        {"ERROR_COPY_OC4J_FILES","Erro ao copiar arquivos config do OC4J de {0} para {1}"},
        {"ERROR_CREATE_OC4J_SUBIDRS","Erro ao criar subdiretórios do OC4J sob {0}"},
        {"ERROR_PARSE_XML","Erro ao fazer parse do arquivo XML {0}"},
        {"ERROR_RUNNING","Erro ao executar {0}. Não foi possível concluir {0} com sucesso"},
        {"STOP_OMS","Interrompendo o DBConsole ..."},
        {"STOP_OMS_RAC","Interrompendo o DBConsole em todos os nós de cluster. Isso levará algum tempo ..."},
        {"ERROR_RETRIEVING_LISTENER","Erro ao recuperar listener para {0}"},
        {"ERROR_RETRIEVING_VIP","Erro ao recuperar VIP para {0}"},
        {"CENTRAL_AGENT_HOME","Home do Agente Central"},
        {"ERROR_REPOS_EXISTS","Já existe um repositório."},
        {"ERROR_SHARED_POOL_SIZE","'shared_pool_size' deve ser maior que ou igual a 80 MB."},
        {"ERROR_JOB_QUEUE","'job_queue_processes' deve ser maior que ou igual a 1."},
        {"ERROR_DB_RECOVERY_FILE_DEST","'db_recovery_file_dest' não existe."},
        {"ERROR_DB_RECOVERY_FILE_SIZE","'db_recovery_file_dest_size' deve ser maior que 0."},
        {"ERROR_RUN_EMCA","Corrija o(s) erro(s) e execute novamente o Assistente de Configuração EM no modo stand-alone."},
        {"ERROR_DELETE_DB","Erro ao deletar o banco de dados {0}"},
        {"ERROR_UPDATE_NODE","Erro ao atualizar configuração EM para o nó {0}"},
        {"ERROR_EM_NOT_CONFIGURED_RAC","O EM não está configurado para este cluster. Nenhuma ação específica de EM pode ser executada."},
        {"COPY_RIGHT","Copyright @2003, Sample Software Ltd. Todos os direitos reservados."}
        };
    
    /**
     * ListResourceBundle calls this method once, the first time a lookup needs the data, and
     * copies the rows into its own key-to-value map. Editing the array after that first load has
     * no effect on the values this bundle returns.
     */
    protected Object[][] getContents()
    {
        // Every call returns the same static array reference and not a copy.
        return resources;
    }

    /**
     * Returns the bundle for the base name that matches the JVM default locale, which is not
     * necessarily this Portuguese class. The result is null when no bundle can be found, so
     * callers must check for null before calling getString on it.
     */
    public static ResourceBundle getResBundle()
    {
        // Fast path: once a load has succeeded, the cached instance is returned without reading
        // the locale or searching again.
        if( ms_rbBundle != null )
            return ms_rbBundle;

        // ResourceBundle.getBundle signals a missing bundle with MissingResourceException, which
        // is unchecked. Catching Exception also absorbs any other runtime failure raised while the
        // bundle class loads.
        try
        {
            // The standard lookup tries candidate names from most to least specific. For example,
            // with a default locale of pt_BR it tries EMCAResourceBundle_pt_BR (this class) first,
            // then EMCAResourceBundle_pt, then the base EMCAResourceBundle. With a default locale
            // of en_US the search never reaches this class, and the bundle found for that locale,
            // or the base bundle, is returned instead.
            ms_rbBundle =
                ResourceBundle.getBundle( "oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault() );
        }
        catch( Exception ex )
        {
            // Resetting to null on failure means nothing is cached, so the next call repeats the
            // whole lookup.
            ms_rbBundle = null;
        }

        // Returns the cached bundle, or null when the lookup in the try block failed.
        return ms_rbBundle;
    } // getResBundle(
}
