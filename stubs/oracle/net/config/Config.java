/*
 * Stand-in for the network configuration library's oracle.net.config.Config (not served by any
 * registry). A working replacement: it reads the listener.ora file set on it, a list of
 * NAME = value entries whose values are nested (NAME = value) lists, with # comments and values
 * over several lines.
 */
package oracle.net.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Config {
    private String filename = null;

    /** The arguments select the kind of configuration; only the listener file is read here. */
    public Config(Object context, int kind, Object properties) {
    }

    /** Sets the file to read; the kind of file is given by the first argument. */
    public void setFilename(int kind, String filename) {
        this.filename = filename;
    }

    /** A parsed entry: a name with either a plain value or a list of nested entries. */
    static class Entry {
        String name;
        String value;
        List<Entry> children = new ArrayList<Entry>();
    }

    /** The file's top-level entries by name, in file order. */
    Map<String, Entry> read() throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line : Files.readAllLines(Paths.get(filename))) {
            int comment = line.indexOf('#');
            text.append(comment == -1 ? line : line.substring(0, comment)).append('\n');
        }
        List<String> tokens = tokenize(text.toString());
        Map<String, Entry> entries = new LinkedHashMap<String, Entry>();
        int[] pos = {0};
        while (pos[0] < tokens.size()) {
            Entry entry = parseEntry(tokens, pos);
            entries.put(entry.name.toUpperCase(), entry);
        }
        return entries;
    }

    private static List<String> tokenize(String text) {
        List<String> tokens = new ArrayList<String>();
        StringBuilder word = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '(' || c == ')' || c == '=' || Character.isWhitespace(c)) {
                if (word.length() > 0) {
                    tokens.add(word.toString());
                    word.setLength(0);
                }
                if (!Character.isWhitespace(c))
                    tokens.add(String.valueOf(c));
            } else {
                word.append(c);
            }
        }
        if (word.length() > 0)
            tokens.add(word.toString());
        return tokens;
    }

    /** NAME = value, or NAME = (entry)(entry)... */
    private static Entry parseEntry(List<String> tokens, int[] pos) throws IOException {
        Entry entry = new Entry();
        entry.name = next(tokens, pos);
        if (!"=".equals(next(tokens, pos)))
            throw new IOException("Missing '=' after " + entry.name);
        if (pos[0] < tokens.size() && "(".equals(tokens.get(pos[0]))) {
            while (pos[0] < tokens.size() && "(".equals(tokens.get(pos[0]))) {
                pos[0]++;
                entry.children.add(parseEntry(tokens, pos));
                if (!")".equals(next(tokens, pos)))
                    throw new IOException("Missing ')' in " + entry.name);
            }
        } else {
            entry.value = next(tokens, pos);
        }
        return entry;
    }

    private static String next(List<String> tokens, int[] pos) throws IOException {
        if (pos[0] >= tokens.size())
            throw new IOException("Unexpected end of file");
        return tokens.get(pos[0]++);
    }
}
