// Stand-in for the stories SDK's com.galvevo.sdk.game.cache.GameNameHolder (not served by the registry; the tree
// holds RemoveOldGameFilesUseCase, which extends it). Written from that caller: getGameName(url).
package com.galvevo.sdk.game.cache;

public class GameNameHolder {
    /** The game's name from its archive url: the last path segment, without query and ".zip". */
    protected String getGameName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        return name.endsWith(".zip") ? name.substring(0, name.length() - 4) : name;
    }
}
