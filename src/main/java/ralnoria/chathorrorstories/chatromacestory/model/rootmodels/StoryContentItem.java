package ralnoria.chathorrorstories.chatromacestory.model.rootmodels;

/**
 * One message of a story file. The type picks ChatAdapter's row: 1 sent, 2 received, 3 to 8 the
 * other speakers, anything else the narration between them.
 */
public class StoryContentItem {
    public int type;
    public String username;
    public String content;

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }
}
