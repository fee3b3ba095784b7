package listeners;

import java.util.List;

import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.DirItem;

/**
 * A click on a category row: its position, the page's items, the story's name and the item.
 */
public interface CategoryItemListener {
    void onItemClick(int pos, List<DirItem> items, String bookName, DirItem item);
}
