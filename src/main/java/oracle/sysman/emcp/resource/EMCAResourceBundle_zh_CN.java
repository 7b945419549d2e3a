/*
 * Supplies a table of localized message patterns, keyed by fixed uppercase identifiers and served
 * through the standard ListResourceBundle lookup, plus a static accessor that loads and caches the
 * bundle matching the JVM's default locale. getContents hands the key/value array to the base
 * class, which builds its own lookup map from it the first time a key is requested. getResBundle
 * goes through ResourceBundle.getBundle, so the concrete class it returns depends on the default
 * locale, not on which class is called. The static cache field is state shared between calls:
 * after a load succeeds, later calls return the same object, while a failed load leaves it null so
 * the next call tries again. Values containing {0} or {1} are returned as raw pattern strings, and
 * filling in the arguments is left to callers.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix in its name to the
 * family's base name, so the class name must stay exactly the base name plus that suffix or the
 * lookup for that locale will skip it.
 */
public class EMCAResourceBundle_zh_CN extends ListResourceBundle
{

  /**
   * Cache used only by getResBundle; it starts null and is set on the first successful load.
   * Because it is neither final nor private, any class in the same package can replace or clear
   * it, and the next getResBundle call reloads whenever it is null.
   */
  static ResourceBundle ms_rbBundle = null;
  /**
   * Each inner array is one pair, key first and value second; the base class rejects a null key or
   * value when it builds its map. Keys are case-sensitive, so "YES" and "yes" are separate entries
   * and both must stay if callers ask for both forms. If a key appeared twice, the later pair
   * would overwrite the earlier one in the base class's map. A key absent here is looked up in the
   * parent bundles that getBundle links in, and a key found nowhere makes getString throw
   * MissingResourceException. The {0} and {1} markers are positional, so a translated value must
   * keep the same indexes the callers supply arguments for. The REPOS_REQ values begin with a tab
   * character that is part of the stored value and comes back unchanged.
   */
  static final Object[][] resources =  
    { 
            { "CREATE_DIR"                 , "\u521B\u5EFA\u76EE\u5F55 {0}" }, 
            { "DELETING_FILE"              , "\u6B63\u5728\u5220\u9664\u6587\u4EF6 {0}" }, 
            { "COPYING_FILE"               , "\u6B63\u5728\u5C06\u6587\u4EF6 {0} \u590D\u5236\u5230 {1}" }, 
            { "COMPLETE_COPYING_FILE"      , "\u5DF2\u5C06\u6587\u4EF6 {0} \u590D\u5236\u5230 {1}" }, 
            { "FILE_NOT_EXIST"             , "\u6587\u4EF6 {0} \u4E0D\u5B58\u5728" }, 
            { "CANNOT_READ_FILE"           , "\u65E0\u6CD5\u8BFB\u53D6\u6587\u4EF6 {0}" }, 
            { "FILE_EXISTS_NOT_COPIED"     , "\u6587\u4EF6 {0} \u5DF2\u5B58\u5728\u3002\u6587\u4EF6\u672A\u590D\u5236\u3002" }, 
            { "EXPAND_WILDCARD"            , "\u6269\u5C55\u901A\u914D\u7B26\u8BF4\u660E\u65F6\u51FA\u9519: {0} " }, 
            { "BACKUP_ERROR"               , "\u65E0\u6CD5\u5907\u4EFD\u6587\u4EF6 {0}" }, 
            { "BACKUP_FILE"                , "\u5C06\u539F\u59CB\u6587\u4EF6 {0} \u590D\u5236\u5230 {1}" }, 
            { "UPDATE_FILE"                , "\u6B63\u5728\u66F4\u65B0\u6587\u4EF6 {0}..." }, 
            { "ERROR_READ_FILE"            , "\u8BFB\u53D6\u6587\u4EF6 {0} \u65F6\u51FA\u9519" }, 
            { "UPDATE_COMPLETE"            , "\u6587\u4EF6 {0} \u5DF2\u6210\u529F\u66F4\u65B0" }, 
            { "COMMAND_COMPLETE"           , "\u5DF2\u6210\u529F\u6267\u884C {0}" }, 
            { "START_COMMAND"              , "\u5F00\u59CB\u6267\u884C: {0}" }, 
            { "AUTO_JOB_SETUP"             , "\u6B63\u5728\u8BBE\u7F6E\u81EA\u52A8\u901A\u77E5..." }, 
            { "CREATE_REPOS"               , "\u6B63\u5728\u521B\u5EFA\u8D44\u6599\u6863\u6848\u5E93..." }, 
            { "ERROR_GET_VERSION"          , "\u4ECE XML \u83B7\u53D6\u7248\u672C\u65F6\u51FA\u9519\u3002\u5C06\u4F7F\u7528\u9ED8\u8BA4\u7248\u672C" }, 
            { "ERROR_GET_HOSTNAME"         , "\u83B7\u53D6\u4E3B\u673A\u540D\u65F6\u51FA\u9519" }, 
            { "START_OMS"                  , "\u6B63\u5728\u542F\u52A8 DBConsole..." }, 
            { "START_OMS_RAC"              , "\u6B63\u5728\u542F\u52A8\u6240\u6709\u7FA4\u96C6\u8282\u70B9\u4E2D\u7684 DBConsole\u3002\u6B64\u64CD\u4F5C\u9700\u8981\u4E00\u6BB5\u65F6\u95F4..." }, 
            { "PRECOMPILE_JSP"             , "\u6B63\u5728\u7F16\u8F91 global-web-application.xml..." }, 
            { "PRECOMPILE_JSP_SUCC"        , "\u5DF2\u6210\u529F\u7F16\u8F91 global-web-application.xml" }, 
            { "ERROR_PRECOMPILE_JSP"       , "\u7F16\u8F91 global-web-application.xml \u65F6\u51FA\u9519\u3002\u9884\u7F16\u8BD1 JSP \u53EF\u80FD\u65E0\u6CD5\u6B63\u5E38\u5DE5\u4F5C" }, 
            { "ERROR_WRITE_FILE"           , "\u5199\u5165\u6587\u4EF6 {0} \u65F6\u51FA\u9519" }, 
            { "DISPLAY_REPOS_URL"          , ">>>>>>>>>>> Enterprise Manager URL \u4E3A {0} <<<<<<<<<<<" }, 
            { "ERROR_CREATE_REPOS"         , "\u521B\u5EFA\u8D44\u6599\u6863\u6848\u5E93\u65F6\u51FA\u9519\u3002\u65E0\u6CD5\u6210\u529F\u521B\u5EFA\u8D44\u6599\u6863\u6848\u5E93" }, 
            { "CREATE_REPOS_REQ"           , "\u786E\u4FDD\u5728\u518D\u6B21\u8FD0\u884C\u4E4B\u524D\u6EE1\u8DB3\u4EE5\u4E0B\u8981\u6C42" }, 
            { "REPOS_REQ_1"                , "\t\u4F7F\u7528 initjvm.sql \u5728\u6570\u636E\u5E93\u4E2D\u5B89\u88C5 Java" }, 
            { "REPOS_REQ_2"                , "\tSYSAUX \u7684\u5757\u5927\u5C0F\u5927\u4E8E\u6216\u7B49\u4E8E 8K" }, 
            { "REPOS_REQ_3"                , "\t\u8D44\u6599\u6863\u6848\u5E93\u4E0D\u5B58\u5728" }, 
            { "REPOS_REQ_4"                , "\t\u4F5C\u4E1A\u961F\u5217\u5927\u5C0F\u5927\u4E8E\u6216\u7B49\u4E8E 10" }, 
            { "CREATE_REPOS_SUCC"          , "\u8D44\u6599\u6863\u6848\u5E93\u5DF2\u6210\u529F\u521B\u5EFA" }, 
            { "ERROR_UPDATE_EMOMS_PROP"    , "\u66F4\u65B0 emoms.properties \u65F6\u51FA\u9519\u3002\u66F4\u65B0\u5931\u8D25" }, 
            { "UPDATE_EMOMS_PROP_SUCC"     , "emoms.properties \u6587\u4EF6\u5DF2\u6210\u529F\u66F4\u65B0" }, 
            { "ERROR_UPDATE_TARGETS_XML"   , "\u66F4\u65B0 targets.xml \u65F6\u51FA\u9519\u3002\u66F4\u65B0\u5931\u8D25" }, 
            { "UPDATE_TARGETS_XML_SUCC"    , "targets.xml \u6587\u4EF6\u5DF2\u6210\u529F\u66F4\u65B0" }, 
            { "ERROR_SET_AUTO_JOB"         , "\u8BBE\u7F6E\u81EA\u52A8\u901A\u77E5\u65F6\u51FA\u9519\u3002\u8BBE\u7F6E\u5931\u8D25" }, 
            { "ERROR_SET_AUTO_BACKUP"      , "\u8BBE\u7F6E\u81EA\u52A8\u5907\u4EFD\u65F6\u51FA\u9519\u3002\u5C06\u4E0D\u6267\u884C\u81EA\u52A8\u5907\u4EFD" }, 
            { "SET_AUTO_JOB_SUCC"          , "\u81EA\u52A8\u901A\u77E5\u5DF2\u6210\u529F\u8BBE\u7F6E" }, 
            { "SET_AUTO_BACKUP_SUCC"       , "\u81EA\u52A8\u5907\u4EFD\u5DF2\u6210\u529F\u8BBE\u7F6E" }, 
            { "ERROR_START_OMS"            , "\u542F\u52A8 DBConsole \u65F6\u51FA\u9519\u3002DBConsole \u542F\u52A8\u5931\u8D25" }, 
            { "START_OMS_SUCC"             , "DBConsole \u5DF2\u6210\u529F\u542F\u52A8" }, 
            { "ERROR_DEPLOY_CLASSES"       , "\u90E8\u7F72 EM \u7C7B\u65F6\u51FA\u9519\u3002EM \u90E8\u7F72\u5931\u8D25" }, 
            { "DEPLOY_CLASSES_SUCC"        , "EM \u90E8\u7F72\u5DF2\u6210\u529F\u5B8C\u6210" }, 
            { "START_DEPLOY"               , "\u6B63\u5728\u90E8\u7F72 EM \u7C7B..." }, 
            { "ERROR_GETTING_HOSTNAME"     , "\u4ECE RAC \u8282\u70B9\u540D {0} \u83B7\u53D6\u4E3B\u673A\u540D\u65F6\u51FA\u9519\u3002\u6B64\u8282\u70B9\u53EF\u80FD\u65E0\u6CD5\u6B63\u786E\u914D\u7F6E" }, 
            { "NO_NODE_LIST_FOUND"         , "\u914D\u7F6E RAC \u6570\u636E\u5E93\u65F6\u627E\u4E0D\u5230 RAC \u8282\u70B9" }, 
            { "NO_SID_FOUND"               , "\u672A\u63D0\u4F9B SID \u540D" }, 
            { "NO_SYSMAN_PWD_SET"          , "\u672A\u8BBE\u7F6E sys \u53E3\u4EE4" }, 
            { "EM_HOME_NOT_SET"            , "\u672A\u8BBE\u7F6E EM_HOME \u53C2\u6570\u3002\u914D\u7F6E\u5931\u8D25" }, 
            { "PROPAGATE_FILES"            , "\u6B63\u5728\u5C06\u6587\u4EF6\u4F20\u64AD\u5230\u8FDC\u7A0B\u8282\u70B9 {0}..." }, 
            { "ERROR_GETTING_LOCALNODE"    , "\u5728\u7FA4\u96C6\u4E2D\u68C0\u7D22\u672C\u5730\u8282\u70B9\u65F6\u51FA\u9519" }, 
            { "ERROR_PROP_CONFIG"          , "\u5C06\u914D\u7F6E\u6587\u4EF6\u7684\u66F4\u6539\u4F20\u64AD\u5230\u6240\u6709\u7FA4\u96C6\u8282\u70B9\u65F6\u51FA\u9519\u3002\u4F20\u64AD\u5931\u8D25" }, 
            { "NO_PARAM_VALUE"             , "\u672A\u8BBE\u7F6E\u53C2\u6570 {0} \u7684\u503C" }, 
            { "CENTRAL_RAC_NOT_SUPPORTED"  , "RAC \u6570\u636E\u5E93\u4E0D\u652F\u6301\u4E2D\u592E\u63A7\u5236\u53F0\u914D\u7F6E\u3002\u4E0D\u6267\u884C\u4EFB\u4F55\u914D\u7F6E" }, 
            { "ERROR_INIT_SQLENGINE"       , "\u521D\u59CB\u5316 SQL \u5F15\u64CE\u65F6\u51FA\u9519\u3002SQL \u64CD\u4F5C\u65E0\u6CD5\u7EE7\u7EED" }, 
            { "ERROR_CENTRAL_SETUP"        , "\u8BBE\u7F6E\u96C6\u4E2D\u7BA1\u7406\u65F6\u51FA\u9519\u3002\u5C06\u4E0D\u96C6\u4E2D\u7BA1\u7406\u6B64\u76EE\u6807" }, 
            { "CENTRAL_SETUP_SUCC"         , "\u4E2D\u592E\u63A7\u5236\u53F0\u914D\u7F6E\u5DF2\u6210\u529F\u5B8C\u6210" }, 
            { "ORACLE_HOME_NOT_SET"        , "\u672A\u8BBE\u7F6E ORACLE_HOME \u53C2\u6570\u503C" }, 
            { "CENTRAL_AGT_HOME_NOT_SET"   , "\u672A\u8BBE\u7F6E CENTRAL_AGT_HOME \u53C2\u6570\u503C" }, 
            { "PARAM_NOT_FOUND"            , "\u672A\u8BBE\u7F6E\u53C2\u6570 {0} \u7684\u503C" }, 
            { "ERROR_UPDATE_EMD_PROP"      , "\u66F4\u65B0 emd.properties \u65F6\u51FA\u9519\u3002\u5DF2\u5C06\u539F\u59CB\u6587\u4EF6\u4FDD\u5B58\u5230 {0}" }, 
            { "ERROR_UPDATE_REPOS_VARS"    , "\u66F4\u65B0 repository.variables \u65F6\u51FA\u9519\u3002\u5DF2\u5C06\u539F\u59CB\u6587\u4EF6\u4FDD\u5B58\u5230 {0}" }, 
            { "ERROR_START_DBMS_JOB"       , "\u542F\u52A8 DBMS \u4F5C\u4E1A\u65F6\u51FA\u9519\u3002DBMS \u4F5C\u4E1A\u53EF\u80FD\u5DF2\u8FD0\u884C" }, 
            { "NO_UNIQUE_DB_NAME"          , "\u65E0\u6CD5\u6B63\u786E\u8BBE\u7F6E\u552F\u4E00\u7684\u6570\u636E\u5E93\u540D" }, 
            { "ERROR_UPDATE_CONFIG_FILES"  , "\u66F4\u65B0\u5FC5\u8981\u7684\u914D\u7F6E\u6587\u4EF6\u65F6\u51FA\u9519\u3002" }, 
            { "ERROR_GETTING_ASM_SID"      , "\u68C0\u7D22\u8282\u70B9 {0} \u7684 ASM SID \u65F6\u51FA\u9519" }, 
            { "ERROR_GETTING_ASM_OH"       , "\u68C0\u7D22\u8282\u70B9 {0} \u7684 ASM ORACLE_HOME \u65F6\u51FA\u9519" }, 
            { "ERROR_GETTING_ASM_PORT"     , "\u68C0\u7D22\u8282\u70B9 {0} \u7684 ASM \u7AEF\u53E3\u65F6\u51FA\u9519" }, 
            { "ASM_RAC_NOT_SUPPORTED"      , "Database Control \u7684\u5F53\u524D\u7248\u672C\u4E0D\u652F\u6301 RAC \u7684 ASM \u76EE\u6807" }, 
            { "EM_ALREADY_CONFIGURED"      , "\u5DF2\u4E3A\u6570\u636E\u5E93 {0} \u914D\u7F6E\u4E86 DBConsole" }, 
            { "ERROR_READING_TARGETS"      , "\u8BFB\u53D6\u76EE\u6807\u65F6\u51FA\u9519" }, 
            { "INCORRECT_USAGE"            , "\u7528\u6CD5\u4E0D\u6B63\u786E:" }, 
            { "INVALID_OH"                 , "ORACLE_HOME \u65E0\u6548" }, 
            { "EMCA_STARTED"               , "EMCA \u5F00\u59CB\u4E8E" }, 
            { "EMCA_FINISHED"              , "EMCA \u7ED3\u675F\u4E8E" }, 
            { "ERROR_LOADING_PARAM_FILE"   , "\u52A0\u8F7D\u53C2\u6570\u6587\u4EF6\u65F6\u51FA\u9519" }, 
            { "EMCA_INFO_1"                , "\u6B64\u811A\u672C\u6B63\u51C6\u5907\u914D\u7F6E\u5355\u4F8B\u7A0B\u6570\u636E\u5E93" }, 
            { "EMCA_INFO_2"                , "\u8981\u914D\u7F6E\u7FA4\u96C6\u6570\u636E\u5E93, \u8BF7\u4F7F\u7528\u9009\u9879 '-c'" }, 
            { "INTERVIEW_INTRO_CLUSTER"    , "\u8F93\u5165\u4EE5\u4E0B\u6709\u5173\u8981\u914D\u7F6E\u7684\u7FA4\u96C6\u6570\u636E\u5E93\u7684\u4FE1\u606F" }, 
            { "INTERVIEW_INTRO_SINGLE"     , "\u8F93\u5165\u4EE5\u4E0B\u6709\u5173\u8981\u914D\u7F6E\u7684\u6570\u636E\u5E93\u7684\u4FE1\u606F" }, 
            { "DATABASE_INSTANCE_HOSTNAME" , "\u6570\u636E\u5E93\u4F8B\u7A0B\u4E3B\u673A\u540D" }, 
            { "DATABASE_HOSTNAME"          , "\u6570\u636E\u5E93\u4E3B\u673A\u540D" }, 
            { "LISTENER_PORT"              , "\u76D1\u542C\u7A0B\u5E8F\u7AEF\u53E3\u53F7" }, 
            { "LISTENER_NAME"              , "\u76D1\u542C\u7A0B\u5E8F\u540D" }, 
            { "DATABASE_SID"               , "\u6570\u636E\u5E93 SID" }, 
            { "CLUSTER_NAME"               , "\u7FA4\u96C6\u540D" }, 
            { "DATABASE_NAME"              , "\u6570\u636E\u5E93\u540D" }, 
            { "SERVICE_NAME"               , "\u670D\u52A1\u540D" }, 
            { "EMAIL_ADD"                  , "\u901A\u77E5\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740" }, 
            { "EMAIL_GATEWAY"              , "\u901A\u77E5\u7684\u7535\u5B50\u90AE\u4EF6\u7F51\u5173" }, 
            { "AUTOMATIC_BACKUP_HOUR"      , "\u81EA\u52A8\u5907\u4EFD\u5C0F\u65F6 (\u4F5C\u4E3A\u6570\u5B57)" }, 
            { "AUTOMATIC_BACKUP_MINUTE"    , "\u81EA\u52A8\u5907\u4EFD\u5206\u949F (\u4F5C\u4E3A\u6570\u5B57)" }, 
            { "ARCHIVE_LOG"                , "\u5F52\u6863\u65E5\u5FD7" }, 
            { "YES"                        , "\u662F" }, 
            { "NO"                         , "\u5426" }, 
            { "yes"                        , "\u662F" }, 
            { "no"                         , "\u5426" }, 
            { "BACKUP_HOST_USER"           , "\u81EA\u52A8\u5907\u4EFD\u7684\u4E3B\u673A\u7528\u6237\u540D" }, 
            { "BACKUP_USER_PASSWORD"       , "\u81EA\u52A8\u5907\u4EFD\u7684\u4E3B\u673A\u7528\u6237\u53E3\u4EE4" }, 
            { "ASM_ORACLE_HOME"            , "ASM ORACLE_HOME" }, 
            { "ASM_SID"                    , "ASM SID" }, 
            { "ASM_PORT"                   , "ASM \u7AEF\u53E3" }, 
            { "ASM_USER_ROLE"              , "ASM \u7528\u6237\u89D2\u8272" }, 
            { "ASM_USER_NAME"              , "ASM \u7528\u6237\u540D" }, 
            { "ASM_USER_PASSWORD"          , "ASM \u7528\u6237\u53E3\u4EE4" }, 
            { "DBSNMP_PASSWORD"            , "dbsnmp \u53E3\u4EE4" }, 
            { "SYSMAN_PASSWORD"            , "sysman \u53E3\u4EE4" }, 
            { "SYS_PASSWORD"               , "sys \u53E3\u4EE4" }, 
            { "DATABASE_ORACLE_HOME"       , "\u6570\u636E\u5E93 ORACLE_HOME" }, 
            { "EM_ORACLE_HOME"             , "Enterprise Manager ORACLE_HOME" }, 
            { "CONFIRMATION_INTRO"         , "\u5DF2\u6307\u5B9A\u4EE5\u4E0B\u8BBE\u7F6E" }, 
            { "CONFIRMATION_QUESTION"      , "\u662F\u5426\u7EE7\u7EED?" }, 
            { "RECONFIGURATION_QUESTION"   , "\u662F\u5426\u8981\u4E3A\u6307\u5B9A\u7684\u6570\u636E\u5E93\u91CD\u65B0\u914D\u7F6E DBConsole?" }, 
            { "RECONFIGURATION_WARNING_CLUSTER" , "\u8BF7\u786E\u4FDD\u6240\u6709\u7FA4\u96C6\u8282\u70B9\u7684 DBConsole \u5DF2\u5173\u95ED" }, 
            { "RECONFIGURATION_WARNING_SINGLE" , "\u8BF7\u786E\u4FDD DBConsole \u5DF2\u5173\u95ED" }, 
            { "RECONFIGURATION_READY"      , "\u5982\u679C\u51C6\u5907\u597D\u7EE7\u7EED, \u8BF7\u6309 <Enter>" }, 
            { "EM_CONFIG_SUCCESS"          , "Enterprise Manager \u914D\u7F6E\u5DF2\u6210\u529F\u5B8C\u6210" }, 
            { "EM_CONFIG_FAILURE"          , "\u65E0\u6CD5\u5B8C\u6210\u914D\u7F6E\u3002\u6709\u5173\u8BE6\u7EC6\u4FE1\u606F, \u8BF7\u53C2\u9605\u65E5\u5FD7\u6587\u4EF6" }, 
            { "ERROR_READING_INPUT"        , "\u8BFB\u53D6\u8F93\u5165\u5185\u5BB9\u65F6\u51FA\u9519" }, 
            { "ERROR_READING_PASSWORD"     , "\u8BFB\u53D6\u53E3\u4EE4\u65F6\u51FA\u9519" }, 
            { "ERROR_INSTANTIATING_EM_CONFIG" , "\u5B9E\u4F8B\u5316 EM \u914D\u7F6E\u6587\u4EF6\u65F6\u51FA\u9519" }, 
            { "ERROR_INSTANTIATING_OC4J_CONFIG" , "\u5B9E\u4F8B\u5316 OC4J \u914D\u7F6E\u6587\u4EF6\u65F6\u51FA\u9519" }, 
            { "ERROR_GETTING_FREE_PORTS"   , "\u68C0\u7D22\u7A7A\u95F2\u7AEF\u53E3\u65F6\u51FA\u9519" }, 
            { "ERROR_INSTANTIATE_EMOMS_PROP" , "\u66FF\u6362 emoms.prop \u4E2D\u7684\u503C\u65F6\u51FA\u9519" }, 
            { "ERROR_INSTANTIATE_EMD_PROP" , "\u66FF\u6362 emd.prop \u4E2D\u7684\u503C\u65F6\u51FA\u9519" }, 
            { "ERROR_UPDATE"               , "\u66F4\u65B0 {0} \u65F6\u51FA\u9519" }, 
            { "COPY_OC4J_FILES_START"      , "\u6B63\u5728\u5C06 OC4J \u914D\u7F6E\u6587\u4EF6\u4ECE {0} \u590D\u5236\u5230 {1}" }, 
            { "COPY_OC4J_FILES_FINISH"     , "\u5B8C\u6210\u590D\u5236 OC4J \u914D\u7F6E\u6587\u4EF6" }, 
            { "ERROR_COPY_OC4J_FILES"      , "\u5C06 OC4J \u914D\u7F6E\u6587\u4EF6\u4ECE {0} \u590D\u5236\u5230 {1} \u65F6\u51FA\u9519" }, 
            { "ERROR_CREATE_OC4J_SUBIDRS"  , "\u5728 {0} \u4E4B\u4E0B\u521B\u5EFA OC4J \u5B50\u76EE\u5F55\u65F6\u51FA\u9519" }, 
            { "ERROR_PARSE_XML"            , "\u5BF9 XML \u6587\u4EF6 {0} \u8FDB\u884C\u8BED\u6CD5\u5206\u6790\u65F6\u51FA\u9519" }, 
            { "ERROR_RUNNING"              , "\u6267\u884C {0} \u65F6\u51FA\u9519\u3002{0} \u65E0\u6CD5\u6210\u529F\u5B8C\u6210" }, 
            { "STOP_OMS"                   , "\u6B63\u5728\u505C\u6B62 DBConsole..." }, 
            { "STOP_OMS_RAC"               , "\u6B63\u5728\u505C\u6B62\u6240\u6709\u7FA4\u96C6\u8282\u70B9\u4E2D\u7684 DBConsole\u3002\u8FD9\u9700\u8981\u4E00\u5B9A\u65F6\u95F4..." }, 
            { "ERROR_RETRIEVING_LISTENER"  , "\u68C0\u7D22 {0} \u7684\u76D1\u542C\u7A0B\u5E8F\u65F6\u51FA\u9519" }, 
            { "ERROR_RETRIEVING_VIP"       , "\u68C0\u7D22 {0} \u7684 VIP \u65F6\u51FA\u9519" }, 
            { "CENTRAL_AGENT_HOME"         , "\u4E2D\u5FC3\u4EE3\u7406\u4E3B\u76EE\u5F55" }, 
            { "ERROR_REPOS_EXISTS"         , "\u8D44\u6599\u6863\u6848\u5E93\u5DF2\u5B58\u5728\u3002" }, 
            { "ERROR_SHARED_POOL_SIZE"     , "'shared_pool_size' \u5FC5\u987B\u5927\u4E8E\u7B49\u4E8E 80 MB\u3002" }, 
            { "ERROR_JOB_QUEUE"            , "'job_queue_processes' \u5FC5\u987B\u5927\u4E8E\u7B49\u4E8E 1\u3002" }, 
            { "ERROR_DB_RECOVERY_FILE_DEST", "'db_recovery_file_dest' \u4E0D\u5B58\u5728\u3002" }, 
            { "ERROR_DB_RECOVERY_FILE_SIZE", "'db_recovery_file_dest_size' \u5FC5\u987B\u5927\u4E8E 0\u3002" }, 
            { "ERROR_RUN_EMCA"             , "\u6539\u6B63\u9519\u8BEF, \u7136\u540E\u4EE5\u72EC\u7ACB\u6A21\u5F0F\u8FD0\u884C EM Configuration Assistant\u3002" }, 
            { "ERROR_DELETE_DB"            , "\u5220\u9664\u6570\u636E\u5E93 {0} \u65F6\u51FA\u9519" }, 
            { "ERROR_UPDATE_NODE"          , "\u66F4\u65B0\u8282\u70B9 {0} \u7684 EM \u914D\u7F6E\u65F6\u51FA\u9519" }, 
            { "ERROR_EM_NOT_CONFIGURED_RAC", "\u6B64\u7FA4\u96C6\u7684 EM \u5C1A\u672A\u914D\u7F6E\u3002\u65E0\u6CD5\u6267\u884C\u7279\u5B9A\u4E8E EM \u7684\u64CD\u4F5C\u3002" }, 
            { "COPY_RIGHT"                 , "\u7248\u6743\u6240\u6709 @2003, Oracle Corporation\u3002\u4FDD\u7559\u6240\u6709\u6743\u5229\u3002" } 

            }; 
    /**
     * Returns the shared static array itself rather than a copy. The base class reads it once, on
     * the first key lookup, to fill its own map, so changing the array's contents after that has
     * no effect on lookups through an already-used instance.
     */
    protected Object[][] getContents() {
        return resources;
    }
    /**
     * Returns the cached bundle if one is present; otherwise it asks ResourceBundle.getBundle for
     * the family's base name with the default locale and caches the result. For example, with a
     * default locale of zh_CN the lookup tries EMCAResourceBundle_zh_CN first, which is this
     * class; with a different default locale it tries that locale's variants and then the plain
     * base name, and does not return this class. When nothing can be loaded it returns null
     * instead of throwing, so every caller has to handle a null result.
     */
    public static ResourceBundle getResBundle()
    {
        // Because of this early return the default locale is read only until a load succeeds.
        // Calling Locale.setDefault afterwards does not change the bundle handed out unless the
        // cache field is cleared first.
        if (ms_rbBundle != null)
            return ms_rbBundle ;

        // The try block covers only the loading call, so a failure never escapes to the caller as
        // an exception; it is reported only as a null return.
        try
        {
            // The base name is given without a locale suffix, and getBundle appends suffixes in
            // order from most to least specific, falling back to the base name itself. getBundle
            // throws MissingResourceException when neither a class nor a properties file is found
            // for the base name or any fallback. The catch below turns that into a null result.
            ms_rbBundle = ResourceBundle.getBundle(
                                    "oracle.sysman.emcp.resource.EMCAResourceBundle",
                                    Locale.getDefault());  
        }
        catch (Exception ex)
        {
            // The assignment above never completes when getBundle throws, so after a failure the
            // field is null. A later call therefore retries the full load instead of reusing the
            // failure.
            ms_rbBundle = null ;
        }
        // Returns either the bundle just loaded, which is now also cached for later calls, or null
        // when loading failed.
        return ms_rbBundle ;
    }
  
}
