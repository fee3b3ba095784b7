package ralnoria.chathorrorstories.chatromacestory.RoomDataBase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.DirItem;

/**
 * Favourite and read progress are written apart, so a change to one leaves the other as stored.
 */
@Dao
public interface DirItemDao {
    @Query("SELECT EXISTS(SELECT 1 FROM DirItem WHERE name = :name AND favourite = 1)")
    boolean isFavourite(String name);

    @Query("SELECT EXISTS(SELECT 1 FROM DirItem WHERE name = :name)")
    boolean containsItem(String name);

    @Query("SELECT EXISTS(SELECT 1 FROM DirItem WHERE name = :name AND readCountSize > 0)")
    boolean containsReadItem(String name);

    @Query("SELECT * FROM DirItem WHERE name = :name")
    DirItem getReadItem(String name);

    /** Stores an item not stored yet; a stored one stays as it is. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(DirItem item);

    @Query("UPDATE DirItem SET favourite = :favourite WHERE name = :name")
    void setFavourite(String name, boolean favourite);

    @Query("UPDATE DirItem SET readCountSize = :size, readCountremainingSize = :read WHERE name = :name")
    void setReadCount(String name, int size, int read);
}
