/*
 * Supplies Traditional Chinese (Taiwan) text for a set of message keys, and offers a shared
 * accessor that loads the message bundle matching the JVM's default locale. Lookups go through the
 * standard ResourceBundle machinery: getContents hands over the fixed key/text table, and
 * getResBundle caches whichever bundle getBundle resolves so later calls reuse it. The key strings
 * here must match the keys used in the other locale variants of the same base name, since callers
 * fetch text by key from whichever bundle is resolved.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The zh_TW suffix on the class name lets ResourceBundle.getBundle pick this class for the base
 * name when the requested locale is Chinese (Taiwan). Keys it lacks fall through to a parent
 * bundle of the same base name, if one exists.
 */
public class EMCAResourceBundle_zh_TW extends ListResourceBundle
{

  /**
   * Static cache shared by every caller of getResBundle; it stays null until a load succeeds, so a
   * failed load is retried on the next call.
   */
  static ResourceBundle ms_rbBundle = null;

  /**
   * Each row is a key/value pair, key first. Keys are case-sensitive, so YES and yes are separate
   * entries. Values containing {0} or {1} hold positional placeholders in java.text.MessageFormat
   * syntax, left for the caller to fill in; for example, COPYING_FILE with arguments a and b reads
   * as copying file a to b. Some values start with a tab so they print indented under the
   * preceding line.
   */
  static final Object resources[][] =
  {

    { "CREATE_DIR", "建立目錄 {0}" },
    { "DELETING_FILE", "刪除檔案 {0}" },
    { "COPYING_FILE", "複製檔案 {0} 到 {1}" },
    { "COMPLETE_COPYING_FILE", "完成複製檔案 {0} 到 {1}" },
    { "FILE_NOT_EXIST", "檔案 {0} 不存在" },
    { "CANNOT_READ_FILE", "無法讀取檔案 {0}" },
    { "FILE_EXISTS_NOT_COPIED", "檔案 {0} 已經存在. 未複製檔案." },
    { "EXPAND_WILDCARD", "擴充萬用字元設定發生錯誤: {0} " },
    { "BACKUP_ERROR", "無法備份檔案 {0}" },
    { "BACKUP_FILE", "原始檔案 {0} 已複製到 {1}" },
    { "UPDATE_FILE", "正在更新檔案 {0}..." },
    { "ERROR_READ_FILE", "讀取檔案 {0} 時發生錯誤" },
    { "UPDATE_COMPLETE", "已順利更新檔案 {0}" },
    { "COMMAND_COMPLETE", "已順利完成執行 {0}" },
    { "START_COMMAND", "開始執行: {0}" },
    { "AUTO_JOB_SETUP", "正在設定自動通知..." },
    { "CREATE_REPOS", "正在建立儲存區域..." },
    { "ERROR_GET_VERSION", "從 XML 取得版本發生錯誤. 將使用預設版本" },
    { "ERROR_GET_HOSTNAME", "取得主機名稱時發生錯誤" },
    { "START_OMS", "正在啟動 DBConsole ..." },
    { "START_OMS_RAC", "正在啟動所有叢集節點中的 DBConsole. 這項作業將需要一些時間 ..." },
    { "PRECOMPILE_JSP", "正在編輯 global-web-application.xml..." },
    { "PRECOMPILE_JSP_SUCC", "已順利完成編輯 global-web-application.xml" },
    { "ERROR_PRECOMPILE_JSP", "編輯 global-web-application.xml 時發生錯誤. 預先編譯的 JSP 可能不會正常運作" },
    { "ERROR_WRITE_FILE", "寫入檔案 {0} 時發生錯誤" },
    { "DISPLAY_REPOS_URL", ">>>>>>>>>>> Enterprise Manager URL 是 {0} <<<<<<<<<<<" },
    { "ERROR_CREATE_REPOS", "建立儲存區域時發生錯誤. 無法順利完成建立儲存區域." },
    { "CREATE_REPOS_REQ", "再次執行前請先確定符合下列需求" },
    { "REPOS_REQ_1", "\t使用 initjvm.sql 在資料庫安裝 Java" },
    { "REPOS_REQ_2", "\tSYSAUX 的區塊大小大於或等於 8K" },
    { "REPOS_REQ_3", "\t儲存區域不存在" },
    { "REPOS_REQ_4", "\t工作佇列大小大於或等於 10" },
    { "CREATE_REPOS_SUCC", "已順利建立儲存區域" },
    { "ERROR_UPDATE_EMOMS_PROP", "更新 emoms.properties 時發生錯誤. 無法順利完成更新." },
    { "UPDATE_EMOMS_PROP_SUCC", "已順利更新 emoms.properties 檔案" },
    { "ERROR_UPDATE_TARGETS_XML", "更新 targets.xml 時發生錯誤. 無法順利完成更新." },
    { "UPDATE_TARGETS_XML_SUCC", "已順利更新 targets.xml 檔案" },
    { "ERROR_SET_AUTO_JOB", "設定自動通知時發生錯誤. 無法順利完成設定." },
    { "ERROR_SET_AUTO_BACKUP", "設定自動備份時發生錯誤. 無法執行自動備份" },
    { "SET_AUTO_JOB_SUCC", "已順利設定自動通知" },
    { "SET_AUTO_BACKUP_SUCC", "已順利設定自動備份" },
    { "ERROR_START_OMS", "啟動 DBConsole 時發生錯誤. 無法順利啟動 DBConsole." },
    { "START_OMS_SUCC", "已順利啟動 DBConsole" },
    { "ERROR_DEPLOY_CLASSES", "建置 EM 類別時發生錯誤. 無法順利完成建置 EM." },
    { "DEPLOY_CLASSES_SUCC", "已順利完成建置 EM" },
    { "START_DEPLOY", "正在建置 EM 類別..." },
    { "ERROR_GETTING_HOSTNAME", "自 RAC 節點名稱 {0} 取得主機名稱時發生錯誤. 此節點可能未正確設定" },
    { "NO_NODE_LIST_FOUND", "設定 RAC 資料庫時找不到 RAC 節點" },
    { "NO_SID_FOUND", "未提供 SID 名稱" },
    { "NO_SYSMAN_PWD_SET", "未設定 sys 密碼" },
    { "EM_HOME_NOT_SET", "未設定 EM_HOME 參數. 無法順利完成組態設定." },
    { "PROPAGATE_FILES", "正在傳送檔案至遠端節點 {0}..." },
    { "ERROR_GETTING_LOCALNODE", "擷取叢集中的區域節點時發生錯誤" },
    { "ERROR_PROP_CONFIG", "將組態檔變更傳送至所有叢集節點時發生錯誤. 無法順利完成傳送." },
    { "NO_PARAM_VALUE", "未設定參數 {0} 的值" },
    { "CENTRAL_RAC_NOT_SUPPORTED", "不支援「RAC 資料庫」的中央主控台組態. 組態未執行" },
    { "ERROR_INIT_SQLENGINE", "初始化 SQL 引擎時發生錯誤. 無法繼續 SQL 作業" },
    { "ERROR_CENTRAL_SETUP", "設定中央管理時發生錯誤. 將不會集中管理此目標" },
    { "CENTRAL_SETUP_SUCC", "中央主控台組態成功完成" },
    { "ORACLE_HOME_NOT_SET", "未設定 ORACLE_HOME 參數值" },
    { "CENTRAL_AGT_HOME_NOT_SET", "未設定 CENTRAL_AGT_HOME 參數值" },
    { "PARAM_NOT_FOUND", "未設定參數 {0} 的值" },
    { "ERROR_UPDATE_EMD_PROP", "更新 emd.properties 時發生錯誤. 原始檔案已儲存到 {0}" },
    { "ERROR_UPDATE_REPOS_VARS", "更新 repository.variables 時發生錯誤. 原始檔案已儲存到 {0}" },
    { "ERROR_START_DBMS_JOB", "啟動 DBMS 工作時發生錯誤. DBMS 工作可能已在執行" },
    { "NO_UNIQUE_DB_NAME", "無法正確設定唯一的資料庫名稱" },
    { "ERROR_UPDATE_CONFIG_FILES", "更新必要的組態檔時發生錯誤." },
    { "ERROR_GETTING_ASM_SID", "擷取節點 {0} 的 ASM SID 時發生錯誤" },
    { "ERROR_GETTING_ASM_OH", "擷取節點 {0} 的 ASM ORACLE_HOME 時發生錯誤" },
    { "ERROR_GETTING_ASM_PORT", "擷取節點 {0} 的 ASM 連接埠時發生錯誤" },
    { "ASM_RAC_NOT_SUPPORTED", "目前的「資料庫控制」版本不支援 RAC 的 ASM 目標" },
    { "EM_ALREADY_CONFIGURED", "已經為資料庫 {0} 設定 DBConsole" },
    { "ERROR_READING_TARGETS", "讀取目標時發生錯誤" },
    { "INCORRECT_USAGE", "不正確的使用狀態:" },
    { "INVALID_OH", "無效的 ORACLE_HOME" },
    { "EMCA_STARTED", "啟動 EMCA 於" },
    { "EMCA_FINISHED", "完成 EMCA 於" },
    { "ERROR_LOADING_PARAM_FILE", "載入參數檔時發生錯誤" },
    { "EMCA_INFO_1", "此命令檔將會設定單一執行處理資料庫" },
    { "EMCA_INFO_2", "若要設定叢集資料庫, 請使用選項 '-c'" },
    { "INTERVIEW_INTRO_CLUSTER", "輸入要設定的叢集資料庫的下列相關資訊" },
    { "INTERVIEW_INTRO_SINGLE", "輸入要設定的資料庫的下列相關資訊" },
    { "DATABASE_INSTANCE_HOSTNAME", "「資料庫執行處理」主機名稱" },
    { "DATABASE_HOSTNAME", "資料庫主機名稱" },
    { "LISTENER_PORT", "監聽器連接埠號碼" },
    { "LISTENER_NAME", "監聽器名稱" },
    { "DATABASE_SID", "資料庫 SID" },
    { "CLUSTER_NAME", "叢集名稱" },
    { "DATABASE_NAME", "資料庫名稱" },
    { "SERVICE_NAME", "服務名稱" },
    { "EMAIL_ADD", "通知的電子郵件地址" },
    { "EMAIL_GATEWAY", "通知的電子郵件閘道" },
    { "AUTOMATIC_BACKUP_HOUR", "自動備份小時 (數字)" },
    { "AUTOMATIC_BACKUP_MINUTE", "自動備份分鐘 (數字)" },
    { "ARCHIVE_LOG", "存檔日誌" },
    { "YES", "是" },
    { "NO", "否" },
    { "yes", "是" },
    { "no", "否" },
    { "BACKUP_HOST_USER", "自動備份的主機使用者名稱" },
    { "BACKUP_USER_PASSWORD", "自動備份的主機使用者密碼" },
    { "ASM_ORACLE_HOME", "ASM ORACLE_HOME" },
    { "ASM_SID", "ASM SID" },
    { "ASM_PORT", "ASM 連接埠" },
    { "ASM_USER_ROLE", "ASM 使用者角色" },
    { "ASM_USER_NAME", "ASM 使用者名稱" },
    { "ASM_USER_PASSWORD", "ASM 使用者密碼" },
    { "DBSNMP_PASSWORD", "dbsnmp 的密碼" },
    { "SYSMAN_PASSWORD", "sysman 的密碼" },
    { "SYS_PASSWORD", "sys 的密碼" },
    { "DATABASE_ORACLE_HOME", "資料庫 ORACLE_HOME" },
    { "EM_ORACLE_HOME", "Enterprise Manager ORACLE_HOME" },
    { "CONFIRMATION_INTRO", "您已指定下列設定值" },
    { "CONFIRMATION_QUESTION", "要繼續?" },
    { "RECONFIGURATION_QUESTION", "要重新設定指定之資料庫的 DBConsole?" },
    { "RECONFIGURATION_WARNING_CLUSTER", "確定已經關閉所有叢集節點的 DBConsole" },
    { "RECONFIGURATION_WARNING_SINGLE", "確定已關閉「DB 主控台」" },
    { "RECONFIGURATION_READY", "準備繼續時, 按 <Enter>" },
    { "EM_CONFIG_SUCCESS", "已順利完成 Enterprise Manager 組態設定" },
    { "EM_CONFIG_FAILURE", "無法完成組態. 如需詳細資訊, 請參閱日誌檔" },
    { "ERROR_READING_INPUT", "讀取輸入時發生錯誤" },
    { "ERROR_READING_PASSWORD", "讀取密碼時發生錯誤" },
    { "ERROR_INSTANTIATING_EM_CONFIG", "建立 EM 組態檔時發生錯誤" },
    { "ERROR_INSTANTIATING_OC4J_CONFIG", "建立 OC4J 組態檔時發生錯誤" },
    { "ERROR_GETTING_FREE_PORTS", "擷取可用的連接埠時發生錯誤" },
    { "ERROR_INSTANTIATE_EMOMS_PROP", "取代 emoms.prop 中的值時發生錯誤" },
    { "ERROR_INSTANTIATE_EMD_PROP", "取代 emd.prop 中的值時發生錯誤" },
    { "ERROR_UPDATE", "更新 {0} 時發生錯誤" },
    { "COPY_OC4J_FILES_START", "將 OC4J 組態檔從 {0} 複製到 {1}" },
    { "COPY_OC4J_FILES_FINISH", "已完成複製 OC4J 組態檔" },
    { "ERROR_COPY_OC4J_FILES", "將 OC4J 組態檔從 {0} 複製到 {1} 時發生錯誤" },
    { "ERROR_CREATE_OC4J_SUBIDRS", "在 {0} 底下建立 OC4J 子目錄時發生錯誤" },
    { "ERROR_PARSE_XML", "剖析 XML 檔案 {0} 時發生錯誤" },
    { "ERROR_RUNNING", "執行 {0} 時發生錯誤. 無法順利完成 {0}" },
    { "STOP_OMS", "正在停止 DBConsole ..." },
    { "STOP_OMS_RAC", "正在停止所有叢集節點中的 DBConsole. 這項作業將需要一些時間 ..." },
    { "ERROR_RETRIEVING_LISTENER", "擷取 {0} 的監聽器時發生錯誤" },
    { "ERROR_RETRIEVING_VIP", "擷取 {0} 的 VIP 時發生錯誤" },
    { "CENTRAL_AGENT_HOME", "中央代理程式本位目錄" },
    { "ERROR_REPOS_EXISTS", "儲存區域已經存在." },
    { "ERROR_SHARED_POOL_SIZE", "'shared_pool_size' 必須大於或等於 80 MB." },
    { "ERROR_JOB_QUEUE", "'job_queue_processes' 必須大於或等於 1." },
    { "ERROR_DB_RECOVERY_FILE_DEST", "'db_recovery_file_dest' 不存在." },
    { "ERROR_DB_RECOVERY_FILE_SIZE", "'db_recovery_file_dest_size' 必須大於 0." },
    { "ERROR_RUN_EMCA", "修正錯誤, 然後重新於獨立模式執行「EM 組態輔助程式」." },
    { "ERROR_DELETE_DB", "刪除資料庫 {0} 時發生錯誤" },
    { "ERROR_UPDATE_NODE", "更新節點 {0} 的 EM 組態時發生錯誤" },
    { "ERROR_EM_NOT_CONFIGURED_RAC", "此叢集未設定 EM. 無法執行任何 EM 特定動作." },
    { "COPY_RIGHT", "版權所有 (C)2003, Example Vendor Inc. 保留一切權利." }
  };

  /**
   * ListResourceBundle calls this lazily, on the first key lookup or key enumeration, and builds
   * its own lookup table once from the returned rows. Later lookups use that table rather than
   * calling here again.
   */
  protected Object[][] getContents()
  {
    return resources;
  }

  /**
   * Returns the bundle for base name EMCAResourceBundle in the default locale, or null when none
   * can be loaded, so callers must handle null. The locale is read only on the first successful
   * load; later changes to Locale.getDefault are not picked up, because the cached bundle is
   * returned from then on.
   */
  public static ResourceBundle getResBundle()
  {

    // Fast path: once a bundle is cached, no lookup or locale check happens again.
    if(ms_rbBundle != null)
    {
      return ms_rbBundle;
    }

    try
    {
      // getBundle tries candidates from most to least specific and returns the first one found,
      // with the less specific ones chained as its parents. For a default locale of zh_TW, it
      // tries EMCAResourceBundle_zh_TW (this class), then EMCAResourceBundle_zh, then the bare
      // base name.
      ms_rbBundle =
        ResourceBundle.getBundle(
          "oracle.sysman.emcp.resource.EMCAResourceBundle",
          Locale.getDefault());
    }
    catch(Exception ex)
    {
      // Any load failure, such as MissingResourceException when no candidate exists, leaves the
      // cache empty. The exception is swallowed, so the only sign of failure is the null return.
      ms_rbBundle = null;
    }
    // Returns either the freshly loaded bundle or null.
    return ms_rbBundle;
  }

}
