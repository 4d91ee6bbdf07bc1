// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.appconfig;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Settings kept in a properties file: the @Property fields of the subclass are loaded in this
 * constructor and written back by commit(). The file is initTag() + ".properties" in
 * getPropertyFilePath() (the app's files dir by default).
 */
public abstract class SKYProperties {
    private final Context context;

    public SKYProperties(Context context) {
        this.context = context;
        load();
    }

    public abstract String initTag();

    /** The storage type; every type is kept in the properties file. */
    public abstract int initType();

    public File getPropertyFilePath() {
        return context.getFilesDir();
    }

    public synchronized void commit() {
        Properties properties = new Properties();
        try {
            for (Field field : fields()) {
                Object value = field.get(this);
                if (value != null) {
                    properties.setProperty(field.getAnnotation(Property.class).value(), String.valueOf(value));
                }
            }
            File file = file();
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                properties.store(out, initTag());
            }
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("cannot save " + initTag(), e);
        }
    }

    private synchronized void load() {
        File file = file();
        if (!file.isFile()) {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
            for (Field field : fields()) {
                String value = properties.getProperty(field.getAnnotation(Property.class).value());
                if (value != null) {
                    field.set(this, parse(field.getType(), value));
                }
            }
        } catch (IOException | IllegalAccessException | IllegalArgumentException e) {
            throw new IllegalStateException("cannot load " + file, e);
        }
    }

    private File file() {
        File dir = getPropertyFilePath();
        return new File(dir != null ? dir : context.getFilesDir(), initTag() + ".properties");
    }

    private List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = getClass(); c != SKYProperties.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Property.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object parse(Class<?> type, String value) {
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(value);
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(value);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(value);
        } else if (type == float.class || type == Float.class) {
            return Float.valueOf(value);
        } else if (type == double.class || type == Double.class) {
            return Double.valueOf(value);
        }
        return value;
    }
}
