package com.galteno.clac.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache: each value is serialised to its own file, named by its key, in the app's
 * cache folder "ACache". Values stay until they are overwritten.
 */
public class ACache {

    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Returns the cache for &lt;cacheDir&gt;/ACache. Every call for the same folder returns the same
     * instance.
     */
    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * 保存数据. The value is written to a temporary file first and then renamed, so a reader never
     * sees half a value. A failed write leaves the earlier value in place.
     */
    public synchronized void put(String key, Serializable value) {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        File tmp = new File(cacheDir, key + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(value);
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(new File(cacheDir, key))) {
            tmp.delete();
        }
    }

    /**
     * 读取数据. Returns null when nothing is stored under key or the file cannot be read back.
     */
    public synchronized Object getAsObject(String key) {
        File file = new File(cacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * 读取列表. Like getAsObject, but returns null unless the stored value is an ArrayList.
     */
    public ArrayList<?> getAsArray(String key) {
        Object value = getAsObject(key);
        return value instanceof ArrayList ? (ArrayList<?>) value : null;
    }
}
