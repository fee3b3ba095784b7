package ralnoria.chathorrorstories.chatromacestory.model.rootmodels;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * One story: its name, its files (the cover first, the story second), and what
 * VisionBoardDatabase keeps of it: the favourite flag, the messages in the story
 * (readCountSize) and how many of them have been shown (readCountremainingSize).
 */
@Entity
public class DirItem implements Serializable {
    @PrimaryKey
    @NonNull
    public String name = "";
    @Ignore
    public List<DirFile> dir;
    public boolean favourite;
    public int readCountSize;
    public int readCountremainingSize;

    public String getName() {
        return name;
    }

    public List<DirFile> getDir() {
        return dir;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public int getReadCountSize() {
        return readCountSize;
    }

    public int getReadCountremainingSize() {
        return readCountremainingSize;
    }
}
