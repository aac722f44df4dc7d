import java.util.*;

/** Small JSON writer and reader for the stand-in server (numbers are read as strings). */
final class Json {
    static String write(Object o) {
        StringBuilder b = new StringBuilder();
        writeValue(b, o);
        return b.toString();
    }

    private static void writeValue(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof Map) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) b.append(',');
                first = false;
                str(b, String.valueOf(e.getKey()));
                b.append(':');
                writeValue(b, e.getValue());
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            boolean first = true;
            for (Object v : (Collection<?>) o) {
                if (!first) b.append(',');
                first = false;
                writeValue(b, v);
            }
            b.append(']');
        } else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else str(b, o.toString());
    }

    private static void str(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        b.append('"');
    }

    static Object parse(String s) {
        Json p = new Json(s);
        Object v = p.value();
        p.ws();
        if (p.i < s.length()) throw p.err();
        return v;
    }

    /** Parses s, or returns null when it is no JSON. */
    static Object tryParse(String s) {
        try {
            return s == null || s.isBlank() ? null : parse(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    private IllegalArgumentException err() { return new IllegalArgumentException("bad JSON at " + i); }

    private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

    private Object value() {
        ws();
        if (i >= s.length()) throw err();
        char c = s.charAt(i);
        if (c == '{') {
            Row m = new Row();
            i++;
            ws();
            if (s.charAt(i) == '}') { i++; return m; }
            while (true) {
                ws();
                String k = string();
                ws();
                if (s.charAt(i++) != ':') throw err();
                m.put(k, value());
                ws();
                char d = s.charAt(i++);
                if (d == '}') return m;
                if (d != ',') throw err();
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            i++;
            ws();
            if (s.charAt(i) == ']') { i++; return l; }
            while (true) {
                l.add(value());
                ws();
                char d = s.charAt(i++);
                if (d == ']') return l;
                if (d != ',') throw err();
            }
        }
        if (c == '"') return string();
        if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
        if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
        if (s.startsWith("null", i)) { i += 4; return null; }
        int st = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        if (st == i) throw err();
        return s.substring(st, i);
    }

    private String string() {
        if (s.charAt(i++) != '"') throw err();
        StringBuilder b = new StringBuilder();
        while (true) {
            char c = s.charAt(i++);
            if (c == '"') return b.toString();
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                default: b.append(e);
            }
        }
    }
}

/** A JSON object / table row: string-keyed, insertion-ordered, with typed getters. */
final class Row extends LinkedHashMap<String, Object> {
    static Row of(Object... kv) { return new Row().set(kv); }

    Row set(Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) put(kv[i].toString(), kv[i + 1]);
        return this;
    }

    String s(String k) { Object v = get(k); return v == null ? "" : v.toString(); }

    int i(String k) {
        try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
    }

    double d(String k) {
        try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
    }

    boolean is(String k, Object v) { return s(k).equals(String.valueOf(v)); }

    /** A copy holding only the given keys (missing ones as ""). */
    Row pick(String... keys) {
        Row r = new Row();
        for (String k : keys) r.put(k, containsKey(k) && get(k) != null ? get(k) : "");
        return r;
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String k) {
        Object v = get(k);
        if (!(v instanceof List)) { v = new ArrayList<>(); put(k, v); }
        return (List<Object>) v;
    }

    @SuppressWarnings("unchecked")
    List<Row> rows(String k) { return (List<Row>) (List<?>) list(k); }

    Row obj(String k) {
        Object v = get(k);
        if (!(v instanceof Row)) { v = new Row(); put(k, v); }
        return (Row) v;
    }
}
