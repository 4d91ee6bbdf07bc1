// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.file;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Objects kept as JSON files, one per key, in the app's files dir (SKYHelper.fileCacheManage()). */
public class SKYFileCacheManage {
    private final File dir;
    private final Gson gson = new Gson();

    public SKYFileCacheManage(File dir) {
        this.dir = dir;
    }

    /** The object stored under key, or null when there is none. */
    public <T> T readObjectFile(String key, Class<T> clazz) {
        return read(key, clazz);
    }

    public void writeObjectFile(String key, Object value) {
        write(key, value);
    }

    public Map<String, Boolean> readDataMapFile(String key) {
        return read(key, new TypeToken<Map<String, Boolean>>() {
        }.getType());
    }

    public void writeDataMapFile(String key, Map<String, Boolean> value) {
        write(key, value);
    }

    public synchronized void deleteFile(String key) {
        new File(dir, key).delete();
    }

    private synchronized <T> T read(String key, Type type) {
        File file = new File(dir, key);
        if (!file.isFile()) {
            return null;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(in, type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private synchronized void write(String key, Object value) {
        dir.mkdirs();
        File file = new File(dir, key);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(value, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
