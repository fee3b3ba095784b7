package ralnoria.chathorrorstories.chatromacestory.model.rootmodels;

import java.util.List;

/**
 * One category of the story server's list: its title and its stories.
 */
public class RootResponseItem {
    public String title;
    public List<DirItem> dir;

    public String getTitle() {
        return title;
    }

    public List<DirItem> getDir() {
        return dir;
    }
}
