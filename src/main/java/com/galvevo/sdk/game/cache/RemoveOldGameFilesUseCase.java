/*
 * Deletes stale game files from the infinite cache, keeping only the entries that belong to the
 * URL passed to the constructor. It builds the directory zip/<game name> under the cache
 * directory, using the name derived from newUrl by the inherited getGameName. Both that directory
 * and the zip root are resolved to canonical paths, and it stops unless the directory is the root
 * or lies inside it.
 */
package com.galvevo.sdk.game.cache;

import com.galvevo.sdk.GalveVoService;
import com.galvevo.sdk.lrudiskcache.FileManager;
import com.galvevo.sdk.lrudiskcache.LruDiskCache;

import java.io.File;
import java.io.IOException;

public class RemoveOldGameFilesUseCase extends GameNameHolder {
    String newUrl;

    public RemoveOldGameFilesUseCase(String newUrl) {
        this.newUrl = newUrl;
    }

    void remove() {
        GalveVoService iasc = GalveVoService.getInstance();
        // With no service instance there is no cache to clean, so nothing is deleted.
        if (iasc == null)
            return;
        LruDiskCache cache = iasc.getInfiniteCache();
        String zipGameName = getGameName(newUrl);
        File dir = new File(cache.getCacheDir() +
                File.separator + "zip" + File.separator + zipGameName + File.separator);
        String deletePath;
        String dirPath;
        try {
            // Canonical paths resolve ".." segments and links, so a derived name such as "../x"
            // fails the containment check; an IOException here also aborts without deleting.
            deletePath = new File(cache.getCacheDir() +
                    File.separator + "zip").getCanonicalPath();
            dirPath = dir.getCanonicalPath();
        } catch (IOException e) {
            return;
        }
        if (!dirPath.equals(deletePath) && !dirPath.startsWith(deletePath + File.separator)) return;
        if (dir.exists() && dir.isDirectory()) {
            for (File oldDir : dir.listFiles()) {
                // Keeps any child whose absolute path contains newUrl.hashCode() as a decimal
                // string (for example "-123" or "98765"), and deletes every other child
                // recursively.
                if (!oldDir.getAbsolutePath().contains("" + newUrl.hashCode())) {
                    FileManager.deleteRecursive(oldDir);
                }
            }
        }
    }
}
