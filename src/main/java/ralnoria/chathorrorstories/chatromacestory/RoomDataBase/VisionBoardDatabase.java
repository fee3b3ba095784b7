package ralnoria.chathorrorstories.chatromacestory.RoomDataBase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.DirItem;

/**
 * The stories the reader has marked or read: favourite flag and read progress by name. The
 * category rows read it while they bind, so queries are allowed on the main thread.
 */
@Database(entities = {DirItem.class}, version = 1, exportSchema = false)
public abstract class VisionBoardDatabase extends RoomDatabase {
    public static VisionBoardDatabase instance;

    public abstract DirItemDao dirItemDao();

    public static synchronized VisionBoardDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), VisionBoardDatabase.class, "vision_board")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
