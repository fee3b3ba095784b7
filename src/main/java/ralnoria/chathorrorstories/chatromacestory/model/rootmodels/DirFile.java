package ralnoria.chathorrorstories.chatromacestory.model.rootmodels;

import java.io.Serializable;

/**
 * A file of a story on the story server: its name and where to fetch it.
 */
public class DirFile implements Serializable {
    public String file;
    public String url;

    public String getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }
}
