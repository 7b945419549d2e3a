/*
 * Supplies the Korean text for the configuration assistant's messages by mapping fixed string keys
 * to Unicode-escaped values through the standard ListResourceBundle mechanism, and offers a static
 * accessor that resolves the bundle for the JVM default locale. The resources table holds the
 * key/value rows. getContents hands that table to ListResourceBundle, which builds its key lookup
 * from it the first time a string is requested from an instance. getResBundle does not return this
 * class directly: it asks ResourceBundle.getBundle for the base name under the default locale,
 * caches a successful result in a static field, and returns null when the lookup fails. Keys are
 * case-sensitive, so "YES" and "yes" are two separate entries with separate values.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * EMCA korean resource bundle. All the strings are korean translated and stored
 *  in UNICODE format.
 */
public class EMCAResourceBundle_ko  extends ListResourceBundle {


  /**
   * Process-wide cache used only by getResBundle; null means either that no lookup has run yet or
   * that the last one failed, so a failed lookup is tried again on the next call. Once a bundle is
   * stored it is returned for the life of the class, so a later change to the default locale does
   * not change what getResBundle returns.
   */
  static ResourceBundle ms_rbBundle = null;
	//resources contains EMCA strings corresponding to keys.
	static final Object[][] resources = {
                //Entries for Utility
                {"CREATE_DIR",            "{0} \uB514\uB809\uD1A0\uB9AC \uC0DD\uC131"},
                {"DELETING_FILE",         "{0} \uD30C\uC77C \uC0AD\uC81C \uC911"},
                {"COPYING_FILE",          "{1}\uC5D0 {0} \uD30C\uC77C \uBCF5\uC0AC \uC911"},
                {"COMPLETE_COPYING_FILE", "{1}\uC5D0 {0} \uD30C\uC77C \uBCF5\uC0AC \uC644\uB8CC"},
                {"FILE_NOT_EXIST",        "{0} \uD30C\uC77C\uC774 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC74C"},
                {"CANNOT_READ_FILE",      "{0} \uD30C\uC77C\uC744 \uC77D\uC744 \uC218 \uC5C6\uC74C"},
                {"FILE_EXISTS_NOT_COPIED","{0} \uD30C\uC77C\uC774 \uC874\uC7AC\uD558\uBBC0\uB85C \uBCF5\uC0AC\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
                {"EXPAND_WILDCARD",       "\uB300\uCCB4 \uBB38\uC790 \uC0AC\uC591\uC744 \uD655\uC7A5\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD: {0} "},
                {"BACKUP_ERROR",          "{0} \uD30C\uC77C\uC744 \uBC31\uC5C5\uD560 \uC218 \uC5C6\uC74C"},
                {"BACKUP_FILE",           "{1}\uC5D0 \uC6D0\uBCF8 \uD30C\uC77C {0}\uC774(\uAC00) \uBCF5\uC0AC\uB428"},
                {"UPDATE_FILE",           "{0} \uD30C\uC77C \uAC31\uC2E0 \uC911..."},
                {"ERROR_READ_FILE",       "{0} \uD30C\uC77C\uC744 \uC77D\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"UPDATE_COMPLETE",       "{0} \uD30C\uC77C\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uAC31\uC2E0\uB428"},
                {"COMMAND_COMPLETE",      "{0}\uC758 \uC2E4\uD589\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB428"},
                {"START_COMMAND",         "\uC2E4\uD589 \uC2DC\uC791 \uC911: {0}"},

                //Other related strings.
                {"AUTO_JOB_SETUP",        "\uC790\uB3D9 \uD1B5\uC9C0 \uC124\uC815 \uC911..."},
                {"CREATE_REPOS",          "\uC800\uC7A5\uC18C \uC0DD\uC131 \uC911..."},
                {"ERROR_GET_VERSION",     "XML\uC5D0\uC11C \uBC84\uC804\uC744 \uAC00\uC838\uC624\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uAE30\uBCF8 \uBC84\uC804\uC774 \uC0AC\uC6A9\uB428"},
                {"ERROR_GET_HOSTNAME",    "\uD638\uC2A4\uD2B8 \uC774\uB984\uC744 \uAC00\uC838\uC624\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"START_OMS",             "DBConsole \uC2DC\uC791 \uC911..."},
                {"START_OMS_RAC",         "\uBAA8\uB4E0 \uD074\uB7EC\uC2A4\uD130 \uB178\uB4DC\uC5D0\uC11C DBConsole\uC744 \uC2DC\uC791\uD558\uB294 \uC911\uC785\uB2C8\uB2E4. \uC774 \uC791\uC5C5\uC740 \uC57D\uAC04\uC758 \uC2DC\uAC04\uC774 \uAC78\uB9BD\uB2C8\uB2E4."},
                {"PRECOMPILE_JSP",        "global-web-application.xml \uD3B8\uC9D1 \uC911..."},
                {"PRECOMPILE_JSP_SUCC",   "global-web-application.xml \uD3B8\uC9D1\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB428"},
                {"ERROR_PRECOMPILE_JSP",  "global-web-application.xml\uC744 \uD3B8\uC9D1\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. JSP\uC758 \uC0AC\uC804 \uCEF4\uD30C\uC77C\uC774 \uC62C\uBC14\uB974\uAC8C \uC791\uB3D9\uD558\uC9C0 \uC54A\uC744 \uC218 \uC788\uC2B5\uB2C8\uB2E4."},
                {"ERROR_WRITE_FILE",      "{0} \uD30C\uC77C\uC5D0 \uC4F0\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"DISPLAY_REPOS_URL",     ">>>>>>>>>>> Enterprise Manager URL: {0} <<<<<<<<<<<"},
                
                {"ERROR_CREATE_REPOS",    "\uC800\uC7A5\uC18C\uB97C \uC0DD\uC131\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uC800\uC7A5\uC18C \uC0DD\uC131\uC744 \uC644\uB8CC\uD560 \uC218 \uC5C6\uC74C"},
                {"CREATE_REPOS_REQ",      "\uB2E4\uC2DC \uC2E4\uD589\uD558\uAE30 \uC804\uC5D0 \uB2E4\uC74C \uC694\uAD6C \uC0AC\uD56D\uC774 \uCDA9\uC871\uB418\uC5B4 \uC788\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},
                {"REPOS_REQ_1",           "\tinitjvm.sql\uC744 \uC0AC\uC6A9\uD558\uC5EC \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 Java \uC124\uCE58"},
                {"REPOS_REQ_2",           "\tSYSAUX\uC758 \uBE14\uB85D \uD06C\uAE30\uAC00 8K\uBCF4\uB2E4 \uD06C\uAC70\uB098 \uAC19\uC74C"},
                {"REPOS_REQ_3",           "\t\uC800\uC7A5\uC18C\uAC00 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC74C"},
                {"REPOS_REQ_4",           "\t\uC791\uC5C5 \uB300\uAE30\uC5F4 \uD06C\uAE30\uAC00 10\uBCF4\uB2E4 \uD06C\uAC70\uB098 \uAC19\uC74C"},
                {"CREATE_REPOS_SUCC",     "\uC800\uC7A5\uC18C\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC0DD\uC131\uB428"},
                
                {"ERROR_UPDATE_EMOMS_PROP",    "emoms.properties\uB97C \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uAC31\uC2E0\uC744 \uC644\uB8CC\uD560 \uC218 \uC5C6\uC74C"},
                {"UPDATE_EMOMS_PROP_SUCC",     "emoms.properties \uD30C\uC77C\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uAC31\uC2E0\uB428"},
                {"ERROR_UPDATE_TARGETS_XML",   "targets.xml\uC744 \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uAC31\uC2E0\uC744 \uC644\uB8CC\uD560 \uC218 \uC5C6\uC74C"},
                {"UPDATE_TARGETS_XML_SUCC",    "targets.xml \uD30C\uC77C\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uAC31\uC2E0\uB428"},
                {"ERROR_SET_AUTO_JOB",         "\uC790\uB3D9 \uD1B5\uC9C0\uB97C \uC124\uC815\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uC124\uC815\uC744 \uC644\uB8CC\uD560 \uC218 \uC5C6\uC74C"},
                {"ERROR_SET_AUTO_BACKUP",      "\uC790\uB3D9 \uBC31\uC5C5\uC744 \uC124\uC815\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uC790\uB3D9 \uBC31\uC5C5\uC774 \uC218\uD589\uB418\uC9C0 \uC54A\uC74C"},
                {"SET_AUTO_JOB_SUCC",          "\uC790\uB3D9 \uD1B5\uC9C0\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC124\uC815\uB428"},
                {"SET_AUTO_BACKUP_SUCC",       "\uC790\uB3D9 \uBC31\uC5C5\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC124\uC815\uB428"},
                
                {"ERROR_START_OMS",       "DBConsole\uC744 \uC2DC\uC791\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. DBConsole\uC744 \uC2DC\uC791\uD560 \uC218 \uC5C6\uC74C"},
                {"START_OMS_SUCC",        "DBConsole\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC2DC\uC791\uB428"},
                
                {"ERROR_DEPLOY_CLASSES",  "EM \uD074\uB798\uC2A4\uB97C \uBC30\uCE58\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. EM \uBC30\uCE58\uB97C \uC644\uB8CC\uD560 \uC218 \uC5C6\uC74C"},
                {"DEPLOY_CLASSES_SUCC",   "EM \uBC30\uCE58\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB428"},
                {"START_DEPLOY",          "EM \uD074\uB798\uC2A4 \uBC30\uCE58 \uC911..."},
                
                {"ERROR_GETTING_HOSTNAME","RAC \uB178\uB4DC \uC774\uB984 {0}\uC5D0\uC11C \uD638\uC2A4\uD2B8 \uC774\uB984\uC744 \uAC00\uC838\uC624\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uC774 \uB178\uB4DC\uAC00 \uC62C\uBC14\uB974\uAC8C \uAD6C\uC131\uB418\uC9C0 \uC54A\uC744 \uC218 \uC788\uC74C"},
                {"NO_NODE_LIST_FOUND",    "RAC \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAD6C\uC131 \uC2DC RAC \uB178\uB4DC\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC74C"},
                {"NO_SID_FOUND",          "\uC81C\uACF5\uB41C SID \uC774\uB984 \uC5C6\uC74C"},
                {"NO_SYSMAN_PWD_SET",     "\uC124\uC815\uB41C SYS \uC554\uD638 \uC5C6\uC74C"},
                {"EM_HOME_NOT_SET",       "EM_HOME \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uC124\uC815\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC74C. \uAD6C\uC131\uC744 \uC644\uB8CC\uD560 \uC218 \uC5C6\uC74C"},
                {"PROPAGATE_FILES",       "\uC6D0\uACA9 \uB178\uB4DC {0}\uC5D0 \uD30C\uC77C\uC744 \uC804\uB2EC\uD558\uB294 \uC911..."},
                {"ERROR_GETTING_LOCALNODE",    "\uD074\uB7EC\uC2A4\uD130\uC5D0\uC11C \uB85C\uCEEC \uB178\uB4DC\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_PROP_CONFIG",          "\uBAA8\uB4E0 \uD074\uB7EC\uC2A4\uD130 \uB178\uB4DC\uC5D0 \uAD6C\uC131 \uD30C\uC77C \uBCC0\uACBD \uC0AC\uD56D\uC744 \uC804\uB2EC\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uC804\uB2EC\uC744 \uC644\uB8CC\uD560 \uC218 \uC5C6\uC74C"},
                {"NO_PARAM_VALUE", "{0} \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uB300\uD574 \uC124\uC815\uB41C \uAC12 \uC5C6\uC74C"},
                {"CENTRAL_RAC_NOT_SUPPORTED",  "RAC \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C \uC911\uC559 \uCF58\uC194 \uAD6C\uC131\uC774 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC74C. \uAD6C\uC131\uC774 \uC218\uD589\uB418\uC9C0 \uC54A\uC74C"},
                {"ERROR_INIT_SQLENGINE",       "SQL \uC5D4\uC9C4\uC744 \uCD08\uAE30\uD654\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. SQL \uC791\uC5C5\uC744 \uACC4\uC18D\uD560 \uC218 \uC5C6\uC74C"},
                {"ERROR_CENTRAL_SETUP",        "\uC911\uC559 \uAD00\uB9AC\uC6A9\uC73C\uB85C \uC124\uC815\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uC774 \uB300\uC0C1\uC740 \uC911\uC559\uC5D0\uC11C \uAD00\uB9AC\uB418\uC9C0 \uC54A\uC74C"},
                {"CENTRAL_SETUP_SUCC",         "\uC911\uC559 \uCF58\uC194 \uAD6C\uC131\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB428"},
                {"ORACLE_HOME_NOT_SET",        "ORACLE_HOME \uB9E4\uAC1C\uBCC0\uC218 \uAC12\uC774 \uC124\uC815\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC74C"},
                {"CENTRAL_AGT_HOME_NOT_SET",   "CENTRAL_AGT_HOME \uB9E4\uAC1C\uBCC0\uC218 \uAC12\uC774 \uC124\uC815\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC74C"},
                {"PARAM_NOT_FOUND",            "{0} \uB9E4\uAC1C\uBCC0\uC218 \uAC12\uC774 \uC124\uC815\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC74C"},
                {"ERROR_UPDATE_EMD_PROP",      "emd.properties\uB97C \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uC6D0\uBCF8 \uD30C\uC77C\uC774 {0}\uC5D0 \uC800\uC7A5\uB428"},
                {"ERROR_UPDATE_REPOS_VARS",    "repository.variables\uB97C \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uC6D0\uBCF8 \uD30C\uC77C\uC774 {0}\uC5D0 \uC800\uC7A5\uB428"},
                {"ERROR_START_DBMS_JOB",       "DBMS \uC791\uC5C5\uC744 \uC2DC\uC791\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. DBMS \uC791\uC5C5\uC774 \uC774\uBBF8 \uC2E4\uD589 \uC911\uC77C \uC218 \uC788\uC74C"},
                {"NO_UNIQUE_DB_NAME",          "\uACE0\uC720 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984\uC744 \uC62C\uBC14\uB974\uAC8C \uC124\uC815\uD560 \uC218 \uC5C6\uC74C"},
                {"ERROR_UPDATE_CONFIG_FILES",  "\uD544\uC694\uD55C \uAD6C\uC131 \uD30C\uC77C\uC744 \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
                {"ERROR_GETTING_ASM_SID",      "{0} \uB178\uB4DC\uC5D0 \uB300\uD55C ASM SID\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_GETTING_ASM_OH",       "{0} \uB178\uB4DC\uC5D0 \uB300\uD55C ASM ORACLE_HOME\uC744 \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_GETTING_ASM_PORT",      "{0} \uB178\uB4DC\uC5D0 \uB300\uD55C ASM \uD3EC\uD2B8\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ASM_RAC_NOT_SUPPORTED",       "\uD604\uC7AC \uBC84\uC804\uC758 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uCEE8\uD2B8\uB864\uC740 RAC\uC5D0 \uB300\uD574 ASM \uB300\uC0C1\uC744 \uC9C0\uC6D0\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
                {"EM_ALREADY_CONFIGURED",      "{0} \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C DBConsole\uC774 \uC774\uBBF8 \uAD6C\uC131\uB418\uC5B4 \uC788\uC74C"},

                //Interview strings.
                {"ERROR_READING_TARGETS",   "\uB300\uC0C1\uC744 \uC77D\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"INCORRECT_USAGE",         "\uBD80\uC815\uD655\uD55C \uC0AC\uC6A9\uBC95:"},
                {"INVALID_OH",              "\uBD80\uC801\uD569\uD55C ORACLE_HOME"},
                {"EMCA_STARTED",            "EMCA \uC2DC\uC791 \uC2DC\uAC04"},
                {"EMCA_FINISHED",           "EMCA \uC644\uB8CC \uC2DC\uAC04"},
                {"ERROR_LOADING_PARAM_FILE","\uB9E4\uAC1C\uBCC0\uC218 \uD30C\uC77C\uC744 \uB85C\uB4DC\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"EMCA_INFO_1",             "\uC774 \uC2A4\uD06C\uB9BD\uD2B8\uB294 \uB2E8\uC77C \uC778\uC2A4\uD134\uC2A4 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uAD6C\uC131\uD558\uAC8C \uB429\uB2C8\uB2E4."},
                {"EMCA_INFO_2",             "\uD074\uB7EC\uC2A4\uD130 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uAD6C\uC131\uD558\uB824\uBA74 '-c' \uC635\uC158\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624."},
                {"INTERVIEW_INTRO_CLUSTER","\uAD6C\uC131\uB420 \uD074\uB7EC\uC2A4\uD130 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD574 \uB2E4\uC74C \uC815\uBCF4\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."},
                {"INTERVIEW_INTRO_SINGLE", "\uAD6C\uC131\uB420 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD574 \uB2E4\uC74C \uC815\uBCF4\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624."},
                {"DATABASE_INSTANCE_HOSTNAME", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4 \uD638\uC2A4\uD2B8 \uC774\uB984"},
                {"DATABASE_HOSTNAME",       "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD638\uC2A4\uD2B8 \uC774\uB984"},
                {"LISTENER_PORT",           "\uB9AC\uC2A4\uB108 \uD3EC\uD2B8 \uBC88\uD638"},
                {"LISTENER_NAME",           "\uB9AC\uC2A4\uB108 \uC774\uB984"},
                {"DATABASE_SID",            "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 SID"},
                {"CLUSTER_NAME",            "\uD074\uB7EC\uC2A4\uD130 \uC774\uB984"},
                {"DATABASE_NAME",           "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984"},
                {"SERVICE_NAME",            "\uC11C\uBE44\uC2A4 \uC774\uB984"},
                {"EMAIL_ADD",               "\uD1B5\uC9C0\uD560 \uC804\uC790 \uBA54\uC77C \uC8FC\uC18C"},
                {"EMAIL_GATEWAY",           "\uD1B5\uC9C0\uD560 \uC804\uC790 \uBA54\uC77C \uAC8C\uC774\uD2B8\uC6E8\uC774"},
                {"AUTOMATIC_BACKUP_HOUR",   "\uC790\uB3D9 \uBC31\uC5C5 \uC2DC\uAC04(\uC22B\uC790)"},
                {"AUTOMATIC_BACKUP_MINUTE", "\uC790\uB3D9 \uBC31\uC5C5 \uBD84(\uC22B\uC790)"},
                {"ARCHIVE_LOG",             "\uC544\uCE74\uC774\uBE0C \uB85C\uADF8"},
                {"YES",                     "YES"},
                {"NO",                      "NO"},
                {"yes",                     "\uC608"},
                {"no",                      "\uC544\uB2C8\uC624"},
                {"BACKUP_HOST_USER",        "\uC790\uB3D9 \uBC31\uC5C5\uC6A9 \uD638\uC2A4\uD2B8 \uC0AC\uC6A9\uC790 \uC774\uB984"},
                {"BACKUP_USER_PASSWORD",    "\uC790\uB3D9 \uBC31\uC5C5\uC6A9 \uD638\uC2A4\uD2B8 \uC0AC\uC6A9\uC790 \uC554\uD638"},
                {"ASM_ORACLE_HOME",           "ASM ORACLE_HOME"},
                {"ASM_SID",                         "ASM SID"},
                {"ASM_PORT",                         "ASM \uD3EC\uD2B8"},
                {"ASM_USER_ROLE",                         "ASM \uC0AC\uC6A9\uC790 \uB864"},
                {"ASM_USER_NAME",                         "ASM \uC0AC\uC6A9\uC790 \uC774\uB984"},
                {"ASM_USER_PASSWORD",                         "ASM \uC0AC\uC6A9\uC790 \uC554\uD638"},
                {"DBSNMP_PASSWORD",         "DBSNMP \uC554\uD638"},
                {"SYSMAN_PASSWORD",         "SYSMAN \uC554\uD638"},
                {"SYS_PASSWORD",            "SYS \uC554\uD638"},
                {"DATABASE_ORACLE_HOME",    "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 ORACLE_HOME"},
                {"EM_ORACLE_HOME",          "Enterprise Manager ORACLE_HOME"},
                {"CONFIRMATION_INTRO",      "\uB2E4\uC74C \uC124\uC815\uC744 \uC9C0\uC815\uD588\uC2B5\uB2C8\uB2E4."},
                {"CONFIRMATION_QUESTION",   "\uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
                {"RECONFIGURATION_QUESTION",   "\uC9C0\uC815\uB41C \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD574 DBConsole\uC744 \uC7AC\uAD6C\uC131\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
                {"RECONFIGURATION_WARNING_CLUSTER", "\uBAA8\uB4E0 \uD074\uB7EC\uC2A4\uD130 \uB178\uB4DC\uC5D0 \uB300\uD574 DBConsole\uC774 \uC885\uB8CC\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},
                {"RECONFIGURATION_WARNING_SINGLE", "DBConsole\uC774 \uC885\uB8CC\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},
                {"RECONFIGURATION_READY",   "\uACC4\uC18D\uD560 \uC900\uBE44\uAC00 \uB418\uC5C8\uC73C\uBA74 <Enter>\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."},

                //Exit strings.
                {"EM_CONFIG_SUCCESS",       "Enterprise Manager \uAD6C\uC131\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
                {"EM_CONFIG_FAILURE",       "\uAD6C\uC131\uC744 \uC644\uB8CC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uC790\uC138\uD55C \uB0B4\uC6A9\uC740 \uB85C\uADF8 \uD30C\uC77C\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."},

                //Input and configuration file errors.
                {"ERROR_READING_INPUT",          "\uC785\uB825\uC744 \uC77D\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_READING_PASSWORD",          "\uC554\uD638\uB97C \uC77D\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_INSTANTIATING_EM_CONFIG",        "EM \uAD6C\uC131 \uD30C\uC77C\uC744 \uC778\uC2A4\uD134\uC2A4\uD654\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                 {"ERROR_INSTANTIATING_OC4J_CONFIG",        "OC4J \uAD6C\uC131 \uD30C\uC77C\uC744 \uC778\uC2A4\uD134\uC2A4\uD654\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_GETTING_FREE_PORTS",       "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uD3EC\uD2B8\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_INSTANTIATE_EMOMS_PROP", "emoms.prop\uC5D0\uC11C \uAC12\uC744 \uBC14\uAFB8\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_INSTANTIATE_EMD_PROP",   "emd.prop\uC5D0\uC11C \uAC12\uC744 \uBC14\uAFB8\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_UPDATE",                 "{0}\uC744(\uB97C) \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},

                {"COPY_OC4J_FILES_START",        "{0}\uC5D0\uC11C {1}(\uC73C)\uB85C OC4J \uAD6C\uC131 \uD30C\uC77C \uBCF5\uC0AC \uC911"},
                {"COPY_OC4J_FILES_FINISH",       "OC4J \uAD6C\uC131 \uD30C\uC77C \uBCF5\uC0AC \uC644\uB8CC"},
                {"ERROR_COPY_OC4J_FILES",        "{0}\uC5D0\uC11C {1}(\uC73C)\uB85C OC4J \uAD6C\uC131 \uD30C\uC77C\uC744 \uBCF5\uC0AC\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_CREATE_OC4J_SUBIDRS",    "{0} \uC544\uB798\uC5D0 OC4J \uD558\uC704 \uB514\uB809\uD1A0\uB9AC\uB97C \uC0DD\uC131\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_PARSE_XML",              "XML \uD30C\uC77C {0}\uC758 \uAD6C\uBB38\uC744 \uBD84\uC11D\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                {"ERROR_RUNNING",                "{0}\uC744(\uB97C) \uC2E4\uD589\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. {0}\uC744(\uB97C) \uC644\uB8CC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
                {"STOP_OMS",                     "DBConsole \uC815\uC9C0 \uC911..."},
                {"STOP_OMS_RAC",                     "\uBAA8\uB4E0 \uD074\uB7EC\uC2A4\uD130 \uB178\uB4DC\uC5D0\uC11C DBConsole\uC744 \uC815\uC9C0\uD558\uB294 \uC911\uC785\uB2C8\uB2E4. \uC774 \uC791\uC5C5\uC740 \uC57D\uAC04\uC758 \uC2DC\uAC04\uC774 \uAC78\uB9BD\uB2C8\uB2E4."},
                
                
               { "ERROR_RETRIEVING_LISTENER",    "{0}\uC5D0 \uB300\uD55C \uB9AC\uC2A4\uB108\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
               { "ERROR_RETRIEVING_VIP",    "{0}\uC5D0 \uB300\uD55C VIP\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
                { "CENTRAL_AGENT_HOME",    "\uC911\uC559 \uC5D0\uC774\uC804\uD2B8 \uD648"},
               { "ERROR_REPOS_EXISTS",    "\uC800\uC7A5\uC18C\uAC00 \uC874\uC7AC\uD569\uB2C8\uB2E4."},
                {"ERROR_SHARED_POOL_SIZE",    "'shared_pool_size'\uB294 80MB\uBCF4\uB2E4 \uD06C\uAC70\uB098 \uAC19\uC544\uC57C \uD569\uB2C8\uB2E4."},
                {"ERROR_JOB_QUEUE",    "'job_queue_processes'\uB294 1\uBCF4\uB2E4 \uD06C\uAC70\uB098 \uAC19\uC544\uC57C \uD569\uB2C8\uB2E4."},
                {"ERROR_DB_RECOVERY_FILE_DEST",    "'db_recovery_file_dest'\uAC00 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
                {"ERROR_DB_RECOVERY_FILE_SIZE",    "'db_recovery_file_dest_size'\uB294 0\uBCF4\uB2E4 \uCEE4\uC57C \uD569\uB2C8\uB2E4."},
                {"ERROR_RUN_EMCA",    "\uC624\uB958\uB97C \uC218\uC815\uD558\uACE0 EM Configuration Assistant\uB97C \uB2E4\uC2DC \uB3C5\uB9BD \uBAA8\uB4DC\uB85C \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."},
               {"ERROR_DELETE_DB",    "{0} \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uC0AD\uC81C\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
               {"ERROR_UPDATE_NODE",    "{0} \uB178\uB4DC\uC5D0 \uB300\uD55C EM \uAD6C\uC131\uC744 \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
              {"ERROR_EM_NOT_CONFIGURED_RAC",    "\uC774 \uD074\uB7EC\uC2A4\uD130\uC5D0 \uB300\uD55C EM\uC774 \uAD6C\uC131\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. EM \uD2B9\uC815 \uC791\uC5C5\uC744 \uC218\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
			   {"COPY_RIGHT", "Copyright @2003, Oracle Corporation. All rights reserved."}
            };
	
	/**
	 * ListResourceBundle calls this to build its key lookup, so every row must hold exactly two
	 * elements with a String key first. A null key or value makes ListResourceBundle throw
	 * NullPointerException when it builds that lookup, and if a key appears twice the later row
	 * overrides the earlier one. Values are returned exactly as stored, placeholders included:
	 * COPYING_FILE puts {1} before {0} in its text, so whoever formats it must substitute by index
	 * rather than by position, and argument 0 still fills the slot that appears second.
	 */
	protected Object[][] getContents() {
			// The same static array is returned on every call rather than a copy, so all instances
			// of this bundle read from one shared table.
			return resources;
	}

	/**
	 * Returns whichever bundle ResourceBundle resolves for the default locale, not necessarily
	 * this Korean class, and later calls reuse that first successful result.
	 */
	public static ResourceBundle getResBundle() {

	  // Fast path: after one successful lookup, every later call returns the cached bundle without
	  // searching again.
	  if (ms_rbBundle != null)
	    return ms_rbBundle;

	  // ResourceBundle.getBundle throws MissingResourceException when no candidate bundle can be
	  // found; the broad Exception handler also covers any other failure during loading.
	  try{
	    // The base name carries no locale suffix; getBundle appends suffixes derived from the
	    // locale and falls back toward the base name. With a default locale of ko_KR, for example,
	    // it tries EMCAResourceBundle_ko_KR, then EMCAResourceBundle_ko (this class), then
	    // EMCAResourceBundle, and it uses the most specific one it finds, linking the less
	    // specific ones behind it as parents for keys it lacks.
	    ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault());
	  }
	  catch (Exception ex) {
	    // A missing bundle is reported to the caller as null.
	    ms_rbBundle = null;
	  }
	  // Returns either the newly loaded bundle or null; callers must check for null before
	  // fetching strings.
	  return ms_rbBundle;
  }
}
