/*
 * Plain stand-in for the database server and its SQL session (not rebuilt here). The database of
 * a SID is a data file in the home, dbs/sqlengine_<SID>.dat: one row a line, the table's name and
 * then column=value pairs (a value with
 * spaces in single quotes; '#' starts a comment line). Queries of the one form the program sends,
 * select COL from [SCHEMA.]TABLE where A='x' [and B='y' ...] (= or like), are answered from those
 * rows. Statements and scripts are not run: each is appended, with the user it ran as, to the
 * session log dbs/sqlengine_<SID>.log beside the data file.
 */
package oracle.sysman.assistants.util.sqlEngine;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.assistants.util.OracleHome;

public class SQLEngine {
    private static final Pattern SELECT = Pattern.compile(
            "\\s*select\\s+(\\w+)\\s+from\\s+(?:\\w+\\.)?([\\w$]+)\\s+where\\s+(.+?)\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern CONDITION = Pattern.compile(
            "\\s*(\\w+)\\s*(=|like)\\s*'([^']*)'\\s*", Pattern.CASE_INSENSITIVE);

    /** column=value or column='value with spaces' */
    private static final Pattern PAIR = Pattern.compile("(\\w+)=('([^']*)'|(\\S*))");

    private final File data;
    private final File log;
    private String user = null;
    private String spool = null;

    private SQLEngine(File data, File log) {
        this.data = data;
        this.log = log;
    }

    /** Opens the database of the SID; throws when it has no data file, as for an instance that is not up. */
    public static SQLEngine getSQLEngine(String sid, OracleHome home) throws Exception {
        File dir = new File(home.getPath(), "dbs");
        File data = new File(dir, "sqlengine_" + sid + ".dat");
        if (!data.isFile())
            throw new Exception("ORA-01034: ORACLE not available (no database for SID " + sid + ")");
        return new SQLEngine(data, new File(dir, "sqlengine_" + sid + ".log"));
    }

    public void connect(String user, String passwd) throws Exception {
        connect(user, passwd, null);
    }

    public void connect(String user, String passwd, String role) throws Exception {
        this.user = (user == null || user.length() == 0 ? "/" : user)
                + (role == null || role.length() == 0 ? "" : " as " + role);
        record("connect " + this.user);
    }

    public String[] executeQuery(String sql) throws Exception {
        Matcher select = SELECT.matcher(sql);
        if (!select.matches())
            throw new Exception("Unsupported query: " + sql);
        String column = select.group(1).toLowerCase();
        String table = select.group(2).toLowerCase();
        List<String[]> conditions = new ArrayList<String[]>();
        for (String part : select.group(3).split("(?i)\\s+and\\s+")) {
            Matcher c = CONDITION.matcher(part);
            if (!c.matches())
                throw new Exception("Unsupported condition: " + part);
            conditions.add(new String[] {c.group(1).toLowerCase(), c.group(2).toLowerCase(), c.group(3)});
        }
        List<String> result = new ArrayList<String>();
        for (String line : Files.readAllLines(data.toPath())) {
            String[] fields = line.trim().split("\\s+", 2);
            if (fields.length < 2 || fields[0].startsWith("#") || !fields[0].equalsIgnoreCase(table))
                continue;
            Map<String, String> row = new HashMap<String, String>();
            Matcher pair = PAIR.matcher(fields[1]);
            while (pair.find())
                row.put(pair.group(1).toLowerCase(), pair.group(3) != null ? pair.group(3) : pair.group(4));
            if (matches(row, conditions) && row.containsKey(column))
                result.add(row.get(column));
        }
        return result.toArray(new String[0]);
    }

    private static boolean matches(Map<String, String> row, List<String[]> conditions) {
        for (String[] c : conditions) {
            String value = row.get(c[0]);
            if (value == null)
                return false;
            if (c[1].equals("like") ? !value.matches(likePattern(c[2])) : !value.equals(c[2]))
                return false;
        }
        return true;
    }

    private static String likePattern(String like) {
        StringBuilder regex = new StringBuilder();
        for (char ch : like.toCharArray()) {
            if (ch == '%')
                regex.append(".*");
            else if (ch == '_')
                regex.append('.');
            else
                regex.append(Pattern.quote(String.valueOf(ch)));
        }
        return regex.toString();
    }

    public void executeSql(String sql) throws Exception {
        record(sql);
    }

    /** Runs "script args..."; throws when the script does not exist. */
    public void executeScript(String scriptAndArgs) throws Exception {
        String script = scriptAndArgs.trim().split("\\s+")[0];
        if (!new File(script).isFile())
            throw new Exception("SP2-0310: unable to open file \"" + script + "\"");
        record("@" + scriptAndArgs);
    }

    /** Runs "script args..." spooling to the log file. */
    public void executeScript(String scriptAndArgs, String logfile) throws Exception {
        spool = logfile;
        record("spool " + logfile);
        executeScript(scriptAndArgs);
    }

    public void spoolOff() throws Exception {
        record("spool off");
        spool = null;
    }

    public void done() throws Exception {
        record("exit");
        user = null;
    }

    private void record(String what) throws IOException {
        String line = "[" + user + "] " + what;
        append(log, line);
        if (spool != null)
            append(new File(spool), line);
    }

    private static void append(File file, String line) throws IOException {
        if (file.getParentFile() != null)
            file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            out.println(line);
        }
    }
}
