package ralnoria.chathorrorstories.chatromacestory.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.ui.CategoryCallback;
import listeners.FetchCallback;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.RootResponseItem;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.StoryContentItem;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Requests the category list from the story server; CategoryCallback answers it, storing the list
 * through editor and setting loadSucceeded.
 */
public class DataWorker {
    public static SharedPreferences.Editor editor;
    public final Context context;
    public Boolean loadSucceeded;

    public DataWorker(Context context) {
        this.context = context;
        editor = preferences(context).edit();
        api().getCategories().enqueue(new CategoryCallback(this, new FetchHandler(this)));
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("DataWorker", Context.MODE_PRIVATE);
    }

    /**
     * The story server is at the system property story.server, else on this machine. Answers
     * come on the main looper.
     */
    public static StoryApi api() {
        Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("story.server", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build()
                .create(StoryApi.class);
    }

    /**
     * The callback of DataWorker's category request: worker is the one that made it.
     */
    public static class FetchHandler implements FetchCallback {
        public final DataWorker worker;

        public FetchHandler(DataWorker dataWorker) {
            this.worker = dataWorker;
        }
    }

    public interface StoryApi {
        @GET("categories")
        Call<List<RootResponseItem>> getCategories();

        @GET("files/{file}")
        Call<List<StoryContentItem>> getStory(@Path("file") String file);
    }
}
