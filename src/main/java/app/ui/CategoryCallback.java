/*
 * Handles the response to a category list request. A non-null body replaces UnitUtils.categories,
 * is saved as JSON under MAINLISTPREFERENCE through DataWorker.editor, and a local "filter_string"
 * broadcast carries key 1. A missing body or a network failure shows a toast and broadcasts key 2
 * instead, and loadSucceeded on the worker records which path ran.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.util.List;
import java.util.Objects;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import listeners.FetchCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import ralnoria.chathorrorstories.chatromacestory.classes.DataWorker;
import ralnoria.chathorrorstories.chatromacestory.model.rootmodels.RootResponseItem;

public class CategoryCallback implements Callback<List<RootResponseItem>> {
    public final FetchCallback callback;
    public final DataWorker worker;

    public CategoryCallback(DataWorker dataWorker, FetchCallback fetchCallback) {
        this.worker = dataWorker;
        this.callback = fetchCallback;
    }

    @Override
    public void onResponse(Call<List<RootResponseItem>> call, Response<List<RootResponseItem>> response) {
        Log.e("DataWorker", "onResponse: " + response.body());
        // An error status has no body: it takes the failure path.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // The old list and its stored JSON are cleared before the new ones are written.
        UnitUtils.categories = null;
        DataWorker.editor.remove("MAINLISTPREFERENCE");
        // An empty body leaves UnitUtils.categories null, because it is assigned only inside the
        // loop.
        for (int i = 0; i < response.body().size(); i++) {
            // Each pass assigns the same body, so one or more items leave categories equal to the
            // response list.
            UnitUtils.categories = response.body();
        }
        Objects.requireNonNull(this.worker);
        // Gson turns a null list into the text null, which is then stored.
        String json = new Gson().toJson(UnitUtils.categories);
        DataWorker.editor.putString("MAINLISTPREFERENCE", json);
        // commit writes synchronously on the calling thread, before the broadcast goes out.
        DataWorker.editor.commit();
        // The callback must be a DataWorker.FetchHandler, or this cast throws ClassCastException.
        DataWorker.FetchHandler handler = (DataWorker.FetchHandler) this.callback;
        Intent intent = new Intent("filter_string");
        intent.putExtra("key", 1);
        LocalBroadcastManager.getInstance(handler.worker.context).sendBroadcast(intent);
        this.worker.loadSucceeded = Boolean.TRUE;
    }

    @Override
    public void onFailure(Call<List<RootResponseItem>> call, Throwable th) {
        Log.e("DataWorker", "getCategoryId: ghghgh" + th.getMessage());
        // This is the same cast as in onResponse; the failure path also needs the handler's worker
        // context for the toast.
        DataWorker.FetchHandler handler = (DataWorker.FetchHandler) this.callback;
        Toast.makeText(handler.worker.context, "something went to wrong", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent("filter_string");
        intent.putExtra("key", 2);
        LocalBroadcastManager.getInstance(handler.worker.context).sendBroadcast(intent);
        this.worker.loadSucceeded = Boolean.FALSE;
    }
}
