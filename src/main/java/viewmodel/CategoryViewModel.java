/*
 * Gives the UI the DAO of the shared database instance. insert stores a whole item, while update
 * passes only the favourite flag, keyed by the item's name.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import ralnoria.chathorrorstories.chatromacestory.RoomDataBase.DirItemDao;
import ralnoria.chathorrorstories.chatromacestory.RoomDataBase.VisionBoardDatabase;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.DirItem;

/**
 * Writes favourites to VisionBoardDatabase. Stored read progress is left as it was.
 */
public class CategoryViewModel extends AndroidViewModel {
    public final DirItemDao dao;

    public CategoryViewModel(@NonNull Application application) {
        super(application);
        // Every view model built in the same process gets its DAO from
        // VisionBoardDatabase.getInstance.
        dao = VisionBoardDatabase.getInstance(application).dirItemDao();
    }

    public void insert(DirItem item) {
        dao.insert(item);
    }

    public void update(DirItem item) {
        // Only getName() and favourite reach the DAO, so the item's other fields are not written
        // here.
        dao.setFavourite(item.getName(), item.favourite);
    }
}
